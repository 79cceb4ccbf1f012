/*
 * Builds the SOAP request for the SelectOfferInput method. request() creates a SoapObject under a
 * fixed namespace, and setProperty fills it from SelectOfferData with the session token, both
 * offer ids and the services flag, then appends a hash from CryptUtility. action() and method()
 * supply the action string and method name for that body.
 */
package ru.talledor.net.selectoffer

import java.util.Collections

import org.ksoap2.serialization.SoapObject

import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.CryptUtility

class SelectOffer(val data: SelectOfferData) : SoapRequestInterface {

    override fun request(): SoapObject {
        return SoapObject("http://www.soap-service.example/", METHOD_GET_SELECT_OFFER)
                .also { soapObject -> setProperty(data, soapObject) }
    }

    private fun setProperty(data: SelectOfferData, soapObject: SoapObject) {
        soapObject.addProperty(SESSION_TOKEN, data.sessionToken)
        soapObject.addProperty(OUTBOUND_OFFER_ID, data.outboundOfferId)
        soapObject.addProperty(RETURN_OFFER_ID, data.returnOfferId)
        soapObject.addProperty(SHOW_SERVICES, data.showServices)

        // The hash is computed over the properties added above
        val hash = CryptUtility.buildHash(soapObject, METHOD_GET_SELECT_OFFER)

        // The hash is added last, so it is not yet on the object when buildHash reads it; params
        // likewise lists only the four data fields, not the hash.
        soapObject.addProperty(HASH, hash)
    }

    override fun action() = actionSelectOffer

    override fun method() = METHOD_GET_SELECT_OFFER

    private val actionSelectOffer = "action:urn:#SelectOffer"


    companion object {
        const val METHOD_GET_SELECT_OFFER = "SelectOfferInput"
        const val SESSION_TOKEN = "session_token"
        const val OUTBOUND_OFFER_ID = "outbound_offer_id"
        const val RETURN_OFFER_ID = "return_offer_id"
        const val SHOW_SERVICES = "show_services"

        const val HASH = "hash"

        /**
         * Each access builds a new unmodifiable list in the same order the properties are added.
         */
        val params: List<String>
            get() = Collections.unmodifiableList(
                    listOf(
                            SESSION_TOKEN,
                            OUTBOUND_OFFER_ID,
                            RETURN_OFFER_ID,
                            SHOW_SERVICES)
            )
    }
}
