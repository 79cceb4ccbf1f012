/*
 * Drives seat selection for a one-way or round-trip booking. It reads passengers, flight legs and
 * already chosen seat services from the launching intent, loads the seat map off the main thread,
 * and builds one fragment for the outbound leg plus, for round trips, a second one for the return
 * leg. The model holds the navigation state, which is the shown fragment (fragmentNumber 1 or 2)
 * and the current segment within it. The button text, the title, forward steps and back handling
 * all read that state. After the last segment, the distinct seat services are returned as the
 * activity result.
 */
package ru.talledor.mvp.presenters

import android.app.Activity
import android.content.Intent

import com.yandex.metrica.YandexMetrica

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.net.UnknownHostException

import ru.talledor.R
import ru.talledor.mvp.models.ChooseSeatModel
import ru.talledor.mvp.models.SeatService
import ru.talledor.mvp.views.ChooseSeatView
import ru.talledor.net.getseatmap.GetSeatMap
import ru.talledor.ui.activity.ChooseSeatActivity
import ru.talledor.ui.adapter.ConfirmationFlightData
import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.ui.fragment.ChooseSeatFragment
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.Passcat

class ChooseSeatPresenter(
  private val mvpView: ChooseSeatView
) : BasePresenter<ChooseSeatView>(mvpView) {

  private val model: ChooseSeatModel = ChooseSeatModel(mvpView.getCurrentContext())
  private val disposable = CompositeDisposable()

  override fun onViewCreated(intent: Intent) {
    super.onViewCreated(intent)
    AnalyticsManager.sendEventYandexMetrica("pPlaceOpen")
    // The launching intent must carry all three lists, because the non-null casts throw when an
    // extra is missing.
    val passengers = intent.getSerializableExtra("PASSENGERS") as ArrayList<PassengerViewData>
    val flightData = intent.getSerializableExtra("CHOOSE_SEAT_FLIGHT_DATA") as ArrayList<ConfirmationFlightData>
    val chosenSeatServices = intent.getSerializableExtra("CHOOSE_SEAT_SERVICES") as ArrayList<SeatService>
    model.passengers = passengers.toList()
    model.flightData = flightData.toList()
    model.allSeatServices = chosenSeatServices
    model.titleCodes = intent.getStringExtra("SEARCH_AK_NAMES").toString()
    // Seats are counted per leg as non-infants times segments. For example, 2 adults and 1 infant
    // on a 2-segment leg need 4 seats.
    model.seatCountTo = passengers.count { it.passengerType != Passcat.INFANT } * flightData[0].flightDetails.size
    // Services passed in from the caller seed the running total, so earlier choices are priced
    // before any new pick.
    model.finalPrice = chosenSeatServices.sumOf { it.price }
    // A second flightData entry is treated as the return leg.
    if (flightData.size > 1) {
      model.isRt = true
      model.seatCountBack = passengers.count { it.passengerType != Passcat.INFANT } * flightData[1].flightDetails.size
    }
    if (model.isRt) {
      val title = model.context.getString(R.string.choose_seat_title_to, model.titleCodes)
      mvpView.setTitle(title)
    } else {
      mvpView.setTitle(model.titleCodes)
    }
    mvpView.setOnClickListeners()
    setButtonText()
    getSeats()
  }

  /**
   * On error, the failure is reported to analytics, a toast is shown and the screen closes. On
   * success, the map is parsed into the model, and the fragments are built from it and shown.
   */
  private fun getSeats() {
    mvpView.showLoading()
    val getSeatMapRequest = model
      .getSeatMap(GetSeatMap(model.sessionToken), mvpView.getCurrentContext())
      .subscribeOn(Schedulers.newThread())
      .observeOn(AndroidSchedulers.mainThread())
    getSeatMapRequest.subscribeBy(
      onError = {
        YandexMetrica.reportError("Error while getting seat map", it)
        it.printStackTrace()
        if (it is UnknownHostException) {
          mvpView.showToast(R.string.error_soap_no_internet)
        } else {
          mvpView.showToast(it.message ?: it.toString())
        }
        mvpView.appCompatActivity().finish()
      },
      onNext = {
        model.parseSeatMap(it)
        model.fragments.add(createToFragment())
        if (model.isRt) {
          model.fragments.add(createBackFragment())
        }
        mvpView.showFragment(model.fragments[0])
        mvpView.hideLoading()
      }
    ).addTo(disposable)
  }

  private fun createToFragment(): ChooseSeatFragment {
    val toFlightDetails = model.flightData[0].flightDetails
    // The first N seat lines belong to the outbound leg, where N is the number of segments in
    // flightData[0].
    val toSegmentLines = model.allSegmentSeatLines.subList(0, toFlightDetails.size)
    // segmentId is an index across both legs, so outbound services are those with ids 0 to N-1.
    val seatServices = model.allSeatServices
      .filter { it.segmentId >= 0 && it.segmentId < toFlightDetails.size }
      .toMutableList()
    model.toSegmentNumber = toSegmentLines.size
    return ChooseSeatFragment.newInstance(
      toSegmentLines,
      model.passengers,
      seatServices,
      toFlightDetails
    )
  }

  private fun createBackFragment(): ChooseSeatFragment {
    val backFlightDetails = model.flightData[1].flightDetails
    // Return segments follow the outbound segments in the common seat map list
    val backSegmentLines = model.allSegmentSeatLines.subList(
      model.flightData[0].flightDetails.size,
      model.flightData[0].flightDetails.size + backFlightDetails.size
    )
    // Return services take the id range after the outbound ones. For example, 2 outbound segments
    // and 1 return segment keep only id 2.
    val seatServices = model.allSeatServices
      .filter {
        it.segmentId >= model.flightData[0].flightDetails.size
          && it.segmentId < model.flightData[0].flightDetails.size + backFlightDetails.size
      }
      .toMutableList()
    model.backSegmentNumber = backSegmentLines.size
    return ChooseSeatFragment.newInstance(
      backSegmentLines,
      model.passengers,
      seatServices,
      backFlightDetails
    )
  }

  /**
   * seatPrice is added to the total. The callback handed to showFinalPrice saves the seats before
   * advancing, because saveSeats compares the index before nextButtonClick increments it.
   */
  fun updateFinalPrice(seatServices: List<SeatService>, seatPrice: Int) {
    model.finalPrice += seatPrice
    mvpView.showFinalPrice(model.finalPrice) {
      saveSeats(seatServices)
      nextButtonClick()
    }
  }

  private fun saveSeats(seatServices: List<SeatService>) {
    // Seats are merged into allSeatServices only on the last segment of the shown fragment. On
    // earlier segments nothing is stored.
    if (model.fragmentNumber == 1 && model.toCurrentSegmentIndex == model.toSegmentNumber - 1) {
      model.allSeatServices.addAll(seatServices)
    } else if (model.fragmentNumber == 2 && model.backCurrentSegmentNumber == model.backSegmentNumber - 1) {
      model.allSeatServices.addAll(seatServices)
    }
  }

  fun removeSeatService(seatService: SeatService) {
    // Every entry equal to the given service is removed, including duplicates.
    model.allSeatServices.removeAll { it == seatService }
  }

  private fun nextButtonClick() {
    // Fragment 1 is the outbound leg and fragment 2 is the return leg.
    when (model.fragmentNumber) {
      1 -> clickOnToSegment()
      2 -> clickOnBackSegment()
    }
    setButtonText()
  }

  private fun clickOnToSegment() {
    // After the increment, reaching toSegmentNumber means the last outbound segment is done.
    model.toCurrentSegmentIndex++
    if (model.toCurrentSegmentIndex == model.toSegmentNumber) {
      if (model.isRt) {
        val title = model.context.getString(
          R.string.choose_seat_title_back,
          model.titleCodes.split("-").reversed().joinToString(" - ")
        )
        model.fragmentNumber = 2
        mvpView.showFragment(model.fragments[1])
        mvpView.setTitle(title)
      } else {
        finishChoosingSeats()
      }
    } else {
      // If outbound segments remain, the fragment moves to the tab of the next one.
      model.fragments[0].nextTab(model.toCurrentSegmentIndex)
    }
  }

  private fun clickOnBackSegment() {
    model.backCurrentSegmentNumber++
    if (model.backCurrentSegmentNumber == model.backSegmentNumber) {
      finishChoosingSeats()
    } else {
      model.fragments[1].nextTab(model.backCurrentSegmentNumber)
    }
  }

  private fun finishChoosingSeats() {
    AnalyticsManager.sendEventYandexMetrica("bPlaceSave")
    val returnData = Intent()
    // distinct drops repeats, since saved seats are appended to the services passed in.
    returnData.putExtra("CHOOSE_SEAT_SERVICES", ArrayList(model.allSeatServices.distinct()))
    // The view must be ChooseSeatActivity, otherwise this cast throws.
    val activity = mvpView as ChooseSeatActivity
    activity.setResult(Activity.RESULT_OK, returnData)
    activity.finish()
  }

  /**
   * Sets the current segment of whichever fragment is shown, then refreshes the button label.
   */
  fun updateSegmentIndex(index: Int) {
    if (model.fragmentNumber == 1) {
      model.toCurrentSegmentIndex = index
    } else {
      model.backCurrentSegmentNumber = index
    }
    setButtonText()
  }

  private fun setButtonText() {
    // "Save" appears only on the final segment of the whole trip: the last return segment for
    // round trips, or the last outbound segment for one-way trips. For example, a one-way trip
    // with 3 segments shows it at index 2.
    val text = if (model.isRt && model.fragmentNumber == 2 && model.backCurrentSegmentNumber == model.backSegmentNumber - 1) {
      mvpView.getCurrentContext().getString(R.string.save)
    } else if (!model.isRt && model.toCurrentSegmentIndex == model.toSegmentNumber - 1) {
      mvpView.getCurrentContext().getString(R.string.save)
    } else {
      mvpView.getCurrentContext().getString(R.string.next)
    }
    mvpView.setButtonText(text)
  }

  fun onBackClick() {
    // On the return leg, back goes to the outbound fragment instead of closing the screen.
    if (model.isRt && model.fragmentNumber == 2) {
      backToFirstFragment()
    } else {
      AnalyticsManager.sendEventYandexMetrica("bPlaceClose")
      mvpView.appCompatActivity().finish()
    }
  }

  private fun backToFirstFragment() {
    model.fragmentNumber = 1
    // Both indices are reset, so the presenter's position restarts at the first segment of each
    // leg.
    model.toCurrentSegmentIndex = 0
    model.backCurrentSegmentNumber = 0
    mvpView.showFragment(model.fragments[0])
    val title = model.context.getString(R.string.choose_seat_title_to, model.titleCodes)
    mvpView.setTitle(title)
    setButtonText()
  }

  override fun onViewDestroyed() {
    super.onViewDestroyed()
    // Disposing stops delivery of a pending seat-map result to a destroyed view.
    disposable.dispose()
  }
}
