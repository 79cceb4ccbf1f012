/*
 * Runs a city picker with departure and arrival tabs over one search field and a result list. The
 * intent goes to the presenter in onCreate, and the presenter then drives the screen through
 * setCityList, the two tab-activation methods, showCityList and the loading bar. Typed text, tab
 * taps, list taps and the "ready" button all go back to the presenter. Both the header close
 * button and system back end the screen with RESULT_CANCELED and an empty Intent.
 */
package ru.talledor.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import kotlinx.android.synthetic.main.activity_choose_city.*

import ru.talledor.R
import ru.talledor.mvp.presenters.ChooseCityPresenter
import ru.talledor.mvp.views.ChooseCityView
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.ui.adapter.CityAdapter
import ru.talledor.ui.adapter.CityItem
import ru.talledor.utils.afterTextChanged
import ru.talledor.utils.makeClearableEditText
import ru.talledor.utils.onRightDrawableClicked
import ru.talledor.utils.gone
import ru.talledor.utils.visible

class ChooseCityActivity : BaseActivity<ChooseCityPresenter>(), ChooseCityView {
    /**
     * Stays null until setCityList runs. The list click handler dereferences it with !!, so it
     * relies on setCityList having been called first.
     */
    private var cityAdapter: CityAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_city)
        backButton.setImageResource(R.drawable.ic_close_header)
        // The right header image is hidden, and textMenuItem serves as the header's right-hand
        // action instead.
        imageItemRightButton.gone()
        presenter.onViewCreated(intent)
    }

    override fun setCityList(cityList: ArrayList<CityItem>) {
        // Each call builds a fresh adapter and fully replaces the previous list.
        cityAdapter = CityAdapter(this, cityList)
        cityListView.adapter = cityAdapter
    }

    override fun setHeaderTitle(resId: Int) = setScreenTitle(resId)

    /**
     * The search icon goes in the left slot and the close icon in the right slot. A drawable that
     * fails to load leaves its slot empty.
     */
    override fun setEditTextDrawables() {
        // setCompoundDrawables требует заданных границ drawable
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_close_small)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

        val drawableSearch = ContextCompat.getDrawable(this, R.drawable.ic_search)
        drawableSearch?.setBounds(0, 0, drawableSearch.intrinsicWidth, drawableSearch.intrinsicHeight)

        editTextSearch.setCompoundDrawables(drawableSearch, null, drawable, null)
    }

    /**
     * Highlights the departure tab and dims the arrival tab and its icon. The arrival side shows
     * the dimmed code and name if a name is set, or else the dimmed placeholder. The departure
     * side shows the placeholder in search text colour when blank, or its values with an accent
     * icon. Unlike setArriveTabActive, this leaves the current search text in place.
     */
    override fun setDepartTabActive(departInfo: CityItem, arriveInfo: CityItem) {
        departTabView.setBackgroundResource(R.drawable.background_choose_city_left_tab_on)//background
        arriveTabView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_tab))//background

        arriveIconView.setColorFilter(ContextCompat.getColor(this, R.color.color_choose_city_tab_off))
        editTextSearch.hint = getString(R.string.choose_city_enter_search)

        if (arriveInfo.cityName.isNotBlank()) {
            arriveTextView.visibility = View.GONE
            arriveCityValView.visibility = View.VISIBLE
            arriveCodeView.text = arriveInfo.cityCode
            arriveCityView.text = arriveInfo.cityName

            arriveCodeView.setTextColor(ContextCompat.getColor(this, R.color.color_choose_city_tab_off))
            arriveCityView.setTextColor(ContextCompat.getColor(this, R.color.color_choose_city_tab_off))
        } else {
            arriveTextView.visibility = View.VISIBLE
            arriveCityValView.visibility = View.GONE
            arriveTextView.setTextColor(ContextCompat.getColor(this, R.color.color_choose_city_tab_off))
        }

        if (departInfo.cityName.isBlank()) {
            departCityValView.visibility = View.GONE
            departTextView.visibility = View.VISIBLE

            departTextView.setTextColor(ContextCompat.getColor(this, R.color.color_search_text))
            departIconView.setColorFilter(ContextCompat.getColor(this, R.color.color_search_text))
        } else {
            departCityValView.visibility = View.VISIBLE
            departTextView.visibility = View.GONE
            departCodeView.text = departInfo.cityCode
            departCityView.text = departInfo.cityName

            departIconView.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent))

            departCodeView.setTextColor(ContextCompat.getColor(this, R.color.color_city__name_item))
            departCityView.setTextColor(ContextCompat.getColor(this, R.color.color_search_text))
        }
    }

    /**
     * Mirrors setDepartTabActive with the roles swapped. It also clears the search field and
     * switches to the "from" hint. For example, with a blank departure name and a set arrival
     * name, departure shows a dimmed placeholder and arrival shows its code and name with an
     * accent icon.
     */
    override fun setArriveTabActive(departInfo: CityItem, arriveInfo: CityItem) {
        arriveTabView.setBackgroundResource(R.drawable.background_choose_city_right_tab_on)
        departTabView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_tab))

        departIconView.setColorFilter(ContextCompat.getColor(this, R.color.color_choose_city_tab_off))
        editTextSearch.text.clear()
        editTextSearch.hint = getString(R.string.choose_city_enter_search_from)

        if (departInfo.cityName.isNotBlank()) {
            departTextView.visibility = View.GONE
            departCityValView.visibility = View.VISIBLE
            departCodeView.text = departInfo.cityCode
            departCityView.text = departInfo.cityName

            departCodeView.setTextColor(ContextCompat.getColor(this, R.color.color_choose_city_tab_off))
            departCityView.setTextColor(ContextCompat.getColor(this, R.color.color_choose_city_tab_off))
        } else {
            departTextView.visibility = View.VISIBLE
            departCityValView.visibility = View.GONE
            departTextView.setTextColor(ContextCompat.getColor(this, R.color.color_choose_city_tab_off))
        }

        if (arriveInfo.cityName.isBlank()) {
            arriveCityValView.visibility = View.GONE
            arriveTextView.visibility = View.VISIBLE

            arriveTextView.setTextColor(ContextCompat.getColor(this, R.color.color_search_text))
            arriveIconView.setColorFilter(ContextCompat.getColor(this, R.color.color_search_text))
        } else {
            arriveCityValView.visibility = View.VISIBLE
            arriveTextView.visibility = View.GONE
            arriveCodeView.text = arriveInfo.cityCode
            arriveCityView.text = arriveInfo.cityName

            arriveIconView.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent))

            arriveCodeView.setTextColor(ContextCompat.getColor(this, R.color.color_city__name_item))
            arriveCityView.setTextColor(ContextCompat.getColor(this, R.color.color_search_text))
        }
    }

    /**
     * Sets only the texts. Visibility and colours stay as the last tab-activation call left them,
     * so a hidden value view stays hidden until that next call.
     */
    override fun setDepartValue(code: String, city: String) {
        departCodeView.text = code
        departCityView.text = city
    }

    override fun setArriveValue(code: String, city: String) {
        arriveCodeView.text = code
        arriveCityView.text = city
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()

        backButton.setOnClickListener {
            // Cancels explicitly, so the caller receives RESULT_CANCELED with an empty Intent
            // rather than any earlier result.
            setResult(Activity.RESULT_CANCELED, Intent())
            finish()
        }

        // The "ready" action is shown and wired here, each time listeners are set up.
        textMenuItem.visibility = View.VISIBLE
        textMenuItem.text = getString(R.string.ready)
        textMenuItem.setOnClickListener {
            presenter.onReadyCLicked(this)
        }

        // Tapping the right (close) drawable empties the query.
        editTextSearch.onRightDrawableClicked {
            it.text.clear()
        }

        editTextSearch.makeClearableEditText(null, null)

        // Only trailing whitespace is trimmed, so "Par " is sent as "Par" while a leading space is
        // kept.
        editTextSearch.afterTextChanged { text ->
            presenter.searchCity(text.trimEnd().toString())
        }

        departTabView.setOnClickListener {
            presenter.onDepartTabClick()
        }

        arriveTabView.setOnClickListener {
            presenter.onArriveTabClick()
        }

        // The tapped position is resolved through the current adapter, so the presenter gets the
        // item shown at that row.
        cityListView.setOnItemClickListener { _, _, position, _ ->
            presenter.onSelectCity(cityAdapter!!.getItem(position), this)
        }
    }

    /**
     * The list and the "not found" message are toggled as a pair, so exactly one of them is
     * visible after each call.
     */
    override fun showCityList(isShow: Boolean) {
        if (isShow) {
            cityListView.visibility = View.VISIBLE
            errorNoFoundView.visibility = View.GONE
        } else {
            cityListView.visibility = View.GONE
            errorNoFoundView.visibility = View.VISIBLE
        }
    }

    override fun showLoadingBar() {
        progressBarLoading.visible()
    }

    override fun hideLoadingBar() {
        progressBarLoading.gone()
    }

    /**
     * Gives the same cancelled result as the header close button before the default back handling
     * finishes the screen.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED, Intent())
        super.onBackPressed()
    }

    override fun instantiatePresenter() = ChooseCityPresenter(this)

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released after the superclass teardown.
        presenter.onViewDestroyed()
    }
}
