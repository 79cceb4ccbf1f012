/*
 * Robolectric launch tests against the stub BookingServer. On the normal path the launcher reaches
 * the search tab. A server that announces a new app stops at an update dialog. During maintenance
 * a message is shown, and its retry goes on once maintenance ends. The server flags are static, so
 * reset restores them after every test.
 */
package ru.talledor

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.talledor.ui.activity.common.InitializationActivity
import ru.talledor.ui.activity.common.MainActivity
import ru.talledor.ui.fragment.MainFragment
import stubserver.BookingServer

class StartTest : AppTest() {

    @After
    fun reset() {
        BookingServer.newAppUrl = ""
        BookingServer.maintenance = false
    }

    @Test
    fun launcherReachesTheSearchTab() {
        val init = launch()
        assertTrue(init is InitializationActivity)
        val main = follow(init) as MainActivity
        assertEquals(R.id.mainFragment, main.view<BottomNavigationView>(R.id.mainBottomNav).selectedItemId)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is MainFragment)
    }

    @Test
    fun aNewAppShowsTheUpdateMessageAndGoesNoFurther() {
        BookingServer.newAppUrl = "ru.talledor.next"
        val init = launch()
        assertTrue(dialogTexts().contains("Мы сделали новое приложение!"))
        // The sleep and the idle give delayed or posted work time to run, so a late start to
        // another screen would still be caught.
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(shadowOf(init).nextStartedActivity)
    }

    @Test
    fun maintenanceShowsItsMessageAndRetries() {
        BookingServer.maintenance = true
        val init = launch()
        assertTrue(dialogTexts().any { it.contains("регламентные работы") })
        // Maintenance is switched off before the retry tap, so the retried request gets through.
        BookingServer.maintenance = false
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(follow(init) is MainActivity)
    }
}
