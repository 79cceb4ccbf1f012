/*
 * Builds the SOAP request that fetches a user's profiles: request() adds the session token and
 * user id, then a hash built over those two, and action() and method() return the fixed names for
 * the call.
 */
package ru.talledor.net.userProfiles

import java.util.Collections
import org.ksoap2.serialization.SoapObject
import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.CryptUtility

@AnalyticsManager.ExceptAnalytics(AnalyticsManager.RequestAndResponse.RESPONSE)
class GetUserProfiles(private val sessionToken: String,
                      private val userId: String) : SoapRequestInterface{


    companion object {
        const val METHOD_GET_USER_PROFILES = "GetUserProfilesInput"
        const val SESSION_TOKEN = "session_token"
        const val USER_ID = "user_id"
        const val HASH = "hash"

        /**
         * Property names in the order request() adds them, hash excluded; each read returns a new
         * unmodifiable list.
         */
        val params: List<String>
            get() = Collections.unmodifiableList(listOf(SESSION_TOKEN, USER_ID))
    }

    private val actionGetUserProfiles = "action:urn:#GetUserProfiles"

    override fun request():SoapObject{
        val request = SoapObject("http://www.booking-service.example/", METHOD_GET_USER_PROFILES)
        request.addProperty(SESSION_TOKEN, sessionToken)
        request.addProperty(USER_ID, userId)
        // The hash is added last, so buildHash receives the request with both properties already
        // in place.
        request.addProperty(HASH, CryptUtility.buildHash(request, METHOD_GET_USER_PROFILES))
        return request
    }

    override fun action(): String {
        return actionGetUserProfiles
    }

    override fun method(): String {
        return METHOD_GET_USER_PROFILES
    }

}
