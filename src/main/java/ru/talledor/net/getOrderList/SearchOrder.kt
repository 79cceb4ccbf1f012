/*
 * Builds the order-list SOAP request that looks up a booking by its number and the passenger's
 * surname. The number goes in the rloc field, the surname in user_last_name, and the hash is added
 * after them. The companion's getParams() collects field names used across the order-list
 * requests, including names that this class never sends.
 */
package ru.talledor.net.getOrderList

import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.Collections
import org.ksoap2.serialization.SoapObject
import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.CryptUtility

@AnalyticsManager.ExceptAnalytics(except = AnalyticsManager.RequestAndResponse.BOTH)
class SearchOrder(
    private val sessionToken: String,
    private val bookNumber: String,
    private val surname: String
) : SoapRequestInterface {

    companion object {
        const val SESSION_TOKEN = "session_token"
        const val ORDER_ID = "order_id"
        const val CHECK_BOOKING = "check_booking"
        const val SYNC_ORDER = "sync_order"
        const val RLOC = "rloc"
        const val USER_LAST_NAME = "user_last_name"
        const val HASH = "hash"
        private const val USER_ID = "user_id"
        const val METHOD_SEARCH_ORDER = "GetOrderListInput"

        /**
         * Returns ten names, taken from this class, GetOrder and GetUserOrders. The wrapper makes
         * any attempt to change the list through Java throw UnsupportedOperationException.
         */
        fun getParams(): List<String> =
            Collections.unmodifiableList(listOf(SESSION_TOKEN, ORDER_ID, GetOrder.ORDER_KEY, GetUserOrders.TIMESTAMP_FROM, GetUserOrders.TIMESTAMP_TO, USER_ID, RLOC, USER_LAST_NAME, SYNC_ORDER, CHECK_BOOKING))
    }

    override fun action() = actionSearchOrder

    override fun method() = METHOD_SEARCH_ORDER

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun request(): SoapObject {
        val soapObject = SoapObject("http://www.tais.ru/", METHOD_SEARCH_ORDER).apply {
            addProperty(SESSION_TOKEN, sessionToken)
            // The booking number is sent unchanged, without trimming or any format check.
            addProperty(RLOC, bookNumber)
            addProperty(USER_LAST_NAME, surname)
            addProperty(SYNC_ORDER, "Y")
            addProperty(HASH, CryptUtility.buildHash(this, METHOD_SEARCH_ORDER))
        }
        return soapObject
    }

    private val actionSearchOrder = "action:urn:#GetOrderList"
}
