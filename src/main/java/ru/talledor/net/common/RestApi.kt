/*
 * Builds Retrofit clients for the JSON services, each with an RxJava2 call adapter so calls return
 * Observables, and a Gson converter. Every getter builds a new Retrofit instance on each call with
 * nothing cached, so callers should keep the service they get back. host() picks the base URL, and
 * the talledor.server system property wins over the built-in one. getNewAppConfigApi picks the
 * debug or normal schedule host by its flag, so with false it shares a host with
 * getScheduleConfigApi.
 */
package ru.talledor.net.common

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RestApi {
    private const val baseUrl = "https://site.example"
    private const val lifeBaseUrl = "https://life.example"
    private const val scheduleBaseUrl = "https://schedule.example"
    private const val scheduleDebugBaseUrl = "https://schedule-debug.example"

    // The stand-in server, when the setting names one, takes the place of every host above
    private fun host(url: String): String = System.getProperty("talledor.server") ?: url

    private fun flightGson(): Gson {
        // The quoted 'Z' is a literal, so SimpleDateFormat matches the trailing Z as text and
        // reads times in the default time zone, not in UTC.
        return GsonBuilder().setDateFormat("yyy-MM-dd'T'HH:mm:ss.SSS'Z'").create()
    }

    fun getFlightBoardApi(): FlightBoardApi {
        return Retrofit.Builder()
                .baseUrl(host(baseUrl))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(flightGson()))
                .build()
                .create(FlightBoardApi::class.java)
    }

    fun getLifeApi(): LifeApi {
        return Retrofit.Builder()
                .baseUrl(host(lifeBaseUrl))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(LifeApi::class.java)
    }

    fun getScheduleConfigApi(): ScheduleConfigApi {
        return Retrofit.Builder()
                .baseUrl(host(scheduleBaseUrl))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ScheduleConfigApi::class.java)
    }

    fun getNewAppConfigApi(isDebug: Boolean): TSH2AppApi {
        return Retrofit.Builder()
                .baseUrl(host(if (isDebug) scheduleDebugBaseUrl else scheduleBaseUrl))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(TSH2AppApi::class.java)
    }
}
