/*
 * Builds the CheckInEndChangeInput SOAP request, which carries only the session token followed by
 * a hash computed over the object holding it. action() and method() return the matching SOAP
 * action and method name.
 */
package ru.talledor.net.checkIn

import java.util.Collections

import org.ksoap2.serialization.SoapObject

import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.CryptUtility

class CheckInEndChange(
        private val sessionToken: String
) : SoapRequestInterface {

    private val actionCheckInEndChange = "action:urn:#CheckInEndChange"

    override fun action() = actionCheckInEndChange

    override fun method() = METHOD_CHECK_IN_END_CHANGE

    override fun request(): SoapObject =
            SoapObject("http://www.tais.ru/", METHOD_CHECK_IN_END_CHANGE).apply {
                addProperty(SESSION_TOKEN, sessionToken)
                // Added after the token so that buildHash sees it in this object.
                addProperty(HASH, CryptUtility.buildHash(this, METHOD_CHECK_IN_END_CHANGE))
            }

    companion object {

        const val METHOD_CHECK_IN_END_CHANGE = "CheckInEndChangeInput"

        const val SESSION_TOKEN = "session_token"
        const val HASH = "hash"

        fun getParams(): List<String> = Collections.unmodifiableList(
                listOf(
                        SESSION_TOKEN
                )
        )
    }
}
