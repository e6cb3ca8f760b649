package ocr

import android.graphics.Rect

/** The screen-recognition request of the float ball's OCR tool, set by the plug-in handler. */
object OcrCallbackHolder {

    fun interface OcrCallback {
        fun recognize(fileName: String?, screenRect: Rect?, matchKey: String?, isAimModel: Boolean, isSingleRect: Boolean)
    }

    @JvmField
    var callback: OcrCallback? = null
}
