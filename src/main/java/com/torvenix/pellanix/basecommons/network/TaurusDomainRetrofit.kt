package com.torvenix.pellanix.basecommons.network

import app.env.AppEnv
import kotlin.jvm.JvmName

/**
 * Same pattern as ReportDomainRetrofit. Only the environment key for the base URL differs.
 */
class TaurusDomainRetrofit : RetrofitManager(){
    override fun getBaseUrl(): String {
        return AppEnv.get("SYVIMEX_TAURUS_DOMAIN")

    }
    /**
     * 单例模式：建议使用TaurusDomainRetrofit.getInstance().getXXService()
     */
    companion object {
        val instance by lazy { TaurusDomainRetrofit() }

        /**
         * The JVM name is renamed because the lazy property's getter already takes getInstance().
         */
        @JvmName("getInstance1")
        fun getInstance(): TaurusDomainRetrofit {
            return instance
        }

        // Callers also name it getInstance1(); that JVM name is taken by getInstance() above.
        @JvmName("instance1Of")
        fun getInstance1(): TaurusDomainRetrofit = instance

    }
}
