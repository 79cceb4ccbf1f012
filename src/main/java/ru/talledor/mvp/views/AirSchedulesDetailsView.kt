/*
 * Declares a BaseView screen that takes schedule details data and a passenger-count string.
 */
package ru.talledor.mvp.views

import ru.talledor.ui.adapter.SchedulesDetailsData

interface AirSchedulesDetailsView : BaseView {
  fun setAdatper(schedules: SchedulesDetailsData)
  fun setPassengersCount(countInfo: String)
}
