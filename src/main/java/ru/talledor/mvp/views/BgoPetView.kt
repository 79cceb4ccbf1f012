/*
 * Declares a host that shows one Fragment or a list of them and a final Int price, and takes
 * updates by passenger index, checked state and direction.
 */
package ru.talledor.mvp.views

import androidx.fragment.app.Fragment

interface BgoPetView : BaseView {
  fun showOwView(fragment: Fragment)
  fun showRtView(fragments: List<Fragment>)
  fun showFinalPrice(price: Int)
  fun onUpdateBgoPet(passengerIndex: Int, isChecked: Boolean, direction: String)
  fun setTitle()
}
