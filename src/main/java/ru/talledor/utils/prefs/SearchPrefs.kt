/*
 * Stores the last search form in a private SharedPreferences file: cities and passenger counts as
 * Gson JSON strings, dates as longs, with each write sent through apply(). The readers rebuild
 * objects on every access with a fresh Gson, so each call returns a new instance rather than a
 * cached one.
 */
package ru.talledor.utils.prefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import ru.talledor.mvp.models.PassengersCountInfo
import ru.talledor.ui.adapter.CityItem

class SearchPrefs(context: Context) {

    private val PREFS_FILENAME = "ru.talledor.utils.prefs.search"
    private val CITY_DEPART = "CITY_DEPART"
    private val CITY_ARRIVE = "CITY_ARRIVE"
    private val DATE_DEPART = "DATE_DEPART"
    private val DATE_ARRIVE = "DATE_ARRIVE"
    private val PASSENGERS_COUNT = "PASSENGERS_COUNT"

    /**
     * The !! holds because a non-null default is passed, so an absent key yields that default.
     */
    private var cityDepartJson: String
        get() = prefs.getString(CITY_DEPART, "")!!
        set(value) = prefs.edit().putString(CITY_DEPART, value).apply()

    private var cityArriveJson: String
        get()=prefs.getString(CITY_ARRIVE, "")!!
        set(value) = prefs.edit().putString(CITY_ARRIVE, value).apply()

    /**
     * Zero is returned when no date has been saved, so callers cannot tell it apart from a stored
     * 0.
     */
    var dateDepart: Long
        get() = prefs.getLong(DATE_DEPART, 0)
        set(value) = prefs.edit().putLong(DATE_DEPART, value).apply()

    var dateArrive: Long
        get() = prefs.getLong(DATE_ARRIVE, 0)
        set(value) = prefs.edit().putLong(DATE_ARRIVE, value).apply()

    val cityDepart: CityItem
        get() {
            // A blank string means nothing has been saved yet, so a default CityItem() is returned
            // instead of parsing.
            return if (cityDepartJson.isBlank())
                CityItem()
            else
                Gson().fromJson(cityDepartJson, CityItem::class.java)
        }

    fun saveDepartCity(city: CityItem) {
        cityDepartJson = Gson().toJson(city)
    }

    val cityArrive: CityItem
        get() {
            return if (cityArriveJson.isBlank())
                CityItem()
            else
                Gson().fromJson(cityArriveJson, CityItem::class.java)
        }

    fun saveArriveCity(city: CityItem) {
        cityArriveJson = Gson().toJson(city)
    }
    
    val passengersCount: PassengersCountInfo
        get() {
            val passengersCountJson = prefs.getString(PASSENGERS_COUNT, "")!!
            return if (passengersCountJson.isBlank())
                PassengersCountInfo()
            else
                Gson().fromJson(passengersCountJson, PassengersCountInfo::class.java)
        }

    fun savePassengersCount(passCount: PassengersCountInfo) {
        prefs.edit().putString(PASSENGERS_COUNT, Gson().toJson(passCount)).apply()
    }

    /**
     * Declared last, yet the accessors above only touch it when called, after construction has set
     * it.
     */
    val prefs: SharedPreferences = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)

}
