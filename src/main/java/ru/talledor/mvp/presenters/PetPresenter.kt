/*
 * Drives the pet-service screen. It reads the round-trip flag, cities, passengers and flight data
 * from the launching Intent, shows the total for checked pet services, and builds one PetFragment
 * per direction for adult passengers. savePets hands the model's passenger list back to the caller
 * as the activity result.
 */
package ru.talledor.mvp.presenters

import android.app.Activity
import android.content.Intent

import ru.talledor.mvp.models.PetModel
import ru.talledor.mvp.views.PetView
import ru.talledor.net.getavailability.DIRECTION
import ru.talledor.ui.adapter.ConfirmationFlightData
import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.ui.adapter.ServiceType
import ru.talledor.ui.fragment.PetFragment
import ru.talledor.utils.Passcat

class PetPresenter(private val mvpView: PetView) : BasePresenter<PetView>(mvpView) {

    private val model = PetModel()

    override fun onViewCreated(intent: Intent) {
        super.onViewCreated(intent)

        model.isRt = intent.getBooleanExtra("IS_RT", false)
        model.cities = intent.getStringExtra("CITIES").toString()
        model.passengers = intent.getSerializableExtra("PASSENGERS") as ArrayList<PassengerViewData>
        model.flightData = intent.getSerializableExtra("FLIGHT_DATA") as ArrayList<ConfirmationFlightData>

        mvpView.setTitle()
        mvpView.setOnClickListeners()

        setPetPrice()
        setContent()
    }

    /**
     * Sums only services that have the pet type and are checked, across all passengers. For
     * example, checked pet services at 500 and 700 plus an unchecked one give 1200.
     */
    fun setPetPrice() {
        val allServices = model.passengers.flatMap { it.services }

        var finalPrice = 0
        allServices.filter { it.type == ServiceType.PET.type }.filter { it.isChecked }.forEach {
            finalPrice += it.price
        }

        mvpView.showFinalPrice(finalPrice)
    }

    /**
     * Sends the passengers back with RESULT_OK, then closes the activity.
     */
    fun savePets() {
        val intent = Intent()
        // The list is cast to ArrayList so it travels as a Serializable extra under the same
        // PASSENGERS key used for input.
        intent.putExtra("PASSENGERS", model.passengers.toMutableList() as ArrayList<PassengerViewData>)
        val activity = mvpView.appCompatActivity()
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    private fun setContent() {
        // Only adults are passed to the fragments.
        val adults = model.passengers.filter { it.passengerType == Passcat.ADULT }

        // roundtrip
        if (model.isRt) {
            val to = PetFragment.newInstance(model.cities, adults, DIRECTION.TO.value)
            // The return leg reverses the city order, so "A - B" becomes "B - A". This depends on
            // the " - " separator.
            val cities = model.cities.split(" - ").reversed().joinToString(" - ")
            val back = PetFragment.newInstance(cities, adults, DIRECTION.BACK.value)
            mvpView.showRtView(listOf(to, back))
        } else { // one way
            val to = (PetFragment.newInstance(model.cities, adults, DIRECTION.TO.value))
            mvpView.showOwView(to)
        }
    }
}
