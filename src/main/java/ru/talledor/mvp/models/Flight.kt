/*
 * Holds one flight parsed from JSON by Gson, with each property bound to the key in its
 * SerializedName annotation. Planned times are non-null Dates, while actual times are nullable.
 */
package ru.talledor.mvp.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Kotlin property names can change without affecting parsing, because Gson matches the annotated
 * keys, such as departure_termilal, exactly as written.
 */
data class Flight(
        @SerializedName("flight_number") val flightNumber: String,
        @SerializedName("departure_termilal") val departureTerminal: String,
        @SerializedName("arrival_termilal") val arrivalTerminal: String,
        @SerializedName("departure_an") val departureCity: String,
        @SerializedName("arrival_an") val arrivalCity: String,
        @SerializedName("flight_status") val flightStatus: String,
        @SerializedName("departure_plan") val departurePlan: Date,
        @SerializedName("arrival_plan") val arrivalPlan: Date,
        @SerializedName("departure_fact") val departureFact: Date?,
        @SerializedName("arrival_fact") val arrivalFact: Date?,
        @SerializedName("day_number") val dayNumber: Int
)
