/*
 * Hosts the payment web page and reacts to where it navigates. The presenter is handed the launch
 * intent and supplies the URL and POST body through loadPayView. Navigations are then sorted three
 * ways. Links to bank apps leave for an external activity, a URL marked as failed sends the user
 * to the main screen, and every other URL goes to the presenter's back-URL check. Loader and
 * ticket overlays are toggled by page events, or by the presenter's ticket calls when it is in
 * ticket mode.
 */
package ru.talledor.ui.activity

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import ru.talledor.R
import ru.talledor.mvp.presenters.PayPresenter
import ru.talledor.mvp.views.PayView
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.LogUtils
import ru.talledor.utils.PayCallback
import java.net.URISyntaxException

class PayActivity : BaseActivity<PayPresenter>(), PayView, PayCallback.OnPayListener {
    override fun instantiatePresenter() =
        PayPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment)

        backButton.setImageResource(R.drawable.ic_arrow_back)

        // The content view must already be set here, because the presenter's callbacks find their
        // views by id.
        presenter.onViewCreated(intent)
    }

    override fun setTitle(firstText: String, secondText: String) {
        super.setScreenTwoLineTitle(firstText, secondText)
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()

        // Both the toolbar arrow and the system back key go to the presenter, so the activity is
        // never finished by default back handling.
        backButton.setOnClickListener { presenter.onBackPressed() }

        imageItemRightButton.visibility = View.VISIBLE
        imageItemRightButton.setImageResource(R.drawable.ic_call)
        imageItemRightButton.setOnClickListener { onCall() }
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun loadPayView(url: String, postData: String) {
        LogUtils.logADB(LogUtils.LogType.WEB_VIEW, "WebView(PayActivity) loading url: $url")

        val webView = findViewById<WebView>(R.id.pay_web_view)
        webView.apply {
            // Scripts must run so that the page can call the bridge registered below.
            settings.javaScriptEnabled = true

            val callback = PayCallback()
            callback.setOnPayListener(this@PayActivity)
            // The page reaches the PayCallback under the name PayInterface. The callback reports
            // to this activity's onSuccessPay and onErrorPay, which do nothing here.
            addJavascriptInterface(callback, "PayInterface")
            // Kotlin's toByteArray() encodes the form body as UTF-8 before it is posted.
            postUrl(url, postData.toByteArray())

            webViewClient = object : WebViewClient() {

                // This older overload only lets the presenter inspect the URL. Returning false
                // lets the WebView load it as usual.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    presenter.checkBackUrl(url)
                    return false
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest?
                ): Boolean {
                    // This stays false unless an external activity was started, so the WebView
                    // loads every other URL itself.
                    var boolean = false
                    if (request != null) {
                        val newUrl = request.url.toString()
                        LogUtils.logADB(
                            LogUtils.LogType.WEB_VIEW,
                            "WebView(PayActivity) loading new url: $newUrl"
                        )
                        if (newUrl.startsWith("intent") || newUrl.startsWith("sberpay")) {
                            //ссылки на приложения банков открываются во внешнем приложении
                            try {
                                val context = view.context
                                // This turns an intent-scheme URI into an Intent. A malformed URI
                                // throws, and the catch below leaves the result false.
                                val intent = Intent.parseUri(newUrl, Intent.URI_INTENT_SCHEME)
                                intent?.run {
                                    // A page may only open what a browser could: no named component or selector.
                                    addCategory(Intent.CATEGORY_BROWSABLE)
                                    component = null
                                    selector = null
                                    // Loading is stopped before leaving, so the WebView does not
                                    // also try the scheme it cannot handle.
                                    view.stopLoading()
                                    context.startActivity(intent)
                                    // Returning true cancels this navigation inside the WebView.
                                    boolean = true
                                }
                            } catch (exception: Exception) {
                                // On either exception the method still returns false. A missing
                                // bank app also shows a toast.
                                if (exception is URISyntaxException) {
                                } else if (exception is ActivityNotFoundException) {
                                    showToast("Приложение банка не установлено")
                                }
                            }
                        } else if (newUrl.contains("SUCCESS=N")) {
                            //платеж неуспешный
                            presenter.backToMainScreen()
                        } else {
                            // For example, a return URL from the bank is checked here, and the
                            // WebView still loads it.
                            presenter.checkBackUrl(request.url.toString())
                        }
                    }
                    return boolean
                }

                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // In ticket mode the loader is driven by loadTicket and hideLoadTicket, not by
                    // page events.
                    if (!presenter.isTicket) {
                        showLoaderPage()
                    }
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    if (!presenter.isTicket) {
                        hideLoaderPage()
                    }
                }
            }
        }
    }

    override fun onSuccessPay() {
        //не используется
    }

    override fun onErrorPay(descriptionError: String) {
        //не используется
    }

    /**
     * The ticket text is hidden whether the loader is shown or hidden.
     */
    override fun showLoaderPage() {
        findViewById<LinearLayout>(R.id.wrapper_loader_view).visibility = View.VISIBLE
        findViewById<TextView>(R.id.ticket_view).visibility = View.GONE
    }

    override fun hideLoaderPage() {
        findViewById<LinearLayout>(R.id.wrapper_loader_view).visibility = View.GONE
        findViewById<TextView>(R.id.ticket_view).visibility = View.GONE
    }

    /**
     * The loader and ticket text cover the screen and the WebView is hidden. hideLoadTicket
     * restores the opposite state.
     */
    override fun loadTicket() {
        findViewById<LinearLayout>(R.id.wrapper_loader_view).visibility = View.VISIBLE
        findViewById<TextView>(R.id.ticket_view).visibility = View.VISIBLE
        findViewById<WebView>(R.id.pay_web_view).visibility = View.GONE
    }

    override fun hideLoadTicket() {
        findViewById<LinearLayout>(R.id.wrapper_loader_view).visibility = View.GONE
        findViewById<TextView>(R.id.ticket_view).visibility = View.GONE
        findViewById<WebView>(R.id.pay_web_view).visibility = View.VISIBLE
    }

    override fun onClickPay() {
        // Only an analytics event is sent; the payment itself happens inside the web page.
        AnalyticsManager.sendEventYandexMetrica("bPaymentPay")
    }

    override fun onClickCancelBooking() {
        //не используется
    }

    override fun onClickScanCard() {
        //не используется
    }

    override fun onCardNumberTextChanged() {
        //не используется
    }

    override fun onCardHolderTextChanged() {
        //не используется
    }

    override fun onExpirationDateTextChanged() {
        //не используется
    }

    override fun onCvvTextChanged() {
        //не используется
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is told only after the base class has finished its own teardown.
        presenter.onViewDestroyed()
    }
}
