/*
 * Checks server certificate chains against the platform's trusted authorities first. Only if that
 * fails does it check them against the injected key store. Client chains are checked against the
 * platform alone, and both checkers come from the default TrustManagerFactory algorithm.
 */
package io.norvaza.core.certificate

import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate

import javax.inject.Inject
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Trusts what the system trusts and, besides, the certificates of the app's own truststore. A null
 * store (it could not be loaded) leaves the system's trust alone.
 */
class CustomTrustManager @Inject constructor(keyStore: KeyStore?) : X509TrustManager {

    private val systemTrustManager = trustManagerOf(null)
    /**
     * Null when no key store was injected. The fallback in checkServerTrusted then rethrows the
     * platform's exception.
     */
    private val storeTrustManager = keyStore?.let { trustManagerOf(it) }

    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {
        systemTrustManager.checkClientTrusted(chain, authType)
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
        try {
            systemTrustManager.checkServerTrusted(chain, authType)
        } catch (e: CertificateException) {
            // If the store also rejects the chain, the store's own exception propagates instead of
            // the platform's.
            storeTrustManager?.checkServerTrusted(chain, authType) ?: throw e
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> =
        systemTrustManager.acceptedIssuers + (storeTrustManager?.acceptedIssuers ?: emptyArray())

    private fun trustManagerOf(keyStore: KeyStore?): X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
            init(keyStore)
            // first() throws NoSuchElementException if the factory offers no X509TrustManager.
            trustManagers.filterIsInstance<X509TrustManager>().first()
        }
}
