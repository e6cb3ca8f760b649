/*
 * Settings screen for download and playback preferences, built on three toggle buttons that are
 * each backed by a SettingsPrefs or PlayerSettings flag. initView sets every toggle from its
 * stored flag before registering its change listener, and each listener writes the new state back.
 * The data binding config exposes this activity as the layout's handler, so clicks on the switch
 * rows reach onClick, which toggles the matching button by view id.
 */
package com.torvenix.pellanix.usercenter.ui.activity.setting

import android.view.View
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.ActivityDownloadSettingBinding
import com.torvenix.downframework.service.BMDownloadService
import app.common.AppInfoProvider
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import app.exception.DownloadException
import app.handler.ClickHandler
import app.util3.NetworkUtils
import app.util3.SettingsPrefs
import app.config5.BR2
import app.video.PlayerSettings

class DownloadSettingActivity : BmBaseActivity<ActivityDownloadSettingBinding>(), ClickHandler {
    override fun getLayoutId() = R.layout.activity_download_setting
    override fun getClassName(): String = getString(R.string.download_settings)

    /**
     * Registers this activity under BR2.handler so the layout's click bindings call onClick below.
     */
    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_download_setting, null).apply {
            addBindingParam(BR2.handler, this@DownloadSettingActivity)
        }

    private fun onBackClicked(view: View) { finish() }

    private fun initActionBar() {
        binding?.actionBar?.run {
            setMiddleTitleResId(R.string.download_settings, "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener { onBackClicked(it) }
        }
    }

    override fun initView() {
        initActionBar()

        binding?.run {
            // The label is a format string filled in with the app name from AppInfoProvider.
            tvBmUpdate.text = getString(R.string.wifi_automatic_download_bm_app, AppInfoProvider.getAppName(this@DownloadSettingActivity))
            if (SettingsPrefs.isDownloadWifiOnly(this@DownloadSettingActivity)) {
                toggleButtonA.setToggleOn()
            } else {
                toggleButtonA.setToggleOff()
            }
            // Turning wifi-only on while Wi-Fi is not connected first pauses every task in the
            // download manager; a DownloadException is only printed, so the preference is still
            // saved even if pausing fails.
            toggleButtonA.setOnToggleChanged { isSelect ->
                if (isSelect && !NetworkUtils.isWifiConnected) {
                    val downloadManager = BMDownloadService.getDownloadManager(this@DownloadSettingActivity)
                    try {
                        downloadManager.pauseAllTasks()
                    } catch (ex: DownloadException) {
                        ex.printStackTrace()
                    }
                }
                SettingsPrefs.setDownloadWifiOnly(this@DownloadSettingActivity, isSelect)
            }

            if (SettingsPrefs.isAppDownloadWifiOn(this@DownloadSettingActivity)) {
                toggleButtonB.setToggleOn()
            } else {
                toggleButtonB.setToggleOff()
            }
            toggleButtonB.setOnToggleChanged { isSelect ->
                SettingsPrefs.setAppDownloadWifi(this@DownloadSettingActivity, isSelect)
            }

            if (PlayerSettings.isAutoplayEnabled(this@DownloadSettingActivity)) {
                toggleButtonC.setToggleOn()
            } else {
                toggleButtonC.setToggleOff()
            }
            toggleButtonC.setOnToggleChanged { isSelect ->
                PlayerSettings.setAutoplayEnabled(this@DownloadSettingActivity, isSelect)
            }
        }
    }

    override fun loadData() {}

    override fun onClick(v: View?) {
        when (v?.id) {
            // Row ids map to toggles as follows: the app wifi switch row to toggleButtonA
            // (wifi-only downloads), the bm wifi switch row to toggleButtonB, and the video
            // autoplay row to toggleButtonC; any other id is ignored.
            R.id.tb_app_wifi_switch -> binding?.toggleButtonA?.toggle()
            R.id.tb_bm_wifi_switch -> binding?.toggleButtonB?.toggle()
            R.id.tb_video_autoplay_wifi_switch -> binding?.toggleButtonC?.toggle()
        }
    }
}
