/*
 * Pairs a line number with its seats, serializable together with each Seat.
 */
package ru.talledor.mvp.models

import java.io.Serializable

data class SeatLine(val number: Int,
                    val seats: List<Seat>): Serializable
