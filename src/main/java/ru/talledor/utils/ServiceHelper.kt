/*
 * Turns SOAP service offers into Service items for the screen. Each applicability passenger entry
 * becomes one Service. Entries for a real passenger go to that passenger's list, and entries
 * marked "ALL" go to the shared order list. getServiceByDirection later reads a passenger's single
 * service of a given type on one direction.
 */
package ru.talledor.utils

import android.content.Context
import kotlin.math.roundToInt
import ru.talledor.net.getavailability.DIRECTION
import ru.talledor.net.selectoffer.SoapService
import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.ui.adapter.Service
import ru.talledor.ui.adapter.ServiceType
import ru.talledor.utils.prefs.CommonPrefs

object ServiceHelper {

    fun addServices(
        passengers: List<PassengerViewData>,
        orderServices: MutableList<Service>,
        soapServices: List<SoapService>,
        directions: List<String>,
        isDefaultsChecked: Boolean = false,
        context: Context
    ) {

        if (soapServices.isNotEmpty()) {
            soapServices.forEach { soapService ->
                var i = 0
                soapService.applicability.passengers.forEach {
                    // A non-numeric segment id gives null, and the direction then falls back to
                    // the raw segment id text.
                    val segmentId = soapService.applicability.segments[i++].id.toIntOrNull()
                    val serviceDescription = if (soapService.type2 == ServiceType.MEAL.type) {
                        if (soapService.description.isNotBlank()) {
                            // Text after the first delimiter is used; a description without
                            // delimiters is kept whole. For example,
                            // "<p> Hot meal </p>" gives "Hot meal".
                            soapService.description.split("<p>", "<a", "</p>")
                                .getOrElse(1) { soapService.description }.trim()
                        } else
                            ""
                    } else {
                        soapService.description
                    }
                    // Text other than exactly "true" or "false" counts as false. Either this rule
                    // or the offer's own pre_checked flag makes the service checked.
                    val isAllCheckedByRule =
                        CommonPrefs(context).isAllServicesPreChecked.toBooleanStrictOrNull() ?: false

                    // The price text is parsed and rounded to the nearest whole number, for
                    // example "1499.5" gives 1500.
                    val service = Service(
                        soapService.id, soapService.name, soapService.type2,
                        soapService.price.toDouble().roundToInt(), serviceDescription,
                        soapService.data, soapService.imageUrl,
                        direction = segmentId?.let {
                            // A numeric segment id is used as an index into directions, so segment
                            // "1" picks directions[1].
                            directions[segmentId]
                        } ?: soapService.applicability.segments[i - 1].id,
                        isChecked = soapService.pre_checked || isAllCheckedByRule,
                        passengerId = it.id, segmentId = soapService.applicability.segments[i - 1].id
                    )

                    // A passenger id that matches no passenger drops the service silently.
                    if (it.id != "ALL") {
                        passengers.find { passenger -> passenger.passengerId == it.id }?.services?.add(service)
                    } else {
                        // contains relies on Service equality, so a matching item added by an
                        // earlier passenger entry is not added twice.
                        if (!orderServices.contains(service))
                            orderServices.add(service)
                    }
                }
            }
        }
    }

    fun getServiceByDirection(passenger: PassengerViewData, serviceType: ServiceType, direction: DIRECTION): Service {
        val servicesOfType = passenger.services.filter { it.type == serviceType.type }
        // single throws unless exactly one service of that type has this direction.
        return servicesOfType.single { it.direction == (direction.value) }
    }
}
