/*
 * Holds the state of one check-in lookup and turns SOAP responses into the lists the check-in
 * screens read. A caller opens a session, puts the returned token in sessionToken, and then
 * requests check-in data by booking code and surname. The response is parsed in two steps.
 * parseFlightData fills flight ids, the first flight's segment summaries, segment titles and
 * per-flight confirmation details. parsePassengerData builds passenger records, and it needs the
 * segment titles from the first step to label boarding passes, so parseFlightData has to run
 * first.
 */
package ru.talledor.mvp.models

import android.content.Context
import io.reactivex.Observable
import org.ksoap2.serialization.NullSoapObject
import org.ksoap2.serialization.SoapObject
import ru.talledor.net.checkIn.CheckInGetData
import ru.talledor.net.common.SoapApi
import ru.talledor.net.common.SoapResponse
import ru.talledor.net.getavailability.DIRECTION
import ru.talledor.net.startsession.StartSession
import ru.talledor.ui.adapter.AirStop
import ru.talledor.ui.adapter.CheckInBoardingPass
import ru.talledor.ui.adapter.ConfirmationFlightData
import ru.talledor.ui.adapter.ConfirmationFlightDetailData
import ru.talledor.utils.DateUtils
import ru.talledor.utils.FeatureFlagsUtil

class CheckInFragmentModel {
    private val soapApi = SoapApi.instance
    /**
     * Sent unchanged with each check-in data request; nothing in this class assigns it, so the
     * caller stores the session token here.
     */
    var sessionToken: String = ""
    /**
     * Summaries of the first and second segment of the first flight only; each is null when that
     * flight has too few segments.
     */
    var segmentData: CheckInSegmentData? = null
    var segmentSecondData: CheckInSegmentData? = null
    var flightIds = listOf<String>()
    var passengersData: List<PassengerCheckInData> = listOf()
    /**
     * One title per segment of the first flight, matched by segment id when passenger boarding
     * passes are labelled.
     */
    var segmentTitles = listOf<SegmentTitle>()
    var confirmationFlightData: List<ConfirmationFlightData> = listOf()

    fun startSession(context: Context): Observable<SoapResponse> {
        return soapApi.startSession(StartSession(true), context)
    }

    fun checkInGetData(rloc: String, surname: String, context: Context): Observable<SoapResponse> {
        return soapApi.checkInGetData(CheckInGetData(sessionToken, surname, rloc), context)
    }

    /**
     * Each top-level property of "flights" is one flight. Its id is collected for every flight,
     * but segment summaries and titles come only from the flight at index 0. A non-SoapObject
     * entry or a missing "flights" property makes the cast throw.
     */
    fun parseFlightData(response: SoapObject) {
        val flightIds = mutableListOf<String>()
        val flights = response.getProperty("flights") as SoapObject
        for (i in 0 until flights.propertyCount) {
            val flightData = flights.getProperty(i) as SoapObject
            flightIds.add(flightData.getPrimitivePropertySafelyAsString("flight_id"))
            if (i == 0) {
                segmentData = parseSegment(flightData, 0)
                segmentSecondData = parseSegment(flightData, 1) // Предполагаем, что второй сегмент с индексом 1
                parseSegmentTitles(flightData)
            }
        }
        // Walks the same flights list again to build confirmation details for every flight, not
        // just the first one.
        createConfirmationFlightData(flights)
        // Assigned only after the loop, so if any flight throws while being parsed, the earlier
        // flightIds stay in place.
        this.flightIds = flightIds
    }

    /**
     * Returns null when the segment index is past the end. For example, a one-segment flight gives
     * data for index 0 and null for index 1.
     */
    private fun parseSegment(flightData: SoapObject, segmentIndex: Int): CheckInSegmentData? {
        val segments: SoapObject = flightData.getProperty("segments") as SoapObject
        if (segments.propertyCount > segmentIndex) {
            val segmentData = segments.getProperty(segmentIndex) as SoapObject
            if (!FeatureFlagsUtil.isThroughCheckInEnabled() && segments.propertyCount >= 2) {
                segments.getProperty(10)
            }

            val planeType = segmentData.getPrimitivePropertySafelyAsString("plane_type_name")
            val airline = segmentData.getPrimitivePropertySafelyAsString("airline")
            val flightNumber = segmentData.getPrimitivePropertySafelyAsString("flight_number")
            val departureDate = segmentData.getPrimitivePropertySafelyAsString("departure_datetime")
            val arrivalDate = segmentData.getPrimitivePropertySafelyAsString("arrival_datetime")
            val departureAirport = segmentData.getPrimitivePropertySafelyAsString("departure_airport_code")
            val arrivalAirport = segmentData.getPrimitivePropertySafelyAsString("arrival_airport_code")
            val checkInEndDate = segmentData.getPrimitivePropertySafelyAsString("checkin_end")
            val boardingEndDate = segmentData.getPrimitivePropertySafelyAsString("boarding_end")
            // toLong throws if the duration text is not a whole number, so a blank duration aborts
            // the whole flight parse.
            val duration = segmentData.getPrimitivePropertySafelyAsString("duration").toLong()

            // The cabin class is the same fixed label for every segment and is not read from the
            // response.
            val cabinClass = "Эконом"
            val flightNumberAndType = "$airline $flightNumber"
            val departureDate2 = DateUtils.getFullDate(departureDate)
            val arrivalDate2 = DateUtils.getFullDate(arrivalDate)
            val checkInEndFullDate = DateUtils.getFullDate(checkInEndDate)
            val boardingEndDate2 = DateUtils.getFullDate(boardingEndDate)

            val isCharter = segmentData.getPrimitivePropertySafelyAsString("charter")

            return CheckInSegmentData(
                planeType,
                flightNumberAndType,
                cabinClass,
                departureDate2,
                departureAirport,
                arrivalDate2,
                arrivalAirport,
                checkInEndFullDate,
                boardingEndDate2,
                duration,
                isCharter
            )
        }
        return null
    }

    /**
     * Replaces segmentTitles with a title for each segment, in response order, written as
     * "departure city code - arrival city code".
     */
    private fun parseSegmentTitles(flightData: SoapObject) {
        val segmentTitles = mutableListOf<SegmentTitle>()
        val segments = flightData.getProperty("segments") as SoapObject
        for (i in 0 until segments.propertyCount) {
            val segmentData = segments.getProperty(i) as SoapObject
            // toInt throws when segment_id is not numeric, which aborts title parsing for the
            // flight.
            val segmentId = segmentData.getPrimitivePropertySafelyAsString("segment_id").toInt()
            val departureCityCode = segmentData.getPrimitivePropertySafelyAsString("departure_city_code")
            val arrivalCityCode = segmentData.getPrimitivePropertySafelyAsString("arrival_city_code")
            val title = "$departureCityCode - $arrivalCityCode"
            segmentTitles.add(SegmentTitle(segmentId, title))
        }
        this.segmentTitles = segmentTitles
    }

    /**
     * Builds a fresh passenger list on each call and swaps it in only at the end. Boarding pass
     * titles are looked up in segmentTitles, so it relies on parseFlightData having run for the
     * same response.
     */
    fun parsePassengerData(response: SoapObject) {
        val extractedPassengersData = mutableListOf<PassengerCheckInData>()
        val passengers = response.getProperty("passengers") as SoapObject

        for (i in 0 until passengers.propertyCount) {
            val passengerData = passengers.getProperty(i) as SoapObject
            val passengerId = passengerData.getPrimitivePropertySafelyAsString("passenger_id")
            val firstName = passengerData.getPrimitivePropertySafelyAsString("first_name")
            val lastName = passengerData.getPrimitivePropertySafelyAsString("last_name")
            val passcat = passengerData.getPrimitivePropertySafelyAsString("passcat")
            val segmentProperties = passengerData.getProperty("segment_properties") as SoapObject

            // Becomes true as soon as any one segment reports checked_in exactly "Y". One
            // checked-in segment out of two therefore counts as a completed registration.
            var isCompletedRegistration = false
            val seatServicesList = mutableListOf<SeatService>()
            val boardingPassList = mutableListOf<CheckInBoardingPass>()

            for (j in 0 until segmentProperties.propertyCount) {
                val segmentProperty = segmentProperties.getProperty(j) as SoapObject
                val segmentId = segmentProperty.getPrimitivePropertySafelyAsString("segment_id").toInt()
                val seat = segmentProperty.getPrimitivePropertySafelyAsString("seat")
                val isCheckedIn = segmentProperty.getPrimitivePropertySafelyAsString("checked_in")
                if (isCheckedIn == "Y") {
                    isCompletedRegistration = true
                }

                // A seat is linked to a service only when some service's freetext equals the seat
                // text exactly. Only the first match is kept, so at most one seat service is added
                // per segment.
                if (seat.isNotBlank()) {
                    val services = segmentProperty.getProperty("services") as SoapObject
                    for (k in 0 until services.propertyCount) {
                        val service = services.getProperty(k) as SoapObject
                        val freetext = service.getPrimitivePropertySafelyAsString("freetext")
                        val serviceId = service.getPrimitivePropertySafelyAsString("id").toInt()
                        if (seat == freetext) {
                            seatServicesList.add(SeatService(serviceId, 1, seat, passengerId, segmentId, 0, true))
                            break
                        }
                    }
                }
                val boardingPassPath = segmentProperty.getPrimitivePropertySafelyAsString("boarding_pass_url")
                // The relative path from the response is appended to a fixed base address. The
                // result is used only when the path is not blank.
                val boardingPassUrl = "https://booking.carrier.example" + boardingPassPath
                // A segment id missing from segmentTitles gives an empty title, and the boarding
                // pass for that segment is then skipped.
                val title = segmentTitles.find { it.segmentId == segmentId }?.title ?: ""

                if (boardingPassPath.isNotBlank() && title.isNotBlank()) {
                    boardingPassList.add(CheckInBoardingPass(boardingPassUrl, title))
                }
            }

            val passengerCheckInData = PassengerCheckInData(passengerId, firstName, lastName, passcat, seatServicesList, true, isCompletedRegistration, boardingPassList)
            extractedPassengersData.add(passengerCheckInData)
        }

        passengersData = extractedPassengersData
    }

    /**
     * Builds one confirmation entry per flight, in response order, and replaces
     * confirmationFlightData with the new list.
     */
    private fun createConfirmationFlightData(flights: SoapObject) {
        val extractedConfirmationFlightData = mutableListOf<ConfirmationFlightData>()

        for (i in 0 until flights.propertyCount) {
            val flightData = flights.getProperty(i) as SoapObject
            val flightId = flightData.getPrimitivePropertySafelyAsString("flight_id")
            val soapSegments = flightData.getProperty("segments") as SoapObject

            // A flight id of 0 means the outbound direction and any other number means the return.
            // toInt throws for an id that is not numeric.
            val direction = when (flightId.toInt()) {
                0 -> DIRECTION.TO.value
                else -> DIRECTION.BACK.value
            }

            val confirmationFlight = ConfirmationFlightData(direction)
            parseFlightDetails(soapSegments, confirmationFlight)

            extractedConfirmationFlightData.add(confirmationFlight)
        }

        confirmationFlightData = extractedConfirmationFlightData
    }

    /**
     * Appends one detail row per segment to the given flight. The flight's headline airline,
     * number and plane type come from its first segment.
     */
    private fun parseFlightDetails(soapSegments: SoapObject, flightData: ConfirmationFlightData) {
        for (i in 0 until soapSegments.propertyCount) {
            val segment = soapSegments.getProperty(i) as SoapObject
            val airline = segment.getPrimitivePropertySafelyAsString("airline")
            val flightNumber = segment.getPrimitivePropertySafelyAsString("flight_number")
            val planeType = segment.getPrimitivePropertySafelyAsString("plane_type_name")
            val departureDate = segment.getPrimitivePropertySafelyAsString("departure_datetime")
            // Splits each datetime at spaces into a date part (index 0) and a time part (index 1).
            // A value with no space makes the index 1 read throw, and any further parts are
            // ignored.
            val departureDatetime = departureDate.split(" ")
            val departureDate2 = departureDatetime[0]
            val departureCode = segment.getPrimitivePropertySafelyAsString("departure_airport_code")
            val departureTime = departureDatetime[1]
            val departureCityName = segment.getPrimitivePropertySafelyAsString("departure_city_code")
            val arrivalDate = segment.getPrimitivePropertySafelyAsString("arrival_datetime")
            val arrivalDatetime = arrivalDate.split(" ")
            val arrivalDate2 = arrivalDatetime[0]
            val arrivalCode = segment.getPrimitivePropertySafelyAsString("arrival_airport_code")
            val arrivalTime = arrivalDatetime[1]
            val arrivalCityName = segment.getPrimitivePropertySafelyAsString("arrival_city_code")
            val durationTime = segment.getPrimitivePropertySafelyAsString("duration")
            val layoverTime = segment.getPrimitivePropertySafelyAsString("layover_time")
            // Read with getPropertySafely and then checked against NullSoapObject, so a segment
            // without "stops" simply has no stop shown.
            val airStop = segment.getPropertySafely("stops")

            if (i == 0) {
                flightData.flightAkName = "$airline $flightNumber"
                flightData.flightName = planeType
            }

            val flightDetail = ConfirmationFlightDetailData(
                departureDate2,
                "$airline $flightNumber",
                planeType,
                departureCode,
                departureTime,
                departureCode,
                departureCityName,
                durationTime,
                "",
                arrivalCode,
                arrivalTime,
                arrivalCode,
                arrivalCityName,
                arrivalDate2,
                layoverTime
            )

            if (airStop !is NullSoapObject) {
                val stop = airStop as SoapObject
                if (stop.propertyCount > 0) {
                    // Only the first stop of a segment is shown.
                    val stopData = stop.getProperty(0) as SoapObject
                    val duration = stopData.getPrimitivePropertySafelyAsString("duration")
                    // A stop duration that is missing or not numeric becomes 0 instead of
                    // throwing.
                    val stopDuration = duration.toLongOrNull() ?: 0L
                    val cityName = stopData.getPrimitivePropertySafelyAsString("city_full_name")
                    flightDetail.airStop = AirStop(stopDuration, cityName)
                }
            }
            // Rows are added in segment order, which is the order they appear under the flight.
            flightData.flightDetails.add(flightDetail)
        }
    }

    /**
     * Returns true when passengersData is empty, because all is true on an empty list.
     */
    fun allPassengersChecked(): Boolean {
        return passengersData.all { it.isChecked }
    }
}
