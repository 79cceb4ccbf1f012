/*
 * Declares one call that takes two AvailableFlight values, either of which may be null.
 */
package ru.talledor.mvp.views

import ru.talledor.mvp.models.AvailableFlight

interface NoFlightsFragmentView : BaseView {

    fun showAvailableFlights(firstFlight: AvailableFlight?,
                             secondFlight: AvailableFlight?)
}
