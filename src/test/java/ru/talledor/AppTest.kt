package ru.talledor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.talledor.ui.activity.PayActivity
import ru.talledor.ui.activity.common.SuccessPayActivity
import stubserver.BookingServer

/**
 * Runs the app under Robolectric against the stand-in server, which it starts once on a free port
 * and names in the setting the app reads.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        val server: BookingServer by lazy {
            BookingServer.start(0).also { System.setProperty("talledor.server", it.url()) }
        }
    }

    init {
        server
    }

    /** Tells the app, through the connectivity service it asks, that the active network reaches the internet. */
    fun goOnline() {
        val net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    /** Starts the launcher activity the manifest names, as the device would. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(intent)
    }

    fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().let { controllers[it.get()] = it; it.get() }.also { shown = it }
    }

    private val controllers = HashMap<Activity, ActivityController<out Activity>>()

    /** Leaves [activity] as the back button does: it finishes and the system destroys it. */
    fun leave(activity: Activity) {
        activity.finish()
        controllers.getValue(activity).pause().stop().destroy()
    }

    /** Turns the screen: the system saves [activity], destroys it and builds it again from what it saved. */
    fun turn(activity: Activity): Activity =
        controllers.getValue(activity).recreate().get().also { controllers[it] = controllers.getValue(activity); shown = it }

    /** The activity on screen, whose frames [waitFor] draws as the display would. */
    private var shown: Activity? = null

    private fun drawFrame() {
        val view = shown?.window?.decorView ?: return
        if (view.width > 0 && view.height > 0) {
            view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        }
    }

    /** Lets the main looper and the app's background threads work until the condition holds. */
    fun waitFor(what: String, timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            drawFrame()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Follows the activity that [from] starts next, as the system would. */
    fun follow(from: Activity, timeoutMs: Long = 15000): Activity {
        var next: Intent? = null
        waitFor("an activity started from ${from.javaClass.simpleName}", timeoutMs) {
            next = shadowOf(from).nextStartedActivity; next != null
        }
        return start(next!!)
    }

    /** Every text that is shown on the screen, in layout order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    /** The texts of the dialog shown last, once one is shown. */
    fun dialogTexts(): List<String> {
        waitFor("a dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return texts(ShadowDialog.getLatestDialog().window!!.decorView)
    }

    /** Presses the pay button of the stand-in bank page and lets the web view reach the back URL it leads to. */
    fun payOnTheBankPage(pay: PayActivity): SuccessPayActivity {
        val url = URL(pay.intent.getStringExtra("PAY_URL"))
        val button = Regex("id=\"pay\" href=\"([^\"]+)\"").find(url.readText())!!.groupValues[1]
        val bank = URL(url, button).openConnection() as HttpURLConnection
        bank.instanceFollowRedirects = false
        val web = pay.findViewById<WebView>(R.id.pay_web_view)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, bank.getHeaderField("Location"))
        return follow(pay) as SuccessPayActivity
    }

    /** Taps [view] as a finger would: it is shown with a size and, when [field] is given, lies over that field's middle. */
    fun tap(view: View, field: View? = null) {
        val name = view.resources.getResourceEntryName(view.id)
        assertTrue("$name is shown with a size", view.isShown && view.width > 0 && view.height > 0)
        field?.let {
            val at = IntArray(2).also { xy -> view.getLocationInWindow(xy) }.let { (x, y) -> Rect(x, y, x + view.width, y + view.height) }
            val f = IntArray(2).also { xy -> it.getLocationInWindow(xy) }
            assertTrue("$name lies over its field", at.contains(f[0] + it.width / 2, f[1] + it.height / 2))
        }
        view.performClick()
    }

    fun <T : View> Activity.view(id: Int): T = findViewById<T>(id).also { assertNotNull(it) }
}
