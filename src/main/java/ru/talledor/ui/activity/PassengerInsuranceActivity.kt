/*
 * Shows a screen for choosing insurance-type services per passenger, with the presenter deciding
 * what the view shows. onCreate passes the launch intent to the presenter. The presenter then
 * calls back into setTitles, showPassengerInsurances, setPrice and the listener setters. Insurance
 * types are shown as pager tabs backed by one or two passenger adapters, and other types use a
 * plain list. Save clicks and the deny dialog's buttons either go back to the presenter or close
 * the screen.
 */
package ru.talledor.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.tabs.TabLayoutMediator

import kotlinx.android.synthetic.main.activity_service_insurance.*

import ru.talledor.R
import ru.talledor.mvp.presenters.PassengerInsurancePresenter
import ru.talledor.mvp.views.PassengerInsuranceView
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.ui.adapter.InsuranceAdapter
import ru.talledor.ui.adapter.PassengerInsuranceAdapter
import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.ui.adapter.Service
import ru.talledor.ui.adapter.ServiceType
import ru.talledor.ui.fragment.dialog.ServiceDenyDialog
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.gone
import ru.talledor.utils.visible

/**
 * Also acts as the listener for ServiceDenyDialog, which takes its three texts from the getters
 * below.
 */
class PassengerInsuranceActivity :
    BaseActivity<PassengerInsurancePresenter>(),
    PassengerInsuranceView,
    ServiceDenyDialog.DialogListener {

    override fun getPositiveButtonText(): String = getString(R.string.save_insurance)

    override fun getDialogText(): String = getString(R.string.insurance_denying_text)

    override fun getNegativeButtonText(): String = getString(R.string.deny)

    /**
     * Assigned only in showPassengerInsurances, so reading it before the presenter calls that
     * method throws.
     */
    private lateinit var adapter: PassengerInsuranceAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_insurance)
        backButton.setImageResource(R.drawable.ic_close_header)
        // The layout and the close icon must be set before the presenter starts, because its
        // callbacks touch these views.
        presenter.onViewCreated(intent)
    }

    override fun instantiatePresenter(): PassengerInsurancePresenter {
        return PassengerInsurancePresenter(this)
    }

    override fun setTitles(toolbarTitle: String, insuranceTitle: String, isDefaultInsurance: Boolean) {
        setScreenTitle(toolbarTitle)
        // An empty title hides the title view, while a non-empty one leaves its visibility
        // unchanged.
        if(insuranceTitle == "") insurance_title.gone()
        insurance_title.text = insuranceTitle
        // Only one of the pager and the other-insurance container is visible at a time.
        if(isDefaultInsurance) {
            insurance_other_container.gone()
            viewPager2.visible()
        } else {
            insurance_other_container.visible()
            viewPager2.gone()
        }
    }

    override fun showPassengerInsurances(
        passengers: List<PassengerViewData>,
        serviceType: ServiceType,
        momentalInsurance: Service?
    ) {
        // Declared before the first adapter so that its callback captures this variable by
        // reference and sees the value assigned below. A price change in either adapter then
        // refreshes the other one.
        var adapterOther: PassengerInsuranceAdapter? = null

        adapter = PassengerInsuranceAdapter(serviceType, { insurancePrice ->
            setPrice(insurancePrice)
            adapterOther?.notifyDataSetChanged()
        })
        adapter.passengers = passengers

        // Stays null when there is no momentalInsurance, so only the first adapter exists in that
        // case.
        adapterOther = momentalInsurance?.let {
            PassengerInsuranceAdapter(ServiceType.INSURANCE_MOMENTAL, { insurancePrice ->
                setPrice(insurancePrice)
                adapter.notifyDataSetChanged()
            }).apply {
                this.passengers = passengers
            }
        }

        // The insurance types use tabs in the pager, and every other type falls through to the
        // vertical list.
        if(serviceType == ServiceType.INSURANCE || serviceType == ServiceType.INSURANCE_MOMENTAL || serviceType == ServiceType.CANCEL_INSURACNE) {

            viewPager2.adapter = InsuranceAdapter(adapter, adapterOther, serviceType)
            // Links the tab strip to the pager pages, and a tab being configured also moves the
            // pager to that tab's position.
            TabLayoutMediator(tab_layout, viewPager2) {tab, i  -> viewPager2.setCurrentItem(tab.position, true) } .attach()

        } else {
            insurance_passengers.layoutManager = LinearLayoutManager(this)
            insurance_passengers.adapter = adapter
        }
    }

    override fun setPrice(price: Int) {
        // Formats the whole number into the service_price resource string.
        service_save_price.text = getString(R.string.service_price, price)
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()

        backButton.setOnClickListener {
            // Closing the screen only logs the event and leaves the decision to the presenter.
            AnalyticsManager.sendEventYandexMetrica("bInsuranceClose")
            presenter.onBackPressed()
        }
    }

    override fun setRulesClickListener(url: String) {
        service_rules.setOnClickListener {
            AnalyticsManager.sendEventYandexMetrica("bInsuranceLink")
            // Opens the rules url with any app that handles ACTION_VIEW.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
    }

    override fun setRulesText(resID: Int) {
        service_rules.setText(resID)
    }

    fun showMedicineDesc() {
        medicine_desc_button.visible()

        medicine_desc_button.setOnClickListener {
            val builder = AlertDialog.Builder(getCurrentContext())
            builder.setTitle("Информация о страховщике")
                .setMessage(getCurrentContext().getString(R.string.insurance_desc))
                .setPositiveButton("ОК") { dialogInterface, _ ->
                    dialogInterface.cancel()
                }

            builder.create().show()
        }
    }

    override fun setSaveButtonClickListener(serviceType: ServiceType) {
        // The medicine description button is shown only for INSURANCE and COVID.
        if(serviceType == ServiceType.INSURANCE || serviceType == ServiceType.COVID) showMedicineDesc()

        // The INSURANCE types save through the alert path, while COVID, MEDICINE and
        // CANCEL_INSURACNE save directly. Any other type gets no save listener.
        when (serviceType) {
            ServiceType.INSURANCE, ServiceType.INSURANCE_MOMENTAL -> {
                service_save_button.setOnClickListener {
                    presenter.saveInsuranceWithAlert()
                }
            }
            ServiceType.COVID, ServiceType.MEDICINE, ServiceType.CANCEL_INSURACNE -> {
                service_save_button.setOnClickListener {
                    presenter.saveInsurance()
                }
            }
            else -> {}
        }
    }

    /**
     * The positive button only finishes the screen and does not call the presenter.
     */
    override fun onPositiveClick() {
        AnalyticsManager.sendEventYandexMetrica("bInsuranceAlertSave")
        finish()
    }

    /**
     * The negative button goes straight to a direct save.
     */
    override fun onNegativeClick() {
        AnalyticsManager.sendEventYandexMetrica("bInsuranceAlertRefuse")
        presenter.saveInsurance()
    }
}
