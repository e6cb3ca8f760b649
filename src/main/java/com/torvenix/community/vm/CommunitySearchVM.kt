/*
 * Reports a search term to the server without waiting for the result, logging success or failure.
 */
package com.torvenix.community.vm

import android.util.Log
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import community.api.CommunityRepo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class CommunitySearchVM: BaseViewModel() {

    val api by lazy { CommunityRepo() }

    /**
     * 上报搜索词
     */
    fun reportSearch(map: MutableMap<String, Any>){
        // GlobalScope is not tied to this view model, so the report keeps running after the screen
        // is cleared.
        GlobalScope.launch {
            api.reportSearch(map)
                .catch { e -> e.printStackTrace()
                    Log.i("Sample.Dev","搜索词上报失败：${e.message}") }
                .collect { Log.i("Sample.Dev","搜索词上报成功") }
        }
    }
}
