/*
 * Drives the pet-baggage selection screen. onViewCreated copies the round-trip flag, cities,
 * passengers and flight data from the launching intent into a BgoPetModel, then builds one page
 * per leg. Checkbox changes come back through updateBgoPet, which updates the matching service on
 * the model's passenger objects and recomputes the total. saveBgoPets returns those passengers to
 * the caller as the activity result and closes the screen. The model is filled in onViewCreated,
 * and the other methods read it afterwards.
 */
package ru.talledor.mvp.presenters

import android.app.Activity
import android.content.Intent

import ru.talledor.mvp.models.BgoPetModel
import ru.talledor.mvp.views.BgoPetView
import ru.talledor.net.getavailability.DIRECTION
import ru.talledor.ui.adapter.ConfirmationFlightData
import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.ui.adapter.Service
import ru.talledor.ui.adapter.ServiceType
import ru.talledor.ui.fragment.BgoPetFragment
import ru.talledor.utils.Passcat
import ru.talledor.utils.ServiceHelper

class BgoPetPresenter(private val mvpView: BgoPetView) : BasePresenter<BgoPetView>(mvpView) {

    private val model = BgoPetModel()

    override fun onViewCreated(intent: Intent) {
        super.onViewCreated(intent)
        model.isRt = intent.getBooleanExtra("IS_RT", false)
        model.cities = intent.getStringExtra("CITIES").toString()
        val passengers =
            intent.getSerializableExtra("PASSENGERS") as ArrayList<PassengerViewData>
        model.passengers = passengers
        val flightData =
            intent.getSerializableExtra("FLIGHT_DATA") as ArrayList<ConfirmationFlightData>
        model.flightData = flightData

        mvpView.run {
            setTitle()
            setOnClickListeners()
        }
        setBgoPetPrice()
        setContent()
    }

    /**
     * Any direction string other than DIRECTION.TO's value is treated as the return leg, and
     * passengerIndex must be a valid index into model.passengers.
     */
    fun updateBgoPet(passengerIndex: Int, isChecked: Boolean, direction: String) {
        if (direction == DIRECTION.TO.value) {
            ServiceHelper.getServiceByDirection(
                model.passengers[passengerIndex],
                ServiceType.BGO_PET,
                DIRECTION.TO
            ).isChecked = isChecked
        } else {
            ServiceHelper.getServiceByDirection(
                model.passengers[passengerIndex],
                ServiceType.BGO_PET,
                DIRECTION.BACK
            ).isChecked = isChecked
        }
        setBgoPetPrice()
    }

    /**
     * Sums the price of every checked BGO_PET service across all passengers and both directions,
     * and shows 0 when none is checked. For example, two checked services at 1500 each show 3000.
     */
    private fun setBgoPetPrice() {
        val services = ArrayList<Service>().apply {
            for (item in model.passengers) {
                addAll(item.services)
            }
        }
        var price = 0
        val bgoPetServices = services.filter {
            it.type == ServiceType.BGO_PET.type
        }.filter {
            it.isChecked
        }
        for (item in bgoPetServices) {
            price += item.price
        }
        mvpView.showFinalPrice(price)
    }

    fun saveBgoPets() {
        val intent = Intent()
        // Wrapped in an ArrayList, so the Serializable overload of putExtra takes it.
        intent.putExtra("PASSENGERS", ArrayList(model.passengers))
        mvpView.appCompatActivity().run {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Only adult passengers are offered, and each page gets its own ArrayList copy of them.
     */
    private fun setContent() {
        val adults = ArrayList<PassengerViewData>().apply {
            addAll(
                model.passengers.filter {
                    it.passengerType == Passcat.ADULT
                }
            )
        }
        // A round trip gets two pages, with the return page titled by the cities reversed, so
        // "Moscow - Sochi" becomes "Sochi - Moscow". A one-way trip gets a single TO page.
        if (model.isRt) {
            val fragments = listOf(
                BgoPetFragment.newInstance(
                    model.cities,
                    DIRECTION.TO.value,
                    ArrayList(adults)
                ),
                // The return leg lists the cities in reverse order
                BgoPetFragment.newInstance(
                    model.cities
                        .split(" - ")
                        .reversed()
                        .joinToString(separator = " - "),
                    DIRECTION.BACK.value,
                    ArrayList(adults)
                )
            )
            mvpView.showRtView(fragments)
        } else {
            val fragment = BgoPetFragment.newInstance(
                model.cities,
                DIRECTION.TO.value,
                ArrayList(adults)
            )
            mvpView.showOwView(fragment)
        }
    }
}
