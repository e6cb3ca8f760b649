/*
 * Posts at most one OneKeyLoginEvent per interval of 3000 ms. It posts nothing while the activity
 * from ActivityStack.getFirstActivity has a simple class name in whiteList.
 */
@file:JvmName("ApiResponseKt")

package com.torvenix.pellanix.basecommons.network

import android.app.Activity
import com.torvenix.pellanix.basecommons.eventbus.usercenter.OneKeyLoginEvent
import app.common.ActivityStack
import org.greenrobot.eventbus.EventBus

const val interval = 3000

var lastTime = 0L

val whiteList = arrayListOf("LoadingActivity", "LoginActivity")

fun tokenFail() {
    val millis = System.currentTimeMillis()
    // lastTime changes only when an event is posted, so a whitelisted call does not restart the
    // window. E.g. a post at 10000, then a call at 12500, returns here.
    if (lastTime != 0L && millis - lastTime < interval) {
        return
    }
    val activity: Activity? = ActivityStack.getFirstActivity()
    if (activity != null && whiteList.contains(activity.javaClass.simpleName)) {
        return
    }
    lastTime = millis
    EventBus.getDefault().post(OneKeyLoginEvent())
}
