/*
 * Builds the page data for one flight direction of the meal selection screen. The caller sets
 * flightData, passArrayList, directionNumber and the availability flags, then calls
 * initMealPageAdapterData. That call fills data with one entry per flight segment, and each entry
 * holds a row for every non-infant passenger with that passenger's meal services for the segment.
 * Each matched service is also appended to the shared companion list MealSelectionModel.meals.
 */
package ru.talledor.mvp.models

import android.content.Context

import ru.talledor.R
import ru.talledor.net.getavailability.DIRECTION
import ru.talledor.ui.adapter.ConfirmationFlightData
import ru.talledor.ui.adapter.MealPageAdapterData
import ru.talledor.ui.adapter.MealPassengerAdapterData
import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.ui.adapter.Service
import ru.talledor.ui.adapter.ServiceType
import ru.talledor.utils.Passcat

class MealSelectionFragmentModel
	(val context: Context)
{
	var directionNumber: Int = 0
	var passArrayList: ArrayList<PassengerViewData> = ArrayList()
	var flightData: ArrayList<ConfirmationFlightData> = ArrayList()
	var availableTo = true
	var availableBack = true
	val data = ArrayList<MealPageAdapterData>()

	private fun getPassengerData(segmentID: String): ArrayList<MealPassengerAdapterData>
	{
		var number = 0
		val dataArray = ArrayList<MealPassengerAdapterData>()
		for (item in passArrayList)
		{
			// The counter is raised before infants are skipped, so placeholder names keep list
			// positions: after an infant in slot 2, the next unnamed passenger is numbered 3.
			number++
			// для инфантов не предлагать выбор питания
			if (item.passengerType == Passcat.INFANT)
			{
				continue
			}

			val fullName = if (item.name.isBlank())
			{
				val passengerString = context.getString(R.string.insurance_activity_passenger)
				String.format(passengerString, number)
			}
			else
			{
				"${item.name} ${item.surname}"
			}
			val listServiceByType = item.services
				.filter { it.type == ServiceType.MEAL.type }

			val filteredService = ArrayList<Service>()
			for (service in listServiceByType)
			{
				// If outbound is available or return is not, services match on segment ID alone;
				// otherwise only return-direction services for that segment are kept.
				if (availableTo || !availableBack)
				{
					if (service.segmentId == segmentID)
					{
						MealSelectionModel.addMealService(service)
						filteredService.add(service)
					}
				}
				else
				{
					if (service.direction == DIRECTION.BACK.value && service.segmentId == segmentID)
					{
						MealSelectionModel.addMealService(service)
						filteredService.add(service)
					}
				}
			}
			val mealInfo = context.getString(R.string.meal_selection_meal_condition_url)

			dataArray.add(MealPassengerAdapterData(fullName, false, mealInfo, filteredService))
		}
		return dataArray
	}

	fun initMealPageAdapterData()
	{
		// Clearing first keeps repeated calls from duplicating pages.
		data.clear()

		// directionNumber must be a valid index into flightData.
		val directionFlightData = flightData[directionNumber]
		var pos = -1
		directionFlightData.flightDetails.forEach() {
			pos++
			val citiesName = " • ${it.departCity} - ${it.arriveCity}"
			// With 2 outbound segments, return segments at positions 0 and 1 get IDs "2" and "3".
			val segmentNumber = if (directionNumber != 0)
			{
				// Сегменты обратного направления нумеруются после сегментов направления "туда"
				pos + flightData[0].flightDetails.size
			}
			else
			{
				pos
			}
			data.add(MealPageAdapterData(citiesName, getPassengerData(segmentNumber.toString())))
		}
	}
}
