package com.torvenix.pellanix.basecommons.picker.engine

import android.content.Context
import android.net.Uri
import android.widget.ImageView

/**
 * Loads the picker's thumbnails and images.
 */
interface ImageEngine {
    fun loadThumbnail(context: Context, resize: Int, imageView: ImageView, uri: Uri)

    fun loadImage(context: Context, resizeX: Int, resizeY: Int, imageView: ImageView, uri: Uri)
}
