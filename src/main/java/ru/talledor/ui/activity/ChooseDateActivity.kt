/*
 * Drives a date-picking screen with a range calendar, where the user picks a departure date and a
 * return date from schedules supplied by ChooseDatePresenter. The presenter is created through
 * instantiatePresenter and started in onCreate with the launching intent; it then calls back the
 * view methods here to set the title, tab states, calendar range and selectable dates. Date taps,
 * tab taps, "ready" and "one way" are forwarded to the presenter. The companion object holds state
 * shared by every instance and by any other class: the application context, the dates found
 * unavailable, and a per-date string taken from the matching schedule.
 */
package ru.talledor.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.savvi.rangedatepicker.CalendarPickerView

import kotlinx.android.synthetic.main.activity_choose_date.*

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

import ru.talledor.R
import ru.talledor.mvp.presenters.ChooseDatePresenter
import ru.talledor.mvp.views.ChooseDateView
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.utils.CustomCalendarDecoratorSelect
import ru.talledor.utils.DateUtils
import ru.talledor.utils.gone

class ChooseDateActivity : BaseActivity<ChooseDatePresenter>(), ChooseDateView, CalendarPickerView.OnDateSelectedListener,
    CalendarPickerView.OnInvalidDateSelectedListener {

    /**
     * Static state lives as long as the process, not the activity, so values from an earlier
     * screen stay until removeAllDates clears them.
     */
    companion object {
        /**
         * Set to the application context in onCreate, not the activity, so holding it statically
         * does not keep this activity alive.
         */
        var context: Context? = null
        /**
         * Filled only by the selectable filter in setAvailableDates with each date that no
         * schedule covers; cleared by removeAllDates.
         */
        var unavailableDates: MutableList<Date> = ArrayList()
        /**
         * Maps a covered date to the toString of the matching schedule's availableWeekDays, not to
         * a price computed here.
         */
        var datePrices: HashMap<Date, String> = HashMap()
    }

    /**
     * The header is reconfigured before the presenter starts, so the presenter's first view calls
     * find the close icon and hidden right image already in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_date)
        backButton.setImageResource(R.drawable.ic_close_header)
        imageItemRightButton.gone()
        context = applicationContext
        presenter.onViewCreated(intent)
    }

    override fun setHeaderTitle(resId: Int) {
        setScreenTitle(resId)
    }

    /**
     * Marks the departure tab active: the departure tab gets the "on" background, while the return
     * tab gets the plain tab color and the off tint. A null date shows the placeholder text and
     * hides the date wrapper.
     */
    override fun setDepartDateVisible(departDate: Date?, arriveDate: Date?) {
        layoutDepartureDate.setBackgroundResource(R.drawable.background_choose_city_left_tab_on)
        layoutReturnDate.setBackgroundColor(ContextCompat.getColor(this, R.color.color_tab))
        imageViewReturnDate.setColorFilter(ContextCompat.getColor(this, R.color.color_choose_city_tab_off))
        if (departDate == null) {
            textViewDepartureDate.visibility = View.VISIBLE
            departDateViewWrapper.visibility = View.GONE
            imageViewDepartureDate.setColorFilter(ContextCompat.getColor(this, R.color.color_search_text))
            textViewDepartureDate.setTextColor(ContextCompat.getColor(this, R.color.color_search_text))
        } else {
            textViewDepartureDate.visibility = View.GONE
            departDateViewWrapper.visibility = View.VISIBLE
            imageViewDepartureDate.setColorFilter(ContextCompat.getColor(this, R.color.color_tab))
            departDayMonthView.setTextColor(ContextCompat.getColor(this, R.color.color_city__name_item))
            departWeekYearView.setTextColor(ContextCompat.getColor(this, R.color.color_search_text))
            departDayMonthView.text = DateUtils.getDayWithMonth(departDate)
            // The second line fills the choose_city_item_name format with the full weekday name
            // and then the year.
            departWeekYearView.text = String.format(
                    getString(R.string.choose_city_item_name),
                    DateUtils.getFullDayOfWeek(departDate),
                    DateUtils.getYear(departDate))
        }
        if (arriveDate == null) {
            textViewReturnDate.visibility = View.VISIBLE
            arriveDateViewWrapper.visibility = View.GONE
            // The inactive return tab is drawn entirely in the off color, whether it shows a
            // placeholder or a date.
            textViewReturnDate.setTextColor(ContextCompat.getColor(this, R.color.color_choose_city_tab_off))
        } else {
            textViewReturnDate.visibility = View.GONE
            arriveDateViewWrapper.visibility = View.VISIBLE
            arriveDayMonthView.setTextColor(ContextCompat.getColor(this, R.color.color_choose_city_tab_off))
            arriveWeekYearView.setTextColor(ContextCompat.getColor(this, R.color.color_choose_city_tab_off))
            arriveDayMonthView.text = DateUtils.getDayWithMonth(arriveDate)
            arriveWeekYearView.text = String.format(
                    getString(R.string.choose_city_item_name),
                    DateUtils.getFullDayOfWeek(arriveDate),
                    DateUtils.getYear(arriveDate))
        }
    }

    /**
     * Mirror of setDepartDateVisible with the tabs swapped: the return tab gets the "on"
     * background and the stronger colors, and departure is drawn in the off color.
     */
    override fun setArriveDateVisible(departDate: Date?, arriveDate: Date?) {
        layoutReturnDate.setBackgroundResource(R.drawable.background_choose_city_right_tab_on)
        layoutDepartureDate.setBackgroundColor(ContextCompat.getColor(this, R.color.color_tab))
        imageViewDepartureDate.setColorFilter(ContextCompat.getColor(this, R.color.color_choose_city_tab_off))
        if (arriveDate == null) {
            textViewReturnDate.visibility = View.VISIBLE
            arriveDateViewWrapper.visibility = View.GONE
            imageViewReturnDate.setColorFilter(ContextCompat.getColor(this, R.color.color_search_text))
            textViewReturnDate.setTextColor(ContextCompat.getColor(this, R.color.color_search_text))
        } else {
            textViewReturnDate.visibility = View.GONE
            arriveDateViewWrapper.visibility = View.VISIBLE
            imageViewReturnDate.setColorFilter(ContextCompat.getColor(this, R.color.color_tab))
            arriveDayMonthView.setTextColor(ContextCompat.getColor(this, R.color.color_city__name_item))
            arriveWeekYearView.setTextColor(ContextCompat.getColor(this, R.color.color_search_text))
            arriveDayMonthView.text = DateUtils.getDayWithMonth(arriveDate)
            arriveWeekYearView.text = String.format(
                    getString(R.string.choose_city_item_name),
                    DateUtils.getFullDayOfWeek(arriveDate),
                    DateUtils.getYear(arriveDate))
        }
        if (departDate == null) {
            textViewDepartureDate.visibility = View.VISIBLE
            departDateViewWrapper.visibility = View.GONE
            textViewDepartureDate.setTextColor(ContextCompat.getColor(this, R.color.color_choose_city_tab_off))
        } else {
            textViewDepartureDate.visibility = View.GONE
            departDateViewWrapper.visibility = View.VISIBLE
            departDayMonthView.setTextColor(ContextCompat.getColor(this, R.color.color_choose_city_tab_off))
            departWeekYearView.setTextColor(ContextCompat.getColor(this, R.color.color_choose_city_tab_off))
            departDayMonthView.text = DateUtils.getDayWithMonth(departDate)
            departWeekYearView.text = String.format(
                    getString(R.string.choose_city_item_name),
                    DateUtils.getFullDayOfWeek(departDate),
                    DateUtils.getYear(departDate))
        }
    }

    override fun setVisibleOneWayButton(visibility: Int) {
        buttonOneWay.visibility = visibility
    }

    /**
     * The decorator list is set before setDateRange runs init. The departure date is selected
     * before the arrival date, and each is skipped when null.
     */
    override fun initCalendar(dateDepart: Date?, dateArrive: Date?) {
        calendar_view.setDecorators(listOf(CustomCalendarDecoratorSelect()))
        setDateRange(Date())
        if (dateDepart != null) {
            calendar_view.selectDate(dateDepart)
        }
        if (dateArrive != null) {
            calendar_view.selectDate(dateArrive)
        }
        // Listeners are attached only after the preselection is done.
        calendar_view.setOnDateSelectedListener(this)
        calendar_view.setOnInvalidDateSelectedListener(this)
    }

    /**
     * The calendar spans from dateMin to exactly one year from now.
     */
    override fun setDateRange(dateMin: Date) {
        val nextYear = Calendar.getInstance()
        nextYear.add(Calendar.YEAR, 1)
        // On API 24 and later, month headers use the "LLLL, yyyy" pattern in the default locale,
        // with the standalone month name. Older versions pass a fixed Russian locale to the
        // library instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            calendar_view
                    .init(dateMin, nextYear.time, SimpleDateFormat("LLLL, yyyy", Locale.getDefault()))
                    .inMode(CalendarPickerView.SelectionMode.RANGE)
        } else {
            calendar_view.init(dateMin, nextYear.time, Locale("ru"))
                    .inMode(CalendarPickerView.SelectionMode.RANGE)
        }
    }

    /**
     * isArrive only chooses which list collects the covered dates; the matching rule is the same
     * for both directions.
     */
    override fun setAvailableDates(schedules: List<ChooseDatePresenter.Schedule>, isArrive: Boolean) {
        // Clears the shared lists and installs a reject-all filter, which the filter set below
        // replaces at once.
        removeAllDates()
        val availableDates: MutableList<Date> = arrayListOf() // список дат, доступных для прилета
        val depart: MutableList<Date> = arrayListOf() // список дат, доступных для вылета
        // The library asks this filter date by date. It returns true for every date, so marking a
        // date unavailable happens only through unavailableDates.
        calendar_view.setDateSelectableFilter(object : CalendarPickerView.DateSelectableFilter {
            var cal = Calendar.getInstance()
            override fun isDateSelectable(date: Date?): Boolean {
                var isExist = false
                // A date is covered when it lies within a schedule's dateFrom..dateTo range (both
                // ends included) and its weekday, mapped by getDayOfWeek, is in availableWeekDays.
                // After a schedule adds the date, later schedules reach the "already counted"
                // branch.
                for (schedule in schedules) {
                    if (isArrive && !availableDates.contains(date)) {
                        cal.time = date
                        val dayOfWeek = getDayOfWeek(cal.get(Calendar.DAY_OF_WEEK))
                        val dateFrom = schedule.dateFrom
                        val dateTo = schedule.dateTo
                        // Example: a schedule from 1 to 31 March with availableWeekDays [1, 3]
                        // covers Monday 4 March, because Calendar gives 2 and getDayOfWeek turns
                        // it into 1. It does not cover Tuesday 5 March, which maps to 2.
                        if (date!! >= dateFrom && date <= dateTo) {
                            if (schedule.availableWeekDays.contains(dayOfWeek)) {
                                datePrices[date] = schedule.availableWeekDays.toString()
                                availableDates.add(date)
                                isExist = true
                            }
                        }
                    } else if (!isArrive && !depart.contains(date)) {
                        cal.time = date
                        val dayOfWeek = getDayOfWeek(cal.get(Calendar.DAY_OF_WEEK))
                        val dateFrom = schedule.dateFrom
                        val dateTo = schedule.dateTo
                        if (date!! >= dateFrom && date <= dateTo) {
                            if (schedule.availableWeekDays.contains(dayOfWeek)) {
                                datePrices[date] = schedule.availableWeekDays.toString()
                                depart.add(date)
                                isExist = true
                            }
                        }
                    } else {
                        // дата уже учтена ранее
                        isExist = true
                    }
                }

                // With an empty schedules list the loop never runs, so every date asked about is
                // recorded as unavailable.
                if (!isExist) { // если дата недоступна для выбора
                    unavailableDates.add(date!!) // добавляем ее в список недоступных дат
                }
                return true // возвращаем true всегда
            }
        })
    }

    /**
     * Also resets the static state shared with other users of the companion fields.
     */
    private fun removeAllDates() {
        unavailableDates.clear()
        datePrices.clear()
        calendar_view.setDateSelectableFilter(object : CalendarPickerView.DateSelectableFilter {
            var cal = Calendar.getInstance()
            override fun isDateSelectable(date: Date?): Boolean {
                return false // возвращаем false всегда
            }
        })
    }

    /**
     * Only the date is passed on; the presenter decides which tab it fills.
     */
    override fun onDateSelected(date: Date?) {
        presenter.selectDate(date)
    }

    /**
     * Unselection is deliberately ignored.
     */
    override fun onDateUnselected(date: Date?) {
    }

    /**
     * A tap outside the calendar's allowed range opens the error dialog, and that dialog closes
     * the whole screen.
     */
    override fun onInvalidDateSelected(date: Date?) {
        errorAlert(R.string.choose_date_error_invalid)
    }

    /**
     * The dialog cannot be cancelled, so the only way out is the close button, which dismisses it
     * and then finishes the activity with whatever result was set before.
     */
    override fun errorAlert(resId: Int) {
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setMessage(getString(resId))
                .setCancelable(false)
                .setNeutralButton(getString(R.string.close)) { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }
                .show()
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()
        backButton.setOnClickListener {
            // Both the header button and the system back button return RESULT_CANCELED with an
            // empty intent.
            setResult(Activity.RESULT_CANCELED, Intent())
            finish()
        }
        textMenuItem.visibility = View.VISIBLE
        textMenuItem.text = getString(R.string.ready)
        textMenuItem.setOnClickListener {
            presenter.onReadyClick()
        }
        // true selects the departure tab and false the return tab.
        layoutDepartureDate.setOnClickListener { presenter.tabOnClick(true) }
        layoutReturnDate.setOnClickListener { presenter.tabOnClick(false) }
        buttonOneWay.setOnClickListener {
            presenter.onOneWayClick()
        }
        // The schedule request is started from here, so it runs whenever the click listeners are
        // set up.
        presenter.getAirSchedule()
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED, Intent())
        super.onBackPressed()
    }

    override fun instantiatePresenter(): ChooseDatePresenter = ChooseDatePresenter(this)

    //возвращает порядковый номер дня недели, начиная с понедельника (понедельник - 1)
    fun getDayOfWeek(dayOfWeek: Int): Int {
        // Converts a Calendar.DAY_OF_WEEK value (Sunday 1 to Saturday 7) into Monday-first
        // numbering. For example, Sunday 1 becomes 7 and Wednesday 4 becomes 3. Any other input
        // falls through to the else branch.
        return when (dayOfWeek) {
            1 -> 7
            2 -> 1
            3 -> 2
            4 -> 3
            5 -> 4
            6 -> 5
            7 -> 6
            else -> 2
        }
    }

}
