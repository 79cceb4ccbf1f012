/*
 * Mutable holder of SMS services, segment id and city pairs, and isRt, starting empty or false.
 */
package ru.talledor.mvp.models

import ru.talledor.ui.adapter.Service

class SmsInfoFragmentModel {
    var smsServices: List<Service> = listOf()
    var segmentCities: List<Pair<Int, String>> = listOf()
    var isRt: Boolean = false
}
