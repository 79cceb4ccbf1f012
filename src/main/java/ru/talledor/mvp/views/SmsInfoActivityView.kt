/*
 * Display contract for the SMS info screen, shaped like PetView but without setTitle: one fragment
 * or a list of fragments, then a final price.
 */
package ru.talledor.mvp.views

import androidx.fragment.app.Fragment

interface SmsInfoActivityView : BaseView {
    fun showOwView(fragment: Fragment)
    fun showRtView(fragments: List<Fragment>)
    fun showFinalPrice(price: Int)
    fun onSmsChecked()
}
