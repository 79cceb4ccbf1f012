/*
 * Drives a baggage or cabin-baggage picker screen. onViewCreated copies the mode flags, route
 * text, passengers and flight data from the launching intent into the model, shows the starting
 * total and builds one page per direction. Each checkbox change flips isChecked on a service
 * inside the shared passengers list and recomputes the total for the active service type. save()
 * sends that same mutated list back as the activity result, and in cabin mode it first asks for
 * confirmation when nothing is selected.
 */
package ru.talledor.mvp.presenters

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import ru.talledor.mvp.models.ChooseBaggageModel
import ru.talledor.mvp.views.ChooseBaggageView
import ru.talledor.net.getavailability.DIRECTION
import ru.talledor.ui.adapter.ConfirmationFlightData
import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.ui.adapter.ServiceType
import ru.talledor.ui.fragment.ChooseBaggageFragment
import ru.talledor.ui.fragment.dialog.CabinBaggageAlert
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.Passcat
import ru.talledor.utils.ServiceHelper

class ChooseBaggagePresenter(private val mvpView: ChooseBaggageView) : BasePresenter<ChooseBaggageView>(mvpView) {

    /**
     * Holds the screen state; toggles change the passenger services in place, so save() returns
     * the edited objects.
     */
    private val model = ChooseBaggageModel()

    override fun onViewCreated(intent: Intent) {
        super.onViewCreated(intent)
        AnalyticsManager.sendEventYandexMetrica("pBaggageOpen")

        model.apply {
            isRt = intent.getBooleanExtra("CHOOSE_BAGGAGE_IS_RT", false)
            isCabinBaggage = intent.getBooleanExtra("CHOOSE_CABIN_BAGGAGE", false)
            // A missing cities extra becomes the text "null" here, because toString is called on a
            // nullable value.
            cities = intent.getStringExtra("CHOOSE_BAGGAGE_CITIES").toString()
            passengers = intent.getSerializableExtra("PASSENGERS") as ArrayList<PassengerViewData>
            flightData = intent.getSerializableExtra("CHOOSE_BAGGAGE_FLIGHT_DATA") as ArrayList<ConfirmationFlightData>
        }

        // The first total comes from services already checked in the passengers that were passed
        // in, so a reopened screen shows the earlier choice.
        if (model.isCabinBaggage) {
            setCabinBaggageFinalPrice()
        } else {
            setBaggageFinalPrice()
        }

        setContent()
        mvpView.setTitle(model.isCabinBaggage)
        mvpView.setOnClickListeners()
    }

    /**
     * passengerIndex indexes model.passengers, the full list including infants, and direction is
     * compared with DIRECTION.TO.value.
     */
    fun updateBaggage(passengerIndex: Int, isChecked: Boolean, direction: String) {

        if (model.isCabinBaggage) {
            setCabinBaggage(passengerIndex, isChecked, direction)
        } else {
            setBaggage(passengerIndex, isChecked, direction)
        }
    }

    private fun setBaggage(passengerIndex: Int, isChecked: Boolean, direction: String) {
        // Any direction string other than the TO value is treated as BACK.
        if (direction == DIRECTION.TO.value) {
            ServiceHelper.getServiceByDirection(model.passengers[passengerIndex], ServiceType.BAGGAGE, DIRECTION.TO).isChecked = isChecked
        } else {
            ServiceHelper.getServiceByDirection(model.passengers[passengerIndex], ServiceType.BAGGAGE, DIRECTION.BACK).isChecked = isChecked
        }

        setBaggageFinalPrice()
    }

    /**
     * Sums the prices of checked BAGGAGE services over all passengers and both directions, e.g.
     * two passengers with 1500 checked TO and one with 1500 checked BACK give 4500; an empty list
     * gives 0.
     */
    private fun setBaggageFinalPrice() {
        model.passengers
                .flatMap { it.services }
                .filter { it.type == ServiceType.BAGGAGE.type }
                .filter { it.isChecked }
                .sumBy { it.price }.let { finalPrice ->
                    mvpView.showFinalPrice(finalPrice)
                }
    }

    private fun setCabinBaggage(passengerIndex: Int, isChecked: Boolean, direction: String) {
        if (direction == DIRECTION.TO.value) {
            ServiceHelper.getServiceByDirection(model.passengers[passengerIndex], ServiceType.CABIN_BAGGAGE, DIRECTION.TO).isChecked = isChecked
        } else {
            ServiceHelper.getServiceByDirection(model.passengers[passengerIndex], ServiceType.CABIN_BAGGAGE, DIRECTION.BACK).isChecked = isChecked
        }

        setCabinBaggageFinalPrice()
    }

    /**
     * Same sum as setBaggageFinalPrice but over CABIN_BAGGAGE services, so the shown total covers
     * only the type this screen edits.
     */
    private fun setCabinBaggageFinalPrice() {
        model.passengers
                .flatMap { it.services }
                .filter { it.type == ServiceType.CABIN_BAGGAGE.type }
                .filter { it.isChecked }
                .sumBy { it.price }
                .let { finalPrice ->
                    mvpView.showFinalPrice(finalPrice)
                }
    }

    fun save() {
        if (model.isCabinBaggage) {
            saveCabinBaggage()
        } else {
            saveBaggage()
        }
    }

    private fun saveCabinBaggage() {
        // One checked cabin-baggage service for any passenger in either direction is enough to
        // skip the warning.
        val isCheckedCabinBaggage = model.passengers.flatMap { it.services }.any { it.type == ServiceType.CABIN_BAGGAGE.type && it.isChecked }
        // Warn the user when no cabin baggage has been selected
        if (!isCheckedCabinBaggage) {
            CabinBaggageAlert().also { alert ->
                alert.denyListener = CabinBaggageAlert.CabinBaggageDeny {
                    saveBaggage()
                }
            }.show(mvpView.appCompatActivity().supportFragmentManager, "CabinBaggageAlert")
        } else {
            saveBaggage()
        }
    }

    private fun saveBaggage() {
        AnalyticsManager.sendEventYandexMetrica("bBaggageSave")
        val intent = Intent()
        // The whole passengers list goes back, infants included, even though the pages never show
        // infants.
        intent.putExtra("PASSENGERS", model.passengers.toCollection(ArrayList()))

        mvpView.appCompatActivity().apply {
            setResult(AppCompatActivity.RESULT_OK, intent)
            finish()
        }
    }

    private fun setContent() {
        // Infants are left out of every page, so no baggage controls are built for them.
        val passengersWithoutInfants = model.passengers.filterNot { it.passengerType == Passcat.INFANT }

        if (model.isRt) {
            val fragmentTo = ChooseBaggageFragment.newInstance(
                model.cities,
                DIRECTION.TO.value,
                passengersWithoutInfants.toCollection(ArrayList()),
                model.isCabinBaggage)
            // The return route reverses the " - " separated parts, e.g. "MOW - LED" becomes "LED -
            // MOW"; text without that separator stays the same.
            val backCities = model.cities.split(" - ").reversed().joinToString(" - ")
            val fragmentBack = ChooseBaggageFragment.newInstance(
                backCities,
                DIRECTION.BACK.value,
                passengersWithoutInfants.toCollection(ArrayList()),
                model.isCabinBaggage)

            mvpView.showRtView(listOf(fragmentTo, fragmentBack))
        } else {
            val fragmentTo = ChooseBaggageFragment.newInstance(
                model.cities,
                DIRECTION.TO.value,
                passengersWithoutInfants.toCollection(ArrayList()),
                model.isCabinBaggage)

            mvpView.showOwView(fragmentTo)
        }
    }
}
