/*
 * Drives online check-in through the app's screens, from the check-in tab or from an order's
 * details to the boarding passes, against orders created with Order.create that the app later
 * finds by booking number. The order helper builds a two-passenger order with an optional return
 * leg and optional seats already bought, details walks from launch to the details screen, and
 * checkIn fills in the e-mail and presses the main button. Each test then moves from screen to
 * screen with follow and polls with waitFor until the expected texts appear. The cases are
 * boarding-pass downloads, a round trip, an infant's seat price, an unpaid booking and a seat
 * taken by another order.
 */
package ru.talledor

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.net.URL
import java.time.LocalDateTime
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.fragment.app.DialogFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.talledor.ui.activity.CheckInChooseSeatActivity
import ru.talledor.ui.activity.CheckInDetailsActivity
import ru.talledor.ui.activity.CheckInPayActivity
import ru.talledor.ui.activity.CheckInSuccessActivity
import ru.talledor.ui.activity.DetailOrderActivity
import ru.talledor.ui.activity.common.MainActivity
import ru.talledor.ui.fragment.CheckInFragment
import stubserver.Flights
import stubserver.Order

class CheckInTest : AppTest() {

    /**
     * An order of two passengers ([types]) on a flight VKO - ROV leaving in 3 hours, and back on [back] in 3 days when it
     * is given, with seats there bought at booking when [seats] are given.
     */
    private fun order(pnr: String, flight: String, status: String, vararg seats: String, types: List<String> = listOf("ADT", "ADT"), back: String? = null): Order = Order.create().apply {
        this.pnr = pnr
        this.status = status
        // listOfNotNull drops a null back, so a one-way order gets one segment with index 0 and a
        // round trip a second with index 1; the index picks the direction, airports and cities
        // from the two-element lists and moves the date 3 days per step.
        listOfNotNull(flight, back).forEachIndexed { i, number ->
            // Local times at the departure airport, UTC+3 both
            val dep = LocalDateTime.now(ZoneOffset.UTC).plusHours(Flights.point("VKO").utc + 3L).plusDays(3L * i)
            segments.add(Order.Segment().also {
                it.id = "$i"; it.direction = i; it.ak = "TL"; it.flight = number; it.plane = "Sukhoi Superjet 100"; it.duration = 120
                it.from = listOf("VKO", "ROV")[i]; it.to = listOf("ROV", "VKO")[i]; it.fromCity = listOf("MOW", "ROV")[i]; it.toCity = listOf("ROV", "MOW")[i]
                it.date = Flights.DATE.format(dep); it.depTime = Flights.TIME.format(dep)
                // Arrival is departure plus 2 hours, which matches duration = 120 minutes; since
                // plusHours works on the LocalDateTime, arrDate moves to the next day when the
                // flight crosses midnight.
                it.arrDate = Flights.DATE.format(dep.plusHours(2)); it.arrTime = Flights.TIME.format(dep.plusHours(2))
            })
        }
        // There are always two passengers, so types needs at least two entries or types[i] throws.
        // Ids are the type plus the 1-based position, for example ADT1 and ADT2, or ADT1 and INF2
        // in the infant test, and the seat service's passengerId uses the same id.
        listOf("IVANOV" to "IVAN", "IVANOVA" to "MARIA").forEachIndexed { i, (last, first) ->
            val id = types[i] + (i + 1)
            // Only a TICKETED order gets ticket numbers, ending in 1 and 2 in passenger order.
            passengers.add(Order.Passenger().also { it.id = id; it.type = types[i]; it.lastName = last; it.firstName = first; if (status == Order.TICKETED) it.ticket = "55521000000${i + 1}" })
            // Seats match passengers by position: the first goes to IVANOV, the second to IVANOVA.
            // Seats beyond two are ignored, and a passenger with no seat at that position gets no
            // service.
            seats.getOrNull(i)?.let { seat ->
                services.add(Order.Service().also {
                    // Each seat service is on segment "0", the outbound flight, and shares id
                    // "903". It is unpaid only while the order is BOOKED.
                    it.id = "903"; it.code = "seat"; it.passengerId = id; it.segmentId = "0"; it.seat = seat; it.price = 450.0; it.paid = status != Order.BOOKED
                })
            }
        }
    }

    /** From the program's start through the check-in tab to the details of the booking [pnr]. */
    private fun details(pnr: String): CheckInDetailsActivity {
        // follow(launch()) moves from the launched activity to the one it starts, which must be
        // MainActivity.
        val main = follow(launch()) as MainActivity
        main.view<View>(R.id.checkInFragment).performClick()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The tab switch completes asynchronously, so the fragment's view is read only once the
        // nav host's primary fragment is the CheckInFragment.
        waitFor("the check-in tab") { host.childFragmentManager.primaryNavigationFragment is CheckInFragment }
        val tab = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // The start button must still be disabled before the number and surname are entered.
        assertTrue(!tab.findViewById<Button>(R.id.check_in_start).isEnabled)
        // The booking number is lowercased and only the second passenger's surname is given in
        // mixed case, so the lookup must ignore case and accept either passenger's surname.
        tab.findViewById<EditText>(R.id.edit_book_number).setText(pnr.lowercase())
        tab.findViewById<EditText>(R.id.edit_passenger_surname).setText("Ivanova")
        tab.findViewById<Button>(R.id.check_in_start).performClick()
        val details = follow(main) as CheckInDetailsActivity
        waitFor("the passengers") { details.view<View>(R.id.content_root).isShown }
        // Names are shown first name first, while the boarding passes in the first test show the
        // surname first.
        assertTrue(texts(details).containsAll(listOf("IVAN IVANOV", "MARIA IVANOVA")))
        return details
    }

    /** Enters the e-mail for boarding passes and presses the screen's main button. */
    private fun checkIn(details: Activity) {
        details.view<EditText>(R.id.edit_check_in_email).setText("ivanov@mail.example")
        details.view<Button>(R.id.button_choose_seat).performClick()
    }

    /**
     * Depth-first search that collects every view carrying the id, starting with the view itself.
     * findViewById would return only the first match, and list rows repeat the same id.
     */
    private fun views(view: View, id: Int): List<View> = when {
        view.id == id -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), id) }
        else -> emptyList()
    }

    @Test
    fun checksInTwoPassengersWithSeatsAndGetsTheirBoardingPasses() {
        // Both passengers have a seat, so the main button must offer check-in directly; the order
        // without seats in aSeatTakenMeanwhileShowsTheSeatError expects a different label.
        order("CHK101", "1101", Order.TICKETED, "7A", "7C")
        val details = details("CHK101")
        assertEquals("Зарегистрироваться", details.view<Button>(R.id.button_choose_seat).text)
        checkIn(details)
        val success = follow(details) as CheckInSuccessActivity
        waitFor("the checked-in passengers") { success.view<View>(R.id.content_container).isShown }
        assertTrue(texts(success).containsAll(listOf("IVAN IVANOV", "MARIA IVANOVA", "MOW - ROV")))

        // The whole decor view is searched because the download buttons sit in list rows, one per
        // checked-in passenger.
        val downloads = views(success.window.decorView, R.id.boarding_pass_download)
        assertEquals(2, downloads.size)
        downloads.forEach { it.performClick() }
        val manager = shadowOf(success.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(2, manager.requestCount)
        // The download requests are looked up by ids 0 and 1, which the test takes to follow the
        // order of the clicks.
        val urls = (0L..1L).map { shadowOf(manager.getRequest(it)).uri }
        urls.forEachIndexed { i, url ->
            assertEquals("booking.carrier.example", url.host)
            val pass = URL(server.url() + url.path + "?" + url.query).readText()
            // Pass i must carry passenger i's name, surname first, and that passenger's seat from
            // the order: 7A for IVANOV, 7C for IVANOVA.
            assertTrue(pass, pass.contains(listOf("IVANOV IVAN", "IVANOVA MARIA")[i]) && pass.contains(listOf("7A", "7C")[i]))
        }

        // Each passenger's pass goes to a file of its own. The download completes: the app opens the file through its FileProvider.
        val files = (0L..1L).map { File(shadowOf(manager.getRequest(it)).destination.path!!) }
        assertTrue(files[0] != files[1])
        files[1].writeText(URL(server.url() + urls[1].path + "?" + urls[1].query).readText())
        success.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L))
        var opened: Intent? = null
        // nextStartedActivity consumes the intent, so it is kept in opened inside the polled
        // lambda rather than read again afterwards.
        waitFor("the file opened") { opened = shadowOf(success).nextStartedActivity; opened != null }
        val view = opened!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("ru.talledor.provider", view.data!!.authority)
        assertEquals("application/pdf", view.type)
        // Without the read-grant flag the viewer could not open the provider's URI.
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertEquals(files[1].name, view.data!!.lastPathSegment)
    }

    @Test
    fun checksInTheOutboundFlightOfARoundTripFromTheOrdersDetails() {
        // A round trip: 1105 outbound and 1106 back, with seats 9A and 9C bought on the outbound
        // segment only.
        val order = order("CHK105", "1105", Order.TICKETED, "9A", "9C", back = "1106")
        val main = follow(launch()) as MainActivity
        // Online, the details fetch the order and its check-in data.
        goOnline()
        main.view<View>(R.id.myOrdersFragment).performClick()
        waitFor("the orders tab") { main.findViewById<View>(R.id.search_order_button)?.isShown == true }
        // The search dialog may already show on entering the orders tab, so the button is pressed
        // only when no dialog is showing, to avoid opening a second one.
        if (ShadowDialog.getLatestDialog()?.isShowing != true) main.view<View>(R.id.search_order_button).performClick()
        waitFor("the search dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().apply {
            findViewById<EditText>(R.id.edit_book_number).setText(order.pnr)
            findViewById<EditText>(R.id.edit_passenger_surname).setText("Ivanov")
            findViewById<View>(R.id.button_search).performClick()
        }
        waitFor("the order") { main.findViewById<View>(R.id.order_button_detail)?.isShown == true }
        main.view<View>(R.id.order_button_detail).performClick()
        val detail = follow(main) as DetailOrderActivity
        // The details screen is expected to show the check-in button for this order; it is waited
        // for because the order loads asynchronously.
        waitFor("check-in open") { detail.findViewById<View>(R.id.check_in_button).isShown }
        detail.view<View>(R.id.check_in_button).performClick()
        val details = follow(detail) as CheckInDetailsActivity
        waitFor("the passengers") { details.view<View>(R.id.content_root).isShown }
        checkIn(details)
        val success = follow(details) as CheckInSuccessActivity
        waitFor("the checked-in passengers") { success.view<View>(R.id.content_container).isShown }
        assertTrue(texts(success).containsAll(listOf("IVAN IVANOV", "MARIA IVANOVA", "MOW - ROV")))
        // Only the outbound leg, leaving within hours, is checked in; the return leg 3 days later
        // must not appear.
        assertTrue(!texts(success).contains("ROV - MOW"))
    }

    @Test
    fun anAdultWithAnInfantPaysTheSeatTotalShown() {
        // No seats are bought, and the second passenger is the infant INF2.
        order("CHK106", "1107", Order.TICKETED, types = listOf("ADT", "INF"))
        val details = details("CHK106")
        details.view<Button>(R.id.button_choose_seat).performClick()
        // The start intent is peeked, not consumed, before follow, so the seat screen's result can
        // later be delivered against this same request.
        val request = shadowOf(details).peekNextStartedActivity()
        val seats = follow(details) as CheckInChooseSeatActivity
        // The infant takes no seat: one map, the adult's.
        waitFor("the seat map") { seats.view<RecyclerView>(R.id.rv_seat_lines).childCount > 0 }
        (seats.view<RecyclerView>(R.id.rv_seat_lines).getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        // One seat is chosen, and Next then finishes the screen because only the adult needs a
        // seat.
        seats.view<Button>(R.id.seat_next_button).performClick()
        assertTrue(seats.isFinishing)
        // Robolectric does not hand a finished activity's result back on its own; receiveResult
        // delivers it to the details screen.
        shadowOf(details).receiveResult(request, shadowOf(seats).resultCode, shadowOf(seats).resultIntent)
        waitFor("the chosen seat") { texts(details).contains("1A") }
        // The total is read after the seat shows up, so it includes the seat's price, and it is
        // kept with its currency sign for the comparison below.
        val total = details.view<TextView>(R.id.final_price).text.toString()
        checkIn(details)
        // The payment choice is a dialog fragment tagged "pay"; its view exists only after the
        // fragment has been created.
        waitFor("the pay methods") { (details.supportFragmentManager.findFragmentByTag("pay") as DialogFragment?)?.view != null }
        (details.supportFragmentManager.findFragmentByTag("pay") as DialogFragment).requireView().findViewById<View>(R.id.buttonPay).performClick()
        val pay = follow(details) as CheckInPayActivity
        val bank = URL(pay.intent.getStringExtra("PAY_URL")).readText()
        // The bank page states the amount as a number followed by " RUB" after its label; with "
        // ₽" appended, it must equal the total the details screen showed.
        assertEquals(total, bank.substringAfter("К оплате: ").substringBefore(" RUB") + " ₽")
    }

    @Test
    fun aBookingNotPaidShowsItsMessage() {
        // A BOOKED order: its seats 8A and 8C are unpaid and no tickets are issued.
        order("CHK102", "1102", Order.BOOKED, "8A", "8C")
        val details = details("CHK102")
        checkIn(details)
        val success = follow(details) as CheckInSuccessActivity
        waitFor("the message") { ShadowToast.getTextOfLatestToast() == "Заказ не оплачен" }
        // The success screen opens, but its content stays hidden and only the message is shown.
        assertTrue(!success.view<View>(R.id.content_container).isShown)
    }

    @Test
    fun aSeatTakenMeanwhileShowsTheSeatError() {
        // No seats are bought, so the main button first leads to seat choice.
        order("CHK103", "1103", Order.TICKETED)
        val details = details("CHK103")
        assertEquals("Выбрать место", details.view<Button>(R.id.button_choose_seat).text)
        details.view<Button>(R.id.button_choose_seat).performClick()
        val request = shadowOf(details).peekNextStartedActivity()
        val seats = follow(details) as CheckInChooseSeatActivity
        // One seat for each passenger: the first seat of row 1, then the second.
        listOf(1, 2).forEach { child ->
            waitFor("the seat map") { seats.view<RecyclerView>(R.id.rv_seat_lines).childCount > 0 }
            val row = seats.view<RecyclerView>(R.id.rv_seat_lines).getChildAt(0) as ViewGroup
            row.getChildAt(child).performClick()
            seats.view<Button>(R.id.seat_next_button).performClick()
        }
        assertTrue(seats.isFinishing)
        val chosen = shadowOf(seats)
        shadowOf(details).receiveResult(request, chosen.resultCode, chosen.resultIntent)
        waitFor("the chosen seats") { texts(details).containsAll(listOf("1A", "1C")) }

        // Meanwhile another booking on the same flight takes 1A.
        order("CHK104", "1103", Order.TICKETED, "1A")
        checkIn(details)
        waitFor("the seat error") { texts(details).contains("Не удалось закрепить место") }
    }
}
