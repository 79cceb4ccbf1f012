/*
 * A Serializable value holding an outbound date, an optional return date, display text and a
 * price.
 */
package ru.talledor.mvp.models

import java.io.Serializable
import java.util.Date

data class AvailableFlight(
        val dateTo: Date,
        val dateBack: Date?,
        val textDate: String,
        val price: Int
    ) : Serializable
