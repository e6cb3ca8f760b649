// Stand-in for the PhotoView library (not served): only the members this app calls.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/**
 * Told of a tap on the photo, at x and y as fractions of the image (0 to 1). The method has the
 * shrunk name that the app's one implementation uses.
 */
public interface OnPhotoTapListener {
    void a(ImageView view, float x, float y);
}
