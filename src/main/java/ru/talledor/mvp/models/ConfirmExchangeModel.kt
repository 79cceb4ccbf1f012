/*
 * Takes an exchange order through a sequence of SOAP calls: selectOffer, book, getOrderPayMethods,
 * setOrderPayMethods and startPayment. Each request method returns the SoapApi call. Each parse
 * method stores fields from the response, and later requests read them. parseBook sets
 * chosenExchangeId, which the pay-method and payment requests send. parseGetOrderPayMethods fills
 * the list that setOrderPayMethods scans. So every parse must finish before the next request is
 * built.
 */
package ru.talledor.mvp.models

import android.content.Context

import io.reactivex.Observable

import org.ksoap2.serialization.SoapObject

import ru.talledor.db.entitites.PassengerData
import ru.talledor.net.book.Book
import ru.talledor.net.common.SoapApi
import ru.talledor.net.common.SoapResponse
import ru.talledor.net.getorderpaymethods.GetOrderPayMethods
import ru.talledor.net.getorderpaymethods.PayMethod
import ru.talledor.net.selectoffer.SelectOffer
import ru.talledor.net.selectoffer.SelectOfferData
import ru.talledor.net.setorderpaymethod.SetOrderPayMethod
import ru.talledor.net.startpayment.StartPayment
import ru.talledor.utils.soap.SoapParseUtils

class ConfirmExchangeModel(private val context: Context) {

    private val soapApi = SoapApi.instance

    /**
     * The caller must set this before any request. Unlike the seat model, this class does not read
     * it from preferences.
     */
    var sessionToken = ""
    var outboundOfferId = ""
    var returnOfferId = ""
    var chosenOffer: GetOptimalFaresOffer? = null
    var price = ""
    var passengers = listOf<PassengerData>()
    var contactPhone = ""
    var contactEmail = ""

    var bookNumber = ""
    var chosenExchangeId = ""
    var chosenExchangeKey = ""

    // the order id is appended to this url
    private val backUrl = "https://airline.example/ru/app_back_from_payment"

    var redirectUrl = ""
    var redirectPostData = ""

    private val payMethods = arrayListOf<PayMethod>()

    fun selectOffer() =
        soapApi.selectOffer(
            SelectOffer(
                SelectOfferData(sessionToken, outboundOfferId, returnOfferId)
            ),
            context
        )

    fun book() = soapApi.book(
        Book(sessionToken, "N"), context
    )

    fun parseBook(response: SoapObject) {
        // getOrderPayMethods, setOrderPayMethods and startPayment all send this id.
        chosenExchangeId = response.getPrimitivePropertySafelyAsString("order_id")
        chosenExchangeKey = response.getPrimitivePropertySafelyAsString("order_key")
    }

    fun getOrderPayMethods() = soapApi.getOrderPayMethods(
        GetOrderPayMethods(sessionToken, chosenExchangeId), context
    )

    fun parseGetOrderPayMethods(response: SoapObject) {
        // Clearing stops pay methods from an earlier response from being chosen.
        payMethods.clear()
        payMethods.addAll(SoapParseUtils.parseGetOrderPayMethods(response))
    }

    fun setOrderPayMethods(): Observable<SoapResponse> {
        val setOrderPayMethod =
            // the first supported pay method is taken
            if (payMethods.size > 0) {
                var payMethodId = ""
                // The scan follows the order the server returned, not the order of the cases. For
                // the list [54_7, 30_7], 54_7 is chosen.
                loop@ for (payMethod in payMethods) {
                    when (payMethod.payMethodId) {
                        "30_7" -> {
                            payMethodId = payMethod.payMethodId
                            break@loop
                        }
                        "67_7" -> {
                            payMethodId = payMethod.payMethodId
                            break@loop
                        }
                        "55_7" -> {
                            payMethodId = payMethod.payMethodId
                            break@loop
                        }
                        "54_7" -> {
                            payMethodId = payMethod.payMethodId
                            break@loop
                        }
                    }
                }
                // If no entry matches any of the four ids, payMethodId stays empty and the request
                // is still sent with it.
                SetOrderPayMethod(sessionToken, chosenExchangeId, payMethodId)
            } else SetOrderPayMethod()
        return soapApi.setOrderPayMethod(setOrderPayMethod, context)
    }

    fun startPayment() = soapApi.startPayment(
        StartPayment(
            sessionToken,
            chosenExchangeId,
            backUrl + chosenExchangeId
        ),
        context
    )

    fun parseStartPayment(response: SoapObject) {
        // The caller reads these two fields after startPayment to open the payment page.
        redirectUrl = response.getPrimitivePropertySafelyAsString("redirect_url")
        redirectPostData = response.getPrimitivePropertySafelyAsString("redirect_post_data")
    }
}
