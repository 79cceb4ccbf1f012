/*
 * Builds the AuthorizeUserInput SOAP request from a session token, a login, a password and a flag
 * saying whether the password is already a hash, then appends a hash computed over those fields.
 * The class carries the ExceptAnalytics annotation with the BOTH setting, and action() and
 * method() return the matching SOAP action and method name.
 */
package ru.talledor.net.auth

import java.util.Collections

import org.ksoap2.serialization.SoapObject

import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.CryptUtility

@AnalyticsManager.ExceptAnalytics(except = AnalyticsManager.RequestAndResponse.BOTH)
class AuthorizeUser(
        private val sessionToken: String,
        private val login: String,
        private val password: String,
        private val isPasswordHash: Boolean = false
) : SoapRequestInterface {

    private val actionAuthorizeUser = "action:urn:#AuthorizeUser"

    override fun action() = actionAuthorizeUser

    override fun method() = METHOD_AUTHORIZE_USER

    override fun request(): SoapObject {
        return SoapObject("http://www.tais.ru/", METHOD_AUTHORIZE_USER).apply {
            // The boolean is sent as the text Y or N; with the default isPasswordHash = false the
            // server receives N.
            val userPasswordIsHash = if (isPasswordHash) "Y" else "N"
            addProperty(SESSION_TOKEN, sessionToken)
            addProperty(USER_LOGIN, login)
            addProperty(USER_PASSWORD, password)
            addProperty(USER_PASSWORD_IS_HASH, userPasswordIsHash)
            // Added after the four fields so that buildHash sees all of them in this object.
            addProperty(HASH, CryptUtility.buildHash(this, METHOD_AUTHORIZE_USER))
        }
    }

    companion object {

        const val METHOD_AUTHORIZE_USER = "AuthorizeUserInput"

        const val SESSION_TOKEN = "session_token"
        const val USER_LOGIN = "user_login"
        const val USER_PASSWORD = "user_password"
        const val USER_PASSWORD_IS_HASH = "user_password_is_hash"
        const val HASH = "hash"

        /**
         * Names the four input fields in the order they are added; hash is not listed.
         */
        fun getParams(): List<String> =
                Collections.unmodifiableList(listOf(
                        SESSION_TOKEN,
                        USER_LOGIN,
                        USER_PASSWORD,
                        USER_PASSWORD_IS_HASH
                ))
    }
}
