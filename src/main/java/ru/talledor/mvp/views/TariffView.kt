/*
 * Display contract for a single tariff; unlike its sibling views it does not extend BaseView.
 */
package ru.talledor.mvp.views

import ru.talledor.net.getavailability.TariffItem

interface TariffView {
    fun setTariff(tariffInfo: TariffItem)
    fun setConditionClickTariff(tariffInfo: TariffItem)
}
