/*
 * Keeps a process-wide reference to the running application so code without a Context can reach it
 * through the companion object. attachBaseContext stores the instance, and every property and
 * getter in the companion reads that one field, so calling any of them before attachment throws
 * because the lateinit field is still unset. firstPageIndex is a mutable first-page value shared
 * across the process.
 */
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
        @JvmField
        var firstPageIndex = 1

        /**
         * The running Application; set in attachBaseContext, before any provider or onCreate runs.
         * The other accessors below all return this same instance.
         */
        lateinit var appInstance: Application

        val baseApplication: Application
            get() = appInstance

        val instance: Application
            get() = appInstance

        val application: Application
            get() = appInstance

        val context: Context
            get() = appInstance

        val appContext: Context
            get() = appInstance

        val BaseInstance: Application
            get() = appInstance

        @JvmName("firstPageIndexOf")
        fun getFirstPageIndex(): Int = firstPageIndex

        @JvmName("appInstanceOf")
        fun getAppInstance(): Application = appInstance

        @JvmName("baseApplicationOf")
        fun getBaseApplication(): Application = appInstance

        @JvmName("instanceOf")
        fun getInstance(): Application = appInstance

        fun instance(): Application = appInstance

        @JvmName("applicationOf")
        fun getApplication(): Application = appInstance

        @JvmName("appContextOf")
        fun getAppContext(): Context = appInstance

        /**
         * 提供全局的上下文
         */
        @JvmName("contextOf")
        fun getContext() : Context{
            return appInstance
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        appInstance = this
    }

    override fun onTerminate() {
        super.onTerminate()
    }
}
