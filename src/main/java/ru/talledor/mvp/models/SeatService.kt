/*
 * Ties a seat service to a passenger, seat number and segment; count defaults to 1 and isPayed to
 * false.
 */
package ru.talledor.mvp.models

import java.io.Serializable

data class SeatService(
        val id: Int,
        val count: Int = 1,
        val seatNumber: String,
        val passengerId: String,
        val segmentId: Int,
        val price: Int,
        val isPayed: Boolean = false
): Serializable
