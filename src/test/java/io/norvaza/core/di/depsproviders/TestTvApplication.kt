/*
 * Supplies what screen tests need from the app and the network. TestTvApplication hands out a
 * provider built with java.lang.reflect.Proxy, which answers from three static collections that a
 * test fills before starting a screen and reads afterwards. Robolectric keeps statics between
 * tests, so both onCreate and TestBackend.close empty them. TestBackend starts a local backend,
 * points the server setting at it, opens an in-memory database and lazily builds the repositories
 * from the module's own factories, so view models talk to real HTTP code. await then pumps the
 * main looper until a screen reaches the state a test waits for.
 */
package io.norvaza.core.di.depsproviders

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.room.Room
import io.norvaza.core.certificate.CustomSSLSocketFactory
import io.norvaza.core.certificate.CustomTrustManager
import io.norvaza.core.datasource.db.AppDatabase
import io.norvaza.core.datasource.db.helper.AppDatabaseHelper
import io.norvaza.core.datasource.repository.LinkRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.datasource.repository.UserRepository
import io.norvaza.core.datasource.utils.HeaderInterceptor
import io.norvaza.core.datasource.utils.HttpRedirectInterceptor
import io.norvaza.core.datasource.utils.HttpUrlInterceptor
import io.norvaza.core.datasource.utils.ServerSetting
import io.norvaza.core.datasource.utils.SharedPreferenceUtil
import io.norvaza.core.di.module.WebServiceModule
import io.norvaza.core.domain.LoginByRemoteDomainUseCase
import io.norvaza.core.utils.CacheUtils
import io.norvaza.core.viewmodel.ErrorViewModel
import io.norvaza.core.viewmodel.base.AbsViewModel
import io.norvaza.data.entity.Credentials
import java.io.Closeable
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

/**
 * The application the feature screens' tests run in (`@Config(application = ...)`): a
 * TvApplication whose provider gives the application as context, the view models of [viewModels],
 * what [answers] holds under a getter's name, and for any other action one that writes each call
 * into [navigations].
 */
class TestTvApplication : Application(), TvApplication {

    /**
     * A fresh proxy on every call, all reading the same static collections, so entries a test adds
     * later still show through.
     */
    override fun getApplicationProvider(): ApplicationTvProvider = provider(this)

    override fun onCreate() {
        super.onCreate()
        // Robolectric keeps statics between tests: each test starts with none of an earlier one's.
        answers.clear()
        viewModels.clear()
        navigations.clear()
        // and no view model factory cached for an earlier test's application
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
    }

    companion object {
        /**
         * Values keyed by getter name and returned as they are; a value whose type does not match
         * the getter's return type makes the proxy call throw ClassCastException.
         */
        val answers = mutableMapOf<String, Any>()
        /**
         * Each factory runs whenever its Provider is asked, so each get builds a new view model.
         */
        val viewModels = mutableMapOf<Class<out ViewModel>, () -> ViewModel>()
        /**
         * One entry per action call with the Context arguments dropped: an action called with a
         * context, "1001" and 2 records "name(1001, 2)".
         */
        val navigations = mutableListOf<String>()

        /**
         * A method not named here and missing from answers gets a new proxy of its return type,
         * which works only when that type is an interface, since Proxy accepts no classes.
         */
        fun provider(context: Context): ApplicationTvProvider = proxy(ApplicationTvProvider::class.java) { method, _ ->
            when (method.name) {
                "getContext" -> context
                "getViewModelMap" -> viewModels.mapValues { (_, make) -> Provider { make() } }
                else -> answers[method.name] ?: proxy(method.returnType) { action, args ->
                    navigations += "${action.name}(${args.orEmpty().filter { it !is Context }.joinToString()})"
                    // Suits actions that return nothing; an action with a primitive result would
                    // fail when null is unboxed.
                    null
                }
            }
        }

        /**
         * The Object methods are answered here, so proxies can be printed, kept in hash maps and
         * compared by identity without reaching answer.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T> proxy(type: Class<T>, answer: (Method, Array<Any?>?) -> Any?): T =
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
                when (method.name) {
                    "toString" -> type.simpleName
                    "hashCode" -> System.identityHashCode(self)
                    "equals" -> self === args?.get(0)
                    else -> answer(method, args)
                }
            } as T
    }
}

/**
 * The backend stand-in on this machine (the setting points the app at it), an in-memory database,
 * and the repositories the screens' view models are built from.
 */
class TestBackend(private val context: Context) : Closeable {
    /**
     * Started and set as the property in the constructor, so every client built below already
     * sends its calls to this server.
     */
    val server: BackendServer = BackendServer().start().also { System.setProperty(ServerSetting.PROPERTY, it.url) }
    /**
     * Main-thread queries are allowed because screen tests run their work on the main looper.
     */
    val db: AppDatabase = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    val preferences = SharedPreferenceUtil(context)

    private val logging = WebServiceModule.provideLoggingInterceptor(WebServiceModule.providePrettyPrintLogger())
    val gson = WebServiceModule.provideGsonConverterFactory()
    private val ssl = CustomSSLSocketFactory(CustomTrustManager(null))
    private val plainClient = WebServiceModule.providePlainOkHttpClient(logging)
    val main = WebServiceModule.provideApi(
        WebServiceModule.provideOkHttpClient(ssl, logging, HeaderInterceptor(), HttpUrlInterceptor()), gson
    )
    val plainApi = WebServiceModule.providePlainResponseApi(
        WebServiceModule.providePlainApi(plainClient, WebServiceModule.provideScalarsConverterFactory())
    )

    /**
     * Lazy, so each repository is built on first use and only once per backend.
     */
    val settings by lazy {
        SettingsRepository(
            WebServiceModule.provideFeatureFlagsApi(WebServiceModule.provideFeatureFlagsRetrofit(gson)),
            WebServiceModule.provideProfileApi(main), db.profileDao(), WebServiceModule.provideInfoApi(main), preferences
        )
    }

    val users by lazy {
        UserRepository(
            WebServiceModule.provideDomainResponseApi(WebServiceModule.provideDomainApi(plainClient, gson)),
            WebServiceModule.provideUserApi(main),
            WebServiceModule.provideRedirectUserApi(
                WebServiceModule.provideRedirectApi(
                    WebServiceModule.provideRedirectOkHttpClient(ssl, logging, HttpUrlInterceptor(), HttpRedirectInterceptor(), HeaderInterceptor()),
                    gson
                )
            ),
            db.userDao(),
            AppDatabaseHelper(
                db, db.movieDownloadDao(), db.tvShowDownloadDao(), db.episodeDownloadDao(), db.movieCategoryDao(),
                db.tvShowCategoryDao(), db.sportEventCategoryDao(), db.liveTvCategoryDao()
            ),
            CacheUtils(context),
            preferences
        )
    }

    val links by lazy { LinkRepository(plainApi, CacheUtils(context), preferences) }

    /** The view model every AbsActivity and AbsFragment observes. */
    fun errorViewModel() = ErrorViewModel(
        links, users,
        LoginByRemoteDomainUseCase(
            WebServiceModule.provideDomainUrl(APPLICATION_ID), WebServiceModule.provideFallbackDomainUrl(APPLICATION_ID), users
        ),
        settings
    ).injected()

    /**
     * Blocks until the login ends, so a test can open a screen already signed in.
     */
    fun loginAlice() = runBlocking {
        users.apply { saveService(SERVICE) }.login(Credentials("alice", "alice123"), false)
    }

    /**
     * Undoes what construction and the tests set up: it closes database and server, resets setting
     * and host and empties the shared statics, so the next test starts clean.
     */
    override fun close() {
        db.close()
        server.stop()
        System.clearProperty(ServerSetting.PROPERTY)
        WebServiceModule.host = ""
        TestTvApplication.answers.clear()
        TestTvApplication.viewModels.clear()
        TestTvApplication.navigations.clear()
        // nor the view model factory that an activity cached for this application
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
    }

    companion object {
        private const val APPLICATION_ID = "com.example.tvapp"
        private const val SERVICE = "tv.stand-in.test"

        /**
         * Sets the view model's dispatchers to the real Dispatchers object.
         */
        fun <T : AbsViewModel> T.injected() = apply { dispatchers = Dispatchers }

        /** Runs the main looper until [read] gives a value. */
        fun <T> await(read: () -> T?): T = runBlocking {
            // Reads once before idling, so a value already there returns at once; otherwise it
            // idles the main looper, waits 20 ms and reads again, and after 10 seconds withTimeout
            // ends the wait with a TimeoutCancellationException.
            withTimeout(10_000) {
                var value = read()
                while (value == null) {
                    shadowOf(Looper.getMainLooper()).idle()
                    delay(20)
                    value = read()
                }
                value
            }
        }
    }
}
