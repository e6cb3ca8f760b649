package com.torvenix.pellanix.sandbox.ui.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.common.ActivityLauncher
import app.common.ImageLoader2
import app.common.MmkvStore
import app.constants.AppConstants
import app.install.PackageScanner
import app.sandbox.info.ModAppData
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.forum.bean.UpdateInfo
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.adapter.MODAppAdapter
import com.torvenix.pellanix.sandbox.adapter.MODRecommendAdapter
import com.torvenix.pellanix.sandbox.adapter.SandBoxRecommendAdapter
import com.torvenix.pellanix.sandbox.bean.StartedAppInfo
import com.torvenix.pellanix.sandbox.databinding.SandboxHomeFragmentBinding
import com.torvenix.pellanix.sandbox.newcommon.FloatCommonStart
import com.torvenix.pellanix.sandbox.presenter.HomeView
import com.torvenix.pellanix.sandbox.utils.MODInstalledAppUtils
import com.torvenix.pellanix.sandbox.utils.ModAloneUtils
import com.torvenix.pellanix.sandbox.utils.OldSandboxUtils
import com.torvenix.pellanix.sandbox.vm.AppsViewModel
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment
import com.torvenix.mediaplayer.dkplayer.BmVideoView
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ads.TitleComponent

class SandboxHomeFragment : BaseObserverLazyFragment<SandboxHomeFragmentBinding>(),HomeView{

    var mTitleView: TitleComponent? = null
    private var mBannerAdapter: SandBoxRecommendAdapter? = null
    var mModAdapter : MODAppAdapter? = null
    var mLastPos = -1

    var mVideoView: BmVideoView? = null
    var recommendAdapter:MODRecommendAdapter? = null

    private val mInstallAppIng = HashMap<String, Long>()

    var modApkExist = 0

    var xiaoMiBoolean = false

    var startedApps = ArrayList<StartedAppInfo>()

    val mModDatas = ArrayList<ModAppData>()

    companion object{
        // 用于Assets内安装apk成功后 存储安装包的包名
        private var assetesInstallPackageName:String?=null

        // VM
        @JvmField
        var mMagicBoxVM: AppsViewModel? = null

        // MOD
        val mModDataSelf = ArrayList<ModAppData>()

        val mModDataRemote = ArrayList<ModAppData>()

        val googleDnloads = arrayListOf<DownloadInfo>()    //谷歌下载
    }

    /**
     * 延迟一秒后重新检查MOD状态
     */
    fun showRemoteModData(){
        lifecycleScope.launch {
            delay(1000L)
            context?.let {
                ModAloneUtils.getInstance().judge(it)
            }
        }
    }


    fun startSdkTwoOpen(packageNames: String, path: String, appName: String?, isdelay: Boolean) {
        if (isdelay) {
            lifecycleScope.launch {
                startSdkTwoOpenDelayed(packageNames, this@SandboxHomeFragment, path, appName)
            }
        } else {
            // 立即执行操作
            if (MODInstalledAppUtils.isAppInstalled(packageNames)) {
                // 优先查找自编译的mod
                val modAppData = mModDataSelf.find {
                    it.packageName == packageNames
                } ?: mModDataRemote.find {
                    it.packageName == packageNames
                }
                if (modAppData != null) {
                    typeInstallClick(modAppData)
                } else {
                    activity?.let { FloatCommonStart.getInstance().gameStart(it, "", packageNames, appName) }
                }
            } else {
                ActivityLauncher.startActivityWithBundle(Bundle().apply {
                    putString("packageName", packageNames)
                    putString("appPath", path)
                    putString("appName", appName)
                    putBoolean("isTwoOpenMod", true)
                }, "com.torvenix.pellanix.sandbox.ui.activity.InstallModAppProgressActivity",
                    context)
            }
        }
        MmkvStore.instance.put("twoOpen_$packageNames", true)
    }

    override fun updateProgress(obj: Any?): Int {
        if (obj != null) {
            obj as AppInfo
            if ((recommendAdapter?.orderStyle ?: 0) != 6) {
                (recommendAdapter?.data ?: ArrayList<AppInfoEntity>()).run {
                    for ((i, info) in this.withIndex()) {
                        if (obj.getAppid() == info.app?.id) {
                            recommendAdapter?.notifyItemChanged(i, obj)
                            break
                        }
                    }
                }
            }
            (mBannerAdapter?.data ?: arrayListOf<AppInfoEntity>()).run {
                for ((i, info) in this.withIndex()) {
                    if (obj.appid == info.app?.id) {
                        mBannerAdapter?.notifyItemChanged(i, obj)
                        break
                    }
                }
            }

            // 进行中的
            mModDatas.find {
                it.appId == obj.appid
            }?.run {
                if (obj.isAutoResume) {
                    when (obj.state) {
                        2, 0, 1 -> {
                            modState = AppConstants.modStateDownloading
                        }

                        5 -> {
                            Log.w("lxy" , "$packageName ==== ${obj.apppackagename}")
                            if (modState != AppConstants.modStateInstall) {
                                modState = AppConstants.modStateInstall
                                mInstallAppIng[packageName] = obj.appid.toLong()
                                hasPackage(obj)
                            }

                        }

                        -1, 7 -> {
                            modState = AppConstants.modStateInstall
                        }

                        else -> {
                            modState = AppConstants.modStatePaused
                        }
                    }
                    progress = obj.progress
                    mModAdapter?.notifyItemChanged(mModDatas.indexOf(this), this)
                }
            }
        }
        return 0
    }

    /**
     *  更新用户信息
     */
    @Subscribe
    fun updateUserInfo(updateInfo: UpdateInfo) {
        if (!TextUtils.isEmpty(SystemUserCache.loadCache()?.headUrl)) {
            ImageLoader2.loadImageWithPlaceholder(
                context, SystemUserCache.loadCache()?.headUrl,baseBinding?.mbActionbar?.headIcon,R.drawable.weidenglu_touxiang)
        } else {
            baseBinding?.mbActionbar?.headIcon?.setImageResource(R.drawable.header_1)
        }
    }



    class RefreshReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.w("lxy", "安装包RefreshReceiver")
            val mainIntent = intent.getParcelableExtra<Intent>("bm_main_intent")
            val path = mainIntent?.getStringExtra("apkPath")
            if (path != null) {
                // 复制安装包到下载目录后作为MOD应用添加
                val target = "${context.getExternalFilesDir("bm_download")?.absolutePath}/obb.apk"
                if (OldSandboxUtils.copyFile(path, target)) {
                    Toast.makeText(BaseApplication.getApplication(),"正在安装游戏中...",Toast.LENGTH_LONG).show()
                    val pkg = mainIntent?.getStringExtra("apkPackageName")
                    if (pkg != null){
                        mMagicBoxVM?.unInstall(pkg)
                    }
                    val packageInfo = PackageScanner.getArchivePackageInfo(context, target)
                    if (packageInfo != null) {
                        assetesInstallPackageName = packageInfo.packageName
                    }
                    ModAloneUtils.getInstance().addModApp("", target, false, null)
                }
            }
            Log.w("lxy", "安装包RefreshReceiver:${mainIntent?.getStringExtra("apkPath")}")
        }
    }

}
