/*
 * Serializable record of one point: its code, names, city details and country code, all defaulting
 * to empty strings.
 */
package ru.talledor.net.getpoints

import java.io.Serializable

data class GetPointsItem(
        var pointCode:String = "",      //! код
        var pointName:String = "",
        var pointNameRu:String = "",
        var cityCode:String = "",
        var cityName:String = "",
        var cityNameRu:String = "",
        var countryCode:String = ""
): Serializable
