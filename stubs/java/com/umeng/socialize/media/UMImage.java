// Stand-in for the Umeng Share SDK (not served): only the members this app calls.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final Context context;
    private final String imageUrl;
    private final int imageRes;

    public UMImage(Context context, String imageUrl) {
        this.context = context;
        this.imageUrl = imageUrl;
        this.imageRes = 0;
    }

    /** An image from the app's resources (a drawable id). */
    public UMImage(Context context, int imageRes) {
        this.context = context;
        this.imageUrl = null;
        this.imageRes = imageRes;
    }
}
