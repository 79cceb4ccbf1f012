/*
 * Drives the exchange confirmation screen. onViewCreated copies the booking details from the
 * launching intent into the model and renders them. exchangeOffer then runs a strict sequence of
 * requests: select offer, book, get pay methods, set pay methods and start payment. The parse
 * steps along the way store values on the model, and the final intent to PayActivity reads them.
 * The chain's subscription is kept in one CompositeDisposable, which is disposed when the view is
 * destroyed.
 */
package ru.talledor.mvp.presenters

import android.content.Intent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.talledor.R
import ru.talledor.db.entitites.PassengerData
import ru.talledor.mvp.models.ConfirmExchangeModel
import ru.talledor.mvp.models.GetOptimalFaresOffer
import ru.talledor.mvp.views.ConfirmExchangeView
import ru.talledor.ui.activity.PayActivity

class ConfirmExchangePresenter (
    private val mvpView: ConfirmExchangeView
) : BasePresenter<ConfirmExchangeView>(mvpView) {

    /**
     * Holds all state shared between onViewCreated and exchangeOffer.
     */
    private val model: ConfirmExchangeModel = ConfirmExchangeModel(mvpView.getCurrentContext())
    /**
     * Disposed in onViewDestroyed, so any exchange still running is cancelled with the screen.
     */
    private val disposable = CompositeDisposable()
    override fun onViewCreated(intent: Intent) {
        super.onViewCreated(intent)
        // A missing string extra becomes an empty string, so these model fields never hold null.
        model.sessionToken = intent.getStringExtra("TOKEN") ?: ""
        // There is no fallback here: an absent or differently typed extra makes the cast throw.
        model.passengers = intent.getSerializableExtra("PASSENGERS") as ArrayList<PassengerData>
        model.contactEmail = intent.getStringExtra("CTC_EMAIL") ?: ""
        model.contactPhone = intent.getStringExtra("CTC_PHONE") ?: ""
        model.bookNumber = intent.getStringExtra("LOCATOR") ?: ""
        model.chosenOffer = intent.getSerializableExtra("CHOSEN_OFFER") as GetOptimalFaresOffer
        model.outboundOfferId = intent.getStringExtra("OUTBOUND_ID") ?: ""
        model.returnOfferId = intent.getStringExtra("RETURN_ID") ?: ""
        model.price = intent.getStringExtra("PRICE") ?: ""
        // Directions are rendered only when a chosen offer is present.
        model.chosenOffer?.let { mvpView.showDirections(it.directions, it.products) }
        mvpView.showPassengers(model.passengers)
        mvpView.showContactInfo(model.contactEmail, model.contactPhone)
        mvpView.setButtonText(model.price)
        mvpView.setOnClickListeners()
    }

    fun exchangeOffer() {
        // Both onNext and onError dismiss this dialog.
        mvpView.showProgressDialog()
        // The whole request chain is subscribed on a new thread, and its results come back on the
        // main thread.
        val disposableFlow = model.selectOffer()
            .subscribeOn(Schedulers.newThread())
            .flatMap { model.book() }
            .flatMap {
                // Parsing runs before the next request is built, so any model fields it fills are
                // already set for that request.
                model.parseBook(it.response)
                model.getOrderPayMethods()
            }
            .flatMap {
                // The parse has the same ordering rule as parseBook: it finishes before
                // setOrderPayMethods is built.
                model.parseGetOrderPayMethods(it.response)
                model.setOrderPayMethods()
            }
            .flatMap { model.startPayment() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { response ->
                    mvpView.dismissProgressDialog()
                    model.parseStartPayment(response.response)
                    val intent = Intent(mvpView.appCompatActivity(), PayActivity::class.java).apply {
                        // The payment screen's title keys reuse the search extras but carry fixed
                        // payment and exchange strings.
                        putExtra("SEARCH_AK_NAMES", mvpView.getCurrentContext().getString(R.string.payment))
                        putExtra("SEARCH_DATES", mvpView.getCurrentContext().getString(R.string.exchange))
                        putExtra("PASSENGER_SESSION_TOKEN", model.sessionToken)
                        // These model values are read only after every parse step in the chain,
                        // including parseStartPayment, has run.
                        putExtra("ORDER_ID", model.chosenExchangeId)
                        putExtra("ORDER_KEY", model.chosenExchangeKey)
                        putExtra("PAY_URL", model.redirectUrl)
                        putExtra("LOCATOR", model.bookNumber)
                        putExtra("PAY_POST_DATA", model.redirectPostData)
                        putExtra("PRICE", model.price)
                        putExtra("PAY_TYPE", "PAY_TYPE_ORDER")
                    }
                    mvpView.getCurrentContext().startActivity(intent)
                },
                onError = {
                    mvpView.dismissProgressDialog()
                    mvpView.showToast(it.message ?: "")
                }
            )
        disposable.add(disposableFlow)
    }

    override fun onViewDestroyed() {
        // Disposing before super stops callbacks from reaching a destroyed view.
        disposable.dispose()
        super.onViewDestroyed()
    }
}
