/*
 * Tracks meal choices for all passengers. As a MealChangeListener, setChangeMealService sets
 * isChecked on the matching meal service. calculatePrice then sums the prices of checked meal
 * services into a total, which getCurrentPrice returns as text. The class also holds the meal page
 * fragments and, in its companion, a shared meals list filled by the fragment model.
 */
package ru.talledor.mvp.models

import androidx.fragment.app.Fragment

import kotlin.math.roundToInt

import ru.talledor.ui.adapter.ConfirmationFlightData
import ru.talledor.ui.adapter.MealChangeListener
import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.ui.adapter.Service
import ru.talledor.ui.adapter.ServiceType

class MealSelectionModel: MealChangeListener
{
	var isRt = false
	var passArrayList: ArrayList<PassengerViewData> = ArrayList()
	var flightData: ArrayList<ConfirmationFlightData> = ArrayList()
	private val _fragmentList: ArrayList<Fragment> = ArrayList()
	private var _jsonPassList = ""
	private var _currentPrice = 0.0

	val fragmentList: ArrayList<Fragment>
		get()
		{
			return _fragmentList
		}

	init
	{
		_fragmentList.clear()
	}

	fun addFragmentToList(fragment: Fragment)
	{
		_fragmentList.add(fragment)
	}

	fun calculatePrice()
	{
		// The total is reset so repeated calls recompute it instead of adding to it.
		_currentPrice = 0.0
		for (item in passArrayList)
		{
			val filteredServices = item.services
				.filter { it.type == ServiceType.MEAL.type }
			for (service in filteredServices)
			{
				if (service.isChecked)
				{
					_currentPrice += service.price
				}
			}
		}
	}

	override fun setChangeMealService(
		isCheckMeal: Boolean,
		service_passenger_id: String,
		service_segment_id: String,
		mealId: String
	)
	{
		for (item in passArrayList)
		{
			val filteredServices = item.services
				.filter { it.type == ServiceType.MEAL.type }
			for (service in filteredServices)
			{
				if (
					service.passengerId == service_passenger_id &&
					service.segmentId == service_segment_id &&
					service.id == mealId
				)
				{
					service.isChecked = isCheckMeal
					// The break leaves only the inner loop, so the remaining passengers are still
					// scanned.
					break
				}
			}
		}
	}

	companion object
	{
		var meals = ArrayList<Service>()

		fun addMealService(meal: Service)
		{
			meals.add(meal)
		}
	}

	fun getCurrentPrice(): String
	{
		// The total is rounded to a whole number, for example 349.5 becomes "350".
		return _currentPrice.roundToInt().toString()
	}
}
