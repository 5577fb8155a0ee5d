package io.norvaza.core.utils

import io.norvaza.core.certificate.CustomSSLSocketFactory

import javax.net.ssl.HttpsURLConnection

object CertificateUtils {

    /**
     * Connections opened through URL (image and media loads) then trust as the app's clients do.
     */
    fun initSSL(sslSocketFactory: CustomSSLSocketFactory) {
        HttpsURLConnection.setDefaultSSLSocketFactory(sslSocketFactory)
    }
}
