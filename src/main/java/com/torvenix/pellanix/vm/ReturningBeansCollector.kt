/*
 * Stores each emitted config value, URL-decoded as UTF-8, under one shared-preferences key, and
 * writes null when the config is empty or decoding throws, so every emission overwrites the
 * previous entry.
 */
package com.torvenix.pellanix.vm

import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.download.bean.ObjectUtils

import app.common.SharedPrefsHelper

import kotlinx.coroutines.flow.FlowCollector

import java.net.URLDecoder

/**
 * Flow collector that stores returning Bean configuration locally.
 *
 * The configuration value is expected to be URL-encoded.
 */
private object ReturningBeansCollector : FlowCollector<CommonSingleConfig?> {

    private suspend fun saveReturningConfig(config: CommonSingleConfig?) {
        if (!ObjectUtils.isEmpty(config)) {
            try {
                // A malformed escape such as "%zz" makes URLDecoder throw
                // IllegalArgumentException, which the catch below turns into a null entry.
                val decodedValue = URLDecoder.decode(config?.value, "UTF-8")

                SharedPrefsHelper.putCommonString(
                    "account_transaction_return_bmd",
                    decodedValue
                )

            } catch (e: Exception) {
                // Clearing to null keeps readers from seeing a value left by an earlier emission.
                SharedPrefsHelper.putCommonString(
                    "account_transaction_return_bmd",
                    null
                )
            }
        } else {
            SharedPrefsHelper.putCommonString(
                "account_transaction_return_bmd",
                null
            )
        }
    }

    override suspend fun emit(value: CommonSingleConfig?) {
        saveReturningConfig(value)
    }
}
