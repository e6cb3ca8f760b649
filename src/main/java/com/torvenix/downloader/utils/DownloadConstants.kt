package com.torvenix.downloader.utils

import app.install.DownloadFileUtils

/** Where downloads are saved. */
object DownloadConstants {

    /** The downloads folder, with a trailing separator. */
    @JvmField
    val SAVE_DIR: String = DownloadFileUtils.BASE_DIR_PATH
}
