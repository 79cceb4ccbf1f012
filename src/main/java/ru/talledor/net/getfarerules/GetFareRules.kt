/*
 * Builds the SOAP request for a fare's rules from a session token and a fare rules key, both
 * defaulting to empty strings. request() adds the two inputs and then a hash computed over the
 * object built so far. action() and method() supply the SOAP action and the operation name that go
 * with that object.
 */
package ru.talledor.net.getfarerules

import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.Collections

import org.ksoap2.serialization.SoapObject

import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.CryptUtility

class GetFareRules(
    private val sessionToken: String = "",
    private val fareRulesKey: String = ""
): SoapRequestInterface {
    private val actionGetFareRules = "action:urn:#GetFareRules"

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun request(): SoapObject = SoapObject("http://www.tais.ru/", METHOD_GET_FARE_RULES_INPUT).apply {
        addProperty(SESSION_TOKEN, sessionToken)
        addProperty(FARE_RULES_KEY, fareRulesKey)
        // Added last so buildHash receives the object already holding both inputs; each request()
        // call makes a new object and recomputes the hash.
        addProperty(HASH, CryptUtility.buildHash(this, METHOD_GET_FARE_RULES_INPUT))
    }

    override fun action(): String = actionGetFareRules

    override fun method(): String = METHOD_GET_FARE_RULES_INPUT

    /**
     * Параметры конкретного запроса - список ключей
     */
    companion object {
        /**
         * Lists the request keys in the order request() adds them, without the hash; the returned
         * list cannot be modified.
         */
        fun getParams(): List<String> = Collections.unmodifiableList(listOf(SESSION_TOKEN, FARE_RULES_KEY))

        const val SESSION_TOKEN = "session_token"
        const val FARE_RULES_KEY = "fare_rules_key"

        const val HASH = "hash"
        const val METHOD_GET_FARE_RULES_INPUT = "GetFareRulesInput"
    }
}
