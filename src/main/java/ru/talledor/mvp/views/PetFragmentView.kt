/*
 * Display contract for a fragment that lists passenger entries for one travel direction and shows
 * a cities title.
 */
package ru.talledor.mvp.views

import ru.talledor.ui.adapter.PassengerViewData

interface PetFragmentView : BaseView {
    fun showPassengers(passengers: List<PassengerViewData>, direction: String)
    fun setCitiesTitle(cities: String)
}
