/*
 * Declares a check-in screen that shows flight data for one or a second segment, passengers,
 * services, pay methods and a final price. It also hands the entered email back to its caller.
 */
package ru.talledor.mvp.views

import ru.talledor.mvp.models.CheckInSegmentData
import ru.talledor.mvp.models.PassengerCheckInData
import ru.talledor.net.getorderpaymethods.PayMethod
import ru.talledor.ui.adapter.ServicePriceCountItem
import ru.talledor.ui.adapter.ServiceType

interface CheckInDetailsView : BaseView {
  fun showFlightData(segmentData: CheckInSegmentData)
  fun showFlightDataForSecondSegment(segmentData: CheckInSegmentData)
  fun showPassengers(passengers: List<PassengerCheckInData>)
  fun showService(serviceType: ServiceType, isAvailable: Boolean)
  fun changeTextForServiceButton(serviceType: ServiceType, resID: Int)
  fun showPayMethods(payMethods: ArrayList<PayMethod>)
  fun showFinalPrice(price: Int)
  fun showCharterNote()
  fun showContentRoot()
  fun showServiceCountPriceList(data: List<ServicePriceCountItem>)
  /**
   * The only member declared here that returns a value, so the email text comes from the view.
   */
  fun getEmail(): String
  fun showSeatError()
  /**
   * Receives the list named notCheckedPassengers, and the button state is set from it.
   */
  fun setButton(notCheckedPassengers: List<PassengerCheckInData>)
  fun setChangeSeatButtonClick()
}
