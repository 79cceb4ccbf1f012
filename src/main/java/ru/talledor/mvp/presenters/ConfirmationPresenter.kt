/*
 * Drives the offer confirmation screen. It reads the selected offer, the passenger counts and the
 * points from the intent, then shows the flights, tariffs, total price and any limits. selectOffer
 * forwards the same data, recomputed from the model at click time, to PassengersActivity.
 * onConditionClick opens the fare rules for one tariff. Analytics events are sent when the screen
 * opens, when the user moves on and when the screen is destroyed.
 */
package ru.talledor.mvp.presenters

import android.content.Intent

import io.reactivex.disposables.Disposable

import ru.talledor.mvp.models.ConfirmationModel
import ru.talledor.mvp.models.PassengersCountInfo
import ru.talledor.mvp.views.ConfirmationView
import ru.talledor.net.getpoints.GetPointsItem
import ru.talledor.net.selectoffer.SelectOfferOutput
import ru.talledor.net.selectoffer.SoapService
import ru.talledor.ui.activity.PassengersActivity
import ru.talledor.ui.activity.common.FareRulesActivity
import ru.talledor.utils.AnalyticsManager

class ConfirmationPresenter(
    private val mvpView: ConfirmationView
) : BasePresenter<ConfirmationView>(mvpView) {

    private val model: ConfirmationModel = ConfirmationModel(mvpView.getCurrentContext())
    private var selectOfferDis: Disposable? = null

    override fun onViewCreated(intent: Intent) {
        super.onViewCreated(intent)
        // An absent extra fails at the non-null assertion, so this screen must be opened with
        // offer data.
        model.selectOfferOutput = (intent.getSerializableExtra("SEARCH_SELECT_OFFER_DATA") as SelectOfferOutput?)!!
        model.isRt = intent.getBooleanExtra("SEARCH_SELECT_OFFER_IS_RT", false)
        // For an absent extra, toString() yields the text "null", not an empty string.
        model.titleAkCode = intent.getStringExtra("SEARCH_AK_NAMES").toString()
        model.titleDates = intent.getStringExtra("SEARCH_DATES").toString()
        model.sessionToken = intent.getStringExtra("PASSENGER_SESSION_TOKEN").toString()
        model.passInfo = intent.getSerializableExtra("PASS_COUNT_INFO") as PassengersCountInfo
        model.points = intent.getSerializableExtra("GetPointsInput") as ArrayList<GetPointsItem>

        model.getConfirmationFlightData().let { mvpView.showFlights(it) }
        model.getTariffInfoDataList().let { mvpView.showTariffInfo(it) }
        model.getTotalPrice().let { mvpView.setTotalSum(it) }
        // Limits are shown only when the list exists and has at least one entry.
        model.selectOfferOutput?.limitsDetailed?.let {
            if (!it.isNullOrEmpty()) {
                mvpView.showLimits(model.selectOfferOutput!!.limitsDetailed)
            }
        }
        mvpView.setOnClickListeners()
        AnalyticsManager.sendEventYandexMetrica("pConfirmationOpen")
    }

    fun selectOffer() {
        AnalyticsManager.sendEventYandexMetrica("bConfirmationNext")
        val intent = Intent(mvpView.appCompatActivity(), PassengersActivity::class.java).apply {
            putExtra("SEARCH_AK_NAMES", model.titleAkCode)
            putExtra("SEARCH_DATES", model.titleDates)
            putExtra("PASSENGER_SESSION_TOKEN", model.sessionToken)
            putExtra("PASS_COUNT_INFO", model.passInfo)
            // Tariffs, flight data and price are recomputed from the model rather than cached from
            // onViewCreated.
            putExtra("TARIFF_URL_INFO", model.getTariffs())
            // If the offer has no services, an empty list is sent instead of null.
            putExtra("SERVICES", model.selectOfferOutput?.services ?: ArrayList<SoapService>())
            putExtra("FLIGHT_DATA", model.getConfirmationFlightData())
            putExtra("FLIGHT_PRICE", model.getTotalPrice())
            putExtra("IS_RT", model.isRt)
            // The directions are copied into a mutable list and cast to ArrayList, the type this
            // extra is stored as.
            putExtra("DIRECTIONS", model.getDirections().toMutableList() as ArrayList<String>?)
            putExtra("SELECT_OFFER_PRODUCTS", model.selectOfferOutput?.products)
            putExtra("IS_SEAT_AVAILABLE", model.isSeatAvailable())
            putExtra("GetPointsInput", model.points)
        }
        mvpView.appCompatActivity().startActivity(intent)
    }

    fun onConditionClick(fareRuleKey: String, tariffInfoName: String) {
        val intent = Intent(mvpView.appCompatActivity(), FareRulesActivity::class.java).apply {
            // The key and the code come from the tapped tariff row, and the token comes from the
            // session.
            putExtra("FARE_RULES_KEY", fareRuleKey)
            putExtra("TOKEN", model.sessionToken)
            putExtra("FARE_RULES_CODE", tariffInfoName)
        }
        mvpView.appCompatActivity().startActivity(intent)
    }

    /**
     * This does nothing when no subscription is held or when it is already disposed.
     */
    private fun stopDisposable(){
        selectOfferDis?.let {
            if (!it.isDisposed) it.dispose()
        }
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        // The back event is sent on every destruction of the view.
        AnalyticsManager.sendEventYandexMetrica("bConfirmationBack")
        stopDisposable()
    }
}
