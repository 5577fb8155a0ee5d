// Stand-in for the localization activity library (com.akexorcist.localizationactivity), because no
// registry serves it. Told around a change of the chosen language.
package com.akexorcist.localizationactivity.core

interface OnLocaleChangedListener {
    fun onBeforeLocaleChanged()
    fun onAfterLocaleChanged()
}
