/*
 * Builds the networking graph for Dagger: a keystore, a body-level logging interceptor, several
 * OkHttp clients with different TLS and interceptor setups, a Retrofit for each of those clients,
 * and one singleton proxy per API interface. Each Retrofit is bound under a private @Named
 * qualifier, and each API provider picks its Retrofit by that qualifier, so the client behind a
 * Retrofit decides which interceptors and TLS setup that API's requests go through. Thirteen API
 * bindings share the main Retrofit, which uses the custom socket factory and the header and URL
 * interceptors. The redirect, side, XML, plain, domain and QR paths use their own clients, and the
 * changelog and feature-flag Retrofits get Retrofit's default client. String bindings for the
 * domain URLs and the changelog version are not singletons, so they are rebuilt on each injection.
 */
package io.norvaza.core.di.module

import android.content.Context

import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory

import dagger.Module
import dagger.Provides

import io.norvaza.core.R
import io.norvaza.core.certificate.CustomSSLSocketFactory
import io.norvaza.core.datasource.utils.HeaderInterceptor
import io.norvaza.core.datasource.utils.HttpGZipInterceptor
import io.norvaza.core.datasource.utils.HttpRedirectInterceptor
import io.norvaza.core.datasource.utils.HttpUrlInterceptor
import io.norvaza.core.datasource.utils.PrettyPrintLogger
import io.norvaza.core.datasource.utils.ServerSetting
import io.norvaza.core.datasource.utils.SharedPreferenceUtil
import io.norvaza.core.datasource.ws.api.ChangelogApi
import io.norvaza.core.datasource.ws.api.DomainApi
import io.norvaza.core.datasource.ws.api.EpgApi
import io.norvaza.core.datasource.ws.api.FavoriteApi
import io.norvaza.core.datasource.ws.api.FeatureFlagsApi
import io.norvaza.core.datasource.ws.api.HistoryApi
import io.norvaza.core.datasource.ws.api.InfoApi
import io.norvaza.core.datasource.ws.api.NewsApi
import io.norvaza.core.datasource.ws.api.PlainApi
import io.norvaza.core.datasource.ws.api.PlayApi
import io.norvaza.core.datasource.ws.api.ProfileApi
import io.norvaza.core.datasource.ws.api.QRCodeApi
import io.norvaza.core.datasource.ws.api.RatingApi
import io.norvaza.core.datasource.ws.api.RecentApi
import io.norvaza.core.datasource.ws.api.ReminderApi
import io.norvaza.core.datasource.ws.api.SearchApi
import io.norvaza.core.datasource.ws.api.SideLinkApi
import io.norvaza.core.datasource.ws.api.SubtitlesApi
import io.norvaza.core.datasource.ws.api.UserApi
import io.norvaza.core.datasource.ws.api.XmlApi

import java.security.KeyStore
import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

@Suppress("unused", "MemberVisibilityCanBePrivate")
@Module
object WebServiceModule {

    private const val MAIN_HTTP_CLIENT = "MAIN_HTTP_CLIENT"
    private const val SIDE_HTTP_CLIENT = "SIDE_HTTP_CLIENT"
    private const val PLAIN_HTTP_CLIENT = "PLAIN_HTTP_CLIENT"
    private const val REDIRECT_HTTP_CLIENT = "REDIRECT_HTTP_CLIENT"
    private const val QR_CODE_HTTP_CLIENT = "QR_CODE_HTTP_CLIENT"
    private const val XML_HTTP_CLIENT = "XML_HTTP_CLIENT"
    /**
     * Used in seconds for the connect phase only, so read and write timeouts keep OkHttp's
     * defaults.
     */
    private const val CONNECTION_TIMEOUT = 10L
    /**
     * These public qualifiers are meant for injection sites outside this module. APPLICATION_ID
     * and BUILD_VERSION_NAME are only consumed here, so some other module must bind them.
     */
    const val DOMAIN_URL = "DOMAIN_URL"
    const val FALLBACK_DOMAIN_URL = "FALLBACK_DOMAIN_URL"
    const val APPLICATION_ID = "APPLICATION_ID"
    const val RECENT_CHANGELOGS_FILE = "RECENT_CHANGELOGS_FILE"
    const val CHANGELOG_FILE = "CHANGELOG_FILE"
    const val BUILD_VERSION_NAME = "BUILD_VERSION_NAME"
    const val CHANGELOG_VERSION_NAME = "CHANGELOG_VERSION_NAME"

    /**
     * These are custom getters, so ServerSetting.url runs on every read and its result is never
     * stored in a field.
     */
    private val DOMAIN_URL_VALUE get() = ServerSetting.url("https://www.config-host.example/reseller/")
    private val FALLBACK_DOMAIN_URL_VALUE get() = ServerSetting.url("https://www2.config-host.example/reseller/")

    /**
     * Mutable state on a singleton object, so any change is seen across the whole process. Host
     * starts empty and scheme starts as https until they are assigned.
     */
    var host: String = ""
    var scheme: String = "https"
    const val REDIRECT_API = "REDIRECT_API"
    /**
     * Also a getter that is evaluated on each read. Its value becomes the feature-flag Retrofit's
     * base URL, and Retrofit requires that URL to end in a slash.
     */
    val STARTUP_SHOW_FEATURE_FLAGS get() = ServerSetting.url("https://gitlab.com/api/v4/projects/13316696/")
    private const val MAIN_RETROFIT = "MAIN_RETROFIT"
    private const val SIDE_RETROFIT = "SIDE_RETROFIT"
    private const val XML_RETROFIT = "XML_RETROFIT"
    private const val PLAIN_RETROFIT = "PLAIN_RETROFIT"
    private const val QR_CODE_RETROFIT = "QR_CODE_RETROFIT"
    private const val REDIRECT_RETROFIT = "REDIRECT_RETROFIT"
    private const val DOMAIN_RETROFIT = "DOMAIN_RETROFIT"
    private const val CHANGELOG_RETROFIT = "CHANGELOG_RETROFIT"
    private const val FEATURE_FLAGS_RETROFIT = "FEATURE_FLAGS_RETROFIT"

    /**
     * The return type is nullable, so anything injecting it must handle a missing keystore.
     */
    @Singleton
    @Provides
    fun provideKeyStore(context: Context): KeyStore? {
        return try {
            val ks = KeyStore.getInstance("BKS")
            // The raw resource stream is closed by use even if load throws. The store password
            // comes from a string resource.
            context.resources.openRawResource(R.raw.truststore).use { ks.load(it, context.getString(R.string.store_pass).toCharArray()) }
            ks
        } catch (e: Exception) {
            // Any failure yields null instead of crashing the graph: an unsupported BKS type, a
            // missing resource or a wrong password all land here.
            null
        }
    }

    @Singleton
    @Provides
    fun providePrettyPrintLogger(): HttpLoggingInterceptor.Logger = PrettyPrintLogger()

    @Singleton
    @Provides
    fun provideLoggingInterceptor(logger: HttpLoggingInterceptor.Logger): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor(logger)
        // BODY level records request and response lines, headers and full bodies.
        logging.level = HttpLoggingInterceptor.Level.BODY
        return logging
    }

    @Provides
    @Singleton
    @Named(MAIN_HTTP_CLIENT)
    fun provideOkHttpClient(
        sslSocketFactory: CustomSSLSocketFactory,
        loggingInterceptor: HttpLoggingInterceptor,
        headerInterceptor: HeaderInterceptor,
        urlInterceptor: HttpUrlInterceptor,
    ): OkHttpClient = OkHttpClient.Builder().let { builder ->
        builder.connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
        // The trust manager passed here must be the one backing this socket factory, because
        // OkHttp uses it for certificate checks and cleaning.
        builder.sslSocketFactory(sslSocketFactory, sslSocketFactory.getTrustManager())
        // Application interceptors run in the order they were added, so the header interceptor
        // sees each request before the URL interceptor does.
        builder.addInterceptor(headerInterceptor)
        builder.addInterceptor(urlInterceptor)
        builder.build()
    }

    /**
     * Gets only the shared connect timeout, with OkHttp's default TLS and no interceptors. The
     * plain and QR clients below are set up the same way.
     */
    @Provides
    @Singleton
    @Named(SIDE_HTTP_CLIENT)
    fun provideSideOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
    ): OkHttpClient = OkHttpClient.Builder().let { builder ->
        builder.connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)

        builder.build()
    }

    @Provides
    @Singleton
    @Named(PLAIN_HTTP_CLIENT)
    fun providePlainOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
    ): OkHttpClient = OkHttpClient.Builder().let { builder ->
        builder.connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)

        builder.build()
    }

    @Provides
    @Singleton
    @Named(QR_CODE_HTTP_CLIENT)
    fun provideQRCodeOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
    ): OkHttpClient = OkHttpClient.Builder().let { builder ->
        builder.connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)

        builder.build()
    }

    @Provides
    @Singleton
    @Named(XML_HTTP_CLIENT)
    fun provideXmlOkHttpClient(
        gzipInterceptor: HttpGZipInterceptor,
    ): OkHttpClient = OkHttpClient.Builder().let { builder ->
        builder.connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
        // This is the only interceptor on the XML path, which sits under the SimpleXml Retrofit.
        builder.addInterceptor(gzipInterceptor)

        builder.build()
    }

    /**
     * Uses the same TLS and header/URL chain as the main client, with a redirect interceptor added
     * last so it is the innermost application interceptor.
     */
    @Provides
    @Singleton
    @Named(REDIRECT_HTTP_CLIENT)
    fun provideRedirectOkHttpClient(
        sslSocketFactory: CustomSSLSocketFactory,
        loggingInterceptor: HttpLoggingInterceptor,
        urlInterceptor: HttpUrlInterceptor,
        redirectInterceptor: HttpRedirectInterceptor,
        headerInterceptor: HeaderInterceptor
    ): OkHttpClient = OkHttpClient.Builder().let { builder ->
        builder.connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
        builder.sslSocketFactory(sslSocketFactory, sslSocketFactory.getTrustManager())
        builder.addInterceptor(headerInterceptor)
        builder.addInterceptor(urlInterceptor)
        builder.addInterceptor(redirectInterceptor)
        // With automatic follow-ups off, a 3xx response goes back through the interceptors and the
        // caller as it is, instead of OkHttp requesting the Location target.
        builder.followRedirects(false)
        builder.build()
    }

    /**
     * The three converter factories are singletons, so every Retrofit that takes one of them
     * shares the same instance.
     */
    @Suppress("unused")
    @Provides
    @Singleton
    fun provideGsonConverterFactory(): GsonConverterFactory = GsonConverterFactory.create()

    @Suppress("unused")
    @Provides
    @Singleton
    fun provideScalarsConverterFactory(): ScalarsConverterFactory = ScalarsConverterFactory.create()

    @Suppress("unused")
    @Provides
    @Singleton
    fun provideXmlConverterFactory(): SimpleXmlConverterFactory = SimpleXmlConverterFactory.create()

    @Provides
    @Singleton
    @Named(MAIN_RETROFIT)
    fun provideApi(
        @Named(MAIN_HTTP_CLIENT) client: OkHttpClient,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        // Retrofit's build() throws without a base URL. Relative endpoint paths resolve against
        // this localhost root, while an absolute @Url argument replaces it.
        // NetworkResponseAdapterFactory is the call adapter that wraps the results for each
        // interface.
        return Retrofit.Builder()
            .baseUrl("http://localhost/")
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .client(client)
            .build()
    }

    @Provides
    @Singleton
    @Named(SIDE_RETROFIT)
    fun provideSideApi(
        @Named(SIDE_HTTP_CLIENT) client: OkHttpClient,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return Retrofit.Builder()
            .baseUrl("http://localhost/")
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .client(client)
            .build()
    }

    /**
     * A Scalars converter means these endpoints map bodies to String or primitive types rather
     * than parsing JSON.
     */
    @Provides
    @Singleton
    @Named(PLAIN_RETROFIT)
    fun providePlainApi(
        @Named(PLAIN_HTTP_CLIENT) client: OkHttpClient,
        converterFactory: ScalarsConverterFactory
    ): Retrofit {

        return Retrofit.Builder()
            .baseUrl("http://localhost/")
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(converterFactory)
            .client(client)
            .build()
    }

    @Provides
    @Singleton
    @Named(QR_CODE_RETROFIT)
    fun provideQRCodeApi(
        @Named(QR_CODE_HTTP_CLIENT) client: OkHttpClient,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return Retrofit.Builder()
            .baseUrl("http://localhost/")
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(converterFactory)
            .client(client)
            .build()
    }

    /**
     * Reuses the plain client but parses with Gson, so it gets the default TLS and no
     * interceptors.
     */
    @Provides
    @Singleton
    @Named(DOMAIN_RETROFIT)
    fun provideDomainApi(
        @Named(PLAIN_HTTP_CLIENT) client: OkHttpClient,
        converterFactory: GsonConverterFactory
    ): Retrofit {

        return Retrofit.Builder()
            .baseUrl("http://localhost/")
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(converterFactory)
            .client(client)
            .build()
    }

    /**
     * Pairs the gzip-intercepting client with the SimpleXml converter, so bodies pass through that
     * interceptor before XML parsing.
     */
    @Provides
    @Singleton
    @Named(XML_RETROFIT)
    fun provideZippedApi(
        @Named(XML_HTTP_CLIENT) client: OkHttpClient,
        converterFactory: SimpleXmlConverterFactory
    ): Retrofit {

        return Retrofit.Builder()
            .baseUrl("http://localhost/")
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .client(client)
            .build()
    }

    @Provides
    @Singleton
    @Named(REDIRECT_RETROFIT)
    fun provideRedirectApi(
        @Named(REDIRECT_HTTP_CLIENT) client: OkHttpClient,
        converterFactory: GsonConverterFactory
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl("http://localhost/")
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(converterFactory)
            .client(client)
            .build()
    }

    /**
     * No client is set, so Retrofit builds its own default OkHttpClient. None of the timeouts,
     * socket factory or interceptors defined above apply.
     */
    @Provides
    @Singleton
    @Named(CHANGELOG_RETROFIT)
    fun provideChangelogRetrofit(
        converterFactory: GsonConverterFactory
    ): Retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .addCallAdapterFactory(NetworkResponseAdapterFactory())
        .addConverterFactory(converterFactory)
        .build()

    /**
     * Also uses Retrofit's default client. Its base URL is read once from
     * STARTUP_SHOW_FEATURE_FLAGS when this singleton is first created.
     */
    @Provides
    @Singleton
    @Named(FEATURE_FLAGS_RETROFIT)
    fun provideFeatureFlagsRetrofit(
        converterFactory: GsonConverterFactory
    ): Retrofit = Retrofit.Builder()
        .baseUrl(STARTUP_SHOW_FEATURE_FLAGS)
        .addCallAdapterFactory(NetworkResponseAdapterFactory())
        .addConverterFactory(converterFactory)
        .build()

    /**
     * This is the unqualified UserApi, which goes through the main client.
     */
    @Provides
    @Singleton
    fun provideUserApi(@Named(MAIN_RETROFIT) retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)

    /**
     * The same interface is bound a second time under REDIRECT_API. Injecting with that qualifier
     * sends calls through the client that does not follow redirects.
     */
    @Provides
    @Singleton
    @Named(REDIRECT_API)
    fun provideRedirectUserApi(
        @Named(REDIRECT_RETROFIT) redirectRetrofit: Retrofit
    ): UserApi = redirectRetrofit.create(UserApi::class.java)

    @Provides
    @Singleton
    fun provideFavoriteApi(@Named(MAIN_RETROFIT) retrofit: Retrofit): FavoriteApi =
        retrofit.create(FavoriteApi::class.java)

    @Provides
    @Singleton
    fun provideRecentApi(@Named(MAIN_RETROFIT) retrofit: Retrofit): RecentApi =
        retrofit.create(RecentApi::class.java)

    @Provides
    @Singleton
    fun provideHistoryApi(@Named(MAIN_RETROFIT) retrofit: Retrofit): HistoryApi =
        retrofit.create(HistoryApi::class.java)

    @Provides
    @Singleton
    fun provideInfoApi(@Named(MAIN_RETROFIT) retrofit: Retrofit): InfoApi = retrofit.create(InfoApi::class.java)

    @Provides
    @Singleton
    fun providePlayApi(@Named(MAIN_RETROFIT) retrofit: Retrofit): PlayApi = retrofit.create(PlayApi::class.java)

    @Provides
    @Singleton
    fun provideSearchApi(@Named(MAIN_RETROFIT) retrofit: Retrofit): SearchApi =
        retrofit.create(SearchApi::class.java)

    @Provides
    @Singleton
    fun provideSubtitlesApi(@Named(MAIN_RETROFIT) retrofit: Retrofit): SubtitlesApi =
        retrofit.create(SubtitlesApi::class.java)

    @Provides
    @Singleton
    fun provideEpgApi(@Named(MAIN_RETROFIT) retrofit: Retrofit): EpgApi =
        retrofit.create(EpgApi::class.java)

    /**
     * Calls go through the side client, which has no custom TLS and no interceptors.
     */
    @Provides
    @Singleton
    fun provideSideLinkApi(@Named(SIDE_RETROFIT) retrofit: Retrofit): SideLinkApi =
        retrofit.create(SideLinkApi::class.java)

    @Provides
    @Singleton
    fun providePlainResponseApi(@Named(PLAIN_RETROFIT) retrofit: Retrofit): PlainApi =
        retrofit.create(PlainApi::class.java)

    @Provides
    @Singleton
    fun provideQRCodeResponseApi(@Named(QR_CODE_RETROFIT) retrofit: Retrofit): QRCodeApi =
        retrofit.create(QRCodeApi::class.java)

    /**
     * Calls go through the plain client but expect JSON bodies.
     */
    @Provides
    @Singleton
    fun provideDomainResponseApi(@Named(DOMAIN_RETROFIT) retrofit: Retrofit): DomainApi =
        retrofit.create(DomainApi::class.java)

    @Provides
    @Singleton
    fun provideXmlResponseApi(@Named(XML_RETROFIT) retrofit: Retrofit): XmlApi =
        retrofit.create(XmlApi::class.java)

    @Provides
    @Singleton
    fun provideProfileApi(@Named(MAIN_RETROFIT) retrofit: Retrofit): ProfileApi =
        retrofit.create(ProfileApi::class.java)

    @Provides
    @Singleton
    fun provideRatingApi(@Named(MAIN_RETROFIT) retrofit: Retrofit): RatingApi =
        retrofit.create(RatingApi::class.java)

    @Provides
    @Singleton
    fun provideChangelogApi(
        @Named(CHANGELOG_RETROFIT) retrofit: Retrofit
    ): ChangelogApi = retrofit.create(ChangelogApi::class.java)

    @Provides
    @Singleton
    fun provideReminderApi(@Named(MAIN_RETROFIT) retrofit: Retrofit): ReminderApi =
        retrofit.create(ReminderApi::class.java)

    @Provides
    @Singleton
    fun provideNewsApi(@Named(MAIN_RETROFIT) retrofit: Retrofit): NewsApi =
        retrofit.create(NewsApi::class.java)

    /**
     * Relative paths in FeatureFlagsApi resolve under the STARTUP_SHOW_FEATURE_FLAGS root.
     */
    @Provides
    @Singleton
    fun provideFeatureFlagsApi(@Named(FEATURE_FLAGS_RETROFIT) retrofit: Retrofit): FeatureFlagsApi =
        retrofit.create(FeatureFlagsApi::class.java)

    /**
     * This is not a singleton, so each injection re-reads DOMAIN_URL_VALUE.
     */
    @Provides
    @Named(DOMAIN_URL)
    fun provideDomainUrl(@Named(APPLICATION_ID) applicationId: String): String {
        return "$DOMAIN_URL_VALUE$applicationId"
    }

    /**
     * Built the same way as DOMAIN_URL but from the secondary base.
     */
    @Provides
    @Named(FALLBACK_DOMAIN_URL)
    fun provideFallbackDomainUrl(@Named(APPLICATION_ID) applicationId: String): String {
        return "$FALLBACK_DOMAIN_URL_VALUE$applicationId"
    }

    /**
     * This is unscoped, so preferences are read again on every injection, and a newly stored
     * version is picked up by later consumers.
     */
    @Provides
    @Named(CHANGELOG_VERSION_NAME)
    fun provideVersionName(
        sharedPreferenceUtil: SharedPreferenceUtil,
        @Named(BUILD_VERSION_NAME) versionName: String,
    ): String {
        // falls back to the build version when no changelog version is stored
        return sharedPreferenceUtil.loadObject("LATEST_CHANGELOG_VERSION", String::class.java) ?: versionName
    }
}
