/*
 * Mutable holder for an exchange flow: session and offer ids, booking number, price text,
 * candidate fares, the chosen offer (null until set), passengers and contacts.
 */
package ru.talledor.mvp.models

import ru.talledor.db.entitites.PassengerData

class ChooseExchangeModel {
    var sessionToken = ""
    var outboundOfferId = ""
    var returnOfferId = ""
    var price = ""
    var bookNumber = ""
    var fares: List<GetOptimalFaresOffer> = listOf()
    var chosenOffer : GetOptimalFaresOffer? = null
    var passengers: List<PassengerData> = listOf()
    var contactPhone = ""
    var contactEmail = ""
}
