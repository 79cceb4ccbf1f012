/*
 * Declares a host with the same shape as BgoPetView, except that setTitle takes an isCabinBaggage
 * flag and updates arrive through onUpdateBaggage.
 */
package ru.talledor.mvp.views

import androidx.fragment.app.Fragment

interface ChooseBaggageView : BaseView {
    fun showOwView(fragment: Fragment)
    fun showRtView(fragments: List<Fragment>)
    fun showFinalPrice(price: Int)
    fun setTitle(isCabinBaggage: Boolean)
    fun onUpdateBaggage(passengerIndex: Int, isChecked: Boolean, direction: String)
}
