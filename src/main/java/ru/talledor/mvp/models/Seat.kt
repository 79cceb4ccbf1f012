/*
 * Describes one seat on a segment and can be serialized; isChosen is its only mutable field.
 */
package ru.talledor.mvp.models

import java.io.Serializable

data class Seat(
        val segmentId: Int,
        val letter: String,
        val type: String,
        val serviceId: Int,
        val freeText: String,
        val isAvailable: Boolean,
        val price: Int,
        var isChosen: Boolean
): Serializable
