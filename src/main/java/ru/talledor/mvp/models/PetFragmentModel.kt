/*
 * Plain holder for passenger view data, direction and cities text.
 */
package ru.talledor.mvp.models

import ru.talledor.ui.adapter.PassengerViewData

class PetFragmentModel {

    var passengers: List<PassengerViewData> = listOf()
    var direction = ""
    var cities = ""

}
