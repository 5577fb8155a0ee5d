/*
 * Runs a timed download speed test through a Fetch instance. startDownload looks up a fixed movie,
 * resolves its media link and hands it to DownloadManager. A CountDownTimer then drives progress
 * for PROGRESS_END milliseconds, while Fetch progress callbacks feed the measured speed into the
 * shared State flow. When the timer ends, or stopSpeedTest is called, the flags are cleared and
 * the downloaded file is deleted. initFetchListener must be called before starting, or no speed
 * values reach the state.
 */
package io.norvaza.speedtesttv.viewmodels

import android.content.Context
import android.os.CountDownTimer

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2core.DownloadBlock

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.norvaza.core.datasource.repository.interfaces.MovieDownloadRepo
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.statelivedata.state.State as DataState
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.data.entity.download.movie.MovieDownload
import io.norvaza.speedtesttv.usecase.BytesToMBytes
import io.norvaza.speedtesttv.utils.DownloadManager

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Only the SavedStateHandle is passed at creation through Factory; the other dependencies are
 * injected.
 */
class SpeedTestViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    private val movieDownloadRepository: MovieDownloadRepo,
    private val bytesToMBytes: BytesToMBytes,
    private val fetchInstance: Fetch,
    private var downloadManager: DownloadManager
) : ViewModel() {

    /**
     * This is the single source of UI state. Every change goes through update and copy, so readers
     * always see a whole State.
     */
    private val _state: MutableStateFlow<State> = MutableStateFlow(State())
    val state: StateFlow<State> get() = _state.asStateFlow()

    /**
     * This is set only once DownloadManager reports its request. Until then, deleteDownloadedData
     * has nothing to remove.
     */
    private var movieData: MovieDownload? = null
    private var speedTestTimer: CountDownTimer? = null

    /**
     * onProgress is the only callback that does any work. All other Fetch events are ignored.
     */
    private val fetchListener = object : FetchListener {
        override fun onQueued(download: Download, waitingOnNetwork: Boolean) = Unit

        override fun onWaitingNetwork(download: Download) = Unit

        override fun onCompleted(download: Download) = Unit

        override fun onError(download: Download, error: Error, throwable: Throwable?) = Unit

        override fun onProgress(
            download: Download,
            etaInMilliSeconds: Long,
            downloadedBytesPerSecond: Long
        ) {
            // Speed is accepted only while a test is running and its media is queued. After
            // stopSpeedTest clears both flags, late callbacks cannot overwrite the finished
            // result.
            if (_state.value.isDownloading && state.value.isMediaAdded) {
                _state.update {
                    it.copy(
                        bytesPerSecSpeed = bytesToMBytes(downloadedBytesPerSecond.toDouble()),
                        error = null
                    )
                }
            }
        }

        override fun onPaused(download: Download) = Unit

        override fun onResumed(download: Download) = Unit

        override fun onCancelled(download: Download) = Unit

        override fun onRemoved(download: Download) = Unit

        override fun onDeleted(download: Download) = Unit

        override fun onStarted(
            download: Download,
            downloadBlocks: List<DownloadBlock>,
            totalBlocks: Int
        ) = Unit

        override fun onAdded(download: Download) = Unit

        override fun onDownloadBlockUpdated(
            download: Download,
            downloadBlock: DownloadBlock,
            totalBlocks: Int
        ) = Unit
    }

    fun initFetchListener() {
        fetchInstance.addListener(fetchListener)
    }

    fun removeFetchListener() {
        fetchInstance.removeListener(fetchListener)
    }

    /**
     * It fetches the movie, then its media link. Only when both succeed with data does the
     * download get queued and the timer start. An ERROR at either step is stored in state.error.
     */
    fun startDownload(context: Context) {
        launchWithErrorHandler {
            // This resets the previous result first, so a rerun starts from zero speed with no
            // error.
            _state.update {
                it.copy(isDownloading = true, isFinished = false, bytesPerSecSpeed = SPEED_DEFAULT, error = null)
            }
            val movieData = movieDownloadRepository.getFullMovieById(MOVIE_ID)
            if (movieData.state == DataState.SUCCESS) {
                movieData.data?.let { response ->
                    val movieLink = getMovieMediaLink(response)
                    if (movieLink.state == DataState.SUCCESS) {
                        movieLink.data?.let {
                            // The request callback stores the request id and file path on the
                            // movie. deleteDownloadedData needs them later to remove the download.
                            downloadManager.download(
                                context,
                                fetchInstance,
                                it,
                                { request ->
                                    this@SpeedTestViewModel.movieData = it
                                    it.apply {
                                        this.downloadId = request.id.toLong()
                                        this.pathToFile = request.file
                                    }
                                },
                                {}
                            )
                            // Setting isMediaAdded is what lets onProgress start writing speed
                            // values.
                            _state.update { movies -> movies.copy(isMediaAdded = true, progress = PROGRESS_START, error = null) }
                            startTimer()
                        }
                    }
                    if (movieLink.state == DataState.ERROR) movieLink.error?.let { error ->
                        _state.update { movies -> movies.copy(error = error) }
                    }
                }
            }
            if (movieData.state == DataState.ERROR) movieData.error?.let { error ->
                _state.update { movies -> movies.copy(error = error) }
            }

        }
    }

    private fun startTimer() {
        // The timer counts down PROGRESS_END ms in PROGRESS_INTERVAL ms ticks, giving about 1000
        // ticks over 10 seconds.
        speedTestTimer = object : CountDownTimer(PROGRESS_END, PROGRESS_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                launchWithErrorHandler(Dispatchers.Default) {
                    // Progress is the time elapsed since the timer started
                    _state.update {
                        // For example, millisUntilFinished 7500 gives progress = |7500 - 10000| =
                        // 2500.
                        it.copy(progress = abs(millisUntilFinished - PROGRESS_END), error = null)
                    }
                }
            }

            // When the timer runs out, the test stops on its own without any outside call.
            override fun onFinish() {
                stopSpeedTest()
            }
        }.apply {
            start()
        }
    }

    /**
     * If no download was ever queued, this does nothing.
     */
    fun deleteDownloadedData() {
        movieData?.let { movie -> downloadManager.delete(fetchInstance, movie) }
    }

    /**
     * It can be called by the timer or from outside. It cancels any running timer so onFinish
     * cannot fire a second time. It also forces progress to PROGRESS_END.
     */
    fun stopSpeedTest() {
        speedTestTimer?.cancel()
        _state.update {
            it.copy(isDownloading = false, isFinished = true, isMediaAdded = false, progress = PROGRESS_END, error = null)
        }
        speedTestTimer = null
        // The downloaded data serves only to measure speed, so it is removed after every stop.
        deleteDownloadedData()
    }

    private suspend fun getMovieMediaLink(movieDownload: MovieDownload): StatefulData<MovieDownload> {
        return movieDownloadRepository.getMovieMedia(movieDownload)
    }

    companion object {
        const val SPEED_DEFAULT = 0.0
        /**
         * This is the movie id passed to getFullMovieById.
         */
        const val MOVIE_ID = "tt7214954"
        /**
         * This is the test duration in ms, and also the maximum progress value.
         */
        const val PROGRESS_END = 10000L
        const val PROGRESS_START = 0L
        const val PROGRESS_INTERVAL = 10L
    }

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): SpeedTestViewModel
    }
}
