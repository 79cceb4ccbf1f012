/*
 * Holds the display fields of one flight segment as plain strings, each defaulting to empty, plus
 * an optional stop record that may be null.
 */
package ru.talledor.ui.adapter

import java.io.Serializable

/**
 * Java serialization of an instance fails with NotSerializableException unless airStop is null or
 * its runtime class is Serializable.
 */
data class ConfirmationFlightDetailData (
     var departDate: String="",
     var flightAkName: String="",
     var flightName: String="",
     var departCode: String="",
     var departTime: String="",
     var departAirport: String="",
     var departCity: String="",
     var flightSegmentDuration: String="",
     var flightDuration: String="",
     var arriveCode: String="",
     var arriveTime: String="",
     var arriveAirport: String="",
     var arriveCity: String="",
     var arriveDate: String="",
     var layoverTime: String="",
     var tariffName: String="",
     var fareKey: String="",
     var airStop: AirStop?=null
) : Serializable
