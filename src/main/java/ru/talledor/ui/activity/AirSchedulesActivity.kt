/*
 * Shows the flight schedule search form by reusing the fragment_main layout, hiding its services
 * block and passenger count and showing the schedules advice. AirSchedulesPresenter holds the
 * chosen cities and dates. Clicks are passed to it, and it answers through the AirSchedulesView
 * callbacks here, each of which switches one field between its placeholder text and a filled-in
 * block. Results from the city, date and passenger pickers come back through onActivityResult and
 * go to the presenter to parse. Every method looks up its views by id on each call, so the layout
 * must be set before any of them runs.
 */
package ru.talledor.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.talledor.R
import ru.talledor.mvp.presenters.AirSchedulesPresenter
import ru.talledor.mvp.views.AirSchedulesView
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.ui.adapter.CityItem
import ru.talledor.utils.CHOOSE_CITY_CODE
import ru.talledor.utils.CHOOSE_DATE_CODE
import ru.talledor.utils.DateUtils
import ru.talledor.utils.SET_PASSENGERS_COUNT_CODE
import ru.talledor.utils.gone
import ru.talledor.utils.visible
import java.util.Date

class AirSchedulesActivity : BaseActivity<AirSchedulesPresenter>(), AirSchedulesView {
    override fun instantiatePresenter(): AirSchedulesPresenter {
        return AirSchedulesPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before the presenter gets the intent, so any view callback it makes at
        // once can find its views.
        setContentView(R.layout.fragment_main)
        presenter.onViewCreated(intent)
        setScreenTitle(R.string.schedules)
        backButton.setImageResource(R.drawable.ic_arrow_back)
        findViewById<View>(R.id.main_menu_services_wrapper).gone()
        findViewById<View>(R.id.wrapperPassCountView).gone()
        findViewById<View>(R.id.advice_schedules).visible()
    }

    /**
     * Resets both city fields to their empty look: placeholder text shown, detail block gone and
     * icon tinted with the search text colour. setDepartCity and setArriveCity each undo this for
     * one side.
     */
    override fun setDefaultsCityInfo() {
        findViewById<TextView>(R.id.textViewPointFrom).setVisibility(View.VISIBLE)
        findViewById<LinearLayout>(R.id.departInfoWrapper).setVisibility(View.GONE)

        findViewById<ImageView>(R.id.imageViewDeparturePoint)
            .setColorFilter(ContextCompat.getColor(getCurrentContext(), R.color.color_search_text))

        findViewById<TextView>(R.id.textViewPointTo).setVisibility(View.VISIBLE)
        findViewById<LinearLayout>(R.id.arriveInfoWrapper).setVisibility(View.GONE)
        findViewById<ImageView>(R.id.imageViewArrivalPoint)
            .setColorFilter(ContextCompat.getColor(getCurrentContext(), R.color.color_search_text))
    }

    /**
     * Fills the departure side with the item's English code, city name and country. It hides the
     * placeholder and tints the icon with the accent colour to mark the field as chosen.
     */
    override fun setDepartCity(departItem: CityItem) {
        findViewById<TextView>(R.id.textViewPointFrom).setVisibility(View.GONE)
        findViewById<LinearLayout>(R.id.departInfoWrapper).setVisibility(View.VISIBLE)
        findViewById<ImageView>(R.id.imageViewDeparturePoint)
            .setColorFilter(ContextCompat.getColor(getCurrentContext(), R.color.colorAccent))
        findViewById<TextView>(R.id.departCodeView).setText(departItem.cityCodeEn)
        findViewById<TextView>(R.id.departCityView).setText(departItem.cityName)
        findViewById<TextView>(R.id.departCountryView).setText(departItem.country)
    }

    override fun setArriveCity(arriveItem: CityItem) {
        findViewById<TextView>(R.id.textViewPointTo).setVisibility(View.GONE)
        findViewById<LinearLayout>(R.id.arriveInfoWrapper).setVisibility(View.VISIBLE)
        findViewById<ImageView>(R.id.imageViewArrivalPoint)
            .setColorFilter(ContextCompat.getColor(getCurrentContext(), R.color.colorAccent))
        findViewById<TextView>(R.id.arriveCodeView).setText(arriveItem.cityCodeEn)
        findViewById<TextView>(R.id.arriveCityView).setText(arriveItem.cityName)
        findViewById<TextView>(R.id.arriveCountryView).setText(arriveItem.country)
    }

    /**
     * Clearing the departure date also clears the return date, so this reset never leaves a return
     * date showing.
     */
    override fun setDefaultsDateInfo() {
        findViewById<ImageView>(R.id.imageViewDepartureDate)
            .setColorFilter(ContextCompat.getColor(getCurrentContext(), R.color.color_search_text))
        findViewById<TextView>(R.id.textViewDepartureDate).setVisibility(View.VISIBLE)
        findViewById<LinearLayout>(R.id.departDateViewWrapper).setVisibility(View.GONE)

        clearArriveDate()
    }

    override fun setDepartDate(date: Date) {
        findViewById<ImageView>(R.id.imageViewDepartureDate)
            .setColorFilter(ContextCompat.getColor(getCurrentContext(), R.color.colorPrimary))
        findViewById<TextView>(R.id.textViewDepartureDate).setVisibility(View.GONE)
        findViewById<LinearLayout>(R.id.departDateViewWrapper).setVisibility(View.VISIBLE)
        findViewById<TextView>(R.id.departDayMonthView)
            .setText(DateUtils.getDayWithMonth(date))
        // The second line passes the short weekday and then the year, as the two arguments, to the
        // choose_city_item_name format string.
        findViewById<TextView>(R.id.departWeekYearView).text =
            String.format(
                getString(R.string.choose_city_item_name),
                DateUtils.getShortDayOfWeek(date),
                DateUtils.getYear(date)
            )
    }

    override fun setArriveDate(date: Date) {
        findViewById<ImageView>(R.id.imageViewReturnDate)
            .setColorFilter(ContextCompat.getColor(getCurrentContext(), R.color.colorPrimary))
        findViewById<TextView>(R.id.textViewReturnDate).setVisibility(View.GONE)
        findViewById<LinearLayout>(R.id.arriveDateViewWrapper).setVisibility(View.VISIBLE)
        findViewById<TextView>(R.id.arriveDayMonthView)
            .setText(DateUtils.getDayWithMonth(date))
        findViewById<TextView>(R.id.arriveWeekYearView).text =
            String.format(
                getString(R.string.choose_city_item_name),
                DateUtils.getShortDayOfWeek(date),
                DateUtils.getYear(date)
            )
        // The delete control is shown only once a return date is set, and clearArriveDate hides it
        // again.
        findViewById<View>(R.id.deleteDateReturn).setVisibility(View.VISIBLE)
    }

    /**
     * Resets only the return-date field to its placeholder look and leaves the departure date
     * untouched. setDefaultsDateInfo also calls it for the return half of its reset.
     */
    override fun clearArriveDate() {
        findViewById<ImageView>(R.id.imageViewReturnDate)
            .setColorFilter(ContextCompat.getColor(getCurrentContext(), R.color.color_search_text))
        findViewById<TextView>(R.id.textViewReturnDate).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.arriveDateViewWrapper).visibility = View.GONE
        findViewById<View>(R.id.deleteDateReturn).setVisibility(View.GONE)
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()
        // The boolean tells the presenter which field was tapped: true for departure, false for
        // arrival. chooseDate below uses the same convention.
        findViewById<View>(R.id.layoutPointFrom).setOnClickListener { presenter.chooseCity(true, appCompatActivity()) }
        findViewById<View>(R.id.layoutPointTo).setOnClickListener { presenter.chooseCity(false, appCompatActivity()) }
        // The rotation is only visual. Swapping the cities is left to presenter.reverseDirection,
        // which runs right after the animation starts, without waiting for it to end.
        findViewById<ImageButton>(R.id.imageButtonChangePoint).setOnClickListener { v: View? ->
            val animation = AnimationUtils.loadAnimation(
                appCompatActivity().applicationContext,
                R.anim.button_rotate
            )
            findViewById<ImageButton>(R.id.imageButtonChangePoint).startAnimation(animation)
            presenter.reverseDirection()
        }
        findViewById<View>(R.id.layoutDepartureDate).setOnClickListener { presenter.chooseDate(true) }
        findViewById<View>(R.id.layoutReturnDate).setOnClickListener { presenter.chooseDate(false) }
        findViewById<View>(R.id.deleteDateReturn).setOnClickListener { presenter.clearArriveDate() }
        findViewById<View>(R.id.wrapperPassCountView).setOnClickListener { presenter.onPassengersCountClick() }
        findViewById<Button>(R.id.buttonSearch).setOnClickListener { presenter.search() }
        // Back closes the screen directly with finish, without going through the presenter.
        backButton.setOnClickListener {
            finish()
        }
    }

    /**
     * The count text is shown exactly as the presenter passes it.
     */
    override fun setPassengersCount(countInfo: String) {
        findViewById<TextView>(R.id.textViewCountPassengers).setText(countInfo)
    }

    /**
     * Results that are cancelled or carry no data are dropped, and request codes other than
     * CHOOSE_CITY_CODE, CHOOSE_DATE_CODE and SET_PASSENGERS_COUNT_CODE are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && resultCode == RESULT_OK) {
            when (requestCode) {
                CHOOSE_CITY_CODE -> presenter.setCityInfo(data)
                CHOOSE_DATE_CODE -> presenter.setDateInfo(data)
                SET_PASSENGERS_COUNT_CODE -> presenter.setPassengersCountInfo(
                    data
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception from the presenter's teardown is caught and discarded, so it does not
        // propagate out of onDestroy.
        try {
            presenter.onViewDestroyed()
        } catch (ex: Exception) {
        }
    }
}
