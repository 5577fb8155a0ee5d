// Stand-in for the localization activity library (com.akexorcist.localizationactivity), because no
// registry serves it. Where the chosen language is kept (SharedPreferences) and how it is applied.
package com.akexorcist.localizationactivity.core

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.akexorcist.localizationactivity.ui.LocalizationApplication
import java.util.Locale

internal object LanguageSetting {
    private const val PREFERENCES = "localization_activity"
    private const val KEY_LANGUAGE = "language"

    /** The chosen language, null until one is chosen. */
    fun stored(context: Context): Locale? =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, null)
            ?.let { Locale.forLanguageTag(it) }

    /** The chosen language, else the application's default one. */
    fun get(context: Context): Locale =
        stored(context)
            ?: (context.applicationContext as? LocalizationApplication)?.getDefaultLanguage(context)
            ?: Locale.getDefault()

    fun store(context: Context, locale: Locale) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(KEY_LANGUAGE, locale.toLanguageTag()).apply()
    }

    /** Makes the language the process default and that of the context's resources. */
    fun apply(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        applyTo(context.resources, locale)
    }

    fun applyTo(resources: Resources, locale: Locale) {
        val configuration = resources.configuration
        if (configuration.locales[0] == locale) return
        val localized = Configuration(configuration).apply { setLocale(locale) }
        @Suppress("DEPRECATION")
        resources.updateConfiguration(localized, resources.displayMetrics)
    }
}
