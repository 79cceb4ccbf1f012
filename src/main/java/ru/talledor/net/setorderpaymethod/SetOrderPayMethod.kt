/*
 * Builds the signed SOAP input that sets the payment method of an order, always with
 * donot_init_payment set to Y. request() adds the session token, order id and payment method id to
 * a SoapObject in the tais.ru namespace, then adds a hash from CryptUtility as the last property.
 * action() and method() return the SOAP action and input name that go with this request.
 */
package ru.talledor.net.setorderpaymethod

import org.ksoap2.serialization.SoapObject
import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.CryptUtility
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.Collections

class SetOrderPayMethod(
        val sessionToken: String = "",
        private val orderId: String = "",
        private val payMethodId: String = ""
) : SoapRequestInterface {

    private val actionSetOrderPayMethod = "action:urn:#SetOrderPayMethod"

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun request(): SoapObject {
        val request = SoapObject("http://www.tais.ru/", METHOD_SET_ORDER_PAY_METHOD_INPUT)
        request.addProperty(SESSION_TOKEN, sessionToken)
        request.addProperty(ORDER_ID, orderId)
        request.addProperty(PAY_METHOD_ID, payMethodId)
        // Every instance sends Y here, while StartPayment sends N under the same key.
        request.addProperty(SetOrderPayMethod.DONOT_INIT_PAYMENT, "Y")
        // The hash is added last, so buildHash gets the request with every other property already
        // set. A property added after this line is not part of what buildHash was given.
        request.addProperty(SetOrderPayMethod.HASH, CryptUtility.buildHash(request, SetOrderPayMethod.METHOD_SET_ORDER_PAY_METHOD_INPUT))

        return request
    }

    override fun action(): String {
        return actionSetOrderPayMethod
    }

    override fun method(): String {
        return SetOrderPayMethod.METHOD_SET_ORDER_PAY_METHOD_INPUT
    }

    companion object {
        const val METHOD_SET_ORDER_PAY_METHOD_INPUT = "SetOrderPayMethodInput"
        const val SESSION_TOKEN = "session_token"
        const val ORDER_ID = "order_id"
        const val PAY_METHOD_ID = "pay_method_id"
        const val SUM = "sum"
        const val DONOT_INIT_PAYMENT = "donot_init_payment"
        const val HASH = "hash"

        /**
         * These are the names of the properties request() sets before the hash, in the same order.
         * HASH is not in the list.
         */
        fun getParams(): List<String> {
            return Collections.unmodifiableList(listOf(
                    SESSION_TOKEN,
                    ORDER_ID,
                    PAY_METHOD_ID,
                    DONOT_INIT_PAYMENT
            ))
        }
    }
}
