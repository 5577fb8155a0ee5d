/*
 * Runs the speed test against TestBackend. The view model comes from the Dagger speed test
 * component, with a MovieDownloadRepository registered in TestTvApplication.answers. It downloads
 * a sample file through Fetch and turns the reported bytes per second into megabits per second.
 * One test drives the view model directly while listening to Fetch alongside it. The other tests
 * host the fragments in an activity where WebView inflation fails and check the buttons, texts and
 * error layout. The run ends on a timer on the main looper, so idling for PROGRESS_END
 * milliseconds finishes it and removes the sample.
 */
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
import org.robolectric.annotation.Config
import android.util.AttributeSet
import android.view.InflateException
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import io.norvaza.core.viewmodel.ErrorViewModel
import io.norvaza.speedtesttv.ui.LaunchSpeedTestFragment
import io.norvaza.speedtesttv.ui.SpeedTestFragment
import org.robolectric.Robolectric
import io.norvaza.tvcoreui.ui.base.AbsActivity

/**
 * The speed test downloads the sample movie from the backend for ten seconds and shows the speed
 * the download reports, in megabits per second.
 */
@RunWith(RobolectricTestRunner::class)
class SpeedTestTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Provides the logged-in client, database, preferences and error view model the tests use, and
     * close shuts it down after each test.
     */
    private val backend = TestBackend(context)

    @After
    fun close() = backend.close()

    @Test
    fun theSpeedIsTheDownloadsBytesPerSecondInMegabitsAndTheSampleGoesAfterTenSeconds() {
        backend.loginAlice()
        // Registered before the component is created, so the view model built from it gets this
        // repository.
        TestTvApplication.answers["getMovieDownloadRepo"] = MovieDownloadRepository(
            WebServiceModule.provideInfoApi(backend.main), WebServiceModule.providePlayApi(backend.main), backend.db.movieDao(),
            backend.db.movieDownloadDao(), WebServiceModule.provideSubtitlesApi(backend.main), backend.preferences
        )
        // SavedStateHandle() starts the view model with no saved state.
        val viewModel = DaggerSpeedTestPlayerComponent.factory().create(TestTvApplication.provider(context))
            .speedTestDownloadViewModelFactory().create(SavedStateHandle())
        // What the download engine reports, next to what the screen shows.
        val reported = mutableListOf<Long>()
        val sample = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), ".tt7214954/tt7214954.ts")
        // A dynamic proxy implements every FetchListener method in one handler. It records args[2]
        // of onProgress, which Fetch passes as downloaded bytes per second. It answers hashCode
        // and equals by identity so that Fetch can hold the listener, and every other call returns
        // null.
        Fetch.getDefaultInstance().addListener(Proxy.newProxyInstance(
            FetchListener::class.java.classLoader, arrayOf(FetchListener::class.java)
        ) { self, method, args ->
            if (method.name == "onProgress") reported += args[2] as Long
            if (method.name == "hashCode") System.identityHashCode(self) else if (method.name == "equals") self === args[0] else null
        } as FetchListener)

        // Attached before startDownload so the view model receives progress for the download it
        // starts.
        viewModel.initFetchListener()
        viewModel.startDownload(context)
        val measured = await { viewModel.state.value.takeIf { it.bytesPerSecSpeed > 0 } }
        assertTrue(measured.isDownloading && !measured.isFinished)
        // Bytes per second divided by 125,000 gives megabits per second, because 8 bits per byte
        // over 1,000,000 bits per megabit is 1/125,000; for example, 2,500,000 B/s shows as 20.0.
        assertEquals(reported.last() / 125_000.0, measured.bytesPerSecSpeed, 1e-9)
        // The sample is written under the app's external Downloads directory while the download
        // runs.
        assertTrue(sample.length() > 0)

        // Advancing the main looper clock by PROGRESS_END fires the timed end, which finishes the
        // run, keeps the last speed and deletes the sample.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SpeedTestViewModel.PROGRESS_END))
        val done = viewModel.state.value
        assertTrue(done.isFinished && !done.isDownloading)
        assertEquals(measured.bytesPerSecSpeed, done.bytesPerSecSpeed, 0.0)
        assertFalse(sample.exists())
        // Detaches the view model's own listener from Fetch.
        viewModel.removeFetchListener()
    }

    /** The screens' host (MainActivity's part) on a TV without a web view: inflating one fails. */
    class SpeedTestHost : AbsActivity(0) {
        /**
         * Every view except WebView inflates as usual, so only a layout that contains a WebView
         * meets the InflateException.
         */
        override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
            if (name == "WebView") throw InflateException("no web view") else super.onCreateView(parent, name, context, attrs)
    }

    private fun show(fragment: Fragment): SpeedTestHost {
        // Any request for ErrorViewModel is answered with the backend's error view model.
        TestTvApplication.viewModels[ErrorViewModel::class.java] = { backend.errorViewModel() }
        // a TV: no touch mode, the focus shows
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        // The theme is set before setup so that layouts needing a MaterialComponents theme can
        // inflate, and commitNow adds the fragment synchronously, so its views exist when show
        // returns.
        return Robolectric.buildActivity(SpeedTestHost::class.java).apply { get().setTheme(R.style.Theme_MaterialComponents_NoActionBar) }.setup().get()
            .apply { supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow() }
    }

    @Test
    @Config(application = TestTvApplication::class)
    fun theScreenRunsStopsAndRestartsTheTestShowingTheMeasuredSpeed() {
        backend.loginAlice()
        TestTvApplication.answers["getMovieDownloadRepo"] = MovieDownloadRepository(
            WebServiceModule.provideInfoApi(backend.main), WebServiceModule.providePlayApi(backend.main), backend.db.movieDao(),
            backend.db.movieDownloadDao(), WebServiceModule.provideSubtitlesApi(backend.main), backend.preferences
        )
        val fragment = LaunchSpeedTestFragment.create()
        val activity = show(fragment)
        val button = activity.findViewById<TextView>(R.id.launch_quick_speed_test)
        val speed = activity.findViewById<TextView>(R.id.text_speed)
        // Requested from the fragment's own store, so this is the fragment-scoped instance and its
        // state is what the screen shows.
        val state = ViewModelProvider(fragment)[SpeedTestViewModel::class.java].state
        assertEquals(View.GONE, activity.findViewById<View>(R.id.quick_test_fragment_layout).visibility)

        button.performClick()
        // the screen shows the speed the download measures, while it runs
        await { state.value.takeIf { it.isDownloading && it.bytesPerSecSpeed > 0 && speed.text.toString() == String.format("%.2f", it.bytesPerSecSpeed) } }
        assertEquals("Stop Speed Test", button.text.toString())

        // A second click stops the run early: the state finishes, the button offers a restart, and
        // finished_text appears.
        button.performClick()
        await { state.value.isFinished.takeIf { it } }
        await { button.text.toString().takeIf { it == "Restart Speed Test" } }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.finished_text).visibility)

        button.performClick()
        // The await also needs isMediaAdded, so the download is queued before the clock is
        // advanced.
        await { state.value.isDownloading.takeIf { it && state.value.isMediaAdded } }
        assertEquals("Stop Speed Test", button.text.toString())
        // This time the run ends when PROGRESS_END passes, not through a click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SpeedTestViewModel.PROGRESS_END))
        await { button.text.toString().takeIf { it == "Restart Speed Test" } }
    }

    @Test
    @Config(application = TestTvApplication::class)
    fun withoutAWebViewTheOldTestShowsItsErrorLayoutWhoseButtonGoesBack() {
        // This fragment's layout needs a WebView, and SpeedTestHost makes that inflation fail, so
        // the fragment shows its error layout instead.
        val activity = show(SpeedTestFragment.create())
        val back = activity.findViewById<TextView>(R.id.back_button)
        // The button has focus because touch mode was turned off in show.
        assertTrue(back.parent is LinearLayout && back.isFocused && back.text.toString() == "Back")
        back.performClick()
        // Clicking back finishes the hosting activity.
        assertTrue(activity.isFinishing)
    }
}
