/*
 * Display contract for the search results screen, with a loading state, a row of day tabs, a
 * title, and a fragment that holds the current results.
 */
package ru.talledor.mvp.views

import androidx.fragment.app.Fragment
import ru.talledor.mvp.models.DayTabItem
import java.util.Date

interface SearchResultView : BaseView {
    fun showLoading()
    fun hideLoading()
    fun showResultView(isShow: Boolean)
    fun showTabResults(tabResults: List<DayTabItem>)
    /**
     * dateBack is nullable, so an implementation must accept a selection that carries only an
     * outbound date.
     */
    fun onAvailableFlightClick(dateTo: Date, dateBack: Date?)
    fun setTitle(firstText: String)
    fun showResult(fragment: Fragment)
}
