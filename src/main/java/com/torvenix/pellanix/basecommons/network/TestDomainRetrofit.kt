/*
 * A lazily created, process-wide RetrofitManager whose base URL is the API_DOMAIN value from
 * AppEnv.
 */
package com.torvenix.pellanix.basecommons.network

import app.env.AppEnv

class TestDomainRetrofit : RetrofitManager() {

    override fun getBaseUrl(): String = AppEnv.get("API_DOMAIN")

    companion object {
        val instance: TestDomainRetrofit by lazy { TestDomainRetrofit() }

        @JvmName("getInstance1")
        fun getInstance(): TestDomainRetrofit = instance
    }
}
