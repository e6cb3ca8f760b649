package com.torvenix.pellanix.common.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.IconCompat
import app.common.ShortcutHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Puts a web game on the home screen: a pinned shortcut that opens its page in the app's web view. */
object ShortcutUtils {

    private const val WEB_VIEW_ACTIVITY = "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity"

    @JvmStatic
    fun createShortcut(activity: Activity, appId: String, iconUrl: String, name: String, url: String) {
        Glide.with(activity).asBitmap().load(iconUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val intent = Intent(Intent.ACTION_VIEW)
                    .setClassName(activity, WEB_VIEW_ACTIVITY)
                    .putExtra("url", url)
                ShortcutHelper.createPinnedShortcut(activity, "web_$appId", IconCompat.createWithBitmap(resource), name, intent)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }
}
