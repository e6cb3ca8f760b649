package com.torvenix.pellanix.basecommons.network

import app.env.AppEnv

/**
 * 游戏视频接口的retrofit；视频接口与通用接口同在 API_DOMAIN 域名下
 */
class GameVideoRetrofit : RetrofitManager() {

    override fun getBaseUrl(): String {
        return AppEnv.get("API_DOMAIN")
    }

    /**
     * 单例模式：GameVideoRetrofit.getInstance1().getApiService(XXApi::class.java)
     */
    companion object {
        private val instance by lazy { GameVideoRetrofit() }

        fun getInstance1(): GameVideoRetrofit {
            return instance
        }
    }
}
