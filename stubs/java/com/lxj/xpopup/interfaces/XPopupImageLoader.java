// Stand-in for the XPopup 2.x library (not served): only the members this app calls.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

/** Loads the images of an ImageViewerPopupView. */
public interface XPopupImageLoader {
    /** Loads the preview (snapshot) of the first image, copying what srcView shows if it can. */
    void loadImage(Object uri, PhotoView snapshot, ImageView srcView);

    /** Makes the view of one page of the viewer. */
    View createViewerView(int position, Object uri, ImageViewerPopupView popupView, PhotoView snapshot,
                          ProgressBar progressBar);

    /** The image as a file, for saving; called off the main thread. */
    File getImageFile(Context context, Object uri);
}
