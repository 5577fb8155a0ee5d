package io.norvaza.core.utils

import java.util.Locale

/**
 * The app's language: [locale] is the one the user chose (null follows the device), and
 * [defaultLocale] is the device's, kept from before the app replaced the process default.
 */
object LocaleUtils {

    var locale: Locale? = null

    var defaultLocale: Locale = Locale.getDefault()

    @JvmName("localeOf") fun getLocale(): Locale? = locale

    @JvmName("defaultLocaleOf") fun getDefaultLocale(): Locale = defaultLocale

    @JvmName("keepDefaultLocale") fun setDefaultLocale(locale: Locale) {
        defaultLocale = locale
    }

    /**
     * Stores [locale] and applies it through [setLanguage]; a null locale applies the device's.
     */
    fun updateLocale(setLanguage: (Locale?) -> Unit, locale: Locale?) {
        this.locale = locale
        setLanguage(locale ?: defaultLocale)
    }
}
