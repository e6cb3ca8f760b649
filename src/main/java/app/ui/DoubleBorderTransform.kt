package app.ui

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * A Glide transformation for the dimmed, blurred header backgrounds: the picture is shrunk by the
 * inner layer's scale, blurred with [radius] and darkened with black of the inner layer's alpha.
 */
class DoubleBorderTransform(
    private val version: Int,
    private val radius: Float,
    private val inner: InnerBorder,
) : BitmapTransformation() {

    /** The second layer: shrink factor ([scale] >= 1) and the black overlay's [alpha] (0..255). */
    class InnerBorder(val version: Int, val scale: Float, val alpha: Int) {
        override fun toString(): String = "$version.$scale.$alpha"
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val out = BlurBitmaps.blur(toTransform, radius.toInt(), inner.scale.toInt().coerceAtLeast(1)) { w, h, c -> pool.get(w, h, c) }
        BlurBitmaps.dim(out, inner.alpha)
        return out
    }

    private fun key() = "app.ui.DoubleBorderTransform.$version.$radius.$inner"

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(key().toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is DoubleBorderTransform && other.key() == key()

    override fun hashCode(): Int = key().hashCode()
}
