/*
 * Mutable holder of a direction flag, ordered services and per-segment city pairs, all empty or
 * false initially.
 */
package ru.talledor.mvp.models

import ru.talledor.ui.adapter.Service

class SmsInfoModel {
    var isRt = false    // По умолчанию ОТ
    var orderServices: List<Service> = emptyList()

    var segmentCities: Map<String, List<Pair<Int, String>>> = mapOf()
}
