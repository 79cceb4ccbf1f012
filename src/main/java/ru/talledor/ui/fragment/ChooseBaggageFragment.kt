/*
 * Shows the baggage offer for one flight direction and lets the user tick which passengers get it.
 * newInstance packs the cities, direction, passenger list and cabin-baggage flag into the
 * arguments bundle. onViewCreated hands that bundle to the presenter. The remaining overrides
 * implement ChooseBaggageFragmentView, so the presenter fills the title, price, service heading
 * and passenger list through them. Each passenger check change goes to the hosting activity
 * together with the direction it belongs to.
 */
package ru.talledor.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.android.synthetic.main.fragment_choose_baggage.view.*

import ru.talledor.R
import ru.talledor.mvp.presenters.ChooseBaggageFragmentPresenter
import ru.talledor.mvp.views.ChooseBaggageFragmentView
import ru.talledor.ui.activity.ChooseBaggageActivity
import ru.talledor.ui.activity.base.BaseFragment
import ru.talledor.ui.adapter.ChooseBaggagePassengerAdapter
import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.utils.gone

class ChooseBaggageFragment : BaseFragment<ChooseBaggageFragmentPresenter>(),
    ChooseBaggageFragmentView {
    companion object {
        /**
         * The bundle keys here must match the ones the presenter reads from arguments. Passengers
         * are taken as an ArrayList so they can be stored with putSerializable without copying.
         */
        fun newInstance(
            cities: String,
            direction: String,
            passengers: ArrayList<PassengerViewData>,
            isCabinBaggage: Boolean
        ): Fragment {
            val fragment = ChooseBaggageFragment()
            val bundle = Bundle()
            bundle.putString("CHOOSE_BAGGAGE_CITIES", cities)
            bundle.putString("CHOOSE_BAGGAGE_DIRECTION", direction)
            bundle.putBoolean("CHOOSE_CABIN_BAGGAGE", isCabinBaggage)
            bundle.putSerializable("PASSENGERS", passengers)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun instantiatePresenter(): ChooseBaggageFragmentPresenter {
        return ChooseBaggageFragmentPresenter(this)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_choose_baggage
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments are handed over only once the view exists, so presenter callbacks that use
        // requireView() do not throw.
        presenter.onViewCreated(arguments)
    }

    /**
     * The incoming text is written to direction_text as given, with no formatting.
     */
    override fun setCitiesTitle(direction: String) {
        requireView().direction_text.text = direction
    }

    override fun setPrice(price: Int) {
        // The Int is inserted into the baggage_price format string, so that resource must have a
        // matching integer placeholder.
        requireView().baggage_offer_price.text =
            getString(R.string.baggage_price, price)
    }

    /**
     * For cabin baggage the title is swapped and the description is hidden. The other branch only
     * sets the title and leaves the description's visibility untouched.
     */
    override fun showServiceTitle(isCabinBaggage: Boolean) {
        if (isCabinBaggage) {
            requireView().baggage_offer_title.text =
                getString(R.string.cabin_baggage_offer_title)
            requireView().baggage_offer_description.gone()
        } else {
            requireView().baggage_offer_title.text =
                getString(R.string.baggage_offer_title)
        }
    }


    override fun showPassengers(
        passengers: List<PassengerViewData>,
        direction: String,
        isCabinBaggage: Boolean
    ) {
        // The cast means this fragment must be hosted by ChooseBaggageActivity, or the first check
        // change throws ClassCastException. The direction is passed along with each change so the
        // activity knows which leg it belongs to.
        requireView().rv_choose_baggage_passengers.adapter = ChooseBaggagePassengerAdapter(
            passengers,
            direction,
            isCabinBaggage,
            checkListener = { passengerPosition, isChecked ->
                (activity as ChooseBaggageActivity).onUpdateBaggage(
                    passengerPosition,
                    isChecked,
                    direction
                )
            }
        )
        // Each call builds a new adapter and a new layout manager, replacing any earlier passenger
        // list.
        requireView().rv_choose_baggage_passengers.layoutManager = LinearLayoutManager(context)
    }
}
