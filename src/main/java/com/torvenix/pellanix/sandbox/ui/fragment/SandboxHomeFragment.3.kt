package com.torvenix.pellanix.sandbox.ui.fragment

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.app.hubert.guide.core.Builder
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.torvenix.pellanix.appcenter.data.bean.homepage.AppInfoConverter
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.bean.ModMorePopBean
import com.torvenix.pellanix.sandbox.broadcast.StartStatusBroadCast
import com.torvenix.pellanix.sandbox.databinding.SandboxHomeFragmentBinding
import com.torvenix.pellanix.sandbox.newcommon.GoogleAppsTool
import com.torvenix.pellanix.sandbox.presenter.HomeView
import com.torvenix.pellanix.sandbox.ui.activity.cloud.ArchiveAuditActivity
import com.torvenix.pellanix.sandbox.utils.LocalCanSpeedDo
import com.torvenix.pellanix.sandbox.utils.Mod64Utils
import com.torvenix.pellanix.sandbox.utils.ModAloneUtils
import com.torvenix.pellanix.sandbox.utils.ModTimerTask
import com.torvenix.pellanix.sandbox.utils.PopWindowShowUtils
import com.torvenix.pellanix.sandbox.vm.SandboxHomeVM
import com.torvenix.pellanix.sandbox.widget.ModActionBar
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment
import app.common.DimenUtils
import app.common.MainAppHolder
import app.common.MmkvStore
import app.constants.AppConstants
import apps.repository.ApkRepository
import app.model.EmptyModelE
import org.greenrobot.eventbus.EventBus

class SandboxHomeFragment : BaseObserverLazyFragment<SandboxHomeFragmentBinding>(), HomeView {

    private var startBroadCast: StartStatusBroadCast? = null

    private var mFlag = false
    private var mSandboxHomeVM: SandboxHomeVM? = null

    private fun initData() {

        // Start statuses left over from an earlier view are dropped before the receiver starts
        // collecting new ones.
        ModTimerTask.StatusMap.clear()
        //监听mod app启动状态
        val filter = IntentFilter("mod.game.start.status")
        startBroadCast= StartStatusBroadCast()
        // Android versions above Q need an explicit exported flag on registerReceiver. Exported is
        // used so that the start status broadcast can arrive from the separate mod app processes.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            activity?.registerReceiver(startBroadCast, filter, Context.RECEIVER_EXPORTED)
        }else{
            activity?.registerReceiver(startBroadCast, filter)
        }

        mSandboxHomeVM?.mAuditArchive?.observe(viewLifecycleOwner) {
            baseBinding?.mbActionbar?.unreadCount=it
        }

        mSandboxHomeVM?.mCanSpeedLD?.observe(viewLifecycleOwner) {
            it?.let {
                // A full list replaces the speed-up data, while mCanSpeedLDOne below only appends.
                // Either way the adapter is refreshed without a full reload (false).
                LocalCanSpeedDo.initAccelerateAbleDataList(it)
                refreshModAdapter(false)
            }
        }

        mSandboxHomeVM?.mCanSpeedLDOne?.observe(viewLifecycleOwner) {
            it?.let {
                // An empty batch is ignored, so no refresh happens when nothing was added.
                if (it.isNotEmpty()) {
                    LocalCanSpeedDo.addAccelerateAbleDataList(it)
                    refreshModAdapter(false)
                }
            }
        }
        // The request goes out before mGoogleUrlDatas is observed. This relies on LiveData
        // replaying the latest value to the new observer.
        requestGoogleAndCloudData()

        mSandboxHomeVM?.mGoogleUrlDatas?.observe(viewLifecycleOwner) {
            it?.let {
                // The list is rebuilt from scratch on each emission, so repeated emissions never
                // duplicate entries.
                googleDnloads.clear()
                for (valuesBean in it){
                    val downloadInfo = DownloadInfo()
                    val appEntity = AppInfoConverter.toAppEntity(valuesBean, downloadInfo)
                    downloadInfo.appName = appEntity?.name
                    downloadInfo.packageName = valuesBean.androidPackage?.packageName
                    downloadInfo.downloadUrl = valuesBean.androidPackage?.downloadUrl
                    downloadInfo.masterName = valuesBean.app?.masterName
                    downloadInfo.nameSuffix=valuesBean.app?.nameSuffix
                    downloadInfo.icon=valuesBean.app?.icon
                    // Each corner mark is wrapped in quotes and joined with commas. For example,
                    // [a, b] becomes "a","b".
                    downloadInfo.gameCornerMarkers= valuesBean.appCornerMarks?.joinToString(",") { "\"" + it + "\"" }
                    // The server start mode is honoured only while updating or when defaultOn is
                    // set; otherwise it is forced to 0.
                    downloadInfo.startMode=if (AppConstants.isUpdating || AppConstants.defaultOn) { valuesBean.app?.startMode?: 0 }else 0
                    downloadInfo.size=valuesBean.androidPackage?.size ?: 0
                    downloadInfo.categoryId=valuesBean.app?.categoryId?:0
                    downloadInfo.antiAddictionGameFlag=valuesBean.app?.antiAddictionGameFlag ?: 0
                    downloadInfo.sign="6"
                    downloadInfo.secondPlay=0
                    // A missing app id falls back to 0L, so appId is never null.
                    downloadInfo.appId=valuesBean.app?.id?:0.toLong()
                    downloadInfo.frameworkSign= valuesBean.appDetail?.frameworkSign ?: 0
                    downloadInfo.gameAgeAppropriate=valuesBean.app?.ageRating ?: 0
                    googleDnloads.add(downloadInfo)
                }
                context?.let { context->
                    GoogleAppsTool.instance.googleStatus(context, googleDnloads)
                    // Status 3 marks the "update Google service" entry in the more menu. The red
                    // dot here tells the user about it before the menu is opened.
                    if (GoogleAppsTool.instance.googleStatus==3) {
                        baseBinding?.mbActionbar?.setIvUpdateRed(true)
                    }
                }
            } ?: run {
                // No new list (or no context yet): recheck with the current downloads
                context?.let { context->
                    GoogleAppsTool.instance.googleStatus(context, googleDnloads)
                }
            }
        }
    }
    private fun initGuide(context: Context) {
        // The guide shows only until the "shortcut_mod_home" flag is stored.
        val done = MmkvStore.instance.getBoolean("shortcut_mod_home")
        if (done) {
            return
        }

        val holder = GuidePage.newInstance()
        if (MainAppHolder.instance.isActive()) {
            val radius = DimenUtils.instance.dpToPxFromContext(context, 10f)
            holder.addHighLight(
                baseBinding?.mbActionbar?.ib_mod_shortcut,
                HighLight.Shape.ROUND_RECTANGLE,
                12,
                radius,
                null
            )
            holder.setLayoutRes(R.layout.layout_mod_user_guide)
        }

        val builder = Builder(activity)
        builder.setLabel("sandbox_home_cre")
        builder.alwaysShow(true)
        // When MainAppHolder is inactive, the page has no highlight and is not added. The builder
        // is still shown, with no pages.
        if (holder.highLights.size > 0) {
            builder.addGuidePage(holder)
        }
        builder.setOnGuideChangedListener(GuideCallback())
        builder.show()
    }

    private fun openArchiveAudit(fragment: SandboxHomeFragment,actionBar: ModActionBar,view: View){
        fragment.startActivity(Intent(actionBar.context, ArchiveAuditActivity::class.java))
    }
    private fun postEmptyModel(view: View){
        EventBus.getDefault().post(EmptyModelE())
    }
    private var countTitle=0
    // Six taps on the title turn on the Google entry
    private fun countTitleTap(fragment: SandboxHomeFragment,view: View){
        countTitle++
        if (countTitle == 6) {
            countTitle=0
            ApkRepository.repository.instance().googleFlag = true
            ModAloneUtils.instance.googleShow()
        }
    }

    private fun  showMoreMenu(actionBar: ModActionBar,fragment: SandboxHomeFragment,view: View) {
        if (actionBar.context == null) return
        // Opening the menu clears the update red dot set when googleStatus was 3.
        fragment.baseBinding?.mbActionbar?.setIvUpdateRed(false)
        val is64PhoneAbi = Mod64Utils.getInstance().is64PhoneAbi(actionBar.context)
        val checkAppInstalled = ModAloneUtils.instance.checkAppInstalled(actionBar.context)
        val checkBMVirtualVersion = ModAloneUtils.instance.checkBMVirtualVersion(actionBar.context)
        val googleStatus = GoogleAppsTool.instance.googleStatus
        val modMoreData: MutableList<ModMorePopBean> = java.util.ArrayList()
        modMoreData.add(ModMorePopBean(R.drawable.icon_mod_manage, actionBar.context.getString(R.string.app_uninstall_manage)))
        // On a non-64-bit ABI the manager entry is always "install" in grey (-0x6f6f70). On a
        // 64-bit ABI it is "install" when the app is missing, "upgrade" in grey when the version
        // check fails, and "update" in the main colour otherwise.
        if (!is64PhoneAbi) {
            modMoreData.add(ModMorePopBean(R.drawable.icon_mod_updata_64,  fragment.getString(R.string.install_manager), -0x6f6f70))
        } else {
            if (checkAppInstalled) {
                if (!checkBMVirtualVersion) {
                    modMoreData.add(ModMorePopBean(R.drawable.icon_mod_updata_64,  fragment.getString(R.string.upgrade_manager), -0x6f6f70))
                } else {
                    modMoreData.add(ModMorePopBean(R.drawable.icon_mod_updata_64,  fragment.getString(R.string.update_manager),   ContextCompat.getColor(actionBar.context, R.color.main_color)))
                }
            } else {
                modMoreData.add(ModMorePopBean(R.drawable.icon_mod_updata_64,   fragment.getString(R.string.install_manager), ContextCompat.getColor(actionBar.context, R.color.main_color)))
            }
        }
        // Status 1 offers install, 2 uninstall, and 3 update with the flag set to true. Any other
        // status adds no Google entry, which shifts the indexes of the items that follow.
        when (googleStatus) {
            1 ->                 modMoreData.add(ModMorePopBean(R.drawable.icon_google_service,  fragment.getString(R.string.install_google_service), ContextCompat.getColor(actionBar.context, R.color.main_color)))
            2 -> modMoreData.add(ModMorePopBean(R.drawable.icon_google_service, fragment.getString(R.string.uninstall_google_service), false))
            3 -> {
                val modMorePopBean3 = ModMorePopBean(R.drawable.icon_google_service,  fragment.getString(R.string.update_google_service), true)
                modMorePopBean3.textColor = ContextCompat.getColor(actionBar.context, R.color.main_color)
                modMoreData.add(modMorePopBean3)
            }
        }
        modMoreData.add(ModMorePopBean(R.drawable.icon_be_sinicized,  fragment.getString(R.string.han_hua_center)))
        modMoreData.add(ModMorePopBean(R.drawable.icon_mod_help, fragment.getString(R.string.user_help)))
        // The about-version entry carries mFlag as its flag.
        modMoreData.add(ModMorePopBean(R.drawable.icon_about_version, fragment.getString(R.string.about_version), fragment.mFlag))
        fragment.hideDelete()
        val finalCheckAppInstalled = checkAppInstalled
        // The checks are captured once here, so the selection handler decodes the index against
        // the same conditions that built this list.
        PopWindowShowUtils.showpopup(actionBar.modMoreView, actionBar.context, modMoreData) { index ->
            initHeaderViewMorePopupSelected(
                fragment,
                is64PhoneAbi,
                finalCheckAppInstalled,
                actionBar,
                checkBMVirtualVersion,
                googleStatus,
                index
            )
        }
    }
}
