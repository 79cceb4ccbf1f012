/*
 * Covers the developer tools reached from the main tab: the API request log, a local override of
 * feature flags, and the production/test server switch. connect puts the app online before each
 * test, and reset afterwards puts back the server flag and feature flags, which AzimuthApp and
 * FeatureFlagsUtil hold outside any activity and which would otherwise carry into the next test.
 * tab idles the main looper and returns the nav host's current fragment, cast without a check to
 * the type asked for.
 */
package ru.talledor

import android.app.Activity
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
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.talledor.ui.activity.DetailOrderActivity
import ru.talledor.ui.activity.FeatureFlagsActivity
import ru.talledor.ui.activity.LogsActivity
import ru.talledor.ui.activity.common.MainActivity
import ru.talledor.ui.adapter.CityItem
import ru.talledor.ui.fragment.MainFragment
import ru.talledor.ui.fragment.MyOrdersFragment
import ru.talledor.utils.FeatureFlagsUtil
import ru.talledor.utils.prefs.CommonPrefs
import ru.talledor.utils.prefs.SearchPrefs
import stubserver.Flights
import stubserver.Order

class DevToolsTest : AppTest() {
    /**
     * A getter, so the application is fetched each time it is used rather than once when the test
     * object is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun connect() = goOnline()

    @After
    fun reset() {
        AzimuthApp.isProductionServer = true
        FeatureFlagsUtil.isConfigLocalOverrided = false
        FeatureFlagsUtil.FEATURE_REFUNDS = false
    }

    @Test
    fun theLogsListTheSearchRequest() {
        // Stores a search for ROV to MOW three days ahead, at midnight in the system zone and as
        // epoch milliseconds, so that the main tab's search button runs it without any input.
        SearchPrefs(app).apply {
            saveDepartCity(CityItem("Ростов-на-Дону", "ROV", "ROV"))
            saveArriveCity(CityItem("Москва", "MOW", "MOW"))
            dateDepart = Date.from(LocalDate.now().plusDays(3).atStartOfDay(ZoneId.systemDefault()).toInstant()).time
        }
        val main = follow(launch()) as MainActivity
        val tab = tab<MainFragment>(main).requireView()
        tab.findViewById<View>(R.id.buttonSearch).performClick()
        val results = follow(main)
        // Results are ready once any text starts with "TL ", the carrier code of the flights.
        waitFor("the flights") { texts(results).any { it.startsWith("TL ") } }
        tab.findViewById<View>(R.id.dev_api_logs_menu).performClick()
        val logs = follow(main) as LogsActivity
        val list = logs.findViewById<RecyclerView>(R.id.logs_rv)
        // RecyclerView creates views only for rows near the visible range, so the list scrolls to
        // the last entry before its texts are searched for the newest request.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor("the search request in the logs") { texts(logs).any { it.contains("GetAvailability") } }
    }

    @Test
    fun theRefundsFlagTurnedOnLocallyShowsTheRefundButton() {
        val main = follow(launch()) as MainActivity
        tab<MainFragment>(main).requireView().findViewById<View>(R.id.dev_ff_wrapper).performClick()
        val flags = follow(main) as FeatureFlagsActivity
        // The override switch is turned on and then the refunds flag; reset sets both off again
        // after the test.
        flags.findViewById<View>(R.id.flags_override_switch).performClick()
        flags.findViewById<View>(R.id.flag_refunds_switch).performClick()
        flags.finish()

        val order = Order.create().apply {
            // The PNR is "DT" plus the last four characters of the new order's id, and the key is
            // "k" plus the id.
            pnr = "DT" + id.takeLast(4); key = "k$id"; status = Order.TICKETED; ctcMail = "a@b.ru"; ctcPhone = "+79001234567"
            val day = LocalDate.now().plusDays(4)
            // The timetable's TL 101 supplies the aircraft, times, airports and duration, so the
            // segment matches what the app can load for that flight.
            val line = Flights.line("TL", "101")
            segments.add(Order.Segment().apply {
                id = "0"; ak = "TL"; flight = "101"; plane = line.aircraft; date = Flights.DATE.format(day)
                arrDate = Flights.DATE.format(line.arrival(day)); depTime = Flights.TIME.format(line.dep)
                arrTime = Flights.TIME.format(line.arrival(day)); from = line.from; to = line.to
                fromCity = Flights.point(from).city; toCity = Flights.point(to).city
                fare = Flights.tariff("OPTIMUM").code; fareName = Flights.tariff("OPTIMUM").name; duration = line.minutes
            })
            passengers.add(Order.Passenger().apply {
                id = "ADT1"; type = "ADT"; lastName = "SIDOROV"; firstName = "IVAN"; birthday = "01.01.1980"
                docType = "PS"; docNumber = "4500123456"; ticket = "555210000001"
            })
        }
        main.findViewById<View>(R.id.myOrdersFragment).performClick()
        // Idling lets the tab switch finish, so the orders fragment and its view exist before the
        // search button is used.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        tab<MyOrdersFragment>(main).requireView().findViewById<View>(R.id.search_order_button).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.edit_book_number).text = order.pnr
        dialog.findViewById<TextView>(R.id.edit_passenger_surname).text = "SIDOROV"
        dialog.findViewById<View>(R.id.button_search).performClick()
        waitFor("the order in the list") { main.findViewById<ViewGroup>(R.id.rv_my_orders)?.let { it.isShown && it.childCount > 0 } == true }
        val list = main.findViewById<ViewGroup>(R.id.rv_my_orders)
        // The last row is opened, since the order just found is expected at the end of the list.
        list.getChildAt(list.childCount - 1).findViewById<View>(R.id.order_button_detail).performClick()
        val detail = follow(main) as DetailOrderActivity
        // The refund button is expected only because the local override turned the refunds flag
        // on.
        waitFor("the refund button") { detail.findViewById<View>(R.id.return_button).isShown }
    }

    @Test
    fun theServerSwitchIsStoredAndTheNextStartAppliesIt() {
        val main = follow(launch()) as MainActivity
        val switch = tab<MainFragment>(main).requireView().findViewById<View>(R.id.server_switch)
        switch.performClick()
        // The switch stores the choice as the string "false" in CommonPrefs.
        assertEquals("false", CommonPrefs(app).isProductionServer)
        // The flag is set back to true and onCreate is run again as if the app were starting anew;
        // onCreate must read the stored "false" back. reset restores true afterwards.
        AzimuthApp.isProductionServer = true
        app.onCreate()
        assertFalse(AzimuthApp.isProductionServer)
    }

    private inline fun <reified T> tab(main: Activity): T {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val host = (main as MainActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as T
    }
}
