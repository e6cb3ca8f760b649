// Stand-in for the XPopup 2.x library (not served): only the members this app calls.
package com.lxj.xpopup.util;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * The library's image-download target (obfuscated name): a Glide target for the image file,
 * handing the file to l and a failure to j.
 */
public abstract class b_2 extends CustomTarget<File> {

    /** The file is ready. */
    public abstract void l(@NonNull File resource, @Nullable Transition<? super File> transition);

    /** The load failed. */
    public void j(@Nullable Drawable errorDrawable) {
    }

    @Override
    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
        l(resource, transition);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        j(errorDrawable);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
