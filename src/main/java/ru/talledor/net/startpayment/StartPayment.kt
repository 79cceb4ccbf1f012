/*
 * Builds the signed SOAP input that starts payment of an order, with a back URL and GET as the
 * redirect method. request() adds the session token, order id and back URL, then
 * donot_init_payment as N and redirect_method. It adds the CryptUtility hash last. action() and
 * method() return the matching SOAP action and input name.
 */
package ru.talledor.net.startpayment

import org.ksoap2.serialization.SoapObject
import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.CryptUtility
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.Collections

class StartPayment(
        val sessionToken: String = "",
        private val orderId: String = "",
        private val backUrl: String = ""
) : SoapRequestInterface {

    private val actionStartPayment = "action:urn:#StartPayment"

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun request(): SoapObject {
        val request = SoapObject("http://www.tais.ru/", METHOD_START_PAYMENT_INPUT)
        request.addProperty(SESSION_TOKEN, sessionToken)
        request.addProperty(ORDER_ID, orderId)
        request.addProperty(BACK_URL, backUrl)
        // N here is the opposite of the Y that SetOrderPayMethod sends under the same key.
        request.addProperty(DO_NOT_INIT_PAYMENT, "N")
        request.addProperty(REDIRECT_METHOD, redirectMethod)
        // The hash comes after every other property, so buildHash gets the full set. Anything
        // added later is not part of what it was given.
        request.addProperty(HASH, CryptUtility.buildHash(request, METHOD_START_PAYMENT_INPUT))

        return request
    }

    override fun action(): String {
        return actionStartPayment
    }

    override fun method(): String {
        return METHOD_START_PAYMENT_INPUT
    }

    companion object {
        const val SESSION_TOKEN = "session_token"
        const val METHOD_START_PAYMENT_INPUT = "StartPaymentInput"
        const val ORDER_ID = "order_id"
        const val BACK_URL = "back_url"
        const val HASH = "hash"
        const val DO_NOT_INIT_PAYMENT = "donot_init_payment"
        const val REDIRECT_METHOD = "redirect_method"
        const val REDIRECT_URL = "redirect_url"
        const val REDIRECT_POST_DATA = "redirect_post_data"
        /**
         * Despite the lower-case name, this is a compile-time constant, and every request sends it
         * as redirect_method.
         */
        const val redirectMethod = "GET"

        /**
         * These names are listed in the same order request() adds them, ending before HASH.
         */
        fun getParams(): List<String> {
            return Collections.unmodifiableList(listOf(
                    SESSION_TOKEN,
                    ORDER_ID,
                    BACK_URL,
                    DO_NOT_INIT_PAYMENT,
                    REDIRECT_METHOD
            ))
        }
    }
}
