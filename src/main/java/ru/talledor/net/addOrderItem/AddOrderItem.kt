/*
 * Builds a SOAP request that adds one loyalty item to an order, carrying the loyalty card data and
 * a hash computed over the request. Callers take the SOAP action from action(), the method name
 * from method() and the body from request(). Each request() call builds a new SoapObject from the
 * constructor values, so repeated calls give equal bodies. getParams returns the property names in
 * the same order that request() adds them, without the hash.
 */
package ru.talledor.net.addOrderItem

import org.ksoap2.serialization.SoapObject
import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.CryptUtility
import java.util.Collections

class AddOrderItem(
    private val sessionToken: String,
    private val orderId: String,
    private val price: String,
    private val ffAk: String,
    private val ffCardnumber: String
) : SoapRequestInterface {

    override fun action(): String {
        return actionAddOrderItem
    }

    /**
     * This property is declared after action(), but Kotlin runs its initializer during
     * construction, so it is set before action() can be called.
     */
    private val actionAddOrderItem = "action:urn:#AddOrderItem"

    override fun method(): String {
        return METHOD_ADD_ORDER_ITEM
    }

    override fun request(): SoapObject {
        // The namespace and METHOD_ADD_ORDER_ITEM name the SOAP element; the same method name is
        // also passed to the hash builder below.
        val request = SoapObject("http://www.tais.ru/", METHOD_ADD_ORDER_ITEM)
        request.addProperty(SESSION_TOKEN, sessionToken)
        request.addProperty(ORDER_ID, orderId)
        // Code and name are both fixed to LOYALTY, so this class can only add a loyalty item.
        request.addProperty(CODE, "LOYALTY")
        request.addProperty(NAME, "LOYALTY")
        request.addProperty(PRICE, price)
        // The count is always one and is sent as an Int, while every other value is a string.
        request.addProperty(COUNT, 1)
        // Loyalty card data is sent as a JSON string
        request.addProperty(ADDITIONAL_DATA, "{\"ff_ak\":\"" + ffAk + "\", \"ff_cardnumber\":\"" + ffCardnumber + "\"}")
        // The hash takes the request as it stands, so it is added only after every other property
        // is on it.
        request.addProperty(HASH, CryptUtility.buildHash(request, METHOD_ADD_ORDER_ITEM))
        return request
    }

    companion object {
        const val METHOD_ADD_ORDER_ITEM = "AddOrderItemInput"
        const val SESSION_TOKEN = "session_token"
        const val ORDER_ID = "order_id"
        const val CODE = "code"
        const val NAME = "name"
        const val PRICE = "price"
        const val COUNT = "count"
        const val ADDITIONAL_DATA = "additional_data"
        const val HASH = "hash"
        fun getParams(): List<String> {
            // The list is unmodifiable and holds seven names, matching the addProperty order above
            // with HASH left out.
            return Collections.unmodifiableList(listOf(SESSION_TOKEN, ORDER_ID, CODE, NAME, PRICE, COUNT, ADDITIONAL_DATA))
        }
    }

}
