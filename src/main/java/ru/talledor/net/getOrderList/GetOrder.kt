/*
 * Builds the SOAP request that fetches a single order by its id and key for a session. action()
 * and method() describe the call, and request() fills the fields in a fixed order, adding the hash
 * last from the object built so far. Its method name and action match the other order-list
 * requests in this package; only the fields it sends differ.
 */
package ru.talledor.net.getOrderList

import java.io.IOException
import java.security.NoSuchAlgorithmException
import org.ksoap2.serialization.SoapObject
import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.CryptUtility

@AnalyticsManager.ExceptAnalytics(except = AnalyticsManager.RequestAndResponse.BOTH)
class GetOrder(
    private val sessionToken: String,
    private val orderId: String,
    private val orderKey: String
) : SoapRequestInterface {

    companion object {
        const val SESSION_TOKEN = "session_token"
        const val ORDER_ID = "order_id"
        const val ORDER_KEY = "order_key"
        const val CHECK_BOOKING = "check_booking"
        const val SYNC_ORDER = "sync_order"
        const val HASH = "hash"
        const val METHOD_GET_ORDER_LIST = "GetOrderListInput"
    }

    override fun action() = actionGetOrder

    override fun method() = METHOD_GET_ORDER_LIST

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun request(): SoapObject {
        val soapObject = SoapObject("http://www.tais.ru/", METHOD_GET_ORDER_LIST).apply {
            addProperty(SESSION_TOKEN, sessionToken)
            // The id is parsed only when request() runs, so a non-numeric orderId such as "A12"
            // throws NumberFormatException there, not in the constructor.
            addProperty(ORDER_ID, orderId.toInt())
            addProperty(ORDER_KEY, orderKey)
            addProperty(CHECK_BOOKING, "Y")
            addProperty(SYNC_ORDER, "Y")
            addProperty(HASH, CryptUtility.buildHash(this, METHOD_GET_ORDER_LIST))
        }
        return soapObject
    }

    private val actionGetOrder = "action:urn:#GetOrderList"
}
