/*
 * Drives the additional-services screen for an existing order, keeping all shared state in one
 * AdditionalServicesModel. On creation it copies order fields from the launching Intent into the
 * model, opens a session and loads the order's services, then fills the view with sections, a
 * price list, rules and button labels. Each change* method opens an editor activity for a result,
 * and updateServiceContent writes the returned data back into the model and refreshes the same
 * derived views. Purchase runs in a fixed order: buyServices, then addServices, then the view
 * picks a pay method and calls continueAddServices, which books and opens PayActivity. Every Rx
 * subscription goes into one CompositeDisposable, which is released in onViewDestroyed.
 */
package ru.talledor.mvp.presenters

import android.content.Intent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import ru.talledor.R
import ru.talledor.db.entitites.Order
import ru.talledor.mvp.models.AdditionalServicesModel
import ru.talledor.mvp.models.SeatService
import ru.talledor.mvp.views.AdditionalServicesView
import ru.talledor.net.exception.SoapException
import ru.talledor.net.getOrderServices.GetOrderServices
import ru.talledor.net.getavailability.DIRECTION
import ru.talledor.ui.activity.BgoPetActivity
import ru.talledor.ui.activity.ChooseBaggageActivity
import ru.talledor.ui.activity.ChooseSeatActivity
import ru.talledor.ui.activity.MealSelectionPageActivity
import ru.talledor.ui.activity.PassengerInsuranceActivity
import ru.talledor.ui.activity.PayActivity
import ru.talledor.ui.activity.PetActivity
import ru.talledor.ui.activity.SmsInfoActivity
import ru.talledor.ui.adapter.ConfirmationFlightDetailData
import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.ui.adapter.Service
import ru.talledor.ui.adapter.ServicePriceCountItem
import ru.talledor.ui.adapter.ServiceType
import ru.talledor.utils.BGO_PET_SERVICE_CODE
import ru.talledor.utils.CHANGE_MEAL_SERVICE
import ru.talledor.utils.CHANGE_ORDER_SERVICES
import ru.talledor.utils.CHOOSE_BAGGAGE_SERVICE_CODE
import ru.talledor.utils.CHOOSE_SEAT_SERVICE_CODE
import ru.talledor.utils.PET_SERVICE_CODE

class AdditionalServicesPresenter(private val mvpView: AdditionalServicesView) :
    BasePresenter<AdditionalServicesView>(mvpView) {

    /**
     * Holds every subscription made here, so onViewDestroyed can cancel any pending network
     * callbacks before they reach a dead view.
     */
    private val disposable = CompositeDisposable()
    /**
     * Shared state for all methods: the session token, loaded services, passengers, seat choices,
     * pay methods and payment results all live here and are read by later steps.
     */
    private val model = AdditionalServicesModel(mvpView.getCurrentContext())

    override fun onViewCreated(intent: Intent) {
        super.onViewCreated(intent)
        // Requires an Order under "ORDER". A missing extra makes this non-null cast throw.
        val order = intent.getSerializableExtra("ORDER") as Order
        // May be null. In that case the filter in getServices is skipped and every service type is
        // kept.
        val serviceType = intent.getStringExtra("SERVICE_TYPE")

        model.serviceType = serviceType
        model.orderKey = order.orderKey
        model.orderNumber = order.orderNumber
        model.bookNumber = order.bookNumber
        model.orderEmail = order.contactEmail
        // Takes the charter flag of the first segment marked "Y" in each direction, then keeps
        // only the first direction's value. For example, directions [(N, N), (Y)] give [null,
        // "Y"], so the result is null. first() throws if the order has no directions.
        model.orderCharter = order.directions.map { direction ->
            direction.segments.find { it.charter == "Y" }?.charter
        }.first()

        getServices(order)
        // Runs right away on whatever the model already holds, before the async load finishes.
        // getServices calls it again once data arrives.
        updateServiceButtonText()
    }

    /**
     * Loads services in two chained calls: start a session, then query the order's services with
     * that session. The screen stays hidden behind a progress bar until the result arrives.
     */
    private fun getServices(order: Order) {
        mvpView.hideContent()
        mvpView.showProgressBar()

        model.startSession()
            .subscribeOn(Schedulers.newThread())
            .flatMap { response ->
                val token = response.response.getPrimitivePropertyAsString("session_token")
                model.token = token
                // The third argument is the first space-separated word of the first passenger's
                // name. An order with no passengers throws here.
                model.getOrderServices(
                    GetOrderServices(
                        model.token,
                        order.bookNumber,
                        order.passengers[0].name.split(" ")[0]
                    )
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    mvpView.showToast(it.localizedMessage)
                    mvpView.hideProgressBar()
                },
                onNext = {
                    model.parseGetOrderService(it.response)
                    if (model.soapServices.any { it.type2 == "insurance" }) {

                    }
                    if (model.soapServices.isNotEmpty()) {
                        // With a requested type, only services of that type2 survive. The two
                        // insurance types form one group: asking for INSURANCE_MOMENTAL keeps both
                        // INSURANCE and INSURANCE_MOMENTAL services.
                        if (model.serviceType != null) {
                            model.soapServices = model.soapServices.filter { service ->
                                if (model.serviceType == ServiceType.INSURANCE.type || model.serviceType == ServiceType.INSURANCE_MOMENTAL.type) {
                                    service.type2 == ServiceType.INSURANCE.type || service.type2 == ServiceType.INSURANCE_MOMENTAL.type
                                } else {
                                    service.type2 == model.serviceType
                                }
                            }
                        }
                        // Model data is built from the order before any of the view updates below
                        // read the model.
                        model.createConfirmationFlightData(order.directions)
                        model.createPassengerViewData(order.passengers, order.directions)

                        mvpView.showContent()
                        mvpView.hideProgressBar()

                        // Sections are toggled first, then listeners are attached. Prices, rules
                        // and labels are computed afterwards from the freshly built model.
                        showServices()
                        mvpView.setOnClickListeners()
                        updateFinalPriceList()
                        mvpView.showFinalPrice(model.getFinalPrice())
                        showRules()
                        updateServiceButtonText()
                        // The pay button works only when the total is at least 1, so a screen with
                        // nothing selected (total 0) cannot start payment.
                        if (model.getFinalPrice() < 1) {
                            mvpView.setPayButtonEnabled(false)
                        } else {
                            mvpView.setPayButtonEnabled(true)
                        }

                        // Shown only when the first direction had a charter segment, as computed
                        // in onViewCreated.
                        if (model.orderCharter == "Y") {
                            mvpView.showCharterNote()
                        }
                    } else {
                        // Reached only when the server returned no services at all. The emptiness
                        // check runs before the serviceType filter, so a filter that removes
                        // everything still leaves the screen open.
                        mvpView.showToast(R.string.no_additional_services)
                        mvpView.appCompatActivity().finish()
                    }
                }
            ).addTo(disposable)
    }

    fun showRules() {
        // Called after every change of selection, so the rules always match the currently checked
        // services.
        mvpView.showRules(model.checkedServices())
    }

    /**
     * Starts the purchase chain. The progress dialog shown here is dismissed only by the error
     * branch below or by the callbacks in addServices. The email is trimmed before it is sent.
     */
    fun buyServices(email: String = "") {
        mvpView.showProgressDialog()
        model.updateOrder(email.trim())
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    mvpView.showToast(it.localizedMessage)
                    mvpView.dismissProgressDialog()
                },
                onNext = {
                    addServices()
                }
            ).addTo(disposable)
    }

    /**
     * Sends the delete-order-services request and only hides the dialog afterwards. No message is
     * shown on failure or success.
     */
    fun abortPayment() {
        mvpView.showProgressDialog()
        model.createDeleteOrderServicesRequest()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    view.dismissProgressDialog()
                },
                onNext = {
                    view.dismissProgressDialog()
                }
            ).addTo(disposable)
    }

    /**
     * Adds the selected services to the order, then fetches the available pay methods in sequence
     * via flatMap. The list goes to the view, which reports the user's choice through
     * continueAddServices.
     */
    private fun addServices() {
        model.addOrderServices()
            .subscribeOn(Schedulers.newThread())
            .flatMap {
                model.getOrderPayMethods()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    mvpView.showToast(it.localizedMessage)
                    view.dismissProgressDialog()
                },
                onNext = {
                    view.hideProgressBar()
                    view.dismissProgressDialog()
                    model.parseGetOrderPayMethods(it.response)
                    view.showPayMethods(model.payMethods)
                }
            ).addTo(disposable)
    }

    /**
     * Final payment step. It stores the chosen method, sets it on the order, books, parses the
     * booking result, then starts payment. parseBook runs on the background thread before
     * startPayment is requested.
     */
    fun continueAddServices(payMethodId: String) {
        view.showProgressDialog()
        model.selectedPayMethodId = payMethodId
        model.setOrderPayMethods()
            .flatMap {
                model.book()
            }
            .flatMap {
                model.parseBook(it.response)
                model.startPayment()
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    mvpView.showToast("Не удалось получить ссылку на оплату")
                    mvpView.showToast(it.toString())
                    mvpView.dismissProgressDialog()

                    if (it is SoapException) {
                    }
                },
                onNext = {
                    model.parseStartPayment(it.response)
                    mvpView.dismissProgressDialog()

                    if (model.redirectUrl.isNotBlank()) {
                        // PayActivity opens only when a non-blank redirect URL was parsed.
                        // Otherwise the dialog closes and nothing else happens.
                        val intent = Intent(mvpView.appCompatActivity(), PayActivity::class.java).apply {
                            putExtra("SEARCH_AK_NAMES", mvpView.getCurrentContext().getString(R.string.payment))
                            putExtra("SEARCH_DATES", mvpView.getCurrentContext().getString(R.string.additional_services_title))
                            putExtra("PASSENGER_SESSION_TOKEN", model.token)
                            putExtra("ORDER_ID", model.servicesOrderId)
                            putExtra("ORDER_KEY", model.orderKey)
                            putExtra("LOCATOR", model.bookNumber)
                            putExtra("PAY_URL", model.redirectUrl)
                            putExtra("PAY_POST_DATA", model.redirectPostData)
                            // The extras carry everything the payment screen needs from the model,
                            // including the session token, order identifiers, redirect data and
                            // price. PAY_TYPE tells it the payment is for services.
                            putExtra("PRICE", model.fullPrice)
                            putExtra("PAY_TYPE", "PAY_TYPE_SERVICES")
                        }
                        mvpView.getCurrentContext().startActivity(intent)
                    }
                }
            ).addTo(disposable)
    }

    /**
     * Each of the eleven sections is visible only when at least one loaded service has its type2.
     * The insurance section also appears for INSURANCE_MOMENTAL, which has no section of its own.
     */
    private fun showServices() {
        mvpView.showService(ServiceType.INSURANCE, model.soapServices.any { it.type2 == ServiceType.INSURANCE.type || it.type2 == ServiceType.INSURANCE_MOMENTAL.type })
        mvpView.showService(ServiceType.CANCEL_INSURACNE, model.soapServices.any { it.type2 == ServiceType.CANCEL_INSURACNE.type })
        mvpView.showService(ServiceType.COVID, model.soapServices.any { it.type2 == ServiceType.COVID.type })
        mvpView.showService(ServiceType.BAGGAGE, model.soapServices.any { it.type2 == ServiceType.BAGGAGE.type })
        mvpView.showService(
            ServiceType.CABIN_BAGGAGE,
            model.soapServices.any { it.type2 == ServiceType.CABIN_BAGGAGE.type }
        )
        mvpView.showService(ServiceType.BGO_PET, model.soapServices.any { it.type2 == ServiceType.BGO_PET.type })
        mvpView.showService(ServiceType.PET, model.soapServices.any { it.type2 == ServiceType.PET.type })
        mvpView.showService(ServiceType.SMS, model.soapServices.any { it.type2 == ServiceType.SMS.type })
        mvpView.showService(
            ServiceType.MEAL,
            model.soapServices.any { it.type2 == ServiceType.MEAL.type }
        )
        mvpView.showService(ServiceType.SEAT, model.soapServices.any { it.type2 == ServiceType.SEAT.type })
        mvpView.showService(ServiceType.MEDICINE, model.soapServices.any { it.type2 == ServiceType.MEDICINE.type })
    }

    /**
     * Receives editor results. A null data Intent (for example a cancelled editor) skips the model
     * update and refresh but still re-evaluates the pay button.
     */
    fun updateServiceContent(requestCode: Int, data: Intent?) {
        data?.apply {
            when (requestCode) {
                // The returned seat list replaces the previous one entirely rather than being
                // merged.
                CHOOSE_SEAT_SERVICE_CODE -> { //Seat RequestCode
                    val seatLastServices = getSerializableExtra("CHOOSE_SEAT_SERVICES") as ArrayList<SeatService>
                    model.seatServices = seatLastServices.toList()
                }
                // The SMS editor returns the whole order-level service list, which replaces
                // model.orderServices.
                CHANGE_ORDER_SERVICES -> { //SMS RequestCode
                    val services = getSerializableExtra("SERVICES") as ArrayList<Service>
                    model.orderServices = services
                }
                else -> { // Other request codes return the updated passengers
                    val passengers = getSerializableExtra("PASSENGERS") as ArrayList<PassengerViewData>
                    model.passengers = passengers
                }
            }
            updateFinalPriceList()
            mvpView.showFinalPrice(model.getFinalPrice())
            showRules()
            updateServiceButtonText()
        }

        if (model.getFinalPrice() < 1) {
            mvpView.setPayButtonEnabled(false)
        } else {
            mvpView.setPayButtonEnabled(true)
        }
    }

    /**
     * Builds one price row per group from three sources in a fixed order: seats, then checked
     * per-passenger services, then checked order-level services. Unchecked services never appear.
     */
    private fun updateFinalPriceList() {
        val resources = mvpView.getCurrentContext().resources
        val priceList = mutableListOf<ServicePriceCountItem>()
        // Seats are grouped by price alone. For example, two seats at 500 and one at 800 give the
        // rows (500, 2) and (800, 1).
        val seatsMap = model.seatServices.groupBy { it.price }

        seatsMap.forEach {
            priceList.add(
                ServicePriceCountItem(
                    getIconByType("seat"),
                    resources.getString(R.string.final_price_seat_title), // Название услуги
                    it.key, // Цена
                    it.value.size // Количество
                )
            )
        }
        // Services are grouped by name concatenated with price. Two passengers each with a checked
        // "Baggage" at 2000 share the key "Baggage2000", giving one row with count 2. The first
        // item in the group supplies the icon, name and price.
        model.passengers
            .flatMap { it.services }
            .filter { it.isChecked }
            .groupBy { it.name + it.price }
            .forEach { (_, servicesData) ->
                val tempServiceData = servicesData[0]
                priceList.add(
                    ServicePriceCountItem(
                        getIconByType(tempServiceData.type),
                        tempServiceData.name, // Название услуги
                        tempServiceData.price, // Цена
                        servicesData.size // Количество
                    )
                )
            }
        // Order-level services such as SMS are grouped by the same name-plus-price key.
        model.orderServices
            .filter { it.isChecked }
            .groupBy { it.name + it.price }
            .forEach { (_, servicesData) ->
                val tempServiceData = servicesData[0]
                priceList.add(
                    ServicePriceCountItem(
                        getIconByType(tempServiceData.type),
                        tempServiceData.name, // Название услуги
                        tempServiceData.price, // Цена
                        servicesData.size // Количество
                    )
                )
            }
        mvpView.showServiceCountPriceList(priceList)
    }

    /**
     * Maps a service type to its icon. Null, unknown types, INSURANCE_MOMENTAL and
     * CANCEL_INSURACNE all fall back to the insurance icon.
     */
    private fun getIconByType(serviceType: String?): Int {
        return when (serviceType) {
            ServiceType.INSURANCE.type -> R.drawable.ic_insurance
            ServiceType.COVID.type -> R.drawable.ic_corona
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

    // Страхование
    fun changeInsurance(serviceType: ServiceType, requestCode: Int) {
        // Passes a shallow copy of the passenger list and the section's type. The result returns
        // through updateServiceContent under the caller's requestCode.
        val intent = Intent(mvpView.getCurrentContext(), PassengerInsuranceActivity::class.java).apply {
            val passengers = ArrayList(model.passengers)
            putExtra("PASSENGERS", passengers)
            putExtra("SERVICE_TYPE", serviceType)
            // The name comes from the first loaded service of MEDICINE type, or null when there is
            // none.
            putExtra("SERVICE_NAME", model.soapServices.find { it.type2 == ServiceType.MEDICINE.type }?.name)
        }
        mvpView.appCompatActivity().startActivityForResult(intent, requestCode)
    }

    // Питание
    fun changeMeal() {
        val passengers = ArrayList(model.passengers)
        // True when any passenger has a meal service whose direction is the outbound value. The
        // return flag below is computed the same way, so the editor can offer each direction only
        // where meals exist.
        val mealToAvailable = model.passengers
            .flatMap { it.services }
            .filter { it.type == ServiceType.MEAL.type }
            .any { it.direction == DIRECTION.TO.value }
        val mealBackAvailable = model.passengers
            .flatMap { it.services }
            .filter { it.type == ServiceType.MEAL.type }
            .any { it.direction == DIRECTION.BACK.value }

        val intent = Intent(mvpView.appCompatActivity(), MealSelectionPageActivity::class.java).apply {
            putExtra("PASSENGERS", passengers)
            putExtra("IS_RT", model.isRt)
            putExtra("FLIGHT_DATA", ArrayList(model.flightData))
            putExtra("MEAL_AVAILABLE_TO", mealToAvailable)
            putExtra("MEAL_AVAILABLE_BACK", mealBackAvailable)
        }
        // The result lands in the else branch of updateServiceContent and must carry PASSENGERS.
        mvpView.appCompatActivity().startActivityForResult(intent, CHANGE_MEAL_SERVICE)
    }

    // Багаж и ручная кладь
    fun changeBaggage(isCabinBaggage: Boolean = false) {
        // Round trip is derived here from having more than one flight direction, while the other
        // editors read model.isRt.
        val isRt = model.flightData.size > 1
        // Takes the first segment's departure city and the last segment's arrival city of the
        // outbound direction. Segments A→B and B→C give "A - C". Requires at least one direction
        // with at least one segment.
        val cities =
            "${model.flightData[0].flightDetails[0].departCity} - ${model.flightData[0].flightDetails[model.flightData[0].flightDetails.size - 1].arriveCity}"
        val intent = Intent(mvpView.appCompatActivity(), ChooseBaggageActivity::class.java).apply {
            putExtra("CHOOSE_BAGGAGE_IS_RT", isRt)
            putExtra("CHOOSE_BAGGAGE_CITIES", cities)
            putExtra("PASSENGERS", ArrayList(model.passengers))
            putExtra("CHOOSE_BAGGAGE_FLIGHT_DATA", ArrayList(model.flightData))
            putExtra("CHOOSE_CABIN_BAGGAGE", isCabinBaggage)
        }

        mvpView.appCompatActivity().startActivityForResult(intent, CHOOSE_BAGGAGE_SERVICE_CODE)
    }

    // BGO Pet
    fun changeBgoPet() {
        // Built the same way as in changeBaggage. Only the outbound direction is summarised.
        val cities =
            "${model.flightData[0].flightDetails[0].departCity} - ${model.flightData[0].flightDetails[model.flightData[0].flightDetails.size - 1].arriveCity}"
        val intent = Intent(mvpView.appCompatActivity(), BgoPetActivity::class.java).apply {
            putExtra("IS_RT", model.isRt)
            putExtra("CITIES", cities)
            putExtra("PASSENGERS", ArrayList(model.passengers))
            putExtra("FLIGHT_DATA", ArrayList(model.flightData))
        }
        mvpView.appCompatActivity().startActivityForResult(intent, BGO_PET_SERVICE_CODE)
    }

    // Pet
    fun changePet() {
        // Same outbound city summary, sent to the regular pet editor.
        val cities =
            "${model.flightData[0].flightDetails[0].departCity} - ${model.flightData[0].flightDetails[model.flightData[0].flightDetails.size - 1].arriveCity}"
        val intent = Intent(mvpView.appCompatActivity(), PetActivity::class.java).apply {
            putExtra("IS_RT", model.isRt)
            putExtra("CITIES", cities)
            putExtra("PASSENGERS", ArrayList(model.passengers))
            putExtra("FLIGHT_DATA", ArrayList(model.flightData))
        }
        mvpView.appCompatActivity().startActivityForResult(intent, PET_SERVICE_CODE)
    }

    // Выбор места
    fun changeSeats() {
        // Uses airport codes instead of city names, joined by a hyphen without spaces: the first
        // segment's departCode and the last segment's arriveCode.
        val flightAk =
            "${model.flightData[0].flightDetails[0].departCode}-${model.flightData[0].flightDetails[model.flightData[0].flightDetails.size - 1].arriveCode}"
        val intent = Intent(mvpView.getCurrentContext(), ChooseSeatActivity::class.java).apply {
            putExtra("SEARCH_AK_NAMES", flightAk)
            putExtra("PASSENGERS", ArrayList(model.passengers))
            putExtra("CHOOSE_SEAT_FLIGHT_DATA", ArrayList(model.flightData))
            // Always sends a list, empty when nothing is chosen yet. The seat editor therefore
            // always receives this extra, and it returns under CHOOSE_SEAT_SERVICES.
            if (model.seatServices.isEmpty()) {
                putExtra("CHOOSE_SEAT_SERVICES", arrayListOf<SeatService>())
            } else {
                putExtra("CHOOSE_SEAT_SERVICES", ArrayList(model.seatServices))
            }
        }
        mvpView.appCompatActivity().startActivityForResult(intent, CHOOSE_SEAT_SERVICE_CODE)
    }

    // Смс информирование
    fun changeSmsInfo() {
        // Builds a map from direction value to (segment id, city pair) tabs, limited to segments
        // that have an SMS service. A direction with no such segments is left out of the map.
        val smsInfoServices = model.orderServices.filter { it.type == ServiceType.SMS.type }
        val citiesMap = mutableMapOf<String, List<Pair<Int, String>>>()
        val toFirstSegmentIndex = 0
        // Segment ids run across both directions. With two outbound and two return segments, the
        // outbound ids are "0" and "1", and the return ids start at this size, so they are "2" and
        // "3".
        // Back segments are numbered after the outbound ones
        val backSegmentIndex = model.flightData[0].flightDetails.size

        // ТУДА
        val flightToDetailsCities = model.flightData[0].flightDetails
        // The outbound direction numbers its segments from zero.
        getTabCities(flightToDetailsCities, smsInfoServices, toFirstSegmentIndex)
            .takeIf {
                it.isNotEmpty()
            }
            ?.let { citiesMap[DIRECTION.TO.value] = it }

        // ОБРАТНО
        if (model.isRt) {
            // Read only for round trips, because flightData[1] exists only then.
            val flightBackDetailsCities = model.flightData[1].flightDetails
            getTabCities(flightBackDetailsCities, smsInfoServices, backSegmentIndex)
                .takeIf {
                    it.isNotEmpty()
                }
                ?.let { citiesMap[DIRECTION.BACK.value] = it }
        }

        val intent = Intent(mvpView.getCurrentContext(), SmsInfoActivity::class.java).apply {
            putExtra("SERVICES", model.orderServices as ArrayList<Service>)
            // Copied into a HashMap so the Serializable overload of putExtra can accept the map.
            putExtra("CITIES", HashMap(citiesMap))
            putExtra("IS_RT", model.isRt)
        }
        mvpView.appCompatActivity().startActivityForResult(intent, CHANGE_ORDER_SERVICES)
    }

    /**
     * For segment position elem, the global id is elem + segmentIndex. The pair is added only if
     * some SMS service's segmentId equals that id as a string. With segmentIndex 2, positions 0
     * and 1 check ids "2" and "3".
     */
    private fun getTabCities(flightDetails : List<ConfirmationFlightDetailData>, smsInfoServices: List<Service>, segmentIndex: Int) : List<Pair<Int, String>> {
        val cityPairList = mutableListOf<Pair<Int, String>>()
        flightDetails.forEachIndexed { elem, item ->
            if (smsInfoServices.any {
                    it.segmentId == (elem + segmentIndex).toString()
                }) {
                cityPairList.add(
                    Pair(
                        elem + segmentIndex,
                        "${item.departCity.lowercase(Locale("ru")).capitalize(Locale("ru"))} - ${item.arriveCity.lowercase(Locale("ru")).capitalize(Locale("ru"))}"
                    )
                )
            }
        }
        // Returns a read-only copy, so callers cannot modify the builder list.
        return cityPairList.toList()
    }

    /**
     * Sets each section's button to "add" when nothing is selected and "change" otherwise. SMS
     * reads the order-level services, seats read the seat list, and every other section reads the
     * passengers' checked services.
     */
    private fun updateServiceButtonText() {
        // Смс информирования
        val smsInfoServices = model.orderServices.filter { it.type == ServiceType.SMS.type }
        if (smsInfoServices.none { it.isChecked }) {
            mvpView.changeTextForServiceButton(ServiceType.SMS, R.string.service_button_add)
        } else {
            mvpView.changeTextForServiceButton(ServiceType.SMS, R.string.change)
        }

        // Места
        val seatPriceSum = model.seatServices.sumBy { it.price }
        // Seats are judged by their summed price, not by checked flags. Chosen seats that total 0
        // still show "add".
        if (seatPriceSum == 0) {
            mvpView.changeTextForServiceButton(ServiceType.SEAT, R.string.service_button_add)
        } else {
            mvpView.changeTextForServiceButton(ServiceType.SEAT, R.string.change)
        }

        // Страхование
        val insuranceServices = model.passengers
            .flatMap { it.services }
            .filter { it.type == ServiceType.INSURANCE.type || it.type == ServiceType.INSURANCE_MOMENTAL.type }
        // Both insurance types count toward the one insurance button.
        if (insuranceServices.none { it.isChecked }) {
            mvpView.changeTextForServiceButton(ServiceType.INSURANCE, R.string.service_button_add)
        } else {
            mvpView.changeTextForServiceButton(ServiceType.INSURANCE, R.string.change)
        }

        // Ковид
        val covidServices = model.passengers
            .flatMap { it.services }
            .filter { it.type == ServiceType.COVID.type }
        if (covidServices.none { it.isChecked }) {
            mvpView.changeTextForServiceButton(ServiceType.COVID, R.string.service_button_add)
        } else {
            mvpView.changeTextForServiceButton(ServiceType.COVID, R.string.change)
        }

        // Страхование отмены
        val cancelServices = model.passengers
            .flatMap { it.services }
            .filter { it.type == ServiceType.CANCEL_INSURACNE.type }
        if (cancelServices.none { it.isChecked }) {
            mvpView.changeTextForServiceButton(ServiceType.CANCEL_INSURACNE, R.string.service_button_add)
        } else {
            mvpView.changeTextForServiceButton(ServiceType.CANCEL_INSURACNE, R.string.change)
        }

        // Питание
        val mealServices = model.passengers
            .flatMap { it.services }
            .filter { it.type == ServiceType.MEAL.type }
        if (mealServices.none { it.isChecked }) {
            mvpView.changeTextForServiceButton(ServiceType.MEAL, R.string.service_button_add)
        } else {
            mvpView.changeTextForServiceButton(ServiceType.MEAL, R.string.change)
        }

        // Багаж
        val baggageServices = model.passengers
            .flatMap { it.services }
            .filter { it.type == ServiceType.BAGGAGE.type }
        if (baggageServices.none { it.isChecked }) {
            mvpView.changeTextForServiceButton(ServiceType.BAGGAGE, R.string.service_button_add)
        } else {
            mvpView.changeTextForServiceButton(ServiceType.BAGGAGE, R.string.change)
        }

        // Ручная кладь
        val cabinServices = model.passengers
            .flatMap { it.services }
            .filter { it.type == ServiceType.CABIN_BAGGAGE.type }
        if (cabinServices.none { it.isChecked }) {
            mvpView.changeTextForServiceButton(ServiceType.CABIN_BAGGAGE, R.string.service_button_add)
        } else {
            mvpView.changeTextForServiceButton(ServiceType.CABIN_BAGGAGE, R.string.change)
        }

        // BGO Pet
        val bgoPetServices = model.passengers
            .flatMap { it.services }
            .filter { it.type == ServiceType.BGO_PET.type }
        if (bgoPetServices.none { it.isChecked }) {
            mvpView.changeTextForServiceButton(ServiceType.BGO_PET, R.string.service_button_add)
        } else {
            mvpView.changeTextForServiceButton(ServiceType.BGO_PET, R.string.change)
        }

        // Pet
        val petServices = model.passengers
            .flatMap { it.services }
            .filter { it.type == ServiceType.PET.type }
        if (petServices.none { it.isChecked }) {
            mvpView.changeTextForServiceButton(ServiceType.PET, R.string.service_button_add)
        } else {
            mvpView.changeTextForServiceButton(ServiceType.PET, R.string.change)
        }

        // Medicine
        val medicineServices = model.passengers
            .flatMap { it.services }
            .filter { it.type == ServiceType.MEDICINE.type }
        if (medicineServices.none { it.isChecked }) {
            mvpView.changeTextForServiceButton(ServiceType.MEDICINE, R.string.service_button_add)
        } else {
            mvpView.changeTextForServiceButton(ServiceType.MEDICINE, R.string.change)
        }

    }

    /**
     * Disposing before calling super stops pending network callbacks from touching the view once
     * it is destroyed.
     */
    override fun onViewDestroyed() {
        disposable.dispose()
        super.onViewDestroyed()
    }
}
