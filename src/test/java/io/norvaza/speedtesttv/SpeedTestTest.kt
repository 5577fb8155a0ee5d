package io.norvaza.speedtesttv

import android.content.Context
import android.os.Environment
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchListener
import io.norvaza.core.datasource.repository.download.MovieDownloadRepository
import io.norvaza.core.di.depsproviders.TestBackend
import io.norvaza.core.di.depsproviders.TestBackend.Companion.await
import io.norvaza.core.di.depsproviders.TestTvApplication
import io.norvaza.core.di.module.WebServiceModule
import io.norvaza.speedtesttv.di.DaggerSpeedTestPlayerComponent
import io.norvaza.speedtesttv.viewmodels.SpeedTestViewModel
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The speed test downloads the sample movie from the backend for ten seconds and shows the speed
 * the download reports, in megabits per second.
 */
@RunWith(RobolectricTestRunner::class)
class SpeedTestTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = TestBackend(context)

    @After
    fun close() = backend.close()

    @Test
    fun theSpeedIsTheDownloadsBytesPerSecondInMegabitsAndTheSampleGoesAfterTenSeconds() {
        backend.loginAlice()
        TestTvApplication.answers["getMovieDownloadRepo"] = MovieDownloadRepository(
            WebServiceModule.provideInfoApi(backend.main), WebServiceModule.providePlayApi(backend.main), backend.db.movieDao(),
            backend.db.movieDownloadDao(), WebServiceModule.provideSubtitlesApi(backend.main), backend.preferences
        )
        val viewModel = DaggerSpeedTestPlayerComponent.factory().create(TestTvApplication.provider(context))
            .speedTestDownloadViewModelFactory().create(SavedStateHandle())
        // What the download engine reports, next to what the screen shows.
        val reported = mutableListOf<Long>()
        val sample = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), ".tt7214954/tt7214954.ts")
        Fetch.getDefaultInstance().addListener(Proxy.newProxyInstance(
            FetchListener::class.java.classLoader, arrayOf(FetchListener::class.java)
        ) { self, method, args ->
            if (method.name == "onProgress") reported += args[2] as Long
            if (method.name == "hashCode") System.identityHashCode(self) else if (method.name == "equals") self === args[0] else null
        } as FetchListener)

        viewModel.initFetchListener()
        viewModel.startDownload(context)
        val measured = await { viewModel.state.value.takeIf { it.bytesPerSecSpeed > 0 } }
        assertTrue(measured.isDownloading && !measured.isFinished)
        assertEquals(reported.last() / 125_000.0, measured.bytesPerSecSpeed, 1e-9)
        assertTrue(sample.length() > 0)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SpeedTestViewModel.PROGRESS_END))
        val done = viewModel.state.value
        assertTrue(done.isFinished && !done.isDownloading)
        assertEquals(measured.bytesPerSecSpeed, done.bytesPerSecSpeed, 0.0)
        assertFalse(sample.exists())
        viewModel.removeFetchListener()
    }
}
