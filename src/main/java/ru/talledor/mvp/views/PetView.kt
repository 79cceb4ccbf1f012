/*
 * Display contract for the pet screen, which shows one fragment for a one-way trip or a list for a
 * round trip, plus a final price and a title.
 */
package ru.talledor.mvp.views

import androidx.fragment.app.Fragment

interface PetView : BaseView {
    fun showOwView(fragment: Fragment)
    fun showRtView(fragments: List<Fragment>)
    fun showFinalPrice(price: Int)
    fun setTitle()
    fun onPetChecked()
}
