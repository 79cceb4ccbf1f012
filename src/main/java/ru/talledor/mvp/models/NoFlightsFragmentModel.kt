/*
 * Holds up to two optional flights, both null until a caller assigns them.
 */
package ru.talledor.mvp.models

class NoFlightsFragmentModel {
    var firstFlight: AvailableFlight? = null
    var secondFlight: AvailableFlight? = null
}
