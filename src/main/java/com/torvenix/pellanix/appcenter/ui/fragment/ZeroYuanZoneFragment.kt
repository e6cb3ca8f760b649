/*
 * Shows a zone page with up to four text tabs, each switching a child page in fragment_container.
 * lazyInit runs initView, which reads the arguments, wires the tab clicks and wraps parentLayout
 * in a LoadSir loading view, and then calls request. request fetches the tab list through
 * ZeroYuanZoneVM and observes the result. A non-null result goes to renderTabs, which labels the
 * tabs, keeps the list in mDataList and shows the first entry's page. Tab clicks pick an entry of
 * mDataList by position, and createTabFragment builds the child page from that entry's style,
 * keeping its id in the matching field.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.ZeroYuanTabStatus
import com.torvenix.pellanix.appcenter.data.bean.ZeroYuanTabStatus.DataListBean
import com.torvenix.pellanix.appcenter.databinding.FragmentZeroYuanZoneBinding
import com.torvenix.pellanix.appcenter.vm.oneyuan.ZeroYuanZoneVM
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.common.LoginParamsFactory
import app.common.Statistics
import app.constants.AppConstants
import app.util3.NetworkUtils
import callback.EmptyCallback
import app.callback.ErrorCallback2
import app.callback.LoadingCallback

class ZeroYuanZoneFragment : LazyVmFragment<FragmentZeroYuanZoneBinding>(),View.OnClickListener {

    private var title: String? = null
    /**
     * Filled from arguments in initView; request uses specialCode to choose the "type" parameter.
     */
    private var specialCode: String? = null

    //0元专区tag
    private var tagId = 0
    //0元专区栏目标识
    private var zeroYuanColumnId = 0
    //1元专区tag
    private var oneYuanTagId = 0
    //免费送一元栏目
    private var freeGiftColumnId = 0

    //1元专区筛选属性
    private var featurePropertyIds :IntArray? = null

    //全局加载
    private var loadService: LoadService<*>? = null
    /**
     * Assigned in initViewModel; while it is null, the safe call in request does nothing, so no
     * data and no observer is set up.
     */
    private var zeroYuanZoneVM: ZeroYuanZoneVM? = null
    /**
     * Stays uninitialized until renderTabs gets a non-empty list, which is why onClick checks
     * isInitialized before indexing it.
     */
    private lateinit var mDataList:List<ZeroYuanTabStatus.DataListBean>

    companion object {
        const val TITLE_KEY = "title"
        const val SPECIAL_CODE_KEY = "specialCode"
        const val ZERO_ONE_REGION = "zero-one-region"
        const val ZERO_ONE_REGION_VIP_FREE =
            "zero-one-region-vip-free" //zero-one-region-vip-free 0元专区tab（限会员免费领取）
        const val ZERO_YUAN_TAG = "zeroYuanTag"
        const val ZERO_YUAN_COLUMN = "zeroYuanColumn"

        const val FREE_GIFT_ONE_YUAN_COLUMN = "freeGiftOneYuanColumn"//免费送一元(1元专区标识)栏目标识
        const val ONE_YUAN_TAG = "oneYuanTag" //1元专区tag标识


        // Both values may be null; Bundle.putString stores the null, and initView then reads back
        // null.
        fun newInstance(specialCode: String?, title: String?): ZeroYuanZoneFragment {
            val fragment = ZeroYuanZoneFragment()
            val bundle = Bundle()
            bundle.putString(SPECIAL_CODE_KEY, specialCode)
            bundle.putString(TITLE_KEY, title)
            fragment.arguments = bundle
            return fragment
        }
    }


    private fun initView() {
        arguments?.let {
            this.title = it.getString(TITLE_KEY)
            this.specialCode = it.getString(SPECIAL_CODE_KEY)
        }
        baseBinding?.tabFirst?.setOnClickListener(this)
        baseBinding?.tabSecond?.setOnClickListener(this)
        baseBinding?.tabThird?.setOnClickListener(this)
        baseBinding?.tabFourth?.setOnClickListener(this)

        // The lambda is LoadSir's reload listener, run when the user taps a shown callback view;
        // it shows the loading state and repeats request.
        loadService =
            LoadSir.getDefault().register(baseBinding?.parentLayout) {
                loadService?.showCallback(LoadingCallback::class.java)
                request()
            }

    }

    private fun request() {
        val map = LoginParamsFactory.buildParams(context)
        // TextUtils.equals is null-tolerant, so specialCode "zero-one-region-vip-free" gives type
        // "3", while "zero-one-region", any other code or null gives "2".
        if (TextUtils.equals(ZERO_ONE_REGION_VIP_FREE,specialCode)){
            //限会员免费领取 type=3
            map["type"] = "3"
        }else{
            // 其它 type=2
            map["type"] = "2"
        }

        // Each call of request, including every reload, calls the view model again and observes
        // the returned result with this fragment as lifecycle owner.
        zeroYuanZoneVM?.getZeroYuanTabStatus(map)?.apply {
            observe(this@ZeroYuanZoneFragment) { t ->
                if (t != null) {
                    loadService?.showSuccess()
                    val showOrHide = t.showOrHide
                    baseBinding?.tabContainer?.visibility =
                        if (showOrHide == 1) View.VISIBLE else View.GONE
                    renderTabs(t.dataList)
                } else {
                    // A null result is shown as empty while the network is connected, and as the
                    // error callback when it is not.
                    if (NetworkUtils.isNetworkConnected()){
                        loadService?.showCallback(EmptyCallback::class.java)
                    }else{
                        loadService?.showCallback(ErrorCallback2::class.java)
                    }
                }
            }
        }
    }

    /**
     * 渲染布局
     *
     */
    private fun renderTabs(dataList: List<DataListBean>?) {
        // An empty or null list leaves the tab labels, mDataList and the child page as they were.
        if (dataList.isNullOrEmpty()) {
            return
        }
        this.mDataList = dataList
        for ((index, bean) in dataList.withIndex()) {
            // Entries 0 to 3 name the four tab labels; later entries get no label.
            if (index == 0) {
                baseBinding?.tabFirst?.text = bean.name
            } else if (index == 1) {
                baseBinding?.tabSecond?.text = bean.name

            } else if (index == 2){
                baseBinding?.tabThird?.text = bean.name

            } else if (index == 3){
                baseBinding?.tabFourth?.text = bean.name
            }
        }
        // After each non-empty response the first entry's page replaces whatever the container
        // held, so a refresh returns to the first tab's content.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, createTabFragment(dataList[0]))
            .commit()
    }

    /**
     * 根据style和对应的栏目id创建fragment
     * style : zeroYuanTag，oneYuanTag，freeGiftOneYuanColumn，zeroYuanColumn
     */
    fun createTabFragment(dataListBean: DataListBean): Fragment {
        // One statistics event, with the entry name as value, is sent on every call, so both the
        // initial render and each tab click are counted.
        Statistics.onEventWithValue(context, "0_1元专区_tab切换", dataListBean.name)
        // The style string chooses the page type, and the entry id is stored in the field for that
        // style before it is passed to the new page.
        return when (dataListBean.style) {
            ZERO_YUAN_TAG -> {
                tagId = dataListBean.id
                ZeroYuanTagFragment.newInstance(tagId)
            }
            ZERO_YUAN_COLUMN -> {
                zeroYuanColumnId = dataListBean.id
                ZeroYuanColumnFragment.newInstance(zeroYuanColumnId)
            }
            FREE_GIFT_ONE_YUAN_COLUMN -> {
                freeGiftColumnId = dataListBean.id
                //0元专区，1元送的 标识为 free-gift-region
                FreeGiftOneYuanFragment.newInstance(freeGiftColumnId ,"free-gift-region")
            }
            ONE_YUAN_TAG -> {
                oneYuanTagId = dataListBean.id
                // The feature property ids are kept from the entry and handed on unchanged,
                // possibly null.
                this.featurePropertyIds = dataListBean.featurePropertyIds
                //1元专区
                OneYuanTagFragment.newInstance(oneYuanTagId,featurePropertyIds)
            }

            else ->{
                tagId=dataListBean.id
                //0元专区
                ZeroYuanTagFragment.newInstance(tagId)
            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_zero_yuan_zone
    }

    override fun initViewModel() {
        super.initViewModel()
        zeroYuanZoneVM = getFragmentViewModel(ZeroYuanZoneVM::class.java)
    }

    /**
     * initView must run first: it creates loadService and reads specialCode, and request depends
     * on both.
     */
    override fun lazyInit() {
        initView()
        loadService?.showCallback(LoadingCallback::class.java)
        request()
    }

    override fun onClick(v: View?) {
        // Each branch first moves the white background to the tapped tab and clears the other
        // three, even when no page can be shown for it.
        if (v == null) return
        if (v.id == R.id.tv_tab_first) {
            baseBinding?.tabFirst?.background =
                ContextCompat.getDrawable(v.context, R.drawable.bm_shape_bg_color_white_r4)
            baseBinding?.tabSecond?.background = null
            baseBinding?.tabThird?.background = null
            baseBinding?.tabFourth?.background = null
            // With no list yet, the first tab is highlighted but the container keeps its current
            // page.
            if (!::mDataList.isInitialized || mDataList.isNullOrEmpty()) return
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, createTabFragment(mDataList[0]))
                .commit()
        } else if (v.id == R.id.tv_tab_second) {

            baseBinding?.tabSecond?.background =
                ContextCompat.getDrawable(v.context, R.drawable.bm_shape_bg_color_white_r4)
            baseBinding?.tabFirst?.background = null
            baseBinding?.tabThird?.background = null
            baseBinding?.tabFourth?.background = null
            // For example, with a two-entry list, tapping the third tab highlights it and returns
            // at the size check, because mDataList[2] does not exist, so the second tab's page
            // stays visible.
            if (!::mDataList.isInitialized || mDataList.size < 2) {
                return
            }
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, createTabFragment(mDataList[1]))
                .commit()

        } else if (v.id == R.id.tv_tab_third) {

            baseBinding?.tabThird?.background =
                ContextCompat.getDrawable(v.context, R.drawable.bm_shape_bg_color_white_r4)
            baseBinding?.tabFirst?.background = null
            baseBinding?.tabSecond?.background = null
            baseBinding?.tabFourth?.background = null
            if (!::mDataList.isInitialized || mDataList.size < 3) {
                return
            }
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, createTabFragment(mDataList[2]))
                .commit()

        } else if (v.id == R.id.tv_tab_fourth) {

            baseBinding?.tabFourth?.background =
                ContextCompat.getDrawable(v.context, R.drawable.bm_shape_bg_color_white_r4)
            baseBinding?.tabFirst?.background = null
            baseBinding?.tabSecond?.background = null
            baseBinding?.tabThird?.background = null
            // A list of five or more entries has no tab for entry 4 and beyond, so those entries
            // are never shown.
            if (!::mDataList.isInitialized || mDataList.size < 4) {
                return
            }
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, createTabFragment(mDataList[3]))
                .commit()

        }

    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including returns from other screens, not only on first display.
        Statistics.onEvent(context, "0_1元专区页")
    }


}
