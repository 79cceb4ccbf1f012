/*
 * Builds the CheckInDoChangeInput SOAP request from a session token, flight ids, passenger
 * check-in data, services and a return URL. request() adds the token, then a check_in container
 * from addCheckIn, which calls addSeats for each passenger, then a services container from
 * addService, a fixed init_payment of N and the back URL, and last a hash over everything before
 * it. Paid seats and services flagged as paid seats are dropped while the nested objects are
 * built. The getParams functions list the field names for each level of that structure.
 */
package ru.talledor.net.checkIn

import java.util.Collections

import org.ksoap2.serialization.SoapObject

import ru.talledor.mvp.models.CheckInService
import ru.talledor.mvp.models.PassengerCheckInData
import ru.talledor.mvp.models.SeatService
import ru.talledor.net.common.SoapRequestInterface
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.CryptUtility

/**
 * Sends the check-in data of the passengers: seats and services that are not paid yet
 */
@AnalyticsManager.ExceptAnalytics(except = AnalyticsManager.RequestAndResponse.RESPONSE)
class CheckInDoChange(
        private val sessionToken: String,
        private val flightIds: List<String>,
        private val passengers: List<PassengerCheckInData>,
        private val services: List<CheckInService>,
        private val backUrl: String
) : SoapRequestInterface {

    private val actionCheckInDoChange = "action:urn:#CheckInDoChange"

    override fun action() = actionCheckInDoChange

    override fun method() = METHOD_CHECK_IN_DO_CHANGE

    override fun request(): SoapObject =
            SoapObject("http://www.tais.ru/", METHOD_CHECK_IN_DO_CHANGE).apply {

                addProperty(SESSION_TOKEN, sessionToken)

                // Both containers are always added; when the input lists are empty or every entry
                // is filtered out they are empty SoapObjects.
                addProperty(CHECK_IN, addCheckIn())
                addProperty(SERVICES, addService())
                addProperty(INIT_PAYMENT, "N")
                addProperty(BACK_URL, backUrl)
                // Must stay last: buildHash gets this object with every preceding property in
                // place.
                addProperty(HASH, CryptUtility.buildHash(this, METHOD_CHECK_IN_DO_CHANGE))
            }

    /**
     * Emits one CheckInData for each flight and passenger pair, flights in the outer loop; for
     * example 2 flight ids and 3 passengers give 6 entries, with each passenger's full seat list
     * repeated under both flights.
     */
    private fun addCheckIn() =
            SoapObject().apply {
                flightIds.forEach { id ->
                    passengers.forEach { passenger ->
                        addProperty(
                                CHECK_IN_DATA,
                                SoapObject().apply {
                                    addProperty(FLIGHT_ID, id)
                                    addProperty(PASSENGER_ID, passenger.id)

                                    addProperty(SEATS, addSeats(passenger.seats))
                                }
                        )
                    }
                }
            }

    private fun addSeats(passengerSeatServices: List<SeatService>) =
            SoapObject().apply {
                passengerSeatServices.forEach {
                    val seatData = SoapObject().apply {
                        addProperty(SEGMENT_ID, it.segmentId)
                        addProperty(SEAT, it.seatNumber)
                    }
                    // Seats already paid are skipped, so a passenger whose seats are all paid gets
                    // an empty seats element.
                    if (!it.isPayed) addProperty(SEATS_DATA, seatData)
                }
            }

    private fun addService() =
            SoapObject().apply {
                services.forEach {
                    val serviceData = SoapObject().apply {
                        addProperty(SERVICE_ID, it.id)
                        // flight_id is left out entirely when empty rather than sent blank.
                        if (it.flightId.isNotEmpty()) addProperty(FLIGHT_ID, it.flightId)
                        addProperty(SEGMENT_ID, it.segmentId)
                        addProperty(PASSENGER_ID, it.passengerId)
                        addProperty(COUNT, it.count)
                        addProperty(FREETEXT, it.freetext)
                    }
                    // Services flagged isPayedSeat are skipped; serviceData is still built first
                    // and then dropped.
                    if (!it.isPayedSeat) addProperty(SERVICES_DATA, serviceData)
                }
            }

    companion object {

        const val METHOD_CHECK_IN_DO_CHANGE = "CheckInDoChangeInput"

        const val SESSION_TOKEN = "session_token"
        const val CHECK_IN = "check_in"
        const val SERVICES = "services"
        const val INIT_PAYMENT = "init_payment"
        const val BACK_URL = "back_url"
        const val HASH = "hash"

        /**
         * Top-level field names in the order request() adds them, without hash.
         */
        fun getParams(): List<String> = Collections.unmodifiableList(
                listOf(
                        SESSION_TOKEN,
                        CHECK_IN,
                        SERVICES,
                        INIT_PAYMENT,
                        BACK_URL
                )
        )

        const val CHECK_IN_DATA = "CheckInData"
        const val FLIGHT_ID = "flight_id"
        const val PASSENGER_ID = "passenger_id"
        const val SEATS = "seats"

        /**
         * Field names of one CheckInData entry, matching what addCheckIn puts in each.
         */
        fun getParamsForCheckInData(): List<String> = Collections.unmodifiableList(
                listOf(
                        FLIGHT_ID,
                        PASSENGER_ID,
                        SEATS
                )
        )

        const val SEATS_DATA = "SeatsData"
        const val SEGMENT_ID = "segment_id"
        const val SEAT = "seat"

        fun getParamsForSeatsData(): List<String> = Collections.unmodifiableList(
                listOf(
                        SEGMENT_ID,
                        SEAT
                )
        )

        const val SERVICES_DATA = "ServicesData"
        private const val SERVICE_ID = "id"
        const val COUNT = "count"
        private const val FREETEXT = "freetext"

        /**
         * Field names of one ServicesData entry; flight_id is listed even though addService omits
         * it when empty.
         */
        fun getParamsForServiceData(): List<String> = Collections.unmodifiableList(
                listOf(
                        SERVICE_ID,
                        FLIGHT_ID,
                        SEGMENT_ID,
                        PASSENGER_ID,
                        COUNT,
                        FREETEXT
                )
        )
    }
}
