/*
 * These Robolectric tests drive the flight search that starts from MainActivity's search tab. They
 * cover choosing cities, dates and passengers in chooser activities, the results with their tariff
 * advice dialog, the confirmation and fare rules screens, nearest-date hints, passenger limits and
 * swapping the cities. A search is either built through the UI or written straight into
 * SearchPrefs by saveSearch before launch. Each chooser is started by hand from the intent the
 * host recorded, and its result is delivered back with receiveResult. Some tests switch on two
 * global feature flags, and reset turns them off after every test.
 */
package ru.talledor

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.savvi.rangedatepicker.CalendarCellView
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.talledor.ui.activity.ChooseDateActivity
import ru.talledor.ui.activity.ConfirmActivity
import ru.talledor.ui.activity.PassengersActivity
import ru.talledor.ui.activity.PassengersCountActivity
import ru.talledor.ui.activity.common.FareRulesActivity
import ru.talledor.ui.activity.common.MainActivity
import ru.talledor.ui.activity.common.SearchResultActivity
import ru.talledor.ui.adapter.CityItem
import ru.talledor.ui.fragment.MainFragment
import ru.talledor.utils.DateUtils
import ru.talledor.utils.FeatureFlagsUtil
import ru.talledor.utils.prefs.SearchPrefs

class SearchTest : AppTest() {
    /**
     * Read once per test instance. Every date below is an offset from it.
     */
    private val today = LocalDate.now()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun connect() = goOnline()

    @After
    fun reset() {
        // The flags are global, so they are restored after every test to stop one test's settings
        // carrying into the next.
        FeatureFlagsUtil.isConfigLocalOverrided = false
        FeatureFlagsUtil.FEATURE_TARIFF_UPGRADE = false
    }

    @Test
    fun searchFromTheSearchTabToTheConfirmationScreen() {
        // Both flags are set before launch. The Оптимум advice checked after choosing Лайт depends
        // on them.
        FeatureFlagsUtil.isConfigLocalOverrided = true
        FeatureFlagsUtil.FEATURE_TARIFF_UPGRADE = true
        val main = follow(launch()) as MainActivity
        val tab = mainFragment(main).requireView()

        chooser(main, { tab.click(R.id.layoutPointFrom) }) { chooser ->
            val list = chooser.findViewById<ListView>(R.id.cityListView)
            // More than one entry means the city list has loaded. pick then requires the filter to
            // leave exactly one.
            waitFor("the cities") { (list.adapter?.count ?: 0) > 1 }
            chooser.findViewById<EditText>(R.id.editTextSearch).setText("Рос")
            pick(list, "Ростов-на-Дону")
            // Searching by the code MOW must also narrow the list to Москва.
            chooser.findViewById<EditText>(R.id.editTextSearch).setText("MOW")
            pick(list, "Москва")
        }
        assertEquals("Ростов-на-Дону", tab.text(R.id.departCityView))
        assertEquals("Москва", tab.text(R.id.arriveCityView))

        chooser(main, { tab.click(R.id.layoutDepartureDate) }) { chooser ->
            waitFor("the timetable") { ChooseDateActivity.unavailableDates.isNotEmpty() && date(today.plusDays(2)) !in ChooseDateActivity.unavailableDates }
            tapDay(chooser, today.plusDays(2))
            // After the first day the one-way button is shown. The second tap then picks the
            // return date.
            assertTrue(chooser.findViewById<View>(R.id.buttonOneWay).isShown)
            tapDay(chooser, today.plusDays(5))
        }
        // Only the return date is checked, against the app's own DateUtils format.
        assertEquals(DateUtils.getDayWithMonth(date(today.plusDays(5))), tab.text(R.id.arriveDayMonthView))

        chooser(main, { tab.click(R.id.wrapperPassCountView) }) { chooser ->
            chooser.findViewById<View>(R.id.imageButtonPlusAdults).performClick()
            chooser.findViewById<View>(R.id.imageButtonPlusChild).performClick()
            (chooser as PassengersCountActivity).textMenuItem.performClick()
        }
        // The label joins each count with a plural string chosen by number: search_adult_two_nine
        // for two adults, search_child_one for one child.
        assertEquals("2 ${app.getString(R.string.search_adult_two_nine)}, 1 ${app.getString(R.string.search_child_one)}",
            tab.text(R.id.textViewCountPassengers))

        tab.click(R.id.buttonSearch)
        val results = follow(main) as SearchResultActivity
        waitFor("the outbound flights") { shown(results, "TL 101") != null && shown(results, "Лайт") != null }
        // row climbs from the Лайт label to its clickable row. The advice dialog naming Оптимум
        // must be closed before the return flights appear.
        row(shown(results, "Лайт")!!).performClick()
        assertTrue(dialogTexts().any { it.contains("Оптимум") })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonClose).performClick()
        waitFor("the return flights") { shown(results, "TL 102") != null }
        row(shown(results, "Лайт")!!).performClick()

        val confirm = follow(results) as ConfirmActivity
        // The offer has loaded once the total is shown.
        waitFor("the offer") { texts(confirm).contains("36093 ₽") }
        assertTrue(texts(confirm).containsAll(listOf("TL 101", "TL 102", app.getString(R.string.search_result_to_caps))))
        val search = SearchPrefs(app)
        // Confirming must leave both city codes remembered in SearchPrefs.
        assertEquals("ROV" to "MOW", search.cityDepart.cityCodeEn to search.cityArrive.cityCodeEn)

        // The first visible text containing Оптимум in the flight list opens the fare rules.
        confirm.findViewById<View>(R.id.flight_list_view).let { shownContaining(it, "Оптимум")!!.performClick() }
        val rules = follow(confirm) as FareRulesActivity
        waitFor("the fare rules") { texts(rules).contains("Ручная кладь: 10 КГ. Багаж: 23 КГ.") }

        confirm.findViewById<View>(R.id.buttonConfirm).performClick()
        // The passengers screen is only checked by class name from the started intent, not
        // followed.
        assertEquals(PassengersActivity::class.java.name, shadowOf(confirm).nextStartedActivity.component!!.className)
    }

    @Test
    fun theTariffAdviceOutlivesTurningTheScreen() {
        FeatureFlagsUtil.isConfigLocalOverrided = true
        FeatureFlagsUtil.FEATURE_TARIFF_UPGRADE = true
        saveSearch(CityItem("Ростов-на-Дону", "ROV", "ROV"), CityItem("Москва", "MOW", "MOW"), today.plusDays(2))
        val main = follow(launch())
        mainFragment(main).requireView().click(R.id.buttonSearch)
        val results = follow(main) as SearchResultActivity
        waitFor("the flights") { shown(results, "TL 101") != null && shown(results, "Лайт") != null }
        row(shown(results, "Лайт")!!).performClick()
        assertTrue(dialogTexts().any { it.contains("Оптимум") })

        // turn recreates the activity as a rotation would. The advice dialog must come back
        // through the fragment manager under its tag and still name Оптимум.
        val turned = turn(results) as SearchResultActivity
        waitFor("the flights again") { shown(turned, "Лайт") != null }
        val advice = turned.supportFragmentManager.findFragmentByTag("tariffAdviceListDialogFragment") as DialogFragment
        assertTrue(advice.requireDialog().isShowing && texts(advice.requireView()).any { it.contains("Оптимум") })
        advice.requireView().findViewById<View>(R.id.buttonClose).performClick()
        // Closing the advice must go on to the confirmation screen.
        assertTrue(follow(turned) is ConfirmActivity)
    }

    @Test
    fun aDayWithoutFlightsShowsTheNearestDatesWithFlights() {
        // Rostov - Saint Petersburg flies on Mondays, Wednesdays and Fridays
        val flies = { d: LocalDate -> d.dayOfWeek.value in listOf(1, 3, 5) }
        // day is the first non-flying date from three days ahead, and before and after are the
        // nearest flying dates around it. For example, if three days ahead is a Monday, day is
        // Tuesday, before is that Monday and after is Wednesday.
        val day = generateSequence(today.plusDays(3)) { it.plusDays(1) }.first { !flies(it) }
        val before = generateSequence(day.minusDays(1)) { it.minusDays(1) }.first(flies)
        val after = generateSequence(day.plusDays(1)) { it.plusDays(1) }.first(flies)
        saveSearch(CityItem("Ростов-на-Дону", "ROV", "ROV"), CityItem("Санкт-Петербург", "LED", "LED"), day)
        val main = follow(launch())
        mainFragment(main).requireView().click(R.id.buttonSearch)
        val results = follow(main) as SearchResultActivity

        waitFor("the nearest dates") { results.findViewById<View>(R.id.first_available_flight)?.isShown == true }
        // Both hints must show the same price string built from 7750.
        val price = app.getString(R.string.search_result_tab_item_price, 7750)
        assertEquals(listOf(DateUtils.getDayWithShortMonth(date(before)), price, DateUtils.getDayWithShortMonth(date(after)), price),
            listOf(R.id.first_flight_date, R.id.first_flight_price, R.id.second_flight_date, R.id.second_flight_price).map { results.findViewById<TextView>(it).text.toString() })
        // The chosen day itself lists no flights.
        assertFalse(shown(results, "TL 201") != null)

        // Choosing the later hint must load that date's flights.
        results.findViewById<View>(R.id.second_available_flight).performClick()
        waitFor("the flights of the later date") { shown(results, "TL 201") != null }
    }

    @Test
    fun passengerCountKeepsInfantsWithinAdultsAndNineInAll() {
        val main = follow(launch())
        val tab = mainFragment(main).requireView()
        chooser(main, { tab.click(R.id.wrapperPassCountView) }) { chooser ->
            val plus = listOf(R.id.imageButtonPlusAdults, R.id.imageButtonPlusChild, R.id.imageButtonPlusInfant).map { chooser.findViewById<View>(it) }
            // With no children chosen, the children minus is disabled.
            assertFalse(chooser.findViewById<View>(R.id.imageButtonMinusChild).isEnabled)
            chooser.findViewById<View>(R.id.imageButtonPlusInfant).performClick()
            // One infant with one adult must disable the infant plus, since infants are kept
            // within adults.
            assertFalse(plus[2].isEnabled)
            chooser.findViewById<View>(R.id.imageButtonMinusAdults).performClick()
            // While an infant is chosen, the adult count must read 1 after the minus click.
            assertEquals("1", chooser.findViewById<TextView>(R.id.textViewAdultsCounter).text.toString())
            // Seven more adults bring the total to the nine asserted below, 8 adults and 1 infant.
            // Every plus is then disabled and the select_passengers_info_1 toast is shown.
            repeat(7) { plus[0].performClick() }
            assertEquals(listOf(false, false, false), plus.map { it.isEnabled })
            assertEquals(app.getString(R.string.select_passengers_info_1), ShadowToast.getTextOfLatestToast())
            (chooser as PassengersCountActivity).textMenuItem.performClick()
        }
        assertEquals("8 ${app.getString(R.string.search_adult_two_nine)}, 1 ${app.getString(R.string.search_infant_one)}",
            tab.text(R.id.textViewCountPassengers))
    }

    @Test
    fun swappingTheCitiesSwapsWhatIsShownAndWhatIsRemembered() {
        saveSearch(CityItem("Ростов-на-Дону", "ROV", "ROV"), CityItem("Москва", "MOW", "MOW"), today.plusDays(2))
        val tab = mainFragment(follow(launch())).requireView()
        tab.click(R.id.imageButtonChangePoint)
        assertEquals("Москва" to "Ростов-на-Дону", tab.text(R.id.departCityView) to tab.text(R.id.arriveCityView))
        val search = SearchPrefs(app)
        assertEquals("MOW" to "ROV", search.cityDepart.cityCodeEn to search.cityArrive.cityCodeEn)
    }

    private fun mainFragment(main: Activity): MainFragment {
        // The search tab is the primary navigation fragment of the nav host. The cast fails if
        // another tab is on top.
        val host = (main as MainActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as MainFragment
    }

    /** Clicks what starts a chooser for a result, works in it, and hands its result back as the system would. */
    private fun chooser(host: Activity, click: () -> Unit, work: (Activity) -> Unit) {
        click()
        var started = shadowOf(host).nextStartedActivityForResult
        // Activities started without a result have a negative request code and are skipped.
        while (started.requestCode < 0) started = shadowOf(host).nextStartedActivityForResult
        // The same start is also queued as a plain started activity. Popping it keeps later
        // nextStartedActivity reads from seeing it.
        shadowOf(host).nextStartedActivity
        val chooser = start(started.intent)
        work(chooser)
        waitFor("the chooser to finish") { chooser.isFinishing }
        // The host gets the chooser's result code and data as the system would deliver them, and
        // the looper is idled so the host applies them before returning.
        shadowOf(host).receiveResult(started.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pick(list: ListView, city: String) {
        // The filtered list must hold exactly the expected city before its first row is clicked.
        assertEquals(listOf(city), (0 until list.adapter.count).map { (list.adapter.getItem(it) as CityItem).cityName })
        list.performItemClick(null, 0, 0)
    }

    private fun tapDay(chooser: Activity, day: LocalDate) {
        // isCurrentMonth skips cells of neighbouring months that show the same day number, and
        // isSelectable skips blocked days.
        views(chooser.findViewById(R.id.calendar_view)).filterIsInstance<CalendarCellView>()
            .first { it.isCurrentMonth && it.isSelectable && it.dayOfMonthTextView.text.toString() == day.dayOfMonth.toString() }
            .performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun saveSearch(from: CityItem, to: CityItem, day: LocalDate) {
        SearchPrefs(app).apply {
            saveDepartCity(from)
            saveArriveCity(to)
            // The date is stored as epoch milliseconds of local midnight, the same instant date()
            // gives.
            dateDepart = date(day).time
        }
    }

    private fun date(day: LocalDate) = Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant())

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * shown needs the whole text to match. shownContaining matches a substring. Both consider only
     * visible TextViews.
     */
    private fun shown(activity: Activity, text: String) = shownContaining(activity.window.decorView, text) { it == text }

    private fun shownContaining(root: View, text: String, match: (String) -> Boolean = { it.contains(text) }) =
        views(root).firstOrNull { it is TextView && it.isShown && match(it.text.toString()) }

    /** The clickable row a text sits in. */
    private fun row(v: View): View = if (v.hasOnClickListeners()) v else row(v.parent as View)

    private fun View.click(id: Int) = findViewById<View>(id).performClick()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
}
