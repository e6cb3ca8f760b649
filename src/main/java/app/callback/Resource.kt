package app.callback

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 单个结果的回调（如 createShortcut(pkg, Resource { isFinish -> ... })），
 * 以及面板与软键盘的切换工具。
 */
fun interface Resource<T> : app.core.common.lib.callback.ResultCallback<T> {

    override fun onResult(result: T)

    /** Answer of [request]: the body, or the error that kept it from coming. */
    interface ReportKeyBuilder {
        fun onError(error: popup.FloatingPanelView)
        fun onResult(response: String)
    }

    companion object {

        /** POSTs the form [param] to [url] on a worker thread (the OCR SDK's auth helpers call it). */
        @JvmStatic
        fun request(url: String, param: String?, listener: ReportKeyBuilder, timeoutMs: Int) {
            Thread {
                try {
                    val conn = java.net.URL(url).openConnection() as java.net.HttpURLConnection
                    conn.connectTimeout = timeoutMs
                    conn.readTimeout = timeoutMs
                    conn.requestMethod = "POST"
                    conn.doOutput = true
                    conn.outputStream.use { it.write((param ?: "").toByteArray()) }
                    val code = conn.responseCode
                    if (code != java.net.HttpURLConnection.HTTP_OK) {
                        listener.onError(popup.FloatingPanelView(code, conn.responseMessage))
                    } else {
                        listener.onResult(conn.inputStream.bufferedReader().use { it.readText() })
                    }
                } catch (e: Exception) {
                    listener.onError(popup.FloatingPanelView(-1, e.toString()))
                }
            }.start()
        }

        /** 让 view 获得焦点并弹出软键盘 */
        @JvmStatic
        fun showKeyboard(view: View?) {
            view ?: return
            view.requestFocus()
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(view, 0)
        }

        /** 收起软键盘 */
        @JvmStatic
        fun hideKeyboard(view: View?) {
            view ?: return
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
            view.clearFocus()
        }

        /** 收起表情等面板，同时收起软键盘 */
        @JvmStatic
        fun hidePanelAndKeyboard(panelLayout: View?) {
            panelLayout ?: return
            val focus = (panelLayout.context as? android.app.Activity)?.currentFocus
            hideKeyboard(focus ?: panelLayout)
            panelLayout.visibility = View.GONE
        }
    }
}
