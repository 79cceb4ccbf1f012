/*
 * Declares an order screen that shows numbers, status, contacts, directions, passengers, services
 * and insurance policies. It also sets a check-in status and toggles pay, refund and same-flight
 * search buttons.
 */
package ru.talledor.mvp.views

import ru.talledor.db.entitites.DirectionData
import ru.talledor.db.entitites.PassengerData
import ru.talledor.db.entitites.Service
import ru.talledor.mvp.models.DetailOrderModel
import ru.talledor.ui.adapter.InsurancePolicy

interface DetailOrderView : BaseView {
    fun showMainOrderData(orderNumber: String,
                          bookNumber: String,
                          paymentDate: String)

    fun showOrderStatus(status: String)
    fun showContactInfo(phone: String, email: String)
    fun showDirections(directions: List<DirectionData>)
    fun showPassengers(passengers: List<PassengerData>)
    /**
     * The service list comes with a separate ticketCount.
     */
    fun showServices(services: List<Service>, ticketCount: Int)

    /**
     * Two separate flags, one for status and one for date, set the buttons together.
     */
    fun setButtons(isAvailableStatus: Boolean, isAvailableDate: Boolean)
    fun showPayButton(isShow: Boolean)
    fun showRefundButton()
    fun showSearchSameFlightButton()
    fun showAlreadyPayedDialog()

    /**
     * url defaults to null. Under Kotlin rules an override cannot redeclare that default, and
     * calls through this interface get it.
     */
    fun setCheckInStatus(status: DetailOrderModel.CheckInStatus, url: String? = null)
    fun showUI()
    fun showCharterNote()
    fun showInsurancePolicies(policies: List<InsurancePolicy>)
}
