package com.torvenix.pellanix.sandbox.ui.fragment

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Observer
import app.cache.AppInfoCache
import app.common.ToastUtils
import app.constants.AppConstants
import app.install.DownloadFlowHelper
import app.sandbox.info.InstallBoxResult
import app.sandbox.info.ModAppData
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.sandbox.databinding.SandboxHomeFragmentBinding
import com.torvenix.pellanix.sandbox.newcommon.FloatCommonStart
import com.torvenix.pellanix.sandbox.newcommon.GoogleAppsTool
import com.torvenix.pellanix.sandbox.newcommon.SandboxAppDbUtils
import com.torvenix.pellanix.sandbox.presenter.HomeView
import com.torvenix.pellanix.sandbox.utils.MODInstalledAppUtils
import com.torvenix.pellanix.sandbox.utils.ModAloneUtils
import com.torvenix.pellanix.sandbox.vm.AppsViewModel
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment

class SandboxHomeFragment : BaseObserverLazyFragment<SandboxHomeFragmentBinding?>(),
    HomeView {
    private var isRefresh = false

    companion object {
        private var mMagicBoxVM: AppsViewModel? = null

        fun getMModDataSelf(): ArrayList<ModAppData> {
            return mModDataSelf
        }

        fun getMModDataRemote(): ArrayList<ModAppData> {
            return mModDataRemote
        }

        fun getGoogleDnloads(): ArrayList<DownloadInfo> {
            return googleDnloads
        }
    }
    /**
     * Checks run in a fixed order: deleting, replaced package, Google Play need, update, then
     * mode-based download. With atOnce false, only the deleting check applies and the detail page
     * opens instead of the game.
     */
    private fun typeInstallClick(data: ModAppData,atOnce:Boolean = true){
        if (data.isDeleting) {
            ToastUtils.showToast("游戏删除中...")
            return
        }
        Log.w("lxy","twoOpen-3")
        if(atOnce){
            // An appId of 0 skips the cache lookup, so no replaced-package check is made for that
            // entry.
            val appInfo = if(data.appId == 0L) null else AppInfoCache.getAppInfo(data.appId)
            // A true result means the replaced-package check has taken over the flow. Its callback
            // either starts the game or marks the data as cancelled, so nothing below may run.
            if (appInfo != null && context?.let {
                    DownloadFlowHelper.checkReplacedGamePackageWithCallback(it,
                        appInfo
                    ) { b ->
                        if(b){
                            startGame(it,data)
                        }else{
                            data.cancelled = true
                        }
                    }
                } == true) {
                return
            }
        }

        if (atOnce) {
            val sandboxAppEntity = SandboxAppDbUtils.getEntity(data.packageName)
            // Only entities stored with neddGooglPlay == 2 need Google services. While
            // googleStatus is not 2, the install dialog is shown and the game starts only from its
            // callback.
            if (sandboxAppEntity != null && !TextUtils.isEmpty(sandboxAppEntity.packageName) && sandboxAppEntity.neddGooglPlay == 2) {
                //先处理谷歌下载的需求
                if (GoogleAppsTool.instance.googleStatus != 2) {
                    context?.let { itContext ->
                        GoogleAppsTool.instance.googleDilogInstall(itContext,0
                        ) {
                            startGame(itContext, data)
                        }
                    }
                    return
                }
            }
        }

        //判断应用是否需要更新
        if(atOnce&&data.mode == AppConstants.currentMode){
            Log.w("lxy","twoOpen-4")
            updateDialogShow(data.packageName, data)
            return
        }


        // These two modes always download, whatever the bitness.
        if(atOnce){
            if (data.mode == AppConstants.minVersion) {
                gameClickDownApp(data)
                return
            }

            if(data.mode == AppConstants.maxRetries){
                gameClickDownApp(data)
                return
            }
        }



        //判断是32还是64
        if (!data.is64apk) {
            if(atOnce){
                if(context!=null){
                    startGame(context!!, data)
                }
            }else{
                gotoModDetailPage(data.is64apk, data.packageName, data.appName, data.icon, false)
            }
        }else{
            if(atOnce){
                if(context!=null){
                    startGame(context!!, data)
                }
            }else{
                gotoModDetailPage(data.is64apk, data.packageName, data.appName, data.icon, false)
            }
        }


    }


    private fun updateDialogShow(packageName: String, data: ModAppData) {
        // When updates are ignored for this package, the game starts straight away. Otherwise the
        // click is treated as a download.
        if (ignoreModUploda(packageName)) {
            context?.let {
                FloatCommonStart.instance.gameStart(
                    it, data.appId.toString(),
                    data.packageName,
                    data.appName,
                )
            }
        } else {
            gameClickDownApp(data)
        }
    }

    private fun virtualBoxVm() {
        context?.let { ModAloneUtils.getInstance().setMainContext(it) }
        mMagicBoxVM?.getInstalledApps()
        ModAloneUtils.getInstance().setSandboxHomeView(this)
        mMagicBoxVM?.appsLiveData?.observe(
            viewLifecycleOwner
        ) { appInfos: List<ModAppData> ->
            val sandboxList = SandboxAppDbUtils.getSandboxList()
            val list = mutableListOf<ModAppData>()
            // If either list is empty, the virtual list is shown as it came, with no database
            // merge.
            if (sandboxList.isNotEmpty() && appInfos.isNotEmpty()) {
                //虚拟列表与数据库列表不为空
                for (virtualApp in appInfos) {

                    // 64-bit apps are never matched against the database. Only 32-bit apps take
                    // the stored entity, keeping the icon reported by the virtual list.
                    val sandboxAppEntity = if (virtualApp.is64apk) null else sandboxList.firstOrNull { it.packageName == virtualApp.packageName }
                    val localData = if( sandboxAppEntity != null){
                        val entity = SandboxAppDbUtils.getEntity(sandboxAppEntity)
                        entity.is64apk = false
                        entity.icon = virtualApp.icon
                        entity
                    } else {
                        virtualApp
                    }

                    list.add(localData)
                }
                loadVirtualBoxFinsh(list, false)
            } else{
                loadVirtualBoxFinsh(appInfos, false)
            }

            // When the app reports it is not installed, the list is replaced by an empty one
            // flagged true.
            context?.let { itContext ->
                if (!ModAloneUtils.getInstance().checkAppInstalled(itContext)) {
                    loadVirtualBoxFinsh(mutableListOf(), true)
                } else {
                    Log.w("lxy_install","isRefresh = $isRefresh ")
                    // Remote APK entries from the database are added to the shared list only when
                    // no refresh is under way.
                    if(!isRefresh){
                        val sandboxList = SandboxAppDbUtils.getSandboxList()
                        val remotApk = sandboxList.filter { it.isRemotApk }

                        val remotApkData: List<ModAppData> = remotApk.map { SandboxAppDbUtils.getEntity(it) }
                        Log.w("lxy_install","isRefresh = $sandboxList ")
                        MODInstalledAppUtils.mLists.addAll(remotApkData)
                    }


                }
            }


        }
        // observeForever is not bound to the view lifecycle, so this observer stays registered
        // after the view is destroyed.
        mMagicBoxVM?.addAppLiveData?.observeForever(Observer<ModAppData?> { data: ModAppData? ->
            Log.w("lxy_home", "运行到此处7")
            addAppVirtualBox(data,false)
        })
        mMagicBoxVM?.delAppLiveData?.observe(
            viewLifecycleOwner
        ) { data: InstallBoxResult? ->
            Log.w("lxy","delAppLiveData  "+data?.packageName)
            // A result without a package name falls back to refreshing the whole adapter rather
            // than removing one entry.
            data?.packageName?.let {
                delAppVirtualBox(
                    it,
                    false
                )
            }?:run { refreshModAdapter() }
        }
        mMagicBoxVM?.delListAppLiveData?.observe(
            viewLifecycleOwner
        ) { data: List<String>? ->
            if(data != null){
                Log.w("lxy","delListAppLiveData1")
                data.let { delListAppVirtualBox(it, false) }
            }else{
                Log.w("lxy","delListAppLiveData2")
                refreshModAdapter()
            }
        }

        // gms是否安装的结果
        mMagicBoxVM?.gmsLiveData?.observeForever { }
    }


}
