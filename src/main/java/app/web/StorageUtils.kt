package app.web

import android.os.Environment
import java.io.File

/** Where the web hosts keep the photo the camera takes for a page's file input. */
object StorageUtils {

    /** Whether the shared storage can be written. */
    @JvmStatic
    fun isExternalStorageMounted(): Boolean = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    /** The pictures folder of the shared storage (made if missing). */
    @JvmStatic
    fun getStoragePath(): File {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        if (!dir.exists()) dir.mkdirs()
        return dir
    }
}
