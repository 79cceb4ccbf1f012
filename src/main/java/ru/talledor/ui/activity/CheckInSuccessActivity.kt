/*
 * Shows the result screen after a successful check-in: the flight summary, the passenger list and
 * a button to go back and check in the rest. onCreate sets the title and close icon, then passes
 * the Intent to CheckInSuccessPresenter. The presenter fills the screen through showFlightData,
 * showPassengers, showRegisterOthersButton and showContent. Both the system back key and the
 * toolbar close button end up in presenter.onBackPressed. A boarding pass download may first go
 * through a storage permission check before presenter.showBoardingPass, and the request's answer
 * arrives in onRequestPermissionsResult.
 */
package ru.talledor.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar

import ru.talledor.R
import ru.talledor.mvp.models.CheckInSegmentData
import ru.talledor.mvp.models.PassengerCheckInData
import ru.talledor.mvp.presenters.CheckInSuccessPresenter
import ru.talledor.mvp.views.CheckInSuccessView
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.ui.adapter.CheckInBoardingPass
import ru.talledor.ui.adapter.CheckInPassengerAdapter
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.DateUtils
import ru.talledor.utils.gone
import ru.talledor.utils.visible

class CheckInSuccessActivity : BaseActivity<CheckInSuccessPresenter>(), CheckInSuccessView {

    override fun instantiatePresenter(): CheckInSuccessPresenter {
        return CheckInSuccessPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_in_success)
        setScreenTitle(R.string.check_in_success_toolbar_title)
        backButton.setImageResource(R.drawable.ic_close_header)
        presenter.onViewCreated(intent)
        AnalyticsManager.sendEventYandexMetrica(AnalyticsManager.P_CHECK_IN_SUCCESSFUL_OPEN)
    }

    /**
     * Dates, times and the duration are formatted by DateUtils, and the flight number goes into a
     * format string. Airport codes, plane type and class are shown as given.
     */
    override fun showFlightData(segmentData: CheckInSegmentData) {
        findViewById<TextView>(R.id.flight_date).text = DateUtils.getDateOrder(segmentData.departureDate)
        findViewById<TextView>(R.id.flight_number).text =
            getString(R.string.check_in_details_flight_number, segmentData.flightNumber)
        findViewById<TextView>(R.id.plane_name).text = segmentData.planeType
        findViewById<TextView>(R.id.flight_time).text = DateUtils.convertSecond(segmentData.duration)
        findViewById<TextView>(R.id.service_type).text = segmentData.flightClass
        findViewById<TextView>(R.id.depart_time).text = DateUtils.getTime(segmentData.departureDate)
        findViewById<TextView>(R.id.arrive_time).text = DateUtils.getTime(segmentData.arrivalDate)
        findViewById<TextView>(R.id.depart_airport).text = segmentData.departureAirportCode
        findViewById<TextView>(R.id.arrive_airport).text = segmentData.arrivalAirportCode
        findViewById<TextView>(R.id.check_in_time).text = DateUtils.getTime(segmentData.checkInEnd)
        findViewById<TextView>(R.id.boarding_time).text = DateUtils.getTime(segmentData.boardingEnd)
    }

    override fun showPassengers(passengers: List<PassengerCheckInData>) {
        findViewById<RecyclerView>(R.id.rv_check_in_passengers).apply {
            adapter = CheckInPassengerAdapter(passengers)
            layoutManager = LinearLayoutManager(this@CheckInSuccessActivity)
        }
    }

    /**
     * Does not call super, so the activity is not finished here, and what back does is left to the
     * presenter.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    /**
     * showContent also makes this button visible, so if it runs after this call with false, the
     * button shows again.
     */
    override fun showRegisterOthersButton(hasNotCheckedPassenger: Boolean) {
        if (hasNotCheckedPassenger) {
            findViewById<Button>(R.id.button_check_in_others).visible()
        } else {
            findViewById<Button>(R.id.button_check_in_others).gone()
        }
    }

    /**
     * The permission is requested only when it is not granted and the device runs API level 32
     * (S_V2) or lower. For example, on API 33 without the permission the condition is false and
     * the pass is shown at once. When a request is made, the pass is not shown in this call. The
     * analytics event is sent in both branches.
     */
    override fun onBoardingPassDownload(boardingPass: CheckInBoardingPass) {
        if ((ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED) && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2)
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                PERMISSION_REQUEST_CODE
            )
        } else {
            presenter.showBoardingPass(boardingPass)
        }
        AnalyticsManager.sendEventYandexMetrica("bOrdersEticket")
    }

    override fun showContent() {
        findViewById<LinearLayout>(R.id.content_container).visible()
        findViewById<Button>(R.id.button_check_in_others).visible()
    }

    override fun showProgressDialog() {
        findViewById<ProgressBar>(R.id.progress_bar).visible()
    }

    override fun dismissProgressDialog() {
        findViewById<ProgressBar>(R.id.progress_bar).gone()
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()
        // Leaves this screen with finish, going back to the activity below it in the task.
        findViewById<Button>(R.id.button_check_in_others).setOnClickListener {
            finish()
        }
        backButton.setOnClickListener {
            AnalyticsManager.sendEventYandexMetrica("bCheck-inSuccessfulClose")
            onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Only the request made with PERMISSION_REQUEST_CODE is handled. An empty grantResults, as
        // after a cancelled request, or a denial shows nothing. A grant shows only a long snackbar
        // whose OK action dismisses it.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if ((grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_GRANTED))) {
                Snackbar.make(findViewById<NestedScrollView>(R.id.activity_container), R.string.boarding_pass_permission, Snackbar.LENGTH_LONG)
                    .apply {
                        setAction(R.string.caps_ok) {
                            dismiss()
                        }
                        show()
                    }
            }
        }
    }

    override fun onDestroy() {
        presenter.onViewDestroyed()
        super.onDestroy()
    }

    companion object {
        /**
         * Passed to requestPermissions and matched in onRequestPermissionsResult to pick out the
         * answer to that request.
         */
        private const val PERMISSION_REQUEST_CODE = 111
    }
}
