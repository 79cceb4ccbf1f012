/*
 * Reads the order's services, a round-trip flag and the segment cities per direction from the
 * launching intent into the model. It then builds one or two SmsInfoFragment pages from the
 * SMS-type services, and shows the summed price of the checked SMS services. saveSms hands the
 * whole service list back to the caller with RESULT_OK and finishes the activity. onViewCreated
 * must run first, because every other method reads the model it fills.
 */
package ru.talledor.mvp.presenters

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import ru.talledor.mvp.models.SmsInfoModel
import ru.talledor.mvp.views.SmsInfoActivityView
import ru.talledor.net.getavailability.DIRECTION
import ru.talledor.ui.adapter.Service
import ru.talledor.ui.adapter.ServiceType
import ru.talledor.ui.fragment.SmsInfoFragment

class SmsInfoActivityPresenter(val mvpView: SmsInfoActivityView) :
    BasePresenter<SmsInfoActivityView>(mvpView) {


    private val model = SmsInfoModel()

    override fun onViewCreated(intent: Intent) {
        super.onViewCreated(intent)
        with(model) {
            isRt = intent.getBooleanExtra("IS_RT", false)
            // The intent must carry both SERVICES and CITIES. If either is missing, the non-null
            // cast throws.
            orderServices = intent.getSerializableExtra("SERVICES") as ArrayList<Service>
            segmentCities = (intent.getSerializableExtra("CITIES") as HashMap<String, List<Pair<Int, String>>>).toMap()
        }

        setContent()
        setSmsPrice()
        mvpView.setOnClickListeners()
    }

    private fun setContent() {

        val services = model.orderServices.filter { it.type == ServiceType.SMS.type }

        // Two pages appear only for a round trip with exactly two map entries, looked up by
        // direction key. A missing key gives an empty city list.
        if (model.isRt && model.segmentCities.size == 2) {
            //Номер туда
            val toFragment = SmsInfoFragment.newInstance(services, model.segmentCities[DIRECTION.TO.value].orEmpty(), model.isRt)
            //Номер обратно
            val backFragment = SmsInfoFragment.newInstance(services, model.segmentCities[DIRECTION.BACK.value].orEmpty(), model.isRt)

            mvpView.showRtView(listOf(toFragment, backFragment))

        } else {

            // One-way case: the first map entry is used. An empty map makes first() throw
            // NoSuchElementException.
            val fragment: Fragment = SmsInfoFragment.newInstance(
                services,
                model.segmentCities.entries.first().value,
                model.isRt
            )

            mvpView.showOwView(fragment)
        }

    }

    fun setSmsPrice() {
        // For example, checked SMS services priced 50 and 30 plus an unchecked one at 20 show 80.
        // Non-SMS services are never counted.
        val price = model.orderServices
            .filter { it.type == ServiceType.SMS.type }
            .filter { it.isChecked }.sumOf { it.price }
        mvpView.showFinalPrice(price)
    }


    fun saveSms() {
        val resultIntent = Intent()
        // The full list is returned, not only the SMS entries.
        resultIntent.putExtra("SERVICES", model.orderServices as ArrayList<Service>)
        val actyvity = mvpView.appCompatActivity()
        actyvity.setResult(Activity.RESULT_OK, resultIntent)
        actyvity.finish()
    }

}
