/*
 * Declares a passenger list for one direction string, where isCabinBaggage switches both the list
 * and the service title.
 */
package ru.talledor.mvp.views

import ru.talledor.ui.adapter.PassengerViewData

interface ChooseBaggageFragmentView : BaseView {
    fun showPassengers(passengers: List<PassengerViewData>, direction: String, isCabinBaggage: Boolean)
    fun showServiceTitle(isCabinBaggage: Boolean)
    fun setCitiesTitle(direction: String)
    fun setPrice(price: Int)
}
