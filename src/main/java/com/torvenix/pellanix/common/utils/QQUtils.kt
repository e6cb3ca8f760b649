package com.torvenix.pellanix.common.utils

import android.content.Context
import app.common.QqHelper

/** QQ group and friend links, handing on to QqHelper. */
object QQUtils {

    @JvmStatic
    fun joinQQGroup(context: Context, key: String) {
        QqHelper.joinQqGroup(context, key)
    }

    @JvmStatic
    fun addQQFriend(context: Context, qqNum: String) {
        QqHelper.openQqChat(context, qqNum)
    }
}
