/*
 * Runs a SOAP sign-in flow through the shared SoapApi instance and keeps the results in
 * CommonPrefs. sessionToken must be set before signInUser is called, because signInUser sends it
 * along with the login and password. If it was never set, an empty string is sent. parseUserData
 * copies the user id and password hash from a response into memory, and saveUserData then writes
 * them to preferences.
 */
package ru.talledor.mvp.models

import android.content.Context
import io.reactivex.Observable
import org.ksoap2.serialization.SoapObject
import ru.talledor.net.auth.AuthorizeUser
import ru.talledor.net.common.SoapApi
import ru.talledor.net.common.SoapResponse
import ru.talledor.net.startsession.StartSession
import ru.talledor.utils.prefs.CommonPrefs

class UserAuthModel (context: Context){
    private val soapApi = SoapApi.instance
    private val prefs = CommonPrefs(context)
    var sessionToken = ""   // Id сессии для авторизации, выдается сервером после startSession
    private var userId = ""
    private var passwordHash = ""

    fun startSession(context: Context): Observable<SoapResponse>{
        return soapApi.startSession(StartSession(false), context)
    }

    fun signInUser(login: String, password: String, context: Context): Observable<SoapResponse>{
        return soapApi.authorizeUser(AuthorizeUser(sessionToken, login, password), context)
    }

    fun parseUserData(response: SoapObject){
        userId = response.getPrimitivePropertySafelyAsString("user_id")
        passwordHash = response.getPrimitivePropertySafelyAsString("user_password_hash")
    }

    fun saveLogin(login: String){
        prefs.userLogin = login
    }

    /**
     * Writes whatever parseUserData last stored. If nothing was parsed yet, both values are empty
     * strings.
     */
    fun saveUserData(){
        prefs.userId = userId
        prefs.userPasswordHash = passwordHash
    }
}
