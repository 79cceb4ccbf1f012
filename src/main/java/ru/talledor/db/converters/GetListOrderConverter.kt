/*
 * Stores a list of GetListOrderTicket as each item's Gson JSON joined by '%', and splits on '%' to
 * read it back.
 */
package ru.talledor.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import ru.talledor.db.entitites.GetListOrderTicket

class GetListOrderConverter {

    private val gson = Gson()

    @TypeConverter
    fun getListOrderToString(getListOrders: List<GetListOrderTicket>): String {
        return getListOrders.joinToString(separator = "%") { gson.toJson(it) }
    }

    @TypeConverter
    fun getListOrderFromString(string: String): List<GetListOrderTicket> {
        // Blank pieces are dropped, so "" from an empty list reads back as an empty list.
        return string.split("%").filter { it.isNotEmpty() }.map { gson.fromJson(it, GetListOrderTicket::class.java) }
    }
}
