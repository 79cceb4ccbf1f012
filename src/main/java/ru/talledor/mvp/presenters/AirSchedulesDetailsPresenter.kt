/*
 * Loads flight schedules for a search form handed over by the previous screen, shows them, and
 * lets the user change passengers and go on to search results. onViewCreated copies the form and
 * its departure and arrival points into the model, renders the passenger summary, wires click
 * listeners and only then starts the fetch. getAirSchedule opens a session, stores its token,
 * requests schedules, parses dates on the main thread and passes adapter data to the view. The
 * passenger picker is started for a result, and setPassengersCountInfo stores what it returns.
 * updateSelectedFlight records the dates the user picks in the model, from which search builds a
 * new form.
 */
package ru.talledor.mvp.presenters

import android.app.Activity
import android.content.Intent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.talledor.R
import ru.talledor.mvp.models.AirSchedulesDetailsModel
import ru.talledor.mvp.models.PassengersCountInfo
import ru.talledor.mvp.views.AirSchedulesDetailsView
import ru.talledor.net.getavailability.SearchForm
import ru.talledor.ui.activity.PassengersCountActivity
import ru.talledor.ui.activity.common.SearchResultActivity
import ru.talledor.ui.adapter.SchedulesDetailsData
import ru.talledor.utils.SET_PASSENGERS_COUNT_CODE
import java.net.UnknownHostException
import java.util.Date

class AirSchedulesDetailsPresenter(private val mainView: AirSchedulesDetailsView) : BasePresenter<AirSchedulesDetailsView>(mainView) {
    private val model = AirSchedulesDetailsModel(mainView.getCurrentContext())
    /**
     * Holds the schedule request subscription so it can be disposed of together with any others.
     */
    private val disposable = CompositeDisposable()

    override fun onViewCreated(intent: Intent) {
        super.onViewCreated(intent)
        // The launching screen must put a SearchForm under this key; without it the cast throws
        // and the later !! reads on searchForm cannot be reached.
        model.searchForm = intent.getSerializableExtra("SEARCH_FORM") as SearchForm
        model.departCity = model.searchForm!!.departurePoint
        model.arriveCity = model.searchForm!!.arrivalPoint
        setPassCountView()
        view.setOnClickListeners()
        // The fetch runs last, after the form is in the model and the view's listeners exist,
        // because its callbacks read searchForm and update the view.
        getAirSchedule()
    }

    /**
     * Shows a progress dialog, which both the error and the success callbacks dismiss, so it never
     * stays open after the request ends.
     */
    fun getAirSchedule() {
        view.showProgressDialog()
        // The session token must be set on the model before getAirSchedules runs, which is why
        // both calls sit in one flatMap. An UnknownHostException shows the no-internet message and
        // any other error shows the no-dates message. A form with no return date gives one
        // direction, otherwise two.
        disposable.add(model.startSession()
                .flatMap {
                    model.setSessionToken(it)
                    model.getAirSchedules()
                }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map { model.parseDates(it.response) }
                .subscribeBy(
                        onError = {
                            when (it) {
                                is UnknownHostException -> view.errorAlert(R.string.calendar_no_internet_text)
                                else -> view.errorAlert(R.string.calendar_no_dates)
                            }
                            view.dismissProgressDialog()
                        },
                        onNext = {
                            val directionsSize = if (model.searchForm!!.returnDate == null) 1 else 2
                            val data = SchedulesDetailsData(directionsSize,
                                    it,
                                    model.searchForm!!.outboundDate,
                                    model.searchForm!!.returnDate
                            )
                            view.setAdatper(data)
                            view.dismissProgressDialog()
                        })
        )
    }

    /**
     * Uses plain startActivity, so no result comes back to this screen.
     */
    fun search() {
        val intent = Intent(mainView.getCurrentContext(), SearchResultActivity::class.java)
        intent.putExtra("SEARCH_FORM", model.buildSearchFrom())
        mainView.getCurrentContext().startActivity(intent)
    }

    /**
     * The cast requires the view to be an Activity. The picker receives the current counts and
     * answers under SET_PASSENGERS_COUNT_CODE.
     */
    fun onPassengersCountClick() {
        val intent = Intent(mainView.getCurrentContext(), PassengersCountActivity::class.java)
        intent.putExtra("PASS_COUNT_INFO", model.passengersCountInfo)
        (mainView as Activity).startActivityForResult(intent, SET_PASSENGERS_COUNT_CODE)
    }

    fun setPassengersCountInfo(intent: Intent) {
        // The result intent must carry a PassengersCountInfo under this key or the cast throws.
        model.passengersCountInfo = intent.getSerializableExtra("PASS_COUNT_INFO") as PassengersCountInfo
        setPassCountView()
    }

    /**
     * Builds one summary line such as adults 3, children 1, infants 0 giving "3 <two_nine label>,
     * 1 <child_one label>". Any adult count outside 1..9, 0 included, falls back to "1" with the
     * singular label. Child and infant counts of 0 or above 9 add nothing.
     */
    private fun setPassCountView() {
        val res = mainView.appCompatActivity().resources
        //Set PassengersCountText
        val adultPassCountText = when (model.passengersCountInfo.adultCount == 1) {
            true -> "1 " + res.getString(R.string.search_adult_one)
            else -> when (model.passengersCountInfo.adultCount in 2..9) {
                true -> "${model.passengersCountInfo.adultCount} " + res.getString(R.string.search_adult_two_nine)
                else -> "1 " + res.getString(R.string.search_adult_one)
            }
        }

        val childPassCountText = when (model.passengersCountInfo.childCount == 1) {
            true -> ", 1 " + res.getString(R.string.search_child_one)
            else -> when (model.passengersCountInfo.childCount in 2..4) {
                true -> ", ${model.passengersCountInfo.childCount} " + res.getString(R.string.search_child_two_four)
                else -> when (model.passengersCountInfo.childCount in 5..9) {
                    true -> ", ${model.passengersCountInfo.childCount} " + res.getString(R.string.search_adult_five_nine)
                    else -> ""
                }
            }
        }

        val infantPassCountText = when (model.passengersCountInfo.infantCount == 1) {
            true -> ", 1 " + res.getString(R.string.search_infant_one)
            else -> when (model.passengersCountInfo.infantCount in 2..4) {
                true -> ", ${model.passengersCountInfo.infantCount} " + res.getString(R.string.search_infant_two_four)
                else -> when (model.passengersCountInfo.infantCount in 5..9) {
                    true -> ", ${model.passengersCountInfo.infantCount} " + res.getString(R.string.search_infant_five_nine)
                    else -> ""
                }
            }
        }

        val passCountText = adultPassCountText + childPassCountText + infantPassCountText
        mainView.setPassengersCount(passCountText)
    }

    /**
     * Only the exact string "to" sets the departure date; any other value sets the arrival date.
     * Both are stored as epoch milliseconds.
     */
    fun updateSelectedFlight(direction: String, date: Date) {
        if(direction == "to")
            model.departDate = date.time
        else
            model.arriveDate = date.time
    }
}
