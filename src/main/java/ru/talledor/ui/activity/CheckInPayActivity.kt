/*
 * Hosts the payment page in a WebView, with the presenter reading the launching Intent and calling
 * loadPayView with a URL and a form body. The page is opened by sending that body as a POST with
 * JavaScript enabled. Every navigation the page starts is reported to presenter.checkBackUrl while
 * the WebView goes on loading it itself. A loader overlay covers the page from the start to the
 * finish of each page load, and the toolbar back button goes to presenter.onBackPressed.
 */
package ru.talledor.ui.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import ru.talledor.R
import ru.talledor.mvp.presenters.CheckInPayPresenter
import ru.talledor.mvp.views.CheckInPayView
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.utils.gone
import ru.talledor.utils.visible

class CheckInPayActivity : BaseActivity<CheckInPayPresenter>(), CheckInPayView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_in_pay)
        presenter.onViewCreated(intent)
        backButton.setImageResource(R.drawable.ic_arrow_back)
        setScreenTitle(R.string.payment)
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()
        backButton.setOnClickListener {
            presenter.onBackPressed()
        }
    }

    override fun instantiatePresenter(): CheckInPayPresenter {
        return CheckInPayPresenter(this)
    }

    override fun loadPayView(url: String, postData: String) {
        findViewById<WebView>(R.id.pay_web_view).settings.javaScriptEnabled = true
        // Kotlin's toByteArray encodes postData as UTF-8 for the POST body.
        findViewById<WebView>(R.id.pay_web_view)
            .postUrl(url, postData.toByteArray())

        findViewById<WebView>(R.id.pay_web_view).webViewClient = object : WebViewClient() {
            // Older API levels call this overload. Returning false lets the WebView load the URL
            // itself, so the presenter only observes the navigation.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                presenter.checkBackUrl(url)
                return false
            }

            // Newer API levels call this overload. A null request is skipped and loading still
            // goes on.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                if (request != null) {
                    presenter.checkBackUrl(request.url.toString())
                }
                return false
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showLoaderPage()
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                hideLoaderPage()
            }

        }
    }

    override fun showLoaderPage() {
        findViewById<LinearLayout>(R.id.wrapper_loader_view).visible()
    }

    override fun hideLoaderPage() {
        findViewById<LinearLayout>(R.id.wrapper_loader_view).gone()
    }
}
