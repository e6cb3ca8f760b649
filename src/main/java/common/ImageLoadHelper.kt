package common

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Loads a picked photo (a path or a content uri) centre-cropped with rounded corners. */
object ImageLoadHelper {

    fun loadCropped(context: Context, path: String?, radius: Int, placeholder: Int, error: Int, imageView: ImageView) {
        Glide.with(context).load(path).placeholder(placeholder).error(error)
            .transform(CenterCrop(), RoundedCorners(radius)).into(imageView)
    }

    fun loadCroppedUri(context: Context, uri: Uri?, radius: Int, placeholder: Int, error: Int, imageView: ImageView) {
        Glide.with(context).load(uri).placeholder(placeholder).error(error)
            .transform(CenterCrop(), RoundedCorners(radius)).into(imageView)
    }
}
