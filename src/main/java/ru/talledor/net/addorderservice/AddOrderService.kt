package ru.talledor.net.addorderservice

import java.util.Collections

import org.ksoap2.serialization.SoapObject

import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.net.createorder.OrderService
import ru.talledor.utils.CryptUtility

class AddOrderService(
        val token: String,
        val orderId: String,
        val services: List<OrderService>
) : SoapRequestInterface {

    private val actionAddOrderService = "action:urn:#AddOrderService"

    override fun action() = actionAddOrderService

    override fun method() = METHOD_ADD_ORDER_SERVICE

    override fun request(): SoapObject {
        val soapObject = SoapObject("http://www.tais.ru/", METHOD_ADD_ORDER_SERVICE).apply {
            addProperty(SESSION_TOKEN, token)
            // The order id is sent as an integer, so a non-numeric orderId makes toInt() throw
            // NumberFormatException before any request is returned.
            addProperty(ORDER_ID, orderId.toInt())
            addProperty(SERVICES, convertServicesToSoapObjects(services))
            // buildHash receives this object with every earlier property already in place, so hash
            // has to stay the last property added.
            addProperty(HASH, CryptUtility.buildHash(this, METHOD_ADD_ORDER_SERVICE))
        }
        return soapObject
    }

    private fun convertServicesToSoapObjects(services: List<OrderService>): SoapObject =
            SoapObject().also { servicesSoapObject ->
                services.forEach {
                    // Each entry becomes its own child under the same element name, so two
                    // identical services produce two identical service elements; an empty list
                    // gives an empty services element.
                    servicesSoapObject.addProperty(SERVICE, convertServiceToSoapObject(it))
                }
            }

    private fun convertServiceToSoapObject(service: OrderService) =
            SoapObject().also {
                it.addProperty(ID, service.id)
                // Count is fixed at 1 for every service, whatever the entry holds.
                it.addProperty(COUNT, 1)
                it.addProperty(FREETEXT, service.freetext)
                it.addProperty(PASSENGER_ID, service.passengerId)
                it.addProperty(SEGMENT_ID, service.segmentId)
            }

    companion object {

        const val METHOD_ADD_ORDER_SERVICE = "AddOrderServiceInput"

        const val SESSION_TOKEN = "session_token"
        const val ORDER_ID = "order_id"
        const val SERVICES = "services"
        const val ID = "id"
        const val COUNT = "count"
        const val FREETEXT = "freetext"
        const val PASSENGER_ID = "passenger_id"
        const val SEGMENT_ID = "segment_id"
        const val HASH = "hash"

        /**
         * Lists only the three top-level field names; hash and the nested service fields are left
         * out.
         */
        fun getParams(): List<String> =
                Collections.unmodifiableList(listOf(
                        SESSION_TOKEN,
                        ORDER_ID,
                        SERVICES
                ))

        const val SERVICE = "service"
    }
}
