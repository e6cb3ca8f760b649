// Stand-in for the EasyPhotos library (not served): only the members this app calls.
package com.huantansheng.easyphotos.setting;

/** The picker's shared settings, which AlbumModel reads when it queries. */
public class Setting {
    /** Smallest width and height (pixels) and size (bytes) a photo needs to be listed. */
    public static int minWidth = 1;
    public static int minHeight = 1;
    public static long minSize = 1;
    /** Whether videos are listed along with images. */
    public static boolean showVideo = false;

    private Setting() {
    }

    /** Puts every setting back to its default. */
    public static void clear() {
        minWidth = 1;
        minHeight = 1;
        minSize = 1;
        showVideo = false;
    }
}
