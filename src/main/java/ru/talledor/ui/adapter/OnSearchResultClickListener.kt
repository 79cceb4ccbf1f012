package ru.talledor.ui.adapter

import ru.talledor.net.getavailability.SearchResultItem
import ru.talledor.net.getavailability.TariffItem

interface OnSearchResultClickListener {
    fun onFlightClick(flight: SearchResultItem)
    /**
     * Both tariffs are non-null, so a caller must always supply a next tariff.
     */
    fun onSetTariff(tariff: TariffItem, nextTariff: TariffItem)
}
