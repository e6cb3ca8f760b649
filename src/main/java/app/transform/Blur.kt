package app.transform

import android.graphics.Bitmap

/**
 * 简单的盒式模糊（横、竖各做一遍），保留透明度
 */
internal object Blur {

    fun blur(source: Bitmap, radius: Int): Bitmap {
        val r = radius.coerceIn(1, 50)
        val bitmap = source.copy(Bitmap.Config.ARGB_8888, true)
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val tmp = IntArray(w * h)
        pass(pixels, tmp, w, h, r, true)
        pass(tmp, pixels, w, h, r, false)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    private fun pass(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val outer = if (horizontal) h else w
        val inner = if (horizontal) w else h
        for (o in 0 until outer) {
            for (i in 0 until inner) {
                var a = 0; var rr = 0; var g = 0; var b = 0; var n = 0
                for (k in -r..r) {
                    val p = i + k
                    if (p < 0 || p >= inner) continue
                    val c = if (horizontal) src[o * w + p] else src[p * w + o]
                    a += c ushr 24 and 0xff; rr += c shr 16 and 0xff; g += c shr 8 and 0xff; b += c and 0xff
                    n++
                }
                val v = (a / n shl 24) or (rr / n shl 16) or (g / n shl 8) or (b / n)
                if (horizontal) dst[o * w + i] = v else dst[i * w + o] = v
            }
        }
    }
}
