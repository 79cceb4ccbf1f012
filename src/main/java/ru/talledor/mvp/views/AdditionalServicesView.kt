/*
 * Declares what a screen must offer on top of BaseView: per-service availability, pay methods, a
 * final Int price, rules, a charter note, count-price rows and a switch between a progress bar and
 * the content.
 */
package ru.talledor.mvp.views

import ru.talledor.net.getorderpaymethods.PayMethod
import ru.talledor.ui.adapter.ServicePriceCountItem
import ru.talledor.ui.adapter.ServiceType

interface AdditionalServicesView : BaseView {
  /**
   * Each ServiceType has its own visibility flag, and CheckInDetailsView and PassengersView
   * declare this same signature.
   */
  fun showService(serviceType: ServiceType, isAvailable: Boolean)
  fun setPayButtonEnabled(isEnabled: Boolean)
  fun changeTextForServiceButton(serviceType: ServiceType, resID: Int)
  fun showPayMethods(payMethods: ArrayList<PayMethod>)
  fun showFinalPrice(price: Int)
  fun showCharterNote()
  fun showContent()
  /**
   * Pairs with hideProgressBar, and showContent pairs with hideContent, so callers must issue both
   * halves of the switch.
   */
  fun showProgressBar()
  fun showServiceCountPriceList(data: List<ServicePriceCountItem>)
  fun hideProgressBar()
  fun hideContent()
  fun showRules(rulesList: List<String>)
}
