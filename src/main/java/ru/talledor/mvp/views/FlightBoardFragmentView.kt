/*
 * Declares a board for one FlightDay and date that lists flights, toggles content, shows a
 * no-results message and clears the search field.
 */
package ru.talledor.mvp.views

import java.util.Date

import ru.talledor.mvp.models.Flight
import ru.talledor.mvp.models.FlightDay

interface FlightBoardFragmentView : BaseView {
  fun showDayInfo(day: FlightDay, date: Date)
  fun setButtonVisibility(day: FlightDay)
  fun showFLights(flights: List<Flight>)
  fun hideContent()
  fun showContent()
  fun showNoFoundMessage()
  fun clearSearchField()
}
