/*
 * Builds the SOAP request for the GetSeatMapInput method, which carries only the session token
 * plus a hash that CryptUtility computes over the request. action() and method() supply the SOAP
 * action and method name to the sender.
 */
package ru.talledor.net.getseatmap

import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.Collections
import org.ksoap2.serialization.SoapObject
import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.CryptUtility

class GetSeatMap(private val sessionToken:String) : SoapRequestInterface {

    companion object {
        const val METHOD_GET_SEAT_MAP = "GetSeatMapInput"
        const val SESSION_TOKEN = "session_token"
        const val HASH = "hash"

        // Request parameters that take part in the hash
        val params: List<String>
            get() = Collections.unmodifiableList(
                    listOf(SESSION_TOKEN)
            )
    }

    private val actionGetSeatMap = "action:urn:#GetSeatMap"

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun request(): SoapObject {
        val request = SoapObject("http://www.tais.ru/", METHOD_GET_SEAT_MAP)
        request.addProperty(SESSION_TOKEN, sessionToken)
        // The hash is computed from the request as it stands at this point, so it must be added
        // after the token.
        request.addProperty(HASH, CryptUtility.buildHash(request, METHOD_GET_SEAT_MAP))
        return request
    }

    override fun action(): String = actionGetSeatMap

    override fun method(): String = METHOD_GET_SEAT_MAP
}
