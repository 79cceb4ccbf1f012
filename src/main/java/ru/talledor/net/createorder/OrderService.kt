/*
 * Serializable data holder for one order service, read by CreateOrder when building service
 * entries.
 */
package ru.talledor.net.createorder

import java.io.Serializable

data class OrderService(
        var id: String = "",
        var passengerId: String = "",
        var segmentId: String = "",
        var freetext: String = "",
        var count: Int = 1) : Serializable
