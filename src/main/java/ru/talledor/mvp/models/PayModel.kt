/*
 * Holds payment-flow state for one order: the session token, order id and key, and user
 * registration fields. Its methods wrap these values into request objects and send them through
 * the shared SoapApi instance, returning the response stream. Each request reads sessionToken,
 * orderId and orderKey when it is called, so they must be set before getOrder, cancelOrder, ticket
 * or addUser.
 */
package ru.talledor.mvp.models

import android.content.Context

import io.reactivex.Observable

import ru.talledor.net.addUser.AddUser
import ru.talledor.net.cancel.Cancel
import ru.talledor.net.common.SoapApi
import ru.talledor.net.common.SoapResponse
import ru.talledor.net.getOrderList.GetOrder
import ru.talledor.net.ticket.Ticket
import ru.talledor.utils.prefs.CommonPrefs

class PayModel(val context: Context) {

    private val soapApi: SoapApi = SoapApi.instance
    val prefs = CommonPrefs(context)

    /**
     * Read from CommonPrefs on every access, not cached.
     */
    val userId: String
        get() = prefs.userId

    var sessionToken = ""
    var orderId = ""

    var orderKey = ""
    var bookNumber = ""
    var price = ""
    var payUrl = ""
    private val backUrl = "https://airline.example/ru/app_back_from_payment"
    /**
     * Recomputed on each read, so it follows later changes to orderId.
     */
    val backUrlForTicket: String
        get() = backUrl + orderId

    var payPostData = ""
    var payType = ""

    var firstTitleCodes = ""
    var secondTitleDates = ""

    var autoRegistration: Boolean = false
        set(value) {
            field = value
        }

    //оплата
    var login = ""

    fun getOrder() = soapApi.getOrder(GetOrder(
            sessionToken,
            orderId,
            orderKey), context)

    var password = "DEFAULT_PASSWORD_PLACEHOLDER"
    var confirmPassword = "DEFAULT_PASSWORD_PLACEHOLDER"
    var email = ""
    var lastName = ""
    var name = ""
    var secondName = ""
    var personalBirthday = ""
    var personalMobile = ""
    var personalCountry = ""
    var ufPersonalDoctype = ""
    var ufPersonalDocnum = ""
    var ufPersonalDocexp = ""

    fun cancelOrder(): Observable<SoapResponse> {
        val cancel = Cancel(sessionToken, orderId)
        return soapApi.cancel(cancel, context)
    }

    /**
     * Builds its request from the session token, order id and order key, as getOrder does;
     * cancelOrder uses only the token and id.
     */
    fun ticket(): Observable<SoapResponse> {
        return soapApi.ticket(Ticket(sessionToken, orderId, orderKey), context)
    }

    fun addUser(login: String, email: String,
                lastName: String, name: String, secondName: String,
                personalBirthday: String, personalMobile: String, personalCountry: String,
                ufPersonalDoctype: String,
                ufPersonalDocnum: String, ufPersonalDocexp: String): Observable<SoapResponse> {

        // Password and confirmation come from this model's properties, not from parameters, and
        // the final true flag is always passed.
        val user = AddUser(
                sessionToken,
                login,
                password,
                confirmPassword,
                email,
                lastName,
                name,
                secondName,
                personalBirthday,
                personalMobile,
                personalCountry,
                ufPersonalDoctype,
                ufPersonalDocnum,
                ufPersonalDocexp,
                true
        )
        return soapApi.addUser(user, context)
    }

}
