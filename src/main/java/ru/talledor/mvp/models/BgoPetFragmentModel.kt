/*
 * Holds the direction, city text and passengers for a BGO_PET service view, and looks up that
 * service's price.
 */
package ru.talledor.mvp.models

import ru.talledor.net.getavailability.DIRECTION
import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.ui.adapter.ServiceType
import ru.talledor.utils.ServiceHelper

class BgoPetFragmentModel {
    var direction: String = ""
    var cities: String = ""
    var passengers: List<PassengerViewData> = listOf()

    /**
     * Uses only the first passenger, so passengers must not be empty. A direction equal to
     * DIRECTION.TO.value picks the TO service, and anything else picks BACK.
     */
    fun getPrice(): Int {
        return if (direction == DIRECTION.TO.value)
            ServiceHelper.getServiceByDirection(passengers[0], ServiceType.BGO_PET, DIRECTION.TO).price
        else
            ServiceHelper.getServiceByDirection(passengers[0], ServiceType.BGO_PET, DIRECTION.BACK).price
    }
}
