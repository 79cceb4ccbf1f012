package ru.talledor.utils.delegates

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.reflect.KProperty

/**
 * Класс-делегат для хранения строки в SharedPreferences
 *
 * @param prefs - SharedPreferences, в котором нужно хранить значение
 * @param key - Ключ для хранения в SharedPreferences
 */
class StringPref(private val prefs: SharedPreferences, private val key: String) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): String {
        // A missing key reads as "", so unset and stored-empty values look the same.
        return prefs.getString(key, "") ?: ""
    }

    operator fun setValue(thisRef: Any?, kProperty: KProperty<*>, value: String) {
        // edit {} applies asynchronously by default rather than committing.
        prefs.edit { putString(key, value) }
    }

}
