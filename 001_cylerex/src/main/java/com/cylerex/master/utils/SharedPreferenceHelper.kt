/*
 * Wraps one app-private SharedPreferences file in typed get and put calls for Int, Boolean, String
 * and Long values. The file is looked up again on every call through the application context held
 * by MoLContentProvider, so that context must be set before any call. Each put uses apply(), which
 * updates memory at once and writes to disk in the background, so a get right after a put already
 * sees the new value.
 */
package com.cylerex.master.utils

import android.content.Context
import android.content.SharedPreferences

import com.cylerex.master.MoLContentProvider

object SharedPreferenceHelper {
    const val IS_FIRST_OPEN = "is_first_open"

    /**
     * Each access fetches the private file "com.cylerex.master" through the application context held
     * by MoLContentProvider, so callers never pass a Context.
     */
    private val sharedPreferences: SharedPreferences
        get() = MoLContentProvider.mApplicationContext.getSharedPreferences("com.cylerex.master", Context.MODE_PRIVATE)

    fun putIntValue(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    /**
     * Returns defaultValue when the key is absent, and the same holds for the other getters; a key
     * stored under a different type makes the platform throw ClassCastException instead.
     */
    fun getIntValue(key: String, defaultValue: Int): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    fun getBooleanValue(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    fun putBooleanValue(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun getStringValue(key: String, defaultValue: String): String {
        return sharedPreferences.getString(key, defaultValue)!!

    }

    fun putStringValue(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun putLongValue(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

    fun getLongValue(key: String, defaultValue: Long): Long {
        return sharedPreferences.getLong(key, defaultValue)
    }

}
