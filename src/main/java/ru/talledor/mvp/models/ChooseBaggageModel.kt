/*
 * Mutable holder for baggage-choice state: round-trip and cabin flags, route text, passengers and
 * per-flight confirmation data.
 */
package ru.talledor.mvp.models

import ru.talledor.ui.adapter.ConfirmationFlightData
import ru.talledor.ui.adapter.PassengerViewData

class ChooseBaggageModel {
    var isRt: Boolean = false
    var isCabinBaggage: Boolean = false
    var cities: String = ""
    var passengers: List<PassengerViewData> = listOf()
    var flightData = arrayListOf<ConfirmationFlightData>()
}
