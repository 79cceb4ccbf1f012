/*
 * Builds the SOAP request for the countries list, whose only input is the session token, plus the
 * action and method names used with it. The hash is appended after the token so buildHash is
 * handed the already filled request.
 */
package ru.talledor.net.getCountries

import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.Collections

import org.ksoap2.serialization.SoapObject

import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.CryptUtility

class GetCountries(val sessionToken: String) : SoapRequestInterface {
    private val actionGetCountries = "action:urn:#GetCountriesList"

    companion object {
        const val METHOD_GET_COUNTRIES = "GetCountriesListInput"
        const val SESSION_TOKEN = "session_token"
        const val HASH = "hash"

        /**
         * Returns a read-only one-element list, the only property name besides the hash.
         */
        fun getParams(): List<String> = Collections.unmodifiableList(
                listOf(SESSION_TOKEN)
        )
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun request(): SoapObject {
        val request = SoapObject("http://www.tais.ru/", GetCountries.METHOD_GET_COUNTRIES)
        request.addProperty(SESSION_TOKEN, sessionToken)
        request.addProperty(HASH, CryptUtility.buildHash(request, GetCountries.METHOD_GET_COUNTRIES))
        return request
    }

    override fun action(): String = actionGetCountries

    override fun method(): String = GetCountries.METHOD_GET_COUNTRIES
}
