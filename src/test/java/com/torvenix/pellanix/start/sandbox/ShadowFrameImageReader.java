package com.torvenix.pellanix.start.sandbox;

import android.media.Image;
import android.media.ImageReader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNativeImageReader;
import org.robolectric.util.ReflectionHelpers;

/**
 * The frame drawn into an ImageReader's surface is taken once, as on a device. Robolectric's native reader hands the
 * frame out again on every acquire, so acquireLatestImage, which reads until none is left, would never end.
 */
@Implements(value = ImageReader.class, minSdk = 28, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowFrameImageReader extends ShadowNativeImageReader {
    private boolean taken;

    @Implementation
    protected Image acquireLatestImage() {
        if (taken) return null;
        taken = true;
        ImageReader reader = ReflectionHelpers.getField(this, "realImageReader");
        return reader.acquireNextImage();
    }
}
