package listener;

import android.graphics.Bitmap;

/**
 * Stand-in for the combined-icon library's progress listener (not served).
 */
public interface ImageCallback {
    void onStart();

    void onComplete(Bitmap bitmap);
}
