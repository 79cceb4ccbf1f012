/*
 * Builds the SOAP request that asks for a user's properties. request() adds the session token and
 * user id to a SoapObject, then hashes that object and appends the result under "hash". action()
 * and method() give the names the caller sends it with, and getParams() lists the keys in the
 * order request() adds them.
 */
package ru.talledor.net.userProperties

import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.Collections
import org.ksoap2.serialization.SoapObject
import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.CryptUtility

@AnalyticsManager.ExceptAnalytics(except = AnalyticsManager.RequestAndResponse.BOTH)
class GetUserProperties(
        private val sessionToken : String,
        private val userId : String
) : SoapRequestInterface {

    private val actionGetUserProperties = "action:urn:#GetUserProperties"

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun request(): SoapObject = SoapObject("http://www.booking-service.example/", METHOD_GET_USER_PROPERTIES).apply {

        addProperty(SESSION_TOKEN, sessionToken)
        addProperty(USER_ID, userId)

        // The hash is computed before the hash property is added, so buildHash sees only the two
        // preceding properties. It is keyed by the same name that method() returns.
        val hash = CryptUtility.buildHash(this, METHOD_GET_USER_PROPERTIES)
        addProperty(HASH, hash)

    }

    override fun action(): String = actionGetUserProperties
    override fun method(): String = METHOD_GET_USER_PROPERTIES

    companion object {
        const val METHOD_GET_USER_PROPERTIES = "GetUserPropertiesInput"

        const val SESSION_TOKEN = "session_token"
        const val USER_ID = "user_id"
        const val HASH = "hash"

        /**
         * Keep this list in step with request(); the hash key is not part of it.
         */
        fun getParams(): List<String> {
            val params = listOf(SESSION_TOKEN, USER_ID)
            return Collections.unmodifiableList(params)
        }
    }

}
