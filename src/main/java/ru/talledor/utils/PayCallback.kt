/*
 * Bridge object exposed to a payment page's JavaScript in a WebView. Page events are forwarded to
 * the registered OnPayListener; while none is set, or after destroy, they are dropped. The card
 * and time-limit properties only expose getters to the page, so Kotlin code must assign them
 * before the page reads them. Until then the page sees 0, empty strings or -1. Annotated methods
 * are called from the WebView's JavaScript thread, not the main thread, so listeners that touch
 * views must switch threads.
 */
package ru.talledor.utils

import android.webkit.JavascriptInterface

class PayCallback {

    private var onPayListener: OnPayListener? = null

    fun setOnPayListener(onPayListener: OnPayListener) {
        this.onPayListener = onPayListener
    }

    /**
     * Drops the listener reference, so later calls from the page have no effect.
     */
    fun destroy() {
        onPayListener = null
    }

    @JavascriptInterface
    fun showIconScanCard(): Boolean = true

    @get:JavascriptInterface
    var timeLimit: Long = 0

    @get:JavascriptInterface
    var cardNumber: String = ""

    @get:JavascriptInterface
    var cardExpiration: String = ""

    @get:JavascriptInterface
    var expirationMonth: Int = -1

    @get:JavascriptInterface
    var expirationYear: Int = -1

    @JavascriptInterface
    fun cancelBooking(): Boolean = true

    @JavascriptInterface
    fun onPayTimeout() {

    }

    @JavascriptInterface
    fun onSaveCard(checked: Boolean) {

    }

    @JavascriptInterface
    fun onClickPay() {
        onPayListener?.onClickPay()
    }

    @JavascriptInterface
    fun onClickCancelBooking() {

    }

    @JavascriptInterface
    fun onSuccessPay() {
        onPayListener?.onSuccessPay()
    }

    @JavascriptInterface
    fun onErrorPay(descriptionError: String) {
        onPayListener?.onErrorPay(descriptionError)
    }

    @JavascriptInterface
    fun onClickScanCard() {
        onPayListener?.onClickScanCard()
    }

    @JavascriptInterface
    fun onCardNumberTextChanged() {
        onPayListener?.onCardNumberTextChanged()
    }

    @JavascriptInterface
    fun onCvvTextChanged() {
        onPayListener?.onCvvTextChanged()
    }

    @JavascriptInterface
    fun onExpirationDateTextChanged() {
        onPayListener?.onExpirationDateTextChanged()
    }

    @JavascriptInterface
    fun onCardHolderTextChanged() {
        onPayListener?.onCardHolderTextChanged()
    }

    interface OnPayListener {
        fun onClickPay()
        fun onClickCancelBooking()
        fun onSuccessPay()
        fun onErrorPay(descriptionError: String)
        fun onClickScanCard()
        fun onCardNumberTextChanged()
        fun onCvvTextChanged()
        fun onExpirationDateTextChanged()
        fun onCardHolderTextChanged()
    }
}
