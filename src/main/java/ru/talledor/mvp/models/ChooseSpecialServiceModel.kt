/*
 * Mutable screen state: passengers, service type (special by default) and selected passenger id.
 */
package ru.talledor.mvp.models

import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.ui.adapter.ServiceType

class ChooseSpecialServiceModel {

    var passengers = listOf<PassengerViewData>()
    var serviceType = ServiceType.SPECIAL
    var selectedPassengerId = ""

}
