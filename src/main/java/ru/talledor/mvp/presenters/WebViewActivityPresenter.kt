package ru.talledor.mvp.presenters

import android.content.Intent

import ru.talledor.mvp.views.WebViewActivityView

class WebViewActivityPresenter(private val mvpView: WebViewActivityView) : BasePresenter<WebViewActivityView>(mvpView) {


    override fun onViewCreated(intent: Intent) {
        super.onViewCreated(intent)

        val url: String? = intent.getStringExtra("TARIFF_URL")

        val searchData: String? = intent.getStringExtra("SEARCH_RESULT_DATA")

        val serviceName: String? = intent.getStringExtra("SERVICE_NAME")

        // A URL containing "pdf" is opened with the PDF tools instead of the web view
        val pdf = url?.contains("pdf") ?: false

        if (this.isInternetConnected(mvpView.getCurrentContext())) {
            mvpView.hideNoInternetConnection()

            mvpView.showProgressDialog()

            // The substring test sends any URL with "pdf" anywhere down this path. Stripping
            // "amp;" turns "&amp;" into "&". Null extras become the text "null".
            if (pdf) {
                mvpView.showPDFTools(
                    url.toString().replace("amp;", ""),
                    searchData.toString(),
                    serviceName.toString()
                )
            } else
            {
                mvpView.showWebView(url.toString())
            }
        } else {
            mvpView.showNoInternetConnection()
            mvpView.dismissProgressDialog()
        }
        // Runs with or without a connection.
        mvpView.setOnClickListeners()
    }

}
