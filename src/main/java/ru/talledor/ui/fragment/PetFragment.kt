/*
 * Lists passengers for one direction so a pet can be chosen for each of them. newInstance stores
 * the cities text, the direction and the passenger list in the arguments, and the presenter reads
 * them in onViewCreated and calls setCitiesTitle and showPassengers. Every pet toggle in the
 * adapter is reported to the host PetActivity. The rules link opens WebViewActivity.
 */
package ru.talledor.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import ru.talledor.R
import ru.talledor.mvp.presenters.PetFragmentPresenter
import ru.talledor.mvp.views.PetFragmentView
import ru.talledor.ui.activity.PetActivity
import ru.talledor.ui.activity.base.BaseFragment
import ru.talledor.ui.activity.common.WebViewActivity
import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.ui.adapter.PetPassengerAdapter

class PetFragment : BaseFragment<PetFragmentPresenter>(), PetFragmentView {

    companion object {
        fun newInstance(cities: String, passengers: List<PassengerViewData>, direction: String): Fragment {
            val fragment = PetFragment()
            val args = Bundle()
            args.putString("CITIES", cities)
            args.putString("DIRECTION", direction)
            // The cast requires the caller to pass an actual ArrayList, because any other List
            // implementation throws ClassCastException here.
            args.putSerializable("PASSENGERS", passengers as ArrayList<PassengerViewData>)
            fragment.arguments = args
            return fragment
        }
    }

    override fun instantiatePresenter(): PetFragmentPresenter {
        return PetFragmentPresenter(this)
    }


    override fun layoutId(): Int = R.layout.fragment_pet

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(arguments)
    }

    override fun setCitiesTitle(cities: String) {
        view!!.findViewById<TextView>(R.id.direction_text).text = cities
    }

    override fun showPassengers(passengers: List<PassengerViewData>, direction: String) {
        // Casting activity means this fragment must be hosted by PetActivity, or the first pet
        // toggle fails.
        val adapter = PetPassengerAdapter(passengers, direction, { (activity as PetActivity).onPetChecked() })
        view!!.findViewById<RecyclerView>(R.id.rv_pet_passengers).apply {
            this.adapter = adapter
            this.layoutManager = LinearLayoutManager(this.context)
        }
    }


    override fun setOnClickListeners() {
        super.setOnClickListeners()
        view!!.findViewById<TextView>(R.id.pet_link).setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java)
            // WebViewActivity receives the pet-rules URL and its title as string extras under
            // these keys.
            intent.putExtra("TARIFF_URL", getString(R.string.flight_with_pets_url))
            intent.putExtra("TARIFF_TITLE", getString(R.string.bgo_pet_rule_link))
            startActivity(intent)
        }
    }
}
