/*
 * Flight search results screen driven by the presenter. After onViewCreated receives the intent,
 * the presenter puts a results fragment into the result container, fills the day tabs and shows or
 * hides loading. Clicks from the results list (flights, tariffs and dates with available flights)
 * and tab selections are passed to the presenter. Back presses from both the header button and the
 * system button also go to the presenter. The activity listens for tab selection only after the
 * tabs are filled and the default tab is selected.
 */
package ru.talledor.ui.activity.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import java.util.Date
import ru.talledor.R
import ru.talledor.mvp.models.DayTabItem
import ru.talledor.mvp.presenters.SearchResultPresenter
import ru.talledor.mvp.views.SearchResultView
import ru.talledor.net.getavailability.SearchResultItem
import ru.talledor.net.getavailability.TariffItem
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.ui.adapter.OnSearchResultClickListener
import ru.talledor.ui.fragment.SearchResultFragment
import ru.talledor.utils.DateUtils
import ru.talledor.utils.START_SEARCH
import ru.talledor.utils.gone
import ru.talledor.utils.visible

class SearchResultActivity : BaseActivity<SearchResultPresenter>(), SearchResultView, OnSearchResultClickListener,
        TabLayout.OnTabSelectedListener {

    private val fragmentList = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_result)
        backButton.setImageResource(R.drawable.ic_arrow_back)
        presenter.onViewCreated(intent)
        fragmentList.clear()
    }

    override fun setTitle(firstText: String) {
        setScreenTitle(firstText)
    }

    /**
     * The results container and the day tabs are always shown or hidden together.
     */
    override fun showResultView(isShow: Boolean) {
        if (isShow) {
            findViewById<FrameLayout>(R.id.result_wrapper).visibility = View.VISIBLE
            findViewById<TabLayout>(R.id.result_tabs).visibility = View.VISIBLE
        } else {
            findViewById<FrameLayout>(R.id.result_wrapper).visibility = View.GONE
            findViewById<TabLayout>(R.id.result_tabs).visibility = View.GONE
        }
    }

    /**
     * Replaces any fragment already in the container, so only one results fragment is shown at a
     * time.
     */
    override fun showResult(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.result_wrapper, fragment)
                .commit()
    }

    /**
     * Restyles the tabs already in the layout instead of adding new ones, and tab i takes its data
     * from tabResults[i].
     */
    override fun showTabResults(tabResults: List<DayTabItem>) {
        if (tabResults.isEmpty()) {
            findViewById<TabLayout>(R.id.result_tabs).gone()
        } else {
            findViewById<TabLayout>(R.id.result_tabs).visible()
            // The listener is removed first so that rebuilding and selecting tabs in code does not
            // report clicks to the presenter.
            findViewById<TabLayout>(R.id.result_tabs).removeOnTabSelectedListener(this)
            for (i in (0 until findViewById<TabLayout>(R.id.result_tabs).tabCount)) {
                val tab = findViewById<TabLayout>(R.id.result_tabs).getTabAt(i)
                val dayTab = tabResults[i]
                tab?.customView = null
                val itemView = LayoutInflater.from(this).inflate(R.layout.item_tab_result, null)
                itemView.findViewById<TextView>(R.id.result_tab_item_day).text = DateUtils.getDayWithShortMonth(dayTab.date)
                // A price of 0 means no flights that day, so the no-flights text replaces the
                // formatted price.
                itemView.findViewById<TextView>(R.id.result_tab_item_price).text = if (dayTab.price != 0) {
                    getString(R.string.search_result_tab_item_price, tabResults[i].price)
                } else {
                    getString(R.string.search_result_no_flights)
                }
                tab?.customView = itemView
                // The view of an inactive day's tab takes every touch and shows a toast, so it
                // cannot be selected. Active tabs get their touch listener cleared, which undoes
                // an earlier block when the tabs are filled again.
                if (dayTab.inactive) {
                    (findViewById<TabLayout>(R.id.result_tabs).getChildAt(0) as ViewGroup).getChildAt(i).setOnTouchListener { _, _ ->
                        showToast(R.string.search_result_flights_not_available)
                        true
                    }
                } else {
                    (findViewById<TabLayout>(R.id.result_tabs).getChildAt(0) as ViewGroup).getChildAt(i).setOnTouchListener(null)
                }
            }
            // After 100 ms the tab at index 3 is selected, and only then is the listener added
            // back, so this selection made in code never reaches onTabSelected.
            Handler().postDelayed({
                findViewById<TabLayout>(R.id.result_tabs).getTabAt(3)?.select()
                findViewById<TabLayout>(R.id.result_tabs).addOnTabSelectedListener(this)
            }, 100)
        }
    }

    override fun onAvailableFlightClick(dateTo: Date, dateBack: Date?) {
        presenter.searchAvailableFlight(dateTo, dateBack)
    }

    override fun onSetTariff(tariff: TariffItem, nextTariff: TariffItem?) {
        presenter.onSetTariff(tariff, nextTariff)
    }

    /**
     * Besides the base class handling, this shows the fragment's own progress dialog. The cast
     * throws ClassCastException for any fragment that is not a SearchResultFragment.
     */
    override fun showProgressDialogInFragment(fragment: Fragment) {
        super.showProgressDialogInFragment(fragment)
        (fragment as SearchResultFragment).showProgressDialog()
    }

    override fun dismissProgressDialogInFragment(fragment: Fragment) {
        super.dismissProgressDialogInFragment(fragment)
        (fragment as SearchResultFragment).dismissProgressDialog()
    }

    fun setConditionClickTariff(tariffInfo: TariffItem) {
        presenter.setConditionClickTariff(tariffInfo)
    }

    override fun onFlightClick(flight: SearchResultItem) {
        presenter.onFlightClick()
    }

    /**
     * Loading state switches both the inline loading panel and the activity's progress dialog.
     */
    override fun showLoading() {
        findViewById<LinearLayout>(R.id.loading_wrapper).visibility = View.VISIBLE
        showProgressDialog()
    }

    override fun hideLoading() {
        findViewById<LinearLayout>(R.id.loading_wrapper).visibility = View.GONE
        dismissProgressDialog()
    }

    override fun instantiatePresenter(): SearchResultPresenter {
        return SearchResultPresenter(this)
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()
        // The header back button goes through the presenter instead of finishing directly, the
        // same as onBackPressed below.
        backButton.setOnClickListener { presenter.onBackClick() }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * Sends the position read from the tab layout rather than using the tab argument.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        presenter.onTabClick(findViewById<TabLayout>(R.id.result_tabs).selectedTabPosition)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code START_SEARCH reopens the search; every other result
        // is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == START_SEARCH) {
            presenter.newOpen()
        }
    }

    /**
     * super is not called, so the activity does not finish here, and handling back is left to the
     * presenter.
     */
    override fun onBackPressed() {
        presenter.onBackClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onViewDestroyed()
    }
}
