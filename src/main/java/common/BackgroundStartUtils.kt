package common

import android.app.AppOpsManager
import android.content.Context
import android.os.Process

/** Whether the app may open screens from the background (MIUI's app-op 10021). */
object BackgroundStartUtils {

    @JvmStatic
    fun canBackgroundStart(context: Context): Boolean {
        val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return try {
            val method = ops.javaClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String::class.java)
            method.invoke(ops, 10021, Process.myUid(), context.packageName) as Int == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            false
        }
    }
}
