/*
 * Builds the SOAP availability-search request from a SearchForm. request() copies the form's
 * token, trip type, points, dates and passenger counts into the body. It then adds a fixed date
 * range and the full-names flag, and appends the hash last. The form is read each time request()
 * is called, so the body always reflects the form's current values. getParams() returns the eleven
 * field names sent before the hash.
 */
package ru.talledor.net.getavailability

import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.Collections
import org.ksoap2.serialization.SoapObject
import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.CryptUtility

class GetAvailability(private val searchForm: SearchForm) : SoapRequestInterface {

    companion object {
        const val SESSION_TOKEN = "session_token"
        const val OWRT = "owrt"
        const val DEPARTURE_POINT = "departure_point"
        const val ARRIVAL_POINT = "arrival_point"
        const val OUTBOUND_DATE = "outbound_date"
        const val RETURN_DATE = "return_date"
        const val ADULT_COUNT = "adult_count"
        const val CHILD_COUNT = "child_count"
        const val INFANT_COUNT = "infant_count"
        const val DATE_RANGE = "date_range"
        const val RETURN_FULL_NAMES = "return_full_names"
        const val HASH = "hash"
        const val METHOD_GET_AVAILABILITY = "GetAvailabilityInput"

        fun getParams(): List<String> =
                Collections.unmodifiableList(listOf(SESSION_TOKEN, OWRT, DEPARTURE_POINT, ARRIVAL_POINT, OUTBOUND_DATE, RETURN_DATE, ADULT_COUNT, CHILD_COUNT, INFANT_COUNT, DATE_RANGE, RETURN_FULL_NAMES))
    }

    override fun action() = actionGetAvailability

    override fun method() = METHOD_GET_AVAILABILITY

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun request(): SoapObject {
        return SoapObject("http://www.tais.ru/", METHOD_GET_AVAILABILITY).apply {
            addProperty(SESSION_TOKEN, searchForm.token)
            addProperty(OWRT, searchForm.owrt)
            // Surrounding whitespace is removed from both points, so " MOW " is sent as "MOW". The
            // dates and counts pass through unchanged.
            addProperty(DEPARTURE_POINT, searchForm.departurePoint.trim())
            addProperty(ARRIVAL_POINT, searchForm.arrivalPoint.trim())
            addProperty(OUTBOUND_DATE, searchForm.outBoundDate)
            addProperty(RETURN_DATE, searchForm.returnBoundDate)
            addProperty(ADULT_COUNT, searchForm.adultCount)
            addProperty(CHILD_COUNT, searchForm.childCount)
            addProperty(INFANT_COUNT, searchForm.infantCount)
            // The value 3 from dateRage is sent in every request; SearchForm has no say in it.
            addProperty(DATE_RANGE, dateRage)
            addProperty(RETURN_FULL_NAMES, "Y")
            // Placed after the other eleven fields, so the hash is computed with all of them
            // already in the object.
            addProperty(HASH, CryptUtility.buildHash(this, METHOD_GET_AVAILABILITY))
        }
    }

    private val actionGetAvailability = "action:urn:#GetAvailability"
    /**
     * A constant shared by every instance; changing it changes the date_range sent by each
     * availability request.
     */
    private val dateRage = 3
}
