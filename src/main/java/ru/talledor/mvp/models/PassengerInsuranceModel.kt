/*
 * Holds passengers for a service screen and filters them by the current serviceType, which
 * defaults to INSURANCE.
 */
package ru.talledor.mvp.models

import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.ui.adapter.ServiceType
import ru.talledor.utils.Passcat

class PassengerInsuranceModel {
    var passengers = listOf<PassengerViewData>()
    var serviceName: String? = null
    var serviceType = ServiceType.INSURANCE

    /**
     * Only MEDICINE narrows the list, to adult passengers who already carry a service of MEDICINE
     * type; every other type returns all passengers unfiltered.
     */
    fun getPassengersByType(): List<PassengerViewData> {
        return when (serviceType) {
            ServiceType.COVID,
            ServiceType.INSURANCE,
            ServiceType.CANCEL_INSURACNE,
            ServiceType.INSURANCE_MOMENTAL -> passengers

            ServiceType.MEDICINE -> {
                passengers.filter {
                    it.passengerType == Passcat.ADULT
                }.filter {
                    it.services.any { service ->
                        service.type == ServiceType.MEDICINE.type
                    }
                }
            }
            else -> passengers
        }
    }
}
