/*
 * Stores a list of PassengerData as each item's Gson JSON joined by '%', and splits on '%' to read
 * it back.
 */
package ru.talledor.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import ru.talledor.db.entitites.PassengerData

class PassengersConverter {

    private val gson = Gson()

    @TypeConverter
    fun passengersToString(passengers: List<PassengerData>) =
        passengers.joinToString(separator = "%") { gson.toJson(it) }

    /**
     * Filtering blank pieces maps "" back to an empty list.
     */
    @TypeConverter
    fun passengersFromString(string: String) =
        string.split("%").filter { it.isNotEmpty() }.map { gson.fromJson(it, PassengerData::class.java) }
}
