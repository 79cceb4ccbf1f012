/*
 * Supplies the list of countries offered as citizenship. The constructor copies the database from
 * R.raw.countries through DataBaseUtils and opens it. Every read of countries runs a new query.
 * Russia is always the first entry, and it is the only entry when the database could not be
 * opened.
 */
package ru.talledor.utils.db

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import ru.talledor.R

/**
 * Helper для получения данных о возможных странах гражданства
 */
class Countries(val context: Context){

    private val RUSSIAN_CODE_ENG = "RU"
    private val RUSSIA = Country("Россия", RUSSIAN_CODE_ENG)
    private var db: SQLiteDatabase? = null

    /**
     * Getting countries list from DB
     * @return list of countries
     */
    val countries: List<Country>
        get() {
            val list = ArrayList<Country>()
            list.add(RUSSIA)
            // A null db means opening failed, so the result is just Russia.
            if (db == null) return list
            val cursor: Cursor?
            if (db != null) {
                // Rows arrive sorted by name, so every entry after Russia is alphabetical.
                cursor = db!!.rawQuery(
                    "SELECT `code_iata`, `country_name` FROM `vip_CODE_COUNTRY_IATA` ORDER BY `country_name` ASC;",
                    null
                )
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        val code = cursor.getString(0)
                        val country = cursor.getString(1)
                        // A row with both columns null ends reading early.
                        if (code == null && country == null) break
                        // Rows with a null column are skipped. The RU row is also skipped so that
                        // Russia is not listed twice.
                        if (code != null && country != null && code !=RUSSIAN_CODE_ENG) list.add(
                            Country(country, code)
                        )
                    }
                    // The cursor is closed here on every access; the database itself stays open.
                    cursor.close()
                }
            }
            return list
        }

    init {
        openDb()
    }

    private fun openDb() {
        if (db == null) {
            // forcing = false copies the file only if it is missing from filesDir.
            db = DataBaseUtils.getDatabase(R.raw.countries, false, context)
        }
    }
}
