/*
 * Removes every entry that starts with userInfo from the "#"-joined list stored under
 * "task_userInfo", then writes the remaining entries back. When nothing is stored, it shows the
 * modify-success toast instead and changes nothing.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.content.Context
import android.text.TextUtils
import app.common.ToastUtils
import app.loadmore.TextSplitter
import app.util3.AppConfigHolder
import com.torvenix.pellanix.usercenter.R

fun removeTaskEntry(context: Context, userInfo: String?) {
    val taskInfo = AppConfigHolder.getInstance(context).getString("task_userInfo")
    if (taskInfo != null && !TextUtils.isEmpty(taskInfo)) {
        val userInfos: Array<String> = TextSplitter.split("#", taskInfo, 0).toTypedArray()
        if (userInfos.isNotEmpty()) {
            val stringBuilder = StringBuilder()
            for (i in userInfos.indices) {
                // A null userInfo becomes an empty prefix, which every entry starts with, so all
                // non-empty entries are dropped. Tracing "a1#b2#a3" with prefix "a": "a1" is
                // removed, "b2" is not last and becomes "b2#", and "a3" is removed, giving "b2#".
                if (!TextUtils.isEmpty(userInfos[i]) && userInfos[i].startsWith(
                        userInfo ?: ""
                    )
                ) {
                    //去除userInfo
                } else if (i == userInfos.size - 1) {
                    stringBuilder.append(userInfos[i]);
                } else {
                    stringBuilder.append(userInfos[i] + "#");
                }
            }
            //赋值回taskInfo
            AppConfigHolder.getInstance(context).putString("task_userInfo", stringBuilder.toString())
        }
    } else {
        // The toast is shown only on this branch, where the stored value is null or empty.
        ToastUtils.show(context, context.getString(R.string.modify_success))
    }
}
