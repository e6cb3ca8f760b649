/*
 * Reads and writes list caches kept in AppConfigHolder under string keys. preloadCache fills four
 * CacheHolder fields from their matching keys through readCache.
 */
package com.torvenix.pellanix.appcenter.appcache

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util3.AppConfigHolder
import holder.CacheHolder
import java.io.Serializable
import kotlinx.coroutines.launch

class CacheManagerVM: ViewModel() {

    /**
     * 预加载接口层缓存
     */
    fun preloadCache(context: Context) {
        // T is inferred from each CacheHolder field's type, and its elements are not checked when
        // read.
        CacheHolder.modChooseGame = readCache(context,"modChooseGame")
        CacheHolder.collectCoupons = readCache(context,"collectCoupons")
        CacheHolder.countingCoupons = readCache(context,"countingCoupons")
        CacheHolder.oneYuan = readCache(context,"oneYuan")
    }

    fun<T> readCache(context: Context, key: String): List<T>? {
        var result: List<T>? = null
        viewModelScope.launch {
            val value = AppConfigHolder.get(context).getAsObject(key)
            // A stored value that is not a MutableList, or no value at all, leaves result null.
            result = value as? MutableList<T>
        }
        return result
    }

    fun<T> writeCache(context: Context,key: String, value: List<T>?){
        viewModelScope.launch {
            // The list is stored as a Serializable object under the given key.
            // A null list removes the entry (AppConfigHolder.put).
            AppConfigHolder.get(context).put(key, value as Serializable?)
        }
    }
}
