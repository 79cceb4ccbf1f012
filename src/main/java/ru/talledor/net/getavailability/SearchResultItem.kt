package ru.talledor.net.getavailability

import java.io.Serializable

/**
 * Рейс из результата поиска в направлении direction (TO или FROM)
 * состоит из массива сегментов segments и списка тарифов tariffs
 */
data class SearchResultItem(
        var flightId: Int = 0,
        var flightDuration: String = "",
        var direction: String = DIRECTION.TO.value,
        var segments: ArrayList<Segment> = ArrayList(),
        var tariffs: ArrayList<TariffItem> = ArrayList()): Serializable
