package com.torvenix.pellanix.sandbox.ui.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.adapter.MODAppAdapter
import com.torvenix.pellanix.sandbox.bean.StartedAppInfo
import com.torvenix.pellanix.sandbox.databinding.SandboxHomeFragmentBinding
import com.torvenix.pellanix.sandbox.dialog.CustomModUnInstallDialog
import com.torvenix.pellanix.sandbox.newcommon.FloatCommonStart
import com.torvenix.pellanix.sandbox.presenter.HomeView
import com.torvenix.pellanix.sandbox.ui.activity.SandboxAppStartActivity
import com.torvenix.pellanix.sandbox.ui.activity.SandboxListAppsActivity
import com.torvenix.pellanix.sandbox.utils.MODInstalledAppUtils
import com.torvenix.pellanix.sandbox.utils.ModAloneUtils
import com.torvenix.pellanix.sandbox.vm.AppsViewModel
import com.torvenix.pellanix.sandbox.vm.SandboxHomeVM
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment
import app.common.MmkvStore
import app.common.ShortcutHelper2
import app.common.EventTracker
import app.common.ToastUtils
import app.common2.StatusBarUtils
import app.dialog2.DialogFactory
import app.constants.AppConstants
import apps.repository.ApkRepository
import app.cache.AppInfoCache
import app.install.DownloadFlowHelper
import app.sandbox.info.ModAppData
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SandboxHomeFragment : BaseObserverLazyFragment<SandboxHomeFragmentBinding>(), HomeView {
    companion object {
        var mMagicBoxVM: AppsViewModel? = null
    }

    private val mModDatas:ArrayList<ModAppData> = ArrayList()
    private var mModAdapter: MODAppAdapter? = null
    private var mSandboxHomeVM: SandboxHomeVM? = null
    private var startedApps: ArrayList<StartedAppInfo> = arrayListOf()
    private var isShowModLayout = false
    private var isDel = false

    private fun gotoModDetailPage(
        is64apk: Boolean,
        packageName: String?,
        appName: String,
        icon: Drawable?,
        isIntentAdv: Boolean
    ) {
        // The icon is cached by package name in a shared map so the start screen can show it; a
        // null icon leaves any earlier entry in place.
        if (icon != null) {
            MODInstalledAppUtils.SANDBOXAPPICON[packageName] = icon
        }
        val intent = Intent(activity, SandboxAppStartActivity::class.java)
        activity?.let {
            EventTracker.instance.onEventWithValue(
                it,
                getClassName() + " 跳转MOD启动页",
                appName
            )
        }
        intent.putExtra("apk_packageName", packageName)
        intent.putExtra("apk_name", appName)
        intent.putExtra("is64apk", is64apk)

        val bundle = Bundle()
        bundle.putBoolean("mod_second", isIntentAdv)
        // The whole started-apps list is serialized into the intent, so its size adds to the
        // intent payload.
        bundle.putSerializable("startedApps", startedApps)
        intent.putExtras(bundle)
        startActivity(intent)

    }


    /**
     * Any exception in the whole add flow is caught and dropped, so a failed install leaves no
     * trace beyond the log lines.
     */
    private fun hasPackage(appInfo: AppInfo) {
        try {
            // A missing package name or saved path ends the add silently; the speed list request
            // is already sent before the path check.
            val apppackagename = appInfo.apppackagename ?: return
            mSandboxHomeVM?.getModSpeedList(apppackagename)
            Log.w("lxy_home","准备进行添加")
            val apksavedpath = appInfo.getApksavedpath() ?: return
            // Packages that are not the main APK go through ModAloneUtils; the main APK is
            // installed through the shared companion view model, which may be null and then does
            // nothing.
            if (!ApkRepository.instance.isMainApk(apksavedpath)) {
                Log.w("lxy_home","远程包进行添加$apppackagename,$apksavedpath")
                ModAloneUtils.instance.addApp(
                        apppackagename,
                        apksavedpath,
                        context, false
                )
            }else{
                Log.w("lxy_home","主包进行添加")
                mMagicBoxVM?.install(apksavedpath, apppackagename)
                Log.w("lxy_home","主包进行添加执行完")

            }
        } catch (e: java.lang.Exception) {
        }
    }



    private fun dialogHintShow(position: Int) {
        context?.let { safeContext ->
            val data = Bundle()
            // position must be a valid index into mModDatas, otherwise this throws before the
            // dialog opens.
            val appData = mModDatas[position]
            if (appData.isTop == true) {
                data.putBoolean("isTop", true)
            }
            else {
                data.putBoolean("isTop", false)
            }
            // The red dot is requested only when no "mod_upload_<package>" flag is stored; a
            // missing key reads as false.
            if (!ignoreModUploda(appData.packageName)) {
                data.putBoolean("readPoint", true)
            }

            // The dialog gets a different mode from the item status: one status maps to
            // maxRetries, maxRetries maps to fourMode3, currentMode passes through unchanged, and
            // anything else maps to pendingIndex.
            when (appData.status) {
                AppConstants.minVersion -> {
                    data.putInt("isUpdate", AppConstants.maxRetries)
                }
                AppConstants.maxRetries -> {
                    data.putInt("isUpdate", AppConstants.fourMode3)
                }
                AppConstants.currentMode ->{
                    data.putInt("isUpdate", appData.status)

                }
                else ->{
                    data.putInt("isUpdate", AppConstants.pendingIndex)
                }
            }
            CustomModUnInstallDialog(data,position,safeContext,{index,pos->
                when(index){
                    AppConstants.fiveMode2-> {
                        gameClickDownApp(appData)
                    }
                    AppConstants.sixMode2->{
                        gameClickDownApp(appData)
                    }
                    AppConstants.sevenMode2->{
                       DialogFactory.createConfirm(
                            safeContext,
                            getString(R.string.clean_game_data),
                            getString(R.string.cancel), getString(R.string.confirm), ClearGameDataListener(appData)
                        )
                            .show()
                    }
                    AppConstants.minVersion->{
                        safeContext.let { safeContext->
                            val bitmapDrawable = appData.icon
                            val appName = appData.appName
                            val pkgName = appData.packageName
                            var bitmap: Bitmap? = null
                            val iconUrl = appData.iconUrl
                            if (iconUrl != null) {
                                // load the icon from the network before creating the shortcut
                                Thread {
                                    try {
                                        // The icon download runs on a plain thread because network
                                        // I/O is not allowed on the main thread; any failure,
                                        // including a bad URL or a null package name, is
                                        // swallowed, so no shortcut and no message appear.
                                        val url = URL(iconUrl)
                                        val conn = url
                                            .openConnection() as java.net.HttpURLConnection
                                        conn.setDoInput(true)
                                        conn.connect()
                                        val `is` = conn.inputStream
                                        bitmap = BitmapFactory.decodeStream(`is`)
                                        // The shortcut request is made from this background
                                        // thread, after the bitmap is decoded; bitmap may be null
                                        // if the stream is not a decodable image.
                                        ShortcutHelper2.requestGameShortcut(
                                            safeContext,
                                            bitmap,
                                            appName,
                                            pkgName!!,
                                            appData.isAdaptive,
                                            null
                                        )
                                    } catch (e: java.lang.Exception) {
                                    }
                                }.start()
                            } else if (bitmapDrawable != null && pkgName != null) {
                                ShortcutHelper2.requestDrawableShortcut(
                                    safeContext,
                                    bitmapDrawable,
                                    appName,
                                    pkgName,
                                    appData.isAdaptive,
                                    null
                                )
                            } else
                                safeContext.let {
                                    ToastUtils.show(
                                        "Abnormal Status, Can not be added to the desktop."
                                    )
                                }
                        }
                    }
                    AppConstants.maxRetries->{
                        // Unpinning updates the in-memory item first and refreshes the list at
                        // once; the stored top state is cleared afterwards on the IO dispatcher,
                        // so the UI does not wait on storage.
                        appData.isTop=false
                        appData.topTime=0
                        lifecycleScope.launch(Dispatchers.IO){
                            clearTopStatus(appData)
                        }
                        refreshModAdapter()
                    }
                    AppConstants.fourMode3->{
                        // The pin time is the current clock in milliseconds, set before the
                        // refresh so the adapter sees the new value.
                        appData.isTop=true
                        appData.topTime=System.currentTimeMillis()
                        refreshModAdapter()
                        Log.w("lxy_top","是否包含这个游戏："+mModDataSelf.contains(appData))
                        lifecycleScope.launch(Dispatchers.IO){
                            markAsTop(appData)
                        }
                    }
                    AppConstants.currentMode->{
                       //游戏移除
                       appData?.isRemoved=true
                       getMModAdapter()?.notifyItemChanged(position)
                       removeItem(appData)
                    }
                    AppConstants.pendingIndex->{
                        onItemClick(pos,false)
                    }
                }

            }, {
            }).show()
        }
    }

    private fun gameClickDownApp(data:ModAppData){
        val appInfo = AppInfoCache.get(data.appId)
        // With cached app info the details page opens and the download starts; without it the game
        // is started through the floating launcher by id.
        if (appInfo != null) {
            context?.let { ctx ->
                DownloadFlowHelper.openDetailsAndStart(ctx, appInfo, null, null)
            }
        } else {
            context?.let { ctx -> FloatCommonStart.getInstance().gameStart(ctx, data.appId.toString(),data.packageName,data.appName) }
        }
    }


    private fun ignoreModUploda(packageName: String): Boolean {
        return MmkvStore.instance
            .getBoolean("mod_upload_$packageName")
    }


    private fun getClassName(): String {
        return "MOD管理器_首页"
    }

    private fun gotoAddLocalAppPage(sdCard:Boolean) {
        context?.let {
            EventTracker.instance.onEvent(it, "沙箱_导入本地页")
        }
        val intent = Intent(activity, SandboxListAppsActivity::class.java)
        val bundle = Bundle()
        if (sdCard){
            bundle.putBoolean("allAdd",true)
        }
        intent.putExtras(bundle)
        // Request code 5 identifies this result when the list screen returns; "allAdd" is put only
        // for the SD card case, so its absence means false.
        startActivityForResult(intent, 5)
    }

    private fun getLayoutParams(): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            StatusBarUtils.getStatusBarHeight(activity)
        )
    }

    private fun hasCanDelete() :Boolean{
        mModDatas.forEach {
            // Returns true as soon as one item has deleteType 0; an empty list gives false.
            if (it.deleteType==0){
                return true
            }
        }
        return false
    }
    private fun hideDelete(){
        // Leaving delete mode is a no-op unless it is active; the MOD layout returns to its last
        // visibility and the adapter redraws all rows to drop the delete controls.
        if (isDel){
            baseBinding?.modLayout?.visibility=  if (isShowModLayout) View.VISIBLE else View.GONE
            baseBinding?.uninstallLayout?.visibility=View.GONE
            isDel=false
            mModAdapter?.isDel=isDel
            mModAdapter?.notifyDataSetChanged()
        }
    }
}
