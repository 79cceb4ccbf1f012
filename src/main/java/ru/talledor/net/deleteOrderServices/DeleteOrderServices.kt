package ru.talledor.net.deleteOrderServices

import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.Collections
import org.ksoap2.serialization.SoapObject
import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.CryptUtility

class DeleteOrderServices(private val sessionToken: String,
                          private val orderId: String) : SoapRequestInterface {
    companion object {

        const val METHOD_DELETE_ORDER_SERVICES = "DeleteOrderServicesInput"

        const val HASH = "hash"
        const val SESSION_TOKEN = "session_token"
        const val ORDER_ID = "order_id"

        /**
         * Lists the fields in the order request() adds them, without hash. The getter builds a new
         * unmodifiable list on every access.
         */
        val params: List<String>
        get() {
            return Collections.unmodifiableList(listOf(SESSION_TOKEN, ORDER_ID))
        }
    }

    private val actionDeleteOrderServices = "action:urn:#DeleteOrderServices"

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun request(): SoapObject {
        val deleteOrderServices = SoapObject("http://www.tais.ru/", METHOD_DELETE_ORDER_SERVICES)
        deleteOrderServices.addProperty(SESSION_TOKEN, sessionToken)
        deleteOrderServices.addProperty(ORDER_ID, orderId)
        // hash is added last, so the object passed to buildHash holds only session_token and
        // order_id at that moment.
        deleteOrderServices.addProperty(HASH, CryptUtility.buildHash(deleteOrderServices, METHOD_DELETE_ORDER_SERVICES))
        return deleteOrderServices
    }


    override fun action(): String {
        return actionDeleteOrderServices
    }

    override fun method(): String {
        return METHOD_DELETE_ORDER_SERVICES
    }

}
