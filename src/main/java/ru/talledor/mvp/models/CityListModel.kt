/*
 * Gson-mapped, serializable list of cities read from the JSON "city" field.
 */
package ru.talledor.mvp.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ru.talledor.ui.adapter.CityItem

data class CityListModel(
    @SerializedName("city")
    var cities: ArrayList<CityItem> = arrayListOf()
) : Serializable
