/*
 * Stores a list of GetOrderListFare as each item's Gson JSON joined by '%', and splits on '%' to
 * read it back.
 */
package ru.talledor.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import ru.talledor.db.entitites.GetOrderListFare

class GetOrderListFareConverter {
    private val gson = Gson()

    @TypeConverter
    fun getOrderListFareToString(getListOrdersFare: List<GetOrderListFare>): String {
        return getListOrdersFare.joinToString(separator = "%") { gson.toJson(it) }
    }

    @TypeConverter
    fun getOrderListFareFromString(string: String): List<GetOrderListFare> {
        // Blank pieces are dropped, so "" from an empty list reads back as an empty list.
        return string.split("%").filter { it.isNotEmpty() }.map { gson.fromJson(it, GetOrderListFare::class.java) }
    }
}
