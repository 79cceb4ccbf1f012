/*
 * One page of meal selection for passengers on a flight direction. newInstance packs passengers,
 * direction number, flight data and to/back availability flags into the arguments. The presenter
 * reads them in onViewCreated and answers with showDirectionList. Meal toggles made in the list
 * come back through MealChangeListener and are passed on to the host activity, which keeps the
 * chosen services.
 */
package ru.talledor.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_meal_selection.view.*

import ru.talledor.R
import ru.talledor.mvp.presenters.MealSelectionFragmentPresenter
import ru.talledor.mvp.views.MealSelectionFragmentView
import ru.talledor.ui.activity.MealSelectionPageActivity
import ru.talledor.ui.activity.base.BaseFragment
import ru.talledor.ui.adapter.ConfirmationFlightData
import ru.talledor.ui.adapter.MealChangeListener
import ru.talledor.ui.adapter.MealPageAdapter
import ru.talledor.ui.adapter.MealPageAdapterData
import ru.talledor.ui.adapter.PassengerViewData

class MealSelectionFragment : BaseFragment<MealSelectionFragmentPresenter>(),
    MealSelectionFragmentView, MealChangeListener {

    companion object {
        /**
         * Both lists go in as Serializable, so their elements must be serializable too. The
         * presenter has to read the same key strings written here.
         */
        fun newInstance(passengers: ArrayList<PassengerViewData>,
                        directionNumber: Int,
                        flightData: ArrayList<ConfirmationFlightData>,
                        availableTo: Boolean,
                        availableBack: Boolean): MealSelectionFragment {
            val bundle = Bundle().apply {
                putSerializable("PASSENGERS", passengers)
                putInt("directionNumber", directionNumber)
                putSerializable("flightData", flightData)
                putBoolean("MEAL_AVAILABLE_TO", availableTo)
                putBoolean("MEAL_AVAILABLE_BACK", availableBack)
            }
            return MealSelectionFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun instantiatePresenter(): MealSelectionFragmentPresenter =
        MealSelectionFragmentPresenter(this)

    override fun layoutId(): Int = R.layout.fragment_meal_selection

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(arguments)
    }

    override fun showDirectionList(data: ArrayList<MealPageAdapterData>) {
        val manager = LinearLayoutManager(getCurrentContext())
        requireView().passenger_direction_list.layoutManager = manager
        // This fragment is passed in as the MealChangeListener, so every meal check or uncheck
        // made in the list arrives at setChangeMealService.
        val adapter = MealPageAdapter(requireActivity(), data, this)
        requireView().passenger_direction_list.adapter = adapter
    }

    override fun setChangeMealService(
        isCheckMeal: Boolean,
        service_passenger_id: String,
        service_segment_id: String,
        mealId: String
    ) {
        (activity as MealSelectionPageActivity).setChangeMealService(
            isCheckMeal,
            service_passenger_id, service_segment_id, mealId
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Unlike the other fragments, the presenter is released after the base view teardown has
        // run.
        presenter.onViewDestroyed()
    }
}
