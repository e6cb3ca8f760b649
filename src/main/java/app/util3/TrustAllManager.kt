/*
 * Supplies an X509TrustManager and a TLS socket factory built on it. Server chains are checked by
 * the platform's default trust manager. Client chains are accepted without any check, and no
 * accepted issuers are advertised. The nested verifier likewise defers to the default hostname
 * verifier of HttpsURLConnection.
 */
package app.util3

import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class TrustAllManager : X509TrustManager {
    fun getSocketFactory2(): SSLSocketFactory {
        lateinit var ssfFactory: SSLSocketFactory
        // Any exception while building the context is swallowed and leaves ssfFactory unassigned,
        // so the return then throws UninitializedPropertyAccessException.
        try {
            val sc = SSLContext.getInstance("TLS")
            sc.init(null, arrayOf<TrustManager>(TrustAllManager()), SecureRandom())
            ssfFactory = sc.socketFactory
        } catch (ignored: Exception) {
        }
        return ssfFactory
    }

    @Throws(CertificateException::class)
    override fun checkClientTrusted(x509Certificates: Array<X509Certificate>, s: String) {
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(x509Certificates: Array<X509Certificate>, s: String) {
        defaultTrustManager().checkServerTrusted(x509Certificates, s)
    }

    /**
     * Rebuilt on every server check. Initialising with a null KeyStore makes the factory use the
     * platform's default trust anchors, and the first X509 manager it yields does the validation.
     */
    private fun defaultTrustManager(): X509TrustManager {
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmf.init(null as KeyStore?)
        return tmf.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return arrayOf()
    }

    class AllowAllHostnameVerifier : HostnameVerifier {
        override fun verify(hostname: String, session: SSLSession): Boolean {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
    }
}
