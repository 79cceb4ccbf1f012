/*
 * Builds the SOAP request for the payment methods of one order, given a session token and an order
 * id, and names the keys found in the answer. request() adds the session token and order id, then
 * a hash from CryptUtility over the object that holds them. action() and method() give the SOAP
 * action and the operation name. The top-level constants hold pay-method code strings.
 */
package ru.talledor.net.getorderpaymethods

import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.Collections

import org.ksoap2.serialization.SoapObject

import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.CryptUtility

/**
 * Deprecated pay-method code; the compiler warns at each use.
 */
@Deprecated("Устаревший способ оплаты", ReplaceWith("ONLINE_SYNC.MAPISACARD"))
const val ONLINE_SYNC_MAP = "ONLINE_SYNC.MAP"

const val ONLINE_SYNC_MAPISACARD = "ONLINE_SYNC.MAPISACARD"
const val ONLINE_SYNC_MAP_SBP = "ONLINE_SYNC.MAP_SBP"
const val ONLINE_SYNC_MAP_SBERPAY = "ONLINE_SYNC.MAP_SBERPAY"
class GetOrderPayMethods(
    private val sessionToken: String,
    private val orderId: String
): SoapRequestInterface {
    private val actionGetOrderPayMethods = "action:urn:#GetOrderPayMethods"

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun request(): SoapObject = SoapObject("http://www.tais.ru/", METHOD_GETORDER_PAYMETHODS_INPUT).apply {
        addProperty(SESSION_TOKEN, sessionToken)
        addProperty(ORDER_ID, orderId)
        // Inputs go first and the hash goes last, so the hash is built over both inputs.
        addProperty(HASH, CryptUtility.buildHash(this, METHOD_GETORDER_PAYMETHODS_INPUT))
    }

    override fun action(): String = actionGetOrderPayMethods

    override fun method(): String = METHOD_GETORDER_PAYMETHODS_INPUT

    companion object {
        /**
         * Holds only the request keys, in insertion order; the response keys and hash are
         * excluded.
         */
        fun getParams(): List<String> = Collections.unmodifiableList(listOf(SESSION_TOKEN, ORDER_ID))

        // Конкретные параметры запроса и их идентификаторы
        const val SESSION_TOKEN = "session_token"
        const val ORDER_ID = "order_id"

        // Конкретные параметры ответа и их идентификаторы
        const val PAY_METHODS = "pay_methods"
        /**
         * These response keys match the fields of PayMethod: pay_method_id, code, name, group_name
         * and order_price.
         */
        const val ORDER_PRICE = "order_price"
        const val NAME = "name"
        const val GROUP_NAME = "group_name"
        const val CODE = "code"
        const val PAY_METHOD_ID = "pay_method_id"

        const val HASH = "hash"
        const val METHOD_GETORDER_PAYMETHODS_INPUT = "GetOrderPayMethodsInput"
    }
}
