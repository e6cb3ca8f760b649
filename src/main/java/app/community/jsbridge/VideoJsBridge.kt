/*
 * Receives rich-editor events from JavaScript and forwards delete and re-upload requests to
 * listener, turning string ids into Long. The log and load methods only write to Logcat.
 */
package app.community.jsbridge

import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface
import app.util3.TextFormatter
import jp.wasabeef.richeditor.RichEditor

/**
 * 富文本编辑器 JS 桥接类
 */
class VideoJsBridge(context: Context) {

    /**
     * Must be set before the page calls in; while it is null, delete and restart events are
     * dropped silently.
     */
    var listener: RichEditor.JsClickChagesListener? = null

    /**
     * 点击删除
     */
    @JavascriptInterface
    fun noticeDeleteInfo(id: String, type: Int) {
        // An id that cannot be parsed as a Long becomes 0.
        val copyId: Long = TextFormatter.toLongOrDefault(id, 0L)
        // Same as deleteInfo except that the third argument is false.
        listener?.delete(type, copyId, false)
    }

    /**
     * 点击删除
     */
    @JavascriptInterface
    fun deleteInfo(id: String, type: Int) {
        Log.w("lxy", "id:$id , type:$type")
        val copyId: Long = TextFormatter.toLongOrDefault(id, 0L)
        listener?.delete(type, copyId, true)

    }

    /**
     * 重新上传
     */
    @JavascriptInterface
    fun videoOrImgRestart(type: Int, id: String) {
        val copyId: Long = TextFormatter.toLongOrDefault(id, 0L)
        listener?.restart(type, copyId)
    }


    /**
     * 输出 js 日志
     */
    @JavascriptInterface
    fun log(tag: String, src: String) {
        // tag is ignored; only src is logged.
        Log.w("lxy", "JavascriptInterface = ${src}")
    }

    /**
     * js 生命周期
     */
    @JavascriptInterface
    fun jsFinishLoad() {
        Log.w("lxy", "JavascriptInterface = jsFinishLoad")
    }

}
