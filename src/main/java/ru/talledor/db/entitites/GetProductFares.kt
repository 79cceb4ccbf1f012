/*
 * Holds the same fare fields as GetOrderListFare without segmentId; every field is a nullable
 * string that defaults to null.
 */
package ru.talledor.db.entitites

import java.io.Serializable

data class GetProductFares(
    val marketingFareId: String? = null,
    val marketingFareCode: String? = null,
    val marketingFareCode2: String? = null,
    val fareCode: String? = null

): Serializable
