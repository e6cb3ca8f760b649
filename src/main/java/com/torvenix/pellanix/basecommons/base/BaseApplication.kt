package com.torvenix.pellanix.basecommons.base

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDexApplication

/**
 * 描述：base application
 */
open class  BaseApplication :MultiDexApplication() {

    companion object {
        /**
         * 记录第一页的下标
         */
        var firstPageIndex = 1

        /**
         * Must be assigned before any access; reading it earlier throws
         * UninitializedPropertyAccessException, and it is never set in this class.
         */
        lateinit var baseApplication: Application

        /**
         * 提供全局的上下文
         */
        fun getContext() : Context{
            return baseApplication
        }
    }


    override fun onTerminate() {
        super.onTerminate()
    }
}
