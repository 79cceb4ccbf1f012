/*
 * Shows the result of a check-in. It reads passengers, segment data, segment titles and a token
 * from the launching intent, then either shows them at once or first runs the model's endChange
 * request and parses its response. Results of that request arrive on the main thread, and its
 * subscription is disposed when the view is destroyed.
 */
package ru.talledor.mvp.presenters

import android.content.Intent

import com.yandex.metrica.YandexMetrica

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.io.File

import ru.talledor.mvp.models.CheckInSegmentData
import ru.talledor.mvp.models.CheckInSuccessModel
import ru.talledor.mvp.models.PassengerCheckInData
import ru.talledor.mvp.models.SegmentTitle
import ru.talledor.mvp.views.CheckInSuccessView
import ru.talledor.net.exception.SessionError
import ru.talledor.ui.activity.common.MainActivity
import ru.talledor.ui.adapter.CheckInBoardingPass
import ru.talledor.utils.downloadFile
import ru.talledor.utils.openFile

class CheckInSuccessPresenter(val mvpView: CheckInSuccessView) : BasePresenter<CheckInSuccessView>(mvpView) {

	private val model = CheckInSuccessModel()
	/**
	 * Holds the endChange subscription so that onViewDestroyed can cancel it.
	 */
	private val disposable = CompositeDisposable()

	override fun onViewCreated(intent: Intent) {
		// PASSENGERS and CHECK_IN_SEGMENT_TITLES must be present, because a null extra fails the
		// non-null ArrayList cast.
		model.passengers = (intent.getSerializableExtra("PASSENGERS")
                               as ArrayList<PassengerCheckInData>).toList()
		model.segmentData = intent.getSerializableExtra("CHECK_IN_SEGMENT_DATA") as CheckInSegmentData?
		model.segmentTitles = (intent.getSerializableExtra("CHECK_IN_SEGMENT_TITLES")
                                  as ArrayList<SegmentTitle>).toList()
		model.token = intent.getStringExtra("TOKEN").toString()

		// On this path no request is made, so the CHECK_IN_SEGMENT_DATA extra must be non-null or
		// the !! below throws.
		if (intent.getBooleanExtra("FROM_CHECK_IN_FRAGMENT", false)) {
			mvpView.showPassengers(model.passengers)
			mvpView.showFlightData(model.segmentData!!)
			mvpView.setOnClickListeners()
			mvpView.showContent()
			// The button is shown while any passenger is still unchecked: with two passengers and
			// one checked, this is true.
			mvpView.showRegisterOthersButton(model.passengers.any { !it.isChecked })
		} else {
			mvpView.showProgressDialog()
			// The request runs on a new thread. Both onNext and onError dismiss the progress
			// dialog. A SessionError shows a snackbar whose action goes to the main screen, and
			// any other error shows a toast.
			model.endChange(mvpView.getCurrentContext())
					.subscribeOn(Schedulers.newThread())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeBy(
							onNext = {
								model.parsePassengerData(it.response)
								mvpView.showPassengers(model.passengers)
								mvpView.showFlightData(model.segmentData!!)
								mvpView.setOnClickListeners()
								mvpView.showContent()
								mvpView.showRegisterOthersButton(model.passengers.any { !it.isChecked })
								mvpView.dismissProgressDialog()
							},
							onError = {
								mvpView.dismissProgressDialog()
								YandexMetrica.reportError("Error while succeeding check in", it)
								if (it is SessionError) mvpView.showSnackbar(it.message.orEmpty())
										{ mvpView.navigateToMainScreen() }
								else mvpView.showToast(it.message ?: "")
							}
					).also { disposable.add(it) }
		}
	}

	fun onBackPressed() {
		// Clearing the task leaves MainActivity as the only activity, so Back cannot return into
		// the check-in flow.
		val intent = Intent(mvpView.appCompatActivity(), MainActivity::class.java)
		intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
		mvpView.appCompatActivity().startActivity(intent)
		mvpView.appCompatActivity().finish()
	}

	/**
	 * first throws if no passenger's boardingPasses contains this pass. The same filename is used
	 * both to look for a saved copy and to download a new one.
	 */
	fun showBoardingPass(boardingPass: CheckInBoardingPass) {
		// The file is named by the segment and the passenger whose pass it is, so a pass already
		// downloaded is reused for that passenger only.
		val passenger = model.passengers.first { boardingPass in it.boardingPasses }
		val filename = "/Azimuth-${boardingPass.segmentTitle}-${passenger.surname} ${passenger.name}.pdf"
		val file = File(mvpView.getCurrentContext().getExternalFilesDir(null), filename)
		if (file.exists()) {
			openFile(mvpView.getCurrentContext(), file, "application/pdf")
		} else {
			downloadFile(mvpView.getCurrentContext(), boardingPass.url, filename, "application/pdf")
		}
	}

	override fun onViewDestroyed() {
		// Cancels a pending endChange request so its callbacks do not reach the destroyed view.
		disposable.dispose()
		super.onViewDestroyed()
	}
}
