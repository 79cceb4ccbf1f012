/*
 * Builds the BookInput SOAP request from a session token and a subscribe value, adds a fixed
 * payment flag, and ends with a hash over the fields added before it. The class carries the
 * ExceptAnalytics annotation with the RESPONSE setting.
 */
package ru.talledor.net.book

import java.util.Collections

import org.ksoap2.serialization.SoapObject

import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.CryptUtility

@AnalyticsManager.ExceptAnalytics(except = AnalyticsManager.RequestAndResponse.RESPONSE)
class Book(
        val sessionToken: String,
        private val isRegistrationAgreed: String
) : SoapRequestInterface {

    private val actionBook = "action:urn:#Book"

    override fun action() = actionBook

    override fun method() = METHOD_BOOK_INPUT

    override fun request(): SoapObject {
        return SoapObject("http://www.tais.ru/", METHOD_BOOK_INPUT).apply {
            addProperty(SESSION_TOKEN, sessionToken)
            // Always sent as Y; the constructor offers no way to change it.
            addProperty(DONOT_INIT_PAYMENT, "Y")
            // isRegistrationAgreed is passed through as the string it is, with no conversion here.
            addProperty(SUBSCRIBE, isRegistrationAgreed)
            // Hash comes last so buildHash receives the object with the three fields already
            // added.
            addProperty(HASH, CryptUtility.buildHash(this, METHOD_BOOK_INPUT))
        }
    }

    companion object {

        const val METHOD_BOOK_INPUT = "BookInput"

        const val SESSION_TOKEN = "session_token"
        const val FULL_PRICE = "full_price"
        const val DONOT_INIT_PAYMENT = "donot_init_payment"
        const val SUBSCRIBE = "subscribe"
        const val HASH = "hash"

        /**
         * Only the session token is listed, although the request also sends the payment flag and
         * subscribe fields.
         */
        fun getParams(): List<String> =
                Collections.unmodifiableList(listOf(
                        SESSION_TOKEN
                ))
    }
}
