/*
 * Serializable, immutable description of one flight segment: aircraft, flight number, class,
 * airports with times, check-in and boarding deadlines.
 */
package ru.talledor.mvp.models

import java.io.Serializable
import java.util.Date

data class CheckInSegmentData(
    val planeType: String,
    val flightNumber: String,
    val flightClass: String,
    val departureDate: Date,
    val departureAirportCode: String,
    val arrivalDate: Date,
    val arrivalAirportCode: String,
    val checkInEnd: Date,
    val boardingEnd: Date,
    val duration: Long,
    val charter: String
) : Serializable
