/*
 * Holds one session's check-in and payment state and turns it into SOAP requests sent through the
 * shared SoapApi. The services response is fed to addServices, which files each service either
 * under its passenger's view data or, for SMS, into orderServices. checkInDoChange and
 * getFinalPrice then read the same selections: checked services and unpaid seats. Payment methods
 * are fetched and parsed into payMethods, one is chosen through selectedPayMethodId, and
 * startPayment's response fills redirectUrl and redirectPostData. Each request reads sessionToken,
 * orderId and the selections as they are at call time, so these must be filled before the matching
 * call.
 */
package ru.talledor.mvp.models

import android.content.Context

import io.reactivex.Observable

import kotlin.math.roundToInt

import org.ksoap2.serialization.SoapObject

import ru.talledor.net.checkIn.CheckInDoChange
import ru.talledor.net.checkIn.CheckInDocument
import ru.talledor.net.checkIn.CheckInDocumentProperty
import ru.talledor.net.checkIn.CheckInGetServices
import ru.talledor.net.checkIn.CheckInStartChange
import ru.talledor.net.checkIn.CheckInUpdateDocuments
import ru.talledor.net.common.SoapApi
import ru.talledor.net.common.SoapResponse
import ru.talledor.net.getorderpaymethods.GetOrderPayMethods
import ru.talledor.net.getorderpaymethods.PayMethod
import ru.talledor.net.setorderpaymethod.SetOrderPayMethod
import ru.talledor.net.startpayment.StartPayment
import ru.talledor.ui.adapter.ConfirmationFlightData
import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.ui.adapter.Service
import ru.talledor.ui.adapter.ServiceType
import ru.talledor.utils.Passcat
import ru.talledor.utils.soap.SoapParseUtils

class CheckInDetailsModel(val context: Context) {

    /**
     * Every request in this class goes through this single instance, paired with a Context.
     */
    private val soapApi = SoapApi.instance

    var passengers = listOf<PassengerCheckInData>()
    var segmentTitles = listOf<SegmentTitle>()
    var segmentData: CheckInSegmentData? = null
    var secondSegmentData: CheckInSegmentData? = null
    var flightIds = listOf<String>()
    /**
     * Every request here carries this token, and it stays empty until a caller sets it.
     */
    var sessionToken = ""
    var orderId = ""

    var isSeatSelected = false

    var passengersViewData = listOf<PassengerViewData>()
    var confirmationFlightData = listOf<ConfirmationFlightData>()
    // список доп услуг для всего заказа
    var orderServices = listOf<Service>()

    var selectedPayMethodId = ""
    var payMethods = arrayListOf<PayMethod>()

    var redirectUrl = ""
    var redirectPostData = ""

    /**
     * checkInDoChange sends this address unchanged, while startPayment appends orderId with no
     * separator, so orderId "123" makes it end in "...payment123".
     */
    private val backUrl = "https://airline.example/ru/app_back_from_payment"

    /**
     * With two confirmation entries this returns true, and with one or none it returns false.
     */
    fun isRt(): Boolean {
        return confirmationFlightData.size > 1
    }

    /**
     * The passenger ids come from the caller and are not derived from the passengers list.
     */
    fun checkInStart(context: Context, passengerIds: List<String>): Observable<SoapResponse>
            = soapApi.checkInStartChange(CheckInStartChange(
            sessionToken,
            flightIds,
            passengerIds
    ), context)

    /**
     * Infants, unchosen passengers and passengers already checked in are left out, and the service
     * list is rebuilt at call time from the current selections.
     */
    fun checkInDoChange(context: Context): Observable<SoapResponse>
            = soapApi.checkInDoChange(CheckInDoChange(
        sessionToken,
        flightIds,
        passengers.filter { it.isChosen && !it.isChecked && it.passCategory != "INF" }, // пассажиры
        getCheckInServices(), // услуги
        backUrl
    ), context)

    /**
     * Items are appended in a fixed order: checked per-passenger services, then unpaid seats, then
     * checked order-wide services. These are the same filters getFinalPrice uses, so what is sent
     * matches the total shown.
     */
    private fun getCheckInServices(): MutableList<CheckInService> {
        val list = mutableListOf<CheckInService>()

        // доп услуги + сервиры
        val services = passengersViewData.flatMap { it.services }.filter { it.isChecked }.map {
            CheckInService(
                    it.id,
                    it.flightId,
                    it.segmentId,
                    it.passengerId,
                    ""
            )
        }

        list.addAll(services)

        // места
        val seats = passengers.flatMap { it.seats }.filter { !it.isPayed }.map {
            // Seats put the seat number in the last slot and leave the flight id empty, while
            // services do the reverse with an empty last slot.
            CheckInService(
                    it.id.toString(),
                    "", // для мест рейса не указываем
                    it.segmentId.toString(),
                    it.passengerId,
                    it.seatNumber
            )
        }

        list.addAll(seats)

        // глобальные услуги после заказа
        val oServices = orderServices.filter { it.isChecked }.map {
            CheckInService(
                    it.id,
                    it.flightId,
                    it.segmentId,
                    it.passengerId,
                    ""
            )
        }

        list.addAll(oServices)

        return list
    }

    fun checkInGetServices(context: Context): Observable<SoapResponse>
            = soapApi.checkInGetServices(CheckInGetServices(sessionToken), context)


    /**
     * Builds one Email document per passenger per segment, including unchosen passengers. For
     * example, 2 passengers and 3 segments give 6 documents with the same address, and an empty
     * segmentTitles sends an empty list.
     */
    fun checkInUpdateEmail(context: Context, email: String): Observable<SoapResponse> {
        val list = mutableListOf<CheckInDocument>()

        val segmentIds = segmentTitles.map { it.segmentId }

        passengers.forEach { passenger ->
            segmentIds.forEach { segmentId ->
                list.add(
                    CheckInDocument(
                        segmentId.toString(),
                        passenger.id,
                        "Email",
                        listOf(
                            CheckInDocumentProperty(
                                "Number",
                                email
                            )
                        )
                    )
                )
            }
        }

        return soapApi.checkInUpdateDocuments(CheckInUpdateDocuments(sessionToken, list), context)
    }

    /**
     * The result replaces orderServices on every call, while per-passenger services are appended
     * to the lists already held in passengersViewData.
     */
    fun addServices(soapServices: SoapObject) {
        val globaServices = mutableListOf<Service>()

        for (i in 0 until soapServices.propertyCount) {
            val serviceNode = soapServices.getProperty(i) as SoapObject

            // id услуги
            val id = serviceNode.getPrimitivePropertySafelyAsString("id")
            // имя услуги
            val name = serviceNode.getPrimitivePropertySafelyAsString("name")
            // тип услуги: type2, если заполнен, иначе type
            val type = serviceNode.getPrimitivePropertySafelyAsString("type2")
                    .ifBlank { serviceNode.getPrimitivePropertySafelyAsString("type") }
            // цена услуги
            val price = serviceNode.getPrimitivePropertySafelyAsString("price")
                    .replace("[^\\d.]".toRegex(), "")
                    .toDouble().roundToInt()
            // описание услуги
            val description = serviceNode.getPrimitivePropertySafelyAsString("description")
            // данные услуги
            val data = serviceNode.getPrimitivePropertySafelyAsString("data")
            // url картинки услуги
            val imageUrl = serviceNode.getPrimitivePropertySafelyAsString("image_url1")

            // Правило действия на сегмент
            val applicabilityNode = serviceNode.getProperty("applicability") as SoapObject

            // id рейса к которому относится услуга
            val flightId = applicabilityNode.getPrimitivePropertySafelyAsString("flight_id")

            // id сегмента к которому относится услуга
            val segmentId = applicabilityNode.getPrimitivePropertySafelyAsString("segment_id")

            // id пассажира к которому относится услуга
            val passengerId = applicabilityNode.getPrimitivePropertySafelyAsString("passenger_id")

            // Only the exact value "Y" marks a service as pre-checked, and any other value,
            // including empty, gives false.
            val isPreChecked =
                    serviceNode.getPrimitivePropertySafelyAsString("pre_checked") == "Y"

            // The segment slot falls back to the flight id when segment_id is empty, so a
            // flight-wide service still has a key.
            val service = Service(
                    id,
                    name,
                    type,
                    price,
                    description,
                    data,
                    imageUrl,
                    "TO",
                    isPreChecked,
                    passengerId,
                    segmentId.ifEmpty { flightId }, // общая услуга идет без сегмента
                    flightId
            )

            // A non-SMS service goes to the first view entry whose passengerId matches. If none
            // matches, the safe-call chain skips the add and the service is dropped.
            if (type != ServiceType.SMS.type) {
                // остальные услуги привязываются к пассажиру
                (passengersViewData.firstOrNull { it.passengerId == passengerId }?.services as MutableList<Service>?)?.add(service)
            } else {
                // SMS-услуги относятся ко всему заказу
                globaServices.add(service)
            }
        }

        // услуги на весь заказ
        orderServices = globaServices
    }

    /**
     * Any code other than the three listed, including an empty string, maps to ADULT.
     */
    fun convertPassCat(passCat: String): Passcat = when (passCat) {
        "ADT" -> Passcat.ADULT
        "CHD" -> Passcat.CHILD
        "INF" -> Passcat.INFANT
        else -> Passcat.ADULT
    }

    // окончательная цена всех услуг и мест
    fun getFinalPrice(): Int {
        // This sums only unpaid seats and only checked services. For example, unpaid seats of 500
        // and 300, a checked service of 200 and a checked SMS of 50 give 1050.
        val seatsPrice = passengers.flatMap { it.seats }.filter { !it.isPayed }.sumOf { it.price }
        // Services are summed across every passenger's list, not per passenger.
        val servicesPrice = passengersViewData.flatMap { it.services }.filter { it.isChecked}.sumOf { it.price }
        val globalServicesPrice = orderServices.filter { it.isChecked }.sumOf { it.price }
        return seatsPrice + servicesPrice + globalServicesPrice
    }

    /**
     * The request uses orderId as it is at call time, and its response is meant for
     * parseGetOrderPayMethods.
     */
    fun getOrderPayMethods(): Observable<SoapResponse> {
        return soapApi.getOrderPayMethods(
                GetOrderPayMethods(
                        sessionToken,
                        orderId
                ),
                context
        )
    }

    /**
     * Sends whatever selectedPayMethodId holds, which stays empty until a caller sets it.
     */
    fun setOrderPayMethods(): Observable<SoapResponse> {
        return soapApi.setOrderPayMethod(
                SetOrderPayMethod(
                        sessionToken,
                        orderId,
                        selectedPayMethodId
                ),
                context
        )
    }

    fun startPayment(): Observable<SoapResponse> {
        return soapApi.startPayment(
                StartPayment(
                        sessionToken,
                        orderId,
                        "$backUrl$orderId"
                ),
                context
        )
    }

    fun parseGetOrderPayMethods(response: SoapObject) {
        // Clearing first makes a repeated parse replace the methods rather than append to them,
        // while keeping the same list instance.
        payMethods.clear()
        payMethods.addAll(SoapParseUtils.parseGetOrderPayMethods(response))
    }

    /**
     * Reads the two redirect fields from the payment response, and the result is then read from
     * redirectUrl and redirectPostData.
     */
    fun parseStartPayMent(response: SoapObject) {
        redirectUrl = response.getPrimitivePropertySafelyAsString("redirect_url")
        redirectPostData = response.getPrimitivePropertySafelyAsString("redirect_post_data")
    }
}
