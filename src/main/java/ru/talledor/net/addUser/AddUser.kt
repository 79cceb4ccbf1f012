/*
 * Builds a SOAP request that registers a user from login, email, name, birthday, mobile, country
 * and identity document fields, with a hash computed over the request. Like AddOrderItem, it gives
 * the SOAP action through action(), the method name through method(), and builds a new SoapObject
 * on each request() call. When autoRegistration is true, the password and confirmation are left
 * out and auto_registration is sent as Y; otherwise both passwords are sent and the flag is N. The
 * class is tagged with AnalyticsManager.ExceptAnalytics set to RequestAndResponse.BOTH.
 */
package ru.talledor.net.addUser

import org.ksoap2.serialization.SoapObject
import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.CryptUtility
import java.util.Collections

@AnalyticsManager.ExceptAnalytics(except = AnalyticsManager.RequestAndResponse.BOTH)
class AddUser(
    private val sessionToken: String,
    private val login: String,
    private val password: String,
    private val confirmPassword: String,
    private val email: String,
    private val lastName: String,
    private val name: String,
    private val secondName: String,
    private val personalBirthday: String,
    private val personalMobile: String,
    private val personalCountry: String,
    private val ufPersonalDoctype: String,
    private val ufPersonalDocnum: String,
    private val ufPersonalDocexp: String,
    private val autoRegistration: Boolean = false
) : SoapRequestInterface {
    override fun action(): String {
        return actionAddUser
    }

    /**
     * As in AddOrderItem, this initializer runs during construction, before action() can read it.
     */
    private val actionAddUser: String = "action:urn:#AddUser"
    override fun method(): String {
        return METHOD_ADD_USER
    }

    /**
     * No field is checked here; empty strings are added as they are, and the password arguments
     * are ignored when autoRegistration is true.
     */
    override fun request(): SoapObject {
        val request = SoapObject("http://www.tais.ru/", METHOD_ADD_USER)
        request.addProperty(SESSION_TOKEN, sessionToken)
        request.addProperty(LOGIN, login)
        // The order of addProperty calls matches the order in getParams, so changes should be made
        // in both places.
        request.addProperty(EMAIL, email)
        // With auto-registration the password is not sent
        if (!autoRegistration) {
            request.addProperty(PASSWORD, password)
            request.addProperty(CONFIRM_PASSWORD, confirmPassword)
        }
        request.addProperty(LAST_NAME, lastName)
        request.addProperty(NAME, name)
        request.addProperty(SECOND_NAME, secondName)
        request.addProperty(PERSONAL_BIRTHDAY, personalBirthday)
        request.addProperty(MOBILE, personalMobile)
        request.addProperty(COUNTRY, personalCountry)
        request.addProperty(DOCTYPE, ufPersonalDoctype)
        // The document country reuses personalCountry, because the constructor takes no separate
        // document-country value.
        request.addProperty(DOCCOUNTRY, personalCountry)
        request.addProperty(DOCNUM, ufPersonalDocnum)
        request.addProperty(DOCEXP, ufPersonalDocexp)
        // The flag is sent as the string Y or N, not as a Boolean; for example, the default false
        // sends N.
        request.addProperty(AUTO_REGISTER, if (autoRegistration) "Y" else "N")
        // The hash is computed from the request after all the other fields are added, so it goes
        // on last.
        request.addProperty(HASH, CryptUtility.buildHash(request, METHOD_ADD_USER))
        return request
    }

    companion object {
        const val METHOD_ADD_USER = "AddUserInput"
        const val SESSION_TOKEN = "session_token"
        const val LOGIN = "login"
        const val EMAIL = "email"
        const val PASSWORD = "password"
        const val CONFIRM_PASSWORD = "confirm_password"
        const val LAST_NAME = "last_name"
        const val NAME = "name"
        const val SECOND_NAME = "second_name"
        const val PERSONAL_BIRTHDAY = "personal_birthday"
        const val MOBILE = "personal_mobile"
        const val COUNTRY = "personal_country"
        const val DOCTYPE = "uf_personal_doctype"
        const val DOCCOUNTRY = "uf_personal_doccnt"
        const val DOCNUM = "uf_personal_docnum"
        const val DOCEXP = "uf_personal_docexp"
        const val AUTO_REGISTER = "auto_registration"
        const val HASH = "hash"
        /**
         * The list holds sixteen names in the same order as request(), leaves out HASH, and still
         * includes PASSWORD and CONFIRM_PASSWORD even when an auto-registration request omits
         * them.
         */
        fun getParams(): List<String> = Collections.unmodifiableList(
            listOf(
                SESSION_TOKEN,
                LOGIN,
                EMAIL,
                PASSWORD,
                CONFIRM_PASSWORD,
                LAST_NAME,
                NAME,
                SECOND_NAME,
                PERSONAL_BIRTHDAY,
                MOBILE,
                COUNTRY,
                DOCTYPE,
                DOCCOUNTRY,
                DOCNUM,
                DOCEXP,
                AUTO_REGISTER
            )
        )
    }

}
