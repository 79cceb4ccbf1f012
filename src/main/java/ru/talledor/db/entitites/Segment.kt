/*
 * Holds one flight leg's tariff, airport, time, date, city and status details as plain strings, in
 * a Java-serializable data class.
 */
package ru.talledor.db.entitites

import java.io.Serializable
import ru.talledor.ui.adapter.AirStop

/**
 * The three var fields start empty and can be set after construction, which changes equals and
 * hashCode; a non-null airStop must itself be serializable.
 */
data class Segment(
    val id: String?,
    val tariffName: String,
    val flightCode: String,
    val planeCode: String,
    val departureAirportCode: String,
    val arrivalAirportCode: String,
    val departureAirportName: String,
    val arrivalAirportName: String,
    val departureTime: String,
    val arrivalTime: String,
    val departureDate: String,
    val arrivalDate: String,
    val departureCity: String,
    val arrivalCity: String,
    val totalSegmentTime: String,
    val layoverTime: String,
    val direction: String,
    val airStop: AirStop? = null,
    val status: String,
    val departureUTC: String,
    val arrivalUTC: String,
    var departureCityFullName: String = "",
    var arrivalCityFullName: String = "",
    var charter: String = "",

    ) : Serializable
