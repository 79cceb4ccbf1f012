package ru.talledor.mvp.presenters

import android.content.Intent
import io.reactivex.disposables.CompositeDisposable
import java.io.Serializable
import ru.talledor.R
import ru.talledor.db.entitites.PassengerData
import ru.talledor.mvp.models.ChooseExchangeModel
import ru.talledor.mvp.models.GetOptimalFareDirection
import ru.talledor.mvp.models.GetOptimalFaresOffer
import ru.talledor.mvp.views.ChooseExchangeView
import ru.talledor.ui.activity.ConfirmExchangeActivity

/**
 * Receives the booking data from the intent and forwards it unchanged to ConfirmExchangeActivity
 * together with the chosen offer.
 */
class ChooseExchangePresenter (private val mvpView: ChooseExchangeView) : BasePresenter<ChooseExchangeView>(mvpView) {

    private val model = ChooseExchangeModel()
    private val disposable = CompositeDisposable()

    override fun onViewCreated(intent: Intent) {
        super.onViewCreated(intent)

        // Missing string extras become empty strings. FARES and PASSENGERS must be present,
        // because these casts do not accept null.
        model.setSessionToken(intent.getStringExtra("TOKEN") ?: "")
        model.setFares(intent.getSerializableExtra("FARES") as ArrayList<GetOptimalFaresOffer>)
        model.setPassengers(intent.getSerializableExtra("PASSENGERS") as ArrayList<PassengerData>)
        model.setContactEmail(intent.getStringExtra("CTC_EMAIL") ?: "")
        model.setContactPhone(intent.getStringExtra("CTC_PHONE") ?: "")
        model.setBookNumber(intent.getStringExtra("LOCATOR") ?: "")

        setTitles()
        mvpView.showOffers(model.getFares())
        mvpView.setOnClickListeners()
    }

    private fun setTitles() {
        // Assumes at least one fare with at least one direction. Connections are collapsed:
        // segments A→B and B→C give the title "A – C".
        val direction1 = model.getFares()[0].getDirections()[0] as GetOptimalFareDirection
        val departCityName = direction1.getFlight().getSegments().first().getDepartCityName()
        val arriveCityName = direction1.getFlight().getSegments().last().getArriveCityName()
        var title1 = departCityName +
                " – " +
                arriveCityName

        var title2: String? = null
        // A second title, and likewise a return offer id in saveIdAndPrice, is used only when
        // there are more than two directions.
        if (model.getFares()[0].getDirections().size > 2) {
            // return title is the outbound route reversed
            title2 = arriveCityName +
                    " – " +
                    departCityName
        }
        mvpView.showTitles(title1, title2)
    }

    fun confirmChange() {
        // Without a chosen offer, the user gets a prompt to choose one and no navigation happens.
        if (model.getChosenOffer() != null) {
            val intent = Intent(mvpView.getCurrentContext(), ConfirmExchangeActivity::class.java)
            intent.putExtra("TOKEN", model.getSessionToken())
            intent.putExtra("PASSENGERS", model.getPassengers() as ArrayList<PassengerData>)
            intent.putExtra("CTC_EMAIL", model.getContactEmail())
            intent.putExtra("CTC_PHONE", model.getContactPhone())
            intent.putExtra("LOCATOR", model.getBookNumber())
            intent.putExtra("CHOSEN_OFFER", model.getChosenOffer() as Serializable)
            intent.putExtra("OUTBOUND_ID", model.getOutboundOfferId())
            intent.putExtra("RETURN_ID", model.getReturnOfferId())
            intent.putExtra("PRICE", model.getPrice())

            mvpView.getCurrentContext().startActivity(intent)
        } else {
            mvpView.showToast(mvpView.getCurrentContext().getString(R.string.choose_new_offer))
        }
    }

    fun saveIdAndPrice(fareOffer: GetOptimalFaresOffer) {
        model.setChosenOffer(fareOffer)
        model.setOutboundOfferId((fareOffer.getDirections()[0] as GetOptimalFareDirection).getFlight().getOfferId())
        if (fareOffer.getDirections().size > 2)
            model.setReturnOfferId((fareOffer.getDirections()[1] as GetOptimalFareDirection).getFlight().getOfferId())
        model.setPrice(fareOffer.getTotalPrice().toString())

        mvpView.setPrice(model.getPrice())
    }

    override fun onViewDestroyed() {
        disposable.dispose()
        super.onViewDestroyed()
    }
}
