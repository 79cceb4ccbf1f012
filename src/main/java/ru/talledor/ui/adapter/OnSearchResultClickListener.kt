/*
 * Callbacks for choosing a flight, or a tariff plus an optional next tariff.
 */
package ru.talledor.ui.adapter

import ru.talledor.net.getavailability.SearchResultItem
import ru.talledor.net.getavailability.TariffItem

interface OnSearchResultClickListener {
    fun onFlightClick(flight: SearchResultItem)
    fun onSetTariff(tariff: TariffItem, nextTariff: TariffItem?)
}
