/*
 * Confirmation screen shown after a payment. It reads the order id, price, locator, pay type and
 * auto-registration flag from the intent extras and fills in the texts. It may also open a
 * registration advice dialog and a rate-app dialog. The OK button and the back press both lead to
 * a cleared main screen, and analytics events are sent when the screen opens and when OK is
 * pressed.
 */
package ru.talledor.ui.activity.common

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import ru.talledor.R
import ru.talledor.ui.fragment.dialog.RateAppDialog
import ru.talledor.ui.fragment.dialog.RegisterAdviceListDialogFragment
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.prefs.CommonPrefs

class SuccessPayActivity : AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_success_pay)
        val orderId = intent.getStringExtra("ORDER_ID")
        val price = intent.getStringExtra("PRICE")
        // A missing locator becomes an empty string and a missing auto-registration flag counts as
        // "N", so neither value is null below.
        val locator = intent.getStringExtra("LOCATOR") ?: ""
        val autoRegistration = intent.getStringExtra("auto_registration") ?: "N"
        // Only the part before the first slash is shown, so "ABC/DEF" becomes "ABC". A locator
        // without a slash is used as it is.
        val locatorNew = if (locator.contains("/")) {
            locator.substringBefore('/')
        } else {
            locator
        }

        val orderIdContent  = String.format(getString(R.string.success_order), orderId)
        findViewById<TextView>(R.id.text_view_order_id).setText(orderIdContent)

        findViewById<TextView>(R.id.text_view_price).text =
            String.format(getString(R.string.success_price), price, locatorNew)

        findViewById<Button>(R.id.button_ok).setOnClickListener {
            AnalyticsManager.sendEventYandexMetrica("bSuccessfulOk")
            onBackPressed()
        }
        // A missing PAY_TYPE becomes the string "null", which matches no branch, so the layout's
        // own texts stay in place.
        setTextContent(intent.getStringExtra("PAY_TYPE").toString())

        // Checking savedInstanceState stops the advice dialog from opening again when the activity
        // is recreated.
        if (autoRegistration == "Y" && savedInstanceState == null) {
            showRegisterAdvice()
        }

        AnalyticsManager.sendEventYandexMetrica("pSuccessfulOpen")
    }

    fun showRegisterAdvice() {
        val dialog = RegisterAdviceListDialogFragment.newInstance()
        dialog.show(supportFragmentManager, "dialog")
    }

    private fun setTextContent(payType: String) {
        when (payType) {
            "PAY_TYPE_ORDER" -> {
                findViewById<TextView>(R.id.text_view_success_payment).text = getString(R.string.success_pay)
                findViewById<TextView>(R.id.text_view_info_about_ticket).text = getString(R.string.success_info)
            }
            "PAY_TYPE_FIXED_PRICE" -> {
                findViewById<TextView>(R.id.text_view_success_payment).text = getString(R.string.success_pay_services)
                findViewById<TextView>(R.id.text_view_info_about_ticket).text = getString(R.string.success_info_services)
            }
            "PAY_TYPE_SERVICES" -> {
                findViewById<TextView>(R.id.text_view_success_payment).text = getString(R.string.success_pay_services)
                findViewById<TextView>(R.id.text_view_info_about_ticket).text = getString(R.string.success_info_services)
            }
        }

        val commonPref = CommonPrefs(applicationContext!!)
        // The tag lookup stops a second rate dialog when the activity is recreated, because a
        // restored dialog keeps its "rate" tag. The dialog is skipped once the preference equals
        // "true".
        if (commonPref.isAppRated != "true" && supportFragmentManager.findFragmentByTag("rate") == null) {
            val ageCondition = getString(R.string.data_enter_error)
            val dialogRate = RateAppDialog.createRateAppDialog(ageCondition)
            dialogRate.show(supportFragmentManager, "rate")
        }
    }
    /**
     * Replaces the whole task with the main screen, so pressing back never returns to the payment
     * flow.
     */
    override fun onBackPressed() {
        val sIntent = Intent(this, MainActivity::class.java)
        sIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(sIntent)
        finish()
    }
}
