/*
 * Gson-mapped passenger counts whose defaults describe one adult and no children or infants; the
 * serialized names match the property names.
 */
package ru.talledor.mvp.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PassengersCountInfo(
    @SerializedName("adultCount")
    var adultCount: Int = 1,
    @SerializedName("childCount")
    var childCount: Int = 0,
    @SerializedName("infantCount")
    var infantCount: Int = 0,
) : Serializable
