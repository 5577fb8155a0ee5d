/*
 * Finds the latest version's package entry for this app and tries to download it, returning the
 * download attempt's outcome.
 */
package io.norvaza.tvstartupshow.ui.activity

import io.norvaza.core.utils.isTrue
import io.norvaza.data.entity.VersionData

private class PackageDownloadCheck(
    private val latestVersion: VersionData,
    private val activity: MainActivity
) : () -> Boolean {
    override fun invoke(): Boolean {
        val pkg = latestVersion.packages.find { pkg ->
            // Добавляем к названию пакета постфикс tv для пакета
            // tv.startupshow.android
            val withTv = activity.packageName == "tv.startupshow.android"
            // Example: for tv.startupshow.android the entry looked for is
            // tv.startupshow.androidtv; any other package name is matched unchanged.
            val currentPkg = if (withTv) "${activity.packageName}tv" else activity.packageName

            pkg.appPackage == currentPkg
        }

        // When no entry matches, tryDownload is never called.
        return pkg?.let { activity.tryDownload(it.downloadLink) }.isTrue
    }
}
