/*
 * Fills a search result fragment. On creation it reads a ResultData from the fragment arguments
 * into its model and passes the cost info, result list and city info to the view.
 */
package ru.talledor.mvp.presenters

import android.os.Bundle

import ru.talledor.mvp.models.SearchResultFragmentModel
import ru.talledor.mvp.views.SearchResultFragmentView
import ru.talledor.ui.fragment.ResultData

class SearchResultFragmentPresenter(private val mvpView: SearchResultFragmentView) :
        BasePresenter<SearchResultFragmentView>(mvpView) {

    private val model = SearchResultFragmentModel()

    override fun onViewDestroyed() {
        super.onViewDestroyed()

    }

    /**
     * Null arguments leave the view unfilled. A missing SEARCH_RESULT_DATA entry throws on the
     * non-null cast.
     */
    fun onViewCreated(arguments: Bundle?) {
        arguments?.let {
            model.dataInfo = arguments.getSerializable("SEARCH_RESULT_DATA") as ResultData
            mvpView.showCostInfo(model.dataInfo.costInfo)
            mvpView.showResultList(model.dataInfo.resultList)
            mvpView.setDepArrCities(model.dataInfo.citiesInfo)
        }
    }

}
