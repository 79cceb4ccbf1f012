/*
 * Declares a screen that shows flight and tariff rows from mutable lists, a total sum string and a
 * limits text.
 */
package ru.talledor.mvp.views

import ru.talledor.ui.adapter.ConfirmationFlightData
import ru.talledor.ui.adapter.TariffInfoData

interface ConfirmationView : BaseView {
  fun showFlights(data: ArrayList<ConfirmationFlightData>)
  fun showTariffInfo(data: ArrayList<TariffInfoData>)
  fun setTotalSum(sum: String)
  fun showLimits(text: String)

}
