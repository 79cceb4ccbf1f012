/*
 * Declares a confirmation screen that shows fare directions with their products, passengers,
 * contact email and phone, and a button text set from an offer price string.
 */
package ru.talledor.mvp.views

import ru.talledor.db.entitites.PassengerData
import ru.talledor.mvp.models.GetOptimalFareDirection
import ru.talledor.net.selectoffer.Products

interface ConfirmExchangeView : BaseView {

    fun setButtonText(offerPrice: String)
    fun showDirections(directions: List<GetOptimalFareDirection>, products: List<Products>)
    fun showPassengers(passengers: List<PassengerData>)
    fun showContactInfo(email: String, phone: String)
}
