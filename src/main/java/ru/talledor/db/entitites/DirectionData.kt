/*
 * An immutable, Serializable record of one direction's dates, codes and total time, all stored as
 * strings, plus its segments; serializing it also needs every Segment to be serializable.
 */
package ru.talledor.db.entitites

import java.io.Serializable

data class DirectionData(

    val direction: String,
    val departureDate: String,
    val arrivalDate: String,
    val flightCode: String,
    val planeCode: String,
    val totalTime: String,
    val segments: List<Segment>

) : Serializable
