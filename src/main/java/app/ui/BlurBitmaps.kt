package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/** A box blur applied three times (close to a gaussian), on a copy shrunk by a sampling factor. */
internal object BlurBitmaps {

    fun blur(source: Bitmap, radius: Int, sampling: Int, out: (Int, Int, Bitmap.Config) -> Bitmap): Bitmap {
        val s = max(1, sampling)
        val w = max(1, source.width / s)
        val h = max(1, source.height / s)
        val small = out(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(small)
        canvas.scale(1f / s, 1f / s)
        canvas.drawBitmap(source, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        val r = min(max(0, radius), 25)
        if (r > 0) {
            val pixels = IntArray(w * h)
            small.getPixels(pixels, 0, w, 0, 0, w, h)
            repeat(3) { boxBlur(pixels, w, h, r) }
            small.setPixels(pixels, 0, w, 0, 0, w, h)
        }
        return small
    }

    /** Darkens the bitmap with black of the given alpha (0..255). */
    fun dim(bitmap: Bitmap, alpha: Int) {
        if (alpha <= 0) return
        Canvas(bitmap).drawColor(Color.argb(min(alpha, 255), 0, 0, 0))
    }

    private fun boxBlur(px: IntArray, w: Int, h: Int, r: Int) {
        val tmp = IntArray(px.size)
        pass(px, tmp, w, h, r, horizontal = true)
        pass(tmp, px, w, h, r, horizontal = false)
    }

    private fun pass(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val len = if (horizontal) w else h
        for (line in 0 until lines) {
            var a = 0; var rr = 0; var g = 0; var b = 0
            fun at(i: Int): Int {
                val c = min(max(i, 0), len - 1)
                return if (horizontal) src[line * w + c] else src[c * w + line]
            }
            for (i in -r..r) {
                val p = at(i)
                a += p ushr 24; rr += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff
            }
            val n = 2 * r + 1
            for (i in 0 until len) {
                val idx = if (horizontal) line * w + i else i * w + line
                dst[idx] = ((a.toFloat() / n).roundToInt() shl 24) or ((rr.toFloat() / n).roundToInt() shl 16) or
                    ((g.toFloat() / n).roundToInt() shl 8) or (b.toFloat() / n).roundToInt()
                val out = at(i - r); val inn = at(i + r + 1)
                a += (inn ushr 24) - (out ushr 24)
                rr += ((inn shr 16) and 0xff) - ((out shr 16) and 0xff)
                g += ((inn shr 8) and 0xff) - ((out shr 8) and 0xff)
                b += (inn and 0xff) - (out and 0xff)
            }
        }
    }
}
