package com.app.base.utils.common;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.common.ImageLoader;
import app.util.DpConverter;

/** A user's title icon: an image of the title's url, 18dp high, for a row of titles. */
public class TitleIconUtils {

    public static ImageView createIconView(Context context, String url) {
        ImageView img = new ImageView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, DpConverter.dpToPx(context, 18.0));
        lp.leftMargin = DpConverter.dpToPx(context, 4.0);
        img.setLayoutParams(lp);
        img.setAdjustViewBounds(true);
        ImageLoader.loadImage(context, url, img);
        return img;
    }
}
