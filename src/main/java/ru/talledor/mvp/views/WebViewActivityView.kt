/*
 * Display contract for a screen that shows a web page or PDF tools for a ticket, and toggles a
 * no-connection state.
 */
package ru.talledor.mvp.views

interface WebViewActivityView : BaseView {
    fun showWebView(url: String)
    fun showPDFTools(url: String, ticket: String, fileName: String)
    fun showNoInternetConnection()
    fun hideNoInternetConnection()
}
