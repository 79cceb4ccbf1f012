/*
 * Serializable fare-rules result: a fare code and its list of categories.
 */
package ru.talledor.net.getfarerules

import java.io.Serializable

data class GetFareRulesResponse(
    var fare_code: String = "",
    var categories: ArrayList<FareCategory> = ArrayList()
): Serializable
