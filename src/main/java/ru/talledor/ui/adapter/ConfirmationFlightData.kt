/*
 * Serializable summary of one flight direction, holding its segments, tariff name and fare key.
 * Defaults allow an empty instance to be filled field by field.
 */
package ru.talledor.ui.adapter

import java.io.Serializable
import java.util.ArrayList

data class ConfirmationFlightData(
        var direction: String = "",
        var flightAkName: String = "",
        var flightName: String = "",
        var flightDetails: ArrayList<ConfirmationFlightDetailData> = ArrayList(),
        var tariffName: String = "",
        var fareKey: String = ""
        ): Serializable
