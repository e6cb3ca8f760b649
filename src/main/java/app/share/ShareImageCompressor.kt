package app.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * Shrinks a picture before it is uploaded with a shared game: the longer side is brought down to
 * at most [MAX_SIDE] pixels (by a power-of-two sample size) and the result is written as a JPEG of
 * quality [QUALITY] into the cache directory. A file that cannot be decoded is returned unchanged.
 */
object ShareImageCompressor {

    const val MAX_SIDE = 1280
    const val QUALITY = 80

    fun compress(context: Context?, source: File): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(source.path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return source
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val bitmap = BitmapFactory.decodeFile(source.path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return source
        val dir = File(context?.cacheDir ?: source.parentFile ?: return source, "share_compress")
        if (!dir.exists()) dir.mkdirs()
        val out = File(dir, UUID.randomUUID().toString() + ".jpg")
        return try {
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
            out
        } catch (e: Exception) {
            e.printStackTrace()
            source
        } finally {
            bitmap.recycle()
        }
    }

    /** The drawable (an app icon) as PNG bytes; empty for null or an empty drawable. */
    fun toPngBytes(drawable: Drawable?): ByteArray {
        drawable ?: return ByteArray(0)
        val bitmap = if (drawable is BitmapDrawable && drawable.bitmap != null) {
            drawable.bitmap
        } else {
            val w = drawable.intrinsicWidth.takeIf { it > 0 } ?: 1
            val h = drawable.intrinsicHeight.takeIf { it > 0 } ?: 1
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also {
                val canvas = Canvas(it)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
        }
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }
}
