/*
 * Holds the state of one booking flow and issues its SOAP calls. Each request method builds a
 * request object from sessionToken (or loyaltySessionToken for the loyalty check) and the stored
 * user id, then returns the SoapApi Observable. The parse methods read ksoap2 response fields back
 * into this model's public properties or into new value objects. Order-level calls read orderId,
 * which only parseCreateOrder sets, so they work only after a create-order response has been
 * parsed. Passenger view data is rebuilt from passInfo and the service lists, and departure times
 * in flightData drive the price, rule and availability helpers.
 */
package ru.talledor.mvp.models

import android.content.Context
import io.reactivex.Observable
import java.util.Calendar
import java.util.Date
import org.ksoap2.serialization.SoapObject
import ru.talledor.R
import ru.talledor.net.addOrderItem.AddOrderItem
import ru.talledor.net.addorderservice.AddOrderService
import ru.talledor.net.auth.AuthorizeUser
import ru.talledor.net.book.Book
import ru.talledor.net.cancel.Cancel
import ru.talledor.net.common.SoapApi
import ru.talledor.net.common.SoapResponse
import ru.talledor.net.createorder.CreateOrder
import ru.talledor.net.createorder.OrderService
import ru.talledor.net.deleteOrderServices.DeleteOrderServices
import ru.talledor.net.getCountries.GetCountries
import ru.talledor.net.getCountries.GetCountriesItem
import ru.talledor.net.getorderpaymethods.GetOrderPayMethods
import ru.talledor.net.getorderpaymethods.PayMethod
import ru.talledor.net.getpoints.GetPointsItem
import ru.talledor.net.loyalty.LoyaltyCheckCard
import ru.talledor.net.loyalty.LoyaltyCheckCardModel
import ru.talledor.net.selectoffer.Products
import ru.talledor.net.selectoffer.SoapService
import ru.talledor.net.setorderpaymethod.SetOrderPayMethod
import ru.talledor.net.startpayment.StartPayment
import ru.talledor.net.startsession.StartSession
import ru.talledor.net.userProfiles.AddUserProfiles
import ru.talledor.net.userProfiles.DeleteUserProfiles
import ru.talledor.net.userProfiles.GetUserProfiles
import ru.talledor.net.userProfiles.UpdateUserProfiles
import ru.talledor.net.userProperties.GetUserProperties
import ru.talledor.net.userProperties.UserProperties
import ru.talledor.ui.adapter.ConfirmRule
import ru.talledor.ui.adapter.ConfirmationFlightData
import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.ui.adapter.Service
import ru.talledor.ui.adapter.ServiceType
import ru.talledor.utils.DateUtils
import ru.talledor.utils.FeatureFlagsUtil
import ru.talledor.utils.LogUtils
import ru.talledor.utils.Passcat
import ru.talledor.utils.ServiceHelper
import ru.talledor.utils.prefs.CommonPrefs
import ru.talledor.utils.soap.SoapParseUtils

/**
 * One instance is bound to a Context, which it uses for preferences, resource strings and every
 * SoapApi call. All state is plain mutable properties with no synchronization here, so readers and
 * writers share whatever the last caller stored.
 */
class PassengersModel(val context: Context) {
    /**
     * Shared singleton; every request in this class goes through it.
     */
    private val soapApi = SoapApi.instance
    /**
     * Source of the stored user id, login and password hash used by the profile and auth requests.
     */
    private val prefs = CommonPrefs(context)
    /**
     * Base of the payment return address; startPayment appends orderId to it.
     */
    private val backUrl = "https://airline.example/ru/app_back_from_payment"

    fun getUserId(): String {
        return prefs.userId
    }

    private fun getUserLogin(): String {
        return prefs.userLogin
    }

    private fun getUserPasswordHash(): String {
        return prefs.userPasswordHash
    }

    /**
     * Reads sessionToken at call time, so a session must already have been started and its token
     * stored in sessionToken, or the request carries whatever value that field holds.
     */
    fun authUser(): Observable<SoapResponse> {
        val authRequest = AuthorizeUser(sessionToken, getUserLogin(), getUserPasswordHash(), true)
        return soapApi.authorizeUser(authRequest, context)
    }

    fun getUserProfile():Observable<SoapResponse> {
        return soapApi.getUserProfiles(GetUserProfiles(sessionToken,getUserId()),context)
    }

    fun getUserProperties(): Observable<SoapResponse> {
        return soapApi.getUserProperties(GetUserProperties(sessionToken, getUserId()), context)
    }

    /**
     * Uses loyaltySessionToken, not sessionToken, so it depends on the token from a startSession
     * call made with isLoyaltyCheck set to true being stored there.
     */
    fun loyaltyCheckCard(lastName: String, firstName: String, cardNumber: String): Observable<SoapResponse> {
        return soapApi.loyaltyCheckCard(LoyaltyCheckCard(loyaltySessionToken, lastName, firstName, cardNumber), context)
    }

    fun addOrderItem(orderId: String, price: String, ffAk: String, cardNumber: String): Observable<SoapResponse> {
        return soapApi.addOrderItem(AddOrderItem(sessionToken, orderId, price, ffAk, cardNumber), context)
    }

    fun removeUserProfile(passengers: String, contacts: String): Observable<SoapResponse> {
        return soapApi.removeUserProfiles(DeleteUserProfiles(sessionToken, getUserId(), passengers, contacts), context)
    }

    /**
     * Every field is read with the ksoap2 "safely" getter, so a missing field does not throw.
     */
    fun parseUserProperties(response: SoapObject): UserProperties {
        val lastName = response.getPrimitivePropertySafelyAsString("last_name")
        val name = response.getPrimitivePropertySafelyAsString("name")
        val secondName = response.getPrimitivePropertySafelyAsString("second_name")

        val email = response.getPrimitivePropertySafelyAsString("email")
        val phone = response.getPrimitivePropertySafelyAsString("personal_mobile")
        val cardNumber = response.getPrimitivePropertySafelyAsString("ff_cardnumber")
        val ffAk = response.getPrimitivePropertySafelyAsString("ff_ak")

        return UserProperties(last_name = lastName, name = name, second_name = secondName,email = email,
            personal_mobile = phone,
            cardNumber = cardNumber,
            ffAk = ffAk
        )
    }

    /**
     * The five ff_ fields are passed positionally, so their order must match the
     * LoyaltyCheckCardModel constructor.
     */
    fun parseLoyaltyCheckCard(response: SoapObject): LoyaltyCheckCardModel {
        val balance = response.getPrimitivePropertySafelyAsString("ff_balance")
        val ak = response.getPrimitivePropertySafelyAsString("ff_ak")
        val cardnumber = response.getPrimitivePropertySafelyAsString("ff_cardnumber")
        val name = response.getPrimitivePropertySafelyAsString("ff_name")
        val level = response.getPrimitivePropertySafelyAsString("ff_level")

        return LoyaltyCheckCardModel(balance, ak, cardnumber, name, level)
    }

    fun updateUserProfile(contacts: UserProfileContact, passengers: List<UserProfilePassenger>):Observable<SoapResponse> {
        return soapApi.updateUserProfiles(UpdateUserProfiles(sessionToken,getUserId(), contacts, passengers),context)
    }

    /**
     * The first argument is always false here; only the loyalty flag varies. The resulting token
     * is not stored by this method, so the caller must copy it into sessionToken or
     * loyaltySessionToken.
     */
    fun startSession(isLoyaltyCheck: Boolean = false): Observable<SoapResponse> {
        return soapApi.startSession(StartSession(false,isLoyaltyCheck), context)
    }

    /**
     * Kept on the model so a request can be rebuilt or resent later; nothing in this class reads
     * these two fields.
     */
    var createOrderRequest: CreateOrder? = null
    var getUserProfilesRequest: GetUserProfiles? = null

    /**
     * lateinit: reading either field before a caller assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contactToUpdate: UserProfileContact
    lateinit var passengersToUpdate: List<UserProfilePassenger>
    /**
     * Both child properties are cast to SoapObject, so a response where "passengers" or "contacts"
     * is missing or primitive fails with an exception instead of yielding empty lists.
     */
    fun parseUserProfile(response: SoapObject): UserProfile {
        val passengers = parseUserProfilePassengers(response.getProperty("passengers") as SoapObject)
        val contacts = parseUserProfileContacts(response.getProperty("contacts") as SoapObject)
        return UserProfile(passengers = passengers,contacts = contacts)
    }
    /**
     * Walks child properties by index; each child must itself be a SoapObject or the cast throws.
     * An empty container gives an empty list.
     */
    private fun parseUserProfileContacts(soapContacts: SoapObject): List<UserProfileContact>{
        val returnList = mutableListOf<UserProfileContact>()
        for(i in 0 until soapContacts.propertyCount){
            val soapContact = soapContacts.getProperty(i) as SoapObject
            val email = soapContact.getPrimitivePropertySafelyAsString("ctc_mail")
            val phone = soapContact.getPrimitivePropertySafelyAsString("ctc_phone")
            val name = soapContact.getPrimitivePropertySafelyAsString("ctc_first_name")
            val lastName = soapContact.getPrimitivePropertySafelyAsString("ctc_last_name")
            val profileId =  soapContact.getPrimitivePropertySafelyAsString("profile_id")
            val currentContact = UserProfileContact(email = email, phone = phone, name = name, lastName = lastName, profileId = profileId)
            returnList.add(currentContact)
        }
        return returnList
    }

    /**
     * When secondTitleDates holds a range, only the part before the hyphen is parsed. For example,
     * if the hyphen is at index 11, substring(0, 10) keeps characters 0 through 9 and drops the
     * space at index 10. A hyphen at index 0 makes index - 1 negative and substring throws.
     */
    fun getDepartDate(): Date? {
        if (secondTitleDates.contains("-")) {
            val index = secondTitleDates.indexOf("-")
            val secondTitleDatesUpdated = secondTitleDates.substring(0, index - 1)
            return DateUtils.getDateFromSoapRequest(secondTitleDatesUpdated.trim())
        } else {
            return DateUtils.getDateFromSoapRequest(secondTitleDates.trim())

        }
    }

    /**
     * Same walk as the contacts parser, except that profile_id and first_name use the non-safe
     * ksoap2 getter, which throws when the field is absent. A passenger lacking either field
     * therefore fails the whole parse, while the remaining fields tolerate absence.
     */
    private fun parseUserProfilePassengers(soapPassengers: SoapObject): List<UserProfilePassenger>{
        val returnList = mutableListOf<UserProfilePassenger>()
        for (i in 0 until soapPassengers.propertyCount){
            val soapPassenger = soapPassengers.getProperty(i) as SoapObject
            val profileId = soapPassenger.getPrimitivePropertyAsString("profile_id")
            val name = soapPassenger.getPrimitivePropertyAsString("first_name")
            val surname = soapPassenger.getPrimitivePropertySafelyAsString("last_name")
            val secondname = soapPassenger.getPrimitivePropertySafelyAsString("second_name")

            val datebirth = soapPassenger.getPrimitivePropertySafelyAsString("birthday")
            val doctype = soapPassenger.getPrimitivePropertySafelyAsString("doctype")
            val doccountry = soapPassenger.getPrimitivePropertySafelyAsString("doccountry")

            val docnumber = soapPassenger.getPrimitivePropertySafelyAsString("docnumber")
            val docexpiration = soapPassenger.getPrimitivePropertySafelyAsString("docexpiration")
            val gender = soapPassenger.getPrimitivePropertySafelyAsString("gender")

            val type = soapPassenger.getPrimitivePropertySafelyAsString("type")
            val ffNumber = soapPassenger.getPrimitivePropertySafelyAsString("ff_cardnumber")

            val currentPassenger = UserProfilePassenger(profileId = profileId,
                    name = name,
                    surname = surname,
                    secondName = secondname,
                    datebirth = datebirth,
                    doctype = doctype,
                    doccountry = doccountry,
                    docnumber = docnumber,
                    docexpiration = docexpiration,
                    gender = gender,
                    type = type,
                    ffNumber = ffNumber)
            returnList.add(currentPassenger)
        }
        return returnList
    }

    // flags
    var isRt: Boolean = false

    /**
     * Tells getMealServices whether to process the second direction, and tells isMealBackAvailable
     * whether flightData[1] exists.
     */
    var isSeatAvailable: Boolean = false
    var isBook: Boolean = false
    var isInRussia = false
    /**
     * Passed to ServiceHelper.addServices when passenger view data is built.
     */
    var directions: ArrayList<String> = ArrayList()
    var selectedLoyaltyValue: Int = 0

    var firstTitleCodes: String = ""
    /**
     * Parsed by getDepartDate; may hold a single date or a range joined by a hyphen.
     */
    var secondTitleDates: String = ""
    /**
     * Token sent with nearly every request here; it is set by callers, not by this class.
     */
    var sessionToken: String = ""
    var loyaltySessionToken:String = ""

    /**
     * Supplies the adult, child and infant counts that getPassengersData expands into rows.
     */
    var passInfo = PassengersCountInfo()
    /**
     * Filled only by parseCreateOrder and read by the cancel, pay-method, payment and
     * delete-services requests.
     */
    var orderId: String = ""

    /**
     * Replaced wholesale on every parseGetOrderPayMethods call.
     */
    var payMethods: ArrayList<PayMethod> = ArrayList()
    var bookNumber = ""

    /**
     * Both are filled by parseStartPayMent for the payment redirect.
     */
    var redirectUrl = ""
    var redirectPostData = ""

    var fullPrice = ""
    var orderKey = ""
    var tariffUrlInfoList: ArrayList<TariffUrlInfo> = ArrayList()

    /**
     * soapServices is the raw offer service list and orderServices holds trip-level services with
     * checked flags; both feed ServiceHelper.addServices and the price helpers.
     */
    var soapServices: List<SoapService> = emptyList()
    var orderServices: MutableList<Service> = mutableListOf()
    var seatServices: List<SeatService> = emptyList()
    /**
     * Index 0 is the outbound direction and index 1 the return. Meal and availability code indexes
     * into this list directly.
     */
    var flightData: ArrayList<ConfirmationFlightData> = ArrayList()

    var products: ArrayList<Products> = ArrayList()

    lateinit var passengersCreate:List<UserProfilePassenger>
    lateinit var contactCreate:UserProfileContact

    private val serviceConditionUrl = "https://www.alfastrah.ru/docs/Offer_azimut_new_247.pdf"
    private val covidInsuranceRulesUrl = "https://www.alfastrah.ru/docs/Offer_anticovid_2_avia_247.pdf"

    var isFixedPriceOrder = false
    var flightPrice: String = ""
    var isSeatsOpened = false
    var points: ArrayList<GetPointsItem> = ArrayList()
    /**
     * Sent as-is in the Book request; the default is the string "N".
     */
    var isRegistrationAgreed = "N"

    /**
     * Emptied by clearFixedPrice together with isFixedPriceOrder.
     */
    var addOrderService: MutableList<OrderService> = mutableListOf()
    var totalLoyaltyBalance: Int = 2007
    var profileLoyaltyCardNumber = ""


    /**
     * Rows are ordered adults, then children, then infants, and then ServiceHelper.addServices
     * attaches services to them. Every call builds new objects, so flags set on an earlier result
     * are not carried over.
     */
    fun getPassengersData(): ArrayList<PassengerViewData> {
        val passengers = ArrayList<PassengerViewData>()
        passengers.addAll(createPassengers("ADT",passInfo.adultCount,Passcat.ADULT))
        passengers.addAll(createPassengers("CHD",passInfo.childCount,Passcat.CHILD))
        passengers.addAll(createPassengers("INF",passInfo.infantCount,Passcat.INFANT))

        ServiceHelper.addServices(passengers,orderServices, soapServices, directions,true,context)

        return passengers
    }

    /**
     * Ids are the category code plus a 1-based counter, e.g. "ADT1", "ADT2" for two adults. A
     * count of zero or less gives an empty range and no rows.
     */
    private fun createPassengers(passCatCode: String, passCount: Int, passCat: Passcat): List<PassengerViewData> {
        val list = ArrayList<PassengerViewData>()
        for(i in 1..passCount){
            val id = passCatCode +i
            list.add(PassengerViewData(null, id, passCat))
        }
        return list
    }

    /**
     * flightData must hold at least one direction, and two when isRt is true, or indexing throws.
     * One MealService is made per flight segment, outbound first.
     */
    private fun getMealServices(passengers: ArrayList<PassengerViewData>): List<MealService> {
        val meals = mutableListOf<MealService>()
        for (index in 0..1) {
            flightData[index].flightDetails.forEachIndexed { detailIndex, detail ->
                // segment ids are zero-based and continue across directions
                var segmentId = detailIndex

                // departDate is parsed as day.month.year; for example "01.08.2020" gives [1, 8,
                // 2020], stored as month 7 because Calendar months are zero-based. Only the hour
                // of departTime is kept and minutes are zeroed, so "13:35" becomes 13:00.
                val mealService = MealService()

                mealService.direction = flightData[index].direction
                mealService.depArrCities = "${detail.departCity} - ${detail.arriveCity}"

                val departDate = detail.departDate.split(".").map { num-> num.toInt() }
                val departHour = detail.departTime.substringBefore(":").toInt()

                mealService.departDate.apply {
                    set(Calendar.YEAR, departDate[2])
                    set(Calendar.MONTH, departDate[1] - 1)
                    set(Calendar.DAY_OF_MONTH, departDate[0])
                    set(Calendar.HOUR_OF_DAY, departHour)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }


                // Return segments continue numbering after the outbound ones. With two outbound
                // segments, the first return segment gets id 2, matching Service.segmentId
                // compared as a string below.
                if (index != 0) {
                    segmentId += flightData[0].flightDetails.size
                }
                // Services of all passengers are collected again for every segment, then narrowed
                // to meals on this segment id.
                val passengerServices = mutableListOf<Service>()
                passengers.forEach {
                    passengerServices.addAll(it.services)
                }

                mealService.meals = passengerServices
                    .filter { it.type == ServiceType.MEAL.type }
                    .filter { serv ->
                        serv.segmentId == segmentId.toString()
                    }

                meals.add(mealService)
            }
            // For a one-way trip the loop stops after index 0, so flightData[1] is never touched.
            if (!isRt) {
                break
            }
        }
        return meals
    }

    /**
     * Sums the price of every checked meal across all segments and passengers of the given list;
     * with nothing checked it returns 0.
     */
    fun getMealServicePrice(passengers: ArrayList<PassengerViewData>): Int {
        var mealPrice = 0
        val mealService = getMealServices(passengers)

        mealService
            .flatMap { it.meals }
            .filter { it.isChecked }
            .forEach { passService ->
                passService.let { mealPrice += it.price }
            }

        return mealPrice
    }

    /**
     * Takes services from a fresh getPassengersData result, not from a caller's list. Their
     * checked flags are therefore whatever ServiceHelper.addServices sets from orderServices and
     * soapServices.
     */
    private fun getServiceInsurances(): List<Service> {
        val passengerInsurances = mutableListOf<Service>()

        getPassengersData().forEach {
            passengerInsurances.addAll(it.services)
        }

        return passengerInsurances.filter { it.type == ServiceType.INSURANCE.type }
    }

    /**
     * Total price of checked insurance services of type INSURANCE only; other insurance types are
     * not counted here.
     */
    fun getInsurancePrice(): Int {
        var price = 0
        getServiceInsurances()
            .filter { it.isChecked }
            .forEach {
                price += it.price
            }
        return price
    }

    /**
     * Same collection as getServiceInsurances, narrowed to SPECIAL-type services.
     */
    private fun getSpecialServices(): List<Service> {
        val passengerServices = mutableListOf<Service>()

        getPassengersData().forEach {
            passengerServices.addAll(it.services)
        }

        return passengerServices.filter { it.type == ServiceType.SPECIAL.type }
    }


    /**
     * Builds one ConfirmRule per tag in the confirm_rules array, chosen by position. Index 0
     * carries the tariff links, index 2 the privacy policy, and index 4 the pet policy but only
     * when a checked PET or BGO_PET service exists. Index 5 carries insurance links but only when
     * a checked insurance of any of four types exists. Every other index becomes a plain rule.
     * With services null or empty, the rules at indices 4 and 5 are left out entirely.
     */
    fun getConfirmRules(services: List<Service>? = null): ArrayList<ConfirmRule> {

        val tagList = context.resources.getStringArray(R.array.confirm_rules)

        val privatePolicy = context.resources.getString(R.string.confirm_policy)
        val privatePolicyUrl = context.resources.getString(R.string.confirm_policy_url)

        val petPolicy = context.resources.getString(R.string.flight_with_pets)
        val petPolicyUrl = context.resources.getString(R.string.flight_with_pets_url)


        val rules = ArrayList<ConfirmRule>()

        tagList.forEachIndexed { index, tag ->

            when (index) {
                0 -> {
                    rules.add(
                        ConfirmRule(tag, "", sessionToken, tariffUrlInfoList, false)
                    )
                }
                2 -> {
                    val rls = arrayListOf<TariffUrlInfo>(TariffUrlInfo(privatePolicy, privatePolicyUrl))
                    rules.add(
                        ConfirmRule(tag, "", sessionToken, rls, true)
                    )
                }
                //index of rule about pets
                4 -> {

                    val rls = arrayListOf<TariffUrlInfo>()
                    if (!services.isNullOrEmpty()) {
                        val petServices = services.filter {
                            it.isChecked and ((it.type == ServiceType.BGO_PET.type) or (it.type == ServiceType.PET.type))
                        }
                        if (petServices.isNotEmpty()) {
                            rls.add(TariffUrlInfo(petPolicy, petPolicyUrl))
                            rules.add(ConfirmRule(tag, "", sessionToken, rls, true))
                        }
                    }
                }
                //index of agreement in insurance
                5 -> {

                    val privatePol = TariffUrlInfo(name = "правила страхования", key = "https://www.alfastrah.ru/docs/rules_SP_230617.pdf")
                    val privatePolTwo = TariffUrlInfo(name = "условия публичной оферты по комплексному страхованию на время перелета", key = "https://www.alfastrah.ru/docs/Offer_azimut_284.pdf")
                    val privatePolTwoSafe = TariffUrlInfo(name = "Условия публичной оферты по комплексному страхованию на время перелёта с моментальными выплатами", key = "https://www.alfastrah.ru/docs/Offer_azimut_284_own.pdf")
                    val covidInsurance = TariffUrlInfo("условия публичной оферты по страхованию от COVID-19","http://www.alfastrah.ru/docs/Offer_anticovid_2_avia_247.pdf")
                    val cancelFlight = TariffUrlInfo("условия публичной оферты по страхованию на случай отмены поездки","https://www.alfastrah.ru/docs/Offer_azimut_284_nsp.pdf")

                    val rls = arrayListOf<TariffUrlInfo>()

                    if (!services.isNullOrEmpty()) {
                        val insurances = services.filter {
                            (it.isChecked) and
                                    ((it.type == ServiceType.INSURANCE.type)
                                    or (it.type == ServiceType.INSURANCE_MOMENTAL.type)
                                    or (it.type == ServiceType.COVID.type)
                                    or (it.type == ServiceType.CANCEL_INSURACNE.type))
                        }
                        // flag gates the whole rule. The general rules link is added whenever any
                        // of the four types is checked, and each type then adds its own offer
                        // link, in the order INSURANCE, INSURANCE_MOMENTAL, COVID, cancellation.
                        var flag = false
                        if (insurances.isNotEmpty()) {
                            LogUtils.logADB(LogUtils.LogType.DEBUG, "privatePolicy")
                            rls.add(privatePol)
                            flag = true
                        }
                        val insurancesTwo = services.filter {
                            (it.isChecked) and (it.type == ServiceType.INSURANCE.type)
                        }
                        if (insurancesTwo.isNotEmpty()) {
                            rls.add(privatePolTwo)
                            LogUtils.logADB(LogUtils.LogType.DEBUG, "privatePolicyTwo")
                        }
                        val insurancesThree = services.filter {
                            (it.isChecked) and (it.type == ServiceType.INSURANCE_MOMENTAL.type)
                        }
                        if (insurancesThree.isNotEmpty()) {
                            rls.add(privatePolTwoSafe)
                            LogUtils.logADB(LogUtils.LogType.DEBUG, "privatePolicyThree")
                        }
                        val insurancesFour = services.filter {
                            (it.isChecked) and (it.type == ServiceType.COVID.type)
                        }
                        if (insurancesFour.isNotEmpty()) {
                            rls.add(covidInsurance)
                            LogUtils.logADB(LogUtils.LogType.DEBUG, "privatePolicyFour")
                        }
                        val insurancesFive = services.filter {
                            (it.isChecked) and (it.type == ServiceType.CANCEL_INSURACNE.type)
                        }
                        if (insurancesFive.isNotEmpty()){
                            rls.add(cancelFlight)
                            LogUtils.logADB(LogUtils.LogType.DEBUG, "privatePolicyFour")
                        }
                        if (flag) {
                            rules.add(ConfirmRule(tag, "", sessionToken, rls, true))
                        }
                    }
                }
                else -> {
                    rules.add(ConfirmRule(name = tag))
                }
            }
        }

        return rules
    }

    /**
     * Pairs each tag with the URL at the same index, so confirm_click_rules_urls must have at
     * least as many entries as confirm_click_rules or indexing throws.
     */
    fun getConfirmClickRules(): ArrayList<ConfirmRule> {
        val rules = ArrayList<ConfirmRule>()
        val tagList = context.resources.getStringArray(R.array.confirm_click_rules)
        val tagUrlList = context.resources.getStringArray(R.array.confirm_click_rules_urls)

        tagList.forEachIndexed { index, tag ->
            val rule = ConfirmRule(tag, tagUrlList[index])
            rules.add(rule)
        }

        return rules
    }


    /**
     * Converts checked services into request items. Per-passenger services from the given list
     * come first, then trip-level orderServices; each keeps only segment id, passenger id and
     * service id.
     */
    fun getServiceList(passengers: ArrayList<PassengerViewData>): List<OrderService> {
        val services = mutableListOf<OrderService>()

        // passengers services
        val passengerServices = mutableListOf<Service>()
        passengers.forEach {
            passengerServices.addAll(it.services)
        }
        services.addAll(passengerServices.filter { it.isChecked }.map {
            OrderService(
                segmentId = it.segmentId,
                passengerId = it.passengerId,
                id = it.id
            )
        })

        // trip services
        services.addAll(orderServices.filter { it.isChecked }.map {
            OrderService(
                segmentId = it.segmentId,
                passengerId = it.passengerId,
                id = it.id
            )
        })

        return services
    }

    // create order
    fun parseCreateOrder(response: SoapObject) {
        // Only place orderId is set; every order-level request below depends on it.
        orderId = response.getPrimitivePropertySafelyAsString("order_id")
    }

    fun createOrder(createOrder: CreateOrder): Observable<SoapResponse> {
       return soapApi.createOrder(createOrder, context)
    }

    fun getCountries(getCountries: GetCountries): Observable<SoapResponse> {
        return soapApi.getCountries(getCountries, context)
    }

    var avaliableCountries: ArrayList<GetCountriesItem> = ArrayList()


    // add order service

    fun addOrderService(addOrderService: AddOrderService): Observable<SoapResponse> {
        return soapApi.addOrderService(addOrderService, context)
    }

    /**
     * Clears first so a repeated response does not duplicate methods.
     */
    fun parseGetOrderPayMethods(response: SoapObject) {
        payMethods.clear()
        payMethods.addAll(SoapParseUtils.parseGetOrderPayMethods(response))
    }


    /**
     * Uses the current orderId; before parseCreateOrder has run it sends the field's initial
     * value.
     */
    fun cancelOrder(): Observable<SoapResponse> {
        val cancel = Cancel(sessionToken, orderId)
        return soapApi.cancel(cancel, context)
    }


    /**
     * Book is keyed by session, not order id, and carries the registration consent flag.
     */
    fun bookOrder(): Observable<SoapResponse> {
        val bookRequest = Book(sessionToken, isRegistrationAgreed)
        return soapApi.book(bookRequest, context)
    }

    /**
     * rloc is stored as bookNumber; full_price and order_key feed later payment screens.
     */
    fun parseBook(response: SoapObject) {
        fullPrice = response.getPrimitivePropertySafelyAsString("full_price")
        orderKey = response.getPrimitivePropertySafelyAsString("order_key")
        bookNumber = response.getPrimitivePropertySafelyAsString("rloc")
    }

    // get order pay method
    fun getOrderPayMethods(): Observable<SoapResponse> {
        val getOrderPayMethods = GetOrderPayMethods(sessionToken, orderId)
        return soapApi.getOrderPayMethods(getOrderPayMethods, context)
    }

    // set order payment method
    var selectedPayMethodId = "55_7"

    /**
     * Sends selectedPayMethodId, which keeps its default unless a caller overwrites it with a
     * chosen method.
     */
    fun setOrderPayMethods(): Observable<SoapResponse> {
        val setOrderPayMethod = SetOrderPayMethod(sessionToken, orderId, selectedPayMethodId)

        return soapApi.setOrderPayMethod(setOrderPayMethod, context)
    }

    // start payment
    fun startPayment(): Observable<SoapResponse> {
        // The return address is backUrl followed directly by orderId, with no separator; an order
        // id "123" is appended as-is.
        val startPayment = StartPayment(sessionToken, orderId, "$backUrl$orderId")

        return soapApi.startPayment(startPayment, context)
    }

    /**
     * Both values come back as strings; a missing field does not throw.
     */
    fun parseStartPayMent(response: SoapObject) {
        redirectUrl = response.getPrimitivePropertySafelyAsString("redirect_url")
        redirectPostData = response.getPrimitivePropertySafelyAsString("redirect_post_data")
    }

    // service availability
    fun isServiceAvailable(isMeal: Boolean): Boolean {
        val calendar: Calendar = Calendar.getInstance().apply {
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        var isAvailable = false
        // No flight data, or an outbound direction with no segments, returns false rather than
        // throwing.
        if (!flightData.isNullOrEmpty()) {
            if (flightData[0].flightDetails.isNotEmpty()) {
                val flightDetail = flightData[0].flightDetails[0]
                val departDate = flightDetail.departDate.split(".") // 01.08.2020
                val departTime = flightDetail.departTime.split(":") //13:35
                val departureCalendar: Calendar = Calendar.getInstance().apply {
                    set(Calendar.DAY_OF_MONTH, departDate[0].toInt())
                    set(Calendar.MONTH, departDate[1].toInt() - 1)
                    set(Calendar.YEAR, departDate[2].toInt())
                    set(Calendar.HOUR_OF_DAY, departTime[0].toInt())
                    set(Calendar.MINUTE, departTime[1].toInt())
                }
                var timeDelta: Long = 43200000
                if (!isMeal) {
                    timeDelta = 86400000
                }
                val delta = departureCalendar.timeInMillis - calendar.timeInMillis
                if (delta > timeDelta) {
                    isAvailable = true
                }
            }
        }
        return isAvailable

    }

    /**
     * Same 12-hour meal window as isServiceAvailable, applied to the first return segment. For a
     * one-way trip it returns false without touching flightData[1]; when isRt is true,
     * flightData[1] must exist and have a segment, or indexing throws.
     */
    fun isMealBackAvailable(): Boolean {
        var isAvailable = false
        if (isRt) {
            val calendar: Calendar = Calendar.getInstance().apply {
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            val departDate = flightData[1].flightDetails[0].departDate.split(".") // 01.08.2020
            val departTime = flightData[1].flightDetails[0].departTime.split(":") //13:35
            val departureCalendar: Calendar = Calendar.getInstance().apply {
                set(Calendar.DAY_OF_MONTH, departDate[0].toInt())
                set(Calendar.MONTH, departDate[1].toInt() - 1)
                set(Calendar.YEAR, departDate[2].toInt())
                set(Calendar.HOUR_OF_DAY, departTime[0].toInt())
                set(Calendar.MINUTE, departTime[1].toInt())
            }
            val timeDelta: Long = 43200000
            val delta = departureCalendar.timeInMillis - calendar.timeInMillis
            if (delta > timeDelta) {
                isAvailable = true

            }
        }
        return isAvailable
    }

    // fixed price
    fun clearFixedPrice() {
        addOrderService.clear()
        isFixedPriceOrder = false
    }

    /**
     * Sums every PRICE-type trip service whether or not it is checked; with none it returns 0.
     */
    fun getFixedPriceServicePrice(): Int {
        var price = 0
        orderServices
            .filter { it.type == ServiceType.PRICE.type }
            .forEach {
                price += it.price
            }
        return price
    }

    //delete order services

    fun createDeleteOrderServicesRequest(): Observable<SoapResponse> {
        // Removes services from the order identified by the current orderId.
        val deleteOrderServicesRequest = DeleteOrderServices(sessionToken, orderId)
        return soapApi.deleteOrderServices(deleteOrderServicesRequest, context)
    }

    /**
     * Add and update requests share the same argument shape; they differ only in the request class
     * and the SoapApi call.
     */
    fun createAddUserProfilesRequest(passengers: List<UserProfilePassenger>,contacts:UserProfileContact): Observable<SoapResponse> {
        val userProfiles = AddUserProfiles(sessionToken,getUserId(),contacts,passengers)
        return soapApi.addUserProfiles(userProfiles, context)
    }

    fun createUpdateUserProfilesRequest(passengers: List<UserProfilePassenger>, contacts:UserProfileContact): Observable<SoapResponse> {
        val userProfiles = UpdateUserProfiles(sessionToken,getUserId(),contacts,passengers)
        return soapApi.updateUserProfiles(userProfiles, context)
    }

    /**
     * Evaluated once, when the model is constructed; later flag changes are not picked up by an
     * existing instance.
     */
    var isRegister = FeatureFlagsUtil.isAutoRegisterEnabled()
}
