/*
 * Adapts a ChecksumEngine to java.util.zip.Checksum by forwarding each method it declares,
 * including the two hex formatters, to the held engine; the no-argument constructor supplies a
 * DefaultChecksumEngine. State lives in the engine, so wrappers built on one engine share one
 * running value.
 */
package checksum;

import java.io.Serializable;
import java.util.zip.Checksum;

import digest.ChecksumEngine;
import digest.DefaultChecksumEngine;

public class ChecksumWrapper implements Checksum, Serializable {

    public static final long VERSION = 1L;
    public final ChecksumEngine delegate;

    public ChecksumWrapper() {
        this(new DefaultChecksumEngine());
    }

    public ChecksumWrapper(ChecksumEngine delegate) {
        this.delegate = delegate;
    }

    @Override
    public void update(int b) {
        delegate.update(b);
    }

    @Override
    public void update(byte[] b, int off, int len) {
        delegate.update(b, off, len);
    }

    @Override
    public long getValue() {
        return delegate.getValue();
    }

    @Override
    public void reset() {
        delegate.reset();
    }

    public String toHex() {
        return delegate.toHex();
    }

    public String toHexFormatted(boolean lowerCase) {
        return delegate.toHexFormatted(lowerCase);
    }
    
}
