/*
 * These Robolectric tests drive the orders tab of MainActivity against the stub server: searching
 * a booking by number and surname, keeping it across launches, showing its details, buying a bag
 * and SMS and paying for them, reacting to a cancelled or already-paid order, and listing a
 * signed-in user's orders. Each order is built directly in State by ticketedOrder, which also
 * records it in orders, and any user goes into user, so forget can remove both after the test.
 * Screens are reached by clicking and then following the activity that was started. Results from
 * the baggage and SMS screens are handed back with receiveResult, followed by idling the main
 * looper. Some tests change an order's fields mid-flow to act as changes made on the server.
 */
package ru.talledor

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.talledor.ui.activity.AdditionalServicesActivity
import ru.talledor.ui.activity.ChooseBaggageActivity
import ru.talledor.ui.activity.DetailOrderActivity
import ru.talledor.ui.activity.PayActivity
import ru.talledor.ui.activity.SmsInfoActivity
import ru.talledor.ui.activity.common.MainActivity
import ru.talledor.utils.prefs.CommonPrefs
import stubserver.Account
import stubserver.Flights
import stubserver.Order
import stubserver.State

class OrdersTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Every order made by ticketedOrder is appended here, so forget can delete it from
     * State.orders after the test and later tests never see it.
     */
    private val orders = mutableListOf<Order>()

    /**
     * Set only by the signed-in test. While it is null, forget removes no user.
     */
    private var user: Account.User? = null

    /**
     * Runs after every test, whether it passed or failed, so orders and users written to the stub
     * server do not leak into other tests.
     */
    @After
    fun forget() {
        orders.forEach { State.orders.remove(it.id) }
        user?.let { State.users.remove(it.id) }
    }

    @Before
    fun online() = goOnline()

    @Test
    fun anOrderIsFoundByNumberAndSurnameKeptAndShownInDetail() {
        val order = ticketedOrder()
        var main = ordersTab()
        // The booking number is passed in lowercase and the surname in mixed case, while the other
        // tests use other casings. The search is expected to find the order either way.
        search(main, order.pnr.lowercase(), "Петров")
        waitFor("the order in the list") { texts(main).contains("Заказ № ${order.id}") }
        assertEquals(app.getString(R.string.order_added), ShadowToast.getTextOfLatestToast())

        // Finishing and relaunching shows that the found order is kept by the app, not just listed
        // for the last search.
        main.finish()
        main = ordersTab()
        waitFor("the kept order") { texts(main).contains("Заказ № ${order.id}") }
        val detail = detail(main)
        val shown = texts(detail)
        // The details must show the booking number with its suffix, the paid status string and the
        // flight of the single segment built by ticketedOrder.
        assertTrue(shown.toString(), shown.containsAll(listOf("Номер бронирования: ${order.pnr}/1M", app.getString(R.string.order_paid), "TL 101")))
        // startsWith is used because the passenger's line may carry more than the two names.
        assertTrue(shown.toString(), shown.any { it.startsWith("ПЕТРОВ ИВАН") })
    }

    @Test
    fun aBagAndSmsAreBoughtForTheOrderAndTheSumPaidIsShown() {
        val order = ticketedOrder()
        val main = ordersTab()
        search(main, order.pnr, "ПЕТРОВ")
        waitFor("the order in the list") { texts(main).contains("Заказ № ${order.id}") }
        val detail = detail(main)
        detail.findViewById<View>(R.id.order_services_button).performClick()
        val services = follow(detail) as AdditionalServicesActivity
        waitFor("the services") { services.findViewById<View>(R.id.baggage_service_container).isShown }

        services.findViewById<View>(R.id.choose_baggage_change_button).performClick()
        val bags = follow(services) as ChooseBaggageActivity
        // The check box appears only once the baggage offer has loaded, so the wait scans the
        // whole view tree.
        waitFor("the bag to choose") { views(bags.window.decorView).any { it is CompoundButton && it.id == R.id.service_passenger_check } }
        // single asserts there is exactly one passenger check box, matching the one adult in
        // ticketedOrder.
        views(bags.window.decorView).filterIsInstance<CompoundButton>().single { it.id == R.id.service_passenger_check }.performClick()
        bags.findViewById<View>(R.id.service_save_button).performClick()
        waitFor("the baggage screen to finish") { bags.isFinishing }
        // The result the finished baggage screen set is delivered to the services screen by hand,
        // and the looper is idled so the services screen handles it before the SMS step.
        shadowOf(services).receiveResult(bags.intent, shadowOf(bags).resultCode, shadowOf(bags).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()

        services.findViewById<View>(R.id.sms_change_button).performClick()
        val sms = follow(services) as SmsInfoActivity
        waitFor("the flight to inform of") { views(sms.window.decorView).any { it is CompoundButton && it.id == R.id.switch_service_check && it.isShown } }
        // first with isShown picks the first visible switch and skips hidden views that share the
        // id.
        views(sms.window.decorView).filterIsInstance<CompoundButton>().first { it.id == R.id.switch_service_check && it.isShown }.performClick()
        sms.findViewById<View>(R.id.service_save_button).performClick()
        waitFor("the SMS screen to finish") { sms.isFinishing }
        shadowOf(services).receiveResult(sms.intent, shadowOf(sms).resultCode, shadowOf(sms).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        // After both choices, the total shown must equal service_price formatted with 2599.
        assertEquals(app.getString(R.string.service_price, 2599), services.findViewById<TextView>(R.id.service_save_price).text.toString())

        services.findViewById<View>(R.id.service_save_button).performClick()
        // The pay dialog's view exists only once its fragment transaction has run, so the wait
        // checks the view, not just the tag lookup.
        waitFor("the pay methods") { (services.supportFragmentManager.findFragmentByTag("pay") as DialogFragment?)?.view != null }
        (services.supportFragmentManager.findFragmentByTag("pay") as DialogFragment).requireView().findViewById<View>(R.id.buttonPay).performClick()
        val pay = follow(services) as PayActivity
        // Before the bank page, the server order holds both services, baggage then sms, still
        // unpaid.
        assertEquals(listOf("baggage" to false, "sms" to false), order.services.map { it.code to it.paid })

        // After paying, the success price must start with success_price for 2599. The server order
        // must have every service paid and still be TICKETED.
        val success = payOnTheBankPage(pay)
        assertTrue(success.view<TextView>(R.id.text_view_price).text.startsWith(app.getString(R.string.success_price, "2599", "")))
        assertTrue(order.services.all { it.paid })
        assertEquals(Order.TICKETED, order.status)
        // A fresh details screen is opened from the same list, and it must now list the bought
        // bag.
        val again = detail(main)
        again.findViewById<View>(R.id.detail_order_detail_button).performClick()
        waitFor("the bag among the services") { texts(again).contains("Дополнительный багаж 23 кг") }
    }

    @Test
    fun theServicesOfAnOrderCancelledMeanwhileSayWhy() {
        val order = ticketedOrder()
        val main = ordersTab()
        search(main, order.pnr, "ПЕТРОВ")
        waitFor("the order in the list") { texts(main).contains("Заказ № ${order.id}") }
        val detail = detail(main)
        // The status changes on the server only after the details have loaded, so the services
        // screen is the first to meet the cancellation.
        order.status = Order.CANCELLED
        detail.findViewById<View>(R.id.order_services_button).performClick()
        val services = follow(detail) as AdditionalServicesActivity
        // The server's message is expected verbatim as a toast, and the progress bar must not stay
        // visible afterwards.
        waitFor("the reason") { ShadowToast.getTextOfLatestToast() == "The order is not booked" }
        assertFalse(services.findViewById<View>(R.id.progress_bar).isShown)
    }

    @Test
    fun anUnpaidBookingIsPaidFromItsDetailsOrShownAsPaidAlready() {
        // Turns the ticketed order into an unpaid booking: BOOKED, no ticket number and nothing
        // paid.
        val order = ticketedOrder().apply { status = Order.BOOKED; passengers[0].ticket = ""; paid = 0 }
        val main = ordersTab()
        search(main, order.pnr, "Петров")
        waitFor("the order in the list") { texts(main).contains("Заказ № ${order.id}") }
        val detail = detail(main)
        // An unpaid booking must not offer the services button.
        assertFalse(detail.findViewById<View>(R.id.order_services_button).isShown)
        detail.findViewById<View>(R.id.pay_button).performClick()
        val pay = follow(detail) as PayActivity
        // The pay screen gets the order id, the key and the total formatted by Flights.money as
        // string extras under these three names.
        assertEquals(listOf(order.id, order.key, Flights.money(order.total())), listOf("ORDER_ID", "ORDER_KEY", "PRICE").map { pay.intent.getStringExtra(it) })

        // The order becomes ticketed on the server, and the looper advances one second. The next
        // pay click must then show the dialog instead of starting a pay screen.
        order.status = Order.TICKETED
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        detail.findViewById<View>(R.id.pay_button).performClick()
        waitFor("the already-paid notice") { (detail.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment?)?.dialog?.isShowing == true }
        assertNull(shadowOf(detail).peekNextStartedActivity())
    }

    @Test
    fun anUnknownBookingShowsTheNotFoundMessage() {
        val order = ticketedOrder()
        val main = ordersTab()
        // An empty booking number sets an error on its input layout. The dialog stays open, so the
        // next call to search fills it again.
        search(main, "", "Петров")
        assertEquals(app.getString(R.string.book_number_empty_error), dialogInput(R.id.input_book_number).error)
        search(main, order.pnr, "")
        assertEquals(app.getString(R.string.passenger_surname_empty_error), dialogInput(R.id.input_passenger_surname).error)
        // Neither rejected search may show a toast.
        assertNull(ShadowToast.getLatestToast())

        // An unknown number and a known number with the wrong surname must both end in the same
        // search_error toast.
        for ((number, surname) in listOf("ZZ9ZZ9" to "Петров", order.pnr to "Сидоров")) {
            // The toast is cleared on each pass, so the wait sees only this search's toast.
            ShadowToast.reset()
            search(main, number, surname)
            waitFor("the not-found message") { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(app.getString(R.string.search_error), ShadowToast.getTextOfLatestToast())
        }
        // No order may be listed after failed searches.
        assertTrue(texts(main).none { it.startsWith("Заказ №") })
    }

    @Test
    fun aSignedInUserSeesTheirOrdersNewestFirstWithoutLapsedBookings() {
        // The login takes a suffix from the clock, so repeated runs do not reuse one login in
        // State.users.
        val user = Account.User().apply { login = "o" + System.nanoTime() % 1000000; email = "$login@mail.ru"; password("secret12") }
        this.user = user
        State.users[user.id] = user
        // The orders are 3, 10 and 6 days out. The 5-day one is also cancelled but booked eight
        // days (8 × 86400000 ms) further back. The 4-day one has no userId set here. The expected
        // list later, cancelled, soon is newest first, and it leaves out both the 5-day and the
        // 4-day order.
        val soon = ticketedOrder(3).apply { userId = user.id }
        val later = ticketedOrder(10).apply { userId = user.id }
        val cancelled = ticketedOrder(6).apply { userId = user.id; status = Order.CANCELLED; passengers[0].ticket = "" }
        ticketedOrder(5).apply { userId = user.id; status = Order.CANCELLED; passengers[0].ticket = ""; booked -= 8 * 86400000L }
        ticketedOrder(4)
        // The user's id, login and password hash are stored in CommonPrefs before launch, so the
        // app starts signed in as this user.
        CommonPrefs(app).apply { userId = user.id; userLogin = user.login; userPasswordHash = user.passwordHash }

        val main = follow(launch()) as MainActivity
        main.view<View>(R.id.myOrdersFragment).performClick()
        waitFor("the user's orders") { texts(main).any { it.startsWith("Заказ №") } }
        assertEquals(listOf(later, cancelled, soon).map { "Заказ № ${it.id}" }, texts(main).filter { it.startsWith("Заказ №") })
        assertTrue(texts(main).contains(app.getString(R.string.order_cancelled)))
        // A signed-in user's tab must not show the booking search button.
        assertFalse(main.findViewById<View>(R.id.search_order_button).isShown)
    }

    /** An order booked and ticketed on the server: one adult on TL 101 Rostov - Moscow [days] or more days on. */
    private fun ticketedOrder(days: Long = 3): Order {
        // The loop moves the date forward until the line flies that day, so the flight is at least
        // days ahead.
        val line = Flights.line("TL", "101")
        var day = LocalDate.now().plusDays(days)
        while (!line.flies(day)) day = day.plusDays(1)
        val tariff = Flights.tariff("OPTIMUM")
        // also records the order in orders before it is filled in, so forget removes it even if
        // filling it throws.
        return Order.create().also { orders.add(it) }.apply {
            segments.add(Order.Segment().apply {
                id = "0"; ak = line.ak; flight = line.number; plane = line.aircraft; from = line.from; to = line.to
                fromCity = Flights.point(line.from).city; toCity = Flights.point(line.to).city
                date = Flights.DATE.format(day); depTime = Flights.TIME.format(line.dep)
                arrDate = Flights.DATE.format(line.arrival(day)); arrTime = Flights.TIME.format(line.arrival(day))
                fare = tariff.code; fareName = tariff.name; duration = line.minutes
            })
            passengers.add(Order.Passenger().apply {
                id = "ADT1"; lastName = "ПЕТРОВ"; firstName = "ИВАН"; birthday = "01.02.1980"; gender = "M"
                docType = "PS"; docNumber = "4500123456"; docCountry = "RU"
                fare = tariff.fare(line, "ADT"); taxes = tariff.taxes("ADT"); ticket = "5552100000001"
            })
            // The booking number is T plus the last five characters of the order's id.
            pnr = "T" + id.takeLast(5); key = "0123456789abcdef"; ctcMail = "petrov@example.com"; ctcPhone = "79001234567"
            // Booked one hour ago, paid ten minutes after booking, with the time limit twenty
            // minutes after booking, all in milliseconds.
            booked = System.currentTimeMillis() - 3600000; paid = booked + 600000; timelimit = booked + 1200000
            status = Order.TICKETED
        }
    }

    /** Starts the app and opens the orders tab from the bottom navigation. */
    private fun ordersTab(): MainActivity {
        val main = follow(launch()) as MainActivity
        main.view<View>(R.id.myOrdersFragment).performClick()
        // The visible search button marks the tab as loaded for an anonymous user.
        waitFor("the orders tab") { main.findViewById<View>(R.id.search_order_button)?.isShown == true }
        return main
    }

    /** Opens the search dialog of the orders tab and searches a booking number and surname. */
    private fun search(main: Activity, number: String, surname: String) {
        // The search button is clicked only when no dialog is showing, so a dialog left open by a
        // rejected search is reused.
        if (ShadowDialog.getLatestDialog()?.isShowing != true) main.view<View>(R.id.search_order_button).performClick()
        waitFor("the search dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edit_book_number).setText(number)
        dialog.findViewById<EditText>(R.id.edit_passenger_surname).setText(surname)
        dialog.findViewById<View>(R.id.button_search).performClick()
    }

    /**
     * Returns the input layout from the latest dialog, whose error text the validation checks
     * read.
     */
    private fun dialogInput(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextInputLayout>(id)

    /** Opens the details of the (only) order listed. */
    private fun detail(main: Activity): DetailOrderActivity {
        // The tests list one order at a time, so there is a single detail button to click.
        main.view<View>(R.id.order_button_detail).performClick()
        val detail = follow(main) as DetailOrderActivity
        waitFor("the order details") { detail.findViewById<View>(R.id.detail_order_wrapper).isShown }
        return detail
    }

    /**
     * Flattens the tree depth first, each parent before its children, so first and single see
     * views in layout order.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
}
