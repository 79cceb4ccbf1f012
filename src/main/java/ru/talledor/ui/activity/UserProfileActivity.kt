/*
 * Runs the user profile screen, with UserProfilePresenter doing the data work and calling back
 * through the UserProfileView methods to show or hide sections, fill in name, email and loyalty
 * card details, and toggle the progress bar. The presenter gets the launch intent once the layout
 * exists. It is asked again for the user's auth state on every resume. Click handlers send
 * analytics events and send edit and logout requests back to the presenter.
 */
package ru.talledor.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import kotlinx.android.synthetic.main.activity_user_profile.*

import ru.talledor.AzimuthApp
import ru.talledor.R
import ru.talledor.mvp.models.RegisterActivityModel
import ru.talledor.mvp.presenters.UserProfilePresenter
import ru.talledor.mvp.views.UserProfileView
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.ui.activity.common.WebViewActivity
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.gone
import ru.talledor.utils.invisible
import ru.talledor.utils.visible

class UserProfileActivity : BaseActivity<UserProfilePresenter>(), UserProfileView {

    override fun instantiatePresenter(): UserProfilePresenter = UserProfilePresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile)
        // The presenter is handed the intent only after setContentView, so any view callback it
        // makes can already reach the synthetic view references.
        presenter.onViewCreated(intent)
        backButton.setImageResource(R.drawable.ic_arrow_back)
        imageItemRightButton.invisible()
        setScreenTitle(R.string.profile)
        AnalyticsManager.sendEventYandexMetrica("pProfileOpen")
    }

    override fun showProfileContent() {
        profile_data.visible()
        user_logout_button.visible()
        profile_edit_wrapper.visible()
    }

    /**
     * Unlike showProfileContent, this also hides the loyalty block, which only setLoyaltyStatus
     * makes visible again.
     */
    override fun hideProfileContent() {
        profile_data.gone()
        loyalty_wrapper.gone()
        user_logout_button.gone()
        profile_edit_wrapper.gone()
    }

    override fun setLoyaltyStatus(
        isRegistered: Boolean,
        loyaltyType: String?,
        loyaltyNumber: String?,
        loyaltyBalance: String?,
        deeplink: String?
    ) {
        loyaltyTitle.visible()
        // Registered users see card number, balance and the copy action; others get only the enter
        // button that opens the loyalty portal.
        if(isRegistered) {
            loyalty_title.text = getCurrentContext().resources.getString(R.string.profile_card_number, loyaltyNumber)
            loyalty_data_value.text = getCurrentContext().resources.getString(R.string.profile_card_value, loyaltyBalance)
            loyalty_enter_button.gone()
            loyalty_wrapper.visible()
            // Only the exact string "0" shows "Standard"; any other type, including null, leaves
            // the label empty.
            loyalty_data_type.text = if(loyaltyType=="0") "Standard" else ""
            // The listener captures this call's loyaltyNumber, so each new status call replaces
            // what gets copied.
            card_number_copy.setOnClickListener{
                copyToClipboard(loyaltyNumber)
                showToast(getCurrentContext().resources.getString(R.string.profile_card_copied))
            }
        }
        else{
            loyalty_enter_button.visible()
            loyalty_enter_button.setOnClickListener {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("TARIFF_TITLE", getString(R.string.loyalty_profile_title))
                // On production the deeplink is appended straight after the host, so it must carry
                // its own leading slash; the test host inserts one itself.
                if(AzimuthApp.isProductionServer)
                    intent.putExtra("TARIFF_URL", "https://portal.example$deeplink")
                else
                    intent.putExtra("TARIFF_URL", "http://portal-test.example/$deeplink")
                startActivity(intent)
            }
            loyalty_wrapper.gone()
        }
    }

    private fun copyToClipboard(loyaltyNumber: String?) {
        // Setting the primary clip replaces whatever the clipboard held before.
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val data = ClipData.newPlainText("label", loyaltyNumber)
        clipboardManager.setPrimaryClip(data)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to the foreground, not just the first start, so the auth state and
        // profile are requested again each time.
        presenter.getUserAuth()
    }

    override fun setProfileContent(name: String, lastName: String, secondName: String, email: String, phoneNumber: String){
        // Shown as last name, first name, second name, e.g. "Smith Anna Lee".
        user_name.text = "$lastName $name $secondName"
        user_email.text = email
    }

    override fun showProgressDialog() {
        progress_bar.visible()
    }

    override fun dismissProgressDialog() {
        progress_bar.gone()
    }

    override fun setOnClickListeners() {
        user_logout_button.setOnClickListener {
            presenter.logOut()
            AnalyticsManager.sendEventYandexMetrica("bProfileLogout")
        }
        backButton.setOnClickListener {
            // finish() only schedules closing, so the analytics event after it is still sent.
            finish()
            AnalyticsManager.sendEventYandexMetrica("bProfileBack")
        }
        profile_edit_wrapper.setOnClickListener {
            val builder = AlertDialog.Builder(getCurrentContext())
            // The list position maps to an UpdateType, and the presenter gets that enum's ordinal.
            // Reordering either the enum or edit_types_list changes which edit opens. Positions
            // past 3 do nothing.
            builder.setTitle(R.string.edit_select)
                .setItems(
                    R.array.edit_types_list
                ) { dialog, which ->
                    when(which){
                        //email
                        0 -> presenter.editData(RegisterActivityModel.UpdateType.EMAIL.ordinal)
                        //phone
                        1 -> presenter.editData(RegisterActivityModel.UpdateType.PHONE.ordinal)
                        //password
                        2 -> presenter.editData(RegisterActivityModel.UpdateType.PASSWORD.ordinal)
                        //documents
                        3 -> presenter.editData(RegisterActivityModel.UpdateType.DOCUMENTS.ordinal)
                    }
                }
            builder.create()
            builder.show()
        }
    }

    override fun onDestroy() {
        // The presenter is detached before the base class tears the activity down.
        presenter.onViewDestroyed()
        super.onDestroy()
    }
}
