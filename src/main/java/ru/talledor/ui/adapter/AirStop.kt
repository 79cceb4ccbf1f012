/*
 * Holds a stop's city and duration, and is Serializable so it can travel in an Intent or Bundle.
 */
package ru.talledor.ui.adapter

import java.io.Serializable

data class AirStop(
    val duration: Long,
    val city: String
) : Serializable
