/*
 * Serializable fare service record; each field defaults to empty.
 */
package ru.talledor.net.getavailability

import java.io.Serializable

data class FareService(
    var name: String = "",
    var code: String = "",
    var status: String = "",
    var value: String = ""
): Serializable
