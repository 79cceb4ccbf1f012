/*
 * Retrofit service that polls a health endpoint and emits the parsed result as an Observable.
 */
package ru.talledor.net.common

import io.reactivex.Observable
import retrofit2.http.GET
import ru.talledor.mvp.models.CheckLifeResult

interface LifeApi {
    @GET("/api/mmc/health")
    fun checkLife(): Observable<CheckLifeResult>
}
