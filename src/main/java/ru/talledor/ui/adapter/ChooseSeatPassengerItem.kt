package ru.talledor.ui.adapter

import ru.talledor.utils.Passcat

/**
 * Holds one seat-selection row; seatNumber and isActive are mutable, so a row can change in place.
 */
data class ChooseSeatPassengerItem(
    val fullName: String,
    val passengerId: String,
    val passengerType: Passcat,
    var seatNumber: String,
    var isActive: Boolean
)
