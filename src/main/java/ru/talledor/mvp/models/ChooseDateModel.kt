/*
 * Holds the date-picker state for one route and fetches its flight schedules over SOAP.
 * setSessionToken stores the token from startSession in CommonPrefs. getAirSchedules reads that
 * token, departCity and arriveCity, and asks for schedules from now to six months ahead. Dates are
 * kept as epoch milliseconds, and 0 means unset.
 */
package ru.talledor.mvp.models

import android.content.Context
import io.reactivex.Observable
import org.ksoap2.serialization.SoapObject
import ru.talledor.R
import ru.talledor.mvp.presenters.ChooseDatePresenter
import ru.talledor.net.common.SoapApi
import ru.talledor.net.common.SoapResponse
import ru.talledor.net.getAirSchedule.GetAirSchedule
import ru.talledor.net.startsession.StartSession
import ru.talledor.utils.DateUtils
import ru.talledor.utils.prefs.CommonPrefs
import java.util.Calendar
import java.util.Date

class ChooseDateModel(
    private val context: Context
) {

    private val soapApi = SoapApi.instance
    var commonPrefs: CommonPrefs = CommonPrefs(context)

    var isDepartDate = true

    var arriveDate: Long = 0

    var arriveCity: String = "MOW"

    var departCity: String = "ROV"

    var departDate: Long = 0

    /**
     * Maps the 0 sentinel to null so callers need not test for it themselves.
     */
    val arriveDateOrNull: Date?
        get() = if (arriveDate == 0L) null else Date(arriveDate)

    val departDateOrNull: Date?
        get() = if (departDate == 0L) null else Date(departDate)

    var sessionToken: String
        get() = commonPrefs.sessionToken
        set(value) {
            commonPrefs.sessionToken = value
        }

    /**
     * Checks run in order: an arrive date earlier than a set depart date fails first, then a
     * missing depart date fails, and all else passes with message id 0. For example, departDate 0
     * gives the depart-missing error, while a zero selectedArriveDate with a set departDate
     * passes.
     */
    fun isArriveDateValid(selectedArriveDate: Long): DateValid {
        return if (departDate != 0L && selectedArriveDate != 0L && Date(selectedArriveDate) < Date(departDate))
            DateValid(false, R.string.choose_date_error_arrive_smaller)
        else if (departDate == 0L)
            DateValid(false, R.string.search_error_select_date_depart)
        else
            DateValid(true, 0)
    }

    /**
     * shedulesTo and shedulesBack are the writable storage; schedulesTo and schedulesBack only
     * read them back.
     */
    var shedulesTo: List<ChooseDatePresenter.Schedule> = arrayListOf()

    var shedulesBack: List<ChooseDatePresenter.Schedule> = arrayListOf()

    val schedulesTo: List<ChooseDatePresenter.Schedule>
        get() = shedulesTo

    val schedulesBack: List<ChooseDatePresenter.Schedule>
        get() = shedulesBack

    fun parseDates(response: SoapObject): Schedules {
        val soapSchedules = response.getProperty("schedules") as SoapObject

        return Schedules(parseSchedule(soapSchedules))
    }

    /**
     * Reads each child of the schedules object in index order and keeps that order; note that
     * Schedule takes dateMax before dateMin.
     */
    private fun parseSchedule(soapSchedules: SoapObject): List<Schedule> {

        val parsedSchedules = arrayListOf<Schedule>()

        val count = soapSchedules.propertyCount

        for (i in 0 until count) {

            val soapSchedule = soapSchedules.getProperty(i) as SoapObject

            val direction = soapSchedule.getPrimitivePropertySafelyAsString("direction")
            val dateMin = soapSchedule.getPrimitivePropertySafelyAsString("date_min")
            val dateMax = soapSchedule.getPrimitivePropertySafelyAsString("date_max")
            val weekdays = soapSchedule.getPrimitivePropertySafelyAsString("weekdays")

            parsedSchedules.add(Schedule(dateMax, dateMin, direction, weekdays))

        }

        return parsedSchedules
    }


    fun startSession(): Observable<SoapResponse> {
        val startSession = StartSession(false)
        return soapApi.startSession(startSession, context)

    }

    fun getAirSchedules(): Observable<SoapResponse> {
        val sessionToken = this.sessionToken
        val departCityCode = departCity
        val arriveCityCode = arriveCity
        val dateStart = DateUtils.getSoapDateRequestFormat(Calendar.getInstance().time)
        // getDefaultNextYearDate adds six months, not a year, so the requested window is about
        // half a year.
        val dateFinish = DateUtils.getSoapDateRequestFormat(getDefaultNextYearDate())
        val getAirSchedule = GetAirSchedule(sessionToken, departCityCode, arriveCityCode, dateStart, dateFinish)
        return soapApi.getAirSchedule(getAirSchedule, context)
    }

    /**
     * Calendar clamps the day, so a start on the 31st lands on the last day of a shorter target
     * month.
     */
    private fun getDefaultNextYearDate(): Date {
        val cal = Calendar.getInstance()
        cal.time = Date()
        cal.add(Calendar.MONTH, 6)
        return cal.time
    }

    /**
     * Must run before getAirSchedules, whose request reads the stored token.
     */
    fun setSessionToken(sessionResponse: SoapResponse) {
        val sessionToken = sessionResponse.response.getPrimitivePropertyAsString("session_token")
        commonPrefs.sessionToken = sessionToken
    }
}
