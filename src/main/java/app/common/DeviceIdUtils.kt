/*
 * Reads the phone's IMEI through TelephonyManager when READ_PHONE_STATE is granted, and returns an
 * empty string otherwise. getDeviceId2 wraps that lookup, so any thrown exception is printed and
 * also yields an empty string.
 */
package app.common

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import permission.PermissionUtils

object DeviceIdUtils {
    fun getDeviceId2(context: Context): String {
        var deviceId = StringBuffer()
        try {
            deviceId.append(getImei(context))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return deviceId.toString()

    }

    @SuppressLint("MissingPermission")
    fun getImei(context: Context): String {
        var imei = ""
        // Without the permission the system service is not queried and the empty default is
        // returned.
        if (PermissionUtils.hasPermissions(context, Manifest.permission.READ_PHONE_STATE)) {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            imei = telephonyManager.deviceId ?: ""
        }
        return imei
    }
}
