// Stand-in for the localization activity library (com.akexorcist.localizationactivity), because no
// registry serves it. Only what the app's base activity calls: it shows the activity in the chosen
// language, and a change of language is kept and the activity made again in it.
package com.akexorcist.localizationactivity.core

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import java.util.Locale

class LocalizationActivityDelegate(private val activity: Activity) {

    private val listeners = mutableListOf<OnLocaleChangedListener>()

    /** The language the activity was created in; null before onCreate. */
    private var createdIn: Locale? = null

    fun addOnLocaleChangedListener(listener: OnLocaleChangedListener) {
        listeners += listener
    }

    /** Called before the activity's own onCreate, so that its views are made in the chosen language. */
    fun onCreate() {
        val language = LanguageSetting.get(activity)
        createdIn = language
        LanguageSetting.apply(activity, language)
    }

    /** The activity's resources, in the language it was created in. */
    fun getResources(resources: Resources): Resources {
        createdIn?.let { LanguageSetting.applyTo(resources, it) }
        return resources
    }

    /** The language was changed while the activity was in the background: it is made again. */
    fun onResume(context: Context) {
        val created = createdIn ?: return
        if (LanguageSetting.get(context) != created) activity.recreate()
    }

    fun getLanguage(context: Context): Locale = LanguageSetting.get(context)

    /** Keeps the language and makes the activity again in it; the same language changes nothing. */
    fun setLanguage(context: Context, locale: Locale) {
        if (locale == LanguageSetting.get(context)) return
        listeners.forEach { it.onBeforeLocaleChanged() }
        LanguageSetting.store(context, locale)
        LanguageSetting.apply(context.applicationContext, locale)
        activity.recreate()
        listeners.forEach { it.onAfterLocaleChanged() }
    }
}
