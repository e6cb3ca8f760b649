package app.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 叠一层半透明黑色遮罩；alpha 为遮罩的不透明度（0-255）
 */
class OverlayTransform(private val alpha: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val result = toTransform.copy(Bitmap.Config.ARGB_8888, true)
        Canvas(result).drawColor(Color.argb(alpha.coerceIn(0, 255), 0, 0, 0))
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("app.transform.OverlayTransform.$alpha".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is OverlayTransform && other.alpha == alpha

    override fun hashCode(): Int = "app.transform.OverlayTransform".hashCode() * 31 + alpha
}
