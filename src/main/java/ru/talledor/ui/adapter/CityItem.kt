package ru.talledor.ui.adapter

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * City record that Gson fills from the keys name, code_ru, code_en and country. Every field has a
 * default, and country defaults to "Россия".
 */
data class CityItem(
    @SerializedName("name")
    var cityName: String = "",
    @SerializedName("code_ru")
    var cityCode: String = "",
    @SerializedName("code_en")
    var cityCodeEn: String = "",
    @SerializedName("country")
    var country: String = "Россия"
) : Serializable
