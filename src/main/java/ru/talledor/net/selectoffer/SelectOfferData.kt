/*
 * Serializable input for SelectOffer; every field defaults to empty except showServices, which
 * defaults to "Y".
 */
package ru.talledor.net.selectoffer

import java.io.Serializable

data class SelectOfferData(
        var sessionToken: String = "",
        var outboundOfferId: String = "",
        var returnOfferId: String = "",
        var showServices: String = "Y"
) : Serializable
