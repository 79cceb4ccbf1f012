/*
 * Builds the signed SOAP input that asks for the ticket of an order, identified by order id and
 * order key, with notify always set to Y. The constructor has no defaults, so all three values
 * must be passed. request() adds the CryptUtility hash after the other four properties.
 */
package ru.talledor.net.ticket

import org.ksoap2.serialization.SoapObject
import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.CryptUtility
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.Collections

class Ticket(
        val sessionToken: String,
        private val orderId: String,
        private val orderKey: String
) : SoapRequestInterface {

    private val actionTicket = "action:urn:#Ticket"

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun request(): SoapObject {
        val request = SoapObject("http://www.tais.ru/", METHOD_TICKET_INPUT)
        request.addProperty(SESSION_TOKEN, sessionToken)
        request.addProperty(ORDER_ID, orderId)
        request.addProperty(ORDER_KEY, orderKey)
        request.addProperty(NOTIFY, "Y")
        // Because the hash goes after the other four properties, buildHash gets all of them
        // already on the request.
        request.addProperty(HASH, CryptUtility.buildHash(request, METHOD_TICKET_INPUT))

        return request
    }

    override fun action(): String {
        return actionTicket
    }

    override fun method(): String {
        return METHOD_TICKET_INPUT
    }

    companion object {
        const val SESSION_TOKEN = "session_token"
        const val METHOD_TICKET_INPUT = "TicketInput"
        const val ORDER_ID = "order_id"
        const val ORDER_KEY = "order_key"
        const val NOTIFY = "notify"
        const val HASH = "hash"

        /**
         * These names are listed in the same order request() adds them. HASH is not included.
         */
        fun getParams(): List<String> {
            return Collections.unmodifiableList(listOf(
                    SESSION_TOKEN,
                    ORDER_ID,
                    ORDER_KEY,
                    NOTIFY
            ))
        }
    }
}
