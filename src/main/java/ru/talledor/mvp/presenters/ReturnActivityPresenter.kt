/*
 * Runs the order refund screen. onViewCreated copies the passengers, contacts, locator, session
 * token, offers, segments and optional order id from the launching Intent into the shared model,
 * then fills the view. The view reports passenger selections, rule acceptance and refund type
 * through the small mutator methods. confirmRefund checks the adult and child selection, then
 * opens a session, requests the refund and launches the success screen. Subscriptions are held in
 * one CompositeDisposable and disposed in onViewDestroyed.
 */
package ru.talledor.mvp.presenters

import android.content.Intent
import android.widget.Button

import com.yandex.metrica.YandexMetrica

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

import ru.talledor.R
import ru.talledor.db.entitites.GetOrderListFare
import ru.talledor.db.entitites.PassengerData
import ru.talledor.db.entitites.Segment
import ru.talledor.mvp.models.ReturnActivityModel
import ru.talledor.mvp.views.ReturnActivityView
import ru.talledor.ui.activity.RefundSuccessActivity
import ru.talledor.utils.DateUtils

class ReturnActivityPresenter(private val mvpView: ReturnActivityView) :
    BasePresenter<ReturnActivityView>(mvpView) {

    /**
     * Holds all screen state between calls: Intent data, the selections made through the mutators,
     * and the session token.
     */
    private val model = ReturnActivityModel(mvpView.getCurrentContext())
    /**
     * Collects the refund subscription so that onViewDestroyed can dispose it and no callbacks
     * reach a destroyed view.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()

    override fun onViewCreated(intent: Intent) {
        super.onViewCreated(intent)
        // PASSENGERS, OFFERS and SEGMENTS are required, because casting a missing extra to a
        // non-null ArrayList throws.
        model.passengers = (intent.getSerializableExtra("PASSENGERS") as ArrayList<PassengerData>)
        model.contactEmail = intent.getStringExtra("CTC_EMAIL") ?: ""
        model.contactPhone = intent.getStringExtra("CTC_PHONE") ?: ""
        model.bookNumber = intent.getStringExtra("LOCATOR") ?: ""
        model.sessionToken = intent.getStringExtra("PASSENGER_SESSION_TOKEN") ?: ""
        model.offers = (intent.getSerializableExtra("OFFERS") as ArrayList<GetOrderListFare>)
        val segments = (intent.getSerializableExtra("SEGMENTS") as ArrayList<Segment>)
        // The model gets a mutable copy, while the original list is used for the involuntary-only
        // check below.
        model.segments = segments.toMutableList()
        // The model's orderId is overwritten only when the extra is present.
        intent.getStringExtra("ORDER_ID")?.let { model.orderId = it }
        //Если в заказе есть сегменты со статусом TK или UN, добровольный возврат скрывается
        if (isInvoluntaryRefundOnly(segments)) mvpView.hideVoluntaryRefund()
        mvpView.showPassengers(model.passengers)
        mvpView.showContactInfo(model.contactPhone, model.contactEmail)
        mvpView.setOnClickListeners()
        YandexMetrica.reportEvent("bOrdersRefundOpen")
    }

    /**
     * Returns true when at least one segment has status TK or UN, and false for an empty list.
     */
    fun isInvoluntaryRefundOnly(segments: ArrayList<Segment>) =
        segments.any { segment -> segment.status == "TK" || segment.status == "UN" }

    /**
     * The view calls this as passengers are ticked and unticked, and confirmRefund refuses to
     * proceed while these ids are empty.
     */
    fun addPassengerId(id: String) {
        model.passengerIds.add(id)
    }

    fun removePassengerId(id: String) {
        model.passengerIds.remove(id)
    }

    /**
     * Passenger type labels are counted in confirmRefund to validate the adult and child mix.
     */
    fun addType(type: String) {
        model.chosenPassTypes.add(type)
    }

    fun removeType(type: String) {
        model.chosenPassTypes.remove(type)
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        disposable.dispose()
    }

    /**
     * Requires at least one offer, because first() throws on an empty list.
     */
    fun getTariffsInfo() = model.offers.first().marketingFareCode.toString()

    /**
     * Keeps the button's enabled state and the model flag in step.
     */
    fun changeRulesAccept(isChecked: Boolean, button: Button) {
        button.isEnabled = isChecked
        model.isRulesAccepted = isChecked
    }

    fun changeRefundType(isVoluntary: Boolean) {
        model.isInvoluntaryRefund = !isVoluntary
    }

    /**
     * The current device time, formatted for the success screen's DATE extra.
     */
    private fun getDate(): String {
        val calendar = Calendar.getInstance();
        val currentDate = calendar.time
        return DateUtils.getSoapDateRequestFormat(currentDate)
    }

    fun confirmRefund() {
        if (model.passengerIds.isNotEmpty()) {
            if (model.exchangeSegments.isEmpty()) {

            }
        }
        // Example: one adult and two children in the order, with the adult and one child chosen.
        // The first two rules fail, and the third matches because 1 == 1 and 2 != 1.
        val adultCount = model.passengers.count { it.type == "Взрослый" }
        val chCount = model.passengers.count { it.type == "Ребёнок" }
        val chooseAdult = model.chosenPassTypes.count { it == "Взрослый" }
        val chooseChild = model.chosenPassTypes.count { it == "Ребёнок" }
        val isThereAdult = model.passengers.any { it.type == "Взрослый" }
        val isThereCh = model.passengers.any { it.type == "Ребёнок" }
        val isAdultChosen = model.chosenPassTypes.contains("Взрослый")
        val isChChosen = model.chosenPassTypes.contains("Ребёнок")

        // Only the first matching rule shows its toast, so the order of the rules decides which
        // message wins.
        when {
            //    Если выбран ребенок, но не выбран взрослый, при этом в заказе есть как ребенок, так и взрослый
            ((!isAdultChosen && isChChosen) && (isThereAdult && isThereCh)) -> mvpView.showToast(R.string.child_without_adult)
            //    Если выбран взрослый, но не выбран ребенок, при этом в заказе есть как ребенок, так и взрослый
            ((!isChChosen && isAdultChosen) && (isThereCh && adultCount == chooseAdult)) -> mvpView.showToast(R.string.child_without_adult)
            //    Если выбраны все взрослые из заказа, но выбраны не все дети
            ((adultCount == chooseAdult) && (chCount != chooseChild)) -> mvpView.showToast(R.string.one_adult_without_children_refund)
            //    В заказе 1 взрослый и он выбран, но выбраны не все дети
            ((adultCount == 1) && (chCount != chooseChild && chooseAdult == 1)) -> mvpView.showToast(R.string.one_adult_without_children_refund)
            else -> when {
                // The refund runs only when the rules are accepted and at least one passenger id
                // is chosen. Otherwise the no-passengers toast is shown.
                model.isRulesAccepted && model.passengerIds.isNotEmpty() -> {
                    mvpView.showProgressDialog()
                    val refundRequest = model.startSession()
                        .subscribeOn(Schedulers.newThread())
                        .flatMap { sessionResponse ->
                            model.setSessionToken(sessionResponse)
                            // The new session token is stored before startRefund is called on the
                            // flatMap chain.
                            model.startRefund()
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                    // On success the success screen gets the locator, the date, the new order id
                    // and the email. CLEAR_TASK with NEW_TASK empties the current task, so back
                    // navigation cannot return to the refund flow.
                    disposable.add(refundRequest.subscribeBy(
                        onError = {
                            mvpView.dismissProgressDialog()
                            mvpView.showToast(it.message ?: "")
                        },
                        onNext = { response ->
                            mvpView.dismissProgressDialog()
                            val intent =
                                Intent(mvpView.appCompatActivity(), RefundSuccessActivity::class.java)
                            intent.putExtra("LOCATOR", model.bookNumber)
                            intent.putExtra("DATE", getDate())
                            intent.putExtra(
                                "NEW_ORDER",
                                response.response.getPropertySafelyAsString("new_order_id")
                            )
                            intent.putExtra("EMAIL", model.contactEmail)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            mvpView.appCompatActivity().startActivity(intent)
                            mvpView.appCompatActivity().finish()
                        }
                    ))
                }
                else -> mvpView.showToast(R.string.refund_no_passengers_error)

            }
        }
    }
}
