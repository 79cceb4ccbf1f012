/*
 * Holds baggage-screen state and works out the price to show from the first passenger's services.
 * Callers set passengers, direction and isCabinBaggage, and then price picks the cabin or regular
 * baggage getter. That getter asks ServiceHelper for the service of that type that matches the
 * direction.
 */
package ru.talledor.mvp.models

import ru.talledor.net.getavailability.DIRECTION
import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.ui.adapter.ServiceType
import ru.talledor.utils.ServiceHelper

class ChooseBaggageFragmentModel {
    var cities: String = ""
    var passengers: List<PassengerViewData> = listOf()
    var direction: String = ""
    /**
     * Recomputed on each read, and needs a non-empty passengers list because both getters index
     * passengers[0].
     */
    val price: Int
        get() = if (isCabinBaggage) cabinBaggagePrice else baggagePrice
    var isCabinBaggage: Boolean = false

    /**
     * Any direction other than DIRECTION.TO's value, including the empty default, falls through to
     * BACK.
     */
    private val baggagePrice: Int
        get() = if (direction == DIRECTION.TO.value)
            ServiceHelper.getServiceByDirection(passengers[0], ServiceType.BAGGAGE, DIRECTION.TO).price
        else
            ServiceHelper.getServiceByDirection(passengers[0], ServiceType.BAGGAGE, DIRECTION.BACK).price

    private val cabinBaggagePrice: Int
        get() = if (direction == DIRECTION.TO.value)
            ServiceHelper.getServiceByDirection(passengers[0], ServiceType.CABIN_BAGGAGE, DIRECTION.TO).price
        else
            ServiceHelper.getServiceByDirection(passengers[0], ServiceType.CABIN_BAGGAGE, DIRECTION.BACK).price

}
