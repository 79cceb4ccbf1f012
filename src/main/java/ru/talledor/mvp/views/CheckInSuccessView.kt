/*
 * Declares a result screen that shows segment flight data and passengers. It toggles a button by a
 * flag for unchecked passengers and receives boarding passes to download.
 */
package ru.talledor.mvp.views

import ru.talledor.mvp.models.CheckInSegmentData
import ru.talledor.mvp.models.PassengerCheckInData
import ru.talledor.ui.adapter.CheckInBoardingPass

interface CheckInSuccessView : BaseView {

  fun showFlightData(segmentData: CheckInSegmentData)
  fun showContent()
  fun showRegisterOthersButton(hasNotCheckedPassenger: Boolean)
  fun showPassengers(passengers: List<PassengerCheckInData>)
  fun onBoardingPassDownload(boardingPass: CheckInBoardingPass)

}
