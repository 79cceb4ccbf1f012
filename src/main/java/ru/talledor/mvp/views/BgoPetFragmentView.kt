/*
 * Declares a screen that lists PassengerViewData for one direction string, with an Int price and a
 * cities title.
 */
package ru.talledor.mvp.views

import ru.talledor.ui.adapter.PassengerViewData

interface BgoPetFragmentView : BaseView {
  fun setPrice(price: Int)
  fun showPassengers(passengers: List<PassengerViewData>, direction: String)
  fun setCitiesTitle(cities: String)
}
