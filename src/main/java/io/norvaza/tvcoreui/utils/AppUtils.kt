package io.norvaza.tvcoreui.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

import timber.log.Timber

object AppUtils {
    private const val MARKET_URL = "market://details?id="
    private val MARKET_INSTALLERS = listOf("com.android.vending", "com.google.android.feedback")

    /**
     * True only when the store installed this app; a sideloaded app has no installer name.
     */
    fun verifyInstallFromMarket(context: Context): Boolean {
        val installer: String? = context.packageManager.getInstallerPackageName(context.packageName)
        return installer != null && installer in MARKET_INSTALLERS
    }

    /**
     * Opens the store's page of applicationId; without a store app nothing opens.
     */
    fun goToPlayMarket(context: Context, applicationId: String) {
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URL + applicationId))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: Exception) {
            Timber.i(e)
        }
    }
}
