/*
 * Runs the check-in seat-picking screen: it reads the session token, segment titles and passengers
 * from the launching intent, loads the seat map in the background and shows it one segment at a
 * time. The shared CheckInChooseSeatModel holds the current segment, the seat picked now and the
 * seats already confirmed. seatClick toggles the pick, and nextButtonClick confirms it, then
 * either moves to the next segment or returns the confirmed seats to the caller. onViewCreated
 * must run before any click, since it fills the model.
 */
package ru.talledor.mvp.presenters

import android.app.Activity
import android.content.Intent
import com.yandex.metrica.YandexMetrica
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.talledor.R
import ru.talledor.mvp.models.CheckInChooseSeatModel
import ru.talledor.mvp.models.PassengerCheckInData
import ru.talledor.mvp.models.Seat
import ru.talledor.mvp.models.SeatService
import ru.talledor.mvp.models.SegmentTitle
import ru.talledor.mvp.views.CheckInChooseSeatView
import ru.talledor.net.exception.SessionError
import ru.talledor.net.getseatmap.GetSeatMap
import ru.talledor.ui.activity.CheckInChooseSeatActivity

class CheckInChooseSeatPresenter(val mvpView: CheckInChooseSeatView) :
    BasePresenter<CheckInChooseSeatView>(mvpView) {

    override fun onViewCreated(intent: Intent) {
        super.onViewCreated(intent)

        mvpView.setOnClickListeners()

        model.sessionToken = intent.getStringExtra("TOKEN").toString()
        model.segmentTitles = (intent.getSerializableExtra("CHECK_IN_SEGMENT_TITLES") as ArrayList<SegmentTitle>).toList()
        model.passengers = (intent.getSerializableExtra("PASSENGERS") as ArrayList<PassengerCheckInData>).toList()

        mvpView.showProgressDialog()

        // The seat map is requested off the main thread and delivered on it. On error the progress
        // dialog is closed and the error is reported to YandexMetrica; a SessionError shows a
        // snackbar whose action returns to the main screen, and any other error shows a toast.
        val getSeatMapRequest = model.getSeatMap(
            GetSeatMap(sessionToken = model.sessionToken),
            mvpView.getCurrentContext()
        )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    mvpView.dismissProgressDialog()
                    YandexMetrica.reportError("Error while parsing seat for check in passenger", it)
                    if (it is SessionError)
                        mvpView.showSnackbar(
                            it.message ?: ""
                        ) {
                            mvpView.navigateToMainScreen()
                        }
                    else
                        mvpView.showToast(
                            it.message ?: ""
                        )
                },
                onNext = {
                    model.parseSeatMap(it)
                    //Устанавливаем пассажира для заполнения первого сегмента
                    val passenger =
                        model.passengers.single { it.id == model.currentSegment.passengerId }

                    val segment = model.segmentTitles.single { it.segmentId == model.currentSegment.segmentId }

                    mvpView.setPassenger(passenger, model)
                    mvpView.setSeatLines(model.currentSegment.seatLines)
                    mvpView.updateToolbarTitle(segment.title)
                    mvpView.setPassengerSeat(null)
                    mvpView.setPrice(0)
                    mvpView.setButton(false, model.isSegmentLast())
                    mvpView.notifyAdapter()

                    mvpView.dismissProgressDialog()
                }
            )

        // Kept so that onViewDestroyed can cancel the request if the screen closes first.
        disposable.add(getSeatMapRequest)
    }

    fun seatClick(seat: Seat) {
        // A seat already confirmed in this segment cannot be picked again and only shows a toast;
        // matching uses freeText as the seat number, together with the segment id.
        if (!model.chosenSeats.any { it.seatNumber == seat.freeText && it.segmentId == seat.segmentId }) {

            if (model.currentSeat != null)
                model.currentSeat?.isChosen = false

            // Tapping the picked seat again clears it, and tapping another seat moves the mark.
            // Example: tap A marks A; tap B unmarks A and marks B; tap B again leaves nothing
            // picked, with price 0.
            if (model.currentSeat == seat) {
                model.currentSeat?.isChosen = false
                model.currentSeat = null
            } else {
                seat.isChosen = true
                model.currentSeat = seat
            }

            mvpView.setPassengerSeat(model.currentSeat)
            mvpView.setPrice(model.currentSeat?.price ?: 0)
            mvpView.setButton(model.currentSeat != null, model.isSegmentLast())
            mvpView.notifyAdapter()
        } else
            mvpView.showToast(mvpView.getCurrentContext().getString(R.string.check_in_seat_was_chosen))
    }

    /**
     * Reads currentSeat with !!, so this expects a seat to be picked. It records that seat as a
     * SeatService for the current segment's passenger.
     */
    fun nextButtonClick() {
        model.chosenSeats.add(
            SeatService(
                model.currentSeat!!.serviceId,
                seatNumber = model.currentSeat!!.freeText,
                passengerId =  model.currentSegment.passengerId,
                segmentId = model.currentSegment.segmentId,
                price = model.currentSeat!!.price
            )
        )

        // On the last segment, the whole chosenSeats list goes back to the caller under
        // CHOOSE_SEAT_SERVICES and the screen finishes. Otherwise the model advances and the view
        // is reset as after the first load.
        if (model.isSegmentLast()) {
            val intent = Intent().apply {
                putExtra("CHOOSE_SEAT_SERVICES",
                    model.chosenSeats as ArrayList<SeatService>
                )
            }
            (mvpView as CheckInChooseSeatActivity).setResult(Activity.RESULT_OK, intent)
            mvpView.finish()
        } else {
            model.nextSegment()
            model.currentSeat = null

            // single throws if no passenger, or more than one, matches the segment's passengerId.
            val passenger =
                model.passengers.single { it.id == model.currentSegment.passengerId }

            val segment = model.segmentTitles.single { it.segmentId == model.currentSegment.segmentId }

            mvpView.setPassenger(passenger, model)
            mvpView.setSeatLines(model.currentSegment.seatLines)
            mvpView.updateToolbarTitle(segment.title)
            mvpView.setPassengerSeat(null)
            mvpView.setPrice(0)
            mvpView.setButton(false, model.isSegmentLast())
            mvpView.notifyAdapter()
        }
    }

    override fun onViewDestroyed() {
        // Disposed before the base teardown so that no pending seat map callback reaches the view.
        disposable.dispose()
        super.onViewDestroyed()
    }

    val presenter: CheckInChooseSeatPresenter
        get() = this

    val model = CheckInChooseSeatModel()

    private val disposable = CompositeDisposable()

    /**
     * Gives the seat numbers confirmed so far across all segments.
     */
    fun getPassengersSeat() = model.chosenSeats.map { it.seatNumber }

    fun getCurrentSegment() = model.currentSegment.segmentId
}
