/*
 * Declares setters for depart and arrive cities and dates, resets to defaults and a
 * passenger-count text, with nothing returned to the caller.
 */
package ru.talledor.mvp.views

import java.util.Date

import ru.talledor.ui.adapter.CityItem

interface AirSchedulesView : BaseView {
  fun setDepartCity(departItem: CityItem)
  fun setArriveCity(arriveItem: CityItem)
  fun setDepartDate(date: Date)
  fun setArriveDate(date: Date)
  fun clearArriveDate()
  fun setDefaultsCityInfo()
  fun setDefaultsDateInfo()
  fun setPassengersCount(countInfo: String)
}
