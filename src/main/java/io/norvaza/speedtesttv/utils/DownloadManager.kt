/*
 * Queues and removes local copies of playable items through a Fetch instance. download builds the
 * server URL and a per-item local path, enqueues a replacing request and reports the outcome
 * through callbacks. delete removes the item's folder and its Fetch record. The private helpers
 * build the path from the app's downloads directory, a hidden folder named after the trimmed id,
 * and a file named after the id plus the media extension.
 */
package io.norvaza.speedtesttv.utils

import android.content.Context
import android.os.Environment
import com.tonyodev.fetch2.EnqueueAction
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.Request
import io.norvaza.data.interfaces.Downloadable
import io.norvaza.data.interfaces.Identifiable
import io.norvaza.core.datasource.utils.ServerSetting
import io.norvaza.data.interfaces.playable.PlayableVod
import java.io.File
import javax.inject.Inject
import timber.log.Timber

class DownloadManager @Inject constructor() {
    fun <T> download(
        context: Context,
        fetch: Fetch,
        item: T,
        successCallback: (Request) -> Unit = { _ -> },
        failedCallback: () -> Unit = { }
    ) where T : Downloadable, T : PlayableVod, T : Identifiable {
        // Items without a media URL are skipped silently, and no callback runs.
        item.mediaUrl?.let {
            val url = ServerSetting.url(it)
            val path = item.getLocalFile(context).absolutePath
            val request = Request(url, path)
            // REPLACE_EXISTING makes Fetch replace an existing download for the same file instead
            // of rejecting the new request.
            request.enqueueAction = EnqueueAction.REPLACE_EXISTING
            try {
                fetch.enqueue(request, { successRequest ->
                    successCallback.invoke(successRequest)
                }, { error ->
                    Timber.d("request failed $error")
                    failedCallback.invoke()
                })
            } catch (e: Exception) {
                // Exceptions thrown by enqueue are only logged, and neither callback is called.
                Timber.e(e)
            }
        }
    }

    fun <T> delete(fetch: Fetch, item: T) where T : Downloadable {
        item.pathToFile?.let {
            try {
                val parentDirectory = File(it).parentFile
                // The whole parent folder is removed, not just the file, which clears the per-item
                // folder built by getLocalFile.
                parentDirectory?.deleteRecursively()
                // The stored id is converted with toInt for Fetch's delete; this is skipped if the
                // folder deletion threw.
                item.downloadId?.let { downloadId ->
                    fetch.delete(downloadId.toInt())
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    private fun <T> T.getLocalFile(context: Context): File where T : PlayableVod, T : Identifiable {
        // For id "42" and a media URL ending in "movie.mkv", the result is <downloads>/.42/42.mkv.
        return File(getDownloadPath(context), ".${id.trim()}/${getFileName()}")
    }

    private fun <T> T.getFileName(): String where T : PlayableVod, T : Identifiable {
        val extracted = mediaUrl?.lastIndexOf('.')?.let { index ->
            mediaUrl?.substring(index)
        }
        // The extension is the text from the last dot of mediaUrl to its end, or ".mp4" when
        // mediaUrl is null.
        val suffix = extracted ?: ".mp4"
        return id + suffix
    }

    private fun getDownloadPath(context: Context): String? {
        val directories = context.getExternalFilesDirs(Environment.DIRECTORY_DOWNLOADS)
        // Takes the first non-null external downloads directory and falls back to
        // getExternalFilesDir; the result is null if neither exists.
        val folder = directories.filterNotNull().getOrNull(0)
            ?: context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        return folder?.absolutePath
    }
}
