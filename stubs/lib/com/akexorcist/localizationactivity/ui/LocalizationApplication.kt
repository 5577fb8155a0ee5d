// Stand-in for the localization activity library (com.akexorcist.localizationactivity), because no
// registry serves it. Only what the app's Application uses: it starts in the chosen language, or in
// the one that the application names as default while none is chosen.
package com.akexorcist.localizationactivity.ui

import android.app.Application
import android.content.Context
import com.akexorcist.localizationactivity.core.LanguageSetting
import java.util.Locale

abstract class LocalizationApplication : Application() {

    abstract fun getDefaultLanguage(base: Context): Locale

    override fun attachBaseContext(base: Context) {
        val language = LanguageSetting.stored(base) ?: getDefaultLanguage(base)
        super.attachBaseContext(base)
        LanguageSetting.apply(this, language)
    }
}
