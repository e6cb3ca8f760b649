package app.transform

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 在已裁成圆形的图上以 radius 模糊（保留圆形外的透明）
 */
class CircleOverlayTransform(private val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        Blur.blur(toTransform, radius)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("app.transform.CircleOverlayTransform.$radius".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is CircleOverlayTransform && other.radius == radius

    override fun hashCode(): Int = "app.transform.CircleOverlayTransform".hashCode() * 31 + radius
}
