/*
 * Retrofit service that fetches the flight board schedule JSON as an Observable.
 */
package ru.talledor.net.common

import io.reactivex.Observable
import retrofit2.http.GET
import ru.talledor.mvp.models.FlightBoard

interface FlightBoardApi {
    @GET("/ru/schedule.json")
    fun getFlightBoard(): Observable<FlightBoard>
}
