/*
 * Declares a calendar screen with nullable depart and arrive dates, a minimum date, an Int
 * visibility for a one-way button and availability from schedules.
 */
package ru.talledor.mvp.views

import java.util.Date

import ru.talledor.mvp.presenters.ChooseDatePresenter

interface ChooseDateView : BaseView {
  fun setHeaderTitle(title: Int)
  fun initCalendar(dateDepart: Date?, dateArrive: Date?)
  fun setDepartDateVisible(departDate: Date?, arriveDate: Date?)
  fun setArriveDateVisible(departDate: Date?, arriveDate: Date?)
  fun setVisibleOneWayButton(visibility: Int)
  fun setDateRange(dateMin: Date)

  /**
   * Depends on the nested Schedule type of ChooseDatePresenter, and isArrive tells which side the
   * schedules are for.
   */
  fun setAvailableDates(schedules: List<ChooseDatePresenter.Schedule>, isArrive: Boolean)
}
