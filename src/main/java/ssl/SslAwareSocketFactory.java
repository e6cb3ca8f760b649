/*
 * Creates TLS sockets from an SSLContext made by SslHelper and initialised with one trust manager,
 * loaded either through a Context or from a password-protected stream. Each created socket that is
 * an SSLSocket gets SslHelper's protocols and cipher suites before it is returned. The
 * address-based createSocket overloads all funnel into createSocket(String, int), dropping any
 * local address and port. getInstance hands out one double-checked shared instance built from the
 * Context given on its first call.
 */
package ssl;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.StrictHostnameVerifier;
import org.apache.http.conn.ssl.X509HostnameVerifier;

import tls.SslHelper;

/**
 * A strict {@link SSLSocketFactory} whose SSL sockets get the protocol and
 * cipher suite settings of {@link SslHelper}.
 *
 * @see SslHelper
 * @deprecated
 */
@Deprecated
public class SslAwareSocketFactory extends SSLSocketFactory {
    /**
     * Set by either constructor before any use; every createSocket call takes its socket factory
     * from it.
     */
    public SSLContext sslContext = null;
    /**
     * Set only by the Context constructor; it stays null when the factory is built from a stream.
     */
    public Context context;

    /**
     * Pre-instantiated {@link X509HostnameVerifier} instances.
     */
    public static final X509HostnameVerifier browserCompatVerifier = new BrowserCompatHostnameVerifier();
    public static final X509HostnameVerifier strictVerifier = new StrictHostnameVerifier();

    /**
     * volatile so a thread that sees a non-null instance in getInstance also sees it fully built.
     */
    public volatile static SslAwareSocketFactory instance = null;


    /**
     * Creates a new instance of {@link SslAwareSocketFactory}.
     *
     * @param context The context for the trust manager
     * @throws IOException                Signals that an I/O exception has occurred.
     * @throws NoSuchAlgorithmException   the no such algorithm exception
     * @throws KeyManagementException     the key management exception
     * @throws KeyStoreException          the key store exception
     * @throws CertificateException       the certificate exception
     * @throws IllegalAccessException     the illegal access exception
     */
    public SslAwareSocketFactory(Context context)
            throws IOException, NoSuchAlgorithmException,
            CertificateException, KeyStoreException,
            KeyManagementException, IllegalAccessException {
        // add the context to the trust manager
        this.context = context;
        sslContext = SslHelper.createSslContext();

        // The context-based trust manager decides which server certificates are accepted.
        ContextTrustManager trivialTrustManager = new ContextTrustManager(this.context);
        // Null key managers and random source let the platform pick its defaults; only the trust
        // manager is supplied.
        sslContext.init(null, new X509TrustManager[]{trivialTrustManager}, null);
    }

    @Deprecated
    public SslAwareSocketFactory(InputStream inputStream, String password)
            throws IOException, NoSuchAlgorithmException,
            CertificateException, KeyStoreException,
            KeyManagementException {

        sslContext = SslHelper.createSslContext();
        // Stream and password go to the stream-based trust manager, which takes its truststore
        // from them.
        StreamTrustManager trivialTrustManager = new StreamTrustManager(inputStream, password);
        sslContext.init(null, new X509TrustManager[]{trivialTrustManager}, null);
    }

    @Deprecated
    public static SslAwareSocketFactory getInstance(Context context) throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException, IllegalAccessException, KeyManagementException {
        // The unlocked check skips the lock once the instance exists, and the second check under
        // the lock stops two threads from both constructing; later calls ignore their context
        // argument.
        if (instance == null) {
            synchronized (SslAwareSocketFactory.class) {
                if (instance == null) {
                    instance = new SslAwareSocketFactory(context);
                }
            }
        }
        return instance;
    }

    /**
     * The cast expects an SSLSocket; the createSocket methods call this only after an instanceof
     * check.
     */
    public final void configureSocket(Socket socket) {

        SSLSocket ssl = (SSLSocket) socket;
        SslHelper.applyProtocols(ssl);
        SslHelper.applyCipherSuites(ssl);
    }


    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Wraps an already connected socket in TLS to the given host and port; autoClose decides
        // whether closing the TLS socket also closes the underlying one.
        Socket socket1 = sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        if (socket1 instanceof SSLSocket) {
            this.configureSocket(socket1);
        }
        return socket1;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Reports no suites; the suites actually used on created sockets are set through
        // SslHelper.
        return new String[0];
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return new String[0];
    }

    @Override
    public Socket createSocket(String s, int i) throws IOException, UnknownHostException {
        // Opens a TLS socket to host s on port i, then applies the SslHelper settings when it is
        // an SSLSocket.
        Socket socket = sslContext.getSocketFactory().createSocket(s, i);
        if (socket instanceof SSLSocket) {
            this.configureSocket(socket);
        }
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        // Connects using the address's textual form through the host-and-port overload.
        return this.createSocket(inetAddress.getHostAddress(), i);
    }

    @Override
    public Socket createSocket(String s, int i, InetAddress inetAddress, int i1) throws IOException, UnknownHostException {
        // The local address and port are not used; the socket binds wherever the system chooses.
        return this.createSocket(s, i);
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress1, int i1) throws IOException {
        // Both local arguments are not used; only the remote address and port reach the
        // host-and-port overload.
        return this.createSocket(inetAddress.getHostAddress(), i);
    }

}
