/*
 * Shows one direction's passengers with a toggle each, plus the route title, a price and a rules
 * link. newInstance packs the cities, the direction and a serializable passenger list into the
 * arguments. onViewCreated hands that bundle to BgoPetFragmentPresenter. The setters below fill
 * the screen as the view side of BgoPetFragmentView. Toggles are not handled here: each one goes
 * to the host BgoPetActivity with the passenger index and the direction.
 */
package ru.talledor.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.talledor.R
import ru.talledor.mvp.presenters.BgoPetFragmentPresenter
import ru.talledor.mvp.views.BgoPetFragmentView
import ru.talledor.ui.activity.BgoPetActivity
import ru.talledor.ui.activity.base.BaseFragment
import ru.talledor.ui.activity.common.WebViewActivity
import ru.talledor.ui.adapter.BgoPetAdapter
import ru.talledor.ui.adapter.PassengerViewData

class BgoPetFragment : BaseFragment<BgoPetFragmentPresenter>(), BgoPetFragmentView {

    override fun layoutId(): Int = R.layout.fragment_bgo_pet

    override fun instantiatePresenter() = BgoPetFragmentPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bundle is the one newInstance built. A fragment created without it passes null here.
        presenter.onViewCreated(arguments)
    }

    override fun setCitiesTitle(cities: String) {
        requireView().findViewById<TextView>(R.id.direction_text).text = cities
    }

    override fun setPrice(price: Int) {
        // The price is inserted into the baggage_price format string, so any units come from that
        // resource.
        requireView().findViewById<TextView>(R.id.bgo_pet_price).text = getString(R.string.baggage_price, price)
    }

    override fun showPassengers(passengers: List<PassengerViewData>, direction: String) {
        // The cast requires BgoPetActivity as the host, and any other host throws
        // ClassCastException on the first toggle. The direction is captured so every update names
        // the list it came from.
        val adapter = BgoPetAdapter(passengers, direction) { passengerIndex, isChecked ->
            (activity as BgoPetActivity).onUpdateBgoPet(passengerIndex, isChecked, direction)
        }
        requireView().findViewById<RecyclerView>(R.id.rv_bgo_pet_passengers).apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Calls super first, then wires the rule link to open the pets URL resource in
     * WebViewActivity.
     */
    override fun setOnClickListeners() {
        super.setOnClickListeners()
        requireView().findViewById<TextView>(R.id.bgo_pet_link).setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("TARIFF_URL", getString(R.string.flight_with_pets_url))
            intent.putExtra("TARIFF_TITLE", getString(R.string.bgo_pet_rule_link))
            startActivity(intent)
        }
    }

    companion object {
        fun newInstance(cities: String, direction: String, passengers: ArrayList<PassengerViewData>): Fragment {
            val bgoPetFragment = BgoPetFragment()
            val arguments = Bundle()
            arguments.putString("CITIES", cities)
            arguments.putString("DIRECTION", direction)
            arguments.putSerializable("PASSENGERS", passengers)
            bgoPetFragment.arguments = arguments
            return bgoPetFragment
        }
    }
}
