/*
 * Loads the selectable cities over SOAP and keeps the chosen departure and arrival cities. The
 * session token lives in CommonPrefs: setSessionToken stores the token from a startSession
 * response, and getPoints reads it back to build its request. The session must therefore be saved
 * before points are requested. getCities then unpacks the points response into the cities list.
 */
package ru.talledor.mvp.models

import android.content.Context
import io.reactivex.Observable
import org.ksoap2.serialization.SoapObject
import ru.talledor.net.common.SoapApi
import ru.talledor.net.common.SoapResponse
import ru.talledor.net.getpoints.GetPoint
import ru.talledor.net.getpoints.GetPointRequestData
import ru.talledor.net.startsession.StartSession
import ru.talledor.ui.adapter.CityItem
import ru.talledor.utils.prefs.CommonPrefs

class ChooseCityModel(
 private val context: Context
) {

    private val soapApi = SoapApi.instance
    var departCity = CityItem()
    var arriveCity = CityItem()
    var commonPrefs: CommonPrefs = CommonPrefs(context)
    var isDepart: Boolean = false
    var cities = arrayListOf<CityItem>()
    /**
     * Backed by CommonPrefs rather than a field, so every read and write goes straight to
     * preferences.
     */
    var sessionToken: String
        get() = commonPrefs.sessionToken
        set(value) {
            commonPrefs.sessionToken = value
        }

    fun getPoints(): Observable<SoapResponse> {
        val pointsRequest = GetPoint(GetPointRequestData(sessionToken))
        return soapApi.getPoints(pointsRequest, context)

    }

    fun setSessionToken(sessionResponse: SoapResponse) {
        val sessionToken = sessionResponse.response.getPrimitivePropertyAsString("session_token")
        commonPrefs.sessionToken = sessionToken
    }

    fun startSession(startSessionRequest: StartSession, context: Context): Observable<SoapResponse> {
        return soapApi.startSession(startSessionRequest, context)
    }

    /**
     * Appends to cities without clearing it first, so a second call adds the same entries again.
     */
    fun getCities(response: SoapResponse) {
        val responseCities = response.response.getProperty("points") as SoapObject
        val count = responseCities.propertyCount
        for (i in 0 until count) {
            val point = responseCities.getProperty(i) as SoapObject
            cities.add(parsePointToCity(point))
        }
    }

    private fun parsePointToCity(point: SoapObject): CityItem {
        val name = point.getPrimitivePropertySafelyAsString("city_name_ru")
        val code = point.getPrimitivePropertySafelyAsString("city_code")
        // city_code is passed as both the second and the third constructor argument.
        return CityItem(name, code, code)
    }

}
