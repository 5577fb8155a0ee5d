package io.norvaza.core.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.File

/**
 * Downloads a new version of the app with the system's download manager and opens the installer
 * when it is done. [statusLiveData] follows the download; [pathLiveData] gives the file's path
 * as soon as the download is queued, so the caller can delete it on a later start.
 */
class UpdateManager(private val context: Context) {

    enum class UpdateStatus {
        DOWNLOAD_STARTED,
        DOWNLOAD_COMPLETED,
        DOWNLOAD_FAILED
    }

    private val _statusLiveData = MutableLiveData<UpdateStatus>()
    val statusLiveData: LiveData<UpdateStatus> = _statusLiveData

    private val _pathLiveData = MutableLiveData<String>()
    val pathLiveData: LiveData<String> = _pathLiveData

    private val downloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * Queues [url] under the notification [title]. A file left by an earlier download is replaced.
     */
    fun update(url: String, title: String) {
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME)
        if (file.exists()) file.delete()

        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(title)
            .setMimeType(APK_MIME_TYPE)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, APK_NAME)
        val downloadId = try {
            downloadManager.enqueue(request)
        } catch (exception: Exception) {
            CrashlyticsUtils.logException(exception)
            _statusLiveData.value = UpdateStatus.DOWNLOAD_FAILED
            return
        }

        ContextCompat.registerReceiver(
            context,
            DownloadReceiver(downloadId),
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED
        )
        _pathLiveData.value = file.absolutePath
        _statusLiveData.value = UpdateStatus.DOWNLOAD_STARTED
    }

    private fun onDownloadFinished(downloadId: Long) {
        val isSuccessful = downloadManager.query(DownloadManager.Query().setFilterById(downloadId)).use { cursor ->
            cursor.moveToFirst() &&
                    cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL
        }
        val apkUri = downloadManager.getUriForDownloadedFile(downloadId)
        if (!isSuccessful || apkUri == null) {
            _statusLiveData.value = UpdateStatus.DOWNLOAD_FAILED
            return
        }

        _statusLiveData.value = UpdateStatus.DOWNLOAD_COMPLETED
        val installIntent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(apkUri, APK_MIME_TYPE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(installIntent)
        } catch (exception: Exception) {
            CrashlyticsUtils.logException(exception)
        }
    }

    /**
     * Reacts only to its own download, once, and then stops listening.
     */
    private inner class DownloadReceiver(private val downloadId: Long) : BroadcastReceiver() {
        override fun onReceive(receiverContext: Context, intent: Intent) {
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) != downloadId) return
            context.unregisterReceiver(this)
            onDownloadFinished(downloadId)
        }
    }

    private companion object {
        const val APK_NAME = "update.apk"
        const val APK_MIME_TYPE = "application/vnd.android.package-archive"
    }
}
