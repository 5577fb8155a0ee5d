/*
 * Recursively deletes the internal cache directory, then each external one, skipping null entries;
 * an exception goes to CrashlyticsUtils and is not thrown to the caller.
 */
package io.norvaza.core.utils

import android.content.Context
import javax.inject.Inject
import kotlin.io.deleteRecursively

class CacheUtils @Inject constructor(
    private val context: Context
) {

    fun clearCache() {
        try {
            context.cacheDir?.deleteRecursively()
            context.externalCacheDirs?.forEach { cacheDir ->
                cacheDir?.deleteRecursively()
            }
        } catch (exception: Exception) {
            CrashlyticsUtils.logException(exception)
        }
    }
}
