/*
 * Opens TLS sockets whose server checks go through the injected CustomTrustManager, and hands out
 * that same trust manager to clients that need both pieces. Every socket call and cipher-suite
 * call is passed on to one SSLContext socket factory, which is built once for each instance.
 */
package io.norvaza.core.certificate

import java.net.InetAddress
import java.net.Socket

import javax.inject.Inject
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS sockets that trust through CustomTrustManager (the system's certificates and the app's
 * truststore).
 */
@Singleton
class CustomSSLSocketFactory @Inject constructor(
    private val trustManager: CustomTrustManager
) : SSLSocketFactory() {

    /**
     * With null key managers no client certificate is offered. With null randomness the provider
     * picks its default source.
     */
    private val delegate: SSLSocketFactory = SSLContext.getInstance("TLS").run {
        init(null, arrayOf(trustManager), null)
        socketFactory
    }

    /**
     * Returns the object the context was initialised with. A client configured with both this
     * factory and this trust manager therefore checks certificates one way only.
     */
    fun getTrustManager(): X509TrustManager = trustManager

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket =
        delegate.createSocket(s, host, port, autoClose)

    override fun createSocket(host: String?, port: Int): Socket = delegate.createSocket(host, port)

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        delegate.createSocket(host, port, localHost, localPort)

    override fun createSocket(host: InetAddress?, port: Int): Socket = delegate.createSocket(host, port)

    override fun createSocket(
        address: InetAddress?,
        port: Int,
        localAddress: InetAddress?,
        localPort: Int
    ): Socket = delegate.createSocket(address, port, localAddress, localPort)
}
