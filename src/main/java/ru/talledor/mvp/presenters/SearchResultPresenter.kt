/*
 * Runs the flight search results screen. When the view is created it reads the search form from
 * the intent, starts a session and queries availability. It then shows a flight list, a page with
 * nearby dates when nothing is found, or the return-leg page of a round trip. For round trips, the
 * model's pageNumber (1 for outbound, 2 for return) and fragmentList (index 0 for outbound, index
 * 1 for return) are shared by tariff selection, date tabs, back presses and repeated searches, and
 * each of these reads and changes them. Choosing a tariff on the final leg fetches points and
 * selects the offer, then opens the confirmation screen. The two Rx subscriptions are kept as
 * fields so onViewDestroyed can dispose them.
 */
package ru.talledor.mvp.presenters

import android.app.Activity.RESULT_CANCELED
import android.content.Intent
import com.yandex.metrica.YandexMetrica
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import java.util.Date
import ru.talledor.R
import ru.talledor.mvp.models.AvailableFlight
import ru.talledor.mvp.models.DayTabItem
import ru.talledor.mvp.models.OWRT
import ru.talledor.mvp.models.SearchResultModel
import ru.talledor.mvp.views.SearchResultView
import ru.talledor.net.exception.SessionError
import ru.talledor.net.exception.SoapException
import ru.talledor.net.getavailability.GetAvailability
import ru.talledor.net.getavailability.SearchForm
import ru.talledor.net.getavailability.TariffItem
import ru.talledor.net.selectoffer.SelectOffer
import ru.talledor.net.startsession.StartSession
import ru.talledor.ui.activity.ConfirmActivity
import ru.talledor.ui.activity.common.FareRulesActivity
import ru.talledor.ui.fragment.NoFlightsFragment
import ru.talledor.ui.fragment.SearchResultFragment
import ru.talledor.ui.fragment.dialog.TariffAdviceListDialogFragment
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.DateUtils
import ru.talledor.utils.FeatureFlagsUtil
import ru.talledor.utils.START_SEARCH

/**
 * The view is a public property, so click can reach it through the presenter passed in as well as
 * directly.
 */
class SearchResultPresenter(val mvpView: SearchResultView) : BasePresenter<SearchResultView>(mvpView) {
    /**
     * Each call to search() replaces this handle, and stopDisposable disposes whatever it holds
     * when the view is destroyed.
     */
    private var searchDis: Disposable? = null
    private var selectOfferDis: Disposable? = null
    /**
     * The model is built once from the view's context and keeps every piece of search state across
     * repeated searches on this screen.
     */
    private val model: SearchResultModel = SearchResultModel(mvpView.getCurrentContext())

    override fun onViewCreated(intent: Intent) {
        super.onViewCreated(intent)
        AnalyticsManager.sendEventYandexMetrica("pSearchLoaderOpen")

        model.searchForm = intent.getSerializableExtra("SEARCH_FORM") as SearchForm
        if (model.searchForm == null) {
            return
        }

        // The same format string takes an empty suffix for one-way and the "to" label for a round
        // trip. When owrt matches neither value, the title stays empty and isRt keeps its previous
        // value.
        var title = ""
        if (model.searchForm?.owrt == OWRT.OW.value) {
            model.isRt = false
            title = String.format(mvpView.getCurrentContext()
                    .getString(R.string.search_result_choose_flight), "")
        } else if (model.searchForm?.owrt == OWRT.RT.value) {
            model.isRt = true
            title = String.format(mvpView.getCurrentContext()
                    .getString(R.string.search_result_choose_flight), mvpView
                    .getCurrentContext().getString(R.string.choose_date_to))
        }

        mvpView.setTitle(title)
        mvpView.setOnClickListeners()

        search()
    }

    /**
     * This reruns the full search with whatever model.searchForm holds now, so callers change the
     * form first, as searchAvailableFlight does.
     */
    fun newOpen() {
        search()
    }

    private fun search() {
        // The old results are hidden before loading starts, so a repeated search never shows stale
        // flights under the loader.
        mvpView.showResultView(false)
        mvpView.showLoading()
        // Every search opens a new session. flatMap makes the availability request wait until
        // setSessionToken has stored the token that fare rules and the confirmation screen later
        // read through getSessionToken.
        val obsSearch = model.startSession(StartSession(false), mvpView.getCurrentContext())
                .flatMap { soapResponse ->
                    model.setSessionToken(soapResponse)
                    model.getAvailability(GetAvailability(model.searchForm!!), mvpView.getCurrentContext())
                }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())

        // Every search error is reported to metrics and then finishes the activity, so the user
        // leaves this screen whatever the cause. A SessionError also shows a snackbar whose action
        // goes to the main screen.
        searchDis = obsSearch.subscribeBy(
                onError = {
                    YandexMetrica.reportError("Error while searching tickets", it)
                    it.printStackTrace()
                    if (it is SessionError) {
                        mvpView.showSnackbar(it.message ?: "") { mvpView.navigateToMainScreen() }
                    } else if (it is SoapException) {
                        mvpView.showToast(it.message!!)
                    } else if (it is UnknownHostException) {
                        mvpView.showToast(R.string.error_soap_no_internet)
                    } else {
                        mvpView.showToast(R.string.search_result_error)
                    }
                    mvpView.appCompatActivity().finish()
                },
                onNext = { response ->
                    model.parseGetAvailability(response)
                    if (model.searchList.isEmpty()) {
                        mvpView.hideLoading()
                        mvpView.showResultView(true)
                        val (firstFlight, secondFlight) = model.getAvailableFlightsFromMinPrices(response)
                        mvpView.showResult(NoFlightsFragment.newInstance(firstFlight, secondFlight))
                        mvpView.showTabResults(emptyList())
                    } else {
                        // For a round trip, the outbound page lists searchListOW after
                        // filterRtList has run. For one-way, searchList is shown as it is.
                        if (model.isRt){
                            model.filterRtList()
                            model.resultData.resultList = model.searchListOW
                        }else {
                            model.resultData.resultList = model.searchList
                        }

                        if (model.searchForm != null) {
                            if (model.searchForm?.owrt == OWRT.OW.value) {
                                model.resultData.direction = String.format(mvpView
                                        .getCurrentContext().getString(R.string.search_result_choose_flight), "")
                            } else if (model.searchForm?.owrt == OWRT.RT.value && model.pageNumber == 1) {
                                model.resultData.direction = String.format(mvpView
                                        .getCurrentContext().getString(R.string.search_result_choose_flight), mvpView
                                        .getCurrentContext().getString(R.string.choose_date_to))
                            }

                            // Adds up all passengers. For example, 1 adult + 0 children + 1 infant
                            // = 2 > 1 picks the "all passengers" text, while a single adult picks
                            // the per-person text. Any null count throws here.
                            model.resultData.costInfo = if (model.searchForm?.adultCount!!
                                    + model.searchForm?.childCount!!
                                    + model.searchForm?.infantCount!! > 1) {
                                mvpView.getCurrentContext().getString(R.string.search_result_cost_info_all)
                            } else {
                                mvpView.getCurrentContext().getString(R.string.search_result_cost_info)
                            }

                            mvpView.hideLoading()
                            mvpView.showResultView(true)

                            // This case is a repeated search made while on the return page of a
                            // round trip after an outbound tariff was chosen. It gathers every
                            // outbound tariff from the new results to check whether the chosen one
                            // is still offered.
                            if (model.isRt && model.tariffSelectedFirst != null && model.pageNumber == 2) {
                                val itemList = mutableListOf<TariffItem>()
                                for (item in model.searchListOW) {
                                    itemList.addAll(item.tariffs)
                                }

                                // If the chosen outbound tariff is still offered, the user stays
                                // on page 2 and only the return fragment at index 1 is rebuilt
                                // from searchListRT. fragmentList has two entries here because
                                // onSetTariff adds the second one when it moves to page 2.
                                if (itemList.contains(model.tariffSelectedFirst!!)) {
                                    model.pageNumber = 2
                                    model.resultData.resultList = model.searchListRT
                                    model.fragmentList.removeAt(1)
                                    // Cities are written arrival first. For example, departure A
                                    // and arrival B give "B ➞ A" for the return leg.
                                    model.resultData.citiesInfo = "${model.searchPrefs.cityArrive.cityName} ➞ ${model.searchPrefs.cityDepart.cityName}"
                                    model.fragmentList.add(SearchResultFragment.newInstance(model.resultData.copy()))

                                    mvpView.showResult(model.fragmentList[1])
                                    mvpView.showTabResults(model.getTabResultsBack())
                                    mvpView.setTitle(model.resultData.direction)
                                } else {
                                    mvpView.showResult(model.fragmentList[0])
                                    mvpView.showTabResults(model.getTabResultsTo())
                                    model.resultData.direction = String.format(mvpView.getCurrentContext()
                                            .getString(R.string.search_result_choose_flight), mvpView
                                            .getCurrentContext().getString(R.string.choose_date_to))
                                    mvpView.setTitle(model.resultData.direction)
                                    model.pageNumber = 1
                                    mvpView.showToast(R.string.search_result_no_tariff_toast)
                                }
                            } else {
                                // A fresh search, or a one-way search, resets the list to a single
                                // outbound fragment. This is why onSetTariff later sees size 1 and
                                // adds the return fragment.
                                model.fragmentList.clear()
                                model.fragmentList.add(SearchResultFragment.newInstance(model.resultData.copy()))

                                mvpView.showResult(model.fragmentList[0])
                                mvpView.showTabResults(model.getTabResultsTo())
                                model.pageNumber = 1
                            }
                            AnalyticsManager.sendEventYandexMetrica("pFlightsOpen")
                        }
                    }
                },
                onComplete = {}
        )

    }

    /**
     * Tapping a flight selects nothing; a choice is made only through a tariff, which goes to
     * onSetTariff.
     */
    fun onFlightClick() {
        mvpView.showToast(R.string.tariff_error_choose_tariff)
    }

    /**
     * The progress dialog goes on the fragment where the final choice was made: index 1 (the
     * return page) for a round trip, or index 0 for one-way.
     */
    private fun selectOffer() {
        if (model.isRt) {
            mvpView.showProgressDialogInFragment(model.fragmentList[1])
        } else {
            mvpView.showProgressDialogInFragment(model.fragmentList[0])
        }
        // Points are fetched and stored on the model before getSelectOfferData builds the offer
        // request. The same points are later passed to ConfirmActivity.
        val obsSelectOffer = model.getPoint(mvpView.getCurrentContext())
                .flatMap { model.points = model.parseGetPoints(it)
                return@flatMap model.selectOffer(SelectOffer(model.getSelectOfferData()), mvpView.getCurrentContext())
                }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())

        // Unlike search errors, offer errors keep the user on this screen and only dismiss the
        // dialog. Other errors show their own message when they have one.
        selectOfferDis = obsSelectOffer.subscribeBy(
                onError = { e ->
                    YandexMetrica.reportError("Error while selecting offer", e)
                    e.printStackTrace()
                    if (e is SessionError) {
                        mvpView.showSnackbar(e.message ?: "") { mvpView.navigateToMainScreen() }
                    } else if (e is SoapException) {
                        mvpView.showToast(e.message!!)
                    } else if (e is UnknownHostException) {
                        mvpView.showToast(R.string.error_soap_no_internet)
                    } else {
                        mvpView.showToast(e.message ?: mvpView.getCurrentContext().getString(R.string.search_result_error))
                    }
                    if (model.isRt) {
                        mvpView.dismissProgressDialogInFragment(model.fragmentList[1])
                    } else {
                        mvpView.dismissProgressDialogInFragment(model.fragmentList[0])
                    }
                },
                onNext = { t ->
                    model.parseSelectOfferOutput(t)
                    model.addPoints()
                    if (model.isRt) {
                        mvpView.dismissProgressDialogInFragment(model.fragmentList[1])
                    } else {
                        mvpView.dismissProgressDialogInFragment(model.fragmentList[0])
                    }

                    val intent = Intent(mvpView.appCompatActivity(), ConfirmActivity::class.java)
                    intent.putExtra("SEARCH_SELECT_OFFER_DATA", model.selectOfferOutput)
                    intent.putExtra("SEARCH_SELECT_OFFER_IS_RT", model.isRt)
                    intent.putExtra("SEARCH_AK_NAMES", "${model.searchForm!!.departurePoint} - ${model.searchForm!!.arrivalPoint}")
                    intent.putExtra("SEARCH_DATES", model.getDatesFlight())
                    intent.putExtra("PASSENGER_SESSION_TOKEN", model.getSessionToken())
                    intent.putExtra("PASS_COUNT_INFO", model.getPassCountInfo())
                    intent.putExtra("GetPointsInput", model.points)
                    mvpView.appCompatActivity().startActivityForResult(intent, START_SEARCH)
                }
        )

    }

    /**
     * This opens fare rules straight from a key and code with the current session token. It sends
     * no analytics and does not check for a blank key, unlike setConditionClickTariff.
     */
    fun onConditionClick(fareRuleKey: String, tariffInfoName: String) {
        val intent = Intent(mvpView.appCompatActivity(), FareRulesActivity::class.java)
        intent.putExtra("FARE_RULES_KEY", fareRuleKey)
        intent.putExtra("TOKEN", model.getSessionToken())
        intent.putExtra("FARE_RULES_CODE", tariffInfoName)
        mvpView.appCompatActivity().startActivity(intent)
    }

    /**
     * When the upgrade feature is on, the user is on page 1, a higher tariff exists and no advice
     * has been shown yet, a dialog is shown and nothing is selected. Nothing in this presenter
     * clears isAdviceShowed, so the dialog appears at most once per model.
     */
    fun onSetTariff(tariff: TariffItem, nextTariff: TariffItem?) {
        if (FeatureFlagsUtil.isTariffUpgradeEnabled() && model.pageNumber == 1
                && nextTariff != null && !model.isAdviceShowed) {
            model.isAdviceShowed = true
            TariffAdviceListDialogFragment.newInstance(tariff, nextTariff)
                    .show(mvpView.appCompatActivity().supportFragmentManager, "tariffAdviceListDialogFragment")
        } else {
            // The tariff is stored in the slot for the current page. Any other page number stores
            // nothing.
            when (model.pageNumber) {
                1 -> {
                    model.tariffSelectedFirst = tariff
                }
                2 -> {
                    model.tariffSelectedSecond = tariff
                }
            }

            // On page 1 of a round trip the screen moves to the return page. On page 2 the return
            // flight is recorded and the offer is selected. A one-way trip goes straight to the
            // offer.
            if (model.isRt) {
                if (model.pageNumber == 1) {
                    AnalyticsManager.sendEventYandexMetrica("bDetailNext")
                    AnalyticsManager.sendEventYandexMetrica("pFlightsRTOpen")
                    model.pageNumber = 2
                    // flightId is used as a position in the list shown on the current page:
                    // searchListOW here, searchListRT on page 2, and searchList for one-way.
                    model.flightSelectedTO = model.searchListOW[tariff.flightId]
                    model.resultData.direction = String.format(mvpView
                            .getCurrentContext().getString(R.string.search_result_choose_flight), mvpView
                            .getCurrentContext().getString(R.string.choose_date_back))
                    mvpView.setTitle(model.resultData.direction)
                    model.resultData.resultList = model.searchListRT

                    // Only the copy gets the reversed route, so resultData itself keeps the
                    // outbound order.
                    val newResultData = model.resultData.copy()
                    // The route text is flipped around the arrow, so "A ➞ B" becomes "B ➞ A" for the
                    // return leg.
                    newResultData.citiesInfo = newResultData.citiesInfo
                            .split(" ➞ ")
                            .reversed()
                            .joinToString(" ➞ ")

                    // The return fragment is created only the first time. After going back and
                    // choosing again, the existing fragment at index 1 is shown with the data it
                    // was built with.
                    if (model.fragmentList.size == 1) {
                        model.fragmentList.add(SearchResultFragment.newInstance(newResultData))
                    }
                    mvpView.showResult(model.fragmentList[1])
                    mvpView.showTabResults(model.getTabResultsBack())
                } else {
                    model.flightSelectedBack = model.searchListRT[tariff.flightId]
                    AnalyticsManager.sendEventYandexMetrica("bDetailRTNext")
                    selectOffer()
                }
            } else {
                model.flightSelectedTO = model.searchList[tariff.flightId]
                AnalyticsManager.sendEventYandexMetrica("bDetailNext")
                selectOffer()
            }
        }

    }

    /**
     * The new dates are written into the shared form before the search reruns. dateBack can be
     * null, as on a one-way trip.
     */
    fun searchAvailableFlight(dateTo: Date, dateBack: Date?) {
        model.searchForm!!.outboundDate = dateTo
        model.searchForm!!.returnDate = dateBack
        newOpen()
    }

    /**
     * Uses the tab list of the current page. A page number other than 1 or 2 ignores the click.
     */
    fun onTabClick(tabPosition: Int) {
        if (model.pageNumber == 1) {
            click(tabPosition, this, model.getTabResultsTo())
        } else if (model.pageNumber == 2) {
            click(tabPosition, this, model.getTabResultsBack())
        }
    }

    /**
     * A date tab with a price triggers a new search that replaces the current page's leg and keeps
     * the other leg's date. This branch does not check the inactive flag.
     */
    private fun click(i: Int, presenter: SearchResultPresenter, list: List<DayTabItem>) {
        if (list[i].price != 0) {
            // день в который можно перелететь - повторный поиск билетов
            if (model.pageNumber == 1) {
                presenter.searchAvailableFlight(list[i].date, model.searchForm?.returnDate)
            } else {
                presenter.searchAvailableFlight(model.searchForm!!.outboundDate, list[i].date)
            }
            AnalyticsManager.sendEventYandexMetrica("bFlightsDate")
        } else {
            // на выбранную дату рейсов нет - ищем ближайшие доступные даты до и после неё
            var availableFlightTo: AvailableFlight? = null
            var availableFlightComeBack: AvailableFlight? = null

            // The backward scan from i down to 0 finds the nearest earlier date that has a price
            // and is active. For example, with prices [500, 0, 0, 700] and a click on index 2, it
            // finds index 0.
            if (i != 0) {
                for (j in i downTo 0) {
                    if (list[j].price != 0 && !list[j].inactive) {
                        availableFlightTo = presenter.getAvailableTabFlight(list[j])
                        break
                    }
                }
            }
            if (i != list.size) {
                // The forward scan finds the nearest later qualifying date; in the same example it
                // finds index 3. The clicked tab itself is skipped by both scans because its price
                // is 0.
                for (j in i until list.size) {
                    if (list[j].price != 0 && !list[j].inactive) {
                        availableFlightComeBack = presenter.getAvailableTabFlight(list[j])
                        break
                    }
                }
            }
            // Either alternative stays null when no date on that side qualifies.
            presenter.mvpView.showResult(NoFlightsFragment.newInstance(availableFlightTo, availableFlightComeBack))
            AnalyticsManager.sendEventYandexMetrica("bFlightsDateNoFlights")
        }
    }

    /**
     * The tab's date replaces the leg of the current page, and the other leg keeps the form's
     * date. The label is the tab date formatted by DateUtils.getDayWithMonth.
     */
    private fun getAvailableTabFlight(tabItem: DayTabItem): AvailableFlight {
        return if (model.pageNumber == 1) {
            AvailableFlight(
                    tabItem.date,
                    model.searchForm?.returnDate,
                    DateUtils.getDayWithMonth(tabItem.date),
                    tabItem.price
            )
        } else {
            AvailableFlight(
                    model.searchForm!!.outboundDate,
                    tabItem.date,
                    DateUtils.getDayWithMonth(tabItem.date),
                    tabItem.price
            )
        }

    }

    /**
     * On page 2 of a round trip, back returns to the outbound page without leaving the screen, and
     * the chosen tariffs stay as they are. Otherwise it cancels the activity.
     */
    fun onBackClick() {
        if (model.isRt) {
            if (model.pageNumber == 2) {
                AnalyticsManager.sendEventYandexMetrica("pFlightsOpen")
                model.pageNumber = 1
                model.resultData.direction = String.format(mvpView.getCurrentContext()
                        .getString(R.string.search_result_choose_flight), mvpView.getCurrentContext()
                        .getString(R.string.choose_date_to))
                mvpView.setTitle(model.resultData.direction)
                mvpView.showResult(model.fragmentList[0])
                mvpView.showTabResults(model.getTabResultsTo())
                AnalyticsManager.sendEventYandexMetrica("bFlightsRTBack")
            } else {
                AnalyticsManager.sendEventYandexMetrica("bSearchLoaderBack")
                AnalyticsManager.sendEventYandexMetrica("bFlightsBack")
                finishActivity()
            }
        } else {
            AnalyticsManager.sendEventYandexMetrica("bSearchLoaderBack")
            AnalyticsManager.sendEventYandexMetrica("bFlightsBack")
            finishActivity()
        }
    }

    /**
     * The analytics event depends on which page is showing. A blank fare rules key shows a toast
     * instead of opening an empty rules screen.
     */
    fun setConditionClickTariff(tariffInfo: TariffItem) {
        if (model.pageNumber == 1) {
            AnalyticsManager.sendEventYandexMetrica("bDetailsFareRules")
        } else {
            AnalyticsManager.sendEventYandexMetrica("bDetailsRTFareRules")
        }

        if (tariffInfo.fareRulesKey.isBlank()) {
            mvpView.showToast(R.string.no_information)
        } else {
            val intent = Intent(mvpView.appCompatActivity(), FareRulesActivity::class.java)
            intent.putExtra("FARE_RULES_KEY", tariffInfo.fareRulesKey)
            intent.putExtra("TOKEN", model.getSessionToken())
            intent.putExtra("FARE_RULES_CODE", tariffInfo.name)
            mvpView.appCompatActivity().startActivity(intent)
        }
    }

    /**
     * The result is set before finishing, so the starting activity receives a cancel result with
     * an empty intent.
     */
    private fun finishActivity() {
        mvpView.appCompatActivity().setResult(RESULT_CANCELED, Intent())
        mvpView.appCompatActivity().finish()
    }


    /**
     * Either handle can still be null if its request never started, and only handles that are not
     * yet disposed are disposed.
     */
    private fun stopDisposable() {
        searchDis?.let { if (!it.isDisposed) it.dispose() }
        selectOfferDis?.let { if (!it.isDisposed) it.dispose() }
    }

    /**
     * After the subscriptions are disposed, the model's trip type and form are cleared, so no
     * search state is left on the model once the view is gone.
     */
    override fun onViewDestroyed() {
        super.onViewDestroyed()
        stopDisposable()
        model.isRt = false
        model.searchForm = null
    }

}
