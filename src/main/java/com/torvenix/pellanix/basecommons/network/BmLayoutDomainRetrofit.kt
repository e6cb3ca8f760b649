package com.torvenix.pellanix.basecommons.network

import app.env.AppEnv
import kotlin.jvm.JvmName

/**
 * 排版域名的retrofit，域名取自环境参数 SYVIMEX_LAYOUT_DOMAIN
 */
class BmLayoutDomainRetrofit : RetrofitManager() {

    override fun getBaseUrl(): String {
        return AppEnv.get("SYVIMEX_LAYOUT_DOMAIN")
    }

    /**
     * 单例模式：BmLayoutDomainRetrofit.getInstance().getApiService(XXApi::class.java)
     *
     * Callers name the one instance four ways: instance, instance1, getInstance() and getInstance1().
     * The functions get their own JVM names so that they do not clash with the property getters.
     */
    companion object {
        val instance by lazy { BmLayoutDomainRetrofit() }

        val instance1: BmLayoutDomainRetrofit
            @JvmName("instance1") get() = instance

        @JvmName("instanceOf")
        fun getInstance(): BmLayoutDomainRetrofit {
            return instance
        }

        fun getInstance1(): BmLayoutDomainRetrofit {
            return instance
        }
    }
}
