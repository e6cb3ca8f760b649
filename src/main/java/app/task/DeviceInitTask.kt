/*
 * Fills the shared notch height and device benchmark level from a still-live activity, computing
 * each only while it still holds -1.
 */
package app.task

import android.app.Activity
import com.tencent.qqmini.sdk.core.utils.DeviceUtil
import com.tencent.qqmini.sdk.utils.ImmersiveUtils
import java.lang.ref.WeakReference

internal class DeviceInitTask(private val activityRef: WeakReference<Activity>) : Runnable {
    override fun run() {
        val activity: Activity? = activityRef.get()
        // If the activity has been collected, neither value is set.
        if (activity != null) {
            if (NOTCH_HEIGHT == -1) {
                NOTCH_HEIGHT = ImmersiveUtils.getNotchHeight(activity, activity)
            }
            if (GPU_LEVEL == -1) {
                GPU_LEVEL = DeviceUtil.getDeviceBenchmarkLevel()
            }
        }
    }
}
