/*
 * Stores a list of Service as each item's Gson JSON joined by '%', and splits on '%' to read it
 * back.
 */
package ru.talledor.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import ru.talledor.db.entitites.Service

class ServiceConverter {

    private val gson = Gson()

    @TypeConverter
    fun servicesToString(services: List<Service>) =
        services.joinToString(separator = "%") { gson.toJson(it).replace("%", "\\u0025") }

    @TypeConverter
    fun servicesFromString(string: String): List<Service> =
        string.split("%").filter { it.isNotEmpty() }.map { gson.fromJson(it, Service::class.java) }
}
