package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torvenix.pellanix.appcenter.data.event.PostCommentEvent
import com.torvenix.pellanix.appcenter.databinding.ActivityAppDetailsBinding
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.bean.AppScriptEntity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import app.common.ShortcutHelper2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import km.ShortcutStatus
import app.constants.AppConstants
import xyz.doikki.videoplayer.player.BaseVideoView

class BmAppDetailActivity : BaseObserverFragmentActivity<ActivityAppDetailsBinding>(), UMShareListener,
    BaseVideoView.OnStateChangeListener {

    private var appEntity: AppEntity? = null
    private var appPackage: AppPackageEntity? = null
    private var appScript: AppScriptEntity? = null
    private var appPackageH: AppPackageHEntity? = null//页游版本信息
    private var pendingScroll = false
    private var hasAppOpened = false
    private var appId: String? = ""
    private val viewModel by lazy {
        ViewModelProvider(this)[AppDetailViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        refreshBottomButtons3()
        // A pending scroll or a return after opening the app rebuilds the app info once, then both
        // flags are cleared so later resumes skip the rebuild.
        if (pendingScroll || hasAppOpened) {
            hasAppOpened = false
            applyAppInfo(buildAppInfo(2))
            pendingScroll = false
        }
        if (AppConstants.IS_CREATE_SHORTCUT) {
            // Only statuses 0 and 2 request a shortcut; any other status still clears the flag
            // below, so no request is retried.
            if (ShortcutStatus.getStatus(this) == 0 || ShortcutStatus.getStatus(
                    this
                ) == 2
            ) {
                val appIdStr = appId.toString()
                // A present web-game version entity takes priority: the shortcut points at its
                // play URL instead of the detail page for the package name.
                if (ObjectUtils.isNotEmpty(appPackageH)) {
                    ShortcutHelper2.requestWebShortcut(
                        this, appIdStr, appEntity?.icon ?: "", appEntity?.masterName ?: "",
                        appPackageH?.getPlaySwitchDownloadUrl() ?: ""
                    )
                } else {
                    ShortcutHelper2.requestAppDetailShortcut(
                        this,
                        appIdStr,
                        appEntity?.icon ?: "",
                        appEntity?.masterName ?: "",
                        appPackage?.packageName ?: ""
                    )
                }
            }
            // Cleared after the check so a shortcut is asked for at most once per set of the flag.
            AppConstants.IS_CREATE_SHORTCUT = false
        }

        binding?.videoView?.resume()
        val evenMessage = Message()
        // Posted on every resume; subscribers listening for what == -1005 react to this screen
        // returning to the foreground.
        evenMessage.what = -1005
        EventBus.getDefault().post(evenMessage)
    }

    override fun onStart(share_media: SHARE_MEDIA) {
    }


    /**
     * 底部三个有可能很多组合，逐一检查、分别隐藏
     */
    fun updateBottomButtonVisibility() {
        // A package with a speed URL or a script keeps the bottom download layout and hides the
        // downloading mode layout; otherwise the reverse is hidden.
        if (appPackage != null && (!TextUtils.isEmpty(appPackage?.speedUrl) || ObjectUtils.isNotEmpty(appScript))) {
            binding?.bottomBinding?.downloadingModeLayout?.visibility = View.GONE
        } else {
            binding?.bottomBinding?.bottomDownLayout?.visibility = View.GONE
        }
        binding?.bottomBinding?.appointmentButton?.visibility = View.GONE
        binding?.bottomBinding?.speedModeLayout?.visibility = View.GONE
        binding?.bottomBinding?.bottomCommentButton?.visibility = View.VISIBLE
    }


    @Subscribe
    fun postCommentEvent(event: PostCommentEvent) {
        // Any posted comment event opens the comment page, whatever the event holds.
        openCommentPage()
    }
}
