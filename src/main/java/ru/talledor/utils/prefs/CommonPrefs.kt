/*
 * Keeps session and user settings in one private SharedPreferences file. Each property is
 * delegated to StringPref with that file and its own key, and the clear methods remove single keys
 * through an asynchronous apply().
 */
package ru.talledor.utils.prefs

import android.content.Context
import android.content.SharedPreferences
import ru.talledor.utils.delegates.StringPref

class CommonPrefs(context: Context) {

    private val prefsFileName = "ru.talledor.utils.prefs.common"
    private val sessionTokenKey = "SESSION_TOKEN"
    private val userIdKey = "USER_ID"
    private val userLoginKey = "USER_LOGIN"
    private val userPasswordHashKey = "USER_PASSWORD_HASH"
    private val isAppRatedKey = "IS_APP_RATED"
    private val isLoyaltyHintShownKey = "IS_LOYALTY_HINT_SHOWN"
    private val isProductionServerKey = "IS_PROD_SERVER"
    private val isSchedulesShowsKey = "IS_SCHEDULES_SHOWS"
    private val isAllServicesPreCheckedKey = "IS_ALL_SERVICES_PRECHECKED"


    /**
     * Opened once per instance, and shared by all delegates and clear methods, so they read and
     * write the same file.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE)

    var userId by StringPref(prefs, userIdKey)
    var userPasswordHash by StringPref(prefs, userPasswordHashKey)
    var userLogin by StringPref(prefs, userLoginKey)
    var sessionToken by StringPref(prefs, sessionTokenKey)
    /**
     * Flags that look boolean go through the same StringPref delegate as the text values.
     */
    var isAppRated by StringPref(prefs, isAppRatedKey)
    var isLoyaltyHintShown by StringPref(prefs, isLoyaltyHintShownKey)
    var isProductionServer by StringPref(prefs, isProductionServerKey)
    var isSchedulesShows by StringPref(prefs, isSchedulesShowsKey)
    var isAllServicesPreChecked by StringPref(prefs, isAllServicesPreCheckedKey)

    /**
     * Removing the key, rather than writing a value, leaves the next read to whatever StringPref
     * gives for a missing key. apply() queues the write to disk and reports no failure.
     */
    fun clearUserId(){
        val editor = prefs.edit()
        editor.remove(userIdKey)
        editor.apply()
    }

    fun clearUserLogin(){
        val editor = prefs.edit()
        editor.remove(userLoginKey)
        editor.apply()
    }

    fun clearPasswordHash(){
        val editor = prefs.edit()
        editor.remove(userPasswordHashKey)
        editor.apply()
    }

    fun clearSessionToken(){
        val editor = prefs.edit()
        editor.remove(sessionTokenKey)
        editor.apply()
    }

    fun clearSchedulesShow(){
        val editor = prefs.edit()
        editor.remove(isSchedulesShowsKey)
        editor.apply()
    }
}
