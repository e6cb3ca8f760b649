/*
 * Builds a Retrofit client for a given base URL, with responses parsed by Gson. factory() takes
 * its OkHttp builder from getOkHttpClientBuilder(), which sets read and connect timeouts from
 * SdkConfig.timeoutMs, adds header signing, query signing and two logging interceptors, attaches a
 * disk cache and, unless the "syvimex_capture" preference is true, bypasses any system proxy.
 * Preferences and the cache directory are read through BaseApplication, so the application
 * instance must exist before the first call.
 */
package com.torvenix.pellanix.basecommons.network

import android.text.TextUtils
import syvimex.sdk.SdkConfig
import app.common.SharedPrefsHelper
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.utils.BmLog
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.Collections
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import signing.HeaderSignInterceptor
import signing.QuerySignInterceptor

/**
 * Retrofit init
 */
object RetrofitFactory {

    /**
     * 设置okhttp缓存，HTTP 响应缓存至少需要有服务器端支持以及对应的请求头部信息(缓存响应，只对Get请求有效),这里缓存路径使用的是getCacheDir()路径，
     */
    private fun getCache(): Cache {
        // The limit is 1024 * 1024 * 10 = 10,485,760 bytes, stored in a "cache" subfolder of the
        // app cache directory.
        return Cache(File(BaseApplication.getAppInstance().cacheDir, "cache"), 1024 * 1024 * 10)
    }

    /**
     * 日志拦截器
     */
    private fun getLogInterceptor(): Interceptor {
        return HttpLoggingInterceptor()
    }

    /**
     * 获取Okhttp client builder
     */
    private fun getOkHttpClientBuilder(): OkHttpClient.Builder {
        // Interceptors run in the order they are added, so both signing interceptors handle each
        // call before the two logging ones.
        val builder = OkHttpClient.Builder()
            .readTimeout(SdkConfig.timeoutMs.toLong(), TimeUnit.MILLISECONDS)
            .connectTimeout(SdkConfig.timeoutMs.toLong(), TimeUnit.MILLISECONDS)
            .addInterceptor(HeaderSignInterceptor())
            .addInterceptor(QuerySignInterceptor())
            .addInterceptor(getLogInterceptor())
            .addInterceptor(responseLogInterceptor())
            .cache(getCache())
        // 全局配置代理
        if (!SharedPrefsHelper.readBoolean(BaseApplication.getAppInstance(),"syvimex_capture",false)){
            // Unless "syvimex_capture" is set, every request skips the system proxy and connects
            // directly. Failures are not reported back to a selector.
            builder.proxySelector(object : ProxySelector() {
                override fun select(uri: URI?): List<Proxy> {
                    return Collections.singletonList(Proxy.NO_PROXY)
                }

                override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {

                }
            })
        }


        return builder
    }

    /**
     * 响应日志
     */
    private fun responseLogInterceptor(): Interceptor {
        // The "syvimex_log" flag is read for each message, so turning it on or off works on an
        // existing client. Empty lines are dropped.
        val interceptor = okhttp3.logging.HttpLoggingInterceptor { message ->
            if (!TextUtils.isEmpty(message)
                && SharedPrefsHelper.readBoolean(BaseApplication.getAppInstance(),
                    "syvimex_log",false)
            ) {
                BmLog.logger.log("收到请求-->$message")
            }
        }
        // BODY level logs request and response lines, headers and full bodies, so large payloads
        // go through the logger in full.
        interceptor.level = okhttp3.logging.HttpLoggingInterceptor.Level.BODY
        return interceptor
    }

    fun factory(baseUrl: String): Retrofit {
        // Each call builds a new OkHttpClient and Cache, and Retrofit's build() throws if baseUrl
        // does not end in "/".
        val okhttpBuilder = getOkHttpClientBuilder()
        return Retrofit.Builder()
            .client(okhttpBuilder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
    }
}
