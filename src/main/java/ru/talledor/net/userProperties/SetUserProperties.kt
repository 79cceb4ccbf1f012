/*
 * Builds the SOAP request that updates one group of a user's properties, chosen by the integer
 * type matched against UpdateType ordinals. request() always adds the session token and user id,
 * then only the fields of the selected group. It then hashes the object under a per-group name
 * from hashMethod() and appends the hash. getParams(type) lists the same keys in the same order,
 * without the hash, so the three type switches must change together. Constructor fields outside
 * the selected group are held but not sent.
 */
package ru.talledor.net.userProperties

import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.Collections
import org.ksoap2.serialization.SoapObject
import ru.talledor.mvp.models.RegisterActivityModel.UpdateType
import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.CryptUtility

@AnalyticsManager.ExceptAnalytics(except = AnalyticsManager.RequestAndResponse.BOTH)
class SetUserProperties(
        private val type : Int,
        private val sessionToken : String,
        private val userId : String,
        private val password : String,
        private val confirmPassword : String,
        private val email : String,
        private val lastName: String,
        private val name: String,
        private val secondName: String,
        private val personalBirthday: String,
        private val personalMobile: String,
        private val personalCountry: String,
        private val ufPersonalDoctype: String,
        private val ufPersonalDocnum: String,
        private val ufPersonalDocexp: String
) : SoapRequestInterface {

    private val actionSetUserProperties = "action:urn:#SetUserProperties"

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun request(): SoapObject = SoapObject("http://www.booking-service.example/", METHOD_SET_USER_PROPERTIES).apply {

        addProperty(SESSION_TOKEN, sessionToken)
        addProperty(USER_ID, userId)

        // This when has no else, so a type matching no ordinal sends only the token and user id
        // before the hash.
        when (type) {
            UpdateType.EMAIL.ordinal -> addProperty(EMAIL, email)
            UpdateType.PHONE.ordinal -> addProperty(MOBILE, personalMobile)
            UpdateType.PASSWORD.ordinal -> {
                addProperty(PASSWORD, password)
                addProperty(CONFIRM_PASSWORD, confirmPassword)
            }
            UpdateType.DOCUMENTS.ordinal -> {
                addProperty(LAST_NAME, lastName)
                // Qualified because inside apply an unqualified name would resolve against the
                // SoapObject receiver rather than this class's property.
                addProperty(NAME, this@SetUserProperties.name)
                addProperty(SECOND_NAME, secondName)
                addProperty(PERSONAL_BIRTHDAY, personalBirthday)
                addProperty(COUNTRY, personalCountry)
                addProperty(DOCTYPE, ufPersonalDoctype)
                // The document country is sent as the personal country
                addProperty(DOCCOUNTRY, personalCountry)
                addProperty(DOCNUM, ufPersonalDocnum)
                addProperty(DOCEXP, ufPersonalDocexp)
            }
        }

        // Runs after every field for the group is added and before the hash property. It uses
        // hashMethod(), not method(), so each group is hashed under its own name.
        val hash = CryptUtility.buildHash(this, hashMethod())
        addProperty(HASH, hash)

    }

    override fun action(): String = actionSetUserProperties

    /**
     * Picks the name passed to buildHash. Any type outside the four ordinals falls back to the
     * documents name: for example -1 gives METHOD_SET_USER_PROPERTIES_DOCUMENTS, while request()
     * adds no group fields for it.
     */
    fun hashMethod(): String {
        return when (type) {
            UpdateType.EMAIL.ordinal -> METHOD_SET_USER_PROPERTIES_EMAIL
            UpdateType.PHONE.ordinal -> METHOD_SET_USER_PROPERTIES_PHONE
            UpdateType.PASSWORD.ordinal -> METHOD_SET_USER_PROPERTIES_PASSWORD
            UpdateType.DOCUMENTS.ordinal -> METHOD_SET_USER_PROPERTIES_DOCUMENTS
            else -> METHOD_SET_USER_PROPERTIES_DOCUMENTS
        }
    }

    override fun method(): String = METHOD_SET_USER_PROPERTIES

    companion object {
        const val METHOD_SET_USER_PROPERTIES = "SetUserPropertiesInput"
        const val METHOD_SET_USER_PROPERTIES_EMAIL = "METHOD_SET_USER_PROPERTIES_EMAIL"
        const val METHOD_SET_USER_PROPERTIES_PHONE = "METHOD_SET_USER_PROPERTIES_PHONE"
        const val METHOD_SET_USER_PROPERTIES_PASSWORD = "METHOD_SET_USER_PROPERTIES_PASSWORD"
        const val METHOD_SET_USER_PROPERTIES_DOCUMENTS = "METHOD_SET_USER_PROPERTIES_DOCUMENTS"

        const val SESSION_TOKEN = "session_token"
        const val USER_ID = "user_id"
        const val HASH = "hash"
        const val EMAIL = "email"
        const val PASSWORD = "password"
        const val CONFIRM_PASSWORD = "confirm_password"
        const val MOBILE = "personal_mobile"
        const val NAME = "name"
        const val LAST_NAME = "last_name"
        const val SECOND_NAME = "second_name"
        const val PERSONAL_BIRTHDAY = "personal_birthday"
        const val COUNTRY = "personal_country"
        const val DOCTYPE = "uf_personal_doctype"
        const val DOCCOUNTRY = "uf_personal_doccnt"
        const val DOCNUM = "uf_personal_docnum"
        const val DOCEXP = "uf_personal_docexp"

        /**
         * Returns an unmodifiable list of the keys request() adds for the same type, in the same
         * order. An unknown type gives just the token and user id. DOCUMENTS gives eleven keys,
         * with both the personal country key and the document country key present.
         */
        fun getParams(type: Int): List<String> {
            when {
                type == UpdateType.EMAIL.ordinal -> {
                    val params = listOf(SESSION_TOKEN, USER_ID, EMAIL)
                    return Collections.unmodifiableList(params)
                }
                type == UpdateType.PASSWORD.ordinal -> {
                    val params = listOf(SESSION_TOKEN, USER_ID, PASSWORD, CONFIRM_PASSWORD)
                    return Collections.unmodifiableList(params)
                }
                type == UpdateType.PHONE.ordinal -> {
                    val params = listOf(SESSION_TOKEN, USER_ID, MOBILE)
                    return Collections.unmodifiableList(params)
                }
                type == UpdateType.DOCUMENTS.ordinal -> {
                    val params = listOf(SESSION_TOKEN, USER_ID, LAST_NAME, NAME, SECOND_NAME, PERSONAL_BIRTHDAY, COUNTRY, DOCTYPE, DOCCOUNTRY, DOCNUM, DOCEXP)
                    return Collections.unmodifiableList(params)
                }
                else -> {
                    val params = listOf(SESSION_TOKEN, USER_ID)
                    return Collections.unmodifiableList(params)
                }
            }
        }
    }

}
