/*
 * Shows refund-success details taken from Intent extras: locator, date, new order and email. It
 * then sets the view's click listeners and reports a refund-success event to AppMetrica.
 */
package ru.talledor.mvp.presenters

import android.content.Intent

import com.yandex.metrica.YandexMetrica

import ru.talledor.mvp.views.RefundSuccessView

class RefundSuccessPresenter(private val mvpView: RefundSuccessView) : BasePresenter<RefundSuccessView>(mvpView) {

    /**
     * A missing extra falls back to a fixed string instead of null, so showData always gets four
     * non-null values.
     */
    override fun onViewCreated(intent: Intent) {
        val locator = intent.getStringExtra("LOCATOR") ?: "00"
        val date = intent.getStringExtra("DATE") ?: "11"
        val newOrder = intent.getStringExtra("NEW_ORDER") ?: "22"
        val email = intent.getStringExtra("EMAIL") ?: "33"

        mvpView.showData(locator, date, newOrder, email)
        mvpView.setOnClickListeners()

        YandexMetrica.reportEvent("bOrdersRefundSuccess")
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
    }
}
