/*
 * Holds the search state for an air schedule screen and calls the shared SoapApi instance. The
 * expected order is startSession, then setSessionToken with its response, then getAirSchedules,
 * whose response object goes to parseDates. Parsing walks the SOAP tree in three nested levels,
 * schedules to flights to segments, with each level passing its child SoapObject to the next parse
 * method. The session token and passenger counts are not fields here. They are read from and
 * written to preference stores on each access. buildSearchFrom turns the stored searchForm points,
 * the picked dates and the passenger counts into a new SearchForm.
 */
package ru.talledor.mvp.models

import android.content.Context

import io.reactivex.Observable

import java.util.Calendar
import java.util.Date

import org.ksoap2.serialization.NullSoapObject
import org.ksoap2.serialization.SoapObject

import ru.talledor.db.entitites.Segment
import ru.talledor.net.common.SoapApi
import ru.talledor.net.common.SoapResponse
import ru.talledor.net.getAirSchedule.GetAirSchedule
import ru.talledor.net.getavailability.SearchForm
import ru.talledor.net.startsession.StartSession
import ru.talledor.ui.adapter.AirStop
import ru.talledor.utils.DateUtils
import ru.talledor.utils.prefs.CommonPrefs
import ru.talledor.utils.prefs.SearchPrefs

class AirSchedulesDetailsModel(private val context: Context)  {

    private val searchPrefs = SearchPrefs(context)
    private val soapApi = SoapApi.instance
    var searchForm: SearchForm? = null

    /**
     * These default city codes are what getAirSchedules sends until a caller overwrites them, with
     * arriveCity as the destination argument.
     */
    var arriveCity: String = "MOW"
    var departCity: String = "ROV"

    var isDepartDate: Boolean = true

    /**
     * Both are epoch milliseconds. An arriveDate of zero means no return date was picked, and
     * buildSearchFrom treats that as one-way.
     */
    var arriveDate: Long = 0
    var departDate: Long = 0

    var commonPrefs = CommonPrefs(context)
    /**
     * Backed by CommonPrefs rather than a field, so a token stored here or by setSessionToken is
     * the one getAirSchedules sends later.
     */
    var sessionToken: String
        get() = commonPrefs.sessionToken
        set (sessionToken) {
            this.commonPrefs.sessionToken = sessionToken
        }
    /**
     * Each get reads SearchPrefs afresh and each set saves through it, so the counts outlive this
     * model.
     */
    var passengersCountInfo: PassengersCountInfo
        get() = searchPrefs.passengersCount
        set(passengersCountInfo) {
            searchPrefs.savePassengersCount(passengersCountInfo)
        }

    /**
     * Opens a new session. Its response must go to setSessionToken before getAirSchedules, which
     * sends the stored token.
     */
    fun startSession(): Observable<SoapResponse> = soapApi.startSession(StartSession(false), context)

    /**
     * Despite the name, this returns the moment six months after now, which is the upper bound of
     * the schedule window.
     */
    private fun getDefaultNextYearDate(): Date {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.add(Calendar.MONTH, 6)
        return calendar.time
    }

    /**
     * Requests schedules from departCity to arriveCity for a window from now to six months ahead,
     * with both bounds formatted by DateUtils.
     */
    fun getAirSchedules(): Observable<SoapResponse> = soapApi.getAirSchedule(
            GetAirSchedule(
                    sessionToken,
                    departCity,
                    arriveCity,
                    DateUtils.getSoapDateRequestFormat(Calendar.getInstance().time),
                    DateUtils.getSoapDateRequestFormat(getDefaultNextYearDate())),
            context)

    /**
     * Reads the session_token primitive from the response body and stores it in CommonPrefs, the
     * same store the sessionToken property uses.
     */
    fun setSessionToken(sessionResponse: SoapResponse) {
        val token = sessionResponse.response.getPrimitivePropertyAsString("session_token")
        commonPrefs.sessionToken = token
    }

    /**
     * Each child of soapSchedules is one schedule. A child that is not a SoapObject, or one whose
     * flights property is not a SoapObject, makes the cast throw. dateMax is passed to Schedule
     * before dateMin.
     */
    fun parseSchedule(soapSchedules: SoapObject): List<Schedule> {
        val list = mutableListOf<Schedule>()
        for (i in 0 until soapSchedules.propertyCount) {
            val soapSchedule = soapSchedules.getProperty(i) as SoapObject
            val direction = soapSchedule.getPrimitivePropertySafelyAsString("direction")
            val dateMin = soapSchedule.getPrimitivePropertySafelyAsString("date_min")
            val dateMax = soapSchedule.getPrimitivePropertySafelyAsString("date_max")
            val weekdays = soapSchedule.getPrimitivePropertySafelyAsString("weekdays")
            val flightsSoap = soapSchedule.getProperty("flights") as SoapObject
            val flights = parseFlight(flightsSoap)

            list.add(Schedule(dateMax, dateMin, direction, weekdays, flights))
        }

        return list
    }

    /**
     * Each child is one flight. Its duration string is kept as is, and its segments object is
     * handed to parseSegments.
     */
    fun parseFlight(soapResp: SoapObject): List<Flights> {
        val list = mutableListOf<Flights>()
        for (i in 0 until soapResp.propertyCount) {
            val soapFlight = soapResp.getProperty(i) as SoapObject
            val duration = soapFlight.getPrimitivePropertySafelyAsString("duration")
            val soapSegments = soapFlight.getProperty("segments") as SoapObject

            val segments = parseSegments(soapSegments)
            list.add(Flights(duration, segments))
        }

        return list
    }

    /**
     * Maps each child SoapObject to one Segment, and returns a read-only copy of the built list.
     */
    fun parseSegments(soapSchedules: SoapObject): List<Segment> {
        val list = mutableListOf<Segment>()
        for (i in 0 until soapSchedules.propertyCount) {
            val soarSegment = soapSchedules.getProperty(i) as SoapObject
            val id = soarSegment.getPrimitivePropertySafelyAsString("id")
            // Always empty here, because the carrier code goes into flightNumber instead.
            val companyCode = ""
            // Joins carrier and number with a space, so ak AB and flight_number 101 give AB 101.
            val flightNumber = soarSegment.getPrimitivePropertySafelyAsString("ak") + " " + soarSegment.getPrimitivePropertySafelyAsString("flight_number")
            val planeCode = soarSegment.getPrimitivePropertySafelyAsString("plane_type_name")
            val departureAirportCode = soarSegment.getPropertySafelyAsString("departure_airport_code")
            val arrivalAirportCode = soarSegment.getPropertySafelyAsString("arrival_airport_code")
            val departureAirport = soarSegment.getPropertySafelyAsString("departure_airport_full_name")
            val arrivalAirport = soarSegment.getPropertySafelyAsString("arrival_airport_full_name")
            val departureCity = soarSegment.getPropertySafelyAsString("departure_city_full_name")
            val arrivalCity = soarSegment.getPropertySafelyAsString("arrival_city_full_name")
            // Keeps the first five characters, so 14:30:00 becomes 14:30.
            val departureTime = soarSegment.getPropertySafelyAsString("departure_time").substring(0, 5)
            val arrivalTime = soarSegment.getPrimitivePropertySafelyAsString("arrival_time").substring(0, 5)
            val departureDate = soarSegment.getPrimitivePropertySafelyAsString("departure_date")
            val zoneDepart = soarSegment.getPrimitivePropertySafelyAsString("departure_utc")
            val zoneArrive = soarSegment.getPrimitivePropertySafelyAsString("arrival_utc")
            val arrivalDate = soarSegment.getPrimitivePropertySafelyAsString("arrival_date")
            val travelTime = soarSegment.getPrimitivePropertySafelyAsString("duration")
            // layover_time holds seconds. It is parsed to a Long and then converted by DateUtils.
            val layoverTime = DateUtils.convertSecond(soarSegment.getPrimitivePropertySafelyAsString("layover_time").toLong())
            val direction = soarSegment.getPrimitivePropertySafelyAsString("direction")
            val status = soarSegment.getPrimitivePropertySafelyAsString("status")

            // Only the first stop is kept, with 0 as its first AirStop argument. A NullSoapObject
            // or an empty stops list yields null.
            val stopsProperty = soarSegment.getPropertySafely("stops")
            val internalStop = if (stopsProperty is NullSoapObject) {
                null
            } else {
                val stops = stopsProperty as SoapObject
                if (stops.propertyCount > 0) {
                    val stop = stops.getProperty(0) as SoapObject
                    val stopCityName = stop.getPrimitivePropertySafelyAsString("city_full_name")

                    AirStop(0, stopCityName)
                } else {
                    null
                }
            }

            list.add(Segment(id, companyCode, flightNumber, planeCode, departureAirportCode, arrivalAirportCode, departureAirport, arrivalAirport, departureTime, arrivalTime, departureDate, arrivalDate, departureCity, arrivalCity, travelTime, layoverTime, direction, internalStop, status, zoneDepart, zoneArrive))
        }

        return list.toList()
    }

    /**
     * Entry point for a getAirSchedules response. It takes the schedules child and wraps the
     * parsed list in Schedules.
     */
    fun parseDates(response: SoapObject): Schedules {
        val schedules = response.getProperty("schedules") as SoapObject
        val list = parseSchedule(schedules)
        return Schedules(list)
    }

    // Если дата обратного рейса не задана, ищем в одну сторону без даты возврата.
    fun buildSearchFrom(): SearchForm {
        // searchForm must be set before this call, because its departure and arrival points are
        // reused here, while departCity and arriveCity are not. For example, an arriveDate of 0
        // gives a null dateBack and OWRT.OW, and any other value gives a Date and OWRT.RT.
        val dateBack = if (arriveDate != 0L) Date(arriveDate) else null
        val owrt = (if (arriveDate != 0L) OWRT.RT else OWRT.OW).value
        return SearchForm("", owrt, searchForm!!.departurePoint, searchForm!!.arrivalPoint, Date(departDate), dateBack, passengersCountInfo.adultCount, passengersCountInfo.childCount, passengersCountInfo.infantCount)
    }
}
