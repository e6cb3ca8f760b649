package app.timer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import android.widget.ImageView
import java.net.URL
import java.util.concurrent.Executors

/**
 * 列表里的网络图片：有缓存时直接返回，否则在后台下载后设置到 view（view 仍对应该地址时）
 */
class BitmapCache(context: Context) {

    private val cache = object : LruCache<String, Bitmap>(8 * 1024 * 1024) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
    }
    private val main = Handler(Looper.getMainLooper())

    fun loadBitmap(view: ImageView, url: String, radius: Int): Bitmap? {
        val key = "$url#$radius"
        view.tag = key
        cache.get(key)?.let { return it }
        EXECUTOR.execute {
            val bitmap = try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            } ?: return@execute
            val result = if (radius > 0) round(bitmap, radius.toFloat()) else bitmap
            cache.put(key, result)
            main.post { if (view.tag == key) view.setImageBitmap(result) }
        }
        return null
    }

    private fun round(source: Bitmap, radius: Float): Bitmap {
        val out = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvas.drawRoundRect(RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()), radius, radius, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(source, 0f, 0f, paint)
        return out
    }

    companion object {
        private val EXECUTOR = Executors.newFixedThreadPool(2)
    }
}
