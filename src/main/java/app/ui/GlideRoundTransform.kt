/*
 * Glide transformation that center-crops the source to the requested size, then redraws it with
 * rounded corners into a bitmap taken from Glide's pool. Each instance fixes its corner radius in
 * pixels, and the cache key built from that radius lets Glide tell apart results from instances
 * with different radii.
 */
package app.ui

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * 弧形图片处理器
 */

class GlideRoundTransform(dp:Int) : BitmapTransformation() {
    private var radius: Float = 0f

    init {
        // Each instance keeps its own radius
        radius = dp * Resources.getSystem().displayMetrics.density
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Feeding the radius into the digest keeps disk-cached results of different radii apart.
        messageDigest.update(getCacheKey().toByteArray(CHARSET))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val b = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        return toRoundBitmap(pool, b, radius)
    }

    /**
     * Built from this instance's radius, so instances with different dp values get different keys.
     */
    fun getCacheKey(): String {
        // With radius 22.0 the key is the class name followed by 22.0.
        return this.javaClass.name + radius.toString()
    }

    companion object {
        private fun toRoundBitmap(pool: BitmapPool, bitmap: Bitmap?, radius: Float): Bitmap {
            if (bitmap == null) return pool.get(0, 0, Bitmap.Config.ARGB_8888)

            val result =
                pool.get(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888) ?: Bitmap.createBitmap(
                    bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888
                )
            val canvas = result?.let { Canvas(it) }

            val paint = Paint()
            // A CLAMP shader paints the source pixels in their own positions, so the rounded
            // rectangle over the full bounds copies the image and leaves only the corners
            // unpainted.
            paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            paint.isAntiAlias = true
            val rectF = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())

            canvas?.drawRoundRect(rectF, radius, radius, paint)
            return result ?: pool.get(0, 0, Bitmap.Config.ARGB_8888)
        }
    }
}
