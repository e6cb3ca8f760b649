package com.torvenix.pellanix.basecommons.utils

import android.content.Context
import app.common.PublicParamsUtils

/**
 * The public request parameters (platform, product, terminal, channel), as PublicParamsUtils builds
 * them. Reached as CommonParamsUtils.getPublicParams(...), through the shared [instance]
 * (also named INSTANCE) or the Companion.
 */
class CommonParamsUtils {

    /**
     * The map is typed by the caller (String or Any values); its values are all strings.
     */
    fun <T> getPublicParams(context: Context?): MutableMap<String, T> = Companion.getPublicParams(context)

    fun getParams(context: Context?): MutableMap<String, Any> = Companion.getParams(context)

    fun getCommonParams(context: Context?): MutableMap<String, String> = Companion.getCommonParams(context)

    companion object {
        @JvmField
        val instance = CommonParamsUtils()

        @JvmField
        val INSTANCE = instance

        @Suppress("UNCHECKED_CAST")
        fun <T> getPublicParams(context: Context?): MutableMap<String, T> =
            PublicParamsUtils.buildBaseParams(context) as MutableMap<String, T>

        fun getParams(context: Context?): MutableMap<String, Any> = PublicParamsUtils.buildBaseParams(context)

        fun getCommonParams(context: Context?): MutableMap<String, String> = PublicParamsUtils.buildCommonParams(context)
    }
}
