/*
 * Lets the user pick travel dates on a calendar and sends them back to the calling screen as an
 * activity result. onViewCreated seeds the model from the intent and draws the requested tab.
 * getAirSchedule loads schedules for each direction through a SOAP session and redraws which dates
 * can be picked. selectDate, tabOnClick and onOneWayClick update the model when the user taps.
 * Picking a depart date moves straight to the return tab, and picking a valid return date or
 * pressing one-way finishes the screen through onReadyClick.
 */
package ru.talledor.mvp.presenters

import android.app.Activity
import android.content.Intent
import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.talledor.R
import ru.talledor.mvp.models.ChooseDateModel
import ru.talledor.mvp.views.ChooseDateView
import ru.talledor.net.common.SoapResponse
import ru.talledor.ui.activity.ChooseDateActivity

/**
 * Drives the date screen in two modes, choosing the depart date or the return date.
 * model.isDepartDate switches the mode, and model.departDate stores a date in epoch milliseconds.
 */
class ChooseDatePresenter (private val dateView: ChooseDateView) : BasePresenter<ChooseDateView>(dateView) {

    /**
     * Holds the chosen dates, the cities, the mode flag and the loaded schedules, and every
     * handler below reads and writes this one instance.
     */
    private val model = ChooseDateModel(dateView.getCurrentContext())
    /**
     * Collects the schedule request made by getAirSchedule.
     */
    private val disposable = CompositeDisposable()

    override fun onViewCreated(intent: Intent) {
        // The tab is identified by a string resource id, and any value other than search_date_from
        // opens the return tab.
        val tabName = intent.getIntExtra("CHOOSE_CITY_TAB_ID", R.string.search_date_from) // default to depart
        // A missing date extra arrives as 0, and the presenter treats 0 as no date chosen, both
        // here and when it writes the result.
        val departDate = intent.getLongExtra("DEPART_DATE", 0)
        val arriveDate = intent.getLongExtra("ARRIVE_DATE", 0)
        val departCity = intent.getStringExtra("DEPART_CITY")
        val arriveCity = intent.getStringExtra("ARRIVE_CITY")

        model.departDate = departDate
        model.arriveDate = arriveDate
        model.departCity = departCity.toString()
        model.arriveCity = arriveCity.toString()

        // On the depart tab the outbound schedules are shown and the one-way button stays hidden.
        if (tabName == R.string.search_date_from) {
            model.isDepartDate = true
            dateView.setHeaderTitle(R.string.choose_date_to)
            dateView.setDepartDateVisible(model.departDateOrNull, model.arriveDateOrNull)
            dateView.setAvailableDates(model.schedulesTo, true)
            dateView.initCalendar(model.departDateOrNull, model.arriveDateOrNull)
            dateView.setVisibleOneWayButton(View.GONE)
        } else {
            model.isDepartDate = false
            dateView.setHeaderTitle(R.string.choose_date_back)
            dateView.setArriveDateVisible(model.departDateOrNull, model.arriveDateOrNull)
            dateView.setAvailableDates(model.schedulesBack, false)
            dateView.initCalendar(model.departDateOrNull, model.arriveDateOrNull)
            // The one-way button appears only while no return date is set, and a return date of 0
            // is what onOneWayClick sends back.
            if (model.arriveDate == 0L)
                dateView.setVisibleOneWayButton(View.VISIBLE)
            else
                dateView.setVisibleOneWayButton(View.GONE)
        }
        dateView.setOnClickListeners()

    }

    fun selectDate(date: Date?) {
        if (date == null) return
        // Dates in the activity's unavailableDates set are rejected before any model change, and
        // the calendar is redrawn from the unchanged model.
        if (ChooseDateActivity.unavailableDates.contains(date)) { // date is unavailable for reservation
            // reset calendar
            dateView.initCalendar(model.departDateOrNull, model.arriveDateOrNull)

            // display error message
            dateView.errorAlert(R.string.choose_date_error_invalid)
            return
        }

        // In depart mode a pick clears any return date, so an old return date is never sent back
        // with a new depart date. The screen then switches to the return tab without finishing.
        if (model.isDepartDate) {

            // reset arriveDate
            model.arriveDate = 0

            // reset calendar highlight to close vacancies after this date
            if (model.departDate != 0L) dateView.initCalendar(date, model.arriveDateOrNull)

            // set new date
            model.isDepartDate = false
            // Dates are stored as epoch milliseconds taken from Date.time.
            model.departDate = date.time

            // update view
            dateView.setArriveDateVisible(date, model.arriveDateOrNull)

            if (model.arriveDate == 0L)
                dateView.setVisibleOneWayButton(View.VISIBLE)
            else
                dateView.setVisibleOneWayButton(View.GONE)

            // draw available dates
            dateView.setAvailableDates(model.schedulesBack, false)
            dateView.initCalendar(model.departDateOrNull, model.arriveDateOrNull)
        } else {
            // In return mode the model decides whether the date is valid and supplies the message
            // to show, and a rejected date leaves the model unchanged.
            val arriveDateValid = model.isArriveDateValid(date.time)
            if (!arriveDateValid.isValid) {
                dateView.initCalendar(model.departDateOrNull, model.arriveDateOrNull)
                dateView.errorAlert(arriveDateValid.message)
                return
            }
            model.arriveDate = date.time

            // Redraws only when a depart date exists, and the screen then finishes at once through
            // onReadyClick.
            if (model.departDate != 0L) {
                // draw available dates
                dateView.setAvailableDates(model.schedulesBack, false)
                dateView.initCalendar(model.departDateOrNull, model.arriveDateOrNull)
            }

            onReadyClick()
        }

    }

    /**
     * Sends both dates back under the same DEPART_DATE and ARRIVE_DATE keys that onViewCreated
     * reads, so the caller can reopen this screen with the result. The result is set before finish
     * so that it goes out with the finished activity.
     */
    fun onReadyClick() {
        // set intent
        val intent = Intent()
        intent.putExtra("DEPART_DATE", model.departDate)
        intent.putExtra("ARRIVE_DATE", model.arriveDate)

        // finish with result
        dateView.appCompatActivity().setResult(Activity.RESULT_OK, intent)
        dateView.appCompatActivity().finish()
    }

    /**
     * Repeats the matching branch of onViewCreated for a tab switch, with one extra calendar
     * redraw before the header changes, and it changes no dates.
     */
    fun tabOnClick(isDepart : Boolean) {
        if (isDepart) {
            model.isDepartDate = true

            dateView.initCalendar(model.departDateOrNull, model.arriveDateOrNull)
            dateView.setHeaderTitle(R.string.choose_date_to)
            dateView.setVisibleOneWayButton(View.GONE)

            dateView.setDepartDateVisible(model.departDateOrNull, model.arriveDateOrNull)
            dateView.setAvailableDates(model.schedulesTo, true)
            dateView.initCalendar(model.departDateOrNull, model.arriveDateOrNull)
        } else {
            model.isDepartDate = false

            dateView.initCalendar(model.departDateOrNull, model.arriveDateOrNull)
            dateView.setHeaderTitle(R.string.choose_date_back)

            if (model.arriveDate == 0L)
                dateView.setVisibleOneWayButton(View.VISIBLE)
            else
                dateView.setVisibleOneWayButton(View.GONE)


            dateView.setArriveDateVisible(model.departDateOrNull, model.arriveDateOrNull)
            dateView.setAvailableDates(model.schedulesBack, false)
            dateView.initCalendar(model.departDateOrNull, model.arriveDateOrNull)
        }
    }

    /**
     * Clearing the return date makes the result carry ARRIVE_DATE 0, which marks a one-way trip.
     */
    fun onOneWayClick() {
        model.arriveDate = 0
        onReadyClick()
    }

    /**
     * Shows a progress dialog, and both the error path and the success path dismiss it. A failed
     * host lookup shows the no-internet message, and any other error shows the no-dates message.
     */
    fun getAirSchedule() {
        view.showProgressDialog()

        // flatMap orders the calls, so the session token from the first response is stored in the
        // model before the schedules request is made. The requests run on a new thread, while
        // parseDates in the later map and both callbacks run on the main thread because they come
        // after observeOn.
        disposable.add(model.startSession().flatMap { sessionResponse: SoapResponse ->
            model.setSessionToken(sessionResponse)
            model.getAirSchedules()
    }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response ->  model.parseDates(response.response)
        }
        .subscribeBy(// named arguments for lambda Subscribers
                onError = {
                    if (it is UnknownHostException)
                        view.errorAlert(R.string.calendar_no_internet_text)
                    else
                        view.errorAlert(R.string.calendar_no_dates)
                    view.dismissProgressDialog()
                },
                onNext = { response ->
                    val schedulesTo = ArrayList<Schedule>()
                    val schedulesBack = ArrayList<Schedule>()
                    val locale = Locale.getDefault()

                    val format = SimpleDateFormat("dd.MM.yyyy", locale)

                    for (schedule in response.schedules!!) {
                        // Only the direction "to" counts as outbound, and every other direction
                        // goes to the return list.
                        if (schedule.direction == "to") {
                            // Each weekday character must be a digit. The LinkedHashSet drops
                            // repeats and keeps the order in which days first appear, so the
                            // weekdays string "1353" gives [1, 3, 5].
                            val days = LinkedHashSet<Int>()
                            for (day in schedule.weekdays!!) {
                                days.add(day.digitToInt())
                            }
                            // date_min and date_max are parsed as two-digit day, two-digit month
                            // and four-digit year in the default locale.
                            schedulesTo.add(Schedule (
                                    schedule.direction!!,
                                    format.parse(schedule.date_min!!)!!,
                                    format.parse(schedule.date_max!!)!!,
                                    days.toList()
                            ))
                        }
                        else {
                            val days = LinkedHashSet<Int>()
                            for (day in schedule.weekdays!!) {
                                days.add(day.digitToInt())
                            }
                            schedulesBack.add(Schedule (
                                    schedule.direction!!,
                                    format.parse(schedule.date_min!!)!!,
                                    format.parse(schedule.date_max!!)!!,
                                    days.toList()
                            ))
                        }
                    }
                    model.shedulesTo = schedulesTo
                    model.shedulesBack = schedulesBack

                    if (model.isDepartDate)
                        view.setAvailableDates(model.schedulesTo, true)
                    else
                        view.setAvailableDates(model.schedulesBack, false)


                    dateView.initCalendar(model.departDateOrNull, model.arriveDateOrNull)
                    view.dismissProgressDialog()
                }))
    }

    /**
     * One direction's schedule: the date range it covers and the weekday numbers that can be
     * picked within it.
     */
    data class Schedule (
        var direction: String,
        var dateFrom: Date,
        var dateTo: Date,
        var availableWeekDays: List<Int>
    )
}
