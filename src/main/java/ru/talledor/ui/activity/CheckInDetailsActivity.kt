/*
 * Shows the check-in details for one or two flight segments, along with the passengers, the extra
 * services and the total price. The screen is a passive view for CheckInDetailsPresenter: onCreate
 * hands the launching intent to the presenter, and the presenter then fills the screen through the
 * show and set methods. Button clicks go back to the presenter. Results from screens started for a
 * result come back through onActivityResult and reach the presenter only when they succeed.
 * onDestroy tells the presenter before the activity is torn down.
 */
package ru.talledor.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar

import kotlinx.android.synthetic.main.activity_check_in_details.*

import ru.talledor.R
import ru.talledor.mvp.models.CheckInSegmentData
import ru.talledor.mvp.models.PassengerCheckInData
import ru.talledor.mvp.presenters.CheckInDetailsPresenter
import ru.talledor.mvp.views.CheckInDetailsView
import ru.talledor.net.getorderpaymethods.PayMethod
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.ui.adapter.CheckInPassengerAdapter
import ru.talledor.ui.adapter.ServicePriceCountAdapter
import ru.talledor.ui.adapter.ServicePriceCountItem
import ru.talledor.ui.adapter.ServiceType
import ru.talledor.ui.fragment.dialog.SelectPayMethodDialogFragment
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.CHANGE_CANCEL_INSURANCE
import ru.talledor.utils.CHANGE_COVID_INSURANCE
import ru.talledor.utils.CHANGE_INSURANCE
import ru.talledor.utils.DateUtils
import ru.talledor.utils.delayedOnClick
import ru.talledor.utils.gone
import ru.talledor.utils.visible

class CheckInDetailsActivity : BaseActivity<CheckInDetailsPresenter>(), CheckInDetailsView {

    /**
     * The presenter is built with this activity as its view, so it can call the show and set
     * methods below.
     */
    override fun instantiatePresenter() = CheckInDetailsPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_in_details)
        setScreenTitle(R.string.check_in_title)
        backButton.setImageResource(R.drawable.ic_arrow_back)
        // This must run after setContentView, because the presenter calls back into methods that
        // touch the synthetic view references from that layout.
        presenter.onViewCreated(intent)
        AnalyticsManager.sendEventYandexMetrica("pCheck-inPassOpen")
    }

    override fun showContentRoot() {
        content_root.visible()
    }

    /**
     * Back is handed fully to the presenter and super is never called, so the activity does not
     * finish here unless the presenter makes it.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun showCharterNote() {
        charter_alert.visible()
    }

    /**
     * Fills the first segment's views. Dates and times go through DateUtils, and the duration goes
     * through convertSecond, while codes, plane type and class are shown as they come.
     */
    override fun showFlightData(segmentData: CheckInSegmentData) {
        flight_date.text = DateUtils.getDateOrder(segmentData.departureDate)
        flight_number.text = getString(R.string.check_in_details_flight_number, segmentData.flightNumber)
        plane_name.text = segmentData.planeType
        flight_time.text = DateUtils.convertSecond(segmentData.duration)
        service_type.text = segmentData.flightClass
        depart_time.text = DateUtils.getTime(segmentData.departureDate)
        arrive_time.text = DateUtils.getTime(segmentData.arrivalDate)
        depart_airport.text = segmentData.departureAirportCode
        arrive_airport.text = segmentData.arrivalAirportCode
        check_in_time.text = DateUtils.getTime(segmentData.checkInEnd)
        boarding_time.text = DateUtils.getTime(segmentData.boardingEnd)
    }

    /**
     * Shows the second-segment containers before filling them with the same fields that
     * showFlightData uses for the first segment.
     */
    override fun showFlightDataForSecondSegment(segmentData: CheckInSegmentData) {
        flight_info_segment_2_container.visible()
        time_segment_2_container.visible()

        flight_segment_2_date.text = DateUtils.getDateOrder(segmentData.departureDate)
        flight_segment_2_number.text = getString(R.string.check_in_details_flight_number, segmentData.flightNumber)
        plane_segment_2_name.text = segmentData.planeType
        flight_segment_2_time.text = DateUtils.convertSecond(segmentData.duration)
        service_segment_2_type.text = segmentData.flightClass
        depart_segment_2_time.text = DateUtils.getTime(segmentData.departureDate)
        arrive_segment_2_time.text = DateUtils.getTime(segmentData.arrivalDate)
        depart_segment_2_airport.text = segmentData.departureAirportCode
        arrive_segment_2_airport.text = segmentData.arrivalAirportCode
        check_in_segment_2_time.text = DateUtils.getTime(segmentData.checkInEnd)
        boarding_segment_2_time.text = DateUtils.getTime(segmentData.boardingEnd)
    }

    override fun showPassengers(passengers: List<PassengerCheckInData>) {
        with(rv_check_in_passengers) {
            adapter = CheckInPassengerAdapter(passengers)
            layoutManager = LinearLayoutManager(this@CheckInDetailsActivity)
        }
    }

    /**
     * All three steps read the same list. Each call replaces the button's previous listener, so a
     * call with a new selection fully resets the button.
     */
    override fun setButton(notCheckedPassengers: List<PassengerCheckInData>) {
        setButtonState(notCheckedPassengers)
        setButtonListener(notCheckedPassengers)
        setButtonText(notCheckedPassengers)
    }

    /**
     * The button is usable only while at least one passenger is chosen, so an empty list or no
     * selection disables it.
     */
    private fun setButtonState(passengers: List<PassengerCheckInData>) {
        if (passengers.any { it.isChosen }) {
            button_choose_seat.isEnabled = true
            button_choose_seat.isClickable = true
        } else {
            button_choose_seat.isEnabled = false
            button_choose_seat.isClickable = false
        }
    }

    /**
     * Example: a chosen ADT with an empty seats list gives the choose-seat text. If only INF
     * passengers are chosen, or every chosen passenger has seats, the check-in text is shown
     * instead.
     */
    private fun setButtonText(passengers: List<PassengerCheckInData>) {
        val choosen = passengers.filter { it.isChosen }
        if (choosen.any { it.seats.isEmpty() && it.passCategory != "INF" }) {
            button_choose_seat.text = getString(R.string.choose_seat)
        } else {
            button_choose_seat.text = getString(R.string.check_in_button_text)
        }
        choose_seat_change_button.text = "Изменить"
    }

    /**
     * withoutAdultAndInfantFlag is true when the list holds an INF passenger but no chosen
     * passenger is INF. Example: chosen is only an ADT, and an INF is left unchosen. The flag and
     * hasAdult are both true, there is no CHD, so the click shows the warning. Example: chosen is
     * only an ADT that already has seats, and there is no INF. The check at 131 fails and needSeat
     * is false, so the click goes to startChange.
     */
    private fun setButtonListener(passengers: List<PassengerCheckInData>) {
        val choosen = passengers.filter { it.isChosen }
        val withoutAdultAndInfantFlag =
            passengers.any { it.passCategory == "INF" } && !choosen.any { it.passCategory == "INF" }
        val hasAdult = choosen.any { it.passCategory == "ADT" }
        val hasChild = choosen.any { it.passCategory == "CHD" }
        val needSeat = choosen.any { it.seats.isEmpty() && it.passCategory != "INF" }
        // This branch is taken when an INF is left unchosen while an adult is chosen, or when no
        // INF is left unchosen and no adult is chosen.
        if ((withoutAdultAndInfantFlag && hasAdult) || (!withoutAdultAndInfantFlag && !hasAdult)) {
            if (hasChild) {
                button_choose_seat.delayedOnClick(500) { presenter.startChange() }
            } else {
                // A plain listener with no delay is used here; it only shows the warning and never
                // reaches the presenter.
                button_choose_seat.setOnClickListener {
                    showSnackbar(R.string.infant_without_adult_warning) {
                        it.dismiss()
                    }
                }
            }
        } else if (needSeat) {
            button_choose_seat.delayedOnClick(500) {
                AnalyticsManager.sendEventYandexMetrica("bCheck-inPassChoosePlace")
                presenter.chooseSeat()
            }
        } else {
            button_choose_seat.delayedOnClick(500) { presenter.startChange() }
        }
    }


    /**
     * Returns the field text as typed; an empty field gives an empty string, and no checking is
     * done here.
     */
    override fun getEmail() = edit_check_in_email.text.toString()

    override fun showSeatError() {
        // The snackbar stays until it is tapped, and its OK action finishes the activity, so a
        // seat error always ends this screen.
        Snackbar.make(check_in_details_root, R.string.check_in_seat_error, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.caps_ok) {
                finish()
            }.show()
    }

    override fun showService(serviceType: ServiceType, isAvailable: Boolean) {
        // The details button is hidden on every call, whatever the service type and whether or not
        // it is available.
        services_detail_button.gone()
        when (serviceType) {
            ServiceType.INSURANCE -> if (isAvailable) insurance_service_container.visible() else insurance_service_container.gone()
            ServiceType.COVID -> if (isAvailable) covid_insurance_container.visible() else covid_insurance_container.gone()
            ServiceType.CANCEL_INSURACNE -> if (isAvailable) cancel_insurance_container.visible() else cancel_insurance_container.gone()
            ServiceType.MEAL -> if (isAvailable) meal_service_container.visible() else meal_service_container.gone()
            ServiceType.BAGGAGE -> if (isAvailable) baggage_service_container.visible() else baggage_service_container.gone()
            ServiceType.CABIN_BAGGAGE -> if (isAvailable) cabin_baggage_service_container.visible() else cabin_baggage_service_container.gone()
            ServiceType.BGO_PET -> if (isAvailable) bgo_pet_service_container.visible() else bgo_pet_service_container.gone()
            ServiceType.PET -> if (isAvailable) pet_service_container.visible() else pet_service_container.gone()
            ServiceType.SMS -> if (isAvailable) sms_container.visible() else sms_container.gone()
            // An available seat service also resets the change button to its fixed text.
            ServiceType.SEAT -> if (isAvailable) {
                choose_seat_root.visible()
                choose_seat_change_button.text = "Изменить"
            } else choose_seat_root.gone()
            ServiceType.MEDICINE -> if (isAvailable) medicine_container.visible() else medicine_container.gone()
            else -> {}
        }
    }

    override fun showServiceCountPriceList(data: List<ServicePriceCountItem>) {
        // An empty list hides the price list. Otherwise a new adapter is built on each call, so
        // the list is replaced rather than merged.
        if (data.isEmpty()) {
            service_count_price_list.gone()
        } else {
            service_count_price_list.visible()
            with(service_count_price_list) {
                adapter = ServicePriceCountAdapter().apply { this.data = data }
                layoutManager = LinearLayoutManager(this@CheckInDetailsActivity)
            }
        }
    }

    override fun showFinalPrice(price: Int) {
        // The integer total is formatted through the service_price string resource.
        final_price.text = getString(R.string.service_price, price)
    }

    override fun setChangeSeatButtonClick() {
        // The whole seat row acts as the button that opens seat selection.
        choose_seat_root.setOnClickListener {
            presenter.chooseSeat()
        }
    }

    override fun changeTextForServiceButton(serviceType: ServiceType, resID: Int) {
        when (serviceType) {
            ServiceType.INSURANCE -> insurance_change_button.text = getString(resID)
            ServiceType.COVID -> covid_insurance_change_button.text = getString(resID)
            ServiceType.CANCEL_INSURACNE -> cancel_insurance_change_button.text = getString(resID)
            ServiceType.MEAL -> meal_change_button.text = getString(resID)
            ServiceType.BAGGAGE -> choose_baggage_change_button.text = getString(resID)
            ServiceType.CABIN_BAGGAGE -> cabin_baggage_change_button.text = getString(resID)
            ServiceType.BGO_PET -> bgo_pet_change_button.text = getString(resID)
            ServiceType.PET -> pet_change_button.text = getString(resID)
            ServiceType.SMS -> sms_change_button.text = getString(resID)
            // For SEAT, resID is ignored and the text is always the same fixed label.
            ServiceType.SEAT -> choose_seat_change_button.text = "Изменить"
            ServiceType.MEDICINE -> medicine_change_button.text = getString(resID)
            else -> {}
        }
    }

    override fun setOnClickListeners() {
        // super runs first so the base class's own listeners are set before this screen's
        // listeners.
        super.setOnClickListeners()
        backButton.setOnClickListener {
            // Sends an analytics event, then goes through onBackPressed, so the back arrow takes
            // the same presenter path as the system back key.
            AnalyticsManager.sendEventYandexMetrica("bCheck-inPassBack")
            onBackPressed()
        }
        insurance_change_button.setOnClickListener { presenter.changeInsurance(ServiceType.INSURANCE, CHANGE_INSURANCE) }
        covid_insurance_change_button.setOnClickListener { presenter.changeInsurance(ServiceType.COVID, CHANGE_COVID_INSURANCE) }
        cancel_insurance_change_button.setOnClickListener {
            presenter.changeInsurance(ServiceType.CANCEL_INSURACNE, CHANGE_CANCEL_INSURANCE)
        }
        meal_change_button.setOnClickListener { presenter.changeMeal() }
        choose_baggage_change_button.setOnClickListener { presenter.changeBaggage() }
        // Cabin baggage uses the same presenter call as checked baggage, with true passed in to
        // tell the two apart.
        cabin_baggage_change_button.setOnClickListener { presenter.changeBaggage(true) }
        pet_change_button.setOnClickListener { presenter.changePet() }
        bgo_pet_change_button.setOnClickListener { presenter.changeBgoPet() }
        // Medicine goes through the insurance flow with the code 113 in place of a named constant.
        medicine_change_button.setOnClickListener { presenter.changeInsurance(ServiceType.MEDICINE, 113) }
        sms_change_button.setOnClickListener { presenter.changeSmsInfo() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled or failed results are dropped. The requestCode tells the presenter which
        // service screen returned.
        if (resultCode == Activity.RESULT_OK)
            presenter.updateServiceContent(requestCode, intent)
    }

    override fun onDestroy() {
        // The presenter is told first, while the view is still alive, and only then is super
        // called.
        presenter.onViewDestroyed()
        super.onDestroy()
    }

    override fun showPayMethods(payMethods: ArrayList<PayMethod>) {
        // The dialog gets the available methods, and a selection goes to continuePayment. The
        // dismiss callback is empty, and the two flags are passed as they are. It is shown under
        // the tag "pay".
        SelectPayMethodDialogFragment.newInstance(
                payMethods,
                false,
                { presenter.continuePayment(it) },
                {},
                true
        ).show(supportFragmentManager, "pay")
    }
}
