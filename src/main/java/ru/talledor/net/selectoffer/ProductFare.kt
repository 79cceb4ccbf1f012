/*
 * Serializable two-string fare entry, and its all-default parameters give it a no-argument
 * constructor.
 */
package ru.talledor.net.selectoffer

import java.io.Serializable

data class ProductFare(var marketingFareCode: String = "",
                       var fareRulesKey: String = "") : Serializable
