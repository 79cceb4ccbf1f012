/*
 * Builds the SOAP body that creates an order from a session token, a user id, contact details,
 * passengers and selected services. request() adds the top-level fields in a fixed order. It nests
 * one passenger object per PassengerViewData and one service object per OrderService, then appends
 * the hash last, built from everything added so far. Passenger fields come from the view data,
 * with dates formatted by DateUtils and the frequent flyer code picked by the server mode in
 * AzimuthApp. The companion object holds the element names and lists of parameter names for the
 * request, passenger and service levels.
 */
package ru.talledor.net.createorder

import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.Collections

import org.ksoap2.serialization.SoapObject

import ru.talledor.AzimuthApp
import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.CryptUtility
import ru.talledor.utils.DateUtils

@AnalyticsManager.ExceptAnalytics(except = AnalyticsManager.RequestAndResponse.REQUEST)
class CreateOrder(
        var token: String = "",
        var userId: String = "",
        var email: String = "",
        var phone: String = "",
        private var listPassengers: ArrayList<PassengerViewData> = ArrayList(),
        private var listServices: List<OrderService> = ArrayList(),
        private var contactName: String = "")
    : SoapRequestInterface {

    private val actionCreateOrder = "action:urn:#CreateOrder"

    companion object {
        const val METHOD_CREATE_ORDER = "CreateOrderInput"
        const val SESSION_TOKEN = "session_token"
        const val USER_ID = "user_id"
        const val ORDER_ID = "order_id"
        const val HASH = "hash"
        const val PASSENGERS = "passengers"
        const val PASSENGER = "passenger"
        const val CTC_FIRST_NAME = "ctc_first_name"
        const val CTC_MAIL = "ctc_mail"
        const val CTC_PHONE = "ctc_phone"
        const val SERVICES = "services"

        private const val PASSENGER_ID = "passenger_id"
        const val PASSENGER_GENDER = "gender"
        const val PASSENGER_LAST_NAME = "last_name"
        const val PASSENGER_FIRST_NAME = "first_name"
        const val PASSENGER_SECOND_NAME = "second_name"
        const val PASSENGER_BIRTHDAY = "birthday"
        const val PASSENGER_TYPE_DOCUMENT = "doctype"
        const val PASSENGER_COUNTRY_DOCUMENT = "doccountry"
        const val PASSENGER_NUMBER_DOCUMENT = "docnumber"
        const val PASSENGER_EXPIRATION_DOCUMENT = "docexpiration"
        const val PASSENGER_FF_CARDNUMBER = "ff_cardnumber"
        const val PASSENGER_FF_AK = "ff_ak"

        const val SERVICE = "service"
        const val ID = "id"
        const val COUNT = "count"
        private const val FREETEXT = "freetext"
        private const val SEGMENT_ID = "segment_id"

        /**
         * Top-level field names in the order request() adds them, without the hash.
         */
        fun getParams(): List<String> {
            return Collections.unmodifiableList(
                    listOf(SESSION_TOKEN, USER_ID, PASSENGERS, CTC_FIRST_NAME, CTC_MAIL, CTC_PHONE, SERVICES)
            )
        }

        fun getParamsForPassenger(): List<String> {
            return Collections.unmodifiableList(
                    listOf(PASSENGER_ID, PASSENGER_GENDER, PASSENGER_LAST_NAME, PASSENGER_FIRST_NAME, PASSENGER_SECOND_NAME, PASSENGER_BIRTHDAY, PASSENGER_TYPE_DOCUMENT, PASSENGER_COUNTRY_DOCUMENT, PASSENGER_NUMBER_DOCUMENT, PASSENGER_EXPIRATION_DOCUMENT, PASSENGER_FF_CARDNUMBER, PASSENGER_FF_AK)
            )
        }

        fun getParamsForService(): List<String> {
            return Collections.unmodifiableList(listOf(ID, COUNT, FREETEXT, PASSENGER_ID, SEGMENT_ID))
        }
    }

    override fun action(): String {
        return actionCreateOrder
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun request(): SoapObject {
        val createOrder = SoapObject("http://www.booking.example/", METHOD_CREATE_ORDER)
        createOrder.addProperty(SESSION_TOKEN, token)
        createOrder.addProperty(USER_ID, userId)
        createOrder.addProperty(PASSENGERS, convertPassengersToSoapObject(listPassengers))
        createOrder.addProperty(CTC_FIRST_NAME, contactName)
        createOrder.addProperty(CTC_MAIL, email)
        createOrder.addProperty(CTC_PHONE, phone)
        createOrder.addProperty(SERVICES, convertServicesToSoapObject())
        // Added last so that buildHash gets the object with every other field already in place,
        // including the nested passenger and service objects.
        createOrder.addProperty(HASH, CryptUtility.buildHash(createOrder, METHOD_CREATE_ORDER))
        return createOrder
    }

    /**
     * Wraps each passenger in a repeated passenger element, keeping list order; an empty list
     * yields an empty passengers object.
     */
    private fun convertPassengersToSoapObject(passengers: List<PassengerViewData>): SoapObject {
        val soapObject = SoapObject()
        for (p in passengers) {
            soapObject.addProperty(PASSENGER, convertPassengerToSoapObject(p))
        }
        return soapObject
    }

    /**
     * Fills one passenger's fields from the view data. birthday must be non-null, or the !! throws
     * a NullPointerException before anything is returned. The first fields can be chained because
     * ksoap2's addProperty returns the same object.
     */
    private fun convertPassengerToSoapObject(passenger: PassengerViewData): SoapObject {
        val soapObject = SoapObject()
        soapObject
                .addProperty(PASSENGER_GENDER, passenger.sex.value)
                .addProperty(PASSENGER_LAST_NAME, passenger.surname)
                .addProperty(PASSENGER_FIRST_NAME, passenger.name)
                .addProperty(PASSENGER_SECOND_NAME, passenger.middleName)
                .addProperty(PASSENGER_BIRTHDAY, DateUtils.getSoapDateRequestFormat(passenger.birthday!!))
                .addProperty(PASSENGER_TYPE_DOCUMENT, passenger.docType)
                .addProperty(PASSENGER_COUNTRY_DOCUMENT, passenger.country.code)
                .addProperty(PASSENGER_NUMBER_DOCUMENT, passenger.docNumber)
                .addProperty(PASSENGER_FF_CARDNUMBER, passenger.ffNumber)

        // Frequent flyer code differs between production and test servers
        if (passenger.ffNumber.isNotEmpty())
            // Passengers without a card number still get the ff_ak field, sent as an empty string.
            soapObject.addProperty(PASSENGER_FF_AK, if (AzimuthApp.isProductionServer) "2083" else "2117")
        else
            soapObject.addProperty(PASSENGER_FF_AK, "")

        var passengerDocDate = ""
        // Only a PSP document sends its date, and then docDate must be non-null or the !! throws.
        // For any other docType the expiration field is still added, holding an empty string.
        if (passenger.docType == "PSP") {
            passengerDocDate = DateUtils.getSoapDateRequestFormat(passenger.docDate!!)
        }
        soapObject.addProperty(PASSENGER_EXPIRATION_DOCUMENT, passengerDocDate)
        return soapObject
    }

    /**
     * Reads listServices directly, while the passenger converter takes its list as a parameter.
     * Each entry is nested under a repeated service element in list order, and an empty list gives
     * an empty services object.
     */
    private fun convertServicesToSoapObject(): SoapObject {
        val soapObject = SoapObject()
        for (s in listServices) {
            soapObject.addProperty(SERVICE, convertServiceToSoapObject(s))
        }
        return soapObject
    }

    /**
     * Each service entry carries its id, passenger id and segment id, with count sent as the
     * integer 1 for every service.
     */
    private fun convertServiceToSoapObject(service: OrderService): SoapObject {
        return SoapObject()
                .addProperty(ID, service.id)
                .addProperty(COUNT, 1)
                .addProperty(PASSENGER_ID, service.passengerId)
                .addProperty(SEGMENT_ID, service.segmentId)
    }

    override fun method(): String {
        return METHOD_CREATE_ORDER
    }
}
