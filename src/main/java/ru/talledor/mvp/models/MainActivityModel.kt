/*
 * Holds the state behind the main screen and turns SOAP traffic into app models. The request
 * methods wrap shared `SoapApi` calls and pick one of the session tokens the caller stores on this
 * object. The parse methods unpack `SoapObject` trees into orders, services, check-in flights,
 * passengers, profile data and loyalty data, and most of them store the result in public fields
 * here instead of returning it. `parseFlightData` must run before `parsePassengerData`, because
 * boarding passes are matched against the `segmentTitles` it fills. Search forms are built from
 * the values saved in `SearchPrefs` or from the first entry of `orders`.
 */
package ru.talledor.mvp.models

import android.content.Context

import io.reactivex.Observable

import java.util.Date

import org.ksoap2.serialization.NullSoapObject
import org.ksoap2.serialization.SoapObject

import ru.talledor.R
import ru.talledor.db.entitites.Order
import ru.talledor.net.auth.AuthorizeUser
import ru.talledor.net.checkIn.CheckInGetData
import ru.talledor.net.common.SoapApi
import ru.talledor.net.common.SoapResponse
import ru.talledor.net.getOrderList.GetUserOrders
import ru.talledor.net.getOrderServices.GetOrderServices
import ru.talledor.net.getavailability.DIRECTION
import ru.talledor.net.getavailability.SearchForm
import ru.talledor.net.loyalty.LoyaltyCheckCard
import ru.talledor.net.loyalty.LoyaltyCheckCardModel
import ru.talledor.net.selectoffer.Applicability
import ru.talledor.net.selectoffer.ServiceApplicabilityPassenger
import ru.talledor.net.selectoffer.ServiceApplicabilitySegment
import ru.talledor.net.selectoffer.SoapService
import ru.talledor.net.startsession.StartSession
import ru.talledor.net.userProperties.GetUserProperties
import ru.talledor.net.userProperties.UserProperties
import ru.talledor.ui.adapter.AirStop
import ru.talledor.ui.adapter.CheckInBoardingPass
import ru.talledor.ui.adapter.CityItem
import ru.talledor.ui.adapter.ConfirmationFlightData
import ru.talledor.ui.adapter.ConfirmationFlightDetailData
import ru.talledor.ui.adapter.ServiceType
import ru.talledor.utils.DateUtils
import ru.talledor.utils.FeatureFlagsUtil
import ru.talledor.utils.getActiveTickers
import ru.talledor.utils.getDirectionData
import ru.talledor.utils.getOffers
import ru.talledor.utils.getPassengers
import ru.talledor.utils.getServices
import ru.talledor.utils.prefs.CommonPrefs
import ru.talledor.utils.prefs.SearchPrefs

/**
 * The context passed in builds both preference wrappers at construction time. Replacing `context`
 * later changes which context later calls use, but not the one the prefs were built with.
 */
class MainActivityModel(var context: Context) {

    /**
     * This is never assigned in this class, so a read before the caller sets it throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var selectedOrder: Order

    /**
     * `parseFlightData` sets this from the first segment of the first flight, and sets the next
     * field from the second segment. The second one stays null for a flight with only one segment.
     */
    var segmentData: CheckInSegmentData? = null
    var segmentSecondData: CheckInSegmentData? = null
    /**
     * Every request in this class goes through this one shared `SoapApi` instance.
     */
    private val soapApi = SoapApi.instance
    private val prefs = CommonPrefs(context)

    /**
     * These getters read the prefs on every access, so a login or user id stored after
     * construction is used by the next request.
     */
    private val userLogin get() = prefs.userLogin
    private val userPasswordHash get() = prefs.userPasswordHash
    val userId get() = prefs.userId

    /**
     * This class only reads `orders`: `buildSearchFrom(Boolean)` and `saveSearchForm` take its
     * first entry. `parseOrders` returns its list without storing it here.
     */
    var orders = listOf<Order>()

    /**
     * `sessionToken` serves `getUserOrders` and `authUser(false)`. `sessionTokenUserData` serves
     * `authUser(true)` and `getUserProperties`. `sessionTokenCheckIn` serves `checkInGetData`.
     * Each stays empty until the caller assigns it.
     */
    var sessionToken = ""
    var sessionTokenUserData = ""
    var sessionTokenCheckIn = ""

    /**
     * Holds "-1" until `parseGetOrderService` replaces it with the response's `order_id`, which is
     * an empty string when that field is absent.
     */
    var servicesOrderId = "-1"

    /**
     * `parseServices` overwrites `soapServices` as a whole. `getAvailableServiceTypes` overwrites
     * `availableServices`.
     */
    var soapServices = listOf<SoapService>()
    var availableServices = listOf<String>()

    /**
     * These three lists are replaced, not appended to, by `parseFlightData` and
     * `parsePassengerData`.
     */
    var flightIds = listOf<String>()
    var passengersData = listOf<PassengerCheckInData>()
    var segmentTitles = listOf<SegmentTitle>()

    var confirmationFlightData = listOf<ConfirmationFlightData>()

    //Poisk
    private val searchPrefs = SearchPrefs(context)

    /**
     * These are in-memory selections checked by `isDepartSet` and `isArriveSet`. They are separate
     * from `savedDepartCity` and `savedArriveCity`, which are read from `SearchPrefs` and feed the
     * search form.
     */
    var departCity: CityItem = CityItem()
    var arriveCity: CityItem = CityItem()

    var orderList = listOf<Order>()
    /**
     * `loyaltyCheckCard` sends this token. The loyalty-flavoured `startSession` overload is the
     * only request here that sets the loyalty flag.
     */
    var loyaltySessionToken = ""

    /**
     * Dates are stored as epoch milliseconds, and 0 means not chosen. `buildSearchFrom()` reads a
     * 0 return date as one-way, and `isValidDataForSearch` rejects a 0 departure date.
     */
    val dateDepart get() = searchPrefs.dateDepart
    val dateArrive get() = searchPrefs.dateArrive
    /**
     * Both the getter and the setter go straight to `SearchPrefs`, so assigning this property
     * persists the counts immediately.
     */
    var passengersCountInfo: PassengersCountInfo
        get() = searchPrefs.passengersCount
        set(info) = searchPrefs.savePassengersCount(info)

    /**
     * These are read back from prefs on each access, so they reflect the latest `saveDepartCity`
     * and `saveArriveCity`.
     */
    val savedDepartCity get() = searchPrefs.cityDepart
    val savedArriveCity get() = searchPrefs.cityArrive

    /**
     * Kotlin resolves a call with no arguments to this overload rather than to the one with a
     * defaulted parameter. So `startSession()` never passes the loyalty flag.
     */
    fun startSession(): Observable<SoapResponse> {
        return soapApi.startSession(StartSession(false), context)
    }

    /**
     * Only an explicit boolean argument reaches this overload. It keeps the first `StartSession`
     * flag false and forwards `isLoyaltyCheck` as the second.
     */
    fun startSession(isLoyaltyCheck: Boolean = false): Observable<SoapResponse> {
        return soapApi.startSession(StartSession(false, isLoyaltyCheck), context)
    }

    /**
     * This differs from the plain session only by passing true as the first `StartSession` flag.
     * `checkInGetData` reads `sessionTokenCheckIn`, so the token from this session belongs there.
     */
    fun startSessionForCheckIn(): Observable<SoapResponse> {
        return soapApi.startSession(StartSession(true), context)
    }

    /**
     * The `context` parameter shadows the class property and is the one passed on.
     * `CheckInGetData` receives surname before rloc, the reverse of this method's parameter order.
     */
    fun checkInGetData(rloc: String, surname: String, context: Context): Observable<SoapResponse> {
        return soapApi.checkInGetData(CheckInGetData(sessionTokenCheckIn, surname, rloc), context)
    }

    /**
     * The profile-check path authenticates on the user-data session. Every other path uses the
     * main session. Both send the stored login and password hash.
     */
    fun authUser(isProfileCheck: Boolean): Observable<SoapResponse> {
        val token = if (isProfileCheck) sessionTokenUserData else sessionToken
        return soapApi.authorizeUser(AuthorizeUser(token, userLogin, userPasswordHash, true), context)
    }

    /**
     * The request covers a 30-day window ending now. Called at moment T, it sends T minus 30 days
     * as the start and T as the end, both formatted by `DateUtils.getFullStringDate`.
     */
    fun getUserOrders(): Observable<SoapResponse> {
        val dateStart = DateUtils.addDaysToDate(Date(), -30)
        val dateEnd = Date()

        val startDateStr = DateUtils.getFullStringDate(dateStart)
        val endDateStr = DateUtils.getFullStringDate(dateEnd)

        return soapApi.getUserOrders(GetUserOrders(sessionToken, userId, startDateStr, endDateStr), context)
    }

    /**
     * Each child of the response is parsed by `parseOrder`. The list is then ordered by the
     * departure date of the first segment of the first direction, latest first. An order with no
     * directions or segments throws while sorting.
     */
    fun parseOrders(soapOrders: SoapObject): List<Order> {
        val list = mutableListOf<Order>()
        for (i in 0 until soapOrders.propertyCount) {
            val soapOrder = (soapOrders.getProperty(i) as SoapObject)
            list.add(parseOrder(soapOrder))
        }
        return list.sortedByDescending { DateUtils.getDateFromSoapRequest(it.directions[0].segments[0].departureDate) }
    }

    /**
     * This forwards a request the caller built. Its reply is meant for `parseGetOrderService`.
     */
    fun getOrderServices(getOrderServices: GetOrderServices): Observable<SoapResponse> {
        return soapApi.getOrderServices(getOrderServices, context)
    }

    /**
     * The result is kept in `servicesOrderId` and `soapServices` rather than returned.
     * `getAvailableServiceTypes(soapServices)` can follow to derive the type list.
     */
    fun parseGetOrderService(response: SoapObject) {
        servicesOrderId = response.getPrimitivePropertySafelyAsString("order_id")
        val soapServices = response.getProperty("services") as SoapObject
        parseServices(soapServices)
    }

    /**
     * This collects the distinct `type2` values and keeps only those that equal the `type` of some
     * `ServiceType` other than `MOBILE_TAX`, `PRICE`, `INSURANCE` and `SPECIAL`. For example,
     * `type2` values A, A, B, where A belongs to another `ServiceType` and B is the insurance
     * type, give [A]. The allowed list is rebuilt for each type checked, and the result also
     * overwrites `availableServices`.
     */
    fun getAvailableServiceTypes(services: List<SoapService>): List<String> {
        val types = services.map { it.type2 }.distinct()
        val available =
            types.filter {
                ServiceType.values().filter { it != ServiceType.MOBILE_TAX &&
                                              it != ServiceType.PRICE &&
                                              it != ServiceType.INSURANCE &&
                                              it != ServiceType.SPECIAL }.map { it.type }.contains(it)
            }
        availableServices = available
        return available
    }

    /**
     * Each service child becomes a `SoapService` whose applicability keeps only the ids of the
     * passengers and segments it applies to. The list then replaces `soapServices`.
     */
    private fun parseServices(services: SoapObject) {
        val list = mutableListOf<SoapService>()

        for (i in 0 until services.propertyCount) {
            val soapService = services.getProperty(i) as SoapObject

            // The plain `getPrimitivePropertyAsString` reads treat provider, id, name, price and
            // max_count as required fields. The `Safely` variants yield an empty string when a
            // field is absent.
            val provider = soapService.getPrimitivePropertyAsString("provider")
            val type2 = soapService.getPrimitivePropertySafelyAsString("type2")
            val type = soapService.getPrimitivePropertySafelyAsString("type")
            // A blank `type2` falls back to `type`. For example, `type2` "" with `type` "X" stores
            // "X" in the service's `type2` field, which is the value `getAvailableServiceTypes`
            // later groups on.
            val appType = if (type2.isBlank()) type else type2
            val id = soapService.getPrimitivePropertyAsString("id")
            val name = soapService.getPrimitivePropertyAsString("name")
            val price = soapService.getPrimitivePropertyAsString("price")
            val description = soapService.getPrimitivePropertySafelyAsString("description")
            val maxCount = soapService.getPrimitivePropertyAsString("max_count")
            val data = soapService.getPrimitivePropertySafelyAsString("data")
            val imageUrl = soapService.getPrimitivePropertySafelyAsString("image_url1")
            // Only the exact value "Y" marks a service as pre-checked. Anything else, including a
            // missing field, gives false.
            val preChecked =  soapService.getPrimitivePropertySafelyAsString("pre_checked") == "Y"

            val applicability = Applicability()
            // Both `passengers` and `segments` nodes are cast to `SoapObject` without a check.
            // Applicability copies only each child's `id`.
            val soapApp = soapService.getProperty("applicability") as SoapObject

            val soapPassengers = soapApp.getProperty("passengers") as SoapObject
            val passengers = arrayListOf<ServiceApplicabilityPassenger>()
            for (j in 0 until soapPassengers.propertyCount) {
                val passenger = (soapPassengers.getProperty(j) as SoapObject)
                val passengerApp = ServiceApplicabilityPassenger()
                val pId = passenger.getPrimitivePropertyAsString("id")
                passengerApp.id = pId
                passengers += passengerApp
            }

            val soapSegments = soapApp.getProperty("segments") as SoapObject
            val segments = arrayListOf<ServiceApplicabilitySegment>()

            for (j in 0 until soapSegments.propertyCount) {
                val segment = (soapSegments.getProperty(j) as SoapObject)
                val segmentApp = ServiceApplicabilitySegment()
                val sId = segment.getPrimitivePropertyAsString("id")
                segmentApp.id = sId
                segments += segmentApp
            }
            applicability.passengers = passengers
            applicability.segments = segments
            val service = SoapService().apply {
                this.provider = provider
                this.type2 = appType
                this.id = id
                this.name = name
                this.price = price
                this.description = description
                this.max_count = maxCount
                this.data = data
                this.imageUrl = imageUrl
                this.pre_checked = preChecked
                this.applicability = applicability
            }

            list.add(service)
        }

        soapServices = list


    }

    /**
     * Simple fields are read with empty-string fallbacks. Nested services, directions, passengers,
     * tickets and offers come from the shared helpers in utils.
     */
    fun parseOrder(soapOrder: SoapObject): Order {
        val id = soapOrder.getPrimitivePropertySafelyAsString("order_id")
        val rloc = soapOrder.getPrimitivePropertySafelyAsString("rloc")
        val key = soapOrder.getPrimitivePropertySafelyAsString("order_key")

        val status = soapOrder.getPrimitivePropertySafelyAsString("status")

        val services = getServices(soapOrder)
        val directions = getDirectionData(soapOrder)
        val passengers = getPassengers(soapOrder)

        val tickets = getActiveTickers(soapOrder)
        val offers = getOffers(soapOrder)

        // Infants are left out of the passenger count, using the same type string that
        // `buildSearchFrom(Boolean)` counts as infants. Two adults and one infant give 2.
        val passengersCount = passengers.count { it.type != "Младенец" }

        // Only the text before the first space is kept, so a value of the form "D T" becomes "D".
        // A value with no space is kept whole.
        val ticketTimestamp =
            soapOrder.getPrimitivePropertySafelyAsString("ticketing_timestamp").split(" ")[0]
        val phone = soapOrder.getPrimitivePropertySafelyAsString("ctc_phone")
        val mail = soapOrder.getPrimitivePropertySafelyAsString("ctc_mail")

        // The document link is assembled from the order id and order key, with fixed query
        // parameters asking for a PDF.
        val link =
            "https://booking.carrier.example/bitrix/components/travelshop/ibe.frontoffice/order_doc.php?id=$id&order_key=$key&mode=pdf&lang=&site=cc&check_crs=1"

        // The price is parsed as a decimal and truncated toward zero, so "1234.99" becomes 1234.
        // An empty `full_price` throws `NumberFormatException`.
        val priceInt = soapOrder.getPrimitivePropertySafelyAsString("full_price").toDouble().toInt()
        val owrt = soapOrder.getPrimitivePropertySafelyAsString("owrt")

        val departPoint = soapOrder.getPrimitivePropertySafelyAsString("departure_point")
        val arrivePoint = soapOrder.getPrimitivePropertySafelyAsString("arrival_point")

        val finalized = soapOrder.getPrimitivePropertySafelyAsString("finalized")
        val bookingTimestamp = soapOrder.getPrimitivePropertySafelyAsString("booking_timestamp")
        val timeLimit = soapOrder.getPrimitivePropertySafelyAsString("timelimit")

        return Order(
            id,
            rloc,
            status,
            ticketTimestamp,
            passengersCount,
            directions,
            services,
            passengers,
            phone,
            mail,
            link,
            key,
            priceInt,
            tickets,
            offers,
            departPoint,
            arrivePoint,
            owrt,
            finalized,
            bookingTimestamp,
            timeLimit
        )
    }

    /**
     * Every flight adds its `flight_id` to `flightIds` and gets confirmation data. Only the first
     * flight supplies `segmentData`, `segmentSecondData` and `segmentTitles`. This means
     * passengers on later flights get boarding passes only for segment ids that also appear in the
     * first flight.
     */
    fun parseFlightData(response: SoapObject) {
        val sFlights = response.getProperty("flights") as SoapObject
        val list = mutableListOf<String>()

        for (i in 0 until sFlights.propertyCount) {
            val sFlight = sFlights.getProperty(i) as SoapObject

            val flightId = sFlight.getPrimitivePropertySafelyAsString("flight_id")
            list.add(flightId)

            if (i == 0) {
                segmentData = parseSegment(sFlight, 0)
                segmentSecondData = parseSegment(sFlight, 1)
                parseSegmentTitles(sFlight)
            }
        }

        createConfirmationFlightData(sFlights)

        flightIds = list
    }

    /**
     * Returns null when the flight has no segment at index segmentIndex, which is how a
     * single-segment flight leaves segmentSecondData null.
     */
    private fun parseSegment(flight: SoapObject, segmentIndex: Int): CheckInSegmentData? {
        // A flight with no segment at the requested index skips all the parsing below and takes
        // the final branch.
        val sSegments = flight.getProperty("segments") as SoapObject

        if (sSegments.propertyCount > segmentIndex) {

            val segment = sSegments.getProperty(segmentIndex) as SoapObject

            if (!FeatureFlagsUtil.isThroughCheckInEnabled()) {
                if (sSegments.propertyCount >= 2) {
                    sSegments.getProperty(10)
                } else {
                    null
                }
            } else {
                null
            }


            val planeName = segment.getPrimitivePropertySafelyAsString("plane_type_name")
            val airline = segment.getPrimitivePropertySafelyAsString("airline")
            val flightNumber = segment.getPrimitivePropertySafelyAsString("flight_number")

            val departureDateTime = segment.getPrimitivePropertySafelyAsString("departure_datetime")
            val arrivalDateTime = segment.getPrimitivePropertySafelyAsString("arrival_datetime")

            val pointDepartCode = segment.getPrimitivePropertySafelyAsString("departure_airport_code")
            val pointArrivalCode = segment.getPrimitivePropertySafelyAsString("arrival_airport_code")

            val checkInTill = segment.getPrimitivePropertySafelyAsString("checkin_end")
            val landingTill = segment.getPrimitivePropertySafelyAsString("boarding_end")

            val durationStr = segment.getPrimitivePropertySafelyAsString("duration")
            // The duration must be numeric. A missing or blank `duration` throws
            // `NumberFormatException`, which escapes through `parseFlightData`.
            val duration = durationStr.toLong()

            val isChartered = segment.getPrimitivePropertySafelyAsString("charter")

            // The airline code and flight number are joined with a space, for example "AB 123".
            val flightCode = "$airline $flightNumber"

            val departFullDate = DateUtils.getFullDate(departureDateTime)
            val arrivalFullDate = DateUtils.getFullDate(arrivalDateTime)
            val checkInTillFullDate = DateUtils.getFullDate(checkInTill)
            val landingTillFullDate = DateUtils.getFullDate(landingTill)

            // A fixed fare-class label is passed for every segment rather than a value read from
            // the response.
            return CheckInSegmentData(
                planeName, flightCode, "Эконом", departFullDate,
                pointDepartCode, arrivalFullDate, pointArrivalCode, checkInTillFullDate,
                landingTillFullDate, duration, isChartered
            )
        } else {
            return null
        }
    }

    /**
     * Builds one "departure city code - arrival city code" title per segment of the flight, keyed
     * by its numeric `segment_id`. For example, codes AAA and BBB give "AAA - BBB". A blank
     * `segment_id` throws.
     */
    private fun parseSegmentTitles(flight: SoapObject) {
        val sSegments = flight.getProperty("segments") as SoapObject

        val list = mutableListOf<SegmentTitle>()

        for (i in 0 until sSegments.propertyCount) {
            val sSegment = sSegments.getProperty(i) as SoapObject

            val segmentIdStr = sSegment.getPrimitivePropertySafelyAsString("segment_id")
            val segmentId = segmentIdStr.toInt()

            val departCity = sSegment.getPrimitivePropertySafelyAsString("departure_city_code")
            val arriveCity = sSegment.getPrimitivePropertySafelyAsString("arrival_city_code")

            val title = "$departCity - $arriveCity"

            list.add(SegmentTitle(segmentId, title))
        }

        segmentTitles = list
    }

    private fun createConfirmationFlightData(flights: SoapObject) {
        val list = mutableListOf<ConfirmationFlightData>()

        for (i in 0 until flights.propertyCount) {
            val flight = flights.getProperty(i) as SoapObject
            val flightId = flight.getPrimitivePropertySafelyAsString("flight_id")

            val segments = flight.getProperty("segments") as SoapObject

            // Flight id 0 is labelled as the outbound direction, and any other numeric id as the
            // return. A non-numeric `flight_id` throws `NumberFormatException`.
            val direction = if (flightId.toInt() == 0) DIRECTION.TO.value else DIRECTION.BACK.value

            val flightData = ConfirmationFlightData(direction)

            parseFlightDetails(segments, flightData)

            list.add(flightData)
        }

        confirmationFlightData = list
    }

    /**
     * Appends one detail row per segment to `flightData`. The headline airline code and plane name
     * come only from the segment at index 0.
     */
    private fun parseFlightDetails(soapSegments: SoapObject, flightData: ConfirmationFlightData) {
        for (i in 0 until soapSegments.propertyCount) {
            val segment = soapSegments.getProperty(i) as SoapObject

            val airline = segment.getPrimitivePropertySafelyAsString("airline")
            val flightNumber = segment.getPrimitivePropertySafelyAsString("flight_number")
            val planeName = segment.getPrimitivePropertySafelyAsString("plane_type_name")

            val departDateTime = segment.getPrimitivePropertySafelyAsString("departure_datetime")
            // The date-time must hold a space. "D T" splits into date "D" and time "T", while a
            // value without a space makes index 1 throw `IndexOutOfBoundsException`.
            val departSplit = departDateTime.split(" ")
            val departDate = departSplit[0]
            val departPointCode =
                segment.getPrimitivePropertySafelyAsString("departure_airport_code")
            val departTime = departSplit[1]
            val departCity = segment.getPrimitivePropertySafelyAsString("departure_city_code")

            val arriveDateTime = segment.getPrimitivePropertySafelyAsString("arrival_datetime")
            val arriveSplit = arriveDateTime.split(" ")
            val arriveDate = arriveSplit[0]
            val arrivePointCode =
                segment.getPrimitivePropertySafelyAsString("arrival_airport_code")
            val arriveTime = arriveSplit[1]
            val arriveCity = segment.getPrimitivePropertySafelyAsString("arrival_city_code")

            val duration = segment.getPrimitivePropertySafelyAsString("duration")
            val layoverDuration = segment.getPrimitivePropertySafelyAsString("layover_time")

            // The safe getter returns a `NullSoapObject` when `stops` is absent, which the check
            // below tests before casting.
            val stop = segment.getPropertySafely("stops")

            if (i == 0) {
                flightData.apply {
                    this.flightAkName = "$airline $flightNumber"
                    this.flightName = planeName
                }
            }

            // The departure airport code fills two slots and the arrival code likewise. The empty
            // string sits between the departure and arrival groups.
            var detailData = ConfirmationFlightDetailData(
                departDate, "$airline $flightNumber",
                planeName, departPointCode, departTime, departPointCode, departCity, duration,
                "", arrivePointCode, arriveTime, arrivePointCode, arriveCity, arriveDate = arriveDate, layoverTime = layoverDuration)

            // Only the first stop is shown. A missing or non-numeric stop duration becomes 0.
            if (stop !is NullSoapObject && (stop as SoapObject).propertyCount > 0) {
                val stop0 = stop.getProperty(0) as SoapObject
                val durationInt = stop0.getPrimitivePropertySafelyAsString("duration").toLongOrNull() ?: 0L
                val cityFullName = stop0.getPrimitivePropertySafelyAsString("city_full_name")

                detailData.airStop = AirStop(durationInt, cityFullName)
            }
            flightData.flightDetails.add(detailData)
        }

    }

    /**
     * On an empty `passengersData` list this returns true, because `all` holds vacuously.
     */
    fun allPassengersChecked(): Boolean {
        return passengersData.all { it.isChecked }
    }

    /**
     * Rebuilds `passengersData` from the check-in response. `segmentTitles` must already be filled
     * by `parseFlightData`, or no boarding passes are collected.
     */
    fun parsePassengerData(response: SoapObject) {
        val passengers = response.getProperty("passengers") as SoapObject

        val list = mutableListOf<PassengerCheckInData>()

        for (i in 0 until passengers.propertyCount) {
            val passenger = passengers.getProperty(i) as SoapObject

            val passengerId = passenger.getPrimitivePropertySafelyAsString("passenger_id")
            val firstname = passenger.getPrimitivePropertySafelyAsString("first_name")
            val surname = passenger.getPrimitivePropertySafelyAsString("last_name")
            val passcat = passenger.getPrimitivePropertySafelyAsString("passcat")

            val segmentProperties = passenger.getProperty("segment_properties") as SoapObject

            val seats = mutableListOf<SeatService>()
            val boardingPasses = mutableListOf<CheckInBoardingPass>()

            // A passenger counts as checked in when any one segment reports "Y". One such segment
            // out of two is enough.
            var isCheckedIn = false

            for (j in 0 until segmentProperties.propertyCount) {
                val segment = segmentProperties.getProperty(j) as SoapObject

                val segmentId = segment.getPrimitivePropertySafelyAsString("segment_id").toInt()
                val seat = segment.getPrimitivePropertySafelyAsString("seat")

                val checkedIn = segment.getPrimitivePropertySafelyAsString("checked_in")
                if (checkedIn.equals("Y")) {
                    isCheckedIn = true
                }

                // For a seated segment, the seat's service is the first service whose `freetext`
                // equals the seat text. For seat "12A", the first service with freetext "12A"
                // supplies the id, and the search stops there.
                if (!seat.isBlank()) {
                    val services = segment.getProperty("services") as SoapObject

                    for (k in 0 until services.propertyCount) {
                        val service = services.getProperty(k) as SoapObject
                        val freetext = service.getPrimitivePropertySafelyAsString("freetext")

                        // Every service's id is parsed before the comparison, so a non-numeric id
                        // throws even if that service is not the seat.
                        val id = service.getPrimitivePropertySafelyAsString("id").toInt()

                        if (seat.equals(freetext)) {
                            val seatService =
                                SeatService(id, 1, seat, passengerId, segmentId, 0, true)
                            seats.add(seatService)
                            break
                        }
                    }
                }

                // A boarding pass is added only when the segment has a boarding pass path and
                // segmentTitles has a title for this segment id.
                val passPath = segment.getPrimitivePropertySafelyAsString("boarding_pass_url")
                // The relative path is appended to a fixed booking host. A blank path gives only
                // the host, which the check below filters out.
                val passUrl = "https://booking.carrier.example"+passPath
                val titleObj = segmentTitles.find { it.segmentId == segmentId }
                val title = titleObj?.title ?: ""

                if (passPath.isNotBlank() && title.isNotBlank()) {
                    val boardingPass = CheckInBoardingPass(passUrl, title)
                    boardingPasses.add(boardingPass)
                }
            }


            val passengerData = PassengerCheckInData(
                passengerId,
                firstname,
                surname,
                passcat,
                seats,
                true,
                isCheckedIn,
                boardingPasses
            )

            list.add(passengerData)
        }

        passengersData = list
    }


    //Поиск
    fun buildSearchFrom(): SearchForm {
        // The local `dateArrive` shadows the property, so the next line reads the stored value
        // through `this`. A stored 0 gives a null return date and the one-way code, and any other
        // value gives a round trip.
        val dateArrive = if (dateArrive == 0L) null else Date(dateArrive)
        val owrt = if (this.dateArrive == 0L) OWRT.OW.value else OWRT.RT.value

        // City codes and passenger counts come from the saved search prefs. The departure date is
        // used even if it is 0, so `isValidDataForSearch` is meant to be checked first.
        val searchForm = SearchForm(
            "",
            owrt,
            savedDepartCity.cityCodeEn,
            savedArriveCity.cityCodeEn,
            Date(dateDepart),
            dateArrive,
            passengersCountInfo.adultCount,
            passengersCountInfo.childCount,
            passengersCountInfo.infantCount
        )
        return searchForm
    }

    /**
     * Builds the search from the first entry of orders, which throws if the list is empty. One-way
     * orders get no return date. Otherwise the return date is the departure of the last direction.
     */
    fun buildSearchFrom(isSearchSameFlight: Boolean): SearchForm {
        val order = orders.first()

        val dateArrive =
            if (order.owrt == "OW") null else DateUtils.getDateOrder(order.directions.last().departureDate)

        // Fields from the order are converted with `toString()`, so a null point would be sent as
        // the text "null".
        val owrt = order.owrt.toString()
        val cityDepartCode = order.departurePoint.toString()
        val cityArriveCode = order.arrivalPoint.toString()

        val dateDepart = DateUtils.getDateOrder(order.directions.first().departureDate)
        // Passengers are counted by their type strings. A type matching none of the three strings
        // is counted nowhere.
        val adultCount = order.passengers.count { it.type == "Взрослый" }
        val childCount = order.passengers.count { it.type == "Ребёнок" }
        val infantCount = order.passengers.count { it.type == "Младенец" }

        val searchForm = SearchForm(
            "",
            owrt,
            cityDepartCode,
            cityArriveCode,
            dateDepart,
            dateArrive,
            adultCount,
            childCount,
            infantCount
        )
        return searchForm
    }



    /**
     * A search needs both saved city names and a departure date. A missing return date is allowed
     * and means one-way.
     */
    fun isValidDataForSearch(): Boolean {
        return !savedArriveCity.cityName.isBlank() && !savedDepartCity.cityName.isBlank() && dateDepart != 0L
    }

    /**
     * This assumes the search is already invalid. With both cities saved, the only remaining gap
     * is the departure date. Otherwise at least one city is missing.
     */
    fun getErrorDescription(): String {
        return if (!savedDepartCity.cityName.isBlank() && !savedArriveCity.cityName.isBlank()) {
            context.getString(R.string.search_error_select_date_depart)
        } else {
            context.getString(R.string.search_error_select_city)
        }
    }

    /**
     * Checks the in-memory selection, not the city saved in prefs.
     */
    fun isDepartSet(): Boolean {
        return !departCity.cityName.isBlank()
    }

    fun isArriveSet(): Boolean {
        return !arriveCity.cityName.isBlank()
    }

    /**
     * These setters persist straight to `SearchPrefs`. `savedDepartCity`, `savedArriveCity`,
     * `dateDepart` and `dateArrive` then read the new values.
     */
    fun saveDepartCity(city: CityItem) {
        searchPrefs.saveDepartCity(city)
    }

    fun saveArriveCity(city: CityItem) {
        searchPrefs.saveArriveCity(city)
    }

    fun setDepartDate(dateLong: Long) {
        searchPrefs.dateDepart = dateLong
    }

    fun setArriveDate(dateLong: Long) {
        searchPrefs.dateArrive = dateLong
    }

    /**
     * `loyaltySessionToken` must hold the token from the loyalty session before this call, or the
     * empty default is sent.
     */
    fun loyaltyCheckCard(
        lastname: String,
        firstname: String,
        cardnumber: String,
    ): Observable<SoapResponse> {
        return soapApi.loyaltyCheckCard(
            LoyaltyCheckCard(
                loyaltySessionToken,
                lastname,
                firstname,
                cardnumber
            ), context
        )
    }

    /**
     * Uses the same user-data session as `authUser(true)` and the `userId` stored in prefs.
     */
    fun getUserProperties(): Observable<SoapResponse> {
        return soapApi.getUserProperties(GetUserProperties(sessionTokenUserData, userId), context)
    }

    //Парсер профиля
    fun parseUserProperties(response: SoapObject): UserProperties {
        // Any absent profile field becomes an empty string, so this parse does not fail on a
        // partial response.
        val lastname = response.getPrimitivePropertySafelyAsString("last_name")
        val name = response.getPrimitivePropertySafelyAsString("name")
        val second_name = response.getPrimitivePropertySafelyAsString("second_name")
        val email = response.getPrimitivePropertySafelyAsString("email")
        val personalMobile = response.getPrimitivePropertySafelyAsString("personal_mobile")

        val ffCardNumber = response.getPrimitivePropertySafelyAsString("ff_cardnumber")
        val ffStatus = response.getPrimitivePropertySafelyAsString("ff_status")
        val ffDeeplink = response.getPrimitivePropertySafelyAsString("ff_deeplink")

        return UserProperties(
            lastname,
            name,
            second_name,
            email,
            personalMobile,
            ffCardNumber,
            ffStatus,
            ffDeeplink
        )
    }

    /**
     * Loyalty fields are kept as strings. The balance is not parsed to a number here.
     */
    fun parseLoyaltyCheckCard(response: SoapObject): LoyaltyCheckCardModel {
        val ffBalance = response.getPrimitivePropertySafelyAsString("ff_balance")
        val ffAk = response.getPrimitivePropertySafelyAsString("ff_ak")
        val ffCardNumber = response.getPrimitivePropertySafelyAsString("ff_cardnumber")
        val ffName = response.getPrimitivePropertySafelyAsString("ff_name")
        val ffLevel = response.getPrimitivePropertySafelyAsString("ff_level")

        return LoyaltyCheckCardModel(
            ffBalance,
            ffAk,
            ffCardNumber,
            ffName,
            ffLevel
        )
    }

    /**
     * Wraps the returned user id and params. Storing the id into prefs, where `userId` reads it,
     * is left to the caller.
     */
    fun parseAuth(response: SoapObject): AuthUser {
        val userIdLocal = response.getPrimitivePropertySafelyAsString("user_id")
        val userParams = response.getPrimitivePropertySafelyAsString("user_params")

        return AuthUser(userIdLocal, userParams)
    }

    /**
     * `profile_id` and `first_name` are read as required fields. The rest fall back to empty
     * strings.
     */
    private fun parseUserProfilePassengers(soapPassengers: SoapObject): List<UserProfilePassenger> {
        val list = mutableListOf<UserProfilePassenger>()
        for (i in 0 until soapPassengers.propertyCount) {
            val passenger = soapPassengers.getProperty(i) as SoapObject
            val id = passenger.getPrimitivePropertyAsString("profile_id")
            val firstname = passenger.getPrimitivePropertyAsString("first_name")
            val lastname = passenger.getPrimitivePropertySafelyAsString("last_name")
            val secondName = passenger.getPrimitivePropertySafelyAsString("second_name")
            val birthday = passenger.getPrimitivePropertySafelyAsString("birthday")
            val docType = passenger.getPrimitivePropertySafelyAsString("doctype")
            val docCountry = passenger.getPrimitivePropertySafelyAsString("doccountry")
            val docNumber = passenger.getPrimitivePropertySafelyAsString("docnumber")
            val docExpiration = passenger.getPrimitivePropertySafelyAsString("docexpiration")
            val gender = passenger.getPrimitivePropertySafelyAsString("gender")
            val type = passenger.getPrimitivePropertySafelyAsString("type")
            val cardNumber = passenger.getPrimitivePropertySafelyAsString("ff_cardnumber")

            val pass = UserProfilePassenger(
                id,
                firstname,
                lastname,
                secondName,
                birthday,
                docType,
                docCountry,
                docNumber,
                docExpiration,
                gender,
                type,
                cardNumber
            )

            list.add(pass)
        }

        return list
    }

    /**
     * Only `profile_id` is required. The contact's mail, phone and names may be absent and become
     * empty strings.
     */
    private fun parseUserProfileContacts(soapContacts: SoapObject): List<UserProfileContact> {
        val list = mutableListOf<UserProfileContact>()

        for (i in 0 until soapContacts.propertyCount) {
            val contactSoap = soapContacts.getProperty(i) as SoapObject
            val profileId = contactSoap.getPrimitivePropertyAsString("profile_id")
            val email = contactSoap.getPrimitivePropertySafelyAsString("ctc_mail")
            val phone = contactSoap.getPrimitivePropertySafelyAsString("ctc_phone")
            val name = contactSoap.getPrimitivePropertySafelyAsString("ctc_first_name")
            val surname = contactSoap.getPrimitivePropertySafelyAsString("ctc_last_name")

            val contact = UserProfileContact(profileId, email, phone, name, surname)

            list.add(contact)
        }

        return list
    }

    /**
     * With no orders this returns without saving. An order whose directions or segments are empty
     * throws on the `first()` or `last()` calls.
     */
    fun saveSearchForm() {
        val order = orders.firstOrNull() ?: return

        val firstSegment = order.directions.first()
            .segments.first()

        val lastSegment = order.directions.last()
            .segments.last()

        // The saved names come from the first segment for both cities, even when only the last
        // segment supplied an arrival name. Both code fields of each `CityItem` receive the
        // order's point code, written through fresh `SearchPrefs` instances.
        if (firstSegment.arrivalCityFullName.isNotEmpty() || lastSegment.arrivalCityFullName.isNotEmpty()) {
            SearchPrefs(context).saveDepartCity(CityItem(firstSegment.departureCityFullName, order.departurePoint.toString(), order.departurePoint.toString()))
            SearchPrefs(context).saveArriveCity(CityItem(firstSegment.arrivalCityFullName, order.arrivalPoint.toString(), order.arrivalPoint.toString()))
        }
    }
}
