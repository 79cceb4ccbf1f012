/*
 * Builds the SOAP body for confirming a refund. request() packs the session token, the order id,
 * the passenger ids joined into one comma-separated string and the refund flag as Y or N, then
 * appends a hash built from that object. action() and method() return the fixed SOAP action and
 * element name that go with it. getParams lists the request's field names, except the hash, in the
 * order request() adds them.
 */
package ru.talledor.net.confirmRefund

import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.Collections

import org.ksoap2.serialization.SoapObject

import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.CryptUtility

class ConfirmRefund(
    val sessionToken: String,
    val orderId: String,
    private val passengerIds: List<String>,
    private val involuntaryRefund: Boolean) : SoapRequestInterface {

    private val actionConfirmRefund = "action:urn:#ConfirmRefund"

    companion object {
        const val METHOD_CONFIRM_REFUND = "ConfirmRefundInput"
        const val SESSION_TOKEN = "session_token"
        const val ORDER_ID = "order_id"
        const val PASSENGERS = "passengers"
        const val INVOLUNTARY_REFUND = "involuntary_refund"
        const val HASH = "hash"

        fun getParams(): List<String> {
            return Collections.unmodifiableList(
                listOf(SESSION_TOKEN, ORDER_ID, PASSENGERS, INVOLUNTARY_REFUND)
            )
        }
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun request(): SoapObject {
        val confirmRefund = SoapObject("http://www.booking.example/", METHOD_CONFIRM_REFUND)
        confirmRefund.addProperty(SESSION_TOKEN, sessionToken)
        confirmRefund.addProperty(ORDER_ID, orderId)
        confirmRefund.addProperty(PASSENGERS, separateByCommas(passengerIds))
        confirmRefund.addProperty(INVOLUNTARY_REFUND, if (involuntaryRefund) "Y" else "N")
        // buildHash receives the object holding every property added above, so this must stay the
        // last addProperty call; anything added after it is missing from the object the hash was
        // built from.
        confirmRefund.addProperty(HASH, CryptUtility.buildHash(confirmRefund, METHOD_CONFIRM_REFUND))
        return confirmRefund
    }

    /**
     * Appends each id followed by a comma, then cuts off the last character: ["7", "9"] gives
     * "7,9," and then "7,9". Needs at least one id, because an empty list leaves an empty string
     * and substring(0, -1) throws.
     */
    private fun separateByCommas(passengerIds: List<String>): String {
        var result = ""
        passengerIds.forEach { result += "$it," }
        // Drop the trailing comma
        result = result.substring(0, result.length - 1)
        return result
    }

    override fun action(): String {
        return actionConfirmRefund
    }

    override fun method(): String {
        return METHOD_CONFIRM_REFUND
    }
}
