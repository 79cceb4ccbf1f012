/*
 * Declares a seat screen with tabs from a list of city strings, passenger items, seat lines, a
 * price toast and content visibility.
 */
package ru.talledor.mvp.views

import ru.talledor.mvp.models.SeatLine
import ru.talledor.ui.adapter.ChooseSeatPassengerItem

interface ChooseSeatFragmentView : BaseView {

  fun showTabs(depArriveCities: List<String>)
  fun showPassengers(passengers: List<ChooseSeatPassengerItem>)
  fun showSeats(seatLines: List<SeatLine>)
  fun showPriceToast(price: Int)
  fun showContentView()
  fun hideContentView()
}
