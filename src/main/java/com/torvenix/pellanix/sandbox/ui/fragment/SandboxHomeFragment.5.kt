package com.torvenix.pellanix.sandbox.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ActivityLauncher
import app.common.EventTracker
import app.common.PageJumpUtil
import app.constants.AppConstants
import app.install.DownloadFlowHelper
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.adapter.MODRecommendAdapter
import com.torvenix.pellanix.sandbox.adapter.SandBoxRecommendAdapter
import com.torvenix.pellanix.sandbox.databinding.SandboxHomeFragmentBinding
import com.torvenix.pellanix.sandbox.presenter.HomeView
import com.torvenix.pellanix.sandbox.vm.SandboxHomeVM
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment

class SandboxHomeFragment : BaseObserverLazyFragment<SandboxHomeFragmentBinding>(), HomeView {

    private var mSandboxHomeVM: SandboxHomeVM? = null

    // 推荐
    /**
     * 模块推荐的adapter
     */
    var recommendAdapter: MODRecommendAdapter? = null
    private var isShowModLayout = false
    var mBannerAdapter: SandBoxRecommendAdapter? = null
    private var advTitleMod = ""
    private var mCategoryTitle = ""




    /**
     * 初始化模块游戏
     */
    private fun initModGms() {
        // Returns before any observers are registered when the fragment is not attached to an
        // activity.
        val activity = activity ?: return
        baseBinding?.modRecyclerView?.apply {
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(activity).apply {
                orientation = RecyclerView.HORIZONTAL
            }
        }
        mSandboxHomeVM?.mHotData?.observe(viewLifecycleOwner) {
            Log.w("dbg" ,"orderStyle${mSandboxHomeVM?.orderStyle?.value}")
            // The refresh indicator is finished on every emission, including empty ones, so a
            // pull-to-refresh does not stay spinning.
            baseBinding?.modRefreshLayout?.q()
            if (it.isNullOrEmpty()) {
                // isShowModLayout records whether the last emission had any items, so an empty or
                // null list hides the whole mod section.
                isShowModLayout = false
                baseBinding?.modLayout?.visibility = View.GONE
            } else {
                isShowModLayout = true
                baseBinding?.modLayout?.visibility = View.VISIBLE
            }
            // A new adapter is built and attached on every emission of mHotData, so click handlers
            // always capture the latest list. orderStyle falls back to 3 when it has no value.
            recommendAdapter = MODRecommendAdapter(R.layout.item_mod_recommend, it, mSandboxHomeVM?.orderStyle?.value ?: 3).apply {
                setOnItemClickListener { _, _, position ->
                    val appInfoBean = it?.get(position)
                    appInfoBean?.let { infoBean ->
                        this@SandboxHomeFragment.context?.let { context ->
                            EventTracker.helper.sendEventWithValue(
                                context,
                                "${mCategoryTitle}_进入应用详情",
                                infoBean.app?.name
                            )
                        }
                        val bundle = Bundle().apply {
                            // A null app id becomes the string "null" through toString.
                            putString("appId", infoBean.app?.id.toString())
                            putString("mod_t", "mod_t")
                        }
                        ActivityLauncher.startActivityWithBundle(
                            bundle,
                            "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity",
                            this@SandboxHomeFragment.context
                        )
                    }
                }
            }
            recommendAdapter?.addChildClickViewIds(R.id.common_item_down)
            recommendAdapter?.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.common_item_down -> {
                        // The item is read back from the adapter by position instead of from the
                        // observed list, and is null-tolerant because every field below uses safe
                        // calls.
                        val data = recommendAdapter?.getItem(position) as AppInfoEntity?
                        val downloadInfo = DownloadInfo().apply {
                            listInfo = data?.androidPackage
                            appName = data?.app?.name
                            context?.let { ctx ->
                                EventTracker.helper.sendEventWithValue(
                                    ctx,
                                    "${mCategoryTitle}_游戏下载",
                                    data?.app?.name
                                )
                            }
                            masterName = data?.app?.masterName
                            nameSuffix = data?.app?.nameSuffix
                            icon = data?.app?.icon
                            // Corner marks are flattened to one comma-separated string, for
                            // example three marks become "a,b,c"; a null list leaves the field
                            // null.
                            gameCornerMarkers = data?.appCornerMarks?.joinToString(",") { it.AppCornerMarkText() }
                            // startMode is copied from the app only when AppConstants.isUpdating
                            // or AppConstants.defaultOn is set; otherwise, or when app is null, it
                            // is 0.
                            startMode = if (AppConstants.isUpdating || AppConstants.defaultOn) {
                                if (data?.app != null) {
                                    data.app!!.startMode
                                } else 0
                            } else {
                                0
                            }
                            categoryId = data?.app?.categoryId ?: 0
                            antiAddictionGameFlag = data?.app?.antiAddictionGameFlag ?: 0
                            // sign is "4" when either speedMode or startMode equals
                            // AppConstants.currentMode, and "0" when data or app is null or
                            // neither matches.
                            val sign =
                                if (data != null && data.app != null && data.app!!.speedMode == AppConstants.currentMode) {
                                    "4"
                                } else if (data != null && data.app != null && data.app!!.startMode == AppConstants.currentMode) {
                                    "4"
                                } else {
                                    "0"
                                }
                            this.sign = sign
                            secondPlay = data?.app?.supportSecondPlay ?: 0
                            frameworkSign = data?.appDetail?.frameworkSign ?: 0
                        }
                        // The download goes through the anti-addiction start path rather than
                        // starting directly; without a context nothing is started.
                        val appInfo = DownloadFlowHelper.buildAppInfoWithSpeed(downloadInfo)
                        context?.let { ctx ->
                            DownloadFlowHelper.handleAntiAddictionStart(ctx, appInfo, null)
                        }
                    }
                }
            }
            baseBinding?.modRecyclerView?.adapter = recommendAdapter
        }
        // 小标题,banner
        mSandboxHomeVM?.mTitleData?.observe(viewLifecycleOwner) {
            if (it != null) {
                advTitleMod = it
                // The banner adapter is tagged with the title only if it already exists; a title
                // arriving earlier is kept in advTitleMod for the "更多" event.
                mBannerAdapter?.statisticsType = it
            }
        }
        mSandboxHomeVM?.mCategoryTitleData?.observe(viewLifecycleOwner) {
            if (it != null) {
                // Null titles are ignored, so the previous category title stays in the tracking
                // event names.
                mCategoryTitle = it
            }
        }
        mSandboxHomeVM?.mMoreJump?.observe(viewLifecycleOwner) {
            if (it != null) {
                baseBinding?.tvModDataMore?.visibility = View.VISIBLE
                baseBinding?.modDataTitle?.visibility = View.VISIBLE
                baseBinding?.modDataTitle?.text = it.leftTitle
                // The listener captures this emission's jump data; a later emission replaces it
                // with a new listener.
                baseBinding?.tvModDataMore?.setOnClickListener {view ->
                    val jumpUrl = it.jumpUrl
                    val dataId = it.dataId
                    val filter = it.filter

                    val leftTitle = it.leftTitle
                    EventTracker.helper.onEvent(context, "沙箱_秒玩专区_更多")
                    val bundle = Bundle().apply {
                        putString("title", leftTitle)
                        // dataId is passed as an int here, while the banner "更多" path below passes
                        // it as a string under the same key.
                        putInt("manage_dataid", dataId)
                        putString("jump_common_list_filter", filter)
                    }
                    PageJumpUtil.openPage(context, jumpUrl, bundle)
                }
            } else {
                baseBinding?.tvModDataMore?.visibility = View.GONE
                baseBinding?.modDataTitle?.visibility = View.GONE
            }
        }
        // A null banner jump leaves the previous title and click listener in place.
        mSandboxHomeVM?.mBannerMoreJump?.observe(viewLifecycleOwner) { it ->
            if (it != null) {
                baseBinding?.tvModBannerTitle?.text = it.leftTitle
                baseBinding?.llModTitleContainer?.setOnClickListener{ _ ->
                    val jumpUrl = it.jumpUrl
                    val dataId = it.dataId
                    EventTracker.helper.onEvent(context, "${advTitleMod}_更多")
                    val bundle = Bundle().apply {
                        putString("title", it.leftTitle)
                        putString("manage_dataid", dataId.toString())
                        putString("jump_common_list_filter", it.filter)
                        // The banner list is always opened with orderStyle "65".
                        putString("orderStyle", "65")
                    }
                    PageJumpUtil.openPage(context, jumpUrl, bundle)
                }
            }
        }
    }


}
