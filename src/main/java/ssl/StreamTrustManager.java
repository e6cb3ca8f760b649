package ssl;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import tls.KeyStoreTrustManager;

/**
 * {@link X509TrustManager} to trust {@link X509Certificate}s that are
 * provided via an {@link InputStream} to this class.
 *
 * @see StrictSocketFactory
 * @deprecated
 */
@Deprecated
public class StreamTrustManager extends KeyStoreTrustManager {
    /**
     * Creates a new {@link StreamTrustManager} instance.
     *
     * @param stream   The {@link InputStream} with certificate resources.
     * @param password The password for the truststore.
     * @throws CertificateException     Certificate exception.
     * @throws NoSuchAlgorithmException No such algorithm exception.
     * @throws KeyStoreException        Key store exception.
     * @throws IOException              Transport exception.
     */
    @Deprecated
    public StreamTrustManager(InputStream stream, String password)
            throws CertificateException, NoSuchAlgorithmException,
            KeyStoreException, IOException {
        // The stream's content and the password go to KeyStoreTrustManager unchanged. All loading,
        // and every exception listed above, comes from that constructor; this class adds no state
        // of its own.
        super(stream, password);
    }
}
