/*
 * Picks a decoder factory by Android version, wiring it to pools taken from the given pool factory
 * and to the given reference factory.
 */
package decoder;

import android.os.Build;

import closeable.CloseableRefFactory;

import com.facebook.imagepipeline.platform.PlatformDecoder;

import com.facebook.imagepipeline.memory.PoolFactory;

import annotations.Scoped;

@Scoped(Scoped.Mode.LOCAL)
public class DecoderFactoryProvider {
    public static DecoderFactory create(PoolFactory poolFactory, PlatformDecoder platformDecoder, CloseableRefFactory closeableReferenceFactory) {
        // API 21 and up decode into the bitmap pool; older versions wrap the byte-array pool and
        // go through the platform decoder.
        if (Build.VERSION.SDK_INT >= 21)
            return new PooledDecoderFactory(poolFactory.getBitmapPool(), closeableReferenceFactory);
        else
            return new PlatformDecoderFactory(new BitmapPool(poolFactory.getByteArrayPool()), platformDecoder, closeableReferenceFactory);
    }
}
