/*
 * Immutable pairing of one segment and passenger with that passenger's seat lines.
 */
package ru.talledor.mvp.models

data class CheckInSeatSegment(
        val segmentId: Int,
        val passengerId: String,
        val seatLines: List<SeatLine>
)
