/*
 * Builds the order-list SOAP request for one user's orders, optionally limited to a time range. It
 * uses the same method name and action as GetOrder and SearchOrder, but sends a user id instead of
 * an order id. request() adds the token, then the optional range, then the user id and sync flag.
 * The hash goes in last so it is computed after every other field is present.
 */
package ru.talledor.net.getOrderList

import java.io.IOException
import java.security.NoSuchAlgorithmException
import org.ksoap2.serialization.SoapObject
import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.CryptUtility

@AnalyticsManager.ExceptAnalytics(except = AnalyticsManager.RequestAndResponse.BOTH)
class GetUserOrders(
    private val sessionToken: String,
    private val userId: String,
    private val timestampFrom: String? = null,
    private val timestampTo: String? = null
) : SoapRequestInterface {

    companion object {
        const val SESSION_TOKEN = "session_token"
        const val TIMESTAMP_FROM = "timestamp_from"
        const val TIMESTAMP_TO = "timestamp_to"
        const val USER_ID = "user_id"
        const val SYNC_ORDER = "sync_order"
        const val HASH = "hash"
        const val METHOD_GET_ORDER_LIST = "GetOrderListInput"
    }

    override fun action() = actionGetUserOrders

    override fun method() = METHOD_GET_ORDER_LIST

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun request(): SoapObject {
        val soapObject = SoapObject("http://www.tais.ru/", METHOD_GET_ORDER_LIST).apply {
            addProperty(SESSION_TOKEN, sessionToken)
            // The time range is sent only when both bounds are set
            timestampFrom?.let {
                // With timestampFrom set and timestampTo null, neither bound is added, and the
                // request carries only the token, user id, sync flag and hash.
                timestampTo?.let {
                    addProperty(TIMESTAMP_FROM, timestampFrom)
                    addProperty(TIMESTAMP_TO, timestampTo)
                }
            }
            addProperty(USER_ID, userId)
            addProperty(SYNC_ORDER, "Y")
            addProperty(HASH, CryptUtility.buildHash(this, METHOD_GET_ORDER_LIST))
        }

        return soapObject
    }

    private val actionGetUserOrders = "action:urn:#GetOrderList"
}
