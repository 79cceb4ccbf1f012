/*
 * Retrofit service that loads the new app config JSON as an untyped string-keyed map.
 */
package ru.talledor.net.common

import io.reactivex.Observable
import retrofit2.http.GET

interface TSH2AppApi {
    @GET("new/new_app.json")
    fun getNewAppConfig(): Observable<Map<String, Any>>
}
