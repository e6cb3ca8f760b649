package com.torvenix.pellanix.usercenter.ui.activity.setting

import android.content.Intent
import android.text.format.Formatter
import android.view.View
import app.common.ToastUtils
import app.handler.ClickHandler
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.torvenix.pellanix.forum.bean.UpdateInfo
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.ActivitySettingBinding
import com.torvenix.pellanix.usercenter.ui.activity.UserInfoActivity
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * Settings: the profile, account and security, messages, downloads, the cache (its size, and
 * clearing it), the version, the developer options, and logging out.
 */
class SettingActivity : BmBaseActivity<ActivitySettingBinding>(), ClickHandler {

    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun getClassName(): String = getString(R.string.setting)

    override fun initView() {
        val b = binding ?: return
        b.setViewModal(this)
        b.actionBar.setMiddleTitleResId(R.string.setting, "#000000")
        b.actionBar.setActionBarBackgroundColor("#ffffff")
        b.actionBar.setBackBtnResource(R.drawable.back_black)
        b.actionBar.getBackBtn()?.setOnClickListener { finish() }
        b.versionInfo.text = packageManager.getPackageInfo(packageName, 0).versionName
        b.exitLogin.visibility = if (SystemUserCache.loadCache()?.token.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The developer-options row is bound by id only; it opens the developer screen.
        b.viewDeveloper.setOnClickListener { onClick(it) }
        showCacheSize()
    }

    override fun loadData() {}

    override fun onClick(v: View?) {
        val b = binding ?: return
        when (v) {
            b.userInfo.root -> startActivity(Intent(this, UserInfoActivity::class.java))
            b.accountSetting -> startActivity(Intent(this, AccountAndSafeActivity::class.java))
            b.messageSetting -> startActivity(Intent(this, MessageSwitchActivity::class.java))
            b.installSetting -> startActivity(Intent(this, DownloadSettingActivity::class.java))
            b.viewDeveloper -> startActivity(Intent(this, DeveloperActivity::class.java))
            b.clearCache -> {
                cacheDir.listFiles()?.forEach { it.deleteRecursively() }
                externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
                showCacheSize()
                ToastUtils.showToast(this, getString(R.string.clear_cache_success))
            }
            b.exitLogin -> {
                SystemUserCache.clearAllKeys()
                EventBus.getDefault().post(LoginComplete(false))
                // The Mine tab redraws its header (now logged out) on UpdateInfo.
                EventBus.getDefault().post(UpdateInfo())
                ToastUtils.showToast(this, getString(R.string.logout_success))
                finish()
            }
        }
    }

    private fun showCacheSize() {
        val size = sizeOf(cacheDir) + (externalCacheDir?.let { sizeOf(it) } ?: 0L)
        binding?.tvCacheSize?.text = Formatter.formatFileSize(this, size)
    }

    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()
}
