/*
 * Opens a trailer URL in whichever activity handles an ACTION_VIEW intent for it. Before that, it
 * checks through the package manager that such an activity exists. Exceptions in both steps are
 * logged to Crashlytics and swallowed, so a bad URL or a missing handler leaves the user on the
 * current screen.
 */
package io.norvaza.tvstartupshow.objects

import android.content.Context
import android.content.Intent
import android.net.Uri
import io.norvaza.core.utils.CrashlyticsUtils
import io.norvaza.data.interfaces.TrailerHolder

object YouTubeUtils {

    private fun getIntent(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    @SuppressWarnings("TryCatchException")
    fun canShow(context: Context, item: TrailerHolder): Boolean {
        return try {
            // The result is true only when trailerUrl is non-null and resolveActivity finds a
            // component. A null URL or a null packageManager both give false.
            item.trailerUrl?.let { trailerUrl ->
                context.packageManager
                        ?.let { getIntent(trailerUrl).resolveActivity(it) }
            } != null
        } catch (e: Exception) {
            CrashlyticsUtils.logException(e)
            false
        }
    }

    @SuppressWarnings("TryCatchException")
    fun tryShow(context: Context, item: TrailerHolder) {
        try {
            // Running canShow first means startActivity is called only when a handler was
            // resolved. Otherwise the URL is dropped without an error.
            if (canShow(context, item)) {
                item.trailerUrl?.let { trailerUrl ->
                    context.startActivity(getIntent(trailerUrl))
                }
            }
        } catch (e: Exception) {
            CrashlyticsUtils.logException(e)
        }
    }
}
