package ru.talledor.net.cancel

import java.util.Collections

import org.ksoap2.serialization.SoapObject

import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.CryptUtility

class Cancel(
        private val sessionToken: String,
        private val orderId:String
)
    : SoapRequestInterface {

    // The alias of Cancel method
    private val actionCancel = "action:urn:#Cancel"

    /**
     *
     * Define action for request to soap controller
     * @return (@link String) action
     *
     */
    override fun action(): String {
        return actionCancel
    }

    /**
     *
     * Define method for request to soap controller
     * @return (@link String) method
     *
     */
    override fun method(): String {
        return METHOD_CANCEL_INPUT
    }

    /**
     *
     * Define request to soap controller for the methods
     * @return (@link SoapObject) request to soap controller
     *
     */
    override fun request(): SoapObject {

        return SoapObject("http://www.tais.ru/", METHOD_CANCEL_INPUT).apply {

            // Generate params for Cancel method

            addProperty(SESSION_TOKEN, sessionToken)
            // The order id is sent here as the raw string, whereas AddOrderService converts it to
            // Int.
            addProperty(ORDER_ID, orderId)

            // Keep this last: the hash is computed from the object as built so far, so fields
            // added after it are left out.
            addProperty(HASH, CryptUtility.buildHash(this, METHOD_CANCEL_INPUT))

        }
    }

    companion object {

        // The name of method for Cancel controller
        const val METHOD_CANCEL_INPUT = "CancelInput"

        // Params with the names of the fields of the method
        const val SESSION_TOKEN = "session_token"
        const val ORDER_ID = "order_id"
        const val HASH = "hash"

        /**
         * Hash is not listed. These are the caller-supplied fields only.
         */
        fun getParams(): List<String> = Collections.unmodifiableList(
                listOf(
                        // Name of SessionToken
                        SESSION_TOKEN,
                        // Id of the order to cancel
                        ORDER_ID
                )
        )
    }
}
