/*
 * Declares a host that shows a ChooseSeatFragment, a final price with a click callback, a loading
 * state, a title and button text.
 */
package ru.talledor.mvp.views

import ru.talledor.mvp.models.SeatService
import ru.talledor.ui.fragment.ChooseSeatFragment

interface ChooseSeatView : BaseView {
  fun showFragment(fragment: ChooseSeatFragment)
  fun showFinalPrice(price: Int,
                     onClick: () -> Unit)
  fun showLoading()
  fun hideLoading()
  fun setTitle(text: String)
  /**
   * Takes the full seat service list with a separate Int seat price, while onRemoveSeatService
   * takes a single service.
   */
  fun onUpdateFinalPrice(seatServices: List<SeatService>, seatPrice: Int)

  fun onRemoveSeatService(seatService: SeatService)
  fun setButtonText(text: String)
}
