/*
 * Drives the check-in lookup screen. A booking code and a surname first start a session, and the
 * session token is stored on the model. That token is then used to fetch check-in data on a new
 * thread. The result is parsed into the model on the main thread and decides which activity opens
 * next, with the model's data copied into intent extras. Each subscription goes into one composite
 * that is disposed when the view is destroyed, so late results do not reach a view that is gone.
 */
package ru.talledor.mvp.presenters

import android.content.Intent

import com.yandex.metrica.YandexMetrica

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.talledor.mvp.models.CheckInFragmentModel
import ru.talledor.mvp.views.CheckInFragmentView
import ru.talledor.net.common.SoapResponse
import ru.talledor.net.exception.SessionError
import ru.talledor.ui.activity.CheckInDetailsActivity
import ru.talledor.ui.activity.CheckInSuccessActivity

class CheckInFragmentPresenter(private val mvpView: CheckInFragmentView) : BasePresenter<CheckInFragmentView>(mvpView) {

    private val model = CheckInFragmentModel()
    private val disposable = CompositeDisposable()

    fun onViewCreated() {
        mvpView.setOnClickListeners()
        mvpView.setButtonValidation()
    }

    /**
     * The data request needs the token from startSession, so flatMap runs the two calls in order.
     * subscribeOn puts both network calls on a new thread, and observeOn moves the callbacks back
     * to the main thread for view work.
     */
    fun startCheckIn(rloc: String, surname: String){
        mvpView.showLoadingAlert()
        model.startSession(
                mvpView.getCurrentContext()
        ).subscribeOn(
                Schedulers.newThread()
        ).flatMap { it: SoapResponse ->
            model.sessionToken = it.response.getPrimitivePropertySafelyAsString("session_token")
            // Only the part of rloc before the first slash is sent: for ABC123/XYZ the code is
            // ABC123, and with no slash the whole string is used.
            model.checkInGetData(
                rloc.substringBefore('/'),
                surname,
                mvpView.getCurrentContext()
        )}.observeOn(
                AndroidSchedulers.mainThread()
        ).subscribeBy(
                onError = {
                    YandexMetrica.reportError("Error while getting check in data", it)
                    if (it is SessionError) {
                        // A session error shows its message, or empty text when it has none, and
                        // the snackbar action returns to the main screen. Any other error shows a
                        // generic error instead.
                        mvpView.hideLoadingAlert()
                        mvpView.showSnackbar(it.message ?: "") { mvpView.navigateToMainScreen() }
                    } else {
                        mvpView.hideLoadingAlert()
                        mvpView.showError()
                    }
                },
                onNext = {
                    mvpView.hideLoadingAlert()
                    model.parseFlightData(it.response)
                    model.parsePassengerData(it.response)
                    if (model.allPassengersChecked()){
                        // When the model reports that every passenger is already checked in, the
                        // details step is skipped. The success screen opens with the token and a
                        // flag marking that it was reached from this screen.
                        val intent = Intent(mvpView.getCurrentContext(), CheckInSuccessActivity::class.java)
                        // Lists are wrapped in ArrayList so they can be passed as serializable
                        // extras.
                        intent.putExtra("PASSENGERS", ArrayList(model.passengersData))
                        intent.putExtra("CHECK_IN_SEGMENT_DATA", model.segmentData)
                        intent.putExtra("CHECK_IN_SEGMENT_TITLES", ArrayList(model.segmentTitles))
                        intent.putExtra("TOKEN", model.sessionToken)
                        intent.putExtra("FROM_CHECK_IN_FRAGMENT", true)
                        mvpView.getCurrentContext().startActivity(intent)
                    } else {
                        // Otherwise the details screen gets what it needs for the remaining steps,
                        // including flight ids, second segment data and confirmation flight data.
                        val intent = Intent(mvpView.getCurrentContext(), CheckInDetailsActivity::class.java)
                        intent.putExtra("TOKEN", model.sessionToken)
                        intent.putExtra("PASSENGERS", ArrayList(model.passengersData))
                        intent.putExtra("FLIGHT_IDS", ArrayList(model.flightIds))
                        intent.putExtra("CHECK_IN_SEGMENT_DATA", model.segmentData)
                        intent.putExtra("CHECK_IN_SECOND_SEGMENT_DATA", model.segmentSecondData)
                        intent.putExtra("CHECK_IN_SEGMENT_TITLES", ArrayList(model.segmentTitles))
                        intent.putExtra("FLIGHT_DATA", ArrayList(model.confirmationFlightData))
                        mvpView.getCurrentContext().startActivity(intent)
                    }

                }
        ).apply {
            // Registering the subscription lets onViewDestroyed cancel it.
            disposable.add(this)
        }
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        // Disposing the composite cancels any request still running, and anything added to it
        // afterwards is disposed at once.
        disposable.dispose()
    }

}
