/*
 * Drives an order-details screen: on creation it either fetches the order over the network or uses
 * the Order passed in the intent, then fills the view. Each network flow chains startSession into
 * a follow-up request with flatMap, works on a new thread and handles results on the main thread,
 * showing a progress dialog first and dismissing it in the callbacks. After the order arrives,
 * updateCheckIn decides whether to ask for check-in data, and that path ends in initView, which
 * renders the order and its buttons. The DetailOrderModel instance holds the shared state (current
 * order, session tokens, check-in data) that later navigation methods copy into intents, and
 * subscriptions added to the CompositeDisposable are disposed in onViewDestroyed.
 */
package ru.talledor.mvp.presenters

import android.content.Intent
import android.os.Build
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ru.talledor.AzimuthApp
import ru.talledor.R
import ru.talledor.db.entitites.Order
import ru.talledor.db.entitites.Segment
import ru.talledor.mvp.models.DetailOrderModel
import ru.talledor.mvp.views.DetailOrderView
import ru.talledor.net.common.SoapResponse
import ru.talledor.net.startsession.StartSession
import ru.talledor.ui.activity.AdditionalServicesActivity
import ru.talledor.ui.activity.CheckInDetailsActivity
import ru.talledor.ui.activity.CheckInSuccessActivity
import ru.talledor.ui.activity.ExchangeActivity
import ru.talledor.ui.activity.PayActivity
import ru.talledor.ui.activity.ReturnActivity
import ru.talledor.ui.activity.common.SearchResultActivity
import ru.talledor.ui.activity.common.WebViewActivity
import ru.talledor.ui.adapter.InsurancePolicy
import ru.talledor.ui.adapter.ServiceType
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.DateUtils
import ru.talledor.utils.downloadFile
import ru.talledor.utils.openFile

class DetailOrderPresenter(private val mvpView: DetailOrderView) : BasePresenter<DetailOrderView>(mvpView) {

    /**
     * Single model per presenter. Every flow reads and writes its order, tokens and check-in
     * fields, so a later call sees whatever the last successful request stored.
     */
    private val model = DetailOrderModel(mvpView.getCurrentContext())
    private val disposable = CompositeDisposable()
    /**
     * When online, the view is not filled here; getOrderData leads to initView later through
     * updateCheckIn. When offline, the serialized Order from the intent is rendered at once. The
     * analytics event is sent in both cases.
     */
    override fun onViewCreated(intent: Intent) {
        super.onViewCreated(intent)
        val order = intent.getSerializableExtra("DETAIL_ORDER") as Order

        if (isInternetConnected(mvpView.getCurrentContext())) {
            getOrderData(order.orderNumber, order.orderKey)
        } else {
            model.order = intent.getSerializableExtra("DETAIL_ORDER") as Order
            initView(model.order)
        }
        AnalyticsManager.sendEventYandexMetrica(
                "pOrdersDetailsOpen"
        )
    }

    /**
     * A fresh session is opened first and its token is stored on the model before getOrder runs
     * inside flatMap. On success the parsed order replaces model.order and updateCheckIn continues
     * the chain. On error only the dialog is dismissed and the view stays unfilled.
     */
    fun getOrderData(orderNumber: String, orderKey: String) {
        mvpView.showProgressDialog()

        model.startSession(StartSession(false), mvpView.getCurrentContext())
                .flatMap { session ->
                    model.setSessionToken(session)
                    model.getOrder(orderNumber, orderKey)

                }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            model.order = model.parseOrder(it)

                            // если есть тикеты, которые по-умолчанию можно вернуть, то показываем кнопку "Вернуть билет"
                            model.order.activeTickets?.firstOrNull { it.refundable == "Y" }
                                    ?.let { mvpView.showRefundButton() }

                            updateCheckIn()

                            // Показываем "Вылет чартерным рейсом" на странице заказа.
                            if (model.order.directions.map { direction ->
                                        direction.segments.firstOrNull { segment -> segment.charter == "Y" }
                                    }.contains(null).not()) {
                                // Each direction maps to its first charter segment or to null, so
                                // the note appears only when no direction lacks a charter segment.
                                // For example, two directions with one charter segment each give
                                // no nulls and show the note. An empty directions list also gives
                                // no nulls.
                                mvpView.showCharterNote()
                            }
                        },
                        onError = {
                            mvpView.dismissProgressDialog()
                        }
                ).also { disposable.add(it) }

    }

    /**
     * Precondition: the order has at least one passenger, because first() throws on an empty list.
     * The surname is the first space-separated word of that name, so "IVANOV IVAN" gives "IVANOV".
     */
    fun updateCheckIn() {

       // Below API 26 the java.time path is not used: the status is set to TOO_EARLY and check-in
       // data is still requested. The result of that request then overwrites the status.
       if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
           mvpView.setCheckInStatus(DetailOrderModel.CheckInStatus.TOO_EARLY)
           getCheckInData(model.order.bookNumber,
               model.order.passengers.first().name.substringBefore(" ").trim())
       } else {
           // The direction check finds any segment whose departure is less than 86400000 ms (one
           // day) from now. A departure 10 hours ahead gives 36000000, which passes. A departure
           // already in the past gives a negative difference and also passes.
           val now = OffsetDateTime.now(ZoneOffset.UTC).toInstant().toEpochMilli()
           val nowDate = Date(now)
           // направление, в котором есть сегмент с вылетом менее чем через сутки
           val direction = model.order.directions.find { direction ->
               direction.segments.any {
                   (DateUtils.getFullDate(it.departureUTC).time - nowDate.time) < 86400000L
               }
           }
           if (direction != null) {
               getCheckInData(model.order.bookNumber,
                       model.order.passengers.first().name.substringBefore(" ").trim())
           } else {
               mvpView.setCheckInStatus(DetailOrderModel.CheckInStatus.TOO_EARLY)
               initView(model.order)
           }
       }
    }

    /**
     * Uses a separate check-in session, StartSession(true), whose token is kept in
     * sessionTokenCheckIn for the check-in activities. subscribeOn comes before flatMap, so the
     * session request runs on the new thread. Success and error both end in initView, so the
     * screen is filled whichever way check-in resolves.
     */
    fun getCheckInData(rloc: String, surname: String) {

        model.startSession(StartSession(true), mvpView.getCurrentContext())
            .subscribeOn(Schedulers.newThread())
            .flatMap {
                model.sessionTokenCheckIn = it.response.getPrimitivePropertySafelyAsString("session_token")
                // Only the part of the locator before the first slash is sent, so "ABC123/1"
                // becomes "ABC123". A locator without a slash is sent unchanged.
                model.checkInGetData(rloc.substringBefore("/"), surname, mvpView.getCurrentContext())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    model.parseFlightData(it.response)
                    model.parsePassengerData(it.response)

                    if (model.allPassengersChecked()) {
                        // CHECKED_IN only when the model reports every parsed passenger as checked
                        // in. Otherwise check-in is offered.
                        mvpView.setCheckInStatus(DetailOrderModel.CheckInStatus.CHECKED_IN)
                    } else {
                        mvpView.setCheckInStatus(DetailOrderModel.CheckInStatus.CHECK_IN)
                    }

                    initView(model.order)
                },
                onError = {
                    mvpView.setCheckInStatus(DetailOrderModel.CheckInStatus.TOO_EARLY)
                    initView(model.order)
                }
            ).also {
                // This subscription is tracked, so onViewDestroyed cancels a pending check-in
                // request.
                disposable.add(it)
            }
    }

    /**
     * Depends on passenger and segment data parsed by a successful getCheckInData. The lists are
     * copied to mutable lists and cast to Serializable so they can go into the intent extras.
     */
    fun showCheckInData() {
        val intent =
            Intent(mvpView.getCurrentContext(), CheckInSuccessActivity::class.java)
        intent.putExtra("PASSENGERS", model.passengersData.toMutableList() as Serializable)
        intent.putExtra("CHECK_IN_SEGMENT_DATA", model.segmentData as Serializable)
        intent.putExtra("CHECK_IN_SEGMENT_TITLES", model.segmentTitles.toMutableList() as Serializable)
        intent.putExtra("TOKEN", model.sessionTokenCheckIn)
        intent.putExtra("FROM_CHECK_IN_FRAGMENT", true)
        mvpView.getCurrentContext().startActivity(intent)
    }

    /**
     * Takes the same check-in state as showCheckInData plus flight ids and confirmation data. The
     * second-segment data is cast as nullable Serializable because it may be absent.
     */
    fun startCheckIn() {
        val intent =
            Intent(mvpView.getCurrentContext(), CheckInDetailsActivity::class.java)

        intent.putExtra("TOKEN", model.sessionTokenCheckIn)
        intent.putExtra("PASSENGERS", model.passengersData.toMutableList() as Serializable)
        intent.putExtra("FLIGHT_IDS", model.flightIds.toMutableList() as Serializable)
        intent.putExtra("CHECK_IN_SEGMENT_DATA", model.segmentData as Serializable)
        intent.putExtra(
            "CHECK_IN_SECOND_SEGMENT_DATA",
            model.segmentSecondData as Serializable?
        )
        intent.putExtra(
            "CHECK_IN_SEGMENT_TITLES",
            model.segmentTitles.toMutableList() as Serializable
        )
        intent.putExtra("FLIGHT_DATA", model.confirmationFlightData.toMutableList() as Serializable)
        mvpView.getCurrentContext().startActivity(intent)
    }

    /**
     * Renders every section, then attaches click listeners, reveals the UI and closes the progress
     * dialog opened by getOrderData. This makes initView the normal end of the loading sequence.
     */
    fun initView(order: Order) {
        mvpView.showMainOrderData(order.orderNumber, order.bookNumber, order.paymentDate)
        mvpView.showDirections(model.order.directions)
        mvpView.showServices(model.getServicesWithoutPrice(), order.ticketsCount)
        showInsurancePolicies()
        mvpView.showPassengers(model.order.passengers)
        mvpView.showContactInfo(order.contactPhone, order.contactEmail)
        showButtons(order)

        mvpView.showOrderStatus(order.status)
        mvpView.setOnClickListeners()
        mvpView.showUI()
        mvpView.dismissProgressDialog()
    }

    /**
     * Builds one policy entry per insurance, momental-insurance or COVID service that has a
     * matching passenger id and a non-blank link. Services with no matching passenger are skipped.
     * An empty list is still passed to the view.
     */
    private fun showInsurancePolicies() {
        // A services list holding a single null marks an order with no services, and the method
        // returns before filtering.
        if ((model.order.services.size == 1) && (model.order.services[0] == null)) return // В заказе нет услуг
        val insurancePolicies = mutableListOf<InsurancePolicy>()
        model.order.services.filter {
            it.type == ServiceType.INSURANCE.type ||
                    it.type == ServiceType.INSURANCE_MOMENTAL.type ||
                    it.type == ServiceType.COVID.type
        }.forEach { service ->
            model.order.passengers.find { passenger ->
                passenger.passengerId == service.passengerId
            }?.let { passenger ->
                if (!service.link.isNullOrBlank()) insurancePolicies.add(InsurancePolicy(passenger.name, service.link))
            }
        }
        mvpView.showInsurancePolicies(insurancePolicies.toList())
    }

    fun showReceipt() {
        // Slashes in the locator become underscores so the name cannot point into a subdirectory:
        // "ABC123/1" gives "/Azimuth-ABC123_1.pdf".
        val fileName = "/Azimuth-" + model.order.bookNumber.replace('/', '_') + ".pdf"

        // The file sits in the app-specific external files directory. It is only used on error, to
        // open a copy downloaded earlier.
        val file = File(mvpView.getCurrentContext().getExternalFilesDir(null), fileName)

        mvpView.showToast(R.string.downloading_receipt)
        mvpView.showProgressDialog()
        model.startSession(StartSession(false), mvpView.getCurrentContext())
            .flatMap { session ->
                model.setSessionToken(session)
                // The ticket request runs with the session token just stored. On success the
                // pdf_link property from the response is handed to downloadFile under the same
                // file name.
                model.getTicket()
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    val url = parseTicket(it)
                    downloadFile(mvpView.getCurrentContext(), url, fileName, "application/pdf")
                    mvpView.dismissProgressDialog()
                },
                onError = {
                    mvpView.dismissProgressDialog()
                    if (file.exists()) openFile(mvpView.getCurrentContext(), file, "application/pdf")
                }
            ).also { disposable.add(it) }
    }

    /**
     * Opens the ticket URL inside a web view through the Google Docs viewer prefix and passes the
     * raw URL and file name along as extras.
     */
    private fun showTicket(ticket: String, fileName: String) {
        val intent = Intent(mvpView.getCurrentContext(), WebViewActivity::class.java)
        intent.putExtra("TARIFF_URL", "https://docs.google.com/viewer?url=$ticket")
        intent.putExtra("SEARCH_RESULT_DATA", ticket)
        intent.putExtra("SERVICE_NAME", fileName)
        intent.putExtra(
            "TARIFF_TITLE",
            mvpView.getCurrentContext().resources.getString(R.string.route_receipt)
        )
        mvpView.getCurrentContext().startActivity(intent)
    }

    /**
     * Parses the first segment of the first direction with "dd.MM.yyyy HH:mm:ss". A string in
     * another format throws ParseException, and an empty directions list throws an index error.
     * Status "B" shows only the pay button. Any other status hides it and enables actions when the
     * status is not "X" and the current time is before departure plus one day.
     */
    private fun showButtons(order: Order) {
        val format = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale("ru"))
        val departureDate = format.parse(order.directions[0].segments.first().departureUTC)
        val departureDatePlusOneDay = DateUtils.addDaysToDate(departureDate!!, 1)
        // Example: departure 10.05.2024 12:00:00 gives a deadline of 11.05.2024 12:00:00, so the
        // second flag stays true until that moment.
        val millisDeparture = departureDatePlusOneDay.time
        val millisCurrentDate = Calendar.getInstance().timeInMillis
        val isAvailableStatus =  order.status != "X"
        when (order.status) {
            "B" -> mvpView.showPayButton(true)
            else -> {
                mvpView.showPayButton(false)
                mvpView.setButtons(isAvailableStatus, millisCurrentDate < millisDeparture)
            }
        }
    }

    fun findSameFlight() {
        // The search form is saved before the intent is built, so the stored form and the one sent
        // to search results come from the same order.
        model.saveSearchForm()
        val intent =
            Intent(mvpView.getCurrentContext(), SearchResultActivity::class.java)
        intent.putExtra("SEARCH_FORM", model.buildSearchFrom())
        mvpView.getCurrentContext().startActivity(intent)
    }

    fun showAdditionalServices() {
        val intent = Intent(
            mvpView.getCurrentContext(),
            AdditionalServicesActivity::class.java
        )
        intent.putExtra("ORDER", model.order)
        mvpView.getCurrentContext().startActivity(intent)
    }

    //region Helpers
    private fun parseTicket(soapResponse: SoapResponse): String =
            soapResponse.response.getPrimitivePropertySafelyAsString("pdf_link")

    /**
     * Повторно запрашивает заказ и обновляет кнопку возврата, список операций и кнопки.
     */
    private fun getRefundableData() {
        // Reloads the order without replacing model.order. Only offers are copied across, and the
        // refund button and action buttons are updated from the new data.
        mvpView.showProgressDialog()
        model.startSession(StartSession(false), mvpView.getCurrentContext())
            .flatMap { session ->
                model.setSessionToken(session)
                model.getOrder(model.order.orderNumber, model.order.orderKey)
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    val order = model.parseOrder(it)

                    // если есть тикеты, которые по-умолчанию можно вернуть, то показываем кнопку "Вернуть билет"
                    order.activeTickets?.firstOrNull { it.refundable == "Y" }?.let { mvpView.showRefundButton() }

                    // заполняем список возможных операций
                    model.order.offers = order.offers

                    showButtons(order)
                    mvpView.dismissProgressDialog()
                },
                onError = {
                    mvpView.dismissProgressDialog()
                }
                )
    }
    //endregion

    /**
     * Оплата забронированного заказа (в статусе B).
     */
    fun payBookOrder() {
        // The progress dialog is dismissed before the payment response is parsed. Any error is
        // shown as the already-paid dialog.
        mvpView.showProgressDialog()
        model.startSession(StartSession(false), mvpView.getCurrentContext())
            .flatMap { session ->
                model.setSessionToken(session)
                model.startPayment()
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    mvpView.dismissProgressDialog()
                    model.parseStartPayment(it.response)

                    if (!(model.redirectUrl == "" || model.redirectPostData == "") or !AzimuthApp.isProductionServer) {

                        // Reached when the parsed redirect URL and POST data are both non-empty,
                        // or whenever the app is not on the production server. The payment session
                        // token, order identifiers, redirect data and price travel in the extras.
                        val intent = Intent(mvpView.appCompatActivity(), PayActivity::class.java).apply {
                            with(mvpView.getCurrentContext()) {
                                putExtra("SEARCH_AK_NAMES", getString(R.string.payment))
                                putExtra("SEARCH_DATES", getString(R.string.additional_services_title))
                            }
                            putExtra("PASSENGER_SESSION_TOKEN", model.sessionToken)
                            putExtra("ORDER_ID", model.order.orderNumber)
                            putExtra("ORDER_KEY", model.order.orderKey)
                            putExtra("LOCATOR", model.order.bookNumber)
                            putExtra("PAY_URL", model.redirectUrl)
                            putExtra("PAY_POST_DATA", model.redirectPostData)
                            putExtra("PRICE", model.getPriceForBookOrder())
                            putExtra("PAY_TYPE", "PAY_TYPE_ORDER")
                        }
                        mvpView.getCurrentContext().startActivity(intent)
                    }
                },
                onError = { mvpView.apply {
                    showAlreadyPayedDialog()
                    dismissProgressDialog()
                } }).also { disposable.add(it) }
    }

    /**
     * Обмен заказа на другие даты/рейс.
     */
    fun exchangeOrder() {
        // The cast to ArrayList relies on flatMap returning an ArrayList at runtime; any other
        // list type would throw ClassCastException.
        val intent = Intent(mvpView.appCompatActivity(), ExchangeActivity::class.java).apply {
            putExtra("PASSENGERS", model.order.passengers.toMutableList() as Serializable)
            putExtra("SEGMENTS", model.order.directions.flatMap { it.segments } as ArrayList<Segment>)
            putExtra("ORDER_ID", model.order.orderNumber)
            putExtra("LOCATOR", model.order.bookNumber)
            putExtra("CTC_EMAIL", model.order.contactEmail)
            putExtra("CTC_PHONE", model.order.contactPhone)
        }
        mvpView.appCompatActivity().startActivity(intent)
    }

    /**
     * Возврат заказа.
     */
    fun returnOrder() {
        val intent = Intent(mvpView.appCompatActivity(), ReturnActivity::class.java).apply {
            putExtra("PASSENGERS", model.order.passengers.toMutableList() as Serializable)
            putExtra("SEGMENTS", model.order.directions.flatMap { it.segments } as ArrayList<Segment>)
            putExtra("ORDER_ID", model.order.orderNumber)
            putExtra("LOCATOR", model.order.bookNumber)
            putExtra("CTC_EMAIL", model.order.contactEmail)
            putExtra("CTC_PHONE", model.order.contactPhone)
            // offers must be non-null here, as set by parsing the order or by getRefundableData.
            // Otherwise the !! throws NullPointerException.
            putExtra("OFFERS", model.order.offers!!.toMutableList() as Serializable)
        }
        mvpView.appCompatActivity().startActivity(intent)
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        // Cancels the tracked requests so no callbacks touch a destroyed view. A
        // CompositeDisposable that has been disposed also disposes anything added to it later.
        disposable.dispose()
    }
}
