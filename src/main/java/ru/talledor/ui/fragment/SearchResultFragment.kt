/*
 * Shows flight search results in a list under a heading of departure and arrival cities, with a
 * presenter deciding what to display. newInstance puts a serialized ResultData into the arguments.
 * Once the view exists, onViewCreated hands those arguments to the presenter, which calls back
 * into showResultList, setDepArrCities and showCostInfo. The fragment is the list adapter's click
 * listener and passes tariff and flight clicks on to the hosting SearchResultActivity.
 */
package ru.talledor.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import ru.talledor.R
import ru.talledor.mvp.presenters.SearchResultFragmentPresenter
import ru.talledor.mvp.views.SearchResultFragmentView
import ru.talledor.net.getavailability.SearchResultItem
import ru.talledor.net.getavailability.TariffItem
import ru.talledor.ui.activity.base.BaseFragment
import ru.talledor.ui.activity.common.SearchResultActivity
import ru.talledor.ui.adapter.OnSearchResultClickListener
import ru.talledor.ui.adapter.SearchListAdapter

class SearchResultFragment: BaseFragment<SearchResultFragmentPresenter>(), SearchResultFragmentView,
    OnSearchResultClickListener {
    override fun instantiatePresenter() = SearchResultFragmentPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, so any view method the presenter calls back can
        // already reach the layout through requireView.
        presenter.onViewCreated(arguments)
    }

    /**
     * The cast requires the host to be a SearchResultActivity; any other host throws
     * ClassCastException here and in onFlightClick.
     */
    override fun onSetTariff(tariff: TariffItem, nextTariff: TariffItem?) {
        (appCompatActivity() as SearchResultActivity).onSetTariff(tariff, nextTariff)
    }

    override fun onFlightClick(flight: SearchResultItem) {
        (appCompatActivity() as SearchResultActivity).onFlightClick(flight)
    }

    override fun showResultList(list: ArrayList<SearchResultItem>) {
        // Each call builds a new layout manager and a new adapter, so a second call replaces the
        // whole list instead of updating it.
        requireView().findViewById<RecyclerView>(R.id.search_list_view).layoutManager = LinearLayoutManager(getCurrentContext())
        requireView().findViewById<RecyclerView>(R.id.search_list_view).adapter = SearchListAdapter(list, this)
    }

    override fun setDepArrCities(text: String) {
        requireView().findViewById<TextView>(R.id.cities_info_view).text = text
    }

    override fun showCostInfo(text: String) {
        // The text appears in a long Snackbar attached to the fragment's root view.
        Snackbar.make(requireView(), text, Snackbar.LENGTH_LONG).show()
    }

    override fun layoutId() = R.layout.fragment_result

    companion object{
        fun newInstance(resultData: ResultData):SearchResultFragment {

            val fragment = SearchResultFragment()
            val args = Bundle()
            // putSerializable only accepts ResultData because it is Serializable, and the
            // arguments bundle is kept when the fragment is recreated.
            args.putSerializable("SEARCH_RESULT_DATA", resultData)

            fragment.arguments = args
            return fragment
        }
    }

}
