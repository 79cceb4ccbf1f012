package ru.talledor.mvp.models

import io.reactivex.Observable
import ru.talledor.net.common.FlightBoardApi
import ru.talledor.net.common.RestApi

class FlightBoardFragmentModel {
    /**
     * The API is created on first use, not when the model is constructed.
     */
    private val restApi: FlightBoardApi by lazy { RestApi.getFlightBoardApi() }

    var flights: List<Flight> = emptyList()
    var currentDay:FlightDay = FlightDay.TODAY

    // JVM name differs from the getter of the flights property
    @JvmName("getFlights_2")
    fun getFlights(): Observable<FlightBoard> {
        return restApi.getFlightBoard()
    }
}
