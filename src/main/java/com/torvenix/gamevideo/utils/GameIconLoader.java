package com.torvenix.gamevideo.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads a picture from its address into a view through Glide, with a placeholder until (or unless) it comes. */
public class GameIconLoader {

    public static void loadImage(Context context, ImageView view, String url, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    /** A game's icon, as loadImage. */
    public static void loadIcon(Context context, ImageView view, String url, int placeholder) {
        loadImage(context, view, url, placeholder);
    }
}
