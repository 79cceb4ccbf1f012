/*
 * Declares an offer screen with a title, an optional back title, a nullable offer list and a price
 * string.
 */
package ru.talledor.mvp.views

import ru.talledor.mvp.models.GetOptimalFaresOffer

interface ChooseExchangeView : BaseView {
    fun showTitles(toTitle: String, backTitle: String?)
    fun showOffers(offers: List<GetOptimalFaresOffer>?)
    fun setPrice(price: String)
}
