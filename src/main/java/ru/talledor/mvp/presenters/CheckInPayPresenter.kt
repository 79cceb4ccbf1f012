/*
 * Runs the payment web step of check-in. It reads passengers, segment data, titles, the payment
 * URL, post data, order id and token from the launching intent, then asks the view to load the
 * payment page with that post data. The view passes redirect URLs to checkBackUrl, which completes
 * payment only when the order id matches and the success flag is Y. Backing out asks for
 * confirmation and then restarts the main screen on its check-in section.
 */
package ru.talledor.mvp.presenters

import android.content.Intent

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import ru.talledor.R
import ru.talledor.mvp.models.CheckInPayModel
import ru.talledor.mvp.models.CheckInSegmentData
import ru.talledor.mvp.models.PassengerCheckInData
import ru.talledor.mvp.models.SegmentTitle
import ru.talledor.mvp.views.CheckInPayView
import ru.talledor.ui.activity.CheckInSuccessActivity
import ru.talledor.ui.activity.common.MainActivity
import ru.talledor.utils.AnalyticsManager

class CheckInPayPresenter(private val mvpView: CheckInPayView) : BasePresenter<CheckInPayView>(mvpView) {

    val model = CheckInPayModel()

    override fun onViewCreated(intent: Intent) {
        super.onViewCreated(intent)
        // These casts expect the launching screen to have put the lists as serializable extras;
        // only the segment data is allowed to be absent.
        model.passengers = intent.getSerializableExtra("PASSENGERS") as java.util.ArrayList<PassengerCheckInData>
        model.segmentData = intent.getSerializableExtra("CHECK_IN_SEGMENT_DATA") as CheckInSegmentData?
        model.segmentTitles = intent.getSerializableExtra("CHECK_IN_SEGMENT_TITLES") as java.util.ArrayList<SegmentTitle>
        model.url = intent.getStringExtra("PAY_URL").toString()
        model.postData = intent.getStringExtra("PAY_POST_DATA").toString()
        model.orderId = intent.getStringExtra("ORDER_ID").toString()
        model.token = intent.getStringExtra("TOKEN").toString()
        mvpView.setOnClickListeners()
        mvpView.loadPayView(model.url, model.postData)
    }

    fun onBackPressed() {
        // The lambda runs only when the user confirms the warning. It records the back event and
        // clears the task, so the payment screen cannot be returned to.
        mvpView.warningAlert(R.string.pay_activity_warning_text) { _, _ ->
            AnalyticsManager.sendEventYandexMetrica("bPaymentBack")
            val intent = Intent(mvpView.appCompatActivity(), MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("NAVIGATE", "CHECK_IN")
            mvpView.appCompatActivity().startActivity(intent)
            mvpView.appCompatActivity().finish()
        }
    }

    fun checkBackUrl(urlIn: String) {
        // Strings that do not parse as an HTTP URL give null and are ignored.
        val url = urlIn.toHttpUrlOrNull()
        if (url != null) {
            urlIn.substringBefore("?")
            val ordid = url.queryParameter("ordid")
            val success = url.queryParameter("SUCCESS")
            // Both checks must pass: with order id 42, ...?ordid=42&SUCCESS=Y completes payment,
            // while SUCCESS=N or a different ordid does nothing.
            if (ordid == model.orderId && success == "Y") {
                finishPayment()
            }
        }
    }

    private fun finishPayment() {
        // The stored passengers, segment data, titles and token are forwarded unchanged. The
        // activity is finished after the success screen starts, so back does not return to the
        // payment page.
        val intent = Intent(mvpView.getCurrentContext(), CheckInSuccessActivity::class.java)
        intent.putExtra("PASSENGERS", model.passengers)
        intent.putExtra("CHECK_IN_SEGMENT_DATA", model.segmentData)
        intent.putExtra("TOKEN", model.token)
        intent.putExtra("CHECK_IN_SEGMENT_TITLES", model.segmentTitles)
        val activity = mvpView.appCompatActivity()
        activity.startActivity(intent)
        activity.finish()
    }
   }
