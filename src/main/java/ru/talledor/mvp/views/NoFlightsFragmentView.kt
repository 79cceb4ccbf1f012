package ru.talledor.mvp.views

import ru.talledor.mvp.models.AvailableFlight

interface NoFlightsFragmentView : BaseView {

    /**
     * Exactly two flights, both non-null.
     */
    fun showAvailableFlights(firstFlight: AvailableFlight,
                             secondFlight: AvailableFlight)
}
