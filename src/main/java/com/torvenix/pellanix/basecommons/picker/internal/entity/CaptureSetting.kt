package com.torvenix.pellanix.basecommons.picker.internal.entity

/**
 * Where a photo taken from the picker is stored: a public or the app's own directory, shared
 * through the file provider of [authority].
 */
class CaptureSetting(val isPublic: Boolean, val authority: String)
