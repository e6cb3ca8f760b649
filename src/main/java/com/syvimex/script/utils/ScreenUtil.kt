package com.syvimex.script.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** The screenshot the recorder saved for the OCR tool. */
object ScreenUtil {

    @JvmStatic
    fun getScreenShot(fileName: String): Bitmap? = BitmapFactory.decodeFile(fileName)
}
