/*
 * Display contract that shows the order, date, refund number and email once a refund has
 * succeeded.
 */
package ru.talledor.mvp.views

interface RefundSuccessView : BaseView {
    fun showData(order: String, date: String, refundNumber: String, email: String)
}
