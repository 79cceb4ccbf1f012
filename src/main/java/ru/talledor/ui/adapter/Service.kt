/*
 * Describes one priced service tied to a passenger, segment and flight id. It is Serializable, and
 * isChecked is its only mutable field.
 */
package ru.talledor.ui.adapter

import java.io.Serializable

data class Service(
    val id: String,
    val name: String,
    val type: String,
    val price: Int,
    val description: String,
    val data: String,
    val imageUrl: String,
    val direction: String,
    var isChecked: Boolean,
    val passengerId: String,
    val segmentId: String,
    val flightId: String = ""
) : Serializable
