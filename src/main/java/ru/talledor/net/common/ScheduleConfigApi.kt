/*
 * Retrofit service that fetches the schedule config file and reads it as JSON into ScheduleConfig
 * through the Gson converter.
 */
package ru.talledor.net.common

import io.reactivex.Observable
import retrofit2.http.GET
import ru.talledor.mvp.models.ScheduleConfig

interface ScheduleConfigApi {
    @GET("/api/schedule.txt")
    fun getScheduleConfig(): Observable<ScheduleConfig>
}
