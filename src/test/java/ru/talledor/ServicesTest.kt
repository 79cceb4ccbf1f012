/*
 * Robolectric tests of the extra-services steps on the passengers screen, run against the stub
 * server's shared State. Each test first drives a fresh search, flight and tariff choice to the
 * passengers screen through passengersScreen, then works on the screens that screen opens.
 * Robolectric does not hand results back from screens started for a result, so handBack passes
 * each finished screen's result back and idles the main looper. One test plants a rival order in
 * State, and reset removes it after every test.
 */
package ru.talledor

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.talledor.ui.activity.ChooseBaggageActivity
import ru.talledor.ui.activity.ChooseMobileTaxActivity
import ru.talledor.ui.activity.ChooseSeatActivity
import ru.talledor.ui.activity.ConfirmActivity
import ru.talledor.ui.activity.PassengersActivity
import ru.talledor.ui.activity.common.MainActivity
import ru.talledor.ui.adapter.CityItem
import ru.talledor.ui.adapter.ServicePriceCountAdapter
import ru.talledor.ui.fragment.MainFragment
import ru.talledor.utils.prefs.SearchPrefs
import stubserver.Flights
import stubserver.Order
import stubserver.State

class ServicesTest : AppTest() {
    /**
     * A getter, so each use asks Robolectric for the application of the test now running instead
     * of keeping one from construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Two days ahead: the search date and the rival order's segment date both come from it, so the
     * planted seat sits on the very flight the search finds.
     */
    private val day = LocalDate.now().plusDays(2)
    /**
     * Set only by the test that plants a rival order; it stays null elsewhere, so reset then
     * removes nothing.
     */
    private var other: Order? = null

    @After
    fun reset() {
        // State.orders outlives a single test, so without this removal seat 3A would stay taken
        // for the tests that run after it.
        other?.let { State.orders.remove(it.id) }
    }

    @Test
    fun aChosenSeatAndBagAreAddedWithTheirPrices() {
        val passengers = passengersScreen()
        // The price before any service is added, and the later totals are checked against it: a
        // base of 5000 must read 5900 after the seat and 8400 after the bag.
        val base = price(passengers)

        // No tap comes first: the seat map is expected to be the first screen the passengers
        // screen starts for a result.
        val seats = started(passengers)
        assertTrue(seats is ChooseSeatActivity)
        waitFor("the seat map") { shown(seats, "3A") != null }
        shown(seats, "3A")!!.performClick()
        assertEquals(app.getString(R.string.service_price, 900), seats.findViewById<TextView>(R.id.service_save_price).text.toString())
        seats.findViewById<View>(R.id.service_save_button).performClick()
        // Without handBack the passengers screen never receives the saved seat, and its total
        // would stay at base.
        handBack(passengers, seats)
        assertEquals(app.getString(R.string.service_price, base + 900), passengers.findViewById<TextView>(R.id.passenger_final_price).text.toString())

        passengers.findViewById<View>(R.id.choose_baggage_change_button).performClick()
        val bags = started(passengers)
        assertTrue(bags is ChooseBaggageActivity)
        waitFor("the passenger's bag") { views(bags.window.decorView).any { it.id == R.id.service_passenger_check && it.isShown } }
        // single fails the test if more than one bag checkbox exists, which holds here because
        // only one adult travels.
        views(bags.window.decorView).single { it.id == R.id.service_passenger_check }.performClick()
        assertEquals(app.getString(R.string.service_price, 2500), bags.findViewById<TextView>(R.id.service_save_price).text.toString())
        bags.findViewById<View>(R.id.service_save_button).performClick()
        handBack(passengers, bags)

        assertEquals(app.getString(R.string.service_price, base + 900 + 2500), passengers.findViewById<TextView>(R.id.passenger_final_price).text.toString())
        val rows = (passengers.findViewById<RecyclerView>(R.id.service_count_price_list).adapter as ServicePriceCountAdapter).data
        // The adapter's rows in their order: the seat, the 23 kg bag, then the mobile fee of 100.
        // The two literal titles must match the server's texts exactly.
        assertEquals(listOf(app.getString(R.string.final_price_seat_title) to 900, "Дополнительный багаж 23 кг" to 2500, "Сервисный сбор мобильного приложения" to 100),
            rows.map { it.serviceTitle to it.price })
    }

    @Test
    fun aSeatTakenByAnotherOrderCannotBeChosen() {
        // A separate order for passenger ADT1 on TL 101 of the same day holds seat 3A on segment
        // 0, so the seat map must treat that seat as taken.
        other = Order.create().apply {
            segments.add(Order.Segment().apply {
                id = "0"; ak = "TL"; flight = "101"; date = Flights.DATE.format(day); plane = "Sukhoi Superjet 100"
            })
            passengers.add(Order.Passenger().apply { id = "ADT1" })
            services.add(Order.Service().apply { id = "902"; passengerId = "ADT1"; segmentId = "0"; seat = "3A"; price = 900.0 })
        }
        val passengers = passengersScreen()
        val seats = started(passengers)
        waitFor("the seat map") { shown(seats, "3A") != null }
        shown(seats, "3A")!!.performClick()
        // Tapping a taken seat only shows the toast. The save price staying at 0 shows nothing was
        // picked, and the free seat 3C then costs 900, like 3A.
        assertEquals(app.getString(R.string.choose_seat_booked), ShadowToast.getTextOfLatestToast())
        assertEquals(app.getString(R.string.service_price, 0), seats.findViewById<TextView>(R.id.service_save_price).text.toString())
        shown(seats, "3C")!!.performClick()
        assertEquals(app.getString(R.string.service_price, 900), seats.findViewById<TextView>(R.id.service_save_price).text.toString())
    }

    @Test
    fun theMobileFeeOnTheOrderOpensItsPageUnderDetails() {
        val passengers = passengersScreen()
        // Called only to wait until the price has loaded, so that the detail buttons act on a
        // filled screen; its value is unused.
        price(passengers)
        tap(passengers.findViewById(R.id.services_detail_button))
        tap(passengers.findViewById(R.id.mobile_tax_button))
        // Unlike the seat and bag screens, the fee page is taken with follow rather than started.
        val fee = follow(passengers)
        assertTrue(fee is ChooseMobileTaxActivity)
        assertEquals("100₽", fee.findViewById<TextView>(R.id.service_switch_1).text.toString())
    }

    /** Searches Rostov - Moscow one way for one adult, takes the cheapest tariff of TL 101 and confirms it. */
    private fun passengersScreen(): Activity {
        SearchPrefs(app).apply {
            saveDepartCity(CityItem("Ростов-на-Дону", "ROV", "ROV"))
            saveArriveCity(CityItem("Москва", "MOW", "MOW"))
            // The departure is the start of that local day, in epoch millis; dateArrive 0 gives no
            // return leg, which keeps the search one way.
            dateDepart = Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant()).time
            dateArrive = 0L
        }
        val main = follow(launch()) as MainActivity
        // The search button belongs to the MainFragment inside the nav host, so it is reached
        // through the host's primary navigation fragment.
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        (host.childFragmentManager.primaryNavigationFragment as MainFragment).requireView().findViewById<View>(R.id.buttonSearch).performClick()
        val results = follow(main)
        // The wait needs both texts shown, so the list holds the flight and its tariffs before a
        // tariff is picked.
        waitFor("the flights") { shown(results, "TL 101") != null && shown(results, "Лайт") != null }
        // The tariff text has no click listener of its own; row climbs to the clickable item that
        // holds it.
        row(shown(results, "Лайт")!!).performClick()
        val confirm = follow(results) as ConfirmActivity
        confirm.findViewById<View>(R.id.buttonConfirm).performClick()
        return follow(confirm) as PassengersActivity
    }

    private fun price(passengers: Activity): Int {
        waitFor("the price") { passengers.findViewById<TextView>(R.id.passenger_final_price).text.isNotBlank() }
        // Keeps only the digits, so a text such as 12 345 ₽ gives 12345.
        return passengers.findViewById<TextView>(R.id.passenger_final_price).text.toString().filter { it.isDigit() }.toInt()
    }

    /** The screen [host] starts for a result. */
    private fun started(host: Activity): Activity {
        // peek waits without taking the intent off the queue; the next call takes it, so a second
        // started call waits for the next screen.
        waitFor("a screen for a result") { shadowOf(host).peekNextStartedActivityForResult() != null }
        return start(shadowOf(host).nextStartedActivityForResult.intent)
    }

    /** Hands the result of the finished [screen] back to [host], as the system would. */
    private fun handBack(host: Activity, screen: Activity) {
        waitFor("the screen to finish") { screen.isFinishing }
        // The screen's own intent lets the shadow find the request it was started with and call
        // onActivityResult. Idling the main looper then runs the work that result posts before the
        // asserts read the screen.
        shadowOf(host).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Walks depth first, each parent before its children, and includes the root.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * isShown also needs every ancestor to be visible, so texts on hidden pages are not matched;
     * the result is null when no view matches.
     */
    private fun shown(activity: Activity, text: String) = views(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    /** The clickable row a text sits in. */
    private fun row(v: View): View = if (v.hasOnClickListeners()) v else row(v.parent as View)
}
