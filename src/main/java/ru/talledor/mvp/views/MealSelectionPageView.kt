/*
 * Declares a host that shows one Fragment or a mutable list of them, plus a current price string.
 */
package ru.talledor.mvp.views

import androidx.fragment.app.Fragment

interface MealSelectionPageView : BaseView {
    fun showOwView(fragment: Fragment)
    fun showRtView(fragments: ArrayList<Fragment>)
    fun setCurrentPrice(price: String)
}
