package com.torvenix.pellanix.basecommons.network

import app.env.AppEnv
import kotlin.jvm.JvmName

/**
 * 通用接口域名的retrofit，域名取自环境参数 API_DOMAIN
 */
class ApiDomainRetrofit : RetrofitManager() {

    override fun getBaseUrl(): String {
        return AppEnv.get("API_DOMAIN")
    }

    /**
     * 单例模式：ApiDomainRetrofit.getInstance().getApiService(XXApi::class.java)
     *
     * Callers name the one instance four ways: instance, instance1, getInstance() and getInstance1().
     * The functions get their own JVM names so that they do not clash with the property getters.
     */
    companion object {
        val instance by lazy { ApiDomainRetrofit() }

        val instance1: ApiDomainRetrofit
            @JvmName("instance1") get() = instance

        @JvmName("instanceOf")
        fun getInstance(): ApiDomainRetrofit {
            return instance
        }

        fun getInstance1(): ApiDomainRetrofit {
            return instance
        }
    }
}
