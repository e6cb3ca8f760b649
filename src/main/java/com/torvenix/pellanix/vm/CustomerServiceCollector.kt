/*
 * Copies customer service QQ contact details from a single config entry into common shared
 * preferences. The entry's value is URL-decoded, parsed by Gson into a String map, and two keys
 * are read from it. A null entry clears both preferences.
 */
package com.torvenix.pellanix.vm

import app.common.SharedPrefsHelper
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import app.common2.GsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import java.net.URLDecoder

internal class CustomerServiceCollector(private val scope: CoroutineScope) :
    FlowCollector<CommonSingleConfig?> {
    private suspend fun handleConfig(value: CommonSingleConfig?) {
        var map: Map<String?, String?>?
        if (value != null) {
            // The config value is URL-encoded JSON
            val value1: String? = URLDecoder.decode(value.value, "UTF-8")
            // If parsing throws, map becomes null and both preferences below are written as null,
            // so old values are not kept.
            map = try {
                GsonUtils.gson.fromJson<Map<String?, String?>?>(
                    value1, CustomerServiceMapTypeToken().type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // For example, decoded JSON {"customerServiceQQNumber":"123"} stores "123" as the
            // number and null as the URL, because a missing key yields null.
            SharedPrefsHelper.putCommonString("customer_service_qq_number", map?.get("customerServiceQQNumber"))
            SharedPrefsHelper.putCommonString("customer_service_qq_url", map?.get("customerServiceQQ"))
        } else {
            SharedPrefsHelper.putCommonString("customer_service_qq_number", null)
            SharedPrefsHelper.putCommonString("customer_service_qq_url", null)
        }
    }

    override suspend fun emit(value: CommonSingleConfig?) {
        handleConfig(value)
    }
}
