/*
 * Display contract for one list of search results, with a departure and arrival cities line and a
 * cost info text.
 */
package ru.talledor.mvp.views

import ru.talledor.net.getavailability.SearchResultItem

interface SearchResultFragmentView : BaseView {
    fun showResultList(list: ArrayList<SearchResultItem>)
    fun setDepArrCities(text: String)
    fun showCostInfo(text: String)
}
