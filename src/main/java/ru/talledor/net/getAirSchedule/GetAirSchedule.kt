/*
 * Builds the SOAP request for an air schedule query between two points within a departure date
 * range, and supplies the action and method names that a SoapRequestInterface caller pairs with
 * it. request() adds the five constructor values as properties, then appends a hash computed from
 * that filled request.
 */
package ru.talledor.net.getAirSchedule

import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.Collections

import org.ksoap2.serialization.SoapObject

import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.CryptUtility

class GetAirSchedule(
        private val sessionToken: String,
        private val departure: String,
        private val arrival: String,
        private val minDate: String,
        private val maxDate: String
) : SoapRequestInterface {

    companion object {
        const val METHOD_GET_AIR_SCHEDULE = "GetAirScheduleInput"
        const val SESSION_TOKEN = "session_token"
        const val DEPARTURE = "departure"
        const val ARRIVAL = "arrival"
        const val MINDATE = "min_dep_date"
        const val MAXDATE = "max_dep_date"
        const val HASH = "hash"

        /**
         * Names the request properties in the order request() adds them, leaving out the hash,
         * wrapped as a read-only list.
         */
        fun getParams(): List<String> = Collections.unmodifiableList(
                listOf(SESSION_TOKEN, DEPARTURE, ARRIVAL, MINDATE, MAXDATE)
        )
    }

    private val actionGetAirSchedule = "action:urn:#GetAirSchedule"

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun request(): SoapObject {
        val request = SoapObject("http://www.tais.ru/", METHOD_GET_AIR_SCHEDULE)
        request.addProperty(SESSION_TOKEN, sessionToken)
        request.addProperty(DEPARTURE, departure)
        request.addProperty(ARRIVAL, arrival)
        request.addProperty(MINDATE, minDate)
        request.addProperty(MAXDATE, maxDate)
        // Must stay last: buildHash receives the request with all five properties already set, so
        // a property added after this line would not be among them.
        request.addProperty(HASH, CryptUtility.buildHash(request, METHOD_GET_AIR_SCHEDULE))
        return request
    }

    override fun action(): String = actionGetAirSchedule

    override fun method(): String = METHOD_GET_AIR_SCHEDULE
}
