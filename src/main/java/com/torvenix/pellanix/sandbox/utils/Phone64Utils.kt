package com.torvenix.pellanix.sandbox.utils

import android.content.Context

/** The phone's CPU word size, for devices older than API 21 (no SUPPORTED_64_BIT_ABIS). */
object Phone64Utils {

    /** "64" on a 64-bit CPU, else "32". */
    @JvmStatic
    fun getArchType(context: Context): String =
        if (System.getProperty("os.arch")?.contains("64") == true) "64" else "32"
}
