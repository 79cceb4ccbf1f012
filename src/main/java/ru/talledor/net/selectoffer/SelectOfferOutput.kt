/*
 * Serializable result of a select-offer call: durations, total price, tariff limits text, and
 * lists of segments, products and services, all defaulting to empty.
 */
package ru.talledor.net.selectoffer

import java.io.Serializable
import java.util.ArrayList

import ru.talledor.net.getavailability.Segment

data class SelectOfferOutput(
        var outboundDuration: String = "",
        var returnDuration: String = "",
        var totalPrice: String = "",  //Итоговая цена перелета.
        var segments: ArrayList<Segment> = ArrayList(),
        var products: ArrayList<Products> = ArrayList(),
        var services: ArrayList<SoapService> = ArrayList(),
        var limitsDetailed: String = "" //ограничения и условия тарифа
) : Serializable
