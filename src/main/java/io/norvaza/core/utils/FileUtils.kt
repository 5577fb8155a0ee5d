package io.norvaza.core.utils

import java.io.File

object FileUtils {

    /**
     * Deletes each file (a folder with its contents). A path that is missing or cannot be deleted
     * is skipped and logged, so the rest are still tried.
     */
    fun deleteFile(vararg paths: String) {
        paths.forEach { path ->
            try {
                val file = File(path)
                if (file.exists() && !file.deleteRecursively()) {
                    CrashlyticsUtils.log("Could not delete $path")
                }
            } catch (exception: SecurityException) {
                CrashlyticsUtils.logException(exception)
            }
        }
    }
}
