package app.transform

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 模糊：先按 sampling 缩小，再以 radius 模糊
 */
class BlurTransform(private val radius: Int, private val sampling: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val s = sampling.coerceAtLeast(1)
        val w = (toTransform.width / s).coerceAtLeast(1)
        val h = (toTransform.height / s).coerceAtLeast(1)
        val scaled = Bitmap.createScaledBitmap(toTransform, w, h, true)
        return Blur.blur(scaled, radius)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("app.transform.BlurTransform.$radius.$sampling".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is BlurTransform && other.radius == radius && other.sampling == sampling

    override fun hashCode(): Int = "app.transform.BlurTransform".hashCode() * 31 + radius * 17 + sampling
}
