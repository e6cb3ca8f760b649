package com.torvenix.pellanix.sandbox.ui.fragment

import android.os.Message
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.torvenix.pellanix.basecommons.eventbus.app.AppCacheDeleteEvent
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.adapter.MODAppAdapter
import com.torvenix.pellanix.sandbox.databinding.SandboxHomeFragmentBinding
import com.torvenix.pellanix.sandbox.presenter.HomeView
import com.torvenix.pellanix.sandbox.utils.LocalCanSpeedDo
import com.torvenix.pellanix.sandbox.utils.MODInstalledAppUtils
import com.torvenix.pellanix.sandbox.utils.ModAloneUtils
import com.torvenix.downframework.data.entity.ApkUninstallReportEvent
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment
import app.common.AgeGateHelper
import app.common.EventTracker
import common.LoadingDialogUtils
import app.common.MmkvStore
import app.common.ToastUtils

import app.sandbox.info.ModAppData
import app.sandbox.info.SandboxAppInfo

import app.install.PackageScanner

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SandboxHomeFragment : BaseObserverLazyFragment<SandboxHomeFragmentBinding>(),
    HomeView {

    private var loadFirstAlone: Boolean = false

    private var intDelInt = 0

    private var addAppListSize: Int = 0

    private var appSize: Int = 0

    private val mInstallAppIng = HashMap<String, Long>()

    private var mModAdapter: MODAppAdapter? = null

    override fun addAppVirtualBox(appData: ModAppData?, aloneMod: Boolean) {
        appSize++
        Log.w("devlog", "添加游戏：$appSize ， $addAppListSize")
        // Every add callback counts toward the batch started in eventAddApplist. For example, with
        // three apps selected the dialog closes on the third callback, and both counters reset so
        // the next batch starts from zero.
        if (appSize >= addAppListSize) {
            LoadingDialogUtils.dismiss()
            appSize = 0
            addAppListSize = 0
        }
        activity?.let {
            EventTracker.onEventWithValue(
                it, getClassName() + "添加应用", appData?.mAppName
            )
        }

        // Google packages return here before any list or adapter change, so they never appear as
        // sandbox apps. The toast is suppressed in alone mode.
        if (appData?.mPackageName != null && PackageScanner.isGooglePackage(appData.mPackageName)) {
            if (!aloneMod) ToastUtils.show("谷歌服务安装成功")
            return
        }
        // A null appData is treated as a failed add with no package to identify. The whole
        // pending-install map is cleared and -6001 is posted so listeners can drop their
        // installing state.
        if (appData == null) {
            mInstallAppIng.clear()

            EventBus.getDefault().post(Message().apply {
                what = -6001
            })
        } else if (appData.mStatus) {
            var modAppData: ModAppData?
            val msg: String
            val isUpdate: Boolean
            if (aloneMod) {
                // Alone-mode apps live in mModDataRemote and the rest in mModDataSelf. A package
                // already present is updated in place and its progress is reset. Otherwise the new
                // entry is inserted at index 0 so it shows first.
                modAppData = mModDataRemote.firstOrNull { it.mPackageName == appData.mPackageName }
                if (modAppData == null) {
                    mModDataRemote.add(0, appData)
                    modAppData = appData
                    isUpdate = false
                } else {
                    modAppData.progress = 0
                    modAppData.visibleDownLoading = 0
                    msg = if (modAppData.v64AloneMod) {
                        "替换完成"
                    } else {
                        "更新成功"
                    }
                    ToastUtils.show("${modAppData.mAppName}$msg")

                    isUpdate = true
                }
            } else {
                // A package installed in self mode drops any alone-mode entry for the same package
                // first, so it never shows twice.
                val removePack = ModAloneUtils.getInstance().modInstallApkData(appData.mPackageName)
                if (removePack != null) {
                    removeItem(removePack)
                }
                modAppData = mModDataSelf.firstOrNull { it.mPackageName == appData.mPackageName }
                if (modAppData == null) {
                    mModDataSelf.add(0, appData)
                    modAppData = appData
                    isUpdate = false
                } else {
                    modAppData.progress = 0
                    modAppData.visibleDownLoading = 0
                    msg = if (modAppData.v64AloneMod) {
                        "替换完成"
                    } else {
                        "更新成功"
                    }
                    ToastUtils.show("${modAppData.mAppName}$msg")
                    isUpdate = true
                }
            }
            // appOpenTime starts equal to createTime, so a fresh install sorts the same as a
            // just-opened app.
            modAppData.createTime = System.currentTimeMillis()
            modAppData.appOpenTime = modAppData.createTime
            appStateNotify(modAppData.mPackageName, modAppData, isUpdate)
            refreshModAdapter()

            // The launch runs only for the package recorded in assetesInstallPackageName. The
            // field is cleared right after queueing the launch, so the auto-start happens once. It
            // does not wait for the coroutine.
            if (assetesInstallPackageName != null && appData.mPackageName == assetesInstallPackageName) {
                lifecycleScope.launch(Dispatchers.IO) {
                    val bmApplication = context
                    if (bmApplication != null) {
                        ModAloneUtils.getInstance()
                            .start64ShaheDefaultActivity(
                                bmApplication,
                                bmApplication.getPackageName(),
                                appData.mPackageName,
                                "",
                                false,
                                "1"
                            )
                    }
                }
                assetesInstallPackageName = null
            }
            createDesktopShortcut(false)

        } else {
            // On a failed add only this package is dropped from the installing map, and the
            // failure text in ramdomStr is shown.
            mInstallAppIng.remove(appData.mPackageName)
            EventBus.getDefault().post(Message().apply {
                what = -6001
            })
            ToastUtils.show(appData.ramdomStr)
        }
    }

    /**
     * 进来的时候判断数据是否已经查询，没查询则查询
     * */
    fun aloneFirst(){
        Log.w("devlog_alone", "123")
        // The install list is queried only when nothing has been loaded yet and loadFirstAlone is
        // set.
        if (!ModAloneUtils.getInstance().isFirstAloneData() && loadFirstAlone) {
            Log.w("devlog_alone", "123获取数据")
            ModAloneUtils.getInstance().getInstallApps(false)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun apkCacheDeleteEvent(event: AppCacheDeleteEvent) {
        refreshModAdapter()
    }

    /**
     * 监听应用静默卸载成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun apkUnInstallEvent(event: ApkUninstallReportEvent) {
        Log.w("devlog", "apkUnInstallEvent:${event.pkg}")
        if (!TextUtils.isEmpty(event.pkg)) {
            val packageName = event.pkg
            if (LocalCanSpeedDo.removeApp(packageName)) {
                refreshModAdapter()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun appStartOpenTimeEvent(appData: ModAppData) {
        refreshModAdapter()
        // The adapter is refreshed even for an empty package name. Only the background open-time
        // task is skipped.
        if (TextUtils.isEmpty(appData.mPackageName)) {
            Log.w("devlog", "12345678999999999999")
            return
        }
        lifecycleScope.launch(Dispatchers.Default) {
            appStartOpenTimeTask(appData)
        }
    }

    override fun delAppVirtualBox(packageName: String, aloneMod: Boolean) {
        var modAppName: ModAppData? = null
        var appName = ""
        if (aloneMod) {
            // The iterator removes every entry with this package name, not just the first. The
            // last match is the one removed from the adapter.
            val iterator = mModDataRemote.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.mPackageName == packageName) {
                    appName = item.mAppName
                    modAppName = item
                    iterator.remove()
                }
            }
        } else {
            val iterator = mModDataSelf.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.mPackageName == packageName) {
                    appName = item.mAppName
                    modAppName = item
                    iterator.remove()
                }
            }
        }
        LocalCanSpeedDo.sandboxDel(packageName)
        Log.w("devlog", "删除====intDelInt = $intDelInt , mModAdapter?.prepareDel?.size = ${mModAdapter?.prepareDel?.size}")

        // With no pending batch selection, one item is removed directly, or the whole list is
        // refreshed when no entry matched.
        if (mModAdapter?.prepareDel.isNullOrEmpty()) {
            if (modAppName != null) {
                MODInstalledAppUtils.mLists.remove(modAppName)
                mModAdapter?.remove(modAppName)
            } else {
                refreshModAdapter()
            }
            ToastUtils.show("${appName}" + "游戏已卸载")
        } else {
            //批量卸载：累计已删除数量，全部删除后再刷新
            intDelInt++
            if (intDelInt == mModAdapter?.prepareDel?.size) {
                // Batch uninstall finishes only when the counter reaches the size of prepareDel
                // exactly. Clearing prepareDel before the refresh makes later single deletions
                // take the single-item path again.
                mModAdapter?.prepareDel?.clear()
                refreshModAdapter()
                intDelInt = 0
                ToastUtils.show("批量卸载成功")
            }
        }
        lifecycleScope.launch(Dispatchers.Default) {
            delAppVirtualBoxTask(packageName)
        }

        createDesktopShortcut(false)
        try {
            // Clearing the per-package twoOpen_ key is best effort, and any exception is ignored.
            MmkvStore.instance.remove("twoOpen_${packageName}")
        } catch (e: Exception) {
        }
    }

    override fun delListAppVirtualBox(packageNames: List<String>, aloneMod: Boolean) {
        if(aloneMod){
            mModDataRemote.removeAll { packageNames.contains(it.mPackageName) }
        }else{
            mModDataSelf.removeAll { packageNames.contains(it.mPackageName) }
        }

        LocalCanSpeedDo.sandboxDelList(packageNames)
        //累计已删除数量
        intDelInt += packageNames.size
        val deleteCount = mModAdapter?.prepareDel?.size ?: 0
        if (intDelInt >= deleteCount) {
            mModAdapter?.prepareDel?.clear()
            refreshModAdapter()
            intDelInt = 0
            ToastUtils.show("批量卸载成功")
        }
        lifecycleScope.launch(Dispatchers.Default) {
            delListAppVirtualBoxTask(packageNames, context)
        }
        createDesktopShortcut(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventAddApplist(lists: ArrayList<SandboxAppInfo>?) {
        if (lists != null && lists.size > 0) {
            // addAppListSize sets the number of add callbacks after which the loading dialog
            // closes.
            addAppListSize = lists.size
            activity?.let {
                LoadingDialogUtils.create(it, getString(R.string.addapploading))
                LoadingDialogUtils.dialog.show()
            }
            val list = AgeGateHelper.getPackageList()
            lifecycleScope.launch(Dispatchers.IO) {
                eventAddApplistTask(lists, list)
            }
            // The package list is saved as soon as the IO task is launched, not after it finishes.
            AgeGateHelper.savePackageList(list)
        }
    }

    companion object {
        private var assetesInstallPackageName: String? = null

        /**
         * These lists sit in the companion object, so they outlive the fragment instance and are
         * shared by every instance.
         */
        private val mModDataSelf = ArrayList<ModAppData>()

        private val mModDataRemote = ArrayList<ModAppData>()
    }
}
