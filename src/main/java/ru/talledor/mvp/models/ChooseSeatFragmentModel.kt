/*
 * Mutable seat-selection state: seat services, nested seat-line lists, passengers, a current
 * segment number starting at 0, and city labels.
 */
package ru.talledor.mvp.models

import ru.talledor.ui.adapter.ChooseSeatPassengerItem

class ChooseSeatFragmentModel {
    var seatServices: MutableList<SeatService> = mutableListOf()
    var segmentSeatLines: List<List<SeatLine>> = mutableListOf()
    var passengers: List<ChooseSeatPassengerItem> = listOf()
    var currentSegment: Int = 0
    var depArrCities = listOf<String>()
}
