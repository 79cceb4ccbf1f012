/*
 * Drives the flight search form and the signed-in user's order summary shown on the same screen.
 * When the view is created, saved cities, dates and passenger counts are restored from
 * MainActivityModel into the view. Picker activities are launched for result, and the Intents they
 * return are written back through setCityInfo, setDateInfo and setPassengersCountInfo. On resume,
 * a signed-in user starts two independent SOAP chains: one authenticates and loads profile and
 * loyalty data, and the other authenticates, loads orders, picks the nearest upcoming order and
 * then loads its services and check-in state. Every chain is added to one CompositeDisposable that
 * is disposed with the view.
 */
package ru.talledor.mvp.presenters

import android.content.Intent
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.ksoap2.serialization.SoapObject
import ru.talledor.R
import ru.talledor.db.entitites.Order
import ru.talledor.mvp.models.AuthUser
import ru.talledor.mvp.models.DetailOrderModel
import ru.talledor.mvp.models.MainActivityModel
import ru.talledor.mvp.models.PassengersCountInfo
import ru.talledor.mvp.views.MainFragmentView
import ru.talledor.net.getOrderServices.GetOrderServices
import ru.talledor.net.userProperties.UserProperties
import ru.talledor.ui.activity.AdditionalServicesActivity
import ru.talledor.ui.activity.ChooseCityActivity
import ru.talledor.ui.activity.ChooseDateActivity
import ru.talledor.ui.activity.DetailOrderActivity
import ru.talledor.ui.activity.PassengersCountActivity
import ru.talledor.ui.activity.common.SearchResultActivity
import ru.talledor.ui.adapter.CityItem
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.CHOOSE_CITY_CODE
import ru.talledor.utils.CHOOSE_DATE_CODE
import ru.talledor.utils.DateUtils
import ru.talledor.utils.SET_PASSENGERS_COUNT_CODE
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale

/**
 * Picker launches cast mainView to Fragment, so the view passed in must be a Fragment or those
 * calls throw ClassCastException.
 */
class MainFragmentPresenter(private val mainView: MainFragmentView) : BasePresenter<MainFragmentView>(mainView) {
    /**
     * The model is built from the view's context at construction, so the view must already supply
     * a context when the presenter is created.
     */
    private val model: MainActivityModel = MainActivityModel(mainView.getCurrentContext())
    /**
     * Collects every subscription started here so onViewDestroyed can cancel them together; once
     * it is disposed, RxJava disposes anything added later straight away.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()

    override fun onViewCreated(intent: Intent) {
        super.onViewCreated(intent)

        AnalyticsManager.sendEventYandexMetrica("pSearchOpen")

        // Defaults go in first, and the saved values below overwrite only the fields that have
        // something stored.
        mainView.setDefaultsCityInfo()
        mainView.setDefaultsDateInfo()

        // A blank saved city name means nothing was stored, so the default city text stays and
        // model.departCity is not touched.
        if (model.savedDepartCity.cityName.isNotBlank()) {
            mainView.setDepartCity(model.savedDepartCity)
            setDepartCity(model.savedDepartCity)
        }

        if (model.savedArriveCity.cityName.isNotBlank()) {
            mainView.setArriveCity(model.savedArriveCity)
            setArriveCity(model.savedArriveCity)
        }

        var dateDepart = model.dateDepart
        var dateArrive = model.dateArrive

        // A saved depart date is restored only when it is non-zero and not earlier than the
        // current moment; otherwise the model is reset to 0L and the view keeps its default text.
        if (dateDepart != 0L && Date(dateDepart) >= Date()) {
            model.setDepartDate(dateDepart)
            mainView.setDepartDate(Date(dateDepart))
        } else {
            model.setDepartDate(0L)
        }

        // The return date is kept only when it is non-zero and the depart date passes the same
        // not-in-the-past test; otherwise it is reset to 0L.
        if (dateArrive != 0L && Date(dateDepart) >= Date()) {
            model.setArriveDate(dateArrive)
            mainView.setArriveDate(Date(dateArrive))
        } else {
            model.setArriveDate(0L)
        }

        setPassCountView()

        // Listeners are attached only after every field has been restored.
        mainView.setOnClickListeners()
    }

    /**
     * Disposing first cancels all pending chains, so none of their onNext or onError handlers
     * reach the view after it is destroyed.
     */
    override fun onViewDestroyed() {
        disposable.dispose()
        super.onViewDestroyed()
    }

    /**
     * Chain: open a session, store its token, authenticate with authUser(true), parse the result
     * and pass it to getUserData. An IndexOutOfBoundsException is dropped silently, and any other
     * error shows its message, or an empty toast when the message is null.
     */
    fun getUserAuth() {
        val d = model.startSession()
                .subscribeOn(Schedulers.newThread())
                .flatMap {
                    // This token goes to sessionTokenUserData, a field separate from the order,
                    // loyalty and check-in tokens, so this chain and fetchOrders do not overwrite
                    // each other's session.
                    model.sessionTokenUserData = it.response.getPrimitivePropertySafelyAsString("session_token")
                    model.authUser(true)
                }
                .map { model.parseAuth(it.response) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        getUserData(it)
                    },
                    onError = {
                        when(it) {
                            is IndexOutOfBoundsException -> {

                            }
                            else -> { mainView.showToast(it.message ?: "") }
                        }
                    }
                )
        disposable.add(d)
    }

    /**
     * Unlike search(), this saves the form and opens results with buildSearchFrom(true) without
     * validating the form or sending the search analytics event.
     */
    fun findSameFlight() {
        model.saveSearchForm()

        val intent = Intent(mainView.getCurrentContext(), SearchResultActivity::class.java)
        intent.putExtra("SEARCH_FORM", model.buildSearchFrom(true))
        mainView.getCurrentContext().startActivity(intent)
    }

    /**
     * Runs only after getUserAuth has authenticated. The profile fields fill the view, and
     * ffstatus "Y" starts a loyalty card lookup; any other value marks loyalty as absent and
     * passes ffdeeplink instead.
     */
    private fun getUserData(auth: AuthUser) {
        val d = model.getUserProperties()
                .subscribeOn(Schedulers.newThread())
                .map { model.parseUserProperties(it.response) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        getView().setProfileContent(it.name, it.last_name, it.second_name, it.email, it.personal_mobile)
                        if (it.ffstatus == "Y") {
                            loyaltyCheck(it)
                        } else {
                            getView().setLoyaltyStatus(false, null, null, null, it.ffdeeplink)
                        }
                    },
                    onError = {
                        when(it) {
                            is IndexOutOfBoundsException -> {
                            }
                            else -> mainView.showToast(it.message ?: "")
                        }
                    }
                )
        disposable.add(d)
    }

    /**
     * Opens its own session through startSession(true) and keeps the token in loyaltySessionToken
     * before checking the card by last name, first name and card number. The error handler's only
     * branch is empty, so every failure is ignored and the loyalty status keeps whatever the view
     * already shows.
     */
    private fun loyaltyCheck(userProperties: UserProperties) {
        val d = model.startSession(true)
                .subscribeOn(Schedulers.newThread())
                .flatMap {
                    model.loyaltySessionToken = it.response.getPrimitivePropertySafelyAsString("session_token")
                    model.loyaltyCheckCard(userProperties.last_name, userProperties.name, userProperties.cardNumber!!)
                }
                .map { model.parseLoyaltyCheckCard(it.response) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { loyaltyCheckCardModel ->
                        getView().setLoyaltyStatus(true, loyaltyCheckCardModel.level, loyaltyCheckCardModel.cardnumber, loyaltyCheckCardModel.balance, null)
                    },
                    onError = {
                        when(it) {
                            is IndexOutOfBoundsException -> { }
                        }
                    }
                )
        disposable.add(d)
    }

    /**
     * Called on each resume. Without a connection nothing loads. A non-blank userId starts both
     * the profile chain and the order chain. Otherwise only the register button is shown.
     */
    fun onResumeUpdate() {
        if (!isInternetConnected(model.context)) {
            mainView.showToast(R.string.error_soap_no_internet)
        } else if (model.userId.isNotBlank()) {
            getUserAuth()
            fetchOrders()
        } else {
            mainView.showRegisterButton()
        }
    }

    // get User Orders Flow
    private fun fetchOrders() {
        // Authenticates with authUser(false) and stores the session in model.sessionToken, which
        // getOrderServices later reuses. It then fetches orders and casts the "orders" property to
        // SoapObject; a missing or differently typed property fails the chain, and onError hides
        // both flight cards.
        val d = model.startSession()
                .subscribeOn(Schedulers.newThread())
                .flatMap {
                    model.sessionToken = it.response.getPrimitivePropertySafelyAsString("session_token")
                    model.authUser(false)
                }
                .flatMap {
                    model.getUserOrders()
                }
                .map { it.response.getProperty("orders") as SoapObject }
                .map { model.parseOrders(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { orders ->
                        if (orders.isEmpty()) {
                            mainView.hidePreviousFlight()
                            mainView.hideActiveFlight()
                        } else {
                            if(!orders.isEmpty()) {
                                // The list is kept on the model, and whichever order parseOrders
                                // puts first becomes the previous-flight card.
                                model.orders = orders
                                showPreviousFlight(orders.first())
                                // Keeps orders whose last segment of the last direction departs
                                // after now. One-way ("OW") orders sort by their first departure
                                // and others by their last, and the first with status "T" is
                                // taken. Example: a one-way T order leaving in 3 days beats a
                                // round-trip T order whose return leaves in 10 days. When nothing
                                // matches, first throws NoSuchElementException; the catch hides
                                // the active card, and services and check-in are not loaded.
                                try {
                                    // Nearest upcoming order with status "T"
                                    model.selectedOrder = orders.filter {
                                        // On API 26 and above the comparison uses whole epoch
                                        // seconds against a UTC clock; older versions compare Date
                                        // objects at millisecond precision.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            DateUtils.getFullDate(it.directions.last().segments.last().departureUTC).toInstant().epochSecond > OffsetDateTime.now(ZoneOffset.UTC).toInstant().epochSecond
                                        } else {
                                            DateUtils.getFullDate(it.directions.last().segments.last().departureUTC) > Date()
                                        }
                                    }.sortedBy {
                                        if (it.owrt == "OW") {
                                            DateUtils.getFullDate(it.directions.first().segments.first().departureUTC).getTime()
                                        } else {
                                            DateUtils.getFullDate(it.directions.last().segments.last().departureUTC).getTime()
                                        }
                                    }.first { it.status == "T" }

                                    // All three calls read model.selectedOrder, which is assigned
                                    // just above; getOrderServices also depends on
                                    // model.sessionToken from the first step of this chain.
                                    showActiveFlight(model.selectedOrder)
                                    getOrderServices(model.selectedOrder)
                                    updateCheckIn()
                                } catch (e: NoSuchElementException) {
                                    mainView.hideActiveFlight()
                                }
                            } else {
                                mainView.hidePreviousFlight()
                                mainView.hideActiveFlight()
                            }
                        }
                    },
                    onError = {
                        mainView.hidePreviousFlight()
                        mainView.hideActiveFlight()
                    }
                )
        disposable.add(d)
    }

    /**
     * Sends the order-services request with the session from fetchOrders, the booking number and
     * the first space-separated word of the first passenger's name. For example, "SURNAME GIVEN"
     * sends "SURNAME".
     */
    fun getOrderServices(order: Order) {
        disposable.add(
            model.getOrderServices(GetOrderServices(
                model.sessionToken,
                order.bookNumber,
                order.passengers[0].name.split(" ")[0]
                ))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        model.parseGetOrderService(it.response)
                        if (model.soapServices.isNotEmpty()) {
                            // parseGetOrderService fills model.soapServices. Its available types
                            // are stored on the model and shown, and an empty result or any error
                            // hides the services block.
                            model.availableServices = model.getAvailableServiceTypes(model.soapServices)
                            mainView.setActiveFlightServices(model.availableServices)
                        } else {
                            mainView.hideActiveFlightServices()
                        }
                    },
                    onError = {
                        mainView.hideActiveFlightServices()
                    }

                ))
    }

    /**
     * Builds "first departure city ➔ arrival city of the first direction's last segment • first
     * departure date". "RT" orders append " — " and the arrival date of the last direction's last
     * segment, giving e.g. "A ➔ B • d1 — d2"; any other owrt value ends after d1.
     */
    fun showPreviousFlight(order: Order) {
        val segment = when(order.owrt) {
            "RT" -> "${order.directions.first().segments.first().departureCity} ➔ ${order.directions.first().segments.last().arrivalCity} • ${order.directions.first().segments.first().departureDate} — ${order.directions.last().segments.last().arrivalDate}"
            else -> "${order.directions.first().segments.first().departureCity} ➔ ${order.directions.first().segments.last().arrivalCity} • ${order.directions.first().segments.first().departureDate}"
        }
        mainView.updatePreviousFlight(segment)
    }

    /**
     * Shows the outbound direction by default. For a round trip whose outbound last segment has
     * already departed, the return direction is shown instead. For example, an outbound that left
     * yesterday with a return in 3 days shows the return cities, date and departure airport code.
     */
    fun showActiveFlight(order: Order) {
        var segment = "${order.directions.first().segments.first().departureCityFullName} ➔ ${order.directions.first().segments.last().arrivalCityFullName}"
        var segmentDate = "${order.directions.first().segments.first().departureDate} (${order.directions.first().segments.first().departureAirportCode})"
        if (order.owrt == "RT" && DateUtils.getFullDate(order.directions.first().segments.last().departureUTC) < Date()) {
            segment = "${order.directions.last().segments.first().departureCityFullName} ➔ ${order.directions.last().segments.last().arrivalCityFullName}"
            segmentDate = "${order.directions.last().segments.first().departureDate} (${order.directions.last().segments.first().departureAirportCode})"
        }
        mainView.updateActiveFlight("Активный рейс", segment, segmentDate)
    }

    /**
     * On API 26 and above, check-in data is fetched only when some direction has a segment whose
     * departure minus now is under 86,400,000 ms (24 h). Segments already departed give a negative
     * difference and also count. Example: departing in 30 h gives 108,000,000 ms, so the status is
     * TOO_EARLY; departing in 2 h triggers the fetch.
     */
    fun updateCheckIn() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val date = Date(OffsetDateTime.now(ZoneOffset.UTC).toInstant().toEpochMilli())
            // Check-in data is requested once any segment departs within 24 hours
            model.selectedOrder.directions.firstOrNull { direction ->
                direction.segments.any { segment ->
                    DateUtils.getFullDate(segment.departureUTC).time - date.time < 86400000L
                }
            }?.apply {
                // apply returns its non-null receiver, so the elvis branch runs only when no
                // direction matched.
                getCheckInData(
                    model.selectedOrder.bookNumber,
                    model.selectedOrder.passengers.first().name.substringBefore(' ').trim()
                )
            } ?: let {
                mainView.setCheckInStatus(DetailOrderModel.CheckInStatus.TOO_EARLY)
            }
        } else {
            // Below API 26 there is no time check: the status is first set to TOO_EARLY and the
            // fetch then replaces it when it succeeds.
            mainView.setCheckInStatus(DetailOrderModel.CheckInStatus.TOO_EARLY)
            getCheckInData(
                model.selectedOrder.bookNumber,
                model.selectedOrder.passengers.first().name.substringBefore(' ').trim()
            )
        }
    }

    /**
     * Both overloads pass model.selectedOrder, so they depend on fetchOrders having selected an
     * order.
     */
    fun showAdditionalServices() {
        val intent = Intent(mainView.getCurrentContext(), AdditionalServicesActivity::class.java)
        intent.putExtra("ORDER", model.selectedOrder)
        mainView.getCurrentContext().startActivity(intent)
    }

    fun showAdditionalServices(serviceType: String) {
        val intent = Intent(mainView.getCurrentContext(), AdditionalServicesActivity::class.java)
        intent.putExtra("ORDER", model.selectedOrder)
        intent.putExtra("SERVICE_TYPE", serviceType)
        mainView.getCurrentContext().startActivity(intent)
    }

    /**
     * Uses its own session token, sessionTokenCheckIn, and sends only the part of rloc before '/',
     * so "ABC123/XY" becomes "ABC123". When all passengers are checked in the status is
     * CHECKED_IN, otherwise CHECK_IN, and any failure shows TOO_EARLY.
     */
    fun getCheckInData(rloc: String, surname: String) {
        val d = model.startSession().subscribeOn(Schedulers.newThread())
                .flatMap {
                    model.sessionTokenCheckIn = it.response.getPrimitivePropertySafelyAsString("session_token")
                    model.checkInGetData(rloc.substringBefore('/'), surname, mainView.getCurrentContext())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        model.parseFlightData(it.response)
                        model.parsePassengerData(it.response)
                        if (model.allPassengersChecked()) {
                            mainView.setCheckInStatus(DetailOrderModel.CheckInStatus.CHECKED_IN)
                        } else {
                            mainView.setCheckInStatus(DetailOrderModel.CheckInStatus.CHECK_IN)
                        }
                    },
                    onError = {
                        mainView.setCheckInStatus(DetailOrderModel.CheckInStatus.TOO_EARLY)
                    }
                )
        disposable.add(d)
    }

    /**
     * Offline, only a toast appears. The tab extra is a string resource id chosen by isDepart,
     * both current cities are passed along, and the result returns to the fragment under
     * CHOOSE_CITY_CODE.
     */
    fun chooseCity(isDepart: Boolean, activity: AppCompatActivity) {
        if (!isInternetConnected(model.context)) {
            mainView.showToast(R.string.error_soap_no_internet)
            return
        }
        val intent = Intent(activity, ChooseCityActivity::class.java)

        if(isDepart) {
            intent.putExtra("CHOOSE_CITY_TAB_ID", R.string.choose_city_depart)
        } else {
            intent.putExtra("CHOOSE_CITY_TAB_ID", R.string.choose_city_arrive)
        }

        intent.putExtra("DEPART_CITY", model.departCity)
        intent.putExtra("ARRIVE_CITY", model.arriveCity)

        (mainView as Fragment).startActivityForResult(intent, CHOOSE_CITY_CODE)
    }

    /**
     * Both extras must be present CityItem values, because a missing one makes the cast throw. The
     * model is always updated, but the view and the saved copy change only when the model reports
     * the city as set.
     */
    fun setCityInfo(intent: Intent) {
        val departCity = intent.getSerializableExtra("DEPART_CITY") as CityItem
        setDepartCity(departCity)
        if (model.isDepartSet()) {
            mainView.setDepartCity(model.departCity)
            model.saveDepartCity(model.departCity)
        }
        val arriveCity = intent.getSerializableExtra("ARRIVE_CITY") as CityItem
        setArriveCity(arriveCity)
        if (model.isArriveSet()) {
            mainView.setArriveCity(model.arriveCity)
            model.saveArriveCity(model.arriveCity)
        }
    }

    /**
     * A 0 depart date leaves the current one unchanged, while a 0 arrive date clears the return
     * date, so a one-way pick also removes any earlier return date.
     */
    fun setDateInfo(intent: Intent) {
        var departDate = intent.getLongExtra("DEPART_DATE", 0)
        var arriveDate = intent.getLongExtra("ARRIVE_DATE", 0)

        if (departDate != 0L) {
            model.setDepartDate(departDate)
            mainView.setDepartDate(Date(departDate))
        }
        if (arriveDate != 0L) {
            model.setArriveDate(arriveDate)
            mainView.setArriveDate(Date(arriveDate))
        } else {
            clearArriveDate()
        }
    }

    /**
     * The extra must be a PassengersCountInfo, because the cast throws otherwise; the summary text
     * is rebuilt at once.
     */
    fun setPassengersCountInfo(intent: Intent) {
        model.passengersCountInfo = (intent.getSerializableExtra("PASS_COUNT_INFO")) as PassengersCountInfo
        setPassCountView()
    }

    /**
     * Adults outside 1..9, such as 0, still show the "1" adult text. Children and infants outside
     * 1..9 add nothing. Example: 2 adults, 1 child and 0 infants give "2 <adult 2–9 text>, 1
     * <child one text>".
     */
    private fun setPassCountView() {
        val resources = mainView.appCompatActivity().resources
        val firstText = when (model.passengersCountInfo.adultCount) {
            1 -> "1 ${resources.getString(R.string.search_adult_one)}"
            in 2..9 -> "${model.passengersCountInfo.adultCount} ${resources.getString(R.string.search_adult_two_nine)}"
            else -> "1 ${resources.getString(R.string.search_adult_one)}"
        }
        val secondText = when (model.passengersCountInfo.childCount) {
            1 -> ", 1 ${resources.getString(R.string.search_child_one)}"
            in 2..4 -> ", ${model.passengersCountInfo.childCount} ${resources.getString(R.string.search_child_two_four)}"
            in 5..9 -> ", ${model.passengersCountInfo.childCount} ${resources.getString(R.string.search_adult_five_nine)}"
            else -> ""
        }
        val thirdText = when (model.passengersCountInfo.infantCount) {
            1 -> ", 1 ${resources.getString(R.string.search_infant_one)}"
            in 2..4 -> ", ${model.passengersCountInfo.infantCount} ${resources.getString(R.string.search_infant_two_four)}"
            in 5..9 -> ", ${model.passengersCountInfo.infantCount} ${resources.getString(R.string.search_infant_five_nine)}"
            else -> ""
        }
        mainView.setPassengersCount("$firstText$secondText$thirdText")
    }

    /**
     * Clears both the model value (0 means no return date) and the view field.
     */
    fun clearArriveDate() {
        model.setArriveDate(0)
        mainView.clearArriveDate()
    }

    /**
     * Does nothing unless both cities are set. The depart city is copied first because
     * setDepartCity overwrites model.departCity; both swapped cities are then saved and shown.
     */
    fun reverseDirection() {
        if (model.isDepartSet() && model.isArriveSet()) {
            var temp = model.departCity.copy()
            setDepartCity(model.arriveCity)
            setArriveCity(temp)

            model.saveDepartCity(model.departCity)
            model.saveArriveCity(model.arriveCity)

            mainView.setDepartCity(model.departCity)
            mainView.setArriveCity(model.arriveCity)
        }
    }

    /**
     * Both cities must be chosen before any date, and the return date needs a depart date first.
     * City codes and both dates are passed, where 0L means not chosen, and the result returns
     * under CHOOSE_DATE_CODE.
     */
    fun chooseDate(isDepart: Boolean) {
        if (model.departCity.cityName.isBlank() || model.arriveCity.cityName.isBlank()) {
            mainView.errorAlert(R.string.search_error_select_city)
            return
        }
        if (!isDepart && model.dateDepart == 0L) {
            mainView.errorAlert(R.string.search_error_select_date_depart)
            return
        }

        val intent = Intent(mainView.getCurrentContext(), ChooseDateActivity::class.java)

        if (isDepart) {
            intent.putExtra("CHOOSE_CITY_TAB_ID", R.string.search_date_from)
        } else {
            intent.putExtra("CHOOSE_CITY_TAB_ID", R.string.search_date_back)
        }

        intent.putExtra("DEPART_CITY", model.departCity.cityCodeEn)
        intent.putExtra("ARRIVE_CITY", model.arriveCity.cityCodeEn)
        intent.putExtra("DEPART_DATE", model.dateDepart)
        intent.putExtra("ARRIVE_DATE", model.dateArrive)

        (mainView as Fragment).startActivityForResult(intent, CHOOSE_DATE_CODE)
    }

    /**
     * The result comes back under SET_PASSENGERS_COUNT_CODE and is applied by
     * setPassengersCountInfo.
     */
    fun onPassengersCountClick() {
        val intent = Intent(mainView.getCurrentContext(), PassengersCountActivity::class.java)
        intent.putExtra("PASS_COUNT_INFO", model.passengersCountInfo)
        (mainView as Fragment).startActivityForResult(intent, SET_PASSENGERS_COUNT_CODE)
    }

    /**
     * Stores a copy, so the model's city is a separate object from the one passed in.
     */
    private fun setDepartCity(departCity: CityItem) {
        model.departCity = departCity.copy()
    }

    private fun setArriveCity(arriveCity: CityItem) {
        model.arriveCity = arriveCity.copy()
    }

    /**
     * Invalid form data shows the model's error description and stops. Otherwise the analytics
     * event is sent before results open, with buildSearchFrom() called using its default argument.
     */
    fun search() {
        if (!model.isValidDataForSearch()) {
            mainView.showToast(model.getErrorDescription())
            return
        }

        sendBSearchMetric()

        val intent = Intent(mainView.getCurrentContext(), SearchResultActivity::class.java)
        intent.putExtra("SEARCH_FORM", model.buildSearchFrom())
        mainView.getCurrentContext().startActivity(intent)
    }

    private fun sendBSearchMetric() {
        // City names are lower-cased with a Russian locale and then capitalised, so "МОСКВА"
        // becomes "Москва".
        val departCity = model.departCity.cityName.toLowerCase(Locale("Ru")).capitalize(Locale.ROOT)
        val arriveCity = model.arriveCity.cityName.toLowerCase(Locale("Ru")).capitalize(Locale.ROOT)
        val from_date = DateUtils.getSoapDateRequestFormat(Date(model.dateDepart))

        // The return date brings its own "; " separator, so a one-way search has no empty field.
        val back_date = if (model.dateArrive != 0L) {
            DateUtils.getSoapDateRequestFormat(Date(model.dateArrive))+ "; "
        } else {
            ""
        }

        val passengers = "${model.passengersCountInfo.adultCount}-" +
                "${model.passengersCountInfo.childCount}-" +
                "${model.passengersCountInfo.infantCount}"

        // Example one-way value: "Москва - Сочи; d1; 1-0-0", where the last part is
        // adults-children-infants.
        val metric = "$departCity - $arriveCity; $from_date; $back_date$passengers"

        AnalyticsManager.sendEventYandexMetrica("bSearch", "Name" ,metric)
    }

    /**
     * Opens the order details for model.selectedOrder and then records the analytics event.
     */
    fun showDetailOrder() {
        val intent = Intent(getView().getCurrentContext(), DetailOrderActivity::class.java)
        intent.putExtra("DETAIL_ORDER", model.selectedOrder)
        getView().getCurrentContext().startActivity(intent)

        AnalyticsManager.sendEventYandexMetrica("bOrdersMore")
    }
}
