/*
 * Drives the check-in services and payment screen. It reads the booking from the launch intent,
 * opens a check-in session for the chosen passengers, loads the offered services into
 * CheckInDetailsModel and has the view show them. Service screens for seats, meals, baggage, pets,
 * insurance and SMS open for a result, and updateServiceContent puts each result back into the
 * model before the price list and button labels are rebuilt. Confirming first saves the e-mail and
 * then calls do-change. A positive final price or a payment error leads through the pay-method
 * lookup to the pay screen; otherwise the success screen opens. Every request runs on a new
 * thread, reports on the main thread and is held in one CompositeDisposable, which is disposed
 * when the view is destroyed.
 */
package ru.talledor.mvp.presenters

import android.content.Intent
import com.yandex.metrica.YandexMetrica
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.ksoap2.serialization.SoapObject
import ru.talledor.R
import ru.talledor.mvp.models.CheckInDetailsModel
import ru.talledor.mvp.models.CheckInSegmentData
import ru.talledor.mvp.models.PassengerCheckInData
import ru.talledor.mvp.models.SeatService
import ru.talledor.mvp.models.SegmentTitle
import ru.talledor.mvp.views.CheckInDetailsView
import ru.talledor.net.exception.CheckInNeedPaymentError
import ru.talledor.net.exception.CheckInNotPaidError
import ru.talledor.net.exception.CheckInSeatError
import ru.talledor.net.exception.NotChangeable
import ru.talledor.net.exception.SessionError
import ru.talledor.net.getavailability.DIRECTION
import ru.talledor.ui.activity.BgoPetActivity
import ru.talledor.ui.activity.CheckInChooseSeatActivity
import ru.talledor.ui.activity.CheckInPayActivity
import ru.talledor.ui.activity.CheckInSuccessActivity
import ru.talledor.ui.activity.ChooseBaggageActivity
import ru.talledor.ui.activity.MealSelectionPageActivity
import ru.talledor.ui.activity.PassengerInsuranceActivity
import ru.talledor.ui.activity.PetActivity
import ru.talledor.ui.activity.SmsInfoActivity
import ru.talledor.ui.activity.common.MainActivity
import ru.talledor.ui.adapter.ConfirmationFlightData
import ru.talledor.ui.adapter.ConfirmationFlightDetailData
import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.ui.adapter.Service
import ru.talledor.ui.adapter.ServicePriceCountItem
import ru.talledor.ui.adapter.ServiceType
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.BGO_PET_SERVICE_CODE
import ru.talledor.utils.CHANGE_MEAL_SERVICE
import ru.talledor.utils.CHANGE_ORDER_SERVICES
import ru.talledor.utils.CHOOSE_BAGGAGE_SERVICE_CODE
import ru.talledor.utils.CHOOSE_SEAT_SERVICE_CODE
import ru.talledor.utils.PET_SERVICE_CODE
import ru.talledor.utils.mask.isValidEmail
import java.util.Locale

class CheckInDetailsPresenter(private val mvpView: CheckInDetailsView) : BasePresenter<CheckInDetailsView>(mvpView) {

    /**
     * The model holds the session token, passengers, services and order and payment fields that
     * each later step reads and writes, so every step on this screen shares one state.
     */
    private val model = CheckInDetailsModel(mvpView.getCurrentContext())
    /**
     * Each subscription below is added here so that onViewDestroyed can cancel any request still
     * running.
     */
    private val disposable = CompositeDisposable()

    /**
     * The launching screen must set FLIGHT_IDS, PASSENGERS, CHECK_IN_SEGMENT_TITLES and
     * FLIGHT_DATA, because they are cast to non-null lists and a missing one throws. Both segment
     * data extras may be absent. The progress dialog shown here stays up until startCheckIn
     * reports.
     */
    override fun onViewCreated(intent: Intent) {
        mvpView.showProgressDialog()
        with(model) {
            // A missing token becomes the text "null" through toString instead of failing here.
            sessionToken = intent.getStringExtra("TOKEN").toString()
            flightIds = (intent.getSerializableExtra("FLIGHT_IDS") as ArrayList<String>).toList()
            passengers =
                    (intent.getSerializableExtra("PASSENGERS") as ArrayList<PassengerCheckInData>).toMutableList()
            segmentData = intent.getSerializableExtra("CHECK_IN_SEGMENT_DATA") as CheckInSegmentData?
            secondSegmentData = intent.getSerializableExtra("CHECK_IN_SECOND_SEGMENT_DATA") as CheckInSegmentData?
            segmentTitles =
                    (intent.getSerializableExtra("CHECK_IN_SEGMENT_TITLES") as ArrayList<SegmentTitle>).toList()
        }
        // This runs after passengers are set because it maps model.passengers into the view data
        // that the service screens, the visibility checks and the price list read.
        createPassengersViewData()
        model.confirmationFlightData =
                (intent.getSerializableExtra("FLIGHT_DATA") as ArrayList<ConfirmationFlightData>).toList()
        // This is started last so that the request finds the token, passengers and flight data
        // already in the model.
        startCheckIn()
    }

    /**
     * Opens check-in for the ids of chosen passengers only. Through flatMap, the services request
     * is made only after the start call emits. The start result is dropped, so only the services
     * response reaches onNext. The services property is parsed into the model before any view
     * update below, since showServices, the price list and the button labels all read model state.
     */
    private fun startCheckIn() {
        val checkInSubscriber = model.checkInStart(
            mvpView.getCurrentContext(),
            model.passengers.filter { it.isChosen }.map { it.id }
        )
            .flatMap {
                model.checkInGetServices(mvpView.getCurrentContext())
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { result ->
                    val soapObject = result.response.getProperty("services") as SoapObject
                    model.addServices(soapObject)
                    mvpView.dismissProgressDialog()
                    showServices()
                    mvpView.showContentRoot()
                    model.segmentData?.apply { mvpView.showFlightData(this) }
                    model.secondSegmentData?.apply { mvpView.showFlightDataForSecondSegment(this) }
                    mvpView.showPassengers(model.passengers)
                    mvpView.setOnClickListeners()
                    mvpView.setButton(model.passengers)
                    mvpView.showFinalPrice(model.getFinalPrice())
                    updateServiceButtonText()
                    checkIfSeatSelected()
                    updateFinalPriceList()
                    if (model.segmentData?.charter == "Y") {
                        // The note is shown only when the first segment's charter value is exactly
                        // "Y"; a null segment skips it.
                        mvpView.showCharterNote()
                    }
                },
                onError = { exception ->
                    mvpView.dismissProgressDialog()
                    YandexMetrica.reportError("Error while starting check in change", exception)
                    when (exception) {
                        is SessionError -> {
                            // Session errors offer a way back to the main screen through
                            // onBackPressed.
                            mvpView.showSnackbar(
                                exception.message ?: "",
                                { onBackPressed() }
                            )
                        }
                        is NotChangeable -> {
                            // A not-changeable error gets a fixed alert text. Any other error
                            // shows its message, or an empty text if it has none.
                            mvpView.errorAlert(R.string.not_changeable_error)
                        }
                        else -> {
                            mvpView.showToast(exception.message ?: "")
                        }
                    }
                }
            )
        disposable.add(checkInSubscriber)
    }

    /**
     * Sends the chosen passengers who take a seat (no infants) and request code 108;
     * updateServiceContent matches that code to read the chosen seats.
     */
    fun chooseSeat() {
        mvpView.showProgressDialog()
        val checkedPassengers = model.passengers
            .filter { it.isChosen && it.passCategory != "INF" }
        val intent = Intent(mvpView.getCurrentContext(), CheckInChooseSeatActivity::class.java)
        intent.putExtra("TOKEN", model.sessionToken)
        intent.putExtra("CHECK_IN_SEGMENT_TITLES", ArrayList(model.segmentTitles))
        intent.putExtra("PASSENGERS", ArrayList(checkedPassengers))
        mvpView.dismissProgressDialog()
        // showServices hides the seat row, so it is made visible here with its change action
        // before the seat screen opens.
        showSeatChangeButton(model.passengers)
        mvpView.appCompatActivity().startActivityForResult(intent, CHOOSE_SEAT_SERVICE_CODE)
    }

    private fun showSeatChangeButton(passengers: List<PassengerCheckInData>) {
        mvpView.showService(ServiceType.SEAT, true)
        mvpView.setChangeSeatButtonClick()
    }

    /**
     * This is the entry point for confirming. The progress dialog shown here stays up through the
     * e-mail update and do-change, and each failing branch dismisses it.
     */
    fun startChange() {
        mvpView.showProgressDialog()
        // The event is sent before the e-mail check, so it is counted even when the address is
        // rejected.
        AnalyticsManager.sendEventYandexMetrica("bCheck-inConfirmationPay")
        updateEmail()
    }

    private fun updateEmail() {
        val email = mvpView.getEmail()
        // An invalid address stops before any request and only shows a toast. A valid one is saved
        // first, and doChange runs only from that save's onNext, so the change is never sent
        // before the address is stored.
        if (email.isValidEmail()) {
            val changeEmailSubscriber = model.checkInUpdateEmail(mvpView.getCurrentContext(), email)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { doChange() },
                    onError = { exception ->
                        YandexMetrica.reportError("Error while updating check in email", exception)
                        when (exception) {
                            is SessionError -> {
                                mvpView.dismissProgressDialog()
                                mvpView.showSnackbar(
                                    exception.message ?: "",
                                    { onBackPressed() }
                                )
                            }
                            else -> {
                                mvpView.dismissProgressDialog()
                                mvpView.showToast(exception.message ?: "")
                            }
                        }
                    }
                )
            disposable.add(changeEmailSubscriber)
        } else {
            mvpView.dismissProgressDialog()
            mvpView.showToast(R.string.passenger_wrong_email_value)
        }
    }

    /**
     * The final price decides the branch. Above zero, the order_id from the response is kept in
     * the model and the payment lookup starts. Zero or less finishes check-in at once and opens
     * the success screen with the passengers, the first segment, the titles and the token.
     */
    private fun doChange() {
        val checkInChangeSubscriber = model.checkInDoChange(mvpView.getCurrentContext())
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { result ->
                    if (model.getFinalPrice() > 0) {
                        model.orderId = result.response.getPrimitivePropertySafelyAsString("order_id")
                        view.dismissProgressDialog()
                        initPayment()
                    } else {
                        val intent = Intent(
                            mvpView.getCurrentContext(),
                            CheckInSuccessActivity::class.java
                        )
                        intent.putExtra("PASSENGERS", ArrayList(model.passengers))
                        intent.putExtra("CHECK_IN_SEGMENT_DATA", model.segmentData)
                        intent.putExtra("CHECK_IN_SEGMENT_TITLES", ArrayList(model.segmentTitles))
                        intent.putExtra("TOKEN", model.sessionToken)
                        mvpView.dismissProgressDialog()
                        mvpView.appCompatActivity().startActivity(intent)
                        // This screen is finished right after, so it does not stay on the back
                        // stack behind the success screen.
                        mvpView.appCompatActivity().finish()
                    }
                },
                onError = { exception ->
                    mvpView.dismissProgressDialog()
                    when (exception) {
                        is CheckInNeedPaymentError -> {
                            model.orderId = exception.soapResponse.response
                                .getPrimitivePropertySafelyAsString("order_id")
                            initPayment()
                        }
                        is CheckInNotPaidError -> {
                            model.orderId = exception.soapResponse.response
                                .getPrimitivePropertySafelyAsString("order_id")
                            initPayment()
                        }
                        is CheckInSeatError -> {
                            // A seat error is only shown by the view and is not sent to metrics,
                            // unlike session errors and all other errors.
                            mvpView.showSeatError()
                        }
                        is SessionError -> {
                            YandexMetrica.reportError(
                                "Error while calling CheckInDoChange",
                                exception
                            )
                            mvpView.showSnackbar(
                                exception.message ?: "",
                                { onBackPressed() }
                            )
                        }
                        else -> {
                            YandexMetrica.reportError(
                                "Error while calling CheckInDoChange",
                                exception
                            )
                            mvpView.showToast(exception.message ?: "")
                        }
                    }
                }
            )
        disposable.add(checkInChangeSubscriber)
    }

    /**
     * Asks for the pay methods of the current order. The response is parsed into model.payMethods,
     * and the view then lists them. continuePayment takes the next step with one method id.
     */
    fun initPayment() {
        view.showProgressDialog()
        val getPayMethodsSubscriber = model.getOrderPayMethods()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    mvpView.dismissProgressDialog()
                    model.parseGetOrderPayMethods(it.response)

                    view.showPayMethods(model.payMethods)
                },
                onError = {
                    view.dismissProgressDialog()
                    mvpView.showToast(it.message ?: "")
                }
            )
        disposable.add(getPayMethodsSubscriber)
    }

    /**
     * The id is stored in the model first, since setOrderPayMethods takes no argument.
     * startPayment is chained with flatMap, so payment starts only after setting the method
     * succeeds. The start response must be parsed before redirectUrl and redirectPostData are read
     * for the pay screen.
     */
    fun continuePayment(payMethodId: String) {
        mvpView.showProgressDialog()
        model.selectedPayMethodId = payMethodId
        val startPaymentSubscriber = model.setOrderPayMethods()
            .flatMap { model.startPayment() }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    mvpView.dismissProgressDialog()
                    model.parseStartPayMent(it.response)
                    val intent = Intent(
                        mvpView.getCurrentContext(),
                        CheckInPayActivity::class.java
                    )
                    intent.putExtra("PAY_URL", model.redirectUrl)
                    intent.putExtra("PAY_POST_DATA", model.redirectPostData)
                    intent.putExtra("ORDER_ID", model.orderId)
                    intent.putExtra("PASSENGERS", ArrayList(model.passengers))
                    intent.putExtra("CHECK_IN_SEGMENT_DATA", model.segmentData)
                    intent.putExtra("TOKEN", model.sessionToken)
                    intent.putExtra("CHECK_IN_SEGMENT_TITLES", ArrayList(model.segmentTitles))

                    mvpView.appCompatActivity().startActivity(intent)
                    mvpView.appCompatActivity().finish()
                },
                onError = {
                    it.printStackTrace()
                    mvpView.dismissProgressDialog()
                    mvpView.showToast(it.message ?: "")
                }
            )
        disposable.add(startPaymentSubscriber)
    }

    /**
     * Clearing the task and starting a new one leaves the main screen as the only activity and
     * drops the whole check-in flow. Session errors use this as their snackbar action.
     */
    fun onBackPressed() {
        val intent = Intent(mvpView.appCompatActivity(), MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        mvpView.appCompatActivity().startActivity(intent)
        mvpView.appCompatActivity().finish()
    }

    private fun checkIfSeatSelected() {
        // This is true only when every passenger in the list, chosen or not, holds at least one
        // seat. An empty passenger list also gives true.
        model.isSeatSelected = model.passengers.all { it.seats.isNotEmpty() }
    }

    /**
     * Each passenger becomes a PassengerViewData with its id, its converted category and the full
     * name as "name surname". The first argument is passed as null.
     */
    private fun createPassengersViewData() {
        model.passengersViewData =
                model.passengers.map { data ->
                    PassengerViewData(
                        null,
                        data.id,
                        model.convertPassCat(data.passCategory),
                        name = "${data.name} ${data.surname}"
                    )
                }
    }

    /**
     * The caller supplies both the insurance kind and the request code. Unless the code equals the
     * SMS or seat code, updateServiceContent reads the result as a PASSENGERS list.
     */
    fun changeInsurance(insuranceServiceType: ServiceType, requestCode: Int) {
        val intent = Intent(mvpView.getCurrentContext(), PassengerInsuranceActivity::class.java)
        intent.putExtra("PASSENGERS", ArrayList(model.passengersViewData))
        intent.putExtra("SERVICE_TYPE", insuranceServiceType)
        mvpView.appCompatActivity().startActivityForResult(intent, requestCode)
    }

    fun changeMeal() {
        // Each flag is true when any passenger has a meal service for that direction. For example,
        // meals offered only on the outbound leg give true for TO and false for BACK.
        val toHasMeal = model.passengersViewData
            .flatMap { it.services }
            .filter { it.type == ServiceType.MEAL.type }
            .any { it.direction == DIRECTION.TO.value }

        val backHasMeal = model.passengersViewData
            .flatMap { it.services }
            .filter { it.type == ServiceType.MEAL.type }
            .any { it.direction == DIRECTION.BACK.value }

        val intent = Intent(mvpView.appCompatActivity(), MealSelectionPageActivity::class.java)
        intent.putExtra("PASSENGERS", ArrayList(model.passengersViewData))
        intent.putExtra("IS_RT", model.isRt())
        intent.putExtra("FLIGHT_DATA", ArrayList(model.confirmationFlightData))
        intent.putExtra("MEAL_AVAILABLE_TO", toHasMeal)
        intent.putExtra("MEAL_AVAILABLE_BACK", backHasMeal)
        mvpView.appCompatActivity().startActivityForResult(intent, CHANGE_MEAL_SERVICE)
    }

    fun changeBaggage(isCabinBaggage: Boolean = false) {
        // The cities label spans the first departure and the last arrival of the first flight data
        // entry, so legs A to B and B to C give "A - C". It needs at least one flight data entry
        // with at least one detail, or the indexing throws.
        val lastIndex = model.confirmationFlightData[0].flightDetails.lastIndex
        val cities =
                "${model.confirmationFlightData[0].flightDetails[0].departCity} - ${model.confirmationFlightData[0].flightDetails[lastIndex].arriveCity}"
        val intent = Intent(mvpView.appCompatActivity(), ChooseBaggageActivity::class.java)
        intent.putExtra("CHOOSE_BAGGAGE_IS_RT", model.isRt())
        intent.putExtra("CHOOSE_BAGGAGE_CITIES", cities)
        intent.putExtra("PASSENGERS", ArrayList(model.passengersViewData))
        intent.putExtra("CHOOSE_BAGGAGE_FLIGHT_DATA", ArrayList(model.confirmationFlightData))
        // The flag is passed through as CHOOSE_CABIN_BAGGAGE, and both baggage kinds come back
        // under the same request code.
        intent.putExtra("CHOOSE_CABIN_BAGGAGE", isCabinBaggage)
        mvpView.appCompatActivity().startActivityForResult(
            intent,
            CHOOSE_BAGGAGE_SERVICE_CODE
        )
    }

    fun changeBgoPet() {
        // The label is built as in changeBaggage, but the extras use the keys IS_RT, CITIES and
        // FLIGHT_DATA.
        val lastIndex = model.confirmationFlightData[0].flightDetails.lastIndex
        val cities = "${model.confirmationFlightData[0].flightDetails[0].departCity} - ${model.confirmationFlightData[0].flightDetails[lastIndex].arriveCity}"
        val intent = Intent(mvpView.appCompatActivity(), BgoPetActivity::class.java)
        intent.putExtra("IS_RT", model.isRt())
        intent.putExtra("CITIES", cities)
        intent.putExtra("PASSENGERS", ArrayList(model.passengersViewData))
        intent.putExtra("FLIGHT_DATA", ArrayList(model.confirmationFlightData))
        mvpView.appCompatActivity()
            .startActivityForResult(intent, BGO_PET_SERVICE_CODE)
    }


    fun changePet() {
        // Same label and extras as changeBgoPet, but reported under PET_SERVICE_CODE.
        val lastIndex = model.confirmationFlightData[0].flightDetails.lastIndex
        val cities =
                "${model.confirmationFlightData[0].flightDetails[0].departCity} - ${model.confirmationFlightData[0].flightDetails[lastIndex].arriveCity}"

        val intent = Intent(mvpView.appCompatActivity(), PetActivity::class.java)
        intent.putExtra("IS_RT", model.isRt())
        intent.putExtra("CITIES", cities)
        intent.putExtra("PASSENGERS", ArrayList(model.passengersViewData))
        intent.putExtra("FLIGHT_DATA", ArrayList(model.confirmationFlightData))
        mvpView.appCompatActivity().startActivityForResult(intent, PET_SERVICE_CODE)
    }

    fun changeSmsInfo() {
        val smsServices = model.orderServices.filter { it.type == ServiceType.SMS.type }
        // A direction key is put in the map only if getTabCities finds at least one SMS segment
        // for it. So a round trip with SMS only on the way out sends just TO.
        val cities = mutableMapOf<String, List<Pair<Int, String>>>()
        val toStartIndex = 0
        // Back segments are numbered after all outbound ones: with two outbound details, the first
        // back detail gets index 2. getTabCities compares these numbers with each SMS service's
        // segmentId.
        val backStartIndex = model.confirmationFlightData[0].flightDetails.size
        getTabCities(model.confirmationFlightData[0].flightDetails, smsServices, toStartIndex)
            .takeIf { it.isNotEmpty() }?.apply {
                cities[DIRECTION.TO.value] = this
            }
        // The second flight data entry is read only for a round trip.
        if (model.isRt()) {
            getTabCities(
                model.confirmationFlightData[1].flightDetails,
                smsServices,
                backStartIndex
            ).takeIf { it.isNotEmpty() }?.apply {
                cities[DIRECTION.BACK.value] = this
            }
        }
        val intent = Intent(mvpView.getCurrentContext(), SmsInfoActivity::class.java)
        intent.putExtra("SERVICES", model.orderServices as ArrayList<Service>)
        // mutableMapOf returns a LinkedHashMap, which is a HashMap subclass, so this cast holds.
        intent.putExtra("CITIES", cities as HashMap<String, List<Pair<Int, String>>>)
        intent.putExtra("IS_RT", model.isRt())
        mvpView.appCompatActivity().startActivityForResult(intent, CHANGE_ORDER_SERVICES)
    }

    // Flight segments that have an SMS service, keyed by their global segment index
    private fun getTabCities(
        flightDetails: List<ConfirmationFlightDetailData>,
        smsInfoServices: List<Service>,
        segmentIndex: Int
    ): MutableList<Pair<Int, String>> {
        // Example: with segmentIndex 2, details at index 0 and 1, and one SMS service with
        // segmentId "3", the result is a single pair (3, label) for the second detail. City names
        // are lowercased and then capitalised with the Russian locale, so "MOSCOW" becomes
        // "Moscow".
        return mutableListOf<Pair<Int, String>>().apply {
            flightDetails.forEachIndexed { index, flightDetailData ->
                if (smsInfoServices.any { it.segmentId == (segmentIndex + index).toString() }) {
                    add(
                        Pair(
                            index + segmentIndex,
                            "${flightDetailData.departCity.toLowerCase(Locale("ru"))
                                .capitalize(Locale("ru"))} - ${flightDetailData.arriveCity.toLowerCase(
                                Locale(
                                    "ru"
                                )
                            )
                                .capitalize(Locale("ru"))}"
                        )
                    )
                }
            }
        }
    }

    /**
     * A row is shown when any passenger has at least one service of that type. SMS is the only row
     * judged from order services. Seat and mobile tax start hidden, and the seat row is shown only
     * once chooseSeat runs.
     */
    private fun showServices() {
        mvpView.showService(
            ServiceType.INSURANCE,
            model.passengersViewData
                .flatMap { it.services }
                .any { it.type == ServiceType.INSURANCE.type })
        mvpView.showService(
            ServiceType.COVID,
            model.passengersViewData
                .flatMap { it.services }
                .any { it.type == ServiceType.COVID.type })
        mvpView.showService(
            ServiceType.CANCEL_INSURACNE,
            model.passengersViewData
                .flatMap { it.services }
                .any { it.type == ServiceType.CANCEL_INSURACNE.type })
        mvpView.showService(
            ServiceType.BAGGAGE,
            model.passengersViewData
                .flatMap { it.services }
                .any { it.type == ServiceType.BAGGAGE.type })
        mvpView.showService(
            ServiceType.CABIN_BAGGAGE,
            model.passengersViewData
                .flatMap { it.services }
                .any { it.type == ServiceType.CABIN_BAGGAGE.type })

        mvpView.showService(ServiceType.BGO_PET,
            model.passengersViewData
                .flatMap { it.services }
                .any { it.type == ServiceType.BGO_PET.type })

        mvpView.showService(
            ServiceType.PET,
            model.passengersViewData
                .flatMap { it.services }
                .any { it.type == ServiceType.PET.type }
        )
        mvpView.showService(
            ServiceType.SMS,
            model.orderServices.any { it.type == ServiceType.SMS.type }
        )
        mvpView.showService(
            ServiceType.MEAL,
            model.passengersViewData
                .flatMap { it.services }
                .any { it.type == ServiceType.MEAL.type })
        mvpView.showService(ServiceType.SEAT, false)

        mvpView.showService(ServiceType.MEDICINE,
            model.passengersViewData
                .flatMap { it.services }
                .any { it.type == ServiceType.MEDICINE.type })
        mvpView.showService(ServiceType.MOBILE_TAX, false)
    }

    /**
     * A null result skips the update, but the price list, total and button labels are still
     * redrawn. The request code picks the branch: SMS results replace orderServices, seat results
     * rewrite each passenger's seats, and every other code replaces all of passengersViewData with
     * the returned PASSENGERS list.
     */
    fun updateServiceContent(requestCode: Int, data: Intent?) {
        data?.apply {
            when (requestCode) {
                CHANGE_ORDER_SERVICES -> {
                    model.orderServices = getSerializableExtra("SERVICES") as ArrayList<Service>
                }
                // Example: a passenger holds paid seat 12A on segment 1, and the result lists 12A
                // on segment 1 and 5C on segment 2 for that passenger. The passenger keeps the
                // paid 12A entry and takes the new 5C entry. A passenger absent from the result
                // ends with no seats.
                CHOOSE_SEAT_SERVICE_CODE -> {
                    (getSerializableExtra("CHOOSE_SEAT_SERVICES") as ArrayList<SeatService>).apply {
                        model.passengers.forEach {
                            // Each passenger's seats are replaced; a passenger with no matching
                            // seat gets an empty list. A seat the passenger already holds paid
                            // and chooses again keeps its paid entry: the server charges nothing
                            // for it.
                            it.seats = filter { seatService -> seatService.passengerId == it.id }
                                .map { seat -> it.seats.find { held -> held.isPayed && held.segmentId == seat.segmentId && held.seatNumber == seat.seatNumber } ?: seat }
                        }
                    }
                    mvpView.showPassengers(model.passengers)
                    mvpView.setButton(model.passengers)
                    // This is rechecked because seats just changed, and the flag needs every
                    // passenger to hold a seat.
                    checkIfSeatSelected()
                    AnalyticsManager.sendEventYandexMetrica("pCheck-inConfirmationOpen")
                }
                else -> {
                    model.passengersViewData =
                        getSerializableExtra("PASSENGERS") as ArrayList<PassengerViewData>
                }
            }
        }
        // This runs for every result, including a null one, so the totals always follow the
        // current model.
        updateFinalPriceList()
        mvpView.showFinalPrice(model.getFinalPrice())
        updateServiceButtonText()
    }

    /**
     * Builds the price breakdown rows from three sources in this order: unpaid seats grouped by
     * price, checked passenger services, then checked order services.
     */
    private fun updateFinalPriceList() {
        val resources = mvpView.getCurrentContext().resources
        val countServices = mutableListOf<ServicePriceCountItem>()
        // Paid seats are left out. Three unpaid seats at 500, 500 and 800 give two rows, 500 with
        // count 2 and 800 with count 1, both with the seat title.
        val seatServices = model.passengers
            .flatMap { it.seats }
            .filterNot { it.isPayed }
            .groupBy { it.price }
        seatServices.forEach {
            countServices.add(
                ServicePriceCountItem(
                    getIconByType("seat"),
                    resources.getString(R.string.final_price_seat_title),
                    it.key,
                    it.value.size
                )
            )
        }

        // Checked services are grouped by name and price joined as text. So two passengers with
        // the same baggage at the same price share one row with count 2. Each row takes its icon,
        // name and price from the first service in its group.
        model.passengersViewData
            .flatMap { it.services }
            .filter { it.isChecked }
            .groupBy { it.name + it.price }
            .forEach {
                val firstService = it.value[0]
                countServices.add(
                    ServicePriceCountItem(
                        getIconByType(firstService.type),
                        firstService.name,
                        firstService.price,
                        it.value.size
                    )
                )
            }
        // Order services are grouped the same way and listed after the passenger services.
        model.orderServices.filter { it.isChecked }
            .groupBy { it.name + it.price }
            .forEach {
                val firstService = it.value[0]
                countServices.add(
                    ServicePriceCountItem(
                        getIconByType(firstService.type),
                        firstService.name,
                        firstService.price,
                        it.value.size
                    )
                )
            }
        mvpView.showServiceCountPriceList(countServices)
    }

    private fun updateServiceButtonText() {
        // The seat label sums the prices of all seats, paid ones included. Any nonzero total shows
        // the change text, and a zero total shows the add text.
        mvpView.changeTextForServiceButton(ServiceType.SEAT,
            if (model.passengers.flatMap { it.seats }
                    .map { it.price }
                    .sum() == 0) R.string.service_button_add else R.string.change)

        // Insurance and INSURANCE_MOMENTAL share the INSURANCE button, so a checked service of
        // either kind switches it to the change text.
        model.passengersViewData
            .flatMap { it.services }
            .filter { it.type == ServiceType.INSURANCE.type || it.type == ServiceType.INSURANCE_MOMENTAL.type }
            .apply {
                if (!any { it.isChecked }) {
                    mvpView.changeTextForServiceButton(ServiceType.INSURANCE, R.string.service_button_add)
                } else {
                    mvpView.changeTextForServiceButton(ServiceType.INSURANCE, R.string.change)
                }
            }

        // Each block below keeps the same rule for its own type: the add text until some service
        // of that type is checked, then the change text. An empty list counts as nothing checked.
        model.passengersViewData
            .flatMap { it.services }
            .filter { it.type == ServiceType.COVID.type }
            .apply {
                if (!any { it.isChecked }) {
                    mvpView.changeTextForServiceButton(ServiceType.COVID, R.string.service_button_add)
                } else {
                    mvpView.changeTextForServiceButton(ServiceType.COVID, R.string.change)
                }
            }

        model.passengersViewData
            .flatMap { it.services }
            .filter { it.type == ServiceType.CANCEL_INSURACNE.type }
            .apply {
                if (!any { it.isChecked }) {
                    mvpView.changeTextForServiceButton(ServiceType.CANCEL_INSURACNE, R.string.service_button_add)
                } else {
                    mvpView.changeTextForServiceButton(ServiceType.CANCEL_INSURACNE, R.string.change)
                }
            }

        model.passengersViewData
            .flatMap { it.services }
            .filter { it.type == ServiceType.MEAL.type }
            .apply {
                if (!any { it.isChecked }) {
                    mvpView.changeTextForServiceButton(ServiceType.MEAL, R.string.service_button_add)
                } else {
                    mvpView.changeTextForServiceButton(ServiceType.MEAL, R.string.change)
                }
            }

        model.passengersViewData
            .flatMap { it.services }
            .filter { it.type == ServiceType.BAGGAGE.type }
            .apply {
                if (!any { it.isChecked }) {
                    mvpView.changeTextForServiceButton(ServiceType.BAGGAGE, R.string.service_button_add)
                } else {
                    mvpView.changeTextForServiceButton(ServiceType.BAGGAGE, R.string.change)
                }
            }

        model.passengersViewData
            .flatMap { it.services }
            .filter { it.type == ServiceType.CABIN_BAGGAGE.type }
            .apply {
                if (!any { it.isChecked }) {
                    mvpView.changeTextForServiceButton(ServiceType.CABIN_BAGGAGE, R.string.service_button_add)
                } else {
                    mvpView.changeTextForServiceButton(ServiceType.CABIN_BAGGAGE, R.string.change)
                }
            }

        model.passengersViewData
            .flatMap { it.services }
            .filter { it.type == ServiceType.BGO_PET.type }
            .apply {
                if (!any { it.isChecked }) {
                    mvpView.changeTextForServiceButton(ServiceType.BGO_PET, R.string.service_button_add)
                } else {
                    mvpView.changeTextForServiceButton(ServiceType.BGO_PET, R.string.change)
                }
            }

        model.passengersViewData
            .flatMap { it.services }
            .filter { it.type == ServiceType.PET.type }
            .apply {
                if (!any { it.isChecked }) {
                    mvpView.changeTextForServiceButton(ServiceType.PET, R.string.service_button_add)
                } else {
                    mvpView.changeTextForServiceButton(ServiceType.PET, R.string.change)
                }
            }
        model.passengersViewData
            .flatMap { it.services }
            .filter { it.type == ServiceType.MEDICINE.type }
            .apply {
                if (!any { it.isChecked }) {
                    mvpView.changeTextForServiceButton(ServiceType.MEDICINE, R.string.service_button_add)
                } else {
                    mvpView.changeTextForServiceButton(ServiceType.MEDICINE, R.string.change)
                }
            }
        // SMS is judged from order services, in the same way as its row visibility in
        // showServices.
        model.orderServices
            .filter { it.type == ServiceType.SMS.type }
            .apply {
                if (!any { it.isChecked }) {
                    mvpView.changeTextForServiceButton(ServiceType.SMS, R.string.service_button_add)
                } else {
                    mvpView.changeTextForServiceButton(ServiceType.SMS, R.string.change)
                }
            }
    }

    /**
     * Disposing first stops all running requests, so none of their callbacks reach the view,
     * before the base class does its own cleanup.
     */
    override fun onViewDestroyed() {
        disposable.dispose()
        super.onViewDestroyed()
    }

    /**
     * Maps a service type string to its drawable. The seat rows pass the literal "seat", and any
     * string not listed here falls back to the insurance icon.
     */
    private fun getIconByType(serviceType: String): Int {
        return when (serviceType) {
            ServiceType.INSURANCE.type -> R.drawable.ic_insurance
            ServiceType.COVID.type -> R.drawable.ic_corona
            ServiceType.INSURANCE_MOMENTAL.type -> R.drawable.ic_insurance
            ServiceType.CANCEL_INSURACNE.type -> R.drawable.ic_insurance
            ServiceType.BAGGAGE.type -> R.drawable.ic_baggage
            ServiceType.CABIN_BAGGAGE.type -> R.drawable.ic_cabin_bag
            ServiceType.PET.type -> R.drawable.ic_pet
            ServiceType.BGO_PET.type -> R.drawable.ic_bgo_pet
            ServiceType.MEAL.type -> R.drawable.ic_meal
            ServiceType.SMS.type -> R.drawable.ic_sms
            ServiceType.SEAT.type -> R.drawable.ic_seat
            ServiceType.MEDICINE.type -> R.drawable.ic_doctor
            else -> R.drawable.ic_insurance
        }
    }
}
