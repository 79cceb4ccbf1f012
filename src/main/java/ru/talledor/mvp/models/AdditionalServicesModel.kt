/*
 * Keeps the state of one order's additional-services and payment step and builds each SOAP request
 * for it through SoapApi, each call returning an Observable. The parse methods write response data
 * back into fields that later calls read. parseGetOrderService sets servicesOrderId and
 * soapServices. createPassengerViewData merges soapServices and orderServices into per-passenger
 * lists. getOrderServiceList, getFinalPrice and checkedServices then read the checked items back
 * out. servicesOrderId must be parsed before the order requests use it, and passengers must be
 * built before addOrderServices, or the request carries no passenger services.
 */
package ru.talledor.mvp.models

import android.content.Context
import io.reactivex.Observable
import org.ksoap2.serialization.SoapObject
import ru.talledor.R
import ru.talledor.db.entitites.DirectionData
import ru.talledor.db.entitites.PassengerData
import ru.talledor.db.entitites.Segment
import ru.talledor.net.addorderservice.AddOrderService
import ru.talledor.net.book.Book
import ru.talledor.net.common.SoapApi
import ru.talledor.net.common.SoapResponse
import ru.talledor.net.createorder.OrderService
import ru.talledor.net.deleteOrderServices.DeleteOrderServices
import ru.talledor.net.getOrderServices.GetOrderServices
import ru.talledor.net.getorderpaymethods.GetOrderPayMethods
import ru.talledor.net.getorderpaymethods.PayMethod
import ru.talledor.net.selectoffer.Applicability
import ru.talledor.net.selectoffer.ServiceApplicabilityPassenger
import ru.talledor.net.selectoffer.ServiceApplicabilitySegment
import ru.talledor.net.selectoffer.SoapService
import ru.talledor.net.setorderpaymethod.SetOrderPayMethod
import ru.talledor.net.startpayment.StartPayment
import ru.talledor.net.startsession.StartSession
import ru.talledor.net.updateOrder.UpdateOrder
import ru.talledor.ui.adapter.ConfirmationFlightData
import ru.talledor.ui.adapter.ConfirmationFlightDetailData
import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.ui.adapter.Service
import ru.talledor.utils.Passcat
import ru.talledor.utils.ServiceHelper
import ru.talledor.utils.prefs.CommonPrefs
import ru.talledor.utils.soap.SoapParseUtils

/**
 * The context serves three purposes: it backs CommonPrefs, it loads string resources for flight
 * formatting, and it is passed to every SoapApi call.
 */
class AdditionalServicesModel(private val context: Context) {

    private val prefs: CommonPrefs = CommonPrefs(context)
    /**
     * Every get and set goes straight to CommonPrefs, so the session token is shared with any
     * other code reading those prefs and outlives this model.
     */
    var token: String
        get() = prefs.sessionToken
        set(to) { prefs.sessionToken = to}

    /**
     * Replaced as a whole list by parseServices on each parsed response; createPassengerViewData
     * reads it.
     */
    var soapServices: List<SoapService> = emptyList()
    /**
     * Order-level services handed to ServiceHelper.addServices; only entries whose isChecked is
     * true reach the request and the price.
     */
    var orderServices: MutableList<Service> = ArrayList()
    var flightData: List<ConfirmationFlightData> = emptyList()
    var passengers: List<PassengerViewData> = emptyList()
    /**
     * Unlike the other service lists, every seat service here is sent and priced, with no
     * isChecked filter.
     */
    var seatServices: List<SeatService> = emptyList()

    /**
     * Holds "-1" until parseGetOrderService runs; updateOrder calls toInt on it, so a non-numeric
     * value makes that call throw NumberFormatException.
     */
    var servicesOrderId = "-1"
    /**
     * startPayment appends servicesOrderId directly to this value with no separator, so each order
     * gets its own return address.
     */
    private val backUrl = "https://airline.example/ru/app_back_from_payment"

    private val soapApi = SoapApi.instance

    private val serviceConditionUrl = "https://www.alfastrah.ru/docs/Offer_azimut_new_247.pdf"
    private val covidInsuranceRulesUrl = "https://www.alfastrah.ru/docs/Offer_anticovid_2_avia_247.pdf"

    var fullPrice: String = ""
    var redirectUrl: String = ""
    var redirectPostData: String = ""
    var orderEmail: String = ""
    var orderCharter: String? = ""
    var orderKey: String = ""
    var orderNumber: String = ""
    var bookNumber: String = ""
    var serviceType: String? = null
    /**
     * True when createConfirmationFlightData produced more than one direction, for example an
     * outbound and a return leg.
     */
    val isRt: Boolean
        get() = flightData.size > 1

    var payMethods: ArrayList<PayMethod> = ArrayList()
    /**
     * Default used by setOrderPayMethods until the caller assigns another id; the code field
     * beside it is not sent by any method here.
     */
    var selectedPayMethodId: String = "55_7"
    var selectedPayMethodCode: String = "ONLINE_SYNC.MAP"

    fun startSession(): Observable<SoapResponse> {
        val startSession = StartSession(false)
        return soapApi.startSession(startSession, context)
    }

    fun getOrderServices(getOrderServices: GetOrderServices): Observable<SoapResponse> {
        return soapApi.getOrderServices(getOrderServices, context)
    }

    /**
     * A blank or whitespace-only email falls back to orderEmail, so callers can pass an empty
     * field without clearing the stored address.
     */
    fun updateOrder(email: String): Observable<SoapResponse> {
        val updatedEmail = email.ifBlank {
            orderEmail
        }
        val updateOrder = UpdateOrder(token, servicesOrderId.toInt(), updatedEmail)
        return soapApi.updateOrder(updateOrder, context)
    }

    fun createDeleteOrderServicesRequest(): Observable<SoapResponse> {
        return soapApi.deleteOrderServices(DeleteOrderServices(token, servicesOrderId), context)
    }

    fun setOrderPayMethods(): Observable<SoapResponse> {
        return soapApi.setOrderPayMethod(SetOrderPayMethod(token, servicesOrderId, selectedPayMethodId), context)
    }

    fun getOrderPayMethods(): Observable<SoapResponse> {
        return soapApi.getOrderPayMethods(GetOrderPayMethods(token, servicesOrderId), context)
    }

    /**
     * Clearing first keeps repeated responses from piling duplicate pay methods into the list.
     */
    fun parseGetOrderPayMethods(response: SoapObject) {
        payMethods.clear()
        payMethods.addAll(SoapParseUtils.parseGetOrderPayMethods(response))
    }

    fun addOrderServices(): Observable<SoapResponse> {
        return soapApi.addOrderService(AddOrderService(token, servicesOrderId, getOrderServiceList()), context)
    }

    fun book(): Observable<SoapResponse> {
        return soapApi.book(Book(token, "N"), context)
    }

    fun startPayment(): Observable<SoapResponse> {
        // The return address is backUrl followed by the order id, so it is only correct after
        // servicesOrderId has been parsed.
        return soapApi.startPayment(StartPayment(token, servicesOrderId, backUrl + servicesOrderId), context)
    }

    /**
     * An empty order_id falls back to orderNumber. The "services" property is cast without a
     * check, so a response lacking it throws ClassCastException or fails in getProperty.
     */
    fun parseGetOrderService(response: SoapObject) {
        val orderIdProperty = response.getPrimitivePropertySafelyAsString("order_id")
        servicesOrderId = if (orderIdProperty.isEmpty()) orderNumber else orderIdProperty
        val services = response.getProperty("services") as SoapObject

        parseServices(services)
    }

    private fun parseServices(services: SoapObject) {
        val serviceList: MutableList<SoapService> = ArrayList()

        for (i in 0 until services.propertyCount) {
            val soapService = SoapService()

            val service = services.getProperty(i) as SoapObject
            soapService.provider = service.getPrimitivePropertyAsString("provider")
            // Accessors with the Safely suffix are used for fields that may be absent; the plain
            // accessors are used for fields the parser treats as required.
            var type2 = service.getPrimitivePropertySafelyAsString("type2")
            var type1 = service.getPrimitivePropertySafelyAsString("type")
            // type2 wins when it is not blank, otherwise type is kept; for example type "X" with
            // an empty type2 gives "X". The chosen value is stored in soapService.type2.
            type1 = if (type2.isNotBlank()) type2 else type1
            soapService.type2 = type1
            soapService.id = service.getPrimitivePropertyAsString("id")
            soapService.name = service.getPrimitivePropertyAsString("name")
            soapService.price = service.getPrimitivePropertyAsString("price")
            soapService.description = service.getPrimitivePropertySafelyAsString("description")
            soapService.max_count = service.getPrimitivePropertyAsString("max_count")
            soapService.data = service.getPrimitivePropertySafelyAsString("data")
            soapService.imageUrl = service.getPrimitivePropertySafelyAsString("image_url1")
            // Only the exact string "Y" marks a service as pre-checked; "y", "Yes" or a missing
            // value all give false.
            soapService.pre_checked = service.getPrimitivePropertySafelyAsString("pre_checked") == "Y"

            val applicability = Applicability()

            // Applicability records only the ids of passengers and segments. Both child objects
            // are cast unchecked, so each service must contain them.
            val applicabilityObj = service.getProperty("applicability") as SoapObject
            val passObj = applicabilityObj.getProperty("passengers") as SoapObject

            val passengers: ArrayList<ServiceApplicabilityPassenger> = ArrayList()
            for (j in 0 until passObj.propertyCount) {
                val passenger = passObj.getProperty(j) as SoapObject
                val serviceApplicabilityPassenger = ServiceApplicabilityPassenger()
                serviceApplicabilityPassenger.id = passenger.getPrimitivePropertyAsString("id")
                passengers.add(serviceApplicabilityPassenger)
            }
            val segObj = applicabilityObj.getProperty("segments") as SoapObject

            val segments: ArrayList<ServiceApplicabilitySegment> = ArrayList()
            for (j in 0 until segObj.propertyCount) {
                val segment = segObj.getProperty(j) as SoapObject
                val serviceApplicabilitySegment = ServiceApplicabilitySegment()
                serviceApplicabilitySegment.id = segment.getPrimitivePropertyAsString("id")
                segments.add(serviceApplicabilitySegment)
            }
            applicability.passengers = passengers
            applicability.segments = segments

            soapService.applicability = applicability
            serviceList.add(soapService)
        }
        soapServices = serviceList
    }

    /**
     * Builds one view item per passenger, with profileId always null and the type mapped from its
     * label. ServiceHelper.addServices then attaches services per segment direction, and the
     * result replaces passengers.
     */
    fun createPassengerViewData(passengersData: List<PassengerData>, directions: List<DirectionData>) {
        val segmentDirections = getSegmentDirections(directions)

        val passengersViewData: MutableList<PassengerViewData> = ArrayList()
        for (i in passengersData.indices) {
            val passViewData = PassengerViewData(
                    profileId = null,
                    passengerId = passengersData[i].passengerId,
                    passengerType = convertPassengerType(passengersData[i].type),
                    name = passengersData[i].name
            )

            passengersViewData.add(passViewData)
        }
        ServiceHelper.addServices(passengersViewData, orderServices, soapServices, segmentDirections, true, context)
        this.passengers = passengersViewData
    }

    /**
     * Flattens the segments of all directions in their given order; two directions with 2 and 1
     * segments yield three direction strings.
     */
    private fun getSegmentDirections(directionData: List<DirectionData>): List<String> {
        val segments: MutableList<Segment> = ArrayList()
        for (data in directionData)
            segments.addAll(data.segments)

        return segments.map { it.direction }
    }

    /**
     * Maps the three Russian passenger-category labels to Passcat; any other string, including an
     * empty one, falls back to ADULT.
     */
    private fun convertPassengerType(passengerType: String): Passcat {
        return when (passengerType) {
            "Взрослый" -> Passcat.ADULT
            "Ребёнок" -> Passcat.CHILD
            "Младенец" -> Passcat.INFANT
            else -> Passcat.ADULT
        }
    }

    /**
     * Produces one ConfirmationFlightData per direction, keeping the input order; isRt depends on
     * the resulting count.
     */
    fun createConfirmationFlightData(directions: List<DirectionData>) {
        val confirmationFlightData: MutableList<ConfirmationFlightData> = ArrayList()
        for (direction in directions) {
            confirmationFlightData.add(addFlight(direction.segments, direction.direction))
        }
        flightData = confirmationFlightData
    }

    /**
     * The card header takes flight code and plane type from the first segment only. An empty
     * segment list yields a card with just the direction and no details.
     */
    private fun addFlight(segments: List<Segment>, direction: String): ConfirmationFlightData {
        val confirmationFlightData = ConfirmationFlightData()
        val formatPlaneType: String = context.getString(R.string.confirmation_format_plane_type)

        confirmationFlightData.direction = direction

        segments.forEachIndexed { index, segment ->
            if (index == 0) {
                confirmationFlightData.flightAkName = segment.flightCode
                // java.lang.String.format uses the default locale and substitutes planeCode into
                // the resource pattern.
                confirmationFlightData.flightName = java.lang.String.format(formatPlaneType, segment.planeCode)
            }
            confirmationFlightData.flightDetails.add(addFlightDetail(segment))
        }

        return confirmationFlightData
    }

    private fun addFlightDetail(segmentData: Segment): ConfirmationFlightDetailData {
        val confirmationFlightDetailData = ConfirmationFlightDetailData()

        // The format string is looked up again for every segment; the value is the same one
        // addFlight uses for its header.
        val formatPlaneType: String = context.getString(R.string.confirmation_format_plane_type)

        confirmationFlightDetailData.flightAkName = segmentData.flightCode
        confirmationFlightDetailData.flightName = java.lang.String.format(formatPlaneType, segmentData.planeCode)

        confirmationFlightDetailData.departDate = segmentData.departureDate
        confirmationFlightDetailData.departCode = segmentData.departureAirportCode
        confirmationFlightDetailData.departTime = segmentData.departureTime
        confirmationFlightDetailData.departAirport = segmentData.departureAirportName
        confirmationFlightDetailData.departCity = segmentData.departureCity

        confirmationFlightDetailData.flightSegmentDuration = segmentData.totalSegmentTime
        confirmationFlightDetailData.layoverTime = segmentData.layoverTime

        confirmationFlightDetailData.arriveDate = segmentData.arrivalDate
        confirmationFlightDetailData.arriveCode = segmentData.arrivalAirportCode
        confirmationFlightDetailData.arriveTime = segmentData.arrivalTime
        confirmationFlightDetailData.arriveAirport = segmentData.arrivalAirportName
        confirmationFlightDetailData.arriveCity = segmentData.arrivalCity

        // Copies the segment's fields one to one, with no conversion or formatting beyond the
        // plane type line.
        confirmationFlightDetailData.airStop = segmentData.airStop

        return confirmationFlightDetailData
    }

    /**
     * Collects three groups in order: checked passenger services, checked order-level services,
     * and every seat service. Seat ids and segment ids are converted to strings, and seatNumber is
     * added only for seats.
     */
    private fun getOrderServiceList(): List<OrderService> {
        val orderServiceList: MutableList<OrderService> = ArrayList()
        val passengerService: MutableList<Service> = ArrayList()

        for (passenger in passengers) {
            passengerService.addAll(passenger.services)
        }
        val checkedPassengerService = passengerService.filter { it.isChecked }

        for (service in checkedPassengerService)
            orderServiceList.add(OrderService(service.id, service.passengerId, service.segmentId))

        val checkedOrderService = orderServices.filter { it.isChecked }
        for (service in checkedOrderService)
            orderServiceList.add(OrderService(service.id, service.passengerId, service.segmentId))

        for (service in seatServices)
            orderServiceList.add(OrderService(service.id.toString(), service.passengerId, service.segmentId.toString(), service.seatNumber))

        return orderServiceList
    }

    /**
     * An absent full_price leaves an empty string rather than throwing, because the safe accessor
     * is used.
     */
    fun parseBook(response: SoapObject) {
        fullPrice = response.getPrimitivePropertySafelyAsString("full_price")
    }

    /**
     * Both values come from the safe accessor, so a response without them yields empty strings
     * that callers must check before redirecting.
     */
    fun parseStartPayment(response: SoapObject) {
        redirectUrl = response.getPrimitivePropertySafelyAsString("redirect_url")
        redirectPostData = response.getPrimitivePropertySafelyAsString("redirect_post_data")
    }

    /**
     * Sums the same three groups that getOrderServiceList sends, so the total matches the request.
     * For example, checked passenger services at 500 and 300, one checked order service at 200 and
     * one seat at 400 give 1400.
     */
    fun getFinalPrice(): Int {
        val services: MutableList<Service> = ArrayList()
        for (passenger in this.passengers) {
            services.addAll(passenger.services)
        }

        val checkedPassengerServices = services.filter { it.isChecked }
        val passengerServicesPrice = checkedPassengerServices.sumOf { it.price }

        val checkedOrderService = orderServices.filter { it.isChecked }
        val orderServicesPrice = checkedOrderService.sumOf { it.price }

        val seatServicesPrice = seatServices.sumOf { it.price }

        return passengerServicesPrice + orderServicesPrice + seatServicesPrice
    }

    /**
     * Only per-passenger services count here, not order-level or seat services. One type string is
     * returned per checked service, so duplicates are kept.
     */
    fun checkedServices(): List<String> {
        val services: MutableList<Service> = ArrayList()
        for (passenger in passengers) {
            services.addAll(passenger.services)
        }

        val checkedServices = services.filter { it.isChecked }
        return checkedServices.map { it.type }
    }
}
