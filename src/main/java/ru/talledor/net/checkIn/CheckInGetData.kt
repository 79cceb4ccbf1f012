/*
 * Builds the SOAP body for a check-in lookup. request() adds the session token and a
 * search_criteria element holding two SearchCriteriaData entries, then appends a hash. One entry
 * matches by name, and the other matches the rloc value against the RLOC, Ticket and FQTV types.
 * action() and method() give the caller the SOAP action string and the element name that go with
 * this body.
 */
package ru.talledor.net.checkIn

import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.Collections

import org.ksoap2.serialization.SoapObject

import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.CryptUtility

@AnalyticsManager.ExceptAnalytics(except = AnalyticsManager.RequestAndResponse.BOTH)
class CheckInGetData(private val sessionToken: String,
                     private val name: String,
                     private val rloc: String) :
    SoapRequestInterface {
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun request(): SoapObject {
        val request =
            SoapObject("http://www.tais.ru/", METHOD_CHECK_IN_GET_DATA)
        request.addProperty(SESSION_TOKEN, sessionToken)
        // addCriteria builds a fresh tree on each call, so two calls to request() give two
        // separate objects.
        request.addProperty(SEARCH_CRITERIA, addCriteria())
        // The hash covers the properties added before it
        request.addProperty(HASH, CryptUtility.buildHash(request, METHOD_CHECK_IN_GET_DATA))
        return request
    }

    private fun addCriteria(): SoapObject {
        val searchCriteria = SoapObject()

        // Each criterion pairs a comma-separated types string with the value to search for.
        val criteriaByName = SoapObject()
        criteriaByName.addProperty(TYPES, "Name")
        criteriaByName.addProperty(VALUE, name)

        val criteriaByRloc = SoapObject()
        criteriaByRloc.addProperty(TYPES, "RLOC,Ticket,FQTV")
        criteriaByRloc.addProperty(VALUE, rloc)

        // Both entries use the same property name. ksoap2's addProperty appends rather than
        // replaces, so the name criterion comes first and the rloc criterion second.
        searchCriteria.addProperty(SEARCH_CRITERIA_DATA, criteriaByName)
        searchCriteria.addProperty(SEARCH_CRITERIA_DATA, criteriaByRloc)

        return searchCriteria
    }

    private val actionCheckInGetData =
        "action:urn:#CheckInGetData"

    override fun action() = actionCheckInGetData
    override fun method() = METHOD_CHECK_IN_GET_DATA

    companion object {
        const val METHOD_CHECK_IN_GET_DATA = "CheckInGetDataInput"
        const val SESSION_TOKEN = "session_token"
        const val SEARCH_CRITERIA = "search_criteria"
        const val SEARCH_CRITERIA_DATA = "SearchCriteriaData"
        const val TYPES = "types"
        const val VALUE = "value"
        const val HASH = "hash"

        /**
         * Each read builds a new read-only list of the top-level property names, without hash.
         */
        val params: List<String>
            get() = Collections.unmodifiableList(listOf(SESSION_TOKEN, SEARCH_CRITERIA))
        val paramsForCriteria: List<String>
            get() = Collections.unmodifiableList(listOf(TYPES, VALUE))
    }
}
