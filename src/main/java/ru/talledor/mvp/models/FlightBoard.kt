/*
 * Wraps the flight list that getFlightBoard emits as one value.
 */
package ru.talledor.mvp.models

data class FlightBoard(val flights: List<Flight>)
