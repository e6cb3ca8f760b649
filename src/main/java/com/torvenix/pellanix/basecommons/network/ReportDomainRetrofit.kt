/*
 * Gives one lazily created ReportDomainRetrofit whose base URL comes from the AppEnv key
 * "PUBLIC_REPORT_DOMAIN".
 */
package com.torvenix.pellanix.basecommons.network

import app.env.AppEnv
import kotlin.jvm.JvmName

/**
 * 公共数据请求的retrofit,用于获取公共域名
 */
class ReportDomainRetrofit : RetrofitManager() {

    override fun getBaseUrl(): String {
        return AppEnv.get("PUBLIC_REPORT_DOMAIN")
    }

    /**
     * 单例模式：建议使用ReportDomainRetrofit.getInstance.getXXService()
     */
    companion object {
        val instance by lazy { ReportDomainRetrofit() }

        /**
         * The JVM rename avoids a clash with the instance property's getter, which is also named
         * getInstance.
         */
        @JvmName("getInstance1")
        fun getInstance(): ReportDomainRetrofit {
            return instance
        }
    }

}
