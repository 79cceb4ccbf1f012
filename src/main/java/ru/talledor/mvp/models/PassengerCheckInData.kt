/*
 * Per-passenger check-in state: identity and category stay fixed, while seats, the chosen flag and
 * boarding passes (empty by default) can be replaced later.
 */
package ru.talledor.mvp.models

import java.io.Serializable

import ru.talledor.ui.adapter.CheckInBoardingPass

data class PassengerCheckInData(
    val id: String,
    val name: String,
    val surname: String,
    val passCategory: String,
    var seats: List<SeatService>,
    var isChosen: Boolean,
    val isChecked: Boolean,
    var boardingPasses: List<CheckInBoardingPass> = emptyList()
) : Serializable
