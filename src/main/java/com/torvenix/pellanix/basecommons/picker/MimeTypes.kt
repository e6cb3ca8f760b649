package com.torvenix.pellanix.basecommons.picker

/**
 * The kinds of media the picker offers.
 */
object MimeTypes {

    @JvmStatic
    fun ofImage(): Set<String> = setOf("image/jpeg", "image/png", "image/gif", "image/bmp", "image/webp")

    @JvmStatic
    fun ofVideo(): Set<String> = setOf("video/mp4", "video/3gpp", "video/x-matroska", "video/webm")
}
