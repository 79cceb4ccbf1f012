/*
 * Inputs for GetPoint; token stays mutable, and ownRoute defaults to Y.
 */
package ru.talledor.net.getpoints

import java.io.Serializable

data class GetPointRequestData(
        var token: String = "",
        val ownRoute:String = "Y"
):Serializable
