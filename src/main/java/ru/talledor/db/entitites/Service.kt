/*
 * Holds one priced, counted service item for a passenger; link defaults to null.
 */
package ru.talledor.db.entitites

import java.io.Serializable

data class Service(
    val type: String,
    val name: String,
    val price: Int,
    val count: Int,
    val iconRes: Int,
    val passengerId: String,
    val link: String? = null
) : Serializable
