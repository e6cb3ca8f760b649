package com.torvenix.pellanix.basecommons.adv

import android.app.Activity
import android.view.ViewGroup

/**
 * A splash ad: prepared for an ad space on an activity, then shown in a container. The callbacks
 * report no ad (fail), an ad loaded (success), and the ad's end after a click or a close.
 */
interface IAdSplash {
    fun initSplash(adSpace: Int, activity: Activity)

    fun showSplash(
        container: ViewGroup?,
        fail: () -> Unit,
        success: () -> Unit,
        click: () -> Unit,
        close: () -> Unit
    )

    /** The ad platform that serves the splash. */
    fun getAdvertiser(): String?

    fun destroy()
}
