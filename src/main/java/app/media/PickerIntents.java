/*
 * Writes picker options into an intent under fixed string keys, one setter per option; the
 * receiving side must read the same keys.
 */
package app.media;

import android.content.Intent;

import java.util.ArrayList;

/**
 * <p>Puts photo picker options into an intent as extras.
 */
public class PickerIntents {

    /**
     * Unlike the other keys, this one is lowercase.
     */
    public static void putColumn(Intent data, int columnsPerRow) {
        data.putExtra("column", columnsPerRow);
    }

    public static void putMaxCount(Intent data, int maxCount) {
        data.putExtra("MAX_COUNT", maxCount);
    }

    public static void putOriginalPhotos(Intent data, ArrayList<String> originalPhotos) {
        data.putExtra("ORIGINAL_PHOTOS", originalPhotos);
    }

    public static void putShowCamera(Intent data, boolean showCamera) {
        data.putExtra("SHOW_CAMERA", showCamera);
    }

    public static void putShowGif(Intent data, boolean showGif) {
        data.putExtra("SHOW_GIF", showGif);
    }
}
