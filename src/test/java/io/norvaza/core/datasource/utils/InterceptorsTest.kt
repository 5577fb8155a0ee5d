/*
 * Checks how the app's interceptors rewrite requests: first on a client whose last interceptor
 * records the request and answers it itself, so nothing leaves the process, then on the module's
 * redirect client against a local backend. OkHttp runs application interceptors in the order they
 * are added, so the recorder sees each request just as HeaderInterceptor and HttpUrlInterceptor
 * left it. Both tests change global state, the server setting property and WebServiceModule's host
 * and scheme, and reset puts that back after each test.
 */
package io.norvaza.core.datasource.utils

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.certificate.CustomSSLSocketFactory
import io.norvaza.core.certificate.CustomTrustManager
import io.norvaza.core.di.module.WebServiceModule
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.server.BackendServer

class InterceptorsTest {

    /**
     * The last interceptor writes this on each call and send reads it back; it stays null until a
     * call has gone through.
     */
    private var seen: Request? = null

    /** The main client's interceptors, and in place of the network one that notes the request. */
    private val client = OkHttpClient.Builder()
        .addInterceptor(HeaderInterceptor())
        .addInterceptor(HttpUrlInterceptor())
        .addInterceptor { chain ->
            seen = chain.request()
            // A fixed 200 with an empty body ends the chain here, so no socket is opened and a
            // call never fails for network reasons.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("".toResponseBody()).build()
        }
        .build()

    /**
     * Runs the call synchronously and closes the response at once; the !! holds because every call
     * reaches the recording interceptor.
     */
    private fun send(url: String): Request {
        client.newCall(Request.Builder().url(url).build()).execute().close()
        return seen!!
    }

    /**
     * Runs after every test, a failed one included, so the next test starts with no setting, an
     * empty host and https, whatever this one changed.
     */
    @After
    fun reset() {
        System.clearProperty(ServerSetting.PROPERTY)
        WebServiceModule.host = ""
        WebServiceModule.scheme = "https"
    }

    @Test
    fun placeholderCallsGoToTheServiceHostWithTheClientHeader() {
        WebServiceModule.host = "tv.stand-in.test"
        send("http://localhost/info/movie/1001?use_lang_limits=false").let {
            assertEquals("https://tv.stand-in.test/info/movie/1001?use_lang_limits=false", it.url.toString())
            assertEquals("app-android", it.header("X-Client-Type"))
        }
        // Hosts other than localhost pass through untouched.
        assertEquals("https://media.example/logo.png", send("https://media.example/logo.png").url.toString())

        // The setting sends the service host's calls to its server, naming the host.
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:8080")
        send("http://localhost/user").let {
            // Scheme, host and port all come from the setting, so its http replaces the https used
            // above while the path stays.
            assertEquals("http://127.0.0.1:8080/user", it.url.toString())
            assertEquals("tv.stand-in.test", it.header("Host"))
        }
    }

    @Test
    fun aRedirectedLoginMovesTheServiceToTheTarget() {
        val server = BackendServer().start()
        try {
            System.setProperty(ServerSetting.PROPERTY, server.url)
            WebServiceModule.host = "old.stand-in.test"
            val ssl = CustomSSLSocketFactory(CustomTrustManager(null))
            val logging = WebServiceModule.provideLoggingInterceptor(PrettyPrintLogger())
            val client = WebServiceModule.provideRedirectOkHttpClient(
                ssl, logging, HttpUrlInterceptor(), HttpRedirectInterceptor(), HeaderInterceptor()
            )
            val api = WebServiceModule.provideRedirectUserApi(
                WebServiceModule.provideRedirectApi(client, WebServiceModule.provideGsonConverterFactory())
            )

            val login = runBlocking { api.login("mover", "mover123") }

            assertTrue(login is NetworkResponse.Success)
            // The module-wide host has moved, so later calls that HttpUrlInterceptor rewrites go
            // to the new host.
            assertEquals("new.stand-in.test", WebServiceModule.host)
        } finally {
            // Stopped even when an assertion fails; reset clears the setting itself.
            server.stop()
        }
    }
}
