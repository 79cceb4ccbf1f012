/*
 * Drives the app's flight board, route schedule, chat and life screens under Robolectric. Each
 * test marks the network online first, and feature flags are reset afterwards. Each test launches
 * the app and follows the first started activity to MainActivity. It switches bottom-navigation
 * tabs and reads the current tab through the nav host's primary navigation fragment. Expected
 * flight lists are built from Flights.timetable, filtered by day and ordered by departure, not
 * written out by hand. Waits go through waitFor, so the main looper and background work keep
 * running between checks.
 */
package ru.talledor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast
import ru.talledor.net.getavailability.SearchForm
import ru.talledor.ui.activity.AirSchedulesActivity
import ru.talledor.ui.activity.AirSchedulesDetailsActivity
import ru.talledor.ui.activity.ContactsActivity
import ru.talledor.ui.activity.JivoChatActivity
import ru.talledor.ui.activity.common.MainActivity
import ru.talledor.ui.activity.common.SearchResultActivity
import ru.talledor.ui.adapter.CityItem
import ru.talledor.ui.adapter.FlightBoardFlightAdapter
import ru.talledor.ui.fragment.FlightBoardFragment
import ru.talledor.ui.fragment.LifeFragment
import ru.talledor.utils.DateUtils
import ru.talledor.utils.FeatureFlagsUtil
import stubserver.Flights

class BoardTest : AppTest() {
    /**
     * Read once when the test instance is built; every expected day below is an offset from this
     * date, so the board's today, tomorrow and yesterday are checked against the same day.
     */
    private val today = LocalDate.now()

    /**
     * Gives the active network internet capability before each test, so screens that check
     * connectivity go on to load.
     */
    @Before
    fun online() = goOnline()

    /**
     * The flags are static on FeatureFlagsUtil and survive from one test to the next; the chat
     * test turns both on, so they are cleared here for the tests that follow.
     */
    @After
    fun reset() {
        FeatureFlagsUtil.isConfigLocalOverrided = false
        FeatureFlagsUtil.FEATURE_JIVO_CHAT = false
    }

    @Test
    fun flightBoardListsTodaysFlightsAndNarrowsToOneFlightNumber() {
        // openBoard opens the board from the search tab and returns only once the adapter holds at
        // least one flight.
        val (board, flights) = openBoard()

        // The adapter must hold exactly today's timetable entries, in departure order, as strings
        // such as "TL 101".
        assertEquals(numbers(today), flights.flights.map { it.flightNumber })
        assertEquals(listOf(DateUtils.getDayMothFormat(date(today)), "Сегодня"), listOf(board.text(R.id.flight_board_date), board.text(R.id.flight_board_date_status)))
        // TL 102 lands at 12:05 local time
        flights.flights.first { it.flightNumber == "TL 102" }.let { assertEquals("12:05", DateUtils.getTime(it.arrivalPlan)) }

        // The narrowing does not happen within the call, so the list size is polled; "101" must
        // leave only TL 101 of today's flights.
        board.findViewById<EditText>(R.id.edit_passenger_flight_board_search).setText("101")
        waitFor("one flight") { flights.flights.size == 1 }
        assertEquals("TL 101", flights.flights.single().flightNumber)
        // With a match, the not-found message stays hidden.
        assertFalse(board.findViewById<View>(R.id.no_flights_found).isShown)
    }

    @Test
    fun theBoardStepsThroughItsThreeDaysAndSearchesOnlyTheShownDay() {
        // The board is opened from the more tab this time, so both entry points are covered.
        val (board, flights) = openBoard(moreTab = true)
        val search = board.findViewById<EditText>(R.id.edit_passenger_flight_board_search)

        // the first letter is upper-cased before the case-sensitive match
        search.setText("москва")
        // A city search must find flights in both directions: today's entries with VKO at either
        // end, in departure order.
        val moscow = Flights.timetable().filter { it.flies(today) && "VKO" in listOf(it.from, it.to) }.sortedBy { it.dep }.map { "${it.ak} ${it.number}" }
        waitFor("the Moscow flights") { flights.flights.map { it.flightNumber } == moscow }
        // A number that no flight has empties the list: the not-found message shows and the list
        // itself is hidden.
        search.setText("TL 999")
        waitFor("the not-found message") { board.findViewById<View>(R.id.no_flights_found).isShown }
        assertFalse(board.findViewById<View>(R.id.rv_flights).isShown)

        // Next moves to tomorrow and reloads the list with tomorrow's flights. It clears the
        // search text, so the earlier filter does not carry over. Tomorrow is the last of the
        // three days, so the next button becomes INVISIBLE.
        board.findViewById<View>(R.id.button_next).performClick()
        assertEquals("Завтра", board.text(R.id.flight_board_date_status))
        assertEquals(DateUtils.getDayMothFormat(date(today.plusDays(1))), board.text(R.id.flight_board_date))
        assertEquals(numbers(today.plusDays(1)), flights.flights.map { it.flightNumber })
        assertEquals("", search.text.toString())
        assertEquals(View.INVISIBLE, board.findViewById<View>(R.id.button_next).visibility)

        // Two presses back from tomorrow reach yesterday, the first of the three days, where the
        // previous button is hidden in turn.
        board.findViewById<View>(R.id.button_prev).performClick()
        board.findViewById<View>(R.id.button_prev).performClick()
        assertEquals("Вчера", board.text(R.id.flight_board_date_status))
        assertEquals(numbers(today.minusDays(1)), flights.flights.map { it.flightNumber })
        assertEquals(View.INVISIBLE, board.findViewById<View>(R.id.button_prev).visibility)
        // A past day's flights must all show as arrived and carry an actual arrival time.
        assertTrue(flights.flights.all { it.flightStatus == "arrived" && it.arrivalFact != null })
    }

    @Test
    fun aRoutesScheduleShowsTheDaysItFliesAndLeadsToASearch() {
        val main = follow(launch()) as MainActivity
        // Setting the selected item navigates through the nav host; the looper is idled so the
        // transaction commits before tab() reads the primary fragment.
        main.view<BottomNavigationView>(R.id.mainBottomNav).selectedItemId = R.id.additionsFragment
        shadowOf(Looper.getMainLooper()).idle()
        tab(main).requireView().findViewById<View>(R.id.schedules).performClick()
        val form = follow(main) as AirSchedulesActivity

        // The click starts a city picker for a result; result() answers it with both cities at
        // once, without running the picker. The third CityItem value is what the search later
        // sends as the point code.
        form.view<View>(R.id.layoutPointFrom).performClick()
        result(form, Intent().putExtra("DEPART_CITY", CityItem("Ростов-на-Дону", "РНД", "ROV")).putExtra("ARRIVE_CITY", CityItem("Санкт-Петербург", "СПТ", "LED")))
        // Rostov - Saint Petersburg flies on Mondays, Wednesdays and Fridays
        val day = generateSequence(today.plusDays(4)) { it.plusDays(1) }.first { it.dayOfWeek.value == 3 }
        form.view<View>(R.id.layoutDepartureDate).performClick()
        // The date goes back as epoch milliseconds of local midnight, the form date() builds.
        result(form, Intent().putExtra("DEPART_DATE", date(day).time))
        assertEquals("Санкт-Петербург", form.view<TextView>(R.id.arriveCityView).text.toString())
        form.view<View>(R.id.buttonSearch).performClick()

        val details = follow(form) as AirSchedulesDetailsActivity
        // Polls until the schedule list has bound at least one card.
        waitFor("the schedule") { details.findViewById<RecyclerView>(R.id.direction_rv).childCount > 0 }
        // Advances the main looper clock by 200 ms, so work posted with a delay in that window
        // runs before the card is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val card = details.findViewById<RecyclerView>(R.id.direction_rv).getChildAt(0)
        assertEquals("Ростов-на-Дону \u2192 Санкт-Петербург", card.findViewById<TextView>(R.id.segment_name).text.toString())
        val weekdays = card.findViewById<LinearLayout>(R.id.weekdays)
        // Weekday cells are indexed from Monday, so child i matches ISO day i + 1. Monday,
        // Wednesday and Friday must carry the flying-day color, and the other four the other
        // color.
        assertEquals((1..7).map { if (it in listOf(1, 3, 5)) Color.parseColor("#007FFF") else Color.parseColor("#8A8A8A") },
            (0..6).map { (weekdays.getChildAt(it) as TextView).currentTextColor })
        assertTrue(texts(card).containsAll(listOf("09:00", "12:10", "TL 201")))

        details.view<Button>(R.id.buttonSearch).performClick()
        // Only the intent is checked; the search screen itself is not started.
        val search = shadowOf(details).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, search.component!!.className)
        val sent = search.getSerializableExtra("SEARCH_FORM") as SearchForm
        // Dates are compared in the SOAP request format, so only the day counts and not the time
        // of day.
        assertEquals(listOf("ROV", "LED", DateUtils.getSoapDateRequestFormat(date(day))),
            listOf(sent.departurePoint, sent.arrivalPoint, DateUtils.getSoapDateRequestFormat(sent.outboundDate)))
        // A one-way schedule search sends no return date.
        assertNull(sent.returnDate)
    }

    @Test
    fun theChatShowsASentMessage() {
        // Both flags are set before launch, so every screen built below sees the chat turned on.
        FeatureFlagsUtil.isConfigLocalOverrided = true
        FeatureFlagsUtil.FEATURE_JIVO_CHAT = true
        val main = follow(launch()) as MainActivity
        tab(main).requireView().findViewById<View>(R.id.additions).findViewById<View>(R.id.contacts).performClick()
        val contacts = follow(main) as ContactsActivity
        contacts.view<View>(R.id.jivo_view).also { assertTrue(it.isShown) }.performClick()
        val chat = follow(contacts) as JivoChatActivity
        // The chat is taken as loaded once its opening message "Меню" appears.
        waitFor("the opening message") { texts(chat).contains("Меню") }

        (described(chat, "message") as EditText).setText("Где мой багаж?")
        described(chat, "send").performClick()
        // Lets the main looper post the sent message before the texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(chat).containsAll(listOf("Меню", "Где мой багаж?")))

        FeatureFlagsUtil.FEATURE_JIVO_CHAT = false
        // A fresh ContactsActivity started after the flag is off must hide the chat row. The flag
        // is read when the screen is built, and the screen opened earlier is not reused.
        assertFalse(start(Intent(RuntimeEnvironment.getApplication(), ContactsActivity::class.java)).findViewById<View>(R.id.jivo_view).isShown)
    }

    @Test
    fun theLifePageWaitsForTheNetworkAndShowsItsPageOnceThereIsOne() {
        val app = RuntimeEnvironment.getApplication()
        val main = follow(launch()) as MainActivity
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // With no active network and the default network inactive, the life tab must show its
        // progress bar and keep the web view hidden.
        connectivity.setActiveNetworkInfo(null)
        connectivity.setDefaultNetworkActive(false)
        main.view<BottomNavigationView>(R.id.mainBottomNav).selectedItemId = R.id.lifeFragment
        shadowOf(Looper.getMainLooper()).idle()
        val life = tab(main) as LifeFragment
        val web = life.requireView().findViewById<WebView>(R.id.web_view)
        assertEquals(app.getString(R.string.life_title), main.view<TextView>(R.id.text_screen_title).text.toString())
        assertTrue(life.requireView().findViewById<View>(R.id.progress_bar).isShown)
        assertFalse(web.isShown)

        val network = ShadowNetwork.newInstance(1)
        // The callbacks the app registered are invoked directly; losing the network shows the
        // no-internet toast and loads no page.
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        assertEquals(app.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(web).lastLoadedUrl)

        // A network becoming available makes the tab load its page; the load is not synchronous,
        // so the web view's visibility is polled.
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        waitFor("the life page") { web.isShown }
        assertEquals("https://life.example/", shadowOf(web).lastLoadedUrl)
        assertFalse(life.requireView().findViewById<View>(R.id.progress_bar).isShown)
    }

    private fun tab(main: Activity): Fragment {
        val host = (main as MainActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // After navigation has settled, the nav host's primary navigation fragment is the tab on
        // screen; it is null before the first navigation.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** Opens the flight board from the search tab's link or the more tab's row (shown while the schedule config allows it). */
    private fun openBoard(moreTab: Boolean = false): Pair<View, FlightBoardFlightAdapter> {
        val main = follow(launch()) as MainActivity
        if (moreTab) main.view<BottomNavigationView>(R.id.mainBottomNav).selectedItemId = R.id.additionsFragment
        shadowOf(Looper.getMainLooper()).idle()
        // On the search tab the row sits inside its additions view; on the more tab it is searched
        // for from the tab's root.
        val row = tab(main).requireView().let { if (moreTab) it else it.findViewById<View>(R.id.additions) }.findViewById<View>(R.id.flight_board)
        assertTrue(row.isShown)
        row.performClick()
        // Idles so the navigation to FlightBoardFragment commits before tab() is cast to it.
        shadowOf(Looper.getMainLooper()).idle()
        val board = (tab(main) as FlightBoardFragment).requireView()
        val flights = board.findViewById<RecyclerView>(R.id.rv_flights).adapter as FlightBoardFlightAdapter
        waitFor("today's flights") { flights.flights.isNotEmpty() }
        return board to flights
    }

    private fun described(activity: Activity, what: String): View {
        val found = ArrayList<View>()
        // findViewsWithText with FIND_VIEWS_WITH_CONTENT_DESCRIPTION matches descriptions that
        // contain the text, ignoring case; single() throws when there are none or more than one.
        activity.window.decorView.findViewsWithText(found, what, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        return found.single()
    }

    /** Hands back the result of the screen the click started for a result, as the system would. */
    private fun result(host: Activity, data: Intent) {
        // Throws if the click started nothing for a result. The idle lets the host's result
        // handling run before the next step.
        val started = shadowOf(host).nextStartedActivityForResult
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, data)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The expected board for a day: timetable entries flying that day, in departure order,
     * formatted as airline code and number.
     */
    private fun numbers(day: LocalDate) = Flights.timetable().filter { it.flies(day) }.sortedBy { it.dep }.map { "${it.ak} ${it.number}" }

    /**
     * Local midnight of the day as a Date, in the device's default zone.
     */
    private fun date(day: LocalDate) = Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant())

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
}
