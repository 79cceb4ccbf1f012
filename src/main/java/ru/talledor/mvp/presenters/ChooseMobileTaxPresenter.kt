/*
 * Reads the passenger list from the launching intent, finds the mobile-tax service on the first
 * passenger and shows its name and ruble price.
 */
package ru.talledor.mvp.presenters

import android.content.Intent

import ru.talledor.mvp.views.ChooseMobileTaxView
import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.ui.adapter.Service
import ru.talledor.ui.adapter.ServiceType

class ChooseMobileTaxPresenter(private val mView: ChooseMobileTaxView) : BasePresenter<ChooseMobileTaxView>(mView) {
    override fun onViewCreated(intent: Intent) {
        super.onViewCreated(intent)
        val passengerData = intent.getSerializableExtra("PASSENGERS") as ArrayList<PassengerViewData>
        // This throws if the list is empty or the first passenger has no mobile-tax service.
        val mobileTaxService: Service = passengerData[0].services.firstOrNull {
            it.type == ServiceType.MOBILE_TAX.type
        }!!

        mView.setNameAndPrice(mobileTaxService.name, "${mobileTaxService.price}₽")
    }
}
