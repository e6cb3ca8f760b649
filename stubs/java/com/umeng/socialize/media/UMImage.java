// Stand-in for the Umeng Share SDK (not served): only the members this app calls.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final Context context;
    private final String imageUrl;

    public UMImage(Context context, String imageUrl) {
        this.context = context;
        this.imageUrl = imageUrl;
    }
}
