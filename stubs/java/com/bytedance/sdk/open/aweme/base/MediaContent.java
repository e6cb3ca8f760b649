// Stand-in for the Douyin OpenSDK (not served): only the members this app calls.
package com.bytedance.sdk.open.aweme.base;

import android.os.Bundle;

/** Carries the media of a share as a bundle, written to and read back from a request bundle. */
public class MediaContent {
    private static final String KEY = "_aweme_open_sdk_params_media_content";

    private final Bundle media;

    public MediaContent(Bundle media) {
        this.media = media;
    }

    /** A share needs some media. */
    public boolean checkArgs() {
        return media != null && !media.isEmpty();
    }

    public static class Builder {
        public static Bundle toBundle(MediaContent content) {
            Bundle bundle = new Bundle();
            bundle.putBundle(KEY, content.media);
            return bundle;
        }

        /** Null when the bundle carries no media. */
        public static MediaContent fromBundle(Bundle bundle) {
            Bundle media = bundle.getBundle(KEY);
            return media == null ? null : new MediaContent(media);
        }
    }
}
