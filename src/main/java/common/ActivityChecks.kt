package common

import android.app.Activity
import android.content.Context
import android.widget.Toast

/** Whether the activity is gone or going: null, finishing or destroyed. */
fun isDestroyed(activity: Activity?): Boolean =
    activity == null || activity.isFinishing || activity.isDestroyed

/** Whether the activity can no longer show anything (null, finishing or destroyed). */
fun isActivityInvalid(activity: Activity?): Boolean = isDestroyed(activity)

/** Shows [message] in a short toast. */
fun Context.showToast(message: CharSequence?) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
