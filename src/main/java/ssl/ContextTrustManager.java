package ssl;

import android.content.Context;

import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import tls.KeyStoreTrustManager;

/**
 * {@link X509TrustManager} to trust {@link X509Certificate}s that are loaded
 * through the given context.
 *
 * @see SslAwareSocketFactory
 * @deprecated
 */
@Deprecated
public class ContextTrustManager extends KeyStoreTrustManager {
    /**
     * Creates a new {@link ContextTrustManager} instance.
     *
     * @param context The context used to load the certificates.
     * @throws CertificateException  Certificate exception.
     * @throws NoSuchAlgorithmException No such algorithm exception.
     * @throws KeyStoreException Key store exception.
     * @throws IOException Transport error.
     * @throws IllegalAccessException IllegalAccessException
     */
    @Deprecated
    public ContextTrustManager(Context context) throws IOException,
            NoSuchAlgorithmException, CertificateException, KeyStoreException,
            IllegalAccessException {
        // The second argument is always false here; its meaning is set by KeyStoreTrustManager,
        // which does all certificate loading and throws every exception listed above.
        super(context, false);
    }
}
