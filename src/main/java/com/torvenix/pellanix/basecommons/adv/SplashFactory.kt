package com.torvenix.pellanix.basecommons.adv

import android.app.Activity
import android.view.ViewGroup
import ads.GdtAdManager

/**
 * Creates the splash ad of the MOD launch screen, served by the GDT ad manager.
 */
object SplashFactory {

    @JvmStatic
    fun createSplash(): IAdSplash = ManagerSplash(GdtAdManager())

    private class ManagerSplash(private val manager: GdtAdManager) : IAdSplash {

        override fun initSplash(adSpace: Int, activity: Activity) {
            if (!manager.isInit()) manager.initSdk(activity.applicationContext)
            manager.setContext(adSpace, activity)
        }

        override fun showSplash(
            container: ViewGroup?,
            fail: () -> Unit,
            success: () -> Unit,
            click: () -> Unit,
            close: () -> Unit
        ) = manager.showSplash(container, fail, success, click, close)

        override fun getAdvertiser(): String? = manager.platformName

        override fun destroy() = manager.destroy()
    }
}
