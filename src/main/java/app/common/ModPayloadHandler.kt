package app.common

import android.content.Context

/**
 * 剪切板里的口令（@@...=@@ 之间的内容）：交给口令查询
 */
object ModPayloadHandler {
    @JvmStatic
    fun handle(context: Context, payload: String) = WordCommandUtils.getByWordCommand(context, payload)
}
