/*
 * Drives the password reset request. startSession opens a session and passes isLoyaltyCheck
 * through to StartSession. resetPassword then sends the email under sessionToken, which the caller
 * must first fill from that session's response.
 */
package ru.talledor.mvp.models

import android.content.Context
import io.reactivex.Observable
import ru.talledor.net.common.SoapApi
import ru.talledor.net.common.SoapResponse
import ru.talledor.net.resetPassword.ResetPassword
import ru.talledor.net.startsession.StartSession
import ru.talledor.utils.prefs.CommonPrefs

class ResetPasswordModel(private val context: Context) {

    private val soapApi: SoapApi = SoapApi.instance
    private val prefs: CommonPrefs = CommonPrefs(context)

    var sessionToken: String = ""

    fun startSession(isLoyaltyCheck: Boolean = false): Observable<SoapResponse> {
        return soapApi.startSession(StartSession(false, isLoyaltyCheck), context)
    }

    fun resetPassword(email: String): Observable<SoapResponse> {
        return soapApi.restorePassword(ResetPassword(sessionToken, email), context)
    }
}
