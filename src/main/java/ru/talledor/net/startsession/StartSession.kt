/*
 * Builds the signed SOAP input that opens an API session, choosing the login and password by
 * server and purpose. On the production server, check-in sessions use the check-in login and all
 * other sessions use the booking login, both with the same password. Off production, a test login
 * and password are used. The additional_data value picks the site search mode, or the loyalty
 * engine when isLoyaltyCheck is true. The CryptUtility hash is added after all of these.
 */
package ru.talledor.net.startsession

import org.ksoap2.serialization.SoapObject
import ru.talledor.AzimuthApp
import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.CryptUtility
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.Collections

@AnalyticsManager.ExceptAnalytics(except = AnalyticsManager.RequestAndResponse.REQUEST)
class StartSession(
        private val isCheckIn: Boolean,
        private val isLoyaltyCheck: Boolean = false
) : SoapRequestInterface {

    private val actionStartSession = "action:urn:#StartSession"

    private val authUsernameTest = "api_test"
    private val authPasswordTest = "<TEST_PASSWORD>"

    private val authUsernameBook = "api_prod"
    private val authPassword = "<PASSWORD>"

    private val authUsernameReg = "api_prod_checkin"

    // Позволяет выключить подпись запроса
    private val disableHash = "N"

    private val additionalData = "{\"search\":{\"mode\":\"site\"}}"

    private val additionalDataForLoyalty = "{\"loyalty\":{\"engine\":\"loyalty\"}}"

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun request(): SoapObject {
        val request = SoapObject("http://www.tais.ru/", METHOD_START_SESSION)

        // isProductionServer is read on each request() call, not at construction, so the
        // credentials follow the server setting at the time the request is built.
        if (AzimuthApp.isProductionServer) {
            // For example, isCheckIn true gives api_prod_checkin and false gives api_prod.
            // isLoyaltyCheck has no effect on the login.
            val username = if (isCheckIn) authUsernameReg else authUsernameBook
            request.addProperty(PARAM_LOGIN, username)
            request.addProperty(PARAM_PASSWORD, authPassword)
        } else {
            request.addProperty(PARAM_LOGIN, authUsernameTest)
            request.addProperty(PARAM_PASSWORD, authPasswordTest)
        }

        request.addProperty(PARAM_DISABLE_HASH, disableHash)
        // This is a raw JSON string, not a nested SoapObject. Only one of the two blocks is ever
        // sent: loyalty when isLoyaltyCheck is true, site search otherwise.
        request.addProperty(PARAM_ADDITIONAL_DATA,
                if (isLoyaltyCheck) additionalDataForLoyalty else additionalData)
        // The hash is added last, after login, password, disable_hash and additional_data are
        // already on the request.
        request.addProperty(HASH, CryptUtility.buildHash(request, METHOD_START_SESSION))

        return request
    }

    override fun action(): String {
        return actionStartSession
    }

    override fun method(): String {
        return METHOD_START_SESSION
    }

    companion object {
        const val PARAM_LOGIN = "login"
        const val PARAM_PASSWORD = "password"
        const val PARAM_ADDITIONAL_DATA = "additional_data"
        const val PARAM_DISABLE_HASH = "disable_hash"

        const val SESSION_TOKEN = "session_token"
        const val METHOD_START_SESSION = "StartSessionInput"
        const val HASH = "hash"

        /**
         * Only login and password are listed, not disable_hash or additional_data, which request()
         * also sends.
         */
        fun getParams(): List<String> {
            return Collections.unmodifiableList(listOf(
                    PARAM_LOGIN,
                    PARAM_PASSWORD
            ))
        }
    }
}
