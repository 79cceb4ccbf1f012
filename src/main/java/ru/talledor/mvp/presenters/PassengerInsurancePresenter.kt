/*
 * Drives the screen where passengers' optional services of one kind are reviewed before they go
 * back to the calling activity. onViewCreated must run first. It copies the passenger list, the
 * service kind and an optional service name from the launching intent into the model. It then
 * pushes the price, titles, rules link and passenger list to the view. The model's passenger list
 * is the state that the price and save paths read, and saving either shows a deny dialog when no
 * insurance is checked or returns the list with RESULT_OK and closes the activity.
 */
package ru.talledor.mvp.presenters

import android.app.Activity
import android.content.Intent
import ru.talledor.R
import ru.talledor.mvp.models.PassengerInsuranceModel
import ru.talledor.mvp.views.PassengerInsuranceView
import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.ui.adapter.Service
import ru.talledor.ui.adapter.ServiceType
import ru.talledor.ui.fragment.dialog.ServiceDenyDialog
import ru.talledor.utils.AnalyticsManager

class PassengerInsurancePresenter(val mvpView: PassengerInsuranceView) : BasePresenter<PassengerInsuranceView>(mvpView) {

    val model = PassengerInsuranceModel()

    override fun onViewCreated(intent: Intent) {
        super.onViewCreated(intent)

        AnalyticsManager.sendEventYandexMetrica("pInsuranceOpen")

        // The casts throw if an extra is missing or has another type, so the launching activity
        // must supply PASSENGERS as an ArrayList of PassengerViewData and SERVICE_TYPE as a
        // ServiceType. SERVICE_NAME may be absent and is then null.
        model.passengers = intent.getSerializableExtra("PASSENGERS") as ArrayList<PassengerViewData>
        model.serviceType = intent.getSerializableExtra("SERVICE_TYPE") as ServiceType
        model.serviceName = intent.getStringExtra("SERVICE_NAME")

        // The price is computed once, from the services already checked on arrival; nothing in
        // this class recalculates it later.
        mvpView.setPrice(getInsurancePrice())

        setTitles()
        setRulesLink()
        var service: Service? = null
        // Only for the two insurance kinds is a service passed to the view: the first
        // INSURANCE_MOMENTAL service found across all passengers. For any other kind, or when no
        // passenger has one, service stays null.
        if (model.serviceType == ServiceType.INSURANCE ||
						model.serviceType == ServiceType.INSURANCE_MOMENTAL) {
            service = model.passengers
                    .flatMap { it.services }
                    .firstOrNull { it.type == ServiceType.INSURANCE_MOMENTAL.type }
        }
        mvpView.showPassengerInsurances(model.getPassengersByType(), model.serviceType, service)
        mvpView.setSaveButtonClickListener(model.serviceType)
        mvpView.setOnClickListeners()
    }

    private fun setTitles() {
        when (model.serviceType) {
            ServiceType.COVID ->
                mvpView.setTitles(mvpView.getCurrentContext().getString(R.string.insurance_covid_toolbar_title),
                        mvpView.getCurrentContext().getString(R.string.insurance_covid_title))
            ServiceType.MEDICINE -> {
                // A non-empty service name from the intent replaces the default medicine heading,
                // while null or empty falls back to the string resource, so the !! below is
                // reached only with a value.
                if (model.serviceName.isNullOrEmpty()) {
                    mvpView.setTitles(mvpView.getCurrentContext().getString(R.string.medicine_toolbar_title),
                            mvpView.getCurrentContext().getString(R.string.medicine_info_title))
                } else {
                    mvpView.setTitles(mvpView.getCurrentContext().getString(R.string.medicine_toolbar_title),
                            model.serviceName!!)
                }
            }
            ServiceType.CANCEL_INSURACNE ->
                mvpView.setTitles(mvpView.getCurrentContext().getString(R.string.cancel_insurance_title),
                        mvpView.getCurrentContext().getString(R.string.cancel_insurance_title), true)
            else ->
                mvpView.setTitles(mvpView.getCurrentContext().getString(R.string.insurance_activity_toolbar_title),
                        "", true)
        }
    }

    /**
     * Each of the four listed kinds gets its own rules document link and link text; any other
     * kind, such as CANCEL_INSURACNE, leaves both untouched.
     */
    private fun setRulesLink() {
        when (model.serviceType) {
            ServiceType.COVID -> {
                mvpView.setRulesClickListener("https://www.alfastrah.ru/docs/Offer_anticovid_2_avia_247.pdf")
                mvpView.setRulesText(R.string.insurance_activity_service_rules)
            }
            ServiceType.MEDICINE -> {
                mvpView.setRulesClickListener("https://tm.sberhealth.ru/innmedofferta")
                mvpView.setRulesText(R.string.medicine_link_text)
            }
            ServiceType.INSURANCE -> {
                mvpView.setRulesClickListener("https://www.alfastrah.ru/docs/Offer_azimut_284.pdf")
                mvpView.setRulesText(R.string.insurance_activity_service_rules)
            }
            ServiceType.INSURANCE_MOMENTAL -> {
                mvpView.setRulesClickListener("https://www.alfastrah.ru/docs/Offer_azimut_284_own.pdf")
                mvpView.setRulesText(R.string.insurance_activity_service_rules)
            }
            else -> {
            }
        }
    }

    /**
     * Sums the prices of checked services whose type matches the screen's kind, across every
     * passenger. INSURANCE and INSURANCE_MOMENTAL are added together, and the else branch uses the
     * same insurance filter. Example: two passengers with checked COVID services priced 500 and
     * 700 give 1200 on a COVID screen, and with none checked sumBy returns 0.
     */
    private fun getInsurancePrice(): Int {
        return when (model.serviceType) {
            ServiceType.COVID -> model.passengers
                    .flatMap { it.services }
                    .filter { it.type == ServiceType.COVID.type }
                    .filter { it.isChecked }
                    .sumBy { it.price }
            ServiceType.MEDICINE -> model.passengers
                    .flatMap { it.services }
                    .filter { it.type == ServiceType.MEDICINE.type }
                    .filter { it.isChecked }
                    .sumBy { it.price }
            ServiceType.CANCEL_INSURACNE -> model.passengers
                    .flatMap { it.services }
                    .filter { it.type == ServiceType.CANCEL_INSURACNE.type }
                    .filter { it.isChecked }
                    .sumBy { it.price }
            ServiceType.INSURANCE, ServiceType.INSURANCE_MOMENTAL -> model.passengers
                    .flatMap { it.services }
                    .filter { it.type == ServiceType.INSURANCE.type || it.type == ServiceType.INSURANCE_MOMENTAL.type }
                    .filter { it.isChecked }
                    .sumBy { it.price }
            else -> {
                model.passengers
                        .flatMap { it.services }
                        .filter { it.type == ServiceType.INSURANCE.type || it.type == ServiceType.INSURANCE_MOMENTAL.type }
                        .filter { it.isChecked }
                        .sumBy { it.price }
            }
        }
    }

    fun saveInsuranceWithAlert() {
        AnalyticsManager.sendEventYandexMetrica("bInsuranceSave")
        // Counts checked INSURANCE and INSURANCE_MOMENTAL services whatever the screen's kind is,
        // so on the other kinds this count sees only insurance services.
        val insurancesCount = model.passengers
                .flatMap { it.services }
                .filter { it.type == ServiceType.INSURANCE.type || it.type == ServiceType.INSURANCE_MOMENTAL.type }
                .filter { it.isChecked }
                .count()
        // With nothing checked, the deny dialog is shown instead of saving and this method does
        // not close the activity.
        if (insurancesCount == 0) {
            AnalyticsManager.sendEventYandexMetrica("pInsuranceAlertOpen")
            val alert = ServiceDenyDialog()
            alert.show(mvpView.appCompatActivity().supportFragmentManager, "serviceDenyDialog")
        } else {
            saveInsurance()
        }
    }

    /**
     * Returns the whole passenger list, checked and unchecked services alike, under the same
     * PASSENGERS key it was read from, then closes the screen.
     */
    fun saveInsurance() {
        val intent = Intent()
        intent.putExtra("PASSENGERS", model.passengers as ArrayList<PassengerViewData>)
        mvpView.appCompatActivity().setResult(Activity.RESULT_OK, intent)
        mvpView.appCompatActivity().finish()
    }

    /**
     * Closes without setResult, so the caller gets RESULT_CANCELED and no passenger data, and
     * changes made here are dropped.
     */
    fun onBackPressed() {
        mvpView.appCompatActivity().finish()
    }
}
