/*
 * Builds the SOAP request for the GetPointsInput method. The session token, the own-route flag and
 * the language go in as properties, and then a hash that CryptUtility computes over that request
 * is appended. action() and method() give the SOAP action and method name to whatever sends the
 * request.
 */
package ru.talledor.net.getpoints

import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.Collections
import org.ksoap2.serialization.SoapObject
import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.CryptUtility

class GetPoint(private val requestData: GetPointRequestData) : SoapRequestInterface {

    companion object {
        const val METHOD_GET_POINT = "GetPointsInput"
        const val SESSION_TOKEN = "session_token"
        const val OWN_ROUTE = "own_route"
        const val LANG = "lang"
        const val HASH = "hash"

        // Request parameters that take part in the hash, in order
        val params: List<String>
            get() = Collections.unmodifiableList(
                    listOf(SESSION_TOKEN, OWN_ROUTE, LANG)
            )
    }

    private val actionGetPoint = "action:urn:#GetPoints"

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun request(): SoapObject {
        val request = SoapObject("http://www.tais.ru/", METHOD_GET_POINT)
        request.addProperty(SESSION_TOKEN, requestData.token)
        request.addProperty(OWN_ROUTE, requestData.ownRoute)
        // The language is fixed here rather than taken from requestData.
        request.addProperty(LANG, "ru")
        request.addProperty(HASH, CryptUtility.buildHash(request, METHOD_GET_POINT))
        return request
    }

    override fun action(): String = actionGetPoint

    override fun method(): String = METHOD_GET_POINT
}
