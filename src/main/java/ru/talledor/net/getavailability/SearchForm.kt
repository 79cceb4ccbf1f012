/*
 * Holds flight search parameters and turns the outbound and return dates into strings through
 * DateUtils.getSoapDateRequestFormat.
 */
package ru.talledor.net.getavailability

import java.io.Serializable
import java.util.Date

import ru.talledor.utils.DateUtils

data class SearchForm(
        var token: String,
        var owrt: String,
        var departurePoint: String,
        var arrivalPoint: String,
        var outboundDate: Date,
        var returnDate: Date? = null,
        var adultCount: Int = 0,
        var childCount: Int = 0,
        var infantCount: Int = 0,
        var directOnly: Boolean = false) : Serializable
{
    // Reformatted from outboundDate on every read, so it always follows the current value.
    val outBoundDate: String?
        get() = DateUtils.getSoapDateRequestFormat(outboundDate)

    // Yields an empty string when returnDate is null; the !! is needed because Kotlin cannot
    // smart-cast a mutable var property after the null check.
    val returnBoundDate: String
        get() = if (returnDate != null) DateUtils.getSoapDateRequestFormat(returnDate!!) else ""
}
