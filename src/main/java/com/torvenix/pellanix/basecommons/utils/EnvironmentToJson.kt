package com.torvenix.pellanix.basecommons.utils

import android.media.MediaDrm
import java.io.File
import java.util.UUID

/**
 * Device identifiers sent with the device parameters. Each read may throw; callers catch it.
 */
object EnvironmentToJson {

    private val WIDEVINE_UUID = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)

    /** The kernel's id of the current boot. */
    @JvmStatic
    fun readBootId(): String = File("/proc/sys/kernel/random/boot_id").readText().trim()

    /** The Widevine DRM device unique id, as hex. */
    @JvmStatic
    fun readDeviceUniqueId(): String {
        val drm = MediaDrm(WIDEVINE_UUID)
        try {
            val id = drm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
            return id.joinToString("") { "%02x".format(it) }
        } finally {
            drm.close()
        }
    }
}
