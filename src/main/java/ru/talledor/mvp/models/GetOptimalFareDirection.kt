/*
 * Pairs a direction string with its flight, and both serialize together.
 */
package ru.talledor.mvp.models

import java.io.Serializable

data class GetOptimalFareDirection(
    val direction: String,
    val flight: GetOptimalFaresFlight
): Serializable
