/*
 * Exposes a shared callback that closes the given activity, except for the picker activity when it
 * hands back a non-null value.
 */
package app.upload2

import android.app.Activity
import com.torvenix.zalroren.ui.MainPickerActivity

object FinishHelper {
    val finishAction: (Activity, String?, Boolean) -> Unit = FinishActivityFunction

    private object FinishActivityFunction : (Activity, String?, Boolean) -> Unit {
        // The picker screen stays open while a value is handed back; every other screen is closed
        private fun finishIfNeeded(activity: Activity, value: String?, flag: Boolean) {
            // Any exception from finish is printed and swallowed.
            try {
                if (activity is MainPickerActivity) {
                    // A null value means nothing was chosen, so the picker closes too.
                    if (value == null) {
                        activity.finish()
                    }
                } else {
                    activity.finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun invoke(activity: Activity, value: String?, flag: Boolean) {
            finishIfNeeded(activity, value, flag)
        }
    }
}
