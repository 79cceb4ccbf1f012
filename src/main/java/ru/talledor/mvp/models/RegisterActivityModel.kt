/*
 * Holds the data and network requests behind user registration, sign-in and profile editing. Each
 * request is built from the current sessionToken, so the caller must start a session with
 * startSession and store its token in sessionToken before calling addUser, signInUser,
 * getUserProperties or setUserProperties. Requests are only built and handed to the shared SoapApi
 * instance; the returned Observables run only when the caller subscribes. After sign-in,
 * parseUserData keeps the user id and password hash in memory, saveUserData writes them to
 * CommonPrefs, and clearUserData removes them together with the saved login.
 */
package ru.talledor.mvp.models

import android.content.Context
import io.reactivex.Observable
import java.util.Date
import org.ksoap2.serialization.SoapObject
import ru.talledor.net.addUser.AddUser
import ru.talledor.net.auth.AuthorizeUser
import ru.talledor.net.common.SoapApi
import ru.talledor.net.common.SoapResponse
import ru.talledor.net.startsession.StartSession
import ru.talledor.net.userProperties.GetUserProperties
import ru.talledor.net.userProperties.SetUserProperties
import ru.talledor.net.userProperties.UserProperties
import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.utils.prefs.CommonPrefs

class RegisterActivityModel(private val context: Context) {

    private val soapApi: SoapApi = SoapApi.instance
    private val prefs: CommonPrefs = CommonPrefs(context)

    /**
     * Empty until the caller assigns the token from a startSession response; every request built
     * below embeds whatever value it holds at call time.
     */
    var sessionToken: String = ""
    /**
     * Both dates start as the moment the model is constructed, not as an unset value.
     */
    var docDate: Date = Date()
    var birthDate: Date = Date()
    var passViewData: PassengerViewData = PassengerViewData("", "")
    var userId: String = ""
    /**
     * Written only by parseUserData and read only by saveUserData, so it leaves the model only
     * through prefs.
     */
    private var passwordHash: String = ""
    var userProperties: UserProperties? = null
    var isUpdate: Boolean = false
    var updateType: Int = 0

    enum class UpdateType {
        EMAIL,
        PHONE,
        DOCUMENTS,
        PASSWORD
    }

    /**
     * Uses the context passed in, not the one given to the constructor.
     */
    fun startSession(context: Context): Observable<SoapResponse> {
        return soapApi.startSession(StartSession(false), context)
    }

    fun addUser(login: String, password: String, confirmPassword: String, email: String, lastName: String,
                name: String, secondName: String, personalBirthday: String, personalMobile: String, personalCountry: String,
                ufPersonalDoctype: String, ufPersonalDocnum: String, ufPersonalDocexp: String): Observable<SoapResponse> {
        // Arguments keep the order of the method parameters, with sessionToken placed first.
        val addUser = AddUser(sessionToken, login, password, confirmPassword, email,
                                    lastName, name, secondName, personalBirthday, personalMobile,
                                    personalCountry, ufPersonalDoctype, ufPersonalDocnum, ufPersonalDocexp)
        return soapApi.addUser(addUser, context)
    }

    fun signInUser(login: String, password: String, context: Context): Observable<SoapResponse> {
        return soapApi.authorizeUser(AuthorizeUser(sessionToken, login, password), context)
    }

    /**
     * Reads both fields through the Safely getter, so a response without user_id or
     * user_password_hash does not throw; call this before saveUserData.
     */
    fun parseUserData(response: SoapObject) {
        userId = response.getPrimitivePropertySafelyAsString("user_id")
        passwordHash = response.getPrimitivePropertySafelyAsString("user_password_hash")
    }

    fun parseUserProperties(response: SoapObject): UserProperties {
        val lastName = response.getPrimitivePropertySafelyAsString("last_name")
        val name = response.getPrimitivePropertySafelyAsString("name")
        val middleName = response.getPrimitivePropertySafelyAsString("second_name")
        val email = response.getPrimitivePropertySafelyAsString("email")
        val mobilePhone = response.getPrimitivePropertySafelyAsString("personal_mobile")
        val ffCardNumber = response.getPrimitivePropertySafelyAsString("ff_cardnumber")
        val ffAk = response.getPrimitivePropertySafelyAsString("ff_ak")
        val birthDate = response.getPrimitivePropertySafelyAsString("personal_birthday")
        val country = response.getPrimitivePropertySafelyAsString("personal_country")
        val docType = response.getPrimitivePropertySafelyAsString("uf_personal_doctype")
        val docNun = response.getPrimitivePropertySafelyAsString("uf_personal_docnum")
        val docExp = response.getPrimitivePropertySafelyAsString("uf_personal_docexp")
        // This local userId only feeds the returned object; the model's userId field is left
        // unchanged.
        val userId = response.getPrimitivePropertySafelyAsString("user_id")

        // The two nulls fill constructor slots that have no counterpart in the response.
        return UserProperties(lastName, name, middleName, email, mobilePhone, ffCardNumber,
                null, null, ffAk, birthDate, country,
                docType, docNun, docExp, userId)
    }

    fun getUserProperties(userId: String, context: Context): Observable<SoapResponse> {
        return soapApi.getUserProperties(GetUserProperties(sessionToken, userId), context)
    }

    /**
     * type is passed through unchanged as the first SetUserProperties argument; nothing here
     * checks it against UpdateType.
     */
    fun setUserProperties(type: Int, userId: String, password: String, confirmPassword: String, email: String, lastName: String,
                          name: String, secondName: String, personalBirthday: String, personalMobile: String, personalCountry: String,
                          ufPersonalDoctype: String, ufPersonalDocnum: String, ufPersonalDocexp: String): Observable<SoapResponse> {
        val setUserProperties = SetUserProperties(type, sessionToken, userId, password, confirmPassword, email,
                                                    lastName, name, secondName, personalBirthday, personalMobile,
                                                    personalCountry, ufPersonalDoctype, ufPersonalDocnum, ufPersonalDocexp)
        return soapApi.setUserProperties(setUserProperties, context)
    }

    fun saveLogin(login: String) {
        prefs.userLogin = login
    }

    /**
     * Writes whatever parseUserData last stored; before any parse both values are still empty
     * strings.
     */
    fun saveUserData() {
        prefs.userId = userId
        prefs.userPasswordHash = passwordHash
    }

    fun clearUserData() {
        prefs.clearUserId()
        prefs.clearUserLogin()
        prefs.clearPasswordHash()
    }
}
