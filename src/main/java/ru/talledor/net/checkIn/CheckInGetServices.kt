/*
 * Builds the SOAP body for fetching check-in services. request() sends only the session token
 * followed by a hash, and action() and method() supply the matching SOAP action and element name.
 */
package ru.talledor.net.checkIn

import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.Collections

import org.ksoap2.serialization.SoapObject

import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.CryptUtility

class CheckInGetServices(private val sessionToken: String) : SoapRequestInterface {

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun request(): SoapObject {
        val request =
            SoapObject("http://www.tais.ru/", METHOD_CHECK_IN_GET_SERVICES)

        request.addProperty(SESSION_TOKEN, sessionToken)
        // The hash is added last, after session_token, so the object passed to buildHash already
        // holds the token.
        request.addProperty(HASH, CryptUtility.buildHash(request, METHOD_CHECK_IN_GET_SERVICES))

        return request
    }

    private val actionCheckInGetServices =
        "action:urn:#CheckInGetServices"

    override fun action() = actionCheckInGetServices
    override fun method() = METHOD_CHECK_IN_GET_SERVICES

    companion object {
        const val METHOD_CHECK_IN_GET_SERVICES = "CheckInGetServicesInput"
        const val SESSION_TOKEN = "session_token"
        const val HASH = "hash"

        /**
         * Lists only session_token and leaves out hash. A new read-only list is built on each
         * read.
         */
        val params: List<String>
            get() = Collections.unmodifiableList(listOf(SESSION_TOKEN))
    }

}
