/*
 * Shows toasts, mostly built on the application context taken from BaseApplication when the object
 * is first used. One shared toast, lastToast, is reused by showToast, showToastRes,
 * obtainShortToast and showToastReplace, so repeated calls change one toast's text instead of
 * queuing new ones; buildToast and buildResToastWithText make a fresh toast each time. Before each
 * show, the toast's internal handler is swapped by reflection for a SafeToastHandler that swallows
 * exceptions from message handling. The public names after the core methods only forward, mostly
 * to show, showShortToast, buildToast, showToastReplace or showToastResShort, often falling back
 * to the application context.
 */
package app.common

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.base.BaseApplication

object ToastUtils {

    /**
     * This is read once, when the object initializes, so BaseApplication.instance() must already
     * be set before any ToastUtils member is touched.
     */
    private val appContext: Application = BaseApplication.instance()

    /**
     * Shared across calls; the gravity and duration it was created with stay for every later
     * reuse.
     */
    private var lastToast: Toast? = null

    private var customToast: Toast? = null

    @JvmStatic
    fun showToast(context: Context?, content: String?) {
        // The context is only checked for null; the toast itself is always built on appContext.
        if (context == null) return
        // Reusing the toast keeps a single one on screen and swaps its text, so rapid calls
        // replace the message rather than stack.
        lastToast = if (lastToast == null) {
            Toast.makeText(appContext, content, Toast.LENGTH_SHORT)
        } else {
            lastToast?.apply { setText(content) }
        }

        hookToastHandler(lastToast)

        lastToast?.show()
    }

    /** The string resource [id] as [showToast] shows text. */
    @JvmStatic
    fun showToast(context: Context?, @StringRes id: Int) {
        if (context == null) return
        // The string is looked up on appContext, not on the passed context.
        showToast(context, appContext.getString(id))
    }

    @JvmStatic
    fun showToastWithAppContext(content: String?) {
        showToast(appContext, content)
    }

    @JvmStatic
    fun showToast(content: String?) = showToastWithAppContext(content)

    private fun buildToast(context: Context?, content: String?, duration: Int = Toast.LENGTH_SHORT): Toast? {
        return Toast.makeText(context, content, duration).also {
            hookToastHandler(it)
        }
    }

    private fun buildResToastWithText(context: Context, id: Int, duration: Int = Toast.LENGTH_SHORT): Toast? {
        return buildToast(context, context.resources.getText(id).toString(), duration)
    }

    @JvmStatic
    fun showShortToast(context: Context?, content: String?) {
        val toast = obtainShortToast(context, content, Toast.LENGTH_SHORT)
        toast?.show()
    }

    @JvmStatic
    fun showShortToastWithAppContext(content: String?) {
        val toast = obtainShortToast(appContext, content, Toast.LENGTH_SHORT)
        toast?.show()
    }

    @JvmStatic
    fun showLongToast(context: Context?, content: String?) {
        // The duration passed here is LENGTH_LONG.
        val toast = buildToast(context, content, Toast.LENGTH_LONG)
        toast?.show()
    }

    fun showToastResWithContext(context: Context, id: Int) {
        val toast = buildResToast(context, id, Toast.LENGTH_SHORT)
        toast?.show()
    }

    fun showToastResApp(id: Int) {
        val toast = buildResToast(appContext, id, Toast.LENGTH_SHORT)
        toast?.show()
    }

    fun showCustomToast(context: Context?, content: String?) {
        if (customToast == null) {
            // Created once and then reused. A new view is inflated from appContext on every call,
            // set on the toast and centered.
            customToast = Toast(appContext)
        }
        val view: View = View.inflate(appContext, R.layout.view_toast, null)
        val tvToastContent: TextView = view.findViewById(R.id.id_tv_toast_networkErr_content)
        tvToastContent.text = content
        customToast?.setGravity(Gravity.CENTER, 0, 0)
        customToast?.view = view
        hookToastHandler(customToast)
        customToast?.show()
    }

    fun showToastRes(context: Context, @StringRes id: Int) {
        // The first call uses the resource-id overload of makeText. Later calls resolve the id
        // through the passed context and set the text.
        lastToast = if (lastToast == null) {
            Toast.makeText(appContext, id, Toast.LENGTH_SHORT)
        } else {
            lastToast?.apply { setText(context.getString(id)) }
        }
        hookToastHandler(lastToast)
        lastToast?.show()
    }

    @SuppressLint("ShowToast")
    fun showToastResShort(@StringRes id: Int) {
        showToastRes(appContext, id)
    }

    fun showToastReplace(context: Context?, content: String?) {
        // Always makes a new centered toast and stores it as lastToast, so later showToast calls
        // reuse it and keep the centered gravity.
        lastToast = Toast.makeText(appContext, content, Toast.LENGTH_SHORT)
        lastToast?.apply { setGravity(Gravity.CENTER, 0, 0) }
        hookToastHandler(lastToast)
        lastToast?.show()
    }

    fun showToastResWithText(context: Context, id: Int) {
        buildResToastWithText(context, id, Toast.LENGTH_SHORT)?.show()
    }

    /**
     * duration applies only when lastToast is first created; a reused toast keeps the duration it
     * was made with.
     */
    private fun obtainShortToast(context: Context?, content: String?, duration: Int = Toast.LENGTH_SHORT): Toast? {
        lastToast = if (lastToast == null) {
            Toast.makeText(appContext, content, duration)
        } else {
            lastToast?.apply { setText(content) }
        }
        hookToastHandler(lastToast)

        return lastToast
    }

    private fun buildResToast(context: Context, id: Int, duration: Int = Toast.LENGTH_SHORT): Toast? {
        // Goes through obtainShortToast and so shares lastToast, while buildResToastWithText
        // builds a separate toast.
        return obtainShortToast(context, context.resources.getText(id).toString(), duration)
    }

    /**
     * Returns the same toast it received, after hooking it.
     */
    fun hookAndReturnToast(toast: Toast?): Toast? = toast.also { hookToastHandler(it) }

    /**
     * 通过反射把 Toast 内部的 Handler 替换为 [SafeToastHandler]，避免其处理消息时抛出的异常导致崩溃
     */
    private fun hookToastHandler(toast: Toast?) {
        try {
            // mTN and mHandler are private platform fields. If either is missing or inaccessible,
            // or toast is null, the exception is caught and printed and the toast keeps its own
            // handler.
            val mTNField = Toast::class.java.getDeclaredField("mTN")
            mTNField.isAccessible = true
            val mTN = mTNField[toast]
            val mHandlerField = mTN.javaClass.getDeclaredField("mHandler")
            mHandlerField.isAccessible = true
            val targetHandler = mHandlerField[mTN] as Handler
            // The no-argument Handler constructor binds the wrapper to the calling thread's
            // looper. On a thread without a looper it throws, and the catch absorbs that.
            val safeToastHandler = SafeToastHandler(targetHandler)
            // From here on the toast's messages go to the wrapper, which forwards them to the
            // original handler.
            mHandlerField[mTN] = safeToastHandler
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 转发消息给原 Handler，并忽略其中抛出的异常 */
    class SafeToastHandler(private val target: Handler) : Handler() {
        override fun handleMessage(msg: Message) {
            try {
                // Calls handleMessage directly on the original handler, on the wrapper's looper
                // thread. Any Exception is dropped, while Errors still propagate.
                target.handleMessage(msg)
            } catch (e: Exception) {
            }
        }

    }


    /** Java 调用方写作 ToastUtils.Companion / ToastUtils.instance */
    @JvmField
    val Companion: ToastUtils = this

    @JvmField
    val instance: ToastUtils = this

    @JvmStatic
    fun show(context: Context?, content: CharSequence?) {
        // A null context falls back to appContext, so unlike showToast this never skips the toast.
        showToast(context ?: appContext, content?.toString())
    }

    @JvmStatic
    fun show(context: Context?, @StringRes id: Int) {
        // The string is resolved on the same context that is passed on.
        showToast(context ?: appContext, (context ?: appContext).getString(id))
    }

    @JvmStatic
    fun show(content: CharSequence?) {
        showToast(appContext, content?.toString())
    }

    @JvmStatic
    fun showMessage(context: Context?, content: String?) = show(context, content)

    @JvmStatic
    fun showMessage(content: String?) = show(content)

    @JvmStatic
    fun showMessageRes(context: Context?, @StringRes id: Int) = show(context, id)

    @JvmStatic
    fun showNormal(context: Context?, content: String?) = show(context, content)

    @JvmStatic
    fun showText(context: Context?, content: String?) = show(context, content)

    @JvmStatic
    fun showText(content: String?) = show(content)

    @JvmStatic
    fun showShort(context: Context?, content: String?) = showShortToast(context ?: appContext, content)

    @JvmStatic
    fun showShort(content: String?) = showShortToast(appContext, content)

    @JvmStatic
    fun shortToast(context: Context?, content: String?) = showShortToast(context ?: appContext, content)

    @JvmStatic
    fun showLong(context: Context?, content: String?) {
        // Builds a fresh long toast each time instead of reusing lastToast.
        buildToast(context ?: appContext, content, Toast.LENGTH_LONG)?.show()
    }

    @JvmStatic
    fun showTip(content: String?) = show(content)

    @JvmStatic
    fun showTip(context: Context?, content: String?) = show(context, content)

    @JvmStatic
    fun showTipRes(@StringRes id: Int) = showToastResShort(id)

    @JvmStatic
    fun showGlobal(content: String?) = show(content)

    @JvmStatic
    fun showSuccess(content: String?) = show(content)

    @JvmStatic
    fun showSuccess(context: Context?, content: String?) = show(context, content)

    @JvmStatic
    fun showErrorToast(context: Context?, content: String?) = show(context, content)

    @JvmStatic
    fun showFailure(context: Context?, content: String?) = show(context, content)

    @JvmStatic
    fun showWarn(context: Context?, content: String?) = show(context, content)

    @JvmStatic
    fun showWarningToast(content: String?) = show(content)

    @JvmStatic
    fun showToastMessage(context: Context?, content: String?) = show(context, content)

    @JvmStatic
    fun showToastMessage(content: String?) = show(content)

    @JvmStatic
    fun showToastWithContext(context: Context?, content: String?) = show(context, content)

    @JvmStatic
    fun showWithContext(context: Context?, content: String?) = show(context, content)

    @JvmStatic
    fun i(context: Context?, content: String?) = show(context, content)

    /**
     * The only alias that centers the toast, through showToastReplace.
     */
    @JvmStatic
    fun showCenter(context: Context?, content: String?) = showToastReplace(context, content)

    @JvmStatic
    fun showResource(context: Context?, @StringRes id: Int) = show(context, id)

    @JvmStatic
    fun showResource(@StringRes id: Int) = show(appContext, id)

    @JvmStatic
    fun showRes(context: Context?, @StringRes id: Int) = show(context, id)

    @JvmStatic
    fun showRes(@StringRes id: Int) = show(appContext, id)

    @JvmStatic
    fun showResToast(context: Context?, @StringRes id: Int) = show(context, id)

    @JvmStatic
    fun showToastWithResId(context: Context?, @StringRes id: Int) = show(context, id)

    /**
     * 打赏结果提示：成功时提示打赏成功，失败时提示服务端的 message（没有则提示打赏失败）
     */
    fun showRewardToast(
        message: String? = null,
        module: String? = null,
        angActivity: Boolean = true,
        errorType: Int = RewardToastHandler.ERROR_FAIL
    ) {
        // With the defaults, a call with no arguments shows the failure text; the SUCCESS type
        // ignores message.
        val text = when (errorType) {
            RewardToastHandler.SUCCESS -> "打赏成功"
            else -> if (message.isNullOrEmpty()) "打赏失败" else message
        }
        show(text)
    }

}
