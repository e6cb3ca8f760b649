package l9

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

/** Glide's bitmap pool as the app's transformations see it: [e] takes a bitmap from the pool. */
class e_2(val pool: BitmapPool) {

    fun e(width: Int, height: Int, config: Bitmap.Config): Bitmap = pool.get(width, height, config)
}
