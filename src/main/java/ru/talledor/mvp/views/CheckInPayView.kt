/*
 * Declares a screen that loads a URL with POST data and shows or hides a loader page.
 */
package ru.talledor.mvp.views

interface CheckInPayView : BaseView {
  fun loadPayView(url: String, postData: String)
  fun showLoaderPage()
  fun hideLoaderPage()
}
