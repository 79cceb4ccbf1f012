/*
 * Runs an exchange screen. onViewCreated loads the booking from the launching intent into the
 * model, and the view then reports the passengers, segments and passenger types the user picks
 * through the add and remove calls. findExchangeFares checks that choice against the booking,
 * starts a session, requests exchange fares and opens ChooseExchangeActivity with the results.
 * onViewCreated must run before findExchangeFares, because the checks count model.passengers. The
 * fare request is kept in a CompositeDisposable, which onViewDestroyed disposes.
 */
package ru.talledor.mvp.presenters

import android.content.Intent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

import ru.talledor.R
import ru.talledor.db.entitites.PassengerData
import ru.talledor.db.entitites.Segment
import ru.talledor.mvp.models.ExchangeActivityModel
import ru.talledor.mvp.views.ExchangeActivityView
import ru.talledor.net.getExchangeFares.ExchangeSegment
import ru.talledor.ui.activity.ChooseExchangeActivity

class ExchangeActivityPresenter(private val mvpView: ExchangeActivityView) :
        BasePresenter<ExchangeActivityView>(mvpView) {

    private val model = ExchangeActivityModel(mvpView.getCurrentContext())

    private val disposable = CompositeDisposable()

    override fun onViewCreated(intent: Intent) {
        super.onViewCreated(intent)
        // PASSENGERS and SEGMENTS must be present, since their casts are to non-null lists; the
        // string extras fall back to an empty string instead.
        model.passengers = intent.getSerializableExtra("PASSENGERS") as ArrayList<PassengerData>
        model.contactEmail = intent.getStringExtra("CTC_EMAIL") ?: ""
        model.contactPhone = intent.getStringExtra("CTC_PHONE") ?: ""
        model.bookNumber = intent.getStringExtra("LOCATOR") ?: ""
        val segments = intent.getSerializableExtra("SEGMENTS") as ArrayList<Segment>

        val orderId = intent.getStringExtra("ORDER_ID")
        // The order id is assigned only when the extra exists, so otherwise the model keeps
        // whatever value it already holds.
        if (orderId != null) {
            model.orderId = orderId
        }

        mvpView.showPassengers(model.passengers)
        mvpView.showSegments(segments)
        mvpView.setOnClickListeners()
    }

    fun addPassengerId(id: String) {
        model.passengerIds.add(id)
    }

    fun removePassengerId(id: String) {
        model.passengerIds.remove(id)
    }

    fun addExchangeSegments(id: String, date: String) {
        model.exchangeSegments.add(ExchangeSegment(id, date))
    }

    fun removeExchangeSegments(id: String) {
        // Only the first entry with this id is removed, so a segment added twice needs two
        // removals.
        model.exchangeSegments.firstOrNull { it.segmentId == id }
                ?.let { model.exchangeSegments.remove(it) }
    }

    fun addType(type: String) {
        // Types are counted per entry below, so each checked passenger should add one entry and
        // each uncheck remove one.
        model.chosenPassTypes.add(type)
    }

    fun removeType(type: String) {
        model.chosenPassTypes.remove(type)
    }

    fun findExchangeFares() {
        val noPassengerOrSegment = model.passengerIds.isEmpty() || model.exchangeSegments.isEmpty()
        val passengerTypesList = model.chosenPassTypes
        val hasChild = passengerTypesList.any { it == "Ребёнок" }
        val hasAdult = passengerTypesList.any { it == "Взрослый" }
        val adultsTotal = model.passengers.count { it.type == "Взрослый" }
        val adultsTypes = passengerTypesList.count { it == "Взрослый" }
        val childrenTotal = model.passengers.count { it.type == "Ребёнок" }
        val childrenTypes = passengerTypesList.count { it == "Ребёнок" }

        // Children must not be left in the booking without an accompanying adult
        val typeChildWithoutAdult = hasChild && !hasAdult
        // Catches choosing every adult but no child while the booking has children, for example 1
        // adult and 1 child with only the adult chosen: 1 - 1 = 0, so the children would lose
        // their adult.
        val typeChildrenWithoutAdultPassenger =
                !hasChild && hasAdult && model.passengers.any { it.type == "Ребёнок" }
                        && adultsTotal - adultsTypes == 0
        val oneAdultAddedWithChild = childrenTotal - childrenTypes != 0 && adultsTypes == 1 && adultsTotal == 1
        // Also true whenever all adults are chosen but some children are not, for example 2 adults
        // and 2 children with both adults and one child chosen.
        val adultsMissed = adultsTotal - adultsTypes == 0 && childrenTotal - childrenTypes != 0

        // The first matching branch wins, so an empty selection is reported before any adult or
        // child rule.
        when {
            noPassengerOrSegment -> mvpView.showToast(R.string.no_passenger_or_segments_chosen)
            typeChildWithoutAdult || typeChildrenWithoutAdultPassenger ->
                mvpView.showToast(R.string.child_without_adult)
            oneAdultAddedWithChild || adultsMissed ->
                mvpView.showToast(R.string.one_adult_without_children)
            else -> {
                mvpView.showProgressDialog()
                // The session token is stored on the model before exchangeFares runs, and it is
                // later handed on as TOKEN. Both network calls run off the main thread, and
                // results return to the main thread for UI work.
                val d = model.startSession().subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                        .flatMap { model.sessionToken = it.response.getPrimitivePropertySafelyAsString("session_token")
                            model.exchangeFares() }
                        .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                                onError = {
                                    mvpView.dismissProgressDialog()
                                    mvpView.showToast(it.message ?: mvpView.getCurrentContext().getString(R.string.no_exchange))
                                },
                                onNext = {
                                    val fares = model.parseExchangeFares(it.response)
                                    val exchangeSegments = fares.flatMap { it.directions }.map { it.flight }.flatMap {
                                        // Segments from every direction of every fare are
                                        // flattened into one list for addPoints.
                                        it.segments
                                    }

                                    model.addPoints(exchangeSegments)

                                    mvpView.dismissProgressDialog()

                                    val passengers = model.passengers.filter {
                                        // Only passengers whose ids were selected are forwarded;
                                        // ids that match no booked passenger are ignored.
                                        model.passengerIds.contains(it.id)
                                    }

                                    val intent = Intent(mvpView.getCurrentContext(), ChooseExchangeActivity::class.java)
                                    intent.putExtra("FARES", ArrayList(fares))
                                    intent.putExtra("TOKEN", model.sessionToken)
                                    intent.putExtra("PASSENGERS", ArrayList(passengers))
                                    intent.putExtra("CTC_PHONE", model.contactPhone)
                                    intent.putExtra("LOCATOR", model.bookNumber)
                                    intent.putExtra("CTC_EMAIL", model.contactEmail)
                                    mvpView.getCurrentContext().startActivity(intent)
                                }
                        )

                // Tracked so onViewDestroyed can cancel a request still in flight.
                disposable.add(d)

            }
        }
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        // After this, any further subscription added to the CompositeDisposable is disposed at
        // once, so no late result reaches a destroyed view.
        disposable.dispose()
    }
}
