/*
 * Stores a list of Segment as each item's Gson JSON joined by '%', and splits on '%' to read it
 * back.
 */
package ru.talledor.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import ru.talledor.db.entitites.Segment

class SegmentConverter {

    private val gson = Gson()

    @TypeConverter
    fun segmentsToString(segments: List<Segment>): String =
        segments.joinToString(separator = "%") { gson.toJson(it) }

    /**
     * Filtering blank pieces maps "" back to an empty list.
     */
    @TypeConverter
    fun segmentsFromString(string: String): List<Segment> =
        string.split("%").filter { it.isNotEmpty() }.map { gson.fromJson(it, Segment::class.java) }
}
