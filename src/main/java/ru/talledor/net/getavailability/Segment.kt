package ru.talledor.net.getavailability

import java.io.Serializable
import ru.talledor.ui.adapter.AirStop

/**
 * Java serialization also writes airStop, so a non-null airStop needs AirStop to be Serializable
 * or it throws NotSerializableException. Equality and hashCode cover every mutable field, so
 * changing a hashed Segment loses it.
 */
data class Segment(
    var akCode: String = "", // код авиакомпании
    var flightNumber: String = "", // номер рейса
    var aircraftType: String = "", // тип самолёта
    var duration: String = "", // продолжительность сегмента
    var departTime: String = "", // время вылета
    var departPointCode: String = "", // код пункта вылета
    var arriveTime: String = "", // время прилёта
    var arrivePointCode: String = "", // код пункта прилёта
    var departureDate: String = "", // дата вылета
    var arrivalDate: String = "", // дата прилёта
    var layoverTime: String = "",
    var direction: String = "",
    var departCityName: String = "",
    var departAirportName: String = "",
    var arriveCityName: String = "",
    var arriveAirportName: String = "",
    var airStop: AirStop? = null,
    var departureUtc: String = "", // дата+время вылета по utc
    var arrivalUtc: String = "", // дата+время прилёта по utc
) : Serializable
