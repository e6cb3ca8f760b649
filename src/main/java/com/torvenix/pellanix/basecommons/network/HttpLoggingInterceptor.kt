package com.torvenix.pellanix.basecommons.network

import app.common.SharedPrefsHelper
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.utils.BmLog
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求日志拦截器：在 "syvimex_log" 开启时记录每个请求的方法、地址、响应码和耗时
 */
class HttpLoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.currentTimeMillis()
        val response = chain.proceed(request)
        if (SharedPrefsHelper.readBoolean(BaseApplication.getAppInstance(), "syvimex_log", false)) {
            BmLog.info("发送请求-->${request.method} ${request.url} -> ${response.code} (${System.currentTimeMillis() - start}ms)")
        }
        return response
    }
}
