package app.drawable;

import android.graphics.Bitmap;

/** Callback invoked on drawable load result (success or failure). */
public interface DrawableLoadListener {

    /**
     * Called when drawable loaded successfully.
     *
     * @param bitmap the decoded bitmap
     */
    void onLoadSuccess(Bitmap bitmap);

    /**
     * Called when drawable load failed.
     *
     * @param errorCode specific failure reason
     */
    void onFailed(DrawableLoadError errorCode);
}
