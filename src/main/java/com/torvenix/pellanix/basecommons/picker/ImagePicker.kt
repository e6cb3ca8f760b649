package com.torvenix.pellanix.basecommons.picker

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.torvenix.pellanix.basecommons.picker.engine.ImageEngine
import com.torvenix.pellanix.basecommons.picker.internal.entity.CaptureSetting

/**
 * Picks images through the system's media picker: [from] starts a request, the options of the
 * request are kept, and [forResult] opens the picker; [obtainPathResult]/[obtainResult] read the
 * chosen files from the result.
 */
class ImagePicker private constructor(private val activity: Activity?, private val fragment: Fragment?) {

    /**
     * The options of one pick. The system picker honours the mime types and the number of files
     * (one, or several); the others are kept for the screens that read them.
     */
    class Request internal constructor(private val picker: ImagePicker, val mimeTypes: Set<String>, val mediaTypeExclusive: Boolean) {
        var countable = false
            private set
        var capture = false
            private set
        var captureSetting: CaptureSetting? = null
            private set
        var maxSelectable = 1
            private set
        var gridExpectedSize = 0
            private set
        var orientation = 0
            private set
        var thumbnailScale = 0.5f
            private set
        var imageEngine: ImageEngine? = null
            private set

        fun countable(countable: Boolean) = apply { this.countable = countable }

        fun capture(capture: Boolean) = apply { this.capture = capture }

        fun captureStrategy(setting: CaptureSetting?) = apply { captureSetting = setting }

        fun maxSelectable(max: Int) = apply { maxSelectable = max }

        fun gridExpectedSize(size: Int) = apply { gridExpectedSize = size }

        fun restrictOrientation(orientation: Int) = apply { this.orientation = orientation }

        fun thumbnailScale(scale: Float) = apply { thumbnailScale = scale }

        fun imageEngine(engine: ImageEngine?) = apply { imageEngine = engine }

        fun forResult(requestCode: Int) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = if (mimeTypes.size == 1) mimeTypes.first() else if (mimeTypes.all { it.startsWith("image/") }) "image/*" else "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1)
            picker.start(intent, requestCode)
        }
    }

    fun choose(mimeTypes: Set<String>, mediaTypeExclusive: Boolean = true): Request =
        Request(this, mimeTypes, mediaTypeExclusive)

    private fun start(intent: Intent, requestCode: Int) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode)
        } else {
            activity?.startActivityForResult(intent, requestCode)
        }
    }

    companion object {
        @JvmStatic
        fun from(activity: Activity): ImagePicker = ImagePicker(activity, null)

        @JvmStatic
        fun from(fragment: Fragment): ImagePicker = ImagePicker(fragment.activity, fragment)

        /** The chosen files' uris (several from the clip data, one from the data uri). */
        @JvmStatic
        fun obtainResult(data: Intent?): List<Uri> {
            data ?: return emptyList()
            val clip: ClipData? = data.clipData
            if (clip != null) {
                return (0 until clip.itemCount).mapNotNull { clip.getItemAt(it).uri }
            }
            return listOfNotNull(data.data)
        }

        /**
         * The chosen files' paths: the media store's file path where it has one, else the uri
         * itself.
         */
        @JvmStatic
        fun obtainPathResult(data: Intent?): List<String> {
            return obtainResult(data).map { uri ->
                if (uri.scheme == "file") return@map uri.path ?: uri.toString()
                var path: String? = null
                runCatching {
                    val resolver = com.torvenix.pellanix.basecommons.base.BaseApplication.appInstance.contentResolver
                    resolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) path = cursor.getString(0)
                    }
                }
                path ?: uri.toString()
            }
        }
    }
}
