/*
 * Declares an insurance screen that lists passengers for a ServiceType. It sets the rules text,
 * the rules URL, a price, the titles and a save handler for that type.
 */
package ru.talledor.mvp.views

import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.ui.adapter.Service
import ru.talledor.ui.adapter.ServiceType

interface PassengerInsuranceView : BaseView {
  /**
   * momentalInsurance defaults to null and isDefaultInsurance below defaults to false. Overrides
   * inherit these defaults and cannot redeclare them.
   */
  fun showPassengerInsurances(passengers: List<PassengerViewData>,
                              serviceType: ServiceType,
                              momentalInsurance: Service? = null)

  fun setRulesText(resID: Int)
  fun setPrice(price: Int)
  fun setRulesClickListener(url: String)
  fun setSaveButtonClickListener(serviceType: ServiceType)
  fun setTitles(toolbarTitle: String, insuranceTitle: String, isDefaultInsurance: Boolean = false)
}
