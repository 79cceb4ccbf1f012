/*
 * Mutable holder for the isRt flag, passenger view data, cities text and confirmation flight
 * entries.
 */
package ru.talledor.mvp.models

import ru.talledor.ui.adapter.ConfirmationFlightData
import ru.talledor.ui.adapter.PassengerViewData

class PetModel {
    var isRt = false
    var passengers: List<PassengerViewData> = listOf()
    var cities = ""
    var flightData: ArrayList<ConfirmationFlightData> = arrayListOf()
}
