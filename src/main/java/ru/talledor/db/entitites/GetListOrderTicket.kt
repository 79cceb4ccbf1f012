/*
 * A Serializable record of one ticket's values within an order, each stored as a nullable string.
 */
package ru.talledor.db.entitites

import java.io.Serializable

/**
 * Every parameter defaults to null, so an instance can be built with any subset of fields, or with
 * none at all.
 */
data class GetListOrderTicket(

    val docNo: String? = null,
    val passcat: String? = null,
    val fare: String? = null,
    val taxes: String? = null,
    val price_active: String? = null,
    val partner_discount: String? = null,
    val partner_discount_active: String? = null,
    val tickets_active: String? = null,
    val tickets_returned: String? = null,
    val psgid: String? = null,
    val refundable: String? = null

): Serializable
