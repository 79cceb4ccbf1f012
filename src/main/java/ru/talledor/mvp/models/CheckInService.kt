/*
 * Immutable service entry tied to flight, segment and passenger; count defaults to one and
 * isPayedSeat to false.
 */
package ru.talledor.mvp.models

data class CheckInService(
        val id: String,
        val flightId: String,
        val segmentId: String,
        val passengerId: String,
        val freetext: String,
        val count: Int = 1,
        val isPayedSeat: Boolean = false
)
