package io.norvaza.core.datasource.utils

import android.content.Context

import com.google.gson.Gson

import javax.inject.Inject

/**
 * The app's saved settings and session, in one SharedPreferences file. Every value is stored as
 * its Gson JSON, so a String, a number, a Boolean or an enum comes back through loadObject with
 * its class.
 */
class SharedPreferenceUtil @Inject constructor(context: Context) {

    companion object {
        private const val PREFERENCES_NAME = "app_preferences"
    }

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * With commit the value is written before this returns; otherwise it is written in the
     * background.
     */
    fun insertObject(key: String, value: Any, commit: Boolean) {
        val editor = preferences.edit().putString(key, gson.toJson(value))
        if (commit) editor.commit() else editor.apply()
    }

    fun <T> loadObject(key: String, type: Class<T>): T? =
        preferences.getString(key, null)?.let { gson.fromJson(it, type) }

    fun loadBoolean(key: String, defaultValue: Boolean): Boolean =
        loadObject(key, Boolean::class.java) ?: defaultValue

    fun loadInt(key: String, defaultValue: Int): Int =
        loadObject(key, Int::class.java) ?: defaultValue

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}
