/*
 * Mutable holder of an isRt flag, cities text, a passenger list and flight rows, each starting
 * false or empty.
 */
package ru.talledor.mvp.models

import java.util.ArrayList

import ru.talledor.ui.adapter.ConfirmationFlightData
import ru.talledor.ui.adapter.PassengerViewData

class BgoPetModel {
    var isRt: Boolean = false
    var cities = ""
    var passengers: List<PassengerViewData> = listOf()
    var flightData = ArrayList<ConfirmationFlightData>()
}
