/*
 * Runs the real application class with its own dependency graph and a TestBackend, logs in through
 * LoginActivity and checks that MainActivity shows the movie categories. Activities are built by
 * Robolectric and given a Material theme before setup. texts() collects the visible text of a view
 * tree. Before each test a cached view model factory is reset and providers are installed on the
 * app, and the backend is closed after each test.
 */
package io.norvaza.tvstartupshow.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import io.norvaza.core.di.depsproviders.TestBackend
import io.norvaza.core.di.depsproviders.TestBackend.Companion.await
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.StartupShowApp
import io.norvaza.tvstartupshow.objects.NavigationUtils
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's own start (StartupShowApp and its Dagger graph) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartupShowApp::class)
class LoginAndHomeTest {

    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val backend = TestBackend(app)

    @After
    fun close() = backend.close()

    @Before
    fun startAsAndroidDoes() {
        // Robolectric keeps statics between test classes: the factory cached for an earlier test's application would make the view models here
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        // The providers are installed on the application before any activity is built.
        stubs.host.installProviders(app as android.app.Application)
    }

    /**
     * Walks the tree depth first; only shown, non-empty TextViews count, so hidden rows are
     * ignored.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString()).filter { it.isNotEmpty() && isShown }
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    /**
     * The theme is set on the built activity before setup() creates its views.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(type, intent)
        .apply { get().setTheme(R.style.Theme_MaterialComponents_NoActionBar) }.setup().get()

    /**
     * The password is left as %s for format() to fill in.
     */
    private val link get() = "${backend.server.url}/get.php?username=alice&password=%s&type=m3u_plus"

    @Test
    fun theMovieHomeListsTheCataloguesCategoriesAsRows() {
        val login = start(LoginActivity::class.java)
        login.type(R.id.text_m3u, link.format("alice123"))
        login.findViewById<View>(R.id.login_button).performClick()
        // Waits until the login starts its next activity; reading it through the shadow also
        // removes it from the queue.
        await { shadowOf(login).nextStartedActivity }

        // Has the login screen start the movie home; that started intent is then used to build
        // MainActivity.
        NavigationUtils.gotoMovieHome(login)
        val main = start(MainActivity::class.java, shadowOf(login).nextStartedActivity)

        // runCatching lets a timeout fall through to the assertion below, whose message lists
        // every text seen.
        runCatching { await { main.window.decorView.texts().takeIf { it.containsAll(listOf("Action", "Comedy", "Family")) } } }
        val texts = main.window.decorView.texts()
        // Filtering keeps only the three names, so the check covers both their presence and their
        // order.
        assertEquals(texts.toString(), listOf("Action", "Comedy", "Family"), texts.filter { it in listOf("Action", "Comedy", "Family") })
    }
}
