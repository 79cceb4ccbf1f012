/*
 * A Serializable fare record linked to a segmentId; every field is a nullable string that defaults
 * to null.
 */
package ru.talledor.db.entitites

import java.io.Serializable

data class GetOrderListFare(
    val segmentId: String? = null,
    val marketingFareId: String? = null,
    val marketingFareCode: String? = null,
    val marketingFareCode2: String? = null,
    val fareCode: String? = null

):Serializable
