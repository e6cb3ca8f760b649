/*
 * Sends a map of search terms to the repository and gives nothing back to the UI; both success and
 * failure only write a log line.
 */
package com.torvenix.zalroren.viewModel

import android.util.Log
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import zalroren.storage.ZalroRenStorageRepo

class UpResourceZoneVM : BaseViewModel() {

    private val apiLazy = lazy {
        ZalroRenStorageRepo()
    }
    private val api: ZalroRenStorageRepo get() = apiLazy.value

    fun reportUnSearch(map: Map<String, Any>){
        // GlobalScope keeps the report running after this view model is cleared, unlike
        // viewModelScope.
        GlobalScope.launch {
            api.reportUnSearch(map).catch {
                it.printStackTrace()
                Log.i("Dev.Log", "搜索词上报失败：${it.message}")
            }.collect{
                Log.i("Dev.Log", "搜索词上报成功")
            }
        }
    }


}
