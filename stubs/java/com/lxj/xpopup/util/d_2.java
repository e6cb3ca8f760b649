// Stand-in for the XPopup 2.x library (not served): only the members this app calls.
package com.lxj.xpopup.util;

import android.view.View;
import android.widget.ProgressBar;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;

/**
 * The library's listener for a long-image page (obfuscated name): hides the progress bar when the
 * image is ready (a long image then fills the width), and shows the error image when it fails.
 */
public class d_2 extends SubsamplingScaleImageView.DefaultOnImageEventListener {
    private final SubsamplingScaleImageView imageView;
    private final ProgressBar progressBar;
    private final int errorImg;
    private final boolean longImage;
    private final File file;

    public d_2(SubsamplingScaleImageView imageView, ProgressBar progressBar, int errorImg,
               boolean longImage, File file) {
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.errorImg = errorImg;
        this.longImage = longImage;
        this.file = file;
    }

    @Override
    public void onReady() {
        progressBar.setVisibility(View.GONE);
        if (longImage && imageView.getSWidth() > 0) {
            float scale = imageView.getWidth() / (float) imageView.getSWidth();
            imageView.setMinScale(scale);
        }
    }

    @Override
    public void onImageLoadError(Exception e) {
        progressBar.setVisibility(View.GONE);
        if (errorImg != 0) {
            imageView.setImage(ImageSource.resource(errorImg));
        }
    }
}
