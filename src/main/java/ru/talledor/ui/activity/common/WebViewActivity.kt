/*
 * Displays a web page in an embedded WebView, optionally with buttons to open or share a PDF, plus
 * a progress bar and a no-internet panel. After `onCreate` builds the screen, it passes the
 * launching intent to the presenter. The presenter then calls back into the view methods here:
 * `showWebView` or `showPDFTools`, the progress methods and the connection panel methods. The
 * retry button sends the same intent to the presenter again, so the whole load sequence can run
 * more than once.
 */
package ru.talledor.ui.activity.common

import android.net.Uri
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.app.ShareCompat
import java.net.URLConnection
import kotlinx.android.synthetic.main.activity_webview.*
import ru.talledor.R
import ru.talledor.mvp.presenters.WebViewActivityPresenter
import ru.talledor.mvp.views.WebViewActivityView
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.utils.LogUtils
import ru.talledor.utils.downloadFile
import ru.talledor.utils.gone
import ru.talledor.utils.visible

class WebViewActivity : BaseActivity<WebViewActivityPresenter>(), WebViewActivityView {

    override fun instantiatePresenter(): WebViewActivityPresenter = WebViewActivityPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        backButton.setImageResource(R.drawable.ic_arrow_back)
        backButton.setOnClickListener { onBackPressed() }
        // The presenter needs the layout to exist already, because its callbacks touch views
        // inflated on the previous line.
        presenter.onViewCreated(intent)
        setScreenTitle("${intent.getStringExtra("TARIFF_TITLE")}")
        imageItemRightButton.gone()
    }

    override fun showWebView(url: String) {
        LogUtils.logADB(LogUtils.LogType.WEB_VIEW, "WebView loading url: $url")
        web_view.loadUrl(url)
        // Only URLs containing "registration" or "loyalty" get wide-viewport, overview-mode and
        // pinch-zoom settings, and the on-screen zoom buttons stay hidden. An initial scale of 0
        // leaves the scale to the WebView default.
        if (url.contains("registration") || url.contains("loyalty")) {
            web_view.settings.useWideViewPort = true
            web_view.settings.loadWithOverviewMode = true
            web_view.settings.setSupportZoom(true)
            web_view.settings.defaultZoom = WebSettings.ZoomDensity.MEDIUM
            web_view.settings.builtInZoomControls = true
            web_view.settings.displayZoomControls = false
            web_view.setInitialScale(0)
        }
        web_view.settings.javaScriptEnabled = true
        web_view.webViewClient = object : WebViewClient() {
            // The progress bar is hidden after every finished load, including a load that triggers
            // a reload because the title is empty.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if (view.title == "") view.reload() // страница без заголовка — перезагружаем
                dismissProgressDialog()
            }
        }
    }

    /**
     * Loads `url` for display and reveals the PDF toolbar. Both buttons act on `ticket`, not on
     * `url`.
     */
    override fun showPDFTools(url: String, ticket: String, fileName: String) {
        showWebView(url)

        pdf_tools_wrapper.visible()

        open_in_btn.setOnClickListener {
            downloadFile(getCurrentContext(), ticket, fileName, "application/pdf", true)
        }

        share_btn.setOnClickListener {
            ShareCompat.IntentBuilder.from(this)
                    .setStream(Uri.parse(ticket))
                    .setType(URLConnection.guessContentTypeFromName(fileName))
                    .startChooser()
        }

    }

    override fun showNoInternetConnection() {
        no_internet_container.visible()
    }

    override fun hideNoInternetConnection() {
        no_internet_container.gone()
    }

    override fun setOnClickListeners() {
        // Retrying repeats the presenter's initial handling of the same intent.
        no_internet_update.setOnClickListener {
            presenter.onViewCreated(intent)
        }
    }

    override fun showProgressDialog() {
        progress_bar.visible()
    }

    override fun dismissProgressDialog() {
        progress_bar.gone()
    }

}
