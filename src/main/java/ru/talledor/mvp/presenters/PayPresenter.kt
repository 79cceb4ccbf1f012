/*
 * Runs a payment screen from the data its Intent carries through ticketing and on to a success
 * screen. onViewCreated copies the booking and user extras into PayModel, shows the title, loads
 * the payment page and starts a 15-minute timeout. The view passes loaded URLs to checkBackUrl,
 * which starts ticket() when a return URL confirms payment for this order. After ticketing, the
 * presenter may register the user (addUser) or store the order in the local database (saveOrder)
 * before finishSuccessPayment opens the success screen. onViewCreated must run first, since every
 * later step reads the model fields and relies on the timer it sets.
 */
package ru.talledor.mvp.presenters

import android.content.Intent

import com.yandex.metrica.YandexMetrica

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.net.UnknownHostException
import java.util.Timer
import java.util.TimerTask

import kotlin.math.roundToInt

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import org.ksoap2.serialization.SoapObject

import ru.talledor.AzimuthApp
import ru.talledor.R
import ru.talledor.db.entitites.Order
import ru.talledor.mvp.models.PayModel
import ru.talledor.mvp.views.PayView
import ru.talledor.net.exception.SessionError
import ru.talledor.net.exception.SoapException
import ru.talledor.net.exception.SystemError
import ru.talledor.ui.activity.common.MainActivity
import ru.talledor.ui.activity.common.SuccessPayActivity
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.getActiveTickers
import ru.talledor.utils.getDirectionData
import ru.talledor.utils.getOffers
import ru.talledor.utils.getPassengers
import ru.talledor.utils.getServices

class PayPresenter(private val mvpView: PayView) : BasePresenter<PayView>(mvpView) {

    /**
     * Holds every value read from the Intent and is the source for each network call the presenter
     * makes.
     */
    private val model = PayModel(mvpView.getCurrentContext())
    /**
     * Used only by saveOrder to store the fetched order locally.
     */
    private val orderDao = AzimuthApp.database.orderDao()

    /**
     * Each subscription is kept so that stopDisposable can cancel it when the view is destroyed.
     */
    private var ticketOrder: Disposable? = null
    private var cancelOrder: Disposable? = null
    private var getOrderSub: Disposable? = null
    private var addUserSub: Disposable? = null
    /**
     * A single Timer lives as long as the presenter; once cancel() is called it can never schedule
     * again, so the timeout is scheduled only in onViewCreated.
     */
    private val timer = Timer()
    /**
     * Set to true when ticket() starts and back to false on a ticketing error or in
     * finishSuccessPayment.
     */
    var isTicket = false


    override fun onViewCreated(intent: Intent) {
        super.onViewCreated(intent)
        // A missing extra read with toString() becomes the text "null", not an empty string; the
        // locator and the user's extras from login on fall back to "".
        model.firstTitleCodes = intent.getStringExtra("SEARCH_AK_NAMES").toString()
        model.secondTitleDates = intent.getStringExtra("SEARCH_DATES").toString()
        model.sessionToken = intent.getStringExtra("PASSENGER_SESSION_TOKEN").toString()
        model.orderId = intent.getStringExtra("ORDER_ID").toString()
        model.orderKey = intent.getStringExtra("ORDER_KEY").toString()
        model.payUrl = intent.getStringExtra("PAY_URL").toString()
        model.payPostData = intent.getStringExtra("PAY_POST_DATA").toString()
        model.bookNumber = intent.getStringExtra("LOCATOR") ?: ""
        model.price = intent.getStringExtra("PRICE").toString()
        model.payType = intent.getStringExtra("PAY_TYPE").toString()
        model.login = intent.getStringExtra("login").orEmpty()
        model.email = intent.getStringExtra("email").orEmpty()
        model.lastName = intent.getStringExtra("last_name").orEmpty()
        model.name = intent.getStringExtra("name").orEmpty()
        model.secondName = intent.getStringExtra("second_name").orEmpty()
        model.personalBirthday = intent.getStringExtra("personal_birthday").orEmpty()
        model.personalMobile = intent.getStringExtra("personal_mobile").orEmpty()
        model.ufPersonalDoctype = intent.getStringExtra("uf_personal_doctype").orEmpty()
        model.personalCountry = intent.getStringExtra("uf_personal_doccnt").orEmpty()
        model.ufPersonalDocnum = intent.getStringExtra("uf_personal_docnum").orEmpty()
        // The literal "null" check also rejects an extra that holds that text, so only a real
        // login turns on registration after payment.
        if (model.login.isNotEmpty() && model.login != "null") {
            model.autoRegistration = true
        }

        mvpView.setTitle(
            firstText = model.firstTitleCodes,
            secondText = model.secondTitleDates
        )

        mvpView.loadPayView(
            url = model.payUrl,
            postData = model.payPostData
        )

        mvpView.setOnClickListeners()

        // The TimerTask runs on the Timer's own background thread, which is why the UI work is
        // posted with runOnUiThread.
        timer.schedule(object : TimerTask() {
            override fun run() {
                mvpView.appCompatActivity().runOnUiThread {
                    view.showToast(R.string.success_time_out)
                    // The timeout does not leave the screen by itself: it shows the same
                    // confirmation dialog as the back button, and the user's confirmation goes to
                    // the main screen.
                    onBackPressed()
                }
            }
        }, 15 * 60 * 1000) // 15 min

        AnalyticsManager.sendEventYandexMetrica("pPaymentOpen")
    }

    fun onBackPressed() {
        // The lambda runs only when the user confirms the dialog; dismissing it keeps the payment
        // page open.
        mvpView.warningAlert(R.string.pay_activity_warning_text) { _, _ ->
            backToMainScreen()
        }
    }

    fun backToMainScreen() {
        // Cancelling first stops the timeout from firing after this screen is gone.
        timer.cancel()

        AnalyticsManager.sendEventYandexMetrica("bPaymentBack")

        val intent = Intent(mvpView.appCompatActivity(), MainActivity::class.java)
        // NEW_TASK together with CLEAR_TASK clears the back stack, so Back on the main screen
        // cannot return to payment.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        mvpView.appCompatActivity().startActivity(intent)
        mvpView.appCompatActivity().finish()
    }

    fun getBackUrl() = model.backUrlForTicket

    /**
     * Called with each URL the payment page reaches; any URL that does not match is ignored.
     */
    fun checkBackUrl(urlIn: String) {
        val url = urlIn.toHttpUrlOrNull()
        // The comparison uses the URL without its query, and toHttpUrlOrNull gives null for a
        // malformed or non-http URL, so either mismatch skips ticketing.
        if (urlIn.substringBefore("?") == model.backUrlForTicket && url != null) {
            val ordid = url.queryParameter("ordid")
            val success = url.queryParameter("SUCCESS")

            // queryParameter returns null when a parameter is absent, so a return URL without
            // ordid or SUCCESS=Y never starts ticketing.
            if ((ordid == model.orderId) && (success == "Y")) {
                ticket()
            }
        }
    }

    private fun ticket() {
        isTicket = true

        // Stops the timeout so it cannot interrupt ticketing once payment is confirmed.
        timer.cancel()
        mvpView.loadTicket()

        // The request runs on a new thread and its result is delivered on the main thread, where
        // the view is updated.
        ticketOrder = model.ticket()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    YandexMetrica.reportError("Error while ticketing", it)

                    it.printStackTrace()

                    isTicket = false

                    mvpView.hideLoadTicket()

                    when (it) {
                        is SessionError -> mvpView.showSnackbar(it.message ?: "") {
                            // The snackbar action is the only way out of this branch; the user
                            // stays on the screen until they tap it.
                            mvpView.navigateToMainScreen()
                        }
                        is UnknownHostException -> mvpView.showToast(R.string.error_soap_no_internet)
                        is SystemError -> {
                            // For the fixed-price pay type, a SystemError is handled as completed
                            // ticketing; the local order then uses model.orderId and an empty
                            // receipt link, because the response carries no order_id or pdf_link.
                            if (model.payType == "PAY_TYPE_FIXED_PRICE") {
                                if (model.userId.isNullOrBlank())
                                    saveOrder(model.orderId, "")
                                else {
                                    finishSuccessPayment()
                                }
                            } else mvpView.showToast(it.message!!)
                        }
                        is SoapException -> mvpView.showToast(it.message!!)
                        else -> mvpView.showToast(it.message ?: "")

                    }
                },
                onNext = {
                    AnalyticsManager.sendEventYandexMetrica("ePaymentSuccessful")

                    val orderNumber = it.response.getPrimitivePropertySafelyAsString("order_id")
                    val receiptLink = it.response.getPrimitivePropertySafelyAsString("pdf_link")

                    if (model.autoRegistration) {
                        // With auto-registration, the order is not saved locally on success,
                        // because addUser goes straight to the success screen.
                        addUser(orderNumber, receiptLink)
                    } else {
                        // A blank userId means the order is stored on the device; otherwise the
                        // presenter goes straight to the success screen.
                        if (model.userId.isNullOrBlank()) {
                            saveOrder(orderNumber, receiptLink)
                        } else {
                            finishSuccessPayment()
                        }
                    }
                }
            )
    }

    private fun addUser(orderNumber: String?, receiptLink: String?) {
        // Sends the user data collected from the Intent; the result only decides which path ends
        // the flow.
        addUserSub = model.addUser(
            model.login, model.email,
            model.lastName, model.name, model.secondName,
            model.personalBirthday, model.personalMobile, model.personalCountry,
            model.ufPersonalDoctype, model.ufPersonalDocnum, model.ufPersonalDocexp
        )
            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    YandexMetrica.reportError("Error while registration", it)
                    if (model.userId.isNullOrBlank()) {
                        // A failed registration does not block the flow: it falls back to the same
                        // save-or-finish choice as a payment without registration.
                        saveOrder(orderNumber!!, receiptLink!!)
                    } else {
                        finishSuccessPayment()
                    }
                },
                onNext = {
                    finishSuccessPayment(true)
                }
            )
    }

    /**
     * Fetches the order from the server, maps its first "orders" entry to an Order and inserts it;
     * the insert runs in flatMapCompletable on the background thread.
     */
    private fun saveOrder(orderNumber: String, receiptLink: String) {

        getOrderSub = model.getOrder()
            .subscribeOn(Schedulers.newThread())
            .flatMapCompletable {
                // Only the element at index 0 of "orders" is read, so any further orders in the
                // response are ignored.
                it.response
                    .getProperty("orders")
                    .run { (this as SoapObject).getProperty(0) as SoapObject }
                    .let { orderSoapObject ->
                        Order(
                            orderNumber = orderNumber,
                            bookNumber = orderSoapObject.getPrimitivePropertySafelyAsString("rloc"),
                            status = orderSoapObject.getPrimitivePropertySafelyAsString("status"),
                            paymentDate = orderSoapObject.getPrimitivePropertySafelyAsString("ticketing_timestamp")
                                .split(" ").first(),
                            directions = getDirectionData(orderSoapObject),
                            services = getServices(orderSoapObject),
                            passengers = getPassengers(orderSoapObject),
                            contactPhone = orderSoapObject.getPrimitivePropertySafelyAsString("ctc_phone"),
                            contactEmail = orderSoapObject.getPrimitivePropertySafelyAsString("ctc_mail"),
                            orderKey = model.orderKey,
                            fullPrice = orderSoapObject.getPrimitivePropertySafelyAsString("full_price").toDouble().roundToInt(),
                            receiptLink = receiptLink,
                            activeTickets = getActiveTickers(orderSoapObject),
                            offers = getOffers(orderSoapObject),
                            owrt = orderSoapObject.getPrimitivePropertySafelyAsString("owrt"),
                            departurePoint = orderSoapObject.getPrimitivePropertySafelyAsString("departure_point"),
                            arrivalPoint = orderSoapObject.getPrimitivePropertySafelyAsString("arrival_point"),
                            ticketsCount = orderSoapObject.run {
                                // Passengers whose type equals the literal shown are not counted;
                                // for example, three passengers with one of that type give a
                                // ticketsCount of 2.
                                getPassengers(this)
                                    .filter { passenger -> passenger.type != "Младенец" }
                                    .size
                            },
                            timelimit = orderSoapObject.getPrimitivePropertySafelyAsString("timelimit"),
                            bookingTimestamp = orderSoapObject.getPrimitivePropertySafelyAsString("booking_timestamp"),
                            finalized = orderSoapObject.getPrimitivePropertySafelyAsString("finalized")
                        )
                    }.let { orderDao.insertOrder(it) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    YandexMetrica.reportError("Error while saving order", it)

                    when (it) {
                        is SessionError -> mvpView.showSnackbar(it.message ?: "") {
                            mvpView.navigateToMainScreen()
                        }
                        else -> {
                            // Any failure other than a session error still ends on the success
                            // screen after a toast, so a failed local save does not undo the
                            // completed payment.
                            it.printStackTrace()
                            mvpView.showToast(R.string.order_added_error)
                            finishSuccessPayment()
                        }
                    }
                },
                onComplete = {
                    mvpView.showToast(R.string.order_added)
                    finishSuccessPayment()
                }
            )
    }

    /**
     * isRegistered is true only when called from addUser's onNext; then the success screen also
     * gets auto_registration set to "Y".
     */
    private fun finishSuccessPayment(isRegistered: Boolean = false) {
        val intent = Intent(mvpView.appCompatActivity(), SuccessPayActivity::class.java)
        intent.putExtra("ORDER_ID", model.orderId)
        intent.putExtra("PRICE", model.price)
        intent.putExtra("PAY_TYPE", model.payType)
        intent.putExtra("LOCATOR", model.bookNumber)
        if (isRegistered) intent.putExtra("auto_registration", "Y")

        isTicket = false

        mvpView.appCompatActivity().startActivity(intent)
        // Finishing this activity keeps Back on the success screen from returning to the payment
        // page.
        mvpView.appCompatActivity().finish()
    }

    /**
     * Each subscription that is set and not yet disposed is disposed, so no callback reaches the
     * view after it is destroyed.
     */
    private fun stopDisposable() {
        cancelOrder?.let { if (!it.isDisposed) it.dispose() }
        ticketOrder?.let { if (!it.isDisposed) it.dispose() }
        getOrderSub?.let { if (!it.isDisposed) it.dispose() }
        addUserSub?.let { if (!it.isDisposed) it.dispose() }
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        // Cancels the timeout so its task cannot post to an activity that has been destroyed.
        timer.cancel()
        stopDisposable()
    }
}
