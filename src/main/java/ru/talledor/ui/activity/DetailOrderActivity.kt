/*
 * Shows the details of one order as the view side of an MVP pair. The presenter made in
 * instantiatePresenter gets the launching intent in onCreate and then drives the screen through
 * the DetailOrderView methods. Each of those methods fills, shows or hides specific views, and the
 * lists are shown in vertical RecyclerViews. Several methods change the same buttons (exchange,
 * check-in), so whichever call comes last decides their final state. Opening the receipt goes
 * through a storage permission request on API 32 and below, which onRequestPermissionsResult
 * completes.
 */
package ru.talledor.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView

import ru.talledor.R
import ru.talledor.db.entitites.DirectionData
import ru.talledor.db.entitites.PassengerData
import ru.talledor.db.entitites.Service
import ru.talledor.mvp.models.DetailOrderModel
import ru.talledor.mvp.presenters.DetailOrderPresenter
import ru.talledor.mvp.views.DetailOrderView
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.ui.adapter.DetailOrderDirectionAdapter
import ru.talledor.ui.adapter.DetailOrderInsuranceAdapter
import ru.talledor.ui.adapter.DetailOrderPassengerAdapter
import ru.talledor.ui.adapter.DetailOrderSevicesAdapter
import ru.talledor.ui.adapter.InsurancePolicy
import ru.talledor.ui.adapter.ServiceType
import ru.talledor.ui.fragment.dialog.OrderAlreadyPayedDialog
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.FeatureFlagsUtil
import ru.talledor.utils.READ_EXTERNAL_STORAGE_CODE
import ru.talledor.utils.delayedOnClick
import ru.talledor.utils.gone
import ru.talledor.utils.invisible
import ru.talledor.utils.visible

class DetailOrderActivity : BaseActivity<DetailOrderPresenter>(), DetailOrderView{

    override fun instantiatePresenter(): DetailOrderPresenter = DetailOrderPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_order)
        // The presenter is handed the intent only after setContentView, because the view callbacks
        // it may trigger look up views with findViewById, which would return null before
        // inflation.
        presenter.onViewCreated(intent)

        backButton.setImageResource(R.drawable.ic_arrow_back)
        setScreenTitle(R.string.detail)
        imageItemRightButton.gone()
    }

    override fun showUI() {
        // Reveals the whole detail block; until this runs the wrapper keeps whatever visibility
        // the layout gives it.
        findViewById<LinearLayout>(R.id.detail_order_wrapper).visible()
    }

    override fun showCharterNote() {
        findViewById<TextView>(R.id.charter_alert).visible()
    }

    override fun showMainOrderData(orderNumber: String, bookNumber: String, paymentDate: String) {
        // Order and booking numbers are formatted into string resources rather than shown raw.
        findViewById<TextView>(R.id.order_number).text = getString(R.string.order_number, orderNumber)
        findViewById<TextView>(R.id.order_book_number).text = getString(R.string.book_number, bookNumber)
        // A blank payment date, including whitespace only such as "  ", hides the row instead of
        // showing the label with an empty value.
        if (paymentDate.isBlank()) findViewById<TextView>(R.id.order_date).gone()
            else findViewById<TextView>(R.id.order_date).text = getString(R.string.payment_date, paymentDate)
    }

    override fun showDirections(directions: List<DirectionData>) {
        val rv = findViewById<RecyclerView>(R.id.rv_order_flights)
        // Each call builds a new adapter, so calling again replaces the shown list rather than
        // appending to it.
        rv.adapter = DetailOrderDirectionAdapter(directions)
        rv.layoutManager = LinearLayoutManager(this)
    }

    override fun showServices(services: List<Service>, ticketCount: Int) {
        // The ticket count is formatted through the same service_count resource as the insurance
        // count below.
        findViewById<TextView>(R.id.detail_order_ticket_cost).text = getString(R.string.service_count, ticketCount)
        if (services.size == 1 && services[0] == null){
            findViewById<TextView>(R.id.detail_order_detail_button).gone()
        } else {
            val rvServices = findViewById<RecyclerView>(R.id.rv_detail_order_services)
            // Insurance entries are kept out of the general services list because they get their
            // own summary row. For example, [baggage, insurance, meal] gives the adapter [baggage,
            // meal].
            val currentServices = services.filter { (it.type != ServiceType.INSURANCE.type) }
            rvServices.adapter = DetailOrderSevicesAdapter(currentServices)
            rvServices.layoutManager = LinearLayoutManager(this)
            // find returns only the first insurance entry, so if several exist, only that entry's
            // count is shown.
            val insuranceInfo = services.find { it.type == ServiceType.INSURANCE.type }
            // With no insurance entry, both the divider and the insurance block are hidden so no
            // empty section remains.
            if(insuranceInfo == null) {
                findViewById<View>(R.id.divider).gone()
                findViewById<ConstraintLayout>(R.id.detail_order_insurance).gone()
            }
            else
                findViewById<TextView>(R.id.detail_order_insurance_cost).text = getString(R.string.service_count, insuranceInfo.count)
        }
    }

    override fun showInsurancePolicies(policies: List<InsurancePolicy>) {
        val rv = findViewById<RecyclerView>(R.id.rv_detail_order_insurance_policies)
        rv.adapter = DetailOrderInsuranceAdapter(policies)
        rv.layoutManager = LinearLayoutManager(this)
    }

    override fun showPassengers(passengers: List<PassengerData>) {
        val rv = findViewById<RecyclerView>(R.id.rv_order_passengers)
        rv.adapter = DetailOrderPassengerAdapter(passengers)
        rv.layoutManager = LinearLayoutManager(this)
    }

    override fun showContactInfo(phone: String, email: String) {
        findViewById<TextView>(R.id.order_contact_phone).text = phone
        findViewById<TextView>(R.id.order_contact_email).text = email
    }

    override fun setButtons(isAvailableStatus: Boolean, isAvailableDate: Boolean) {
        // The receipt and services buttons appear only when both flags are true. The exchange
        // button then still depends on its feature flag.
        if(isAvailableStatus && isAvailableDate) {
            findViewById<Button>(R.id.route_receipt_button).visible()
            findViewById<Button>(R.id.order_services_button).visible()
            showExchangeButton()
        } else {
            findViewById<Button>(R.id.route_receipt_button).gone()
            findViewById<Button>(R.id.order_services_button).gone()
            findViewById<Button>(R.id.exchange_button).gone()
        }
        // This check is independent of the date flag. Status true with date false hides all three
        // buttons and shows nothing else. Status false hides them and also shows the
        // search-same-flight button.
        if(!isAvailableStatus) showSearchSameFlightButton()
    }

    private fun showExchangeButton() {
        // This only ever makes the button visible. With the flag off, the button keeps whatever
        // visibility it already had.
        if (FeatureFlagsUtil.isExchangesEnabled()) findViewById<Button>(R.id.exchange_button).visible()
    }

    override fun showSearchSameFlightButton() {
        findViewById<Button>(R.id.search_same_flight_button).visible()
    }

    override fun showPayButton(isShow: Boolean) {
        // The pay button and the wrapper of the other order buttons are mutually exclusive: one is
        // always gone while the other is visible.
        if (isShow){
            findViewById<LinearLayout>(R.id.ll_wrapper_order_bns).gone()
            findViewById<Button>(R.id.pay_button).visible()
        } else {
            findViewById<LinearLayout>(R.id.ll_wrapper_order_bns).visible()
            findViewById<Button>(R.id.pay_button).gone()
        }
    }

    override fun showOrderStatus(status: String) {
        // Each named branch matches either of two status codes. Any other value, including an
        // empty string, falls to the not-paid branch.
        when (status) {
            "T", "\u0422" -> {
                findViewById<TextView>(R.id.order_paid_text).text = getString(R.string.order_paid)
                findViewById<TextView>(R.id.order_paid_text).setTextColor(ContextCompat.getColor(this, R.color.color_flight__min_price))
                findViewById<ImageView>(R.id.order_paid_icon).visible()
                // A paid status can show the exchange button again even after setButtons hid it,
                // so the order of these two calls matters.
                showExchangeButton()
            } // Оплачено
            "X", "\u0425" -> {
                findViewById<TextView>(R.id.order_paid_text).text = getString(R.string.order_cancelled)
                findViewById<TextView>(R.id.order_paid_text).setTextColor(ContextCompat.getColor(this, R.color.color_error))
                findViewById<Button>(R.id.exchange_button).gone()
                findViewById<ImageView>(R.id.order_paid_icon).gone()
                // Cancelled and unpaid orders both hide the check-in block entirely, whatever
                // check-in state was set before.
                setCheckInStatus(DetailOrderModel.CheckInStatus.NO)
            } // Аннулировано
            else -> {
                findViewById<TextView>(R.id.order_paid_text).text = getString(R.string.order_not_paid)
                findViewById<TextView>(R.id.order_paid_text).setTextColor(ContextCompat.getColor(this, R.color.color_error))
                findViewById<Button>(R.id.exchange_button).gone()
                findViewById<ImageView>(R.id.order_paid_icon).gone()
                setCheckInStatus(DetailOrderModel.CheckInStatus.NO)
            } // Не оплачено
        }
    }

    override fun showRefundButton() {
        if (FeatureFlagsUtil.isRefundsEnabled()) findViewById<Button>(R.id.return_button).visible()
    }

    override fun setCheckInStatus(status: DetailOrderModel.CheckInStatus, url: String?) {
        when (status) {
            DetailOrderModel.CheckInStatus.NO -> { findViewById<ConstraintLayout>(R.id.check_in_wrapper).gone() }
            DetailOrderModel.CheckInStatus.CHECK_IN -> {
                findViewById<ConstraintLayout>(R.id.check_in_wrapper).visible()
                findViewById<LottieAnimationView>(R.id.check_in_anim).visible()
                findViewById<Button>(R.id.check_in_button).visible()
                findViewById<TextView>(R.id.check_in_status_text).text = getString(R.string.check_in_available)
                // setOnClickListener replaces the previous listener, so repeated calls do not
                // stack handlers. Here a tap starts check-in, while in CHECKED_IN it shows the
                // saved data.
                findViewById<Button>(R.id.check_in_button).setOnClickListener { presenter.startCheckIn() }
            }
            DetailOrderModel.CheckInStatus.CHECKED_IN -> {
                findViewById<ConstraintLayout>(R.id.check_in_wrapper).visible()
                // The animation is made invisible rather than gone, so it still takes up its space
                // while the checked-in icon shows.
                findViewById<LottieAnimationView>(R.id.check_in_anim).invisible()
                findViewById<ImageView>(R.id.checked_in_icon).visible()
                findViewById<Button>(R.id.check_in_button).text = getString(R.string.boarding_pass_btn)
                findViewById<Button>(R.id.check_in_button).visible()
                findViewById<Button>(R.id.check_in_button).setOnClickListener { presenter.showCheckInData() }
                findViewById<TextView>(R.id.check_in_status_text).text = getString(R.string.checked_in)
            }
            DetailOrderModel.CheckInStatus.TOO_EARLY -> {
                findViewById<ConstraintLayout>(R.id.check_in_wrapper).visible()
                // Too early hides both the animation and the button, leaving only the grey status
                // text inside the wrapper.
                findViewById<LottieAnimationView>(R.id.check_in_anim).gone()
                findViewById<Button>(R.id.check_in_button).gone()
                findViewById<TextView>(R.id.check_in_status_text).text = getString(R.string.check_in_not_available)
                findViewById<TextView>(R.id.check_in_status_text).setTextColor(Color.parseColor("#666666"))
            }
            else -> {}
        }
    }

    override fun setOnClickListeners() {
        // A View holds a single click listener, so the back-button listener set below replaces any
        // that super may have put on it.
        super.setOnClickListeners()
        findViewById<Button>(R.id.search_same_flight_button).setOnClickListener { presenter.findSameFlight() }
        // The permission is requested only when it is missing and the device is on API 32 or
        // lower. Otherwise, including any API 33+ device, the receipt opens at once if the device
        // is online. For example, on API 34 the permission state is never consulted in practice.
        findViewById<Button>(R.id.route_receipt_button).setOnClickListener {
            // Storage permission is only requested up to API 32
            if(ContextCompat.checkSelfPermission(this , Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2){
                // The request code must match the check in onRequestPermissionsResult, or the
                // receipt never opens after the user grants access.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), READ_EXTERNAL_STORAGE_CODE )
            } else { if (presenter.isInternetConnected(this)) presenter.showReceipt()
                     else showToast(R.string.error_soap_no_internet) }
            // The analytics event fires on every tap, whether the tap requested permission, opened
            // the receipt or showed the offline toast.
            AnalyticsManager.sendEventYandexMetrica("bOrdersEticket")
        }
        findViewById<Button>(R.id.order_services_button).setOnClickListener {
            presenter.showAdditionalServices()
            AnalyticsManager.sendEventYandexMetrica("bOrdersDetailsBS")
        }
        findViewById<TextView>(R.id.detail_order_detail_button).setOnClickListener {
            // The expanded state lives in the button label itself: the "detail" label means
            // collapsed, so a tap expands, and any other label collapses.
            if (findViewById<TextView>(R.id.detail_order_detail_button).text == getString(R.string.detail)) {
                findViewById<TextView>(R.id.detail_order_detail_button).text = getString(R.string.hide)
                findViewById<TextView>(R.id.detail_order_detail_button).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_clear_blue_24dp, 0, 0, 0)
                findViewById<ConstraintLayout>(R.id.detail_order_services_content).visible()
                AnalyticsManager.sendEventYandexMetrica("bOrdersDetailsMore")
            }
            else {
                findViewById<TextView>(R.id.detail_order_detail_button).text = getString(R.string.detail)
                findViewById<TextView>(R.id.detail_order_detail_button).setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0, 0)
                findViewById<ConstraintLayout>(R.id.detail_order_services_content).gone()
            }
        }
        backButton.setOnClickListener {
            AnalyticsManager.sendEventYandexMetrica("bOrdersDetailsBack")
            finish()
        }
        // The pay button goes through delayedOnClick with 500 rather than a plain listener, unlike
        // the exchange and return buttons.
        findViewById<Button>(R.id.pay_button).delayedOnClick(500) { presenter.payBookOrder() }
        findViewById<Button>(R.id.exchange_button).setOnClickListener{ presenter.exchangeOrder() }
        findViewById<Button>(R.id.return_button).setOnClickListener{ presenter.returnOrder() }
    }

    override fun showAlreadyPayedDialog() {
        // The dialog is added under the tag "dialog" in the activity's fragment manager.
        OrderAlreadyPayedDialog.newInstance().show(supportFragmentManager, "dialog")
    }

    override fun onDestroy() {
        // The presenter is released before super.onDestroy, while the activity is still intact.
        presenter.onViewDestroyed()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results for any other request code are ignored.
        if(requestCode == READ_EXTERNAL_STORAGE_CODE) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                // On API 32 and below, an empty result (for example a cancelled request) or a
                // denial does nothing, so the user must tap the receipt button again.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (presenter.isInternetConnected(this)) presenter.showReceipt()
                    else showToast(R.string.error_soap_no_internet)
                }
            } else { if (presenter.isInternetConnected(this)) presenter.showReceipt()
                     else showToast(R.string.error_soap_no_internet)
            }
        }
    }
}
