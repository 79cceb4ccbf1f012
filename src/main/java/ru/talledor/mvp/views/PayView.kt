/*
 * Declares a payment screen with a two-part title, a page load by URL and POST data, a loader page
 * and show and hide calls for the ticket.
 */
package ru.talledor.mvp.views

interface PayView : BaseView {
    fun setTitle(firstText: String, secondText: String)
    fun loadPayView(url: String, postData: String)
    fun loadTicket()
    fun showLoaderPage()
    fun hideLoaderPage()

    fun hideLoadTicket()
}
