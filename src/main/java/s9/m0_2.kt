package s9

import android.graphics.Bitmap
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import l9.e_2

/** Glide's transformation helpers under the app's short name. */
object m0_2 {

    /** Scales and crops [bitmap] to fill [width] x [height] (Glide's centre crop). */
    @JvmStatic
    fun b(pool: e_2, bitmap: Bitmap, width: Int, height: Int): Bitmap =
        TransformationUtils.centerCrop(pool.pool, bitmap, width, height)
}
