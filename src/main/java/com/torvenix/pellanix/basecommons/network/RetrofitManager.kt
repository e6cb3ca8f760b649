/*
 * Builds one Retrofit from the subclass's base URL and caches one service proxy per interface
 * class. A double-checked lock creates each proxy once.
 */
package com.torvenix.pellanix.basecommons.network

import retrofit2.Retrofit
import java.util.concurrent.ConcurrentHashMap

abstract class RetrofitManager {

    abstract fun getBaseUrl(): String

    /**
     * getBaseUrl runs during superclass construction, so overrides must not read subclass fields.
     */
    private val retrofit: Retrofit = RetrofitFactory.factory(getBaseUrl())
    private val apiMap: MutableMap<Class<*>, Any> = ConcurrentHashMap()

    private fun <T : Any> getService(clazz: Class<T>): T = if (apiMap[clazz] == null) {
        // The lock is the RetrofitManager class itself, so all subclasses share it.
        synchronized(RetrofitManager::class.java) {
            (apiMap[clazz] ?: retrofit.create(clazz).apply {
                apiMap[clazz] = this
            }) as T
        }
    } else {
        apiMap[clazz] as T
    }

    fun <T : Any> getApiService(apiClass: Class<T>): T = getService(apiClass)
}
