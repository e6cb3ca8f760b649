package app.ui

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * A Glide transformation that blurs the picture (used for blurred backgrounds): the image is
 * shrunk by [sampling], blurred with [radius] (clamped to 1..25 pixels) and drawn back scaled up
 * by the view. [version] only separates cache keys.
 */
class BorderTransform(
    private val version: Int,
    private val radius: Float,
    private val sampling: Int,
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        BlurBitmaps.blur(toTransform, radius.toInt(), sampling) { w, h, c -> pool.get(w, h, c) }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("app.ui.BorderTransform.$version.$radius.$sampling".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is BorderTransform && other.version == version && other.radius == radius && other.sampling == sampling

    override fun hashCode(): Int = "app.ui.BorderTransform.$version.$radius.$sampling".hashCode()
}
