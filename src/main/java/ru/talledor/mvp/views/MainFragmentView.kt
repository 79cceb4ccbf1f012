/*
 * Declares setters for search cities, dates and passenger count, a profile and loyalty block,
 * check-in status, and panels for the active and previous flight.
 */
package ru.talledor.mvp.views

import java.util.Date

import ru.talledor.mvp.models.DetailOrderModel
import ru.talledor.ui.adapter.CityItem

interface MainFragmentView : BaseView {
    /**
     * These eight methods repeat the signatures of AirSchedulesView one to one.
     */
    fun setDepartCity(departItem: CityItem)
    fun setArriveCity(arriveItem: CityItem)
    fun setDepartDate(date: Date)
    fun setArriveDate(date: Date)
    fun clearArriveDate()
    fun setDefaultsCityInfo()
    fun setDefaultsDateInfo()
    fun setPassengersCount(countInfo: String)


    //User Profile methods
    fun setProfileContent(name: String,
                          lastName: String,
                          secondName: String,
                          email: String,
                          phoneNumber: String)

    /**
     * Every loyalty detail and the deeplink are nullable, so isRegistered is the only value always
     * supplied.
     */
    fun setLoyaltyStatus(isRegistered: Boolean,
                         loyaltyType: String?,
                         loyaltyNumber: String?,
                         loyaltyBalance: String?,
                         deeplink: String?)

    fun showRegisterButton()
    /**
     * Unlike DetailOrderView.setCheckInStatus, this one takes no url.
     */
    fun setCheckInStatus(status: DetailOrderModel.CheckInStatus)

    //Active flight methods
    fun updateActiveFlight(status: String,
                           direction: String,
                           date: String)

    /**
     * hideActiveFlightServices is declared separately, so the services can be hidden without
     * hiding the flight.
     */
    fun hideActiveFlight()
    fun setActiveFlightServices(services: List<String>)
    fun hideActiveFlightServices()
    fun updatePreviousFlight(text: String)
    fun hidePreviousFlight()
}
