/*
 * Serializable product line that keeps price, taxes, count and sum as strings, and holds both a
 * list of fares and a single fare string.
 */
package ru.talledor.net.selectoffer

import java.io.Serializable
import java.util.ArrayList

data class Products(var passcat: String = "",
                    var price: String = "",
                    var taxes: String = "",
                    var count: String = "",
                    var sumPrice: String = "",
                    var fares: ArrayList<ProductFare> = ArrayList(),
                    var fare: String = "") : Serializable
