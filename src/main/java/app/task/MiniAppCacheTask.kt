/*
 * Asks FileCacheUtil to trim the cache for the current account and the given key, passing 10 *
 * 1024 * 1024 = 10,485,760 bytes as the size argument.
 */
package app.task

import android.content.Context
import app.cache.FileCacheUtil
import com.tencent.qqmini.sdk.core.proxy.ProxyManager
import com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppProxy
import java.lang.ref.WeakReference

internal class MiniAppCacheTask(private val contextRef: WeakReference<Context>, private val cacheKey: String) :
    Runnable {
    override fun run() {
        val context = contextRef.get() ?: return
        val uin: String
        // A null account becomes an empty string, which the check below treats as no account, so
        // nothing is trimmed.
        uin = if (ProxyManager.get(MiniAppProxy::class.java).account != null) {
            ProxyManager.get(MiniAppProxy::class.java).account
        } else {
            ""
        }
        if (uin.isNotEmpty()) {
            FileCacheUtil
                .trimCache(context, uin, cacheKey, 10 * 1024 * 1024)
        }
    }
}
