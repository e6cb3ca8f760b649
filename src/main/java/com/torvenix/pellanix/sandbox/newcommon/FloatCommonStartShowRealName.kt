/*
 * Builds the action an AntiAddictionDialog runs, which opens RealNameActivity with a Bundle
 * carrying the stored real-name type.
 */
package com.torvenix.pellanix.sandbox.newcommon

import android.content.Context
import android.os.Bundle
import app.common.ActivityLauncher
import app.common.SharedPrefsHelper
import app.dialog2.AntiAddictionDialog
import app.util3.SystemUserCache

/**
 * The lambda ignores its dialog argument. checkNotNull throws IllegalStateException if the stored
 * type reads as null, so the activity is never started in that case.
 */
internal fun realNameDialogAction(context: Context): (AntiAddictionDialog) -> Unit = {
    val bundle = Bundle()
    bundle.putString("moduleCode", "common_real_name_type")
    bundle.putInt(
        "authentication_type",
        checkNotNull(
            SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameType")
        )
    )
    bundle.putBoolean("stand_alone_game_real_name", true)
    ActivityLauncher.startActivityWithBundle(
        bundle,
        "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity",
        context
    )
}
