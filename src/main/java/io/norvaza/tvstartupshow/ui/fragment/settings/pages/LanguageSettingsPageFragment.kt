/*
 * Settings page for the app's interface language. getLanguageList builds the options from
 * AppLanguage and always keeps the blank-code entry as the system choice. On API 24+ store
 * installs, it narrows the other entries to the languages configured on the device. Checking a
 * button maps it back to an AppLanguage, stores it, applies the locale to the activity and
 * restarts the app only when the language changed.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.pages

import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.widget.RadioGroup

import com.google.android.material.radiobutton.MaterialRadioButton

import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.LocaleUtils
import io.norvaza.core.utils.getNativeDisplayLanguage
import io.norvaza.data.enumes.AppLanguage
import io.norvaza.tvcoreui.ui.base.AbsActivity
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.ComponentId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.base.AbsRadioGroupSettingsPageFragment

import java.util.Locale

class LanguageSettingsPageFragment :
    AbsRadioGroupSettingsPageFragment<LanguageSettingsPageFragment.LanguageUiModel>(R.string.settings_language) {

    override val currentPageId: PageId
        get() = PageId.LANGUAGE

    override val checkedChangeListener: RadioGroup.OnCheckedChangeListener =
        RadioGroup.OnCheckedChangeListener { _, id ->
            val oldLanguage = viewModel.appLanguage
            // Looks the enum up by code instead of taking data[id].language directly; a code with
            // no match falls back to SYSTEM.
            val newLanguage = AppLanguage.values().find { it.code == data[id].language.code } ?: AppLanguage.SYSTEM

            viewModel.appLanguage = newLanguage
            // A blank code sets the override to null, so the next line falls back to
            // LocaleUtils.defaultLocale.
            LocaleUtils.locale = newLanguage.code.takeIf { it.isNotBlank() }?.let { Locale(it) }
            (activity as AbsActivity).setLanguage(LocaleUtils.locale ?: LocaleUtils.defaultLocale)

            // Restarts only on a real change, so checking the current language again does not
            // relaunch the app.
            if (newLanguage != oldLanguage) {
                restartStartup()
            }
        }

    override fun onPageSelected() {
        super.onPageSelected()
        onPageFocusChanged(true, ComponentId.LANGUAGE_RECYCLER)
    }

    override fun createRadioButton(index: Int, data: LanguageUiModel): MaterialRadioButton {
        return super.createRadioButton(index, data).apply {
            BrandingUtils.color?.let { onFocusColor(this, it) }
            isAllCaps = false
            text = data.representation
        }
    }

    override fun createDataList(): Collection<LanguageUiModel> = getLanguageList()

    override fun findSelectedItem(items: List<LanguageUiModel>): Int {
        // Matches by code; returns -1 when no option has the stored language's code, for example
        // when the device filter dropped it.
        return items.indexOfFirst { it.language.code == viewModel.appLanguage.code }
    }

    private fun getLanguageList(): List<LanguageUiModel> {
        val result = mutableListOf<LanguageUiModel>()
        // For store installs, only the languages configured on the device are offered
        val installLanguages = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && verifyInstallFromMarket()) {
            // Turns the device locale list into bare language codes by cutting each tag at its
            // first hyphen: "en-US,fr-FR" becomes ["en", "fr"], and a tag with no hyphen is kept
            // whole.
            Resources.getSystem().configuration
                .locales
                .toLanguageTags()
                .split(',')
                .map { locale ->
                    locale.indexOf('-').let { index ->
                        if (index > 0) locale.substring(0, index) else locale
                    }
                }
        } else {
            // An empty list turns off the filtering below, so every language is offered.
            emptyList()
        }

        // Options keep AppLanguage declaration order, and the blank-code entry is always added
        // with the system-language label.
        AppLanguage.values().forEach { language ->
            if (language.code.isBlank()) {
                result += createUiModel(
                    language = language,
                    representation = getString(R.string.settings_app_language_system)
                )
            } else if (installLanguages.isNotEmpty()) {
                // Compares the code's language tag with the stripped device codes; for example,
                // code "fr" passes when the device lists fr-FR.
                if (Locale(language.code).toLanguageTag() in installLanguages) {
                    result += createUiModel(
                        language = language,
                        representation = Locale(language.code).getNativeDisplayLanguage()
                    )
                }
            } else {
                result += createUiModel(
                    language = language,
                    representation = Locale(language.code).getNativeDisplayLanguage()
                )
            }
        }

        return result
    }

    private fun restartStartup() {
        // context?.run skips the restart when the fragment is no longer attached.
        context?.run {
            val intent = requireContext().packageManager.getLaunchIntentForPackage(requireContext().packageName)
            // Starts the launch activity as the root of a fresh task, so the interface reloads
            // under the new locale.
            startActivity(Intent.makeRestartActivityTask(intent?.component))
        }
    }

    private fun verifyInstallFromMarket(): Boolean {
        val marketPackages = listOf(STORE_GOOGLE_PACKAGE, GOOGLE_FEEDBACK_PACKAGE)
        val packageManager = (activity as AbsActivity).packageManager
        // A null installer name counts as not installed from the store.
        return packageManager.getInstallerPackageName((activity as AbsActivity).packageName)
            ?.let { it in marketPackages } == true
    }

    private fun createUiModel(language: AppLanguage, representation: String) = LanguageUiModel(
        language = language,
        representation = representation
    )

    /**
     * representation is the button label; language is the value that gets stored when the button
     * is checked.
     */
    data class LanguageUiModel(val representation: String, val language: AppLanguage)

    private companion object {
        private const val STORE_GOOGLE_PACKAGE = "com.android.vending"
        private const val GOOGLE_FEEDBACK_PACKAGE = "com.google.android.feedback"
    }
}
