package ssl;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.StrictHostnameVerifier;
import org.apache.http.conn.ssl.X509HostnameVerifier;

import tls.SslHelper;

/**
 * A strict {@link SSLSocketFactory} whose sockets get the protocol and
 * cipher suite settings of {@link SslHelper}.
 *
 * @see SslHelper
 * @deprecated
 */
@Deprecated
public class StrictSocketFactory extends SSLSocketFactory {
    /**
     * Pre-instantiated {@link X509HostnameVerifier} instances.
     */
    public static final X509HostnameVerifier browserCompatVerifier = new BrowserCompatHostnameVerifier();
    public static final X509HostnameVerifier strictVerifier = new StrictHostnameVerifier();

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    public volatile static StrictSocketFactory instance = null;

    public SSLContext sslContext;
    /**
     * Set only by the Context constructor; null when built from a stream.
     */
    public Context context;

    /**
     * Leaves sslContext null, while both createSocket overrides need it; only the other two
     * constructors set it.
     */
    public StrictSocketFactory(KeyStore truststore)
            throws NoSuchAlgorithmException, KeyManagementException,
            KeyStoreException, UnrecoverableKeyException {
        super(truststore);
    }

    /**
     * Creates a new instance of {@link StrictSocketFactory}.
     *
     * @param truststore The key store for the parent factory
     * @param context    The context for the trust manager
     * @throws IOException                Signals that an I/O exception has occurred.
     * @throws NoSuchAlgorithmException   the no such algorithm exception
     * @throws KeyManagementException     the key management exception
     * @throws KeyStoreException          the key store exception
     * @throws UnrecoverableKeyException  the unrecoverable key exception
     * @throws CertificateException       the certificate exception
     * @throws IllegalAccessException     the illegal access exception
     */
    public StrictSocketFactory(KeyStore truststore, Context context)
            throws NoSuchAlgorithmException, KeyManagementException,
            KeyStoreException, UnrecoverableKeyException, CertificateException, IOException, IllegalAccessException {
        // The truststore only reaches the parent; sockets made by the overrides below trust what
        // ContextTrustManager accepts.
        super(truststore);
        this.context = context;
        sslContext = SslHelper.createSslContext();
        // Null key managers and a null SecureRandom leave those to the provider defaults; only
        // trust is replaced.
        sslContext.init(null, new X509TrustManager[]{new ContextTrustManager(
                this.context)}, null);
    }

    @Deprecated
    public StrictSocketFactory(KeyStore truststore, InputStream in, String pwd)
            throws NoSuchAlgorithmException, KeyManagementException,
            KeyStoreException, UnrecoverableKeyException, CertificateException, IOException {
        super(truststore);
        sslContext = SslHelper.createSslContext();
        sslContext.init(null, new X509TrustManager[]{new StreamTrustManager(in,
                pwd)}, null);
    }

    /**
     * Arguments count only on the first successful call; later calls return that instance and
     * ignore them. If construction throws, instance stays null and the next call tries again.
     */
    @Deprecated
    public static StrictSocketFactory getInstance(KeyStore truststore, Context context) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException, CertificateException, IOException, IllegalAccessException {
        if (instance == null) {
            synchronized (StrictSocketFactory.class) {
                if (instance == null) {
                    instance = new StrictSocketFactory(truststore, context);
                }
            }
        }
        return instance;
    }

    public final void configureSocket(Socket socket) {
        // Throws ClassCastException for any socket that is not an SSLSocket.
        SSLSocket ssl = (SSLSocket) socket;
        SslHelper.applyProtocols(ssl);
        SslHelper.applyCipherSuites(ssl);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket; with autoClose, closing the result also
        // closes that socket.
        Socket socket1 = sslContext.getSocketFactory()
                .createSocket(socket, host, port, autoClose);
        configureSocket(socket1);
        getHostnameVerifier().verify(host, (SSLSocket) socket1);
        return socket1;
    }

    @Override
    public Socket createSocket() throws IOException {
        // Returned unconnected but already configured, so the settings are in place before the
        // caller connects and handshakes.
        Socket socket = sslContext.getSocketFactory()
                .createSocket();
        configureSocket(socket);
        return socket;
    }
}
