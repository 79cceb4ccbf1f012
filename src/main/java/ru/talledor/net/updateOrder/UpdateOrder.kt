/*
 * Builds the SOAP request for the order update call: request() puts the session token, order id
 * and contact mail into a SoapObject and ends with a hash built from that object, and action() and
 * method() return the fixed names that go with this request.
 */
package ru.talledor.net.updateOrder

import java.util.Collections
import org.ksoap2.serialization.SoapObject
import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.CryptUtility

class UpdateOrder(private val token: String,
                  private val orderId: Int,
                  private val email: String) : SoapRequestInterface{

    companion object {
        const val METHOD_UPDATE_ORDER = "UpdateOrderInput"
        const val SESSION_TOKEN = "session_token"
        const val HASH = "hash"
        const val ORDER_ID = "order_id"
        const val CTC_MAIL = "ctc_mail"


        /**
         * Names the request properties in the order request() adds them, leaving out hash; each
         * read builds a new unmodifiable list.
         */
        val params: List<String>
            get() = Collections.unmodifiableList(
                    listOf(SESSION_TOKEN, ORDER_ID, CTC_MAIL))

    }

    private val actionUpdateOrder = "action:urn:#UpdateOrder"


    override fun request():SoapObject{
        val request = SoapObject("http://www.booking-service.example/", METHOD_UPDATE_ORDER)
        request.addProperty(SESSION_TOKEN, token)
        request.addProperty(ORDER_ID, orderId)
        request.addProperty(CTC_MAIL, email)
        request.addProperty(HASH, CryptUtility.buildHash(request, METHOD_UPDATE_ORDER))
        return request
    }

    override fun action(): String {
        return actionUpdateOrder
    }

    override fun method(): String {
        return METHOD_UPDATE_ORDER
    }

}
