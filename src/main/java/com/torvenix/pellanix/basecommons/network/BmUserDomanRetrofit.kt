package com.torvenix.pellanix.basecommons.network

import app.env.AppEnv
import kotlin.jvm.JvmName

/**
 * 用户中心域名的retrofit，域名取自环境参数 SYVIMEX_USER_DOMAIN
 */
class BmUserDomanRetrofit : RetrofitManager() {

    override fun getBaseUrl(): String {
        return AppEnv.get("SYVIMEX_USER_DOMAIN")
    }

    /**
     * 单例模式：BmUserDomanRetrofit.getInstance().getApiService(XXApi::class.java)
     *
     * Callers name the one instance four ways: instance, instance1, getInstance() and getInstance1().
     * The functions get their own JVM names so that they do not clash with the property getters.
     */
    companion object {
        val instance by lazy { BmUserDomanRetrofit() }

        val instance1: BmUserDomanRetrofit
            @JvmName("instance1") get() = instance

        @JvmName("instanceOf")
        fun getInstance(): BmUserDomanRetrofit {
            return instance
        }

        fun getInstance1(): BmUserDomanRetrofit {
            return instance
        }
    }
}
