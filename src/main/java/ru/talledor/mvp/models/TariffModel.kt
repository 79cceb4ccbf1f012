package ru.talledor.mvp.models

import ru.talledor.net.getavailability.TariffItem

/**
 * Модель данных для тарифа первичной или дополнительной информации
 */

data class TariffModel(var tariffItem: TariffItem, val pageNumber: Int)
