/*
 * Tests exchanges and refunds of ticketed orders through the app's screens, with the exchange and
 * refund flags forced on locally and the app online for each test. ticketed builds an order from
 * the timetable and a tariff, priced per passenger; detail and open find it on the orders tab and
 * open its details. pickDate and rows drive the exchange lists, and pay follows the payment page's
 * link and hands its redirect to the web view's client. before holds the order ids present when
 * the test object is built, so that reset can remove every order a test adds and the assertions
 * can tell new exchange and refund orders from older ones.
 */
package ru.talledor

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.talledor.ui.activity.ChooseExchangeActivity
import ru.talledor.ui.activity.ConfirmExchangeActivity
import ru.talledor.ui.activity.DetailOrderActivity
import ru.talledor.ui.activity.ExchangeActivity
import ru.talledor.ui.activity.PayActivity
import ru.talledor.ui.activity.RefundSuccessActivity
import ru.talledor.ui.activity.ReturnActivity
import ru.talledor.ui.activity.common.MainActivity
import ru.talledor.ui.fragment.MyOrdersFragment
import ru.talledor.utils.FeatureFlagsUtil
import stubserver.Flights
import stubserver.Order
import stubserver.State

class ExchangeTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Five days ahead, so every flight and date picked later lies in the future.
     */
    private val day = LocalDate.now().plusDays(5)
    private val before = State.orders.keys.toSet()

    @Before
    fun flags() {
        FeatureFlagsUtil.isConfigLocalOverrided = true
        FeatureFlagsUtil.FEATURE_EXCHANGES = true
        FeatureFlagsUtil.FEATURE_REFUNDS = true
        goOnline()
    }

    @After
    fun reset() {
        FeatureFlagsUtil.isConfigLocalOverrided = false
        FeatureFlagsUtil.FEATURE_EXCHANGES = false
        FeatureFlagsUtil.FEATURE_REFUNDS = false
        // retainAll on the key view removes from State.orders every order added since before was
        // taken.
        State.orders.keys.retainAll(before)
    }

    @Test
    fun aRoundTripMovesToOtherDatesForTheFareDifference() {
        // A round trip: TL 101 on day and TL 102 three days later, for one adult.
        val order = ticketed("OPTIMUM", listOf("101" to day, "102" to day.plusDays(3)), "ADT" to "IVANOV")
        val detail = detail(order, "IVANOV")
        detail.findViewById<View>(R.id.exchange_button).performClick()
        val exchange = follow(detail) as ExchangeActivity
        rows(exchange, R.id.rv_exchange_passengers)[0].findViewById<View>(R.id.cb_exchange_passenger).performClick()
        val segments = rows(exchange, R.id.rv_exchange_segments)
        // Each leg moves one day later: day + 1 outbound and day + 4 back.
        pickDate(segments[0], day.plusDays(1))
        pickDate(segments[1], day.plusDays(4))
        exchange.findViewById<View>(R.id.button_exchange_search).performClick()

        val choose = follow(exchange) as ChooseExchangeActivity
        assertEquals(listOf("Ростов-на-Дону – Москва", "Москва – Ростов-на-Дону"),
            listOf(R.id.exchange_cities, R.id.exchange_cities_back).map { choose.findViewById<TextView>(it).text.toString() })
        // the evening flights cost 700 more each way in the base tariff, Optimum is 130 % of it; the date change fee is 2000
        rows(choose, R.id.rv_exchange_offers).single {
            // single throws unless exactly one offer contains both TL 103 and TL 104.
            texts(it).containsAll(listOf("TL 103", "TL 104"))
        }.findViewById<View>(R.id.rb_exchange_offer).performClick()
        // 3820 = 2 × 700 × 1.3 + 2000: 910 more per way in Optimum, 1820 for both ways, plus the
        // fee.
        assertEquals(app.getString(R.string.exchange_button_text, "3820"), choose.findViewById<Button>(R.id.button_exchange).text.toString())
        choose.findViewById<View>(R.id.button_exchange).performClick()

        val confirm = follow(choose) as ConfirmExchangeActivity
        // The confirm checkbox is ticked before the exchange button is pressed.
        confirm.findViewById<View>(R.id.checkbox_confirm).performClick()
        confirm.findViewById<View>(R.id.exchange_button).performClick()
        val pay = follow(confirm) as PayActivity
        assertTrue(pay(pay).contains("3820"))
        // After pay hands over the redirect, the pay screen starts the next activity, which follow
        // waits for.
        follow(pay)

        // The exchange order is the one named by ORDER_ID in the pay intent; it carries the new
        // flights and dates, while the original order ends up CANCELLED.
        val exchanged = Order.get(pay.intent.getStringExtra("ORDER_ID")!!)
        assertEquals(Order.TICKETED, exchanged.status)
        assertEquals(listOf("103 " + Flights.DATE.format(day.plusDays(1)), "104 " + Flights.DATE.format(day.plusDays(4))),
            exchanged.segments.map { it.flight + " " + it.date })
        assertEquals(Order.CANCELLED, order.status)
    }

    @Test
    fun anExchangeLeftBeforeItIsBookedOpensNoPayment() {
        val choose = follow(searchedExchange("OPTIMUM")) as ChooseExchangeActivity
        rows(choose, R.id.rv_exchange_offers)[0].findViewById<View>(R.id.rb_exchange_offer).performClick()
        choose.findViewById<View>(R.id.button_exchange).performClick()

        val confirm = follow(choose) as ConfirmExchangeActivity
        confirm.findViewById<View>(R.id.checkbox_confirm).performClick()
        confirm.findViewById<View>(R.id.exchange_button).performClick()
        // The confirm screen is left right after the exchange starts, while its requests are still
        // running.
        leave(confirm)
        // time enough for the five requests of the exchange
        val end = System.currentTimeMillis() + 3000
        // waitFor serves as a 3-second sleep that keeps the looper running, so any late responses
        // get handled before the check below.
        waitFor("the requests") { System.currentTimeMillis() > end }
        // No payment screen or other activity may have been started by the confirm screen.
        assertTrue(shadowOf(confirm).nextStartedActivity == null)
    }

    @Test
    fun aRefundedPassengerLeavesTheOrder() {
        // A one-way order for two adults, IVANOV and PETROV; only PETROV is refunded.
        val order = ticketed("OPTIMUM", listOf("101" to day), "ADT" to "IVANOV", "ADT" to "PETROV")
        // PETROV's fare as ticketed priced it: the Optimum fare of TL 101 for an adult.
        val fare = order.passengers[1].fare
        val detail = detail(order, "IVANOV")
        detail.findViewById<View>(R.id.return_button).performClick()
        val ret = follow(detail) as ReturnActivity
        rows(ret, R.id.rv_return_passengers).single { texts(it).any { t -> t.startsWith("PETROV") } }
            .findViewById<View>(R.id.cb_exchange_passenger).performClick()
        ret.findViewById<View>(R.id.rules_return_checkbox).performClick()
        ret.findViewById<View>(R.id.button_start_refund).performClick()

        val done = follow(ret) as RefundSuccessActivity
        // The refund order is the new CANCELLED order that holds PETROV.
        val refund = Order.all().single { it.id !in before && it.status == Order.CANCELLED && it.passengers.any { p -> p.lastName == "PETROV" } }
        // the booking number without the service's "/1M" suffix, and the refund order's number
        val text = done.findViewById<TextView>(R.id.text_view_refund_final).text.toString()
        assertTrue(text, text.startsWith("Заявка на возврат по заказу ${order.pnr} от ") && text.contains(refund.id))
        // a voluntary refund in Optimum: the fare less the 2000 penalty, and the taxes
        assertEquals(fare - 2000 + 850, refund.total(), 0.0)

        done.findViewById<View>(R.id.button_ok_refund).performClick()
        val again = open(follow(done) as MainActivity, "IVANOV")
        waitFor("the order again") { texts(again).any { it.startsWith("IVANOV") } }
        // The reopened order lists only IVANOV.
        assertFalse(texts(again).any { it.startsWith("PETROV") })
    }

    @Test
    fun aChildIsNotLeftAloneAndAForcedRefundReturnsAll() {
        // An adult with a child, IVANOVA as CHD2.
        val order = ticketed("OPTIMUM", listOf("101" to day), "ADT" to "IVANOV", "CHD" to "IVANOVA")
        // The total before the refund, which the forced refund of both must return in full.
        val paid = order.total()
        val detail = detail(order, "IVANOV")
        detail.findViewById<View>(R.id.return_button).performClick()
        val ret = follow(detail) as ReturnActivity
        val rows = rows(ret, R.id.rv_return_passengers)
        // the child alone, then the adult alone
        rows[1].findViewById<View>(R.id.cb_exchange_passenger).performClick()
        // The forced-refund box stays ticked for every attempt below.
        ret.findViewById<View>(R.id.forced_return_checkbox).performClick()
        ret.findViewById<View>(R.id.rules_return_checkbox).performClick()
        ret.findViewById<View>(R.id.button_start_refund).performClick()
        assertEquals(app.getString(R.string.child_without_adult), ShadowToast.getTextOfLatestToast())
        // Cleared so that the next assertion sees the toast from the next attempt and not this
        // one.
        ShadowToast.reset()
        // Unticking the child and ticking the adult leaves the adult alone selected, which must be
        // refused with the same message.
        rows[1].findViewById<View>(R.id.cb_exchange_passenger).performClick()
        rows[0].findViewById<View>(R.id.cb_exchange_passenger).performClick()
        ret.findViewById<View>(R.id.button_start_refund).performClick()
        assertEquals(app.getString(R.string.child_without_adult), ShadowToast.getTextOfLatestToast())

        // The child is ticked again, so both are selected and the refund goes through.
        rows[1].findViewById<View>(R.id.cb_exchange_passenger).performClick()
        ret.findViewById<View>(R.id.button_start_refund).performClick()
        assertTrue(follow(ret) is RefundSuccessActivity)
        assertEquals(Order.CANCELLED, order.status)
        // The original order is filtered out explicitly because it was created after before was
        // taken. A forced refund keeps no penalty, so the refund order equals the amount paid.
        assertEquals(paid, Order.all().single { it.id !in before && it !== order && it.passengers.any { p -> p.lastName == "IVANOVA" } }.total(), 0.0)
    }

    @Test
    fun aNonExchangeableTariffSaysSo() {
        // LIGHT is a tariff that does not allow exchanges; the search must stop with a message.
        val exchange = searchedExchange("LIGHT")
        waitFor("the message") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.non_exchangeable) }
        // No activity must have been started after the refused search.
        assertTrue(shadowOf(exchange).peekNextStartedActivity() == null)
    }

    /** From the start: the exchange screen of a one-flight order in [tariff], its passenger and flight a day later searched. */
    private fun searchedExchange(tariff: String): ExchangeActivity {
        // A one-way order on TL 101 for one adult, whose flight is moved one day later.
        val detail = detail(ticketed(tariff, listOf("101" to day), "ADT" to "IVANOV"), "IVANOV")
        detail.findViewById<View>(R.id.exchange_button).performClick()
        val exchange = follow(detail) as ExchangeActivity
        rows(exchange, R.id.rv_exchange_passengers)[0].findViewById<View>(R.id.cb_exchange_passenger).performClick()
        pickDate(rows(exchange, R.id.rv_exchange_segments)[0], day.plusDays(1))
        exchange.findViewById<View>(R.id.button_exchange_search).performClick()
        return exchange
    }

    /** A ticketed order on flights (number, date) of the timetable in the tariff, for passengers (type, surname). */
    private fun ticketed(tariff: String, flights: List<Pair<String, LocalDate>>, vararg people: Pair<String, String>): Order {
        // One tariff prices every segment and passenger of the order.
        val t = Flights.tariff(tariff)
        return Order.create().apply {
            // The PNR is "EX" plus the last four characters of the new order's id, and the key is
            // "k" plus the id.
            pnr = "EX" + id.takeLast(4); key = "k$id"; status = Order.TICKETED; ctcMail = "a@b.ru"; ctcPhone = "+79001234567"
            flights.forEachIndexed { i, (number, date) ->
                val line = Flights.line("TL", number)
                segments.add(Order.Segment().apply {
                    // this.date is the segment's field; the bare date is the LocalDate from the
                    // pair.
                    this.id = "$i"; ak = "TL"; flight = number; plane = line.aircraft; this.date = Flights.DATE.format(date)
                    // The departure time comes from the timetable line; arrival is computed for
                    // the given date, so it can fall on the next day.
                    arrDate = Flights.DATE.format(line.arrival(date)); depTime = Flights.TIME.format(line.dep)
                    arrTime = Flights.TIME.format(line.arrival(date)); from = line.from; to = line.to
                    fromCity = Flights.point(from).city; toCity = Flights.point(to).city; fare = t.code; fareName = t.name
                    // direction follows the position, so the first flight is outbound and the
                    // second the return.
                    direction = i; duration = line.minutes
                })
            }
            people.forEachIndexed { i, (type, surname) ->
                passengers.add(Order.Passenger().apply {
                    // Ids are the type plus the 1-based position, for example ADT1 and CHD2, while
                    // the ticket numbers end in the 0-based position.
                    this.id = type + (i + 1); this.type = type; lastName = surname; firstName = "IVAN"; birthday = "01.01.1980"
                    docType = "PS"; docNumber = "4500123456"; ticket = "55521000000$i"
                    // The fare sums the tariff's fare for this passenger type over every flight;
                    // the taxes are the per-flight amount times the number of flights, so they are
                    // doubled on a round trip.
                    fare = flights.sumOf { t.fare(Flights.line("TL", it.first), type) }; taxes = t.taxes(type) * flights.size
                })
            }
        }
    }

    /** From the start: the orders tab, the order found by its number and a surname, its details. */
    private fun detail(order: Order, surname: String): Activity {
        val main = follow(launch()) as MainActivity
        main.findViewById<View>(R.id.myOrdersFragment).performClick()
        // Idling lets the tab switch finish before its fragment is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val orders = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as MyOrdersFragment
        orders.requireView().findViewById<View>(R.id.search_order_button).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.edit_book_number).text = order.pnr
        dialog.findViewById<TextView>(R.id.edit_passenger_surname).text = surname
        dialog.findViewById<View>(R.id.button_search).performClick()
        // The dialog closes once the search has found the order.
        waitFor("the order found") { !dialog.isShowing }
        return open(main, surname)
    }

    /** Opens the (only) order listed on the orders tab and waits for its details. */
    private fun open(main: MainActivity, surname: String): Activity {
        // Selects the orders tab again, which also brings it back after returning from another
        // screen.
        main.findViewById<View>(R.id.myOrdersFragment).performClick()
        waitFor("the order in the list") { main.findViewById<ViewGroup>(R.id.rv_my_orders)?.let { it.isShown && it.childCount > 0 } == true }
        val list = main.findViewById<ViewGroup>(R.id.rv_my_orders)
        // The last row is taken, on the expectation that the searched order is listed there.
        list.getChildAt(list.childCount - 1).findViewById<View>(R.id.order_button_detail).performClick()
        val detail = follow(main) as DetailOrderActivity
        // The details are ready once a text starts with the surname.
        waitFor("the order details") { texts(detail).any { it.startsWith(surname) } }
        return detail
    }

    /** Picks a new date for a segment row in its date dialog, then ticks the row. */
    private fun pickDate(row: View, date: LocalDate) {
        row.findViewById<View>(R.id.edit_exchange_date).performClick()
        // The row's date field must open a DatePickerDialog, or the cast fails.
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog counts months from 0, so May (5) is passed as 4.
        dialog.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling lets the chosen date reach the row before its checkbox is ticked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        row.findViewById<View>(R.id.cb_exchange_segment).performClick()
    }

    /** Pays on the stand-in bank's page and returns to the app as the page's redirect does; gives the page's text. */
    private fun pay(pay: Activity): String {
        val page = URL(pay.intent.getStringExtra("PAY_URL")).readText()
        // The first href on the page is resolved against the payment URL, so a relative link
        // works.
        val done = URL(URL(pay.intent.getStringExtra("PAY_URL")), page.substringAfter("href=\"").substringBefore("\""))
            .openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header stays readable; getHeaderField makes
        // the connection.
        done.instanceFollowRedirects = false
        val back = done.getHeaderField("Location")
        val web = pay.findViewById<WebView>(R.id.pay_web_view)
        // Hands the redirect target to the web view's client as if the page had navigated there,
        // which returns the app from payment.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, back)
        return page
    }

    private fun rows(activity: Activity, list: Int): List<View> {
        // Waits until the list has created at least one row. The rows returned are only the child
        // views that exist at that moment.
        waitFor("the list") { activity.findViewById<ViewGroup>(list).childCount > 0 }
        val v = activity.findViewById<ViewGroup>(list)
        return (0 until v.childCount).map { v.getChildAt(it) }
    }
}
