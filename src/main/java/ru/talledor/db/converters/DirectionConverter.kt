/*
 * Stores a list of DirectionData as each item's Gson JSON joined by '%', and splits on '%' to read
 * it back.
 */
package ru.talledor.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import ru.talledor.db.entitites.DirectionData

class DirectionConverter {

    private val gson = Gson()

    @TypeConverter
    fun directionsToString(directions: List<DirectionData>) =
        directions.joinToString(separator = "%") { gson.toJson(it) }

    /**
     * An empty column reads as an empty list, so an empty list round-trips: [] is written as ""
     * and read back as [].
     */
    @TypeConverter
    fun directionsFromString(string: String) =
        if (string.isEmpty()) emptyList<DirectionData>()
        else string.split("%").map { gson.fromJson(it, DirectionData::class.java) }
}
