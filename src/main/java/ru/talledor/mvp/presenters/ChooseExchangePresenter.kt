/*
 * Shows the fare offers available for exchanging a booking and passes the user's choice on to the
 * confirmation screen. onViewCreated loads the booking data from the intent and draws the titles
 * and offers. saveIdAndPrice records the offer the user taps, and confirmChange forwards that
 * choice together with the booking data, so saveIdAndPrice must run before confirmChange can go
 * ahead.
 */
package ru.talledor.mvp.presenters

import android.content.Intent
import io.reactivex.disposables.CompositeDisposable
import java.io.Serializable
import ru.talledor.R
import ru.talledor.db.entitites.PassengerData
import ru.talledor.mvp.models.ChooseExchangeModel
import ru.talledor.mvp.models.GetOptimalFaresOffer
import ru.talledor.mvp.views.ChooseExchangeView
import ru.talledor.ui.activity.ConfirmExchangeActivity

class ChooseExchangePresenter (private val mvpView: ChooseExchangeView) : BasePresenter<ChooseExchangeView>(mvpView) {

    /**
     * Holds the booking data from the intent and the offer chosen later, and confirmChange sends
     * all of it to ConfirmExchangeActivity.
     */
    private val model = ChooseExchangeModel()
    private val disposable = CompositeDisposable()

    override fun onViewCreated(intent: Intent) {
        super.onViewCreated(intent)

        // Missing string extras become empty strings, while the fare and passenger lists are read
        // as serializable extras.
        model.sessionToken = intent.getStringExtra("TOKEN") ?: ""
        model.fares = intent.getSerializableExtra("FARES") as ArrayList<GetOptimalFaresOffer>
        model.passengers = intent.getSerializableExtra("PASSENGERS") as ArrayList<PassengerData>
        model.contactEmail = intent.getStringExtra("CTC_EMAIL") ?: ""
        model.contactPhone = intent.getStringExtra("CTC_PHONE") ?: ""
        model.bookNumber = intent.getStringExtra("LOCATOR") ?: ""

        setTitles()
        mvpView.showOffers(model.fares)
        mvpView.setOnClickListeners()
    }

    private fun setTitles() {
        // Needs at least one fare with at least one direction, and titles come from the first fare
        // only. For segments A to B and B to C the outbound title is "A – C".
        val outboundDirection = model.fares[0].directions[0]
        val departCityName = outboundDirection.flight.segments.first().departCityName
        val arriveCityName = outboundDirection.flight.segments.last().arriveCityName
        var toTitle = departCityName +
                " – " +
                arriveCityName

        var backTitle: String? = null
        // A second title, and likewise a return offer id in saveIdAndPrice, is used only when
        // there is a second direction.
        if (model.fares[0].directions.size > 1) {
            // return title is the outbound route reversed
            backTitle = arriveCityName +
                    " – " +
                    departCityName
        }
        mvpView.showTitles(toTitle, backTitle)
    }

    fun confirmChange() {
        // With no chosen offer, a toast asks the user to pick one and nothing is started.
        if (model.chosenOffer != null) {
            val intent = Intent(mvpView.getCurrentContext(), ConfirmExchangeActivity::class.java)
            intent.putExtra("TOKEN", model.sessionToken)
            intent.putExtra("PASSENGERS", model.passengers as ArrayList<PassengerData>)
            intent.putExtra("CTC_EMAIL", model.contactEmail)
            intent.putExtra("CTC_PHONE", model.contactPhone)
            intent.putExtra("LOCATOR", model.bookNumber)
            intent.putExtra("CHOSEN_OFFER", model.chosenOffer as Serializable)
            intent.putExtra("OUTBOUND_ID", model.outboundOfferId)
            intent.putExtra("RETURN_ID", model.returnOfferId)
            intent.putExtra("PRICE", model.price)

            mvpView.getCurrentContext().startActivity(intent)
        } else {
            mvpView.showToast(mvpView.getCurrentContext().getString(R.string.choose_new_offer))
        }
    }

    /**
     * The offer ids come from the first and second directions, and the price is kept as text and
     * then shown on the screen.
     */
    fun saveIdAndPrice(fareOffer: GetOptimalFaresOffer) {
        model.chosenOffer = fareOffer
        model.outboundOfferId = fareOffer.directions[0].flight.offerId
        if (fareOffer.directions.size > 1)
            model.returnOfferId = fareOffer.directions[1].flight.offerId
        model.price = fareOffer.totalPrice.toString()

        mvpView.setPrice(model.price)
    }

    /**
     * Disposes the subscriptions before the base class handles the destruction.
     */
    override fun onViewDestroyed() {
        disposable.dispose()
        super.onViewDestroyed()
    }
}
