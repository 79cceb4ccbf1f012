/*
 * Display contract that lists segments, each a pair of a number and a cities string, alongside the
 * SMS services on offer.
 */
package ru.talledor.mvp.views

import ru.talledor.ui.adapter.Service

interface SmsInfoFragmentView : BaseView {
    fun showSegments(segmentCities: List<Pair<Int, String>>, smsServices: List<Service>)
}
