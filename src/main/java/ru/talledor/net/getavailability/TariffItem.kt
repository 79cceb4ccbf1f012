/*
 * Holds one fare option for a flight, with its name, price, offer and fare-rules keys, and
 * included services.
 */
package ru.talledor.net.getavailability

import java.io.Serializable

data class TariffItem(
    var flightId: Int = 0,
    var name: String = "",
    var price: String = "",
    var offerId: String = "",
    var fareRulesKey: String = "",
    var fareServices: ArrayList<FareService> = arrayListOf()
) : Serializable
