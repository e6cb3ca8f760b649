/*
 * Handler bound to the Looper current at construction. Code 3 toasts msg.obj, code 1001 hands
 * msg.obj to updateDownloadProgress, and other codes are ignored.
 */
package app.jump

import android.os.Handler
import android.os.Message
import app.common.ToastUtils
import com.torvenix.pellanix.mvp.ui.activity.MainActivity

/**
 * Handler：显示提示消息，或将结果分发给MainActivity
 */
class MessageHandler(activity: MainActivity) : Handler() {
    private var mainActivity: MainActivity? = activity

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            MSG_SHOW_MESSAGE -> {
                // The sender must put a String in obj for this code; anything else throws
                // ClassCastException.
                val message = msg.obj as String
                ToastUtils.show(mainActivity, message)
            }
            MSG_DISPATCH_RESULT -> {
                mainActivity?.updateDownloadProgress(msg.obj)
            }
        }
    }

    companion object {
        const val MSG_SHOW_MESSAGE = 3
        const val MSG_DISPATCH_RESULT = 1001
    }
}
