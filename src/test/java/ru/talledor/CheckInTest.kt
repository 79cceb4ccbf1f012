package ru.talledor

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.net.URL
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.talledor.ui.activity.CheckInChooseSeatActivity
import ru.talledor.ui.activity.CheckInDetailsActivity
import ru.talledor.ui.activity.CheckInSuccessActivity
import ru.talledor.ui.activity.common.MainActivity
import ru.talledor.ui.fragment.CheckInFragment
import stubserver.Order

class CheckInTest : AppTest() {

    /** A one-segment order of two adults tomorrow, with seats bought at booking when [seats] are given. */
    private fun order(pnr: String, flight: String, status: String, vararg seats: String): Order = Order.create().apply {
        this.pnr = pnr
        this.status = status
        segments.add(Order.Segment().also {
            it.id = "0"; it.ak = "TL"; it.flight = flight; it.plane = "Sukhoi Superjet 100"; it.from = "VKO"; it.to = "ROV"
            it.fromCity = "MOW"; it.toCity = "ROV"; it.depTime = "10:05"; it.arrTime = "12:05"; it.duration = 120
            it.date = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")); it.arrDate = it.date
        })
        listOf("IVANOV" to "IVAN", "IVANOVA" to "MARIA").forEachIndexed { i, (last, first) ->
            passengers.add(Order.Passenger().also { it.id = "ADT${i + 1}"; it.lastName = last; it.firstName = first })
            seats.getOrNull(i)?.let { seat ->
                services.add(Order.Service().also {
                    it.id = "903"; it.code = "seat"; it.passengerId = "ADT${i + 1}"; it.segmentId = "0"; it.seat = seat; it.price = 450.0; it.paid = status != Order.BOOKED
                })
            }
        }
    }

    /** From the program's start through the check-in tab to the details of the booking [pnr]. */
    private fun details(pnr: String): CheckInDetailsActivity {
        val main = follow(launch()) as MainActivity
        main.view<View>(R.id.checkInFragment).performClick()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitFor("the check-in tab") { host.childFragmentManager.primaryNavigationFragment is CheckInFragment }
        val tab = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        assertTrue(!tab.findViewById<Button>(R.id.check_in_start).isEnabled)
        tab.findViewById<EditText>(R.id.edit_book_number).setText(pnr.lowercase())
        tab.findViewById<EditText>(R.id.edit_passenger_surname).setText("Ivanova")
        tab.findViewById<Button>(R.id.check_in_start).performClick()
        val details = follow(main) as CheckInDetailsActivity
        waitFor("the passengers") { details.view<View>(R.id.content_root).isShown }
        assertTrue(texts(details).containsAll(listOf("IVAN IVANOV", "MARIA IVANOVA")))
        return details
    }

    /** Enters the e-mail for boarding passes and presses the screen's main button. */
    private fun checkIn(details: Activity) {
        details.view<EditText>(R.id.edit_check_in_email).setText("ivanov@mail.example")
        details.view<Button>(R.id.button_choose_seat).performClick()
    }

    private fun views(view: View, id: Int): List<View> = when {
        view.id == id -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), id) }
        else -> emptyList()
    }

    @Test
    fun checksInTwoPassengersWithSeatsAndGetsTheirBoardingPasses() {
        order("CHK101", "1101", Order.TICKETED, "7A", "7C")
        val details = details("CHK101")
        assertEquals("Зарегистрироваться", details.view<Button>(R.id.button_choose_seat).text)
        checkIn(details)
        val success = follow(details) as CheckInSuccessActivity
        waitFor("the checked-in passengers") { success.view<View>(R.id.content_container).isShown }
        assertTrue(texts(success).containsAll(listOf("IVAN IVANOV", "MARIA IVANOVA", "MOW - ROV")))

        val downloads = views(success.window.decorView, R.id.boarding_pass_download)
        assertEquals(2, downloads.size)
        downloads.forEach { it.performClick() }
        val manager = shadowOf(success.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(2, manager.requestCount)
        val urls = (0L..1L).map { shadowOf(manager.getRequest(it)).uri }
        urls.forEachIndexed { i, url ->
            assertEquals("booking.carrier.example", url.host)
            val pass = URL(server.url() + url.path + "?" + url.query).readText()
            assertTrue(pass, pass.contains(listOf("IVANOV IVAN", "IVANOVA MARIA")[i]) && pass.contains(listOf("7A", "7C")[i]))
        }

        // The download completes: the app opens the file through its FileProvider.
        File(success.getExternalFilesDir(null), "Azimuth-MOW - ROV.pdf").writeText(URL(server.url() + urls[1].path + "?" + urls[1].query).readText())
        success.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L))
        var opened: Intent? = null
        waitFor("the file opened") { opened = shadowOf(success).nextStartedActivity; opened != null }
        val view = opened!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("ru.talledor.provider", view.data!!.authority)
        assertEquals("application/pdf", view.type)
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertEquals("Azimuth-MOW - ROV.pdf", view.data!!.lastPathSegment)
    }

    @Test
    fun aBookingNotPaidShowsItsMessage() {
        order("CHK102", "1102", Order.BOOKED, "8A", "8C")
        val details = details("CHK102")
        checkIn(details)
        val success = follow(details) as CheckInSuccessActivity
        waitFor("the message") { ShadowToast.getTextOfLatestToast() == "Заказ не оплачен" }
        assertTrue(!success.view<View>(R.id.content_container).isShown)
    }

    @Test
    fun aSeatTakenMeanwhileShowsTheSeatError() {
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
