package com.torvenix.pellanix.basecommons.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.common.PageJumpUtil

/**
 * Opens pages from jump rules (bm:// page keys or web addresses, as PageJumpUtil reads them),
 * game details and the video screens.
 */
object JumpUtils {

    private const val GAME_DETAIL = "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity"
    private const val VIDEO_DETAIL = "com.torvenix.gamevideo.mvp.view.activity.VideoFromCommentActivity"
    private const val VIDEO_PLAY = "com.torvenix.gamevideo.mvp.view.activity.VideoPlayOnlyActivity"

    @JvmStatic
    fun openUrl(context: Context?, url: String?, bundle: Bundle?) {
        PageJumpUtil.openPage(context, url, bundle)
    }

    /**
     * The jump rule wins; without one the game's detail page opens by its id.
     */
    @JvmStatic
    fun jump(context: Context?, jumpRule: String?, appId: String?) {
        context ?: return
        if (!TextUtils.isEmpty(jumpRule)) {
            PageJumpUtil.openPage(context, jumpRule, null)
        } else if (!TextUtils.isEmpty(appId) && appId != "0") {
            val intent = Intent().setClassName(context, GAME_DETAIL).putExtra("appId", appId)
            if (context !is Activity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    @JvmStatic
    fun jumpByRule(context: Context?, jumpRule: String?, appId: String?) = jump(context, jumpRule, appId)

    /**
     * From a video: the position and the video id only tag where the visit came from.
     */
    @JvmStatic
    fun jumpToGameDetail(activity: Activity?, jumpRule: String?, appId: Any?, position: String?, videoId: String?) {
        jump(activity, jumpRule, appId?.toString())
    }

    /**
     * The video's detail page (player with comments).
     */
    @JvmStatic
    fun goVideoDetail(activity: Activity?, videoId: String?, playFlag: String?, videoUrl: String?, coverUrl: String?,
                      sharedView: View?, width: Int, height: Int) {
        activity ?: return
        val intent = Intent().setClassName(activity, VIDEO_DETAIL)
        intent.putExtra("id", videoId)
        activity.startActivity(intent)
    }

    /**
     * Plays one video on its own (e.g. a video just uploaded).
     */
    @JvmStatic
    fun openVideo(activity: Activity?, videoId: String?, playFlag: String?, videoUrl: String?, coverUrl: String?,
                  sharedView: View?, width: Int, height: Int) {
        activity ?: return
        val intent = Intent().setClassName(activity, VIDEO_PLAY)
        intent.putExtra("video_id", videoId)
        intent.putExtra("intent_is_play", playFlag)
        intent.putExtra("intent_play_url", videoUrl)
        activity.startActivity(intent)
    }
}
