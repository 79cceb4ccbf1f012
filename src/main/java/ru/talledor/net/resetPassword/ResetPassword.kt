/*
 * Builds the SOAP request that restores a user account from a session token and an email address.
 * request() puts both values on a SoapObject, then appends a hash from CryptUtility.buildHash.
 * action() and method() supply the SOAP action and method name through SoapRequestInterface.
 */
package ru.talledor.net.resetPassword

import java.util.Collections

import org.ksoap2.serialization.SoapObject

import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.CryptUtility

@AnalyticsManager.ExceptAnalytics(except = AnalyticsManager.RequestAndResponse.REQUEST)
class ResetPassword(private val sessionToken: String,
                    private val email: String) : SoapRequestInterface {

    companion object {
        const val METHOD_RESTORE_USER_INPUT = "RestoreUserInput"
        const val SESSION_TOKEN = "session_token"
        const val EMAIL = "email"
        const val HASH = "hash"

        /**
         * The list is recreated on each read and names only the two inputs, not HASH.
         */
        val params: List<String>
            get() = Collections.unmodifiableList(listOf(
                    SESSION_TOKEN,
                    EMAIL))
    }

    private val actionRestoreUserInput = "action:urn:#RestoreUserInput"

    override fun request(): SoapObject {
        val request = SoapObject("http://www.tais.ru/", METHOD_RESTORE_USER_INPUT)
        request.addProperty(SESSION_TOKEN, sessionToken)
        request.addProperty(EMAIL, email)
        // The hash is computed over the properties added above
        request.addProperty(HASH, CryptUtility.buildHash(request, METHOD_RESTORE_USER_INPUT))

        return request
    }

    override fun action(): String {
        return actionRestoreUserInput
    }

    override fun method(): String {
        return METHOD_RESTORE_USER_INPUT
    }
}
