/*
 * Builds the SOAP request that lists the services attached to an order. It identifies the order in
 * one of two ways: by order id, or by booking code plus surname when no id is given. The hash is
 * appended after the chosen fields. getParams() returns the four identifying field names this
 * request can send.
 */
package ru.talledor.net.getOrderServices

import java.util.Collections
import org.ksoap2.serialization.SoapObject
import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.CryptUtility

@AnalyticsManager.ExceptAnalytics(except = AnalyticsManager.RequestAndResponse.REQUEST)
class GetOrderServices(
        private val token: String,
        private val rloc: String,
        private val userSurname: String,
        private val orderId: String? = null) : SoapRequestInterface {

    companion object {
        const val SESSION_TOKEN = "session_token"
        const val ORDER_ID = "order_id"
        const val RLOC = "rloc"
        const val USER_LAST_NAME = "user_last_name"
        const val HASH = "hash"
        const val METHOD_GET_ORDER_SERVICES = "GetOrderServicesInput"

        fun getParams(): List<String> =
                Collections.unmodifiableList(listOf(SESSION_TOKEN, ORDER_ID, RLOC, USER_LAST_NAME))
    }

    override fun action() = actionGetOrderServices

    override fun method() = METHOD_GET_ORDER_SERVICES

    override fun request(): SoapObject {
        val soapObject = SoapObject("http://www.tais.ru/", METHOD_GET_ORDER_SERVICES).apply {
            addProperty(SESSION_TOKEN, token)
            // Only one way of identifying the order is ever sent. With orderId = "42", the request
            // carries session_token, order_id and hash, and rloc and userSurname are ignored even
            // when they are non-empty.
            if (orderId == null) {
                addProperty(RLOC, rloc)
                addProperty(USER_LAST_NAME, userSurname)
            } else {
                addProperty(ORDER_ID, orderId)
            }
            // Added last, so the hash is built from the fields above.
            addProperty(HASH, CryptUtility.buildHash(this, METHOD_GET_ORDER_SERVICES))
        }
        return soapObject
    }

    private val actionGetOrderServices = "action:urn:#GetOrderServices"
}
