// Stand-in for Fetch2 (com.tonyodev.fetch2), because no registry serves it. Only what the app calls:
// a shared download engine that fetches each enqueued request over HTTP (OkHttp) into its file on a
// background thread, one at a time in order, and tells the registered listeners on the main thread.
package com.tonyodev.fetch2

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient

class Fetch private constructor(private val configuration: FetchConfiguration) {

    private val client = OkHttpClient()
    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "fetch-download").apply { isDaemon = true }
    }
    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = mutableSetOf<FetchListener>()
    private val downloads = mutableMapOf<Int, Download>()

    fun addListener(listener: FetchListener) {
        synchronized(listeners) { listeners += listener }
    }

    fun removeListener(listener: FetchListener) {
        synchronized(listeners) { listeners -= listener }
    }

    /**
     * Adds the request and queues its download; func gets the request once it is added, func2 the
     * reason when it cannot be added. How the download itself goes is told to the listeners.
     */
    fun enqueue(request: Request, func: (Request) -> Unit, func2: (Error) -> Unit) {
        if (request.url.toHttpUrlOrNull() == null) {
            mainHandler.post { func2(Error.INVALID_URL) }
            return
        }
        val target = File(request.file)
        if (target.parentFile?.let { it.isDirectory || it.mkdirs() } == false) {
            mainHandler.post { func2(Error.FILE_NOT_WRITABLE) }
            return
        }
        // REPLACE_EXISTING, the only action: the earlier download of this id goes, with its file.
        remove(request.id)?.let { target.delete() }
        val download = Download(request)
        synchronized(downloads) { downloads[request.id] = download }
        notify { onAdded(download) }
        notify { onQueued(download, false) }
        mainHandler.post { func(request) }
        executor.execute { run(download) }
    }

    /** Stops the download of this id if it runs, deletes its file and forgets it. */
    fun delete(id: Int) {
        val download = remove(id) ?: return
        File(download.request.file).delete()
        notify { onDeleted(download) }
    }

    private fun remove(id: Int): Download? {
        val download = synchronized(downloads) { downloads.remove(id) } ?: return null
        download.removed = true
        download.call?.cancel()
        return download
    }

    private fun run(download: Download) {
        if (download.removed) return
        val call = client.newCall(okhttp3.Request.Builder().url(download.request.url).build())
        download.call = call
        if (download.removed) call.cancel()
        try {
            call.execute().use { response ->
                if (!response.isSuccessful) {
                    fail(download, Error.HTTP_NOT_SUCCESSFUL, IOException("HTTP ${response.code}"))
                    return
                }
                notify { onStarted(download, emptyList(), 1) }
                val body = response.body ?: return
                val total = body.contentLength()
                val output = try {
                    File(download.request.file).outputStream()
                } catch (e: IOException) {
                    fail(download, Error.FILE_NOT_WRITABLE, e)
                    return
                }
                val started = System.currentTimeMillis()
                var downloaded = 0L
                var reportedAt = started
                var reportedBytes = 0L
                output.use { out ->
                    val input = body.byteStream()
                    val buffer = ByteArray(BUFFER_SIZE)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        out.write(buffer, 0, read)
                        downloaded += read
                        val now = System.currentTimeMillis()
                        if (now - reportedAt >= configuration.progressReportingIntervalMillis) {
                            progress(download, downloaded - reportedBytes, now - reportedAt, total - downloaded)
                            reportedAt = now
                            reportedBytes = downloaded
                        }
                    }
                }
                // The last report gives the average speed of the whole download.
                progress(download, downloaded, System.currentTimeMillis() - started, 0)
                if (!download.removed) notify { onCompleted(download) }
            }
        } catch (e: IOException) {
            fail(download, Error.CONNECTION_FAILED, e)
        }
    }

    private fun progress(download: Download, bytes: Long, millis: Long, remaining: Long) {
        if (download.removed) return
        val bytesPerSecond = bytes * 1000 / millis.coerceAtLeast(1)
        // -1 when the size is unknown or nothing arrived yet.
        val eta = if (remaining >= 0 && bytesPerSecond > 0) remaining * 1000 / bytesPerSecond else -1
        notify { onProgress(download, eta, bytesPerSecond) }
    }

    private fun fail(download: Download, error: Error, throwable: Throwable) {
        // A download stopped by delete or replaced is not an error.
        if (!download.removed) notify { onError(download, error, throwable) }
    }

    private fun notify(event: FetchListener.() -> Unit) {
        mainHandler.post {
            synchronized(listeners) { listeners.toList() }.forEach { it.event() }
        }
    }

    companion object {
        private const val BUFFER_SIZE = 8192

        private var defaultConfiguration: FetchConfiguration? = null
        private var defaultInstance: Fetch? = null

        /** The configuration of the default instance; a new one takes effect for the next instance made. */
        @JvmStatic
        @Synchronized
        fun setDefaultInstanceConfiguration(fetchConfiguration: FetchConfiguration) {
            defaultConfiguration = fetchConfiguration
        }

        /** The shared instance, made with the default configuration the first time. */
        @JvmStatic
        @Synchronized
        fun getDefaultInstance(): Fetch =
            defaultInstance ?: Fetch(
                checkNotNull(defaultConfiguration) { "setDefaultInstanceConfiguration was not called" }
            ).also { defaultInstance = it }
    }
}
