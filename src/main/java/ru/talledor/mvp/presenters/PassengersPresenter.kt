/*
 * Drives the passenger-details and checkout screen of a booking flow, holding all order state in a
 * PassengersModel that every method and network chain reads and writes. onViewCreated copies the
 * search, flight, product and service extras into the model and requests the country list; only
 * when that request finishes does initViewData fill the view, open the seat picker and, for a
 * logged-in user, load saved profiles, user properties and the loyalty balance. Service pickers
 * are started for a result, and updateServiceContent feeds their output back into the price
 * breakdown, totals and button labels. Paying runs in two stages: onPay validates input and
 * createOrderRequest creates the order, adds services and fetches pay methods, then
 * continuePayment books it, starts payment, saves profiles and opens the payment screen. RxJava
 * chains run on new threads and report back on the main thread, and onViewDestroyed disposes them.
 */
package ru.talledor.mvp.presenters

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.yandex.metrica.YandexMetrica
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.io.Serializable
import java.net.UnknownHostException
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import ru.talledor.AzimuthApp
import ru.talledor.R
import ru.talledor.mvp.models.PassengersCountInfo
import ru.talledor.mvp.models.PassengersModel
import ru.talledor.mvp.models.SeatService
import ru.talledor.mvp.models.TariffUrlInfo
import ru.talledor.mvp.models.UserProfileContact
import ru.talledor.mvp.models.UserProfilePassenger
import ru.talledor.mvp.views.PassengersView
import ru.talledor.net.addorderservice.AddOrderService
import ru.talledor.net.createorder.CreateOrder
import ru.talledor.net.createorder.OrderService
import ru.talledor.net.exception.BookChagePrice
import ru.talledor.net.exception.DocTypeError
import ru.talledor.net.exception.InvalidPayMethod
import ru.talledor.net.exception.SessionError
import ru.talledor.net.exception.SoapException
import ru.talledor.net.getCountries.GetCountries
import ru.talledor.net.getCountries.GetCountriesItem
import ru.talledor.net.getavailability.DIRECTION
import ru.talledor.net.getpoints.GetPointsItem
import ru.talledor.net.selectoffer.Products
import ru.talledor.net.selectoffer.SoapService
import ru.talledor.net.userProperties.UserProperties
import ru.talledor.ui.activity.BgoPetActivity
import ru.talledor.ui.activity.ChooseBaggageActivity
import ru.talledor.ui.activity.ChooseMobileTaxActivity
import ru.talledor.ui.activity.ChooseSeatActivity
import ru.talledor.ui.activity.MealSelectionPageActivity
import ru.talledor.ui.activity.PassengersActivity
import ru.talledor.ui.activity.PayActivity
import ru.talledor.ui.activity.PetActivity
import ru.talledor.ui.activity.SmsInfoActivity
import ru.talledor.ui.adapter.ConfirmRule
import ru.talledor.ui.adapter.ConfirmationFlightData
import ru.talledor.ui.adapter.ConfirmationFlightDetailData
import ru.talledor.ui.adapter.PassengerError
import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.ui.adapter.Service
import ru.talledor.ui.adapter.ServicePriceCountItem
import ru.talledor.ui.adapter.ServiceType
import ru.talledor.ui.activity.common.MainActivity
import ru.talledor.ui.fragment.dialog.CriticalErrorAlert
import ru.talledor.utils.AgeUtils
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.BGO_PET_SERVICE_CODE
import ru.talledor.utils.CHANGE_MEAL_SERVICE
import ru.talledor.utils.CHANGE_ORDER_SERVICES
import ru.talledor.utils.CHOOSE_BAGGAGE_SERVICE_CODE
import ru.talledor.utils.CHOOSE_SEAT_SERVICE_CODE
import ru.talledor.utils.DateUtils
import ru.talledor.utils.DocTypeUtils
import ru.talledor.utils.FeatureFlagsUtil
import ru.talledor.utils.PET_SERVICE_CODE
import ru.talledor.utils.ValidationUtils
import ru.talledor.utils.mask.isValidEmail
import ru.talledor.utils.prefs.CommonPrefs
import ru.talledor.utils.soap.SoapParseUtils

/**
 * Presenter for the passenger screen; besides the model it keeps contact-field snapshots, saved
 * profile lists and the selections used to decide which profiles are created or updated at pay
 * time.
 */
class PassengersPresenter(private val mvpView: PassengersView) : BasePresenter<PassengersView>(mvpView) {

    /**
     * Built from the view's context; acts as the shared store for flight data, services, seats,
     * prices, tokens and order ids used by every step below.
     */
    val model = PassengersModel(mvpView.getCurrentContext())
    /**
     * Filled by getUserProfile; onPay compares incoming passengers' document numbers against these
     * to avoid creating profiles that already exist.
     */
    var savedPassengers = arrayListOf<UserProfilePassenger>()
    var savedContacts = arrayListOf<UserProfileContact>()
    /**
     * Keyed by profile id; onPay sends a passenger as a profile update only when its profileId is
     * a key here, otherwise it is treated as a possible new profile.
     */
    var selectedPassengers = hashMapOf<String, UserProfilePassenger>()
    var selectedContact = ""
    /**
     * Set only in getUserProperties' success handler; loyaltyCheck dereferences it with !!, which
     * holds because it is called from that same handler.
     */
    private var userProperties: UserProperties? = null
    /**
     * Toggle state for writeContactData: true while the contact fields show profile data instead
     * of what the user typed.
     */
    private var isPersonalData = false
    /**
     * Snapshot of the typed contact name, phone and email taken just before profile data
     * overwrites the fields, so restoreDataForContacts can put them back.
     */
    private var contactName = ""
    var contactPhone = ""
    var contactEmail = ""

    /**
     * The order-creation chain is kept in this field rather than the composite; stopDisposable
     * disposes it explicitly.
     */
    private var createOrder: Disposable? = null
    private var cancelOrder: Disposable? = null
    /**
     * Seat entries last appended to model.addOrderService; createOrderRequest removes these before
     * appending the current seats, so repeated pay attempts do not accumulate duplicate seat
     * services.
     */
    private var seatOrderServices = listOf<OrderService>()

    /**
     * Holds every other subscription; cleared when the view is destroyed.
     */
    private val disposable = CompositeDisposable()

    /**
     * Copies the launch extras into the model, resets contact and passenger selections, then
     * starts the country request that later triggers initViewData.
     */
    override fun onViewCreated(intent: Intent) {
        super.onViewCreated(intent)
        with(model) {
            // getStringExtra(...).toString() turns a missing string extra into the text "null"
            // instead of failing.
            firstTitleCodes = intent.getStringExtra("SEARCH_AK_NAMES").toString()
            secondTitleDates = intent.getStringExtra("SEARCH_DATES").toString()
            sessionToken = intent.getStringExtra("PASSENGER_SESSION_TOKEN").toString()
            // These unchecked casts throw if an extra is missing or of another type, so the
            // launching screen must supply all of them.
            passInfo = intent.getSerializableExtra("PASS_COUNT_INFO") as PassengersCountInfo
            tariffUrlInfoList = intent.getSerializableExtra("TARIFF_URL_INFO") as ArrayList<TariffUrlInfo>
            soapServices = intent.getSerializableExtra("SERVICES") as ArrayList<SoapService>
            flightData = intent.getSerializableExtra("FLIGHT_DATA") as ArrayList<ConfirmationFlightData>
            isRt = intent.getBooleanExtra("IS_RT", false)
            // Throws if the directions extra is absent.
            directions = (intent.getStringArrayListExtra("DIRECTIONS")!!)
            flightPrice = intent.getStringExtra("FLIGHT_PRICE").toString().split(" ")[0]
            products = intent.getSerializableExtra("SELECT_OFFER_PRODUCTS") as ArrayList<Products>
            isSeatAvailable = intent.getBooleanExtra("IS_SEAT_AVAILABLE", false)
            points = intent.getSerializableExtra("GetPointsInput") as ArrayList<GetPointsItem>
        }
        // Selections are reset on each creation so stale profile choices never reach onPay.
        selectedContact = ""
        selectedPassengers = hashMapOf<String, UserProfilePassenger>()

        // The screen is populated only after this request completes, because initViewData is
        // called from its callbacks.
        getCountries()
    }

    /**
     * Populates the view from the model; runs after the country request, and every price and label
     * below is computed from the same passenger list.
     */
    fun initViewData() {
        val passList = model.getPassengersData()
        mvpView.showPassengerList(passList)

        // Opens the seat picker automatically the first time, if seats can be chosen.
        changeSeats(true)

        // True when any sector's departure or arrival point, looked up in model.points by code,
        // has a country code other than "RU"; sectors whose points are not found do not count.
        var isForeignCity = false
        model.flightData.forEach { flight ->
            flight.flightDetails.forEach { sector ->
                val fromPoint = model.points.firstOrNull { it.pointCode == sector.departCode }
                val toPoint = model.points.firstOrNull { it.pointCode == sector.arriveCode }
                if (fromPoint != null && fromPoint.countryCode != "RU") isForeignCity = true
                if (toPoint != null && toPoint.countryCode != "RU") isForeignCity = true
            }
        }
        mvpView.setTitle(model.firstTitleCodes, model.secondTitleDates, isForeignCity)
        mvpView.setOnClickListeners()
        mvpView.showConfirmRule(model.getConfirmRules(), model.getConfirmClickRules())

        mvpView.showTickets(model.products)
        mvpView.showTaxes(getTaxes())
        // The fixed-price option is shown only when an order-level service of type PRICE exists;
        // its price is formatted into the title string.
        val hasFixedPriceService = model.orderServices.any { it.type == ServiceType.PRICE.type }
        val title = mvpView.getCurrentContext().getString(R.string.price_service)
        mvpView.showPriceService(hasFixedPriceService, String.format(title, model.getFixedPriceServicePrice()))

        // Visibility first, then labels, breakdown, totals and change containers, all derived from
        // passList.
        showServices()
        updateServiceButtonText(passList)
        updateFinalPriceList(passList)
        updateFinalPrice(passList)
        updateChangeServiceContainers(passList)

        AnalyticsManager.sendEventYandexMetrica("pPurchaseOpen")

        // A non-blank stored user id means a logged-in user: profile and properties are loaded as
        // two independent chains, each starting its own session; otherwise the registration view
        // is shown.
        val id = CommonPrefs(mvpView.getCurrentContext()).userId
        if (id.isNotBlank()) {
            view.hideAdvices()

            getUserProfile()
            getUserProperties()
        } else {
            view.showRegisterView()
        }
    }

    /**
     * Starts a separate session, stores its token as loyaltySessionToken and checks the loyalty
     * card from userProperties; the balance it gets is capped and, if positive, offered on a
     * slider. A missing card number throws inside flatMap and reaches onError, where only
     * SessionError produces a dialog.
     */
    private fun loyaltyCheck() {
        // start session
        disposable.add(
            model.startSession(true)
                .flatMap { sessionResponse ->
                    val sessionToken =
                        sessionResponse.response.getPrimitivePropertyAsString("session_token")
                    model.loyaltySessionToken = sessionToken
                    // check
                    val userProp = userProperties!!
                    model.loyaltyCheckCard(
                        userProp.last_name, userProp.name, userProp.cardNumber!!
                    )
                }
                .subscribeOn(Schedulers.newThread())
                .map { checkCardResponse ->
                    model.parseLoyaltyCheckCard(checkCardResponse.response)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { loyaltyCard ->
                        this.model.totalLoyaltyBalance = loyaltyCard.balance.toDouble().roundToInt()
                        this.model.profileLoyaltyCardNumber = loyaltyCard.cardnumber
                        if (this.model.profileLoyaltyCardNumber.isNotBlank()) {
                            // Redraws the passengers so they pick up the card number now stored in
                            // the model.
                            mvpView.updateBaseAdapterWithPassengers(this.model.getPassengersData())
                        }

                        var totalPrice = 0
                        this.model.products.forEach {
                            totalPrice += it.fare.toDouble().roundToInt()
                        }
                        if (this.model.totalLoyaltyBalance >= totalPrice) {
                            this.model.totalLoyaltyBalance = totalPrice - 1
                        }
                        if (this.model.totalLoyaltyBalance > 0) {
                            mvpView.showLoyaltySlider(this.model.totalLoyaltyBalance)
                            mvpView.showLoyaltyPrice(0)
                        }
                    },
                    onError = {
                        when (it) {
                            is SessionError -> {
                                CriticalErrorAlert(
                                    R.string.error_session_error
                                ).show(view.appCompatActivity().supportFragmentManager, "dialog")
                            }
                        }
                    }
                )
        )
    }

    /**
     * Opens the SMS picker with the order-level SMS services and, per direction, the segments that
     * have such services; the picker's result returns under CHANGE_ORDER_SERVICES and replaces
     * model.orderServices.
     */
    fun changeSmsInfo() {
        val smsInfoServices = model.orderServices.filter { it.type == ServiceType.SMS.type }

        val tabCities = mutableMapOf<Any, Any>()

        // Return segments are numbered after the outbound ones, so this count is the id offset for
        // the back direction; an empty flightData throws here.
        val segmentCount = model.flightData[0].flightDetails.size

        val toCities = getTabCities(model.flightData[0].flightDetails, smsInfoServices, 0)
        // A direction with no SMS-eligible segment gets no tab key at all.
        if (toCities.isNotEmpty()) {
            tabCities[DIRECTION.TO.value] = toCities
        }

        // With isRt, flightData must hold a second element or this throws.
        if (model.isRt) {
            val backCities =
                getTabCities(model.flightData[1].flightDetails, smsInfoServices, segmentCount)
            if (backCities.isNotEmpty()) {
                tabCities[DIRECTION.BACK.value] = backCities
            }
        }

        val intent =
            Intent(
                mvpView.getCurrentContext(),
                SmsInfoActivity::class.java
            )
        // Requires orderServices to be an ArrayList at runtime, otherwise the cast throws.
        intent.putExtra("SERVICES", model.orderServices as ArrayList<Service>)
        intent.putExtra("CITIES", tabCities as Serializable)
        intent.putExtra("IS_RT", model.isRt)

        mvpView.appCompatActivity().startActivityForResult(intent, CHANGE_ORDER_SERVICES)
    }

    /**
     * Returns (segment id, "City - City") pairs for segments that have a service whose segmentId
     * equals the segment's global index as a string; with 2 outbound segments and offset 2, the
     * first return segment is matched against "2".
     */
    private fun getTabCities(
        flightDetails: List<ConfirmationFlightDetailData>,
        smsInfoServices: List<Service>,
        segmentIndex: Int
    ): List<Pair<Int, String>> {
        val list = mutableListOf<Pair<Int, String>>()
        // Names are lowercased and then capitalized with a Russian locale, so "MOSCOW" becomes
        // "Moscow" and Cyrillic names are cased correctly.
        val locale = Locale("ru")

        flightDetails.forEachIndexed { index, details ->
            val intId = segmentIndex + index
            if (smsInfoServices.any { it.segmentId == intId.toString() }) {
                list.add(
                    Pair(
                        intId,
                        "${details.departCity.toLowerCase(locale).capitalize(locale)} - ${
                            details.arriveCity.toLowerCase(locale).capitalize(locale)
                        }"
                    )
                )
            }
        }

        return list
    }

    /**
     * Applies a picker's result to the model or the adapter, then recomputes breakdown, labels and
     * total; a cancelled picker with no data changes nothing and recomputes nothing.
     */
    fun updateServiceContent(requestCode: Int, data: Intent?) {
        data ?: return
        when (requestCode) {
            // Seat results replace the whole seat selection, not merge into it.
            CHOOSE_SEAT_SERVICE_CODE -> {
                val seatServices =
                    data.getSerializableExtra("CHOOSE_SEAT_SERVICES") as ArrayList<SeatService>
                model.seatServices = seatServices.toList()
            }
            CHANGE_ORDER_SERVICES -> {
                val services = data.getSerializableExtra("SERVICES") as ArrayList<Service>
                model.orderServices = services
            }
            else -> {
                val passengers =
                    data.getSerializableExtra("PASSENGERS") as ArrayList<PassengerViewData>
                mvpView.updateBaseAdapterWithPassengers(passengers)
            }
        }

        // Recomputation reads the adapter's current data; without an adapter it stops here.
        val passList = (mvpView.appCompatActivity() as PassengersActivity).adapter?.data ?: return
        updateFinalPriceList(passList)
        updateServiceButtonText(passList)
        updateFinalPrice(passList)
    }

    /**
     * Builds the price breakdown in three groups, seats first, then checked per-passenger
     * services, then checked order-level services, each shown as one row per group with its count;
     * mutableMapOf keeps insertion order, so rows appear in first-seen order.
     */
    private fun updateFinalPriceList(passList: ArrayList<PassengerViewData>) {
        val finalPriceList = mutableListOf<ServicePriceCountItem>()
        val res = mvpView.getCurrentContext().resources

        // Seats are grouped by price only: two seats at 500 and one at 800 give rows (500, 2) and
        // (800, 1).
        val seatsMap = mutableMapOf<Int, MutableList<SeatService>>()
        model.seatServices.forEach { item ->
            seatsMap.getOrPut(item.price, ::mutableListOf).add(item)
        }
        seatsMap.forEach {
            finalPriceList.add(
                ServicePriceCountItem(
                    getIconByType("seat"),
                    res.getString(R.string.final_price_seat_title),
                    it.key,
                    it.value.size
                )
            )
        }

        val checkedPassServices = passList.flatMap { it.services }.filter { it.isChecked }
        val passServicesMap = mutableMapOf<String, MutableList<Service>>()
        // Services are grouped by name concatenated with price, so the same service at two prices
        // yields two rows; the row shows the first item's icon, name and price.
        checkedPassServices.forEach { item ->
            passServicesMap.getOrPut(item.name + item.price, ::mutableListOf).add(item)
        }
        passServicesMap.forEach {
            val item = it.value.first()
            finalPriceList.add(
                ServicePriceCountItem(
                    getIconByType(item.type),
                    item.name,
                    item.price,
                    it.value.size
                )
            )
        }

        val checkedServices = model.orderServices.filter { it.isChecked }
        val servicesMap = mutableMapOf<String, MutableList<Service>>()
        checkedServices.forEach { item ->
            servicesMap.getOrPut(item.name + item.price, ::mutableListOf).add(item)
        }
        servicesMap.forEach {
            val item = it.value.first()
            finalPriceList.add(
                ServicePriceCountItem(
                    getIconByType(item.type),
                    item.name,
                    item.price,
                    it.value.size
                )
            )
        }

        mvpView.showServiceCountPriceList(finalPriceList)
    }

    /**
     * Maps a service type to its icon; null or unknown types fall back to the insurance icon.
     */
    private fun getIconByType(serviceType: String?): Int {
        return when (serviceType) {
            ServiceType.INSURANCE.type, ServiceType.INSURANCE_MOMENTAL.type -> R.drawable.ic_insurance
            ServiceType.CANCEL_INSURACNE.type -> R.drawable.ic_insurance
            ServiceType.COVID.type -> R.drawable.ic_corona
            ServiceType.BAGGAGE.type -> R.drawable.ic_baggage
            ServiceType.CABIN_BAGGAGE.type -> R.drawable.ic_cabin_bag
            ServiceType.PET.type -> R.drawable.ic_pet
            ServiceType.BGO_PET.type -> R.drawable.ic_bgo_pet
            ServiceType.MEAL.type -> R.drawable.ic_meal
            ServiceType.SMS.type -> R.drawable.ic_sms
            ServiceType.SEAT.type -> R.drawable.ic_seat
            ServiceType.MEDICINE.type -> R.drawable.ic_doctor
            ServiceType.SPECIAL.type -> R.drawable.ic_special_service_grey
            ServiceType.MOBILE_TAX.type -> R.drawable.ic_mobile_tax
            else -> R.drawable.ic_insurance
        }
    }

    /**
     * Toggles the contact fields between typed data and profile data. On the first call the typed
     * values are saved; profile data is written only when userProperties is loaded, otherwise the
     * flag stays false and the next call saves again instead of restoring.
     */
    fun writeContactData() {
        if (!isPersonalData) {
            val contactData = mvpView.getContactData()
            contactName = contactData.last_name
            contactPhone = contactData.personal_mobile
            contactEmail = contactData.email

            userProperties?.let {
                // Joins last name and name, trimmed so a missing part leaves no stray space; phone
                // and email must be non-null or !! throws.
                val name = "${it.last_name} ${it.name}".trim()
                selectedContact = ""
                mvpView.writeToContactFields(
                    name, it.personal_mobile!!, it.email!!, true
                )
                isPersonalData = true
            }
        } else {
            restoreDataForContacts()
            isPersonalData = false
        }
    }

    /**
     * Writes back the saved contact values; the phone loses any "+", e.g. "+1 234" becomes "1
     * 234", and the flag is reset.
     */
    fun restoreDataForContacts() {
        mvpView.writeToContactFields(
            contactName, contactPhone.replace("+", ""), contactEmail, true
        )
        isPersonalData = false
    }

    fun setRegisterData(isRegister: Boolean) {
        model.isRegister = isRegister
    }

    /**
     * Sets each service button to "change" when something of that kind is selected and to "add"
     * otherwise; SMS reads order-level services, seats read seat prices, and the rest read
     * per-passenger services.
     */
    private fun updateServiceButtonText(passList: ArrayList<PassengerViewData>) {

        // SMS
        val smsInfoServices = model.orderServices.filter { it.type == ServiceType.SMS.type }
        mvpView.changeTextForServiceButton(
            ServiceType.SMS,
            if (smsInfoServices.any { it.isChecked }) {
                R.string.change
            } else {
                R.string.service_button_add
            }
        )

        // Seat
        mvpView.changeTextForServiceButton(
            ServiceType.SEAT,
            if (model.seatServices.sumOf { it.price } != 0) {
                R.string.change
            } else {
                R.string.service_button_add
            }
        )

        val passServices = passList.flatMap { it.services }

        // Insurance
        val insuranceServices = passServices.filter {
            it.type == ServiceType.INSURANCE.type || it.type == ServiceType.INSURANCE_MOMENTAL.type
        }
        mvpView.changeTextForServiceButton(
            ServiceType.INSURANCE,
            if (insuranceServices.any { it.isChecked }) {
                R.string.change
            } else {
                R.string.service_button_add
            }
        )

        // Cancel
        val cancelInsuranceServices =
            passServices.filter { it.type == ServiceType.CANCEL_INSURACNE.type }
        mvpView.changeTextForServiceButton(
            ServiceType.CANCEL_INSURACNE,
            if (cancelInsuranceServices.any { it.isChecked }) {
                R.string.change
            } else {
                R.string.service_button_add
            }
        )

        // Covid
        val covidServices = passServices.filter { it.type == ServiceType.COVID.type }
        mvpView.changeTextForServiceButton(
            ServiceType.COVID,
            if (covidServices.any { it.isChecked }) R.string.change
            else R.string.service_button_add
        )

        // Meal
        val mealServices = passServices.filter { it.type == ServiceType.MEAL.type }
        mvpView.changeTextForServiceButton(
            ServiceType.MEAL,
            if (mealServices.any { it.isChecked }) R.string.change
            else R.string.service_button_add
        )

        // Baggage
        val baggageServices = passServices.filter { it.type == ServiceType.BAGGAGE.type }
        mvpView.changeTextForServiceButton(
            ServiceType.BAGGAGE,
            if (baggageServices.any { it.isChecked }) R.string.change
            else R.string.service_button_add
        )

        // Cabin baggage
        val cabinBaggageServices = passServices.filter { it.type == ServiceType.CABIN_BAGGAGE.type }
        mvpView.changeTextForServiceButton(
            ServiceType.CABIN_BAGGAGE,
            if (cabinBaggageServices.any { it.isChecked }) R.string.change
            else R.string.service_button_add
        )

        // BGO Pet
        val bgoPetServices = passServices.filter { it.type == ServiceType.BGO_PET.type }
        mvpView.changeTextForServiceButton(
            ServiceType.BGO_PET,
            if (bgoPetServices.any { it.isChecked }) R.string.change
            else R.string.service_button_add
        )

        // Pet
        val petServices = passServices.filter { it.type == ServiceType.PET.type }
        mvpView.changeTextForServiceButton(
            ServiceType.PET,
            if (petServices.any { it.isChecked }) R.string.change
            else R.string.service_button_add
        )

        // Medicine
        val medicineServices = passServices.filter { it.type == ServiceType.MEDICINE.type }
        mvpView.changeTextForServiceButton(
            ServiceType.MEDICINE,
            if (medicineServices.any { it.isChecked }) R.string.change
            else R.string.service_button_add
        )

    }

    /**
     * Shows a service section whenever any offered service from the select-offer step has that
     * type2, regardless of what is selected.
     */
    private fun showServices() {
        mvpView.showService(
            ServiceType.INSURANCE,
            model.soapServices.any { it.type2 == ServiceType.INSURANCE.type })

        mvpView.showService(
            ServiceType.COVID,
            model.soapServices.any { it.type2 == ServiceType.COVID.type })

        mvpView.showService(
            ServiceType.CANCEL_INSURACNE,
            model.soapServices.any { it.type2 == ServiceType.CANCEL_INSURACNE.type })

        mvpView.showService(
            ServiceType.BAGGAGE,
            model.soapServices.any { it.type2 == ServiceType.BAGGAGE.type })

        mvpView.showService(
            ServiceType.CABIN_BAGGAGE,
            model.soapServices.any { it.type2 == ServiceType.CABIN_BAGGAGE.type })

        mvpView.showService(
            ServiceType.BGO_PET,
            model.soapServices.any { it.type2 == ServiceType.BGO_PET.type })

        mvpView.showService(
            ServiceType.PET,
            model.soapServices.any { it.type2 == ServiceType.PET.type })

        mvpView.showService(
            ServiceType.SMS,
            model.soapServices.any { it.type2 == ServiceType.SMS.type })

        mvpView.showService(
            ServiceType.MEAL,
            model.soapServices.any { it.type2 == ServiceType.MEAL.type })

        mvpView.showService(
            ServiceType.SEAT,
            model.soapServices.any { it.type2 == ServiceType.SEAT.type })

        mvpView.showService(
            ServiceType.MEDICINE,
            model.soapServices.any { it.type2 == ServiceType.MEDICINE.type })

        mvpView.showService(
            ServiceType.MOBILE_TAX,
            model.soapServices.any { it.type2 == ServiceType.MOBILE_TAX.type })

    }

    /**
     * Opens the seat picker when seats are available. With isFirstOpen it opens only if it has
     * never opened; otherwise it opens only after that first opening, so (true, not opened) and
     * (false, opened) open it while the other two cases do nothing.
     */
    fun changeSeats(isFirstOpen: Boolean) {
        if (model.isServiceAvailable(false)) {
            if (isFirstOpen && !model.isSeatsOpened || !isFirstOpen && model.isSeatsOpened) {
                model.isSeatsOpened = true

                val intent =
                    Intent(mvpView.getCurrentContext(), ChooseSeatActivity::class.java)
                intent.putExtra(
                    "SEARCH_AK_NAMES",
                    model.firstTitleCodes
                )
                // Passes the current passengers and seat selection so the picker starts from what
                // was already chosen; an empty list is sent when nothing is selected.
                val passData = (mvpView.appCompatActivity() as PassengersActivity).adapter?.data
                intent.putExtra("PASSENGERS", passData)
                intent.putExtra("CHOOSE_SEAT_FLIGHT_DATA", model.flightData)
                if (model.seatServices.isEmpty()) {
                    intent.putExtra("CHOOSE_SEAT_SERVICES", ArrayList<SeatService>())
                } else {
                    intent.putExtra(
                        "CHOOSE_SEAT_SERVICES",
                        model.seatServices.toMutableList() as ArrayList<SeatService>
                    )
                }

                mvpView.appCompatActivity().startActivityForResult(intent, CHOOSE_SEAT_SERVICE_CODE)
            }
        }
    }

    /**
     * Any positive amount of points disables the fixed-price option and zero re-enables it; the
     * total is then recomputed with the new amount subtracted.
     */
    fun updateLoyaltyValue(value: Int) {
        if (value > 0) {
            mvpView.changeFixedPriceState(false)
        } else {
            mvpView.changeFixedPriceState(true)
        }
        model.selectedLoyaltyValue = value
        val passList = (mvpView.appCompatActivity() as PassengersActivity).adapter?.data
        passList?.let { updateFinalPrice(it) }
        mvpView.showLoyaltyPrice(value)
    }

    /*
    * Services
    * */
    fun changeBaggage(passengers: ArrayList<PassengerViewData>, isCabinBaggage: Boolean = false) {
        val isRt = model.flightData.size > 1
        val cities: String = model.flightData[0].flightDetails.let {
            "${it[0].departCity} - ${it[it.size - 1].arriveCity}"
        }

        val intent = Intent(
            mvpView.appCompatActivity(),
            ChooseBaggageActivity::class.java
        )
        intent.putExtra("CHOOSE_BAGGAGE_IS_RT", isRt)
        intent.putExtra("CHOOSE_BAGGAGE_CITIES", cities)
        intent.putExtra("PASSENGERS", passengers)
        intent.putExtra("CHOOSE_BAGGAGE_FLIGHT_DATA", model.flightData)
        intent.putExtra("CHOOSE_CABIN_BAGGAGE", isCabinBaggage)
        mvpView.appCompatActivity().startActivityForResult(intent, CHOOSE_BAGGAGE_SERVICE_CODE)
    }

    /**
     * Same inputs as changeBaggage, started under BGO_PET_SERVICE_CODE; passengers must be an
     * ArrayList at runtime for the cast.
     */
    fun changeBgoPet(passengers: List<PassengerViewData>) {
        val isRt = model.flightData.size > 1

        val cities: String = model.flightData[0].flightDetails.let {
            "${it[0].departCity} - ${it[it.size - 1].arriveCity}"
        }

        val intent = Intent(
            mvpView.appCompatActivity(),
            BgoPetActivity::class.java
        )
        intent.putExtra("IS_RT", isRt)
        intent.putExtra("CITIES", cities)
        intent.putExtra("PASSENGERS", passengers as ArrayList<PassengerViewData>)
        intent.putExtra("FLIGHT_DATA", model.flightData)
        mvpView.appCompatActivity().startActivityForResult(intent, BGO_PET_SERVICE_CODE)
    }

    /**
     * Same as changeBgoPet but opens the pet screen under PET_SERVICE_CODE.
     */
    fun changePet(passengers: List<PassengerViewData>) {
        val isRt = model.flightData.size > 1
        Log.e("devxCrash", "BEGINIG OF FLIGHT DATA" + model.flightData)
        val cities: String = model.flightData[0].flightDetails.let {
            "${it[0].departCity} - ${it[it.size - 1].arriveCity}"
        }

        val intent = Intent(
            mvpView.appCompatActivity(),
            PetActivity::class.java
        )
        intent.putExtra("IS_RT", isRt)
        intent.putExtra("CITIES", cities)
        intent.putExtra("PASSENGERS", passengers as ArrayList<PassengerViewData>)
        intent.putExtra("FLIGHT_DATA", model.flightData)
        mvpView.appCompatActivity().startActivityForResult(intent, PET_SERVICE_CODE)
    }

    /**
     * Shown as taxes: each product's tax rounded on its own, plus everything getFinalPrice adds
     * above the base fare. Taxes 1200.4 and 800.6 give 1200 + 801 = 2001; with 700 of services and
     * seats the result is 2701.
     */
    private fun getTaxes(passList: List<PassengerViewData> = model.getPassengersData()): Int {
        var taxes = 0
        model.products.forEach {
            taxes += it.taxes.toDouble().roundToInt()
        }
        return taxes + getFinalPrice(passList) - model.flightPrice.toDouble().roundToInt()
    }

    /**
     * Sum of checked per-passenger services, checked order-level services, all seat prices and the
     * rounded base fare: fare 10000, two meals at 300 and one 500 seat give 11100.
     */
    private fun getFinalPrice(passList: List<PassengerViewData>): Int {
        val selectedPassengerServicePrice = passList.flatMap { it.services }
            .filter { it.isChecked }
            .sumOf { it.price }
        val selectedServicePrice = model.orderServices
            .filter { it.isChecked }
            .sumOf { it.price }
        val selectedServicesPrice = selectedPassengerServicePrice + selectedServicePrice
        val selectedSeatServicePrice = model.seatServices.sumOf { it.price }

        return selectedServicesPrice + selectedSeatServicePrice + model.flightPrice.toDouble()
            .roundToInt()
    }

    /**
     * The shown price has the chosen points subtracted; the flag is true when no extras are added,
     * comparing before the points are subtracted.
     */
    private fun updateFinalPrice(passList: ArrayList<PassengerViewData>) {
        val finalPrice = getFinalPrice(passList)
        mvpView.showFinalPrice(
            finalPrice - model.selectedLoyaltyValue,
            finalPrice == model.flightPrice.toDouble().roundToInt()
        )

        mvpView.showTaxes(getTaxes(passList))
    }

    /**
     * Change containers and confirmation rules are built from per-passenger and order-level
     * services together.
     */
    fun updateChangeServiceContainers(passengers: List<PassengerViewData>) {
        val passServices = passengers.flatMap { it.services }
        val services = passServices + model.orderServices
        mvpView.setChangeServiceContainers(services, model.seatServices.isNotEmpty())

        mvpView.showConfirmRule(
            model.getConfirmRules(services),
            model.getConfirmClickRules()
        )
    }

    /**
     * Only confirmation rules with a non-empty url open a browser view; other item types are
     * ignored.
     */
    fun onItemClick(item: Any) {
        when (item) {
            is ConfirmRule -> {
                if (item.url != "") {
                    val url = item.url
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(url)
                    mvpView.getCurrentContext().startActivity(i)
                }
            }
        }
    }

    /**
     * When isInRussia is set, the email must contain one of the listed domains anywhere in the
     * text (a substring test, not a suffix test); otherwise every address passes.
     */
    fun validateEmail(email: String): Boolean {
        return if (model.isInRussia) {
            ValidationUtils.avaliableDomains.any { it in email }
        } else {
            true
        }
    }

    /**
     * Throws if the model has no departure date.
     */
    fun getDepartDate(): Date {
        return model.getDepartDate()!!
    }

    /**
     * Checks passengers in order and each passenger's fields in a fixed order, returning the first
     * failure with its position and field id. Fields that passed before the failure have their
     * errors cleared; passengers after the failing one are not touched. Returns PassengerError()
     * when every passenger passes.
     */
    private fun checkPassInfo(passList: ArrayList<PassengerViewData>): PassengerError {
        passList.forEachIndexed { index, pass ->
            if (pass.surname == "") {
                return PassengerError(true, index, R.id.tv_surname)
            } else {
                mvpView.clearErrors(index, R.id.tv_surname)
            }
            if (pass.name == "") {
                return PassengerError(true, index, R.id.tv_name)
            } else {
                mvpView.clearErrors(index, R.id.tv_name)
            }
            // Name, surname and middle name may not contain a space.
            if (pass.name.contains(' ')) {
                return PassengerError(true, index, R.id.tv_name)
            } else {
                mvpView.clearErrors(index, R.id.tv_name)
            }
            if (pass.surname.contains(' ')) {
                return PassengerError(true, index, R.id.tv_surname)
            } else {
                mvpView.clearErrors(index, R.id.tv_surname)
            }
            if (pass.middleName.contains(' ')) {
                return PassengerError(true, index, R.id.tv_lastname)
            } else {
                mvpView.clearErrors(index, R.id.tv_lastname)
            }
            if (pass.birthday == null) {
                return PassengerError(true, index, R.id.birthday)
            } else {
                mvpView.clearErrors(index, R.id.birthday)
            }
            if (pass.docType == "") {
                return PassengerError(true, index, R.id.document_type)
            } else {
                mvpView.clearErrors(index, R.id.document_type)
            }
            // Citizenship is required only while the feature flag is on.
            if (FeatureFlagsUtil.isNPCitizenshipEnabled() && pass.country.code == "") {
                return PassengerError(true, index, R.id.country)
            } else {
                mvpView.clearErrors(index, R.id.country)
            }
            if (pass.docNumber == "") {
                return PassengerError(true, index, R.id.document_number)
            } else {
                mvpView.clearErrors(index, R.id.document_number)
            }
            // Only the "PSP" document type requires an expiry date.
            if (pass.docType == "PSP") {
                if (pass.docDate == null) {
                    return PassengerError(true, index, R.id.document_validity)
                } else {
                    mvpView.clearErrors(index, R.id.document_validity)
                }
            }
        }
        return PassengerError()
    }

    /**
     * Pays via the fixed-price service: old fixed-price entries are removed first, then one order
     * service per PRICE service is added and the order is marked fixed-price before the normal pay
     * flow runs. If validation in onPay fails, it calls model.clearFixedPrice.
     */
    fun onPayByFixedPrice(
        email: String,
        phone: String,
        passengers: ArrayList<PassengerViewData>,
        contactName: String,
        contactProfileId: String,
    ) {
        removeFixedPrice()
        val addOrderServices = mutableListOf<OrderService>()
        addOrderServices.addAll(
            model.orderServices.filter { it.type == ServiceType.PRICE.type }.map {
                OrderService(
                    id = it.id,
                    passengerId = it.passengerId,
                    segmentId = it.segmentId
                )
            }
        )
        model.addOrderService.addAll(addOrderServices)

        model.isFixedPriceOrder = true
        onPay(email, phone, passengers, contactName, contactProfileId)
    }

    /**
     * Drops every added order service whose id belongs to a PRICE service, one id at a time, and
     * clears the fixed-price flag.
     */
    fun removeFixedPrice() {
        val fixedPriceIds = model.orderServices
            .filter { it.type == ServiceType.PRICE.type }
            .map { it.id }

        fixedPriceIds.forEach { id ->
            model.addOrderService = model.addOrderService
                .filter { it.id != id }
                .toMutableList()
        }

        model.isFixedPriceOrder = false
    }

    /**
     * Builds a profile payload from a passenger; with isProfileId the saved profile id must be
     * present or !! throws, otherwise the passenger id is used. Birthday must be set, which
     * checkPassInfo ensures earlier in onPay.
     */
    @Throws(IOException::class)
    private fun prepareUserProfilePassenger(
        ps: PassengerViewData,
        isProfileId: Boolean
    ): UserProfilePassenger {
        val profileId = if (isProfileId) ps.profileId!!
        else ps.passengerId
        return UserProfilePassenger(
            profileId = profileId,
            name = ps.name,
            surname = ps.surname,
            secondName = ps.middleName,
            datebirth = DateUtils.getSoapDateRequestFormat(ps.birthday!!),
            doctype = DocTypeUtils.getCodeDocTypeFromUserProfilesRequest(ps.docType),
            doccountry = ps.country.code,
            docnumber = ps.docNumber.filterNot { it.isWhitespace() },
            docexpiration = ps.docDate?.let { DateUtils.getSoapDateRequestFormat(it) } ?: "",
            gender = ps.sex.value,
            type = AgeUtils.getPassCatForUserProfilesRequest(ps.passengerType),
            ffNumber = ps.ffNumber
        )
    }

    /**
     * Validates passengers, then phone, then email, stopping at the first failure after marking
     * the field and clearing the fixed-price state; on success builds the order request and sorts
     * passengers into profiles to create or update before creating the order.
     */
    fun onPay(
        email: String,
        phone: String,
        passengers: ArrayList<PassengerViewData>,
        contactName: String,
        contactProfileId: String
    ) {
        AnalyticsManager.sendEventYandexMetrica("bPurchasePay")
        val passError = checkPassInfo(passengers)
        if (passError.isError) {
            mvpView.showEditTextError(passError.position, passError.resId)
            model.clearFixedPrice()
            return
        }

        // The phone text must be exactly 16 characters; any other length is rejected.
        if (phone.length != 16) {
            mvpView.showEditTextError(R.id.phone)
            model.clearFixedPrice()
            return
        } else mvpView.clearErrors(R.id.phone)

        if (!email.isValidEmail()) {
            mvpView.showEditTextError(R.id.email)
            model.clearFixedPrice()
            return
        } else mvpView.clearErrors(R.id.email)

        model.createOrderRequest = CreateOrder(
            token = model.sessionToken,
            userId = model.getUserId(),
            email = email,
            phone = phone,
            listPassengers = ArrayList(passengers),
            listServices = model.getServiceList(passengers),
            contactName = contactName
        )

        if (model.createOrderRequest != null) {

            // Saved document numbers are compared without whitespace, so "45 01 123456" matches a
            // saved "4501123456".
            val savedDocNumbers = ArrayList<String>()
            savedPassengers.forEach { passenger ->
                savedDocNumbers.add(passenger.docnumber.filterNot { it.isWhitespace() })
            }

            val profilesToUpdate = arrayListOf<UserProfilePassenger>()
            val profilesToCreate = arrayListOf<UserProfilePassenger>()

            passengers.forEach { passenger ->
                val profileId = passenger.profileId
                // A passenger chosen from saved profiles is updated; any other passenger is
                // created only if its document number is not already saved, so a hand-typed
                // passenger matching a saved document is neither created nor updated.
                when {
                    !profileId.isNullOrEmpty() && selectedPassengers.containsKey(profileId) -> {
                        val passengerProfile = prepareUserProfilePassenger(passenger, true)
                        profilesToUpdate.add(passengerProfile)
                    }
                    else -> {
                        val docNumber = passenger.docNumber.filterNot { it.isWhitespace() }
                        if (docNumber !in savedDocNumbers) {
                            val passengerProfile = prepareUserProfilePassenger(passenger, false)
                            profilesToCreate.add(passengerProfile)
                        }
                    }
                }
            }
            // Both contact payloads keep only digits and '+' in the phone, so "+1 (234) 567"
            // becomes "+1234567"; the new contact uses the model's user id and the updated one
            // uses the chosen contact's profile id, with contactName as both name fields.
            createOrderRequest(
                order = model.createOrderRequest!!,
                passengers = profilesToCreate,
                contact = UserProfileContact(
                    profileId = model.getUserId(),
                    email = email,
                    phone = phone.filter { it.isDigit() || it == '+' },
                    lastName = contactName,
                    name = contactName
                ),
                contactToUpdate = UserProfileContact(
                    profileId = contactProfileId,
                    email = email,
                    phone = phone.filter { it.isDigit() || it == '+' },
                    lastName = contactName,
                    name = contactName
                ),
                passengersToUpdate = profilesToUpdate
            )
        }
    }

    /**
     * Session, authorization and user properties run in sequence; on success the properties are
     * stored, the option to use them is shown and the loyalty check starts. Only SessionError
     * shows a dialog.
     */
    private fun getUserProperties() {
        disposable.add(
            model.startSession()
                .flatMap { model.authUser() }
                .flatMap { model.getUserProperties() }
                .subscribeOn(Schedulers.newThread())
                .map { userPropsResponse ->
                    model.parseUserProperties(userPropsResponse.response)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        this.userProperties = it
                        mvpView.showUseUserPropertiesCheckBox()

                        loyaltyCheck()
                    },
                    onError = {
                        when (it) {
                            is SessionError -> {
                                CriticalErrorAlert(
                                    R.string.error_session_error
                                ).show(view.appCompatActivity().supportFragmentManager, "dialog")
                            }
                        }
                    }
                )
        )
    }

    /**
     * Add buttons show a loading state until the profile request ends either way; the add-contact
     * and add-passenger buttons appear only for non-empty saved lists.
     */
    private fun getUserProfile() {
        val adapter = (mvpView.appCompatActivity() as PassengersActivity).adapter
        adapter?.setAddButtonsLoading()

        disposable.add(
            model.startSession()
                .flatMap { model.authUser() }
                .flatMap { model.getUserProfile() }
                .subscribeOn(Schedulers.newThread())
                .map { userProfileResponse ->
                    model.parseUserProfile(userProfileResponse.response)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        savedPassengers = it.passengers as ArrayList
                        savedContacts = it.contacts as ArrayList

                        if (savedContacts.size > 0) mvpView.showAddContactsButton()
                        if (savedPassengers.size > 0) mvpView.showAddPassengerButton()
                        adapter?.addButtonsLoadingOff()
                    },
                    onError = {
                        adapter?.addButtonsLoadingOff()
                        when (it) {
                            is SessionError -> {
                                CriticalErrorAlert(
                                    R.string.error_session_error
                                ).show(view.appCompatActivity().supportFragmentManager, "dialog")
                            }
                        }
                    }
                )
        )
    }

    /**
     * Removes saved passengers and contacts given as strings; IndexOutOfBoundsException is treated
     * as no error, session errors show a dialog, and other errors show an API message. The
     * progress dialog is dismissed on both outcomes.
     */
    fun removeUserProfile(passengers: String, contacts: String) {
        view.showProgressDialog()
        disposable.add(
            model.startSession()
                .flatMap { model.authUser() }
                .flatMap { model.removeUserProfile(passengers, contacts) }
                .subscribeOn(Schedulers.newThread())
                .map { Unit }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        view.dismissProgressDialog()
                    },
                    onError = {
                        when (it) {
                            is IndexOutOfBoundsException -> {}
                            is SessionError -> {
                                CriticalErrorAlert(
                                    R.string.error_session_error
                                ).show(view.appCompatActivity().supportFragmentManager, "dialog")
                            }
                            else -> {
                                view.showApiError(it)
                            }
                        }
                        view.dismissProgressDialog()
                    }
                )
        )
    }

    /**
     * Sends updated profile data after a payment starts; same error handling as removeUserProfile.
     */
    private fun updateUserProfile(
        passengers: List<UserProfilePassenger>,
        contact: UserProfileContact
    ) {
        view.showProgressDialog()
        disposable.add(
            model.startSession()
                .flatMap { model.authUser() }
                .flatMap { model.updateUserProfile(contact, passengers) }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        view.dismissProgressDialog()
                    },
                    onError = {
                        when (it) {
                            is IndexOutOfBoundsException -> {}
                            is SessionError -> {
                                CriticalErrorAlert(
                                    R.string.error_session_error
                                ).show(view.appCompatActivity().supportFragmentManager, "dialog")
                            }
                            else -> {
                                view.showApiError(it)
                            }
                        }
                        view.dismissProgressDialog()
                    }
                )
        )
    }

    /**
     * Creates new passenger profiles and the contact after a payment starts; same error handling
     * as removeUserProfile.
     */
    private fun createAddUserProfilesRequest(
        passengers: List<UserProfilePassenger>,
        contact: UserProfileContact
    ) {
        view.showProgressDialog()

        disposable.add(
            model.startSession()
                .flatMap { model.authUser() }
                .flatMap { model.createAddUserProfilesRequest(passengers, contact) }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        view.dismissProgressDialog()
                    },
                    onError = {
                        when (it) {
                            is IndexOutOfBoundsException -> {}
                            is SessionError -> {
                                CriticalErrorAlert(
                                    R.string.error_session_error
                                ).show(view.appCompatActivity().supportFragmentManager, "dialog")
                            }
                            else -> {
                                view.showApiError(it)
                            }
                        }
                        view.dismissProgressDialog()
                    }
                )
        )
    }

    /**
     * Stores the profile payloads in the model for continuePayment, refreshes the seat entries in
     * the service list, then creates the order, adds services, optionally spends loyalty points
     * and fetches pay methods. The chain is stored in createOrder rather than the composite.
     */
    private fun createOrderRequest(
        order: CreateOrder,
        passengers: List<UserProfilePassenger>,
        contact: UserProfileContact,
        contactToUpdate: UserProfileContact,
        passengersToUpdate: List<UserProfilePassenger>
    ) {
        model.passengersCreate = passengers
        model.contactCreate = contact
        model.contactToUpdate = contactToUpdate
        model.passengersToUpdate = passengersToUpdate

        mvpView.showProgressDialog()
        // Removes the seats added by a previous attempt before adding the current ones; seats
        // become order services with the seat number as free text.
        model.addOrderService.removeAll(seatOrderServices)
        seatOrderServices = model.seatServices
                .map {
                    OrderService(
                        id = it.id.toString(),
                        passengerId = it.passengerId,
                        segmentId = it.segmentId.toString(),
                        freetext = it.seatNumber,
                        count = it.count
                    )
                }
        model.addOrderService.addAll(seatOrderServices)

        createOrder = model
            .createOrder(order)
            .flatMap {
                // Parsing sets model.orderId, which the add-services request needs, so it must run
                // before that request is built.
                model.parseCreateOrder(it.response)
                model.addOrderService(
                    AddOrderService(
                        token = model.sessionToken,
                        orderId = model.orderId,
                        services = model.addOrderService
                    )
                )
            }
            .flatMap {
                (if (model.selectedLoyaltyValue > 0) {

                    model.addOrderItem(
                        model.orderId,
                        model.selectedLoyaltyValue.toString(),
                        this.userProperties?.ffAk.toString(),
                        this.userProperties?.cardNumber.toString()
                    )
                } else {
                    model.startSession()
                })
            }
            .flatMap {
                model.getOrderPayMethods()
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(

                onNext = {
                    model.parseGetOrderPayMethods(it.response)
                    mvpView.showPayMethods(model.payMethods, model.isFixedPriceOrder)
                    mvpView.dismissProgressDialog()
                },
                onError = {
                    when (it) {
                        is SessionError -> {
                            CriticalErrorAlert(
                                R.string.error_session_error
                            ).show(view.appCompatActivity().supportFragmentManager, "dialog")
                        }
                        else -> {
                            view.showApiError(it)
                        }
                    }
                    mvpView.dismissProgressDialog()
                }
            )
    }

    /**
     * Deletes the order's services and closes the progress dialog whatever the outcome.
     */
    fun abortPayment() {
        view.showProgressDialog()

        disposable.add(
            model
                .createDeleteOrderServicesRequest()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        view.dismissProgressDialog()
                    },
                    onNext = {
                        view.dismissProgressDialog()
                    }
                )
        )
    }

    /**
     * Books the order with the chosen pay method, then starts payment. On success a logged-in
     * user's profiles are created and updated as two separate chains, and the payment screen opens
     * when there is a redirect url or the app is not on the production server.
     */
    fun continuePayment(payMethodId: String) {
        mvpView.showProgressDialog()
        model.selectedPayMethodId = payMethodId
        model
            .bookOrder()
            .flatMap { bookOrderResponse ->
                model.parseBook(bookOrderResponse.response)
                model.setOrderPayMethods()
            }
            .flatMap {
                // Set after booking succeeds and reset to false just before the payment screen is
                // opened.
                model.isBook = true
                model.startPayment()
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(

                onNext = { paymentResponse ->
                    mvpView.dismissProgressDialog()
                    model.parseStartPayMent(paymentResponse.response)

                    //Update and save updateUser if user is logged in
                    val isUserAuth = CommonPrefs(mvpView.getCurrentContext()).userId.isNotBlank()
                    if (isUserAuth) {
                        createAddUserProfilesRequest(model.passengersCreate, model.contactCreate)
                        updateUserProfile(model.passengersToUpdate, model.contactToUpdate)
                    }

                    if (model.redirectUrl != "" || !AzimuthApp.isProductionServer) {
                        model.isBook = false

                        val intent = Intent(mvpView.appCompatActivity(), PayActivity::class.java)
                        intent.putExtra("LOCATOR", model.bookNumber)
                        intent.putExtra("SEARCH_AK_NAMES", model.firstTitleCodes)
                        intent.putExtra("SEARCH_DATES", model.secondTitleDates)
                        intent.putExtra("PASSENGER_SESSION_TOKEN", model.sessionToken)
                        intent.putExtra("ORDER_ID", model.orderId)
                        intent.putExtra("ORDER_KEY", model.orderKey)
                        intent.putExtra("PAY_URL", model.redirectUrl)
                        intent.putExtra("PAY_POST_DATA", model.redirectPostData)
                        // A fixed-price order pays only the fixed-price service amount; otherwise
                        // the full order price is sent.
                        intent.putExtra(
                            "PRICE",
                            if (model.isFixedPriceOrder)
                                model.getFixedPriceServicePrice().toString()
                            else model.fullPrice
                        )
                        intent.putExtra(
                            "PAY_TYPE",
                            if (model.isFixedPriceOrder)
                                "PAY_TYPE_FIXED_PRICE"
                            else
                                "PAY_TYPE_ORDER"
                        )

                        // Read even when no registration follows, so the adapter must hold at
                        // least one passenger. Registration data is passed only for a user without
                        // an id who asked to register, using the first passenger and the contact
                        // email as login.
                        val passenger = mvpView.getAdapterData().first()
                        val needRegister = model.getUserId().isBlank() && model.isRegister
                        if (needRegister) {
                            intent.putExtra("login", model.contactCreate.email)
                            intent.putExtra("email", model.contactCreate.email)
                            intent.putExtra("last_name", passenger.surname)
                            intent.putExtra("name", passenger.name)
                            intent.putExtra("second_name", passenger.middleName)
                            intent.putExtra(
                                "personal_birthday",
                                DateUtils.getSoapDateRequestFormat(passenger.birthday!!)
                            )
                            intent.putExtra("personal_mobile", model.contactCreate.phone)

                            intent.putExtra("uf_personal_doctype", passenger.docType)
                            intent.putExtra("uf_personal_doccnt", passenger.country.code)
                            intent.putExtra("uf_personal_docnum", passenger.docNumber)
                        }
                        mvpView.appCompatActivity().startActivity(intent)
                    }
                },
                onError = {
                    it.printStackTrace()
                    mvpView.dismissProgressDialog()
                    model.clearFixedPrice()
                    YandexMetrica.reportError("Error while creating order", it)
                    when (it) {
                        is SessionError -> {
                            CriticalErrorAlert(
                                R.string.error_session_error
                            ).show(view.appCompatActivity().supportFragmentManager, "dialog")
                        }
                        is SoapException -> {
                            when (it) {
                                is BookChagePrice -> {
                                    showBookChangedPriceDialog(it.message!!)
                                }
                                is DocTypeError -> {
                                    mvpView.showApiError(it.message!!)
                                    mvpView.disablePayment()
                                }
                                is InvalidPayMethod -> {
                                    mvpView.showApiError(it.message!!)
                                }
                                else -> {
                                    if (it.message!!.contains("to add passengers")) {
                                        val message = it.message!!.removeRange(0, 26).toString()
                                        mvpView.showApiError(it)
                                    } else {
                                        mvpView.showApiError(it)
                                    }
                                }
                            }
                        }
                        is UnknownHostException -> {
                            //Error or no internet
                            mvpView.showToast(R.string.error_soap_no_internet)
                        }
                        else -> {
                            mvpView.showApiError(it)
                        }
                    }
                }
            )
            .run { disposable.add(this) }
    }

    /**
     * OK keeps the user on this screen; Cancel restarts the main screen in a cleared task and
     * finishes this one.
     */
    private fun showBookChangedPriceDialog(message: String) {
        val dialog = AlertDialog.Builder(mvpView.appCompatActivity())
        dialog.setMessage(message)
        dialog.setPositiveButton(mvpView.getCurrentContext().getString(R.string.caps_ok)) { di, _ ->
            di.dismiss()
        }
        dialog.setNegativeButton(mvpView.getCurrentContext().getString(R.string.cancel)) { di, _ ->
            val intent = Intent(mvpView.appCompatActivity(), MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            mvpView.appCompatActivity().startActivity(intent)
            mvpView.appCompatActivity().finish()
            di.dismiss()
        }
        val pd = dialog.create()
        pd.show()
    }

    /**
     * Started without a result code, so its outcome never reaches updateServiceContent.
     */
    fun showMobileTaxPage(passengers: ArrayList<PassengerViewData>) {
        val intent = Intent(
            mvpView.getCurrentContext(),
            ChooseMobileTaxActivity::class.java
        )
        intent.putExtra("PASSENGERS", passengers)
        mvpView.appCompatActivity().startActivity(intent)
    }

    /**
     * Meal availability is sent per direction: outbound from isServiceAvailable(true), return from
     * isMealBackAvailable.
     */
    fun showMealSelectionPage(passengers: ArrayList<PassengerViewData>) {
        val intent = Intent(
            mvpView.appCompatActivity(),
            MealSelectionPageActivity::class.java
        )
        intent.putExtra("PASSENGERS", passengers)
        intent.putExtra("IS_RT", model.isRt)
        intent.putExtra("FLIGHT_DATA", model.flightData)
        intent.putExtra("MEAL_AVAILABLE_TO", model.isServiceAvailable(true))
        intent.putExtra("MEAL_AVAILABLE_BACK", model.isMealBackAvailable())
        mvpView.appCompatActivity().startActivityForResult(intent, CHANGE_MEAL_SERVICE)
    }

    /**
     * Stores the agreement as "Y" or "N" and also sets isRegister, which continuePayment reads.
     */
    fun setRegistrationAgreement(isAgree: Boolean) {
        model.isRegistrationAgreed = if (isAgree) "Y" else "N"
        model.isRegister = isAgree
    }

    fun setCountryIsInRussia(isInRussia: Boolean) {
        model.isInRussia = isInRussia
    }

    fun onBackPressed() {
        mvpView.appCompatActivity().finish()
    }

    /**
     * Disposes the chains kept in their own fields and those in the composite.
     */
    private fun stopDisposable() {
        // clear disposes the contained chains but leaves the composite usable, unlike dispose.
        disposable.clear()
        if (createOrder != null && !createOrder!!.isDisposed) createOrder?.dispose()
        if (cancelOrder != null && !cancelOrder!!.isDisposed) cancelOrder?.dispose()
    }

    /**
     * Sends the leaving event before disposing the chains.
     */
    override fun onViewDestroyed() {
        super.onViewDestroyed()
        AnalyticsManager.sendEventYandexMetrica("bPurchaseBack")
        stopDisposable()
    }

    /**
     * Name of the first offered medicine service, or null when none is offered.
     */
    fun getMedicineName(): String? {
        return model.soapServices.firstOrNull { it.type2 == ServiceType.MEDICINE.type }?.name
    }

    /**
     * Loads countries and appends an "OTHER" entry before populating the screen. On
     * IndexOutOfBoundsException the screen is still populated if no countries are stored; any
     * other error leaves it unpopulated and shows a session dialog or an API message.
     */
    private fun getCountries() {
        view.showProgressDialog()
        disposable.add(
            model.getCountries(GetCountries(model.sessionToken))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        model.avaliableCountries = SoapParseUtils.parseGetCountries(it.response)
                        model.avaliableCountries.add(
                            GetCountriesItem(
                                countryCode = "OTHER",
                                name = "Other",
                                nameRu = "Прочие"
                            )
                        )
                        view.dismissProgressDialog()
                        initViewData()
                    },
                    onError = {
                        when (it) {
                            is IndexOutOfBoundsException -> {
                                view.dismissProgressDialog()
                                if (model.avaliableCountries.isEmpty()) initViewData()
                            }
                            else -> {
                                view.dismissProgressDialog()
                                when (it) {
                                    is SessionError -> {
                                        CriticalErrorAlert(
                                            R.string.error_session_error
                                        ).show(
                                            view.appCompatActivity().supportFragmentManager,
                                            "dialog"
                                        )
                                    }
                                    else -> {
                                        view.showApiError(it)
                                    }
                                }
                            }
                        }
                    }
                )
        )
    }

}
