package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import app.common.SharedPrefsHelper
import app.constants.AppConstants
import app.install.AppPackageManager
import app.sandbox.SandboxManager
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityAppDetailsBinding
import com.torvenix.pellanix.appcenter.ui.fragment.appdetails.AppDetailsCommentFragment
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.bean.AppScriptEntity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.data.entity.InstallPlugEvent
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.umeng.socialize.UMShareListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import xyz.doikki.videoplayer.player.BaseVideoView

//[详情]
open class BmAppDetailActivity(
) : BaseObserverFragmentActivity<ActivityAppDetailsBinding>(),
    UMShareListener,
    BaseVideoView.OnStateChangeListener {
  var speedMode: Int = 0

  var isNewGame = false

  var hasStartMode = false


  var appId: String? = null

  var hasAppOpened = false
  /**
   * 收到沙盒安装事件
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun sandboxOneInstall(event: InstallPlugEvent) {
    if (event.isInstallStatus()) {
      hasAppOpened = true
    }
  }


  /**
   * 刷新底部按钮的状态
   */
  fun refreshBottomButtons3() {
    if (ObjectUtils.isNotEmpty(appScript)) {
      var infoOfficial = buildAppInfo(0)
      binding?.bottomBinding?.officialEditionButton?.bindAppInfo(infoOfficial)
      binding?.bottomBinding?.officialEditionButton?.updateProgress(infoOfficial.progress)

      var infoScript = buildAppInfo(2)
      binding?.bottomBinding?.scriptEditionButton?.bindAppInfo(infoScript)
      binding?.bottomBinding?.scriptEditionButton?.updateProgress(infoScript.progress)
    }

  }


  fun setIsPaused(_hasAppVideo: Boolean) {
    hasAppVideo = _hasAppVideo
  }

  var appEntity: AppEntity? = null
  var appPackage: AppPackageEntity? = null
  var appScript: AppScriptEntity? = null
  var appPackageH: AppPackageHEntity? = null
  var hasAppVideo = false

  override fun updateProgress(obj: Any?): Int {
    // Throws ClassCastException if obj is not an AppInfo; a null obj also fails here, since
    // AppInfo is a non-null type.
    val update = obj as AppInfo
    applyAppInfo(update)

    // Only events for the app shown on this page change the buttons; other apps' progress is
    // applied above and then ignored.
    if (appEntity != null && (appEntity?.id ?: 0L) == update.appid) {
      onAppInfoMatched(update)

      // Edition switching runs when some alternate edition is possible (start mode, matching speed
      // mode, second-play support or a script), and never for a new game.
      if ((hasStartMode || speedMode == AppConstants.currentMode || appEntity?.supportSecondPlay == 1 || ObjectUtils.isNotEmpty(
          appScript
        )) && !isNewGame
      ) {
        // Installed app: switch the edition buttons according to the installed variant
        if (update.state == 5 && update.appstatus == 0) {
          // sign tells which variant the event is about: "0", "3" or "4". The official button is
          // restored only when the package is absent from the device.
          when (update.sign) {
            "0" -> {
              // A plain official install with no script and no sandbox copy leaves the mod button
              // offering the "4" variant.
              if (ObjectUtils.isEmpty(appScript) && !SandboxManager.isSandboxAppInstalled(update.apppackagename)) {
                val modeUpdate = AppInfo().apply {
                  sign = "4"
                  appstatus = 0
                  state = 5
                  secondPlay = appEntity?.supportSecondPlay ?: 0
                }
                binding?.bottomBinding?.modDownloadButton?.setText(modeUpdate)
                val manufa = Build.MANUFACTURER
                // On OPPO and VIVO devices the third layout is shown in place of the fourth. The
                // manufacturer name is upper-cased, so any casing matches.
                if (manufa.uppercase().contains("OPPO") || manufa.uppercase().contains("VIVO")) {
                  binding?.layoutThird?.visibility = View.VISIBLE
                  binding?.layoutFourth?.visibility = View.GONE
                }
              } else if (ObjectUtils.isNotEmpty(appScript) && !SandboxManager.hasSandboxPackage(update.apppackagename)) {
                // The script button is reset only when the package has no speedUrl.
                if (TextUtils.isEmpty(appPackage?.speedUrl)) {
                  val scriptUpdate = AppInfo().apply {
                    sign = "3"
                    appstatus = 0
                    state = 5
                  }
                  binding?.bottomBinding?.scriptEditionButton?.setText(scriptUpdate)
                }
              }
            }

            "4" -> {
              if (!AppPackageManager.isPackageInstalled(this, update.apppackagename)) {
                val officialUpdate = AppInfo().apply {
                  sign = "0"
                  appstatus = 0
                  state = 5
                  secondPlay = 0
                }
                binding?.bottomBinding?.secondPlayButton?.setText(officialUpdate)
                // The layouts change only if second play was recorded for this app under the key
                // appId + "second_play". A null appId makes the key "nullsecond_play".
                if (SharedPrefsHelper.getBoolean(appId + "second_play")) {
                  val manufa = Build.MANUFACTURER
                  if (manufa.uppercase().contains("OPPO") || manufa.uppercase().contains("VIVO")) {
                    binding?.layoutThird?.visibility = View.VISIBLE
                    binding?.layoutFourth?.visibility = View.GONE
                  }
                }
              }
            }

            "3" -> {
              if (!AppPackageManager.isPackageInstalled(this, update.apppackagename)) {
                val officialUpdate = AppInfo().apply {
                  sign = "0"
                  appstatus = 0
                  state = 5
                }
                binding?.bottomBinding?.officialEditionButton?.setText(officialUpdate)
              }
            }
          }
        }
      } else {
        // state -1 rebuilds the bottom bar. The download-mode layout replaces the normal download
        // bar only when a speed or script edition exists without an H package download URL.
        when (update.state) {
          -1 -> {
            if (appPackage != null && (!TextUtils.isEmpty(appPackage?.speedUrl)
                  || ObjectUtils.isNotEmpty(appScript))
            ) {
              if (!ObjectUtils.isEmpty(appPackageH) && !TextUtils.isEmpty(appPackageH?.downloadUrl)) {
                refreshBottomButtons2()
              } else {
                binding?.bottomBinding?.downloadingModeLayout?.visibility = View.VISIBLE
                binding?.bottomBinding?.bottomDownLayout?.visibility = View.GONE
              }
            } else {
              refreshBottomButtons2()
            }
            binding?.bottomBinding?.bottomCommentButton?.text = getString(R.string.want_comment)
          }

          else -> {
            if (update.appstatus == 2) {
              if (binding?.viewPager != null) {
                // The index is checked against the fragment list before use, and a missing
                // viewPager counts as page 0, so a stale page index cannot throw.
                if ((binding?.viewPager?.currentItem ?: 0) < getFragments().size) {
                  // When appstatus is 2 and the comment page is open, both download bars are
                  // hidden and only the comment button stays.
                  if (getFragments()[binding?.viewPager?.currentItem ?: 0] is AppDetailsCommentFragment) {
                    binding?.bottomBinding?.downloadingModeLayout?.visibility = View.GONE
                    binding?.bottomBinding?.bottomDownLayout?.visibility = View.GONE
                    binding?.bottomBinding?.bottomCommentButton?.visibility = View.VISIBLE
                    binding?.bottomBinding?.bottomCommentButton?.text =
                      getString(R.string.want_comment)
                  }
                }
              }
            }
          }
        }
      }
    }
    Log.i("Alex.Moor", "state = ${update.state} appStatus = ${update.appstatus}")
    // Always 0, whatever branch ran.
    return 0
  }

}
