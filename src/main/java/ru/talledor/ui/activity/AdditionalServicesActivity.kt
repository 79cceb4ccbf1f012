/*
 * Shows the extra services for an order (insurance kinds, meal, baggage, pets, SMS, seat,
 * medicine) and lets the user buy them, acting as the view for AdditionalServicesPresenter. Taps
 * on each section's button are forwarded to presenter methods, and the presenter drives the screen
 * back through showService, changeTextForServiceButton, showRules, showServiceCountPriceList,
 * showFinalPrice and the progress and content toggles. Buying starts from the pay button with the
 * typed email; showPayMethods then opens a dialog whose two callbacks return to
 * continueAddServices or abortPayment. Only successful results from screens started for a service
 * reach the presenter, through onActivityResult.
 */
package ru.talledor.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText

import java.util.ArrayList

import ru.talledor.R
import ru.talledor.mvp.presenters.AdditionalServicesPresenter
import ru.talledor.mvp.views.AdditionalServicesView
import ru.talledor.net.getorderpaymethods.PayMethod
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.ui.adapter.ServicePriceCountAdapter
import ru.talledor.ui.adapter.ServicePriceCountItem
import ru.talledor.ui.adapter.ServiceType
import ru.talledor.ui.fragment.dialog.SelectPayMethodDialogFragment
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.CHANGE_CANCEL_INSURANCE
import ru.talledor.utils.CHANGE_COVID_INSURANCE
import ru.talledor.utils.CHANGE_INSURANCE
import ru.talledor.utils.CHANGE_MEDICINE_INSURANCE
import ru.talledor.utils.delayedOnClick
import ru.talledor.utils.gone
import ru.talledor.utils.visible

/**
 * Every view is looked up with findViewById on each call rather than cached, so each method
 * depends on the layout set in onCreate and fails if it runs before setContentView.
 */
class AdditionalServicesActivity : BaseActivity<AdditionalServicesPresenter>(), AdditionalServicesView {
    /**
     * The presenter is built with this activity as its view, so presenter callbacks land in the
     * override methods below.
     */
    override fun instantiatePresenter() = AdditionalServicesPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView must come before presenter.onViewCreated and the lookups below, since any
        // view method the presenter calls resolves its views against this layout.
        setContentView(R.layout.activity_additionals_services)
        presenter.onViewCreated(intent)
        setScreenTitle(R.string.additional_services_title)
        // The layout's save button is relabelled as the pay button; its click handler below is
        // what starts the purchase.
        findViewById<Button>(R.id.service_save_button).text = getString(R.string.passenger_pay)
        backButton.setImageResource(R.drawable.ic_arrow_back)
        AnalyticsManager.sendEventYandexMetrica("pOrdersDetailsBSOpen")
    }

    /**
     * An empty list hides the whole list view instead of showing an empty adapter. Otherwise each
     * call builds a new adapter and layout manager, replacing whatever the list held before.
     */
    override fun showServiceCountPriceList(data: List<ServicePriceCountItem>) {
        if (data.isEmpty())
            findViewById<RecyclerView>(R.id.service_count_price_list).gone()
        else findViewById<RecyclerView>(R.id.service_count_price_list).apply {
            visible()
            adapter = ServicePriceCountAdapter().apply {
                this.data = data
            }
            layoutManager = LinearLayoutManager(this@AdditionalServicesActivity)
        }
    }

    /**
     * Only shows the alert; nothing in this class hides it again.
     */
    override fun showCharterNote() {
        findViewById<TextView>(R.id.charter_alert).visible()
    }

    /**
     * super runs first so the base class can register its own listeners; a View keeps only one
     * click listener, so setting backButton's listener at the end replaces any set earlier on it.
     */
    override fun setOnClickListeners() {
        super.setOnClickListeners()
        findViewById<TextView>(R.id.insurance_change_button).setOnClickListener {
            // The three insurance-style types each pass their own request code to changeInsurance.
            // Keep each code with its type.
            presenter.changeInsurance(
                ServiceType.INSURANCE,
                CHANGE_INSURANCE
            )
        }
        findViewById<TextView>(R.id.covid_insurance_change_button).setOnClickListener {
            presenter.changeInsurance(
                ServiceType.COVID,
                CHANGE_COVID_INSURANCE
            )
        }
        // For cancellation insurance the whole container is clickable, while
        // changeTextForServiceButton writes this type's label to cancel_insurance_button.
        findViewById<ConstraintLayout>(R.id.cancel_insurance_container).setOnClickListener {
            presenter.changeInsurance(
                ServiceType.CANCEL_INSURACNE,
                CHANGE_CANCEL_INSURANCE
            )
        }
        findViewById<TextView>(R.id.meal_change_button).setOnClickListener {
            presenter.changeMeal()
        }
        // changeBaggage with no argument serves checked baggage; the cabin button below passes
        // true.
        findViewById<TextView>(R.id.choose_baggage_change_button).setOnClickListener {
            presenter.changeBaggage()
        }
        findViewById<TextView>(R.id.cabin_baggage_change_button).setOnClickListener {
            presenter.changeBaggage(true)
        }
        findViewById<TextView>(R.id.bgo_pet_change_button).setOnClickListener {
            presenter.changeBgoPet()
        }
        findViewById<TextView>(R.id.pet_change_button).setOnClickListener {
            presenter.changePet()
        }
        findViewById<TextView>(R.id.sms_change_button).setOnClickListener {
            presenter.changeSmsInfo()
        }
        // Uses delayedOnClick with 500L instead of setOnClickListener. The email text is read at
        // tap time and passed on without trimming or checks here, even if the change-email block
        // was never opened.
        findViewById<Button>(R.id.service_save_button).delayedOnClick(500L) {
            val email = findViewById<TextInputEditText>(R.id.edit_email).text.toString()
            presenter.buyServices(email)
            AnalyticsManager.sendEventYandexMetrica("bOrdersDetailsBSBuy")
        }
        // Opening the email editor swaps the change button for the edit container; cancel below
        // reverses the swap.
        findViewById<TextView>(R.id.change_email_button).setOnClickListener {
            findViewById<LinearLayout>(R.id.change_email_container).visible()
            findViewById<TextView>(R.id.change_email_button).gone()
        }
        findViewById<TextView>(R.id.cancel_email_button).setOnClickListener {
            findViewById<TextView>(R.id.change_email_button).visible()
            // text is nullable on an EditText, hence the safe call; clearing here stops a
            // cancelled edit from being sent by the pay button.
            findViewById<TextInputEditText>(R.id.edit_email).text?.clear()
            findViewById<LinearLayout>(R.id.change_email_container).gone()
        }
        findViewById<TextView>(R.id.choose_seat_change_button).setOnClickListener {
            presenter.changeSeats()
        }
        // LinkMovementMethod lets link spans inside these rule texts respond to taps.
        findViewById<TextView>(R.id.insurance_overall).movementMethod =
            LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.insurance_rules).movementMethod =
            LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.momental_rules).movementMethod =
            LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.covid_rules).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.pet_rules).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.cancel_rules).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.medicine_change_button).setOnClickListener {
            presenter.changeInsurance(
                ServiceType.MEDICINE,
                CHANGE_MEDICINE_INSURANCE
            )
        }
        // pet_rules gets both link handling and this click listener, which opens the pets URL from
        // string resources with ACTION_VIEW.
        findViewById<TextView>(R.id.pet_rules).setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(getString(R.string.flight_with_pets_url))
            startActivity(intent)
        }
        // finish() is called before the analytics event; the event still fires because finish only
        // schedules the activity to close.
        backButton.setOnClickListener {
            finish()
            AnalyticsManager.sendEventYandexMetrica("bOrdersDetailsBSBack")
        }
    }

    /**
     * The dialog is shown under the tag "pay"; the first callback hands the chosen method to
     * continueAddServices and the second calls abortPayment.
     */
    override fun showPayMethods(payMethods: ArrayList<PayMethod>) {
        SelectPayMethodDialogFragment.newInstance(payMethods, false,
            { presenter.continueAddServices(it) },
            { presenter.abortPayment() })
            .show(supportFragmentManager, "pay")
    }

    /**
     * All five rule views are hidden first and only those whose type string appears in rulesList
     * are shown again, so each call fully replaces the previous state. Example: a list holding
     * COVID.type and PET.type leaves covid_rules and pet_rules visible and the other three hidden.
     * INSURANCE and INSURANCE_MOMENTAL have separate rule views here, while BGO_PET and PET share
     * pet_rules.
     */
    override fun showRules(rulesList: List<String>) {
        findViewById<TextView>(R.id.covid_rules).gone()
        findViewById<TextView>(R.id.insurance_rules).gone()
        findViewById<TextView>(R.id.momental_rules).gone()
        findViewById<TextView>(R.id.pet_rules).gone()
        findViewById<TextView>(R.id.cancel_rules).gone()
        if (ServiceType.COVID.type in rulesList) findViewById<TextView>(R.id.covid_rules).visible()
        if (ServiceType.INSURANCE.type in rulesList) findViewById<TextView>(R.id.insurance_rules).visible()
        if (ServiceType.INSURANCE_MOMENTAL.type in rulesList) findViewById<TextView>(R.id.momental_rules).visible()
        if (ServiceType.CANCEL_INSURACNE.type in rulesList) findViewById<TextView>(R.id.cancel_rules).visible()
        if (ServiceType.BGO_PET.type in rulesList || ServiceType.PET.type in rulesList) findViewById<TextView>(
            R.id.pet_rules
        ).visible()
    }

    /**
     * Sets the label of the button for serviceType to the string resource resID. INSURANCE and
     * INSURANCE_MOMENTAL share insurance_change_button, and any type not listed also falls back to
     * that button.
     */
    override fun changeTextForServiceButton(serviceType: ServiceType, resID: Int) {
        when (serviceType) {
            ServiceType.INSURANCE, ServiceType.INSURANCE_MOMENTAL -> findViewById<TextView>(R.id.insurance_change_button).text =
                getString(
                    resID
                )
            ServiceType.COVID -> findViewById<TextView>(R.id.covid_insurance_change_button).text =
                getString(
                    resID
                )
            // This targets cancel_insurance_button, not cancel_insurance_container, which carries
            // the click listener for this type.
            ServiceType.CANCEL_INSURACNE -> findViewById<TextView>(R.id.cancel_insurance_button).text =
                getString(resID)
            ServiceType.MEAL -> findViewById<TextView>(R.id.meal_change_button).text =
                getString(resID)
            ServiceType.BAGGAGE -> findViewById<TextView>(R.id.choose_baggage_change_button).text =
                getString(resID)
            ServiceType.CABIN_BAGGAGE -> findViewById<TextView>(R.id.cabin_baggage_change_button).text =
                getString(resID)
            ServiceType.BGO_PET -> findViewById<TextView>(R.id.bgo_pet_change_button).text =
                getString(resID)
            ServiceType.PET -> findViewById<TextView>(R.id.pet_change_button).text =
                getString(resID)
            ServiceType.SMS -> findViewById<TextView>(R.id.sms_change_button).text =
                getString(resID)
            ServiceType.SEAT -> findViewById<TextView>(R.id.choose_seat_change_button).text =
                getString(resID)
            ServiceType.MEDICINE -> findViewById<TextView>(R.id.medicine_change_button).text =
                getString(resID)
            else -> findViewById<TextView>(R.id.insurance_change_button).text = getString(resID)
        }
    }

    /**
     * Shows or hides a service's section by type with the same mapping as
     * changeTextForServiceButton; SEAT and MEDICINE use their root layouts, and any unlisted type
     * falls back to the insurance section, so it toggles that section.
     */
    override fun showService(serviceType: ServiceType, isAvailable: Boolean) {
        when (serviceType) {
            ServiceType.INSURANCE, ServiceType.INSURANCE_MOMENTAL -> {
                if (isAvailable) {
                    findViewById<ConstraintLayout>(R.id.insurance_container).visible()
                } else findViewById<ConstraintLayout>(R.id.insurance_container).gone()
            }
            ServiceType.COVID -> {
                if (isAvailable) {
                    findViewById<ConstraintLayout>(R.id.covid_insurance_container).visible()
                } else findViewById<ConstraintLayout>(R.id.covid_insurance_container).gone()
            }
            ServiceType.CANCEL_INSURACNE -> {
                if (isAvailable) {
                    findViewById<ConstraintLayout>(R.id.cancel_insurance_container).visible()
                } else findViewById<ConstraintLayout>(R.id.cancel_insurance_container).gone()
            }
            ServiceType.MEAL -> {
                if (isAvailable) {
                    findViewById<ConstraintLayout>(R.id.meal_service_container).visible()
                } else findViewById<ConstraintLayout>(R.id.meal_service_container).gone()
            }
            ServiceType.BAGGAGE -> {
                if (isAvailable) {
                    findViewById<ConstraintLayout>(R.id.baggage_service_container).visible()
                } else findViewById<ConstraintLayout>(R.id.baggage_service_container).gone()
            }
            ServiceType.CABIN_BAGGAGE -> {
                if (isAvailable) {
                    findViewById<ConstraintLayout>(R.id.cabin_baggage_service_container).visible()
                } else findViewById<ConstraintLayout>(R.id.cabin_baggage_service_container).gone()
            }
            ServiceType.BGO_PET -> {
                if (isAvailable) {
                    findViewById<ConstraintLayout>(R.id.bgo_pet_service_container).visible()
                } else findViewById<ConstraintLayout>(R.id.bgo_pet_service_container).gone()
            }
            ServiceType.PET -> {
                if (isAvailable) {
                    findViewById<ConstraintLayout>(R.id.pet_service_container).visible()
                } else findViewById<ConstraintLayout>(R.id.pet_service_container).gone()
            }
            ServiceType.SMS -> {
                if (isAvailable) {
                    findViewById<ConstraintLayout>(R.id.sms_container).visible()
                } else findViewById<ConstraintLayout>(R.id.sms_container).gone()
            }
            ServiceType.SEAT -> {
                if (isAvailable) {
                    findViewById<ConstraintLayout>(R.id.choose_seat_root).visible()
                } else findViewById<ConstraintLayout>(R.id.choose_seat_root).gone()
            }
            ServiceType.MEDICINE -> {
                if (isAvailable) {
                    findViewById<ConstraintLayout>(R.id.medicine_root).visible()
                } else findViewById<ConstraintLayout>(R.id.medicine_root).gone()
            }
            else -> {
                if (isAvailable) {
                    findViewById<ConstraintLayout>(R.id.insurance_container).visible()
                } else findViewById<ConstraintLayout>(R.id.insurance_container).gone()
            }

        }
    }

    /**
     * Lets the presenter block the pay button, for example while the total or the order state is
     * not ready for purchase.
     */
    override fun setPayButtonEnabled(bool: Boolean) {
        findViewById<Button>(R.id.service_save_button).isEnabled = bool
    }

    /**
     * The whole-number price is formatted into the service_price string resource.
     */
    override fun showFinalPrice(price: Int) {
        findViewById<TextView>(R.id.service_save_price).text =
            getString(R.string.service_price, price)
    }

    /**
     * The scroll view and the bottom pay bar are always shown and hidden together; the progress
     * bar is handled separately by the two methods below.
     */
    override fun showContent() {
        findViewById<View>(R.id.layout_service_save).visible()
        findViewById<NestedScrollView>(R.id.root_view).visible()
    }

    override fun hideContent() {
        findViewById<NestedScrollView>(R.id.root_view).gone()
        findViewById<View>(R.id.layout_service_save).gone()
    }

    /**
     * Showing progress does not hide the content; callers pair this with hideContent when they
     * need one in place of the other.
     */
    override fun showProgressBar() {
        findViewById<ProgressBar>(R.id.progress_bar).visible()
    }

    override fun hideProgressBar() {
        findViewById<ProgressBar>(R.id.progress_bar).gone()
    }

    /**
     * Only RESULT_OK results are forwarded; cancelled or failed results are dropped, so the screen
     * keeps its current service state. requestCode and the possibly null data go to
     * updateServiceContent unchanged.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            presenter.updateServiceContent(requestCode, data)
        }
    }
}
