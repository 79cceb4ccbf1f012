/*
 * Declares paired show and hide calls for a progress bar, a web view by URL and an offline state.
 */
package ru.talledor.mvp.views

interface LifeFragmentView : BaseView {
    fun showProgressBar()
    fun hideProgressBar()
    fun showWebView(url: String)
    fun hideWebView()
    fun showNoInternetContent()
    fun hideNoInternetContent()
}
