/*
 * Builds the SOAP request that checks a loyalty card from a session token, a last name, a first
 * name and a card number. request() puts the four values on a SoapObject and then appends a hash
 * of them from CryptUtility.buildHash. action() and method() give the SOAP action and method name
 * to callers that use SoapRequestInterface.
 */
package ru.talledor.net.loyalty

import java.util.Collections

import org.ksoap2.serialization.SoapObject

import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.CryptUtility

@AnalyticsManager.ExceptAnalytics(except = AnalyticsManager.RequestAndResponse.REQUEST)
class LoyaltyCheckCard(private val sessionToken: String,
                       private val lastName: String,
                       private val firstName: String,
                       private val cardnumber: String) : SoapRequestInterface {

    companion object {
        const val METHOD_LOYALTY_CHECK_CARD = "LoyaltyCheckCardInput"
        const val SESSION_TOKEN = "session_token"
        const val LAST_NAME = "last_name"
        const val FIRST_NAME = "first_name"
        const val CARD_NUMBER = "cardnumber"
        const val HASH = "hash"

        /**
         * This is a getter, so every read builds a new read-only list. It names the four inputs
         * but not HASH.
         */
        val params: List<String>
            get() = Collections.unmodifiableList(listOf(
                    SESSION_TOKEN,
                    LAST_NAME,
                    FIRST_NAME,
                    CARD_NUMBER))
    }

    private val actionLoyaltyCheckCard = "action:urn:#LoyaltyCheckCard"

    override fun request(): SoapObject {
        val request = SoapObject("http://www.tais.ru/", METHOD_LOYALTY_CHECK_CARD)
        request.addProperty(SESSION_TOKEN, sessionToken)
        request.addProperty(LAST_NAME, lastName)
        request.addProperty(FIRST_NAME, firstName)
        request.addProperty(CARD_NUMBER, cardnumber)
        // The hash is computed over the properties added above
        request.addProperty(HASH, CryptUtility.buildHash(request, METHOD_LOYALTY_CHECK_CARD))

        return request
    }

    override fun action(): String {
        return actionLoyaltyCheckCard
    }

    override fun method(): String {
        return METHOD_LOYALTY_CHECK_CARD
    }
}
