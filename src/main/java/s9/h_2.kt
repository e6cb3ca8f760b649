package s9

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import l9.e_2
import java.security.MessageDigest

/**
 * Glide's bitmap transformation under the app's short name: a subclass writes its cache key in [a]
 * and its work in [c], which gets the bitmap pool as an [e_2].
 */
abstract class h_2 : BitmapTransformation() {

    abstract fun a(messageDigest: MessageDigest)

    abstract fun c(pool: e_2, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        a(messageDigest)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        c(e_2(pool), toTransform, outWidth, outHeight)
}
