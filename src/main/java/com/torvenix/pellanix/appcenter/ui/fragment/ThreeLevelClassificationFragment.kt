/*
 * Shows a game classification screen. It requests the categories under one parent id through the
 * view model, then renders them either as a vertical list of first-level items with a row of
 * sub-tab chips, or, when the first entry has level 3, as the chip row alone. Item clicks, chip
 * clicks and the package-size popup all update shared selection state (selectedPosition,
 * subTabPosition, filter, dataId, tabName and the size range) and then call loadMore, which swaps
 * in a fresh ClassificationCommentFragment built from that state. lazyInit must set up LoadSir and
 * the adapter before request runs, because the response observer uses both.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity
import com.torvenix.pellanix.appcenter.databinding.FragmentThreeLevelClassificationBinding
import com.torvenix.pellanix.appcenter.ui.adapter.GameThreeClassifyAdapter
import com.torvenix.pellanix.appcenter.vm.ThreeClassificationVM
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.common.NetworkChecker
import app.common.PublicParamsUtils
import app.util3.NetworkUtils
import app.info.CategoryRefreshEvent
import app.dialog3.ClassifyPopup
import callback.EmptyCallback
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.chad.library.adapter.base.listener.OnItemClickListener
import me.jessyan.autosize.utils.AutoSizeUtils
import app.util.DpConverter

class ThreeLevelClassificationFragment : LazyVmFragment<FragmentThreeLevelClassificationBinding>(),
    OnItemClickListener {
    /**
     * Parent category id sent as the "id" request parameter; -1 when the argument is missing.
     */
    private var id = -1
    private var title: String? = null
    private var indicatorList: MutableList<BmIndicatorChildEntity>? = null // 一级tab
    private var subTabList: MutableList<BmIndicatorChildEntity>? = null  // 当前一级tab的子tab
    /**
     * Kept across first-level clicks, so the same chip index stays selected when the user switches
     * parents, if the new parent has that many sub-tabs.
     */
    private var subTabPosition = 0  // 选中的子tab位置
    private var dataId: String? = null  // 当前选中子tab的dataId
    private var tabName: String? = null  // 当前选中子tab的名字
    private var selectedPosition = 0 // 选中位置
    private var adapter: GameThreeClassifyAdapter? = null

    private var filter: String? = null   // 当前选中tab的筛选参数
    private var tagCode: String? = null

    private var loadService: LoadService<*>? = null

    /**
     * Null until the first child is shown; showChildFragment uses it to choose add over replace.
     */
    var childFragment: Fragment? = null // 当前显示的子fragment



    companion object{
        /**
         * The keys written here are the ones lazyInit reads back.
         */
        fun newInstance(title: String?, id: Int, tagCode: String?): ThreeLevelClassificationFragment {
            val fragment = ThreeLevelClassificationFragment()
                val bundle = Bundle()
                bundle.putString("title", title)
                bundle.putInt("id", id)
                bundle.putString("tagCode", tagCode)
                fragment.arguments = bundle
                return fragment
        }
    }

    override fun getLayoutId(): Int {
       return R.layout.fragment_three_level_classification
    }



    /**
     * The default range 0..Long.MAX_VALUE is the same as popup position 0, meaning no size limit.
     */
    private var packageSizeStart: Long = 0
    private var packageSizeEnd = Long.MAX_VALUE
    private var sizePopup: ClassifyPopup? = null
    private var viewModel: ThreeClassificationVM? = null

    /**
     * Order matters: LoadSir and the adapter must exist before request(), since its observer calls
     * loadService and adapter, and the loading page is shown before the network call starts.
     */
    override fun lazyInit() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        viewModel = getFragmentViewModel(ThreeClassificationVM::class.java)
        id = getArguments()?.getInt("id", -1) ?: -1
        tagCode = getArguments()?.getString("tagCode")
        title = getArguments()?.getString("title")
        getBaseBinding()?.typeList?.layoutManager = LinearLayoutManager(getContext())
        initLoadSir()
        initLists()
        setupAdapter()
        loadService?.showCallback(LoadingCallback::class.java)
        request()
    }

    /**
     * Pairs with the registration in lazyInit, so events are not delivered after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /**
     * Any CategoryRefreshEvent closes an open size popup; the event content is not read.
     */
    @Subscribe
    fun onEvent(event: CategoryRefreshEvent?) {
        if (sizePopup != null) {
            sizePopup!!.dismiss()
        }
    }

    /**
     * adapter init
     */
    private fun setupAdapter() {
        // Starts with no data; request() fills it with setNewInstance.
        adapter = GameThreeClassifyAdapter(null)
        adapter!!.setOnItemClickListener(this)
        getBaseBinding()?.typeList?.adapter = adapter
    }

    /**
     * 显示 游戏体量 筛选 popup
     */
    fun setupSizeFilter() {
        // The order of these labels must match the position branches in the popup callback below.
        val sizeList = mutableListOf(*arrayOf(
            getString(R.string.all_size),
            getString(R.string.below_20m),
            getString(R.string.between20_50m),
            getString(R.string.between50_100m),
            getString(R.string.between100_500m),
            getString(R.string.above_500m)
        ))
        // Maps the chosen position to a byte range, then reloads the child list. For example,
        // position 2 gives 0x1400000..0x3200000, that is 20971520..52428800 bytes (20 to 50 MiB).
        sizePopup = ClassifyPopup(getContext(), { position, name ->
            getBaseBinding()?.apkSizeText?.text = name
            when (position) {
                0 -> {
                    packageSizeStart = 0
                    packageSizeEnd = Long.MAX_VALUE
                }
                1 -> {
                    packageSizeStart = 0
                    packageSizeEnd = 0x1400000 // 20M
                }
                2 -> {
                    packageSizeStart = 0x1400000
                    packageSizeEnd = 0x3200000
                }
                3 -> {
                    packageSizeStart = 0x3200000
                    packageSizeEnd = 0x6400000 // 100M
                }
                4 -> {
                    packageSizeStart = 0x6400000
                    packageSizeEnd = 0x1F400000 // 500M
                }
                5 -> {
                    packageSizeStart = 0x1F400000
                    packageSizeEnd = Long.MAX_VALUE
                }
                else -> {}
            }
            loadMore()
        }, sizeList)
        //设置popupWindow的背景颜色
        sizePopup!!.setBackgroundDrawable(ColorDrawable(0x97000000.toInt()))
        //设置窗口动画
        sizePopup!!.setAnimationStyle(R.style.pop_animation)
        //关闭时箭头朝下
        sizePopup!!.setOnDismissListener {
            // Closing the popup by any route resets the arrow to point down.
            updateArrow(getBaseBinding()?.apkSizeText, false)
        }
        // The label is reset to the first entry each time this runs, which happens on every
        // successful request().
        getBaseBinding()?.apkSizeText?.text = sizeList[0]
        // The popup is anchored to the condition bar and sized to the child container's height, or
        // to 0 if the binding is gone.
        getBaseBinding()?.apkSizeText?.setOnClickListener { v: View? ->
            if (sizePopup == null) return@setOnClickListener
            if (sizePopup!!.isShowing) {
                sizePopup!!.dismiss()
            } else {
                sizePopup!!.showAtHeight(getBaseBinding()?.linearCondition, getBaseBinding()?.fragmentContainer?.height ?: 0)
                updateArrow(getBaseBinding()?.apkSizeText, true)
            }
        }
    }

    fun initLists() {
        indicatorList = ArrayList()
        subTabList = ArrayList()
    }

    /**
     * LoadSir 加载失败、请求失败、加载无数据 重新加载逻辑
     */
    private fun initLoadSir() {
        // Wraps constraintLayout so the loading, empty, error and no-network pages replace it; the
        // retry callback shows loading again and repeats the request.
        loadService = LoadSir.getDefault().register(
            getBaseBinding()?.constraintLayout
        ) {
            loadService?.showCallback(LoadingCallback::class.java)
            request()
        }
    }

    /**
     * 展示 子fragment
     *
     * @param fragment fragment
     */
    private fun showChildFragment(fragment: Fragment) {
        // Skips the transaction when the fragment is detached or its activity is destroyed, since
        // childFragmentManager cannot be used then.
        if (!isAdded || NetworkChecker.isActivityDestroyed(getActivity())) return
        val transaction = childFragmentManager
            .beginTransaction()
        // Only the first child is added; later ones replace it in the same container.
        // commitAllowingStateLoss lets this run even after state has been saved, at the cost of
        // that transaction possibly being lost.
        if (!fragment.isAdded && childFragment == null) {
            transaction.add(R.id.fragment_container, fragment).commitAllowingStateLoss()
        } else {
            transaction.replace(R.id.fragment_container, fragment).commitAllowingStateLoss()
        }
        childFragment = fragment
    }

    /**
     * 按当前筛选条件加载列表
     */
    private fun loadMore() {
        // A new child is created on every call from the current fields, so every selection change
        // must update those fields before calling this.
        val b = Bundle()
        b.putString("title", title)
        b.putString("filter", filter)
        b.putString("dataId", dataId)
        b.putString("tabName", tabName)
        b.putLong("packageSizeStart", packageSizeStart)
        b.putLong("packageSizeEnd", packageSizeEnd)
        showChildFragment(ClassificationCommentFragment.newInstance(b))
    }

    /**
     * indicatorList and the adapter data are separate lists that hold the same entity objects, so
     * flags set through indicatorList show in the adapter after notifyDataSetChanged.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedPosition = position
        if (indicatorList != null) {
            //清空指示器
            for (bean in indicatorList!!) {
                bean.setFlag(false)
            }
            //设置当前选中
            indicatorList!![position].setFlag(true)
        }

        //通知adapter数据改变
        this.adapter?.notifyDataSetChanged()
        // 需要区分 一级按钮  二级按钮 已经 三级按钮  选择
        val itemLabel = this.adapter?.data?.get(position)
        // Only a default here; a chip click later replaces it with the parent's or the entity's
        // filter.
        filter = itemLabel?.filter   // 如果有子 tab  filter 会重新赋值，
        val itemSubTabList = this.adapter?.data?.get(position)?.subTab  // 子 tab 列表
        if (!itemSubTabList.isNullOrEmpty()) {
            // 清空子tab标题列表
            for (child in itemSubTabList) {
                child.setFlag(false)
            }
            //设置当前选中
            if (itemSubTabList.size > subTabPosition) {
                // Keeps the previous chip index when it fits, else falls back to 0; e.g.
                // subTabPosition 3 with a parent of 2 sub-tabs selects index 0.
                itemSubTabList.get(subTabPosition).setFlag(true)
            } else {
                subTabPosition = 0
                itemSubTabList.get(0).setFlag(true)
            }
            // renderTabs also sets dataId and tabName from the flagged chip.
            renderTabs(itemSubTabList)
        } else {  // 没有子tab
            // With no sub-tabs, the child is loaded with empty dataId and tabName and the chip row
            // is cleared.
            dataId = ""
            tabName = ""
            getBaseBinding()?.linearGameOrder?.removeAllViews()
        }
        loadMore()
    }

    /**
     * Common parameters plus the parent id; the result is observed with this fragment as the
     * lifecycle owner.
     */
    fun request() {
        val param = PublicParamsUtils.getPublicParams(getContext())
        param["id"] = id.toString()
        viewModel?.getClassifyByParentId(param)?.observe(this) { list ->
            if (list != null && list.size != 0) {  // 有数据
                loadService?.showSuccess()
                // Rebuilds the size popup on each successful load.
                setupSizeFilter()
                indicatorList = list.toMutableList()
                // 获取第一个tab的信息，如果是三级风格的，数据结构不一样，要自己处理
                val firstTabEntity = list[0]
                // At level 3 the returned entries are themselves the chips, so the vertical list
                // is hidden and the adapter is left unfilled.
                if (firstTabEntity.getLevel() == 3) {
                    getBaseBinding()?.typeList?.visibility = View.GONE
                    // 确定第一个 item 的 filter
                    filter = list[0].filter
                    // 设置被选中   选中 二级tab 的 子tab(三级栏目标题)
                    if (list.size > subTabPosition) {
                        // If subTabPosition is out of range nothing is flagged, and renderTabs
                        // then falls back to entry 0 for dataId and tabName.
                        list.get(subTabPosition).setFlag(true)
                    }
                    renderTabs(list)
                } else {
                    getBaseBinding()?.typeList?.visibility = View.VISIBLE
                    // 按 tagCode 定位选中的tab
                    if (!TextUtils.isEmpty(tagCode)) {
                        // Selects the first entry whose code equals tagCode; with no match,
                        // selectedPosition keeps its earlier value (0 at first).
                        for (i in list.indices) {
                            if (TextUtils.equals(tagCode, list[i].code)) {
                                selectedPosition = i
                                break
                            }
                        }
                    }
                    list[selectedPosition].setFlag(true)
                    adapter?.setNewInstance(
                        list.toMutableList()
                    )
                    // 之后便是处理 subTab，
                    if (ObjectUtils.isNotEmpty(list[selectedPosition].subTab)) {
                        subTabList = list[selectedPosition].subTab
                        filter = list[selectedPosition].filter
                        if ((subTabList?.size ?: 0) > subTabPosition) {
                            subTabList?.get(subTabPosition)?.setFlag(true)
                        }
                        renderTabs(subTabList)
                    }
                }
                // Loads the child once the initial selection is settled, in both branches.
                loadMore()
            } else {  // 无数据  错误  或  无网络    返回 list 空  报错
                // Online with an empty list shows the empty page; online with a null list shows
                // the error page; offline always shows the no-network page.
                if (NetworkUtils.isNetworkConnected()) { // 有网
                    if (list != null && list.size == 0) {  // 空数据
                        loadService?.showCallback(EmptyCallback::class.java)
                    } else { //错误
                        loadService?.showCallback(ErrorCallback2::class.java)
                    }
                } else { // 无网
                    loadService?.showCallback(NoNetworkCallback::class.java)
                }
            }
        }
    }

    /**
     * 响应 显示 TAB(实际上是二级tab)
     *
     * @param list list
     */
    @SuppressLint("InflateParams")
    fun renderTabs(list: List<BmIndicatorChildEntity?>?) {
        // Rebuilds the whole chip row; returns early without a context or list.
        val activity: Context? = getContext()
        if (activity == null || list == null) {
            return
        }
        getBaseBinding()?.linearGameOrder?.removeAllViews()
        //默认数据
        dataId = list[0]?.getDataId().toString()
        tabName = list[0]?.getName()
        for (i in list.indices) {
            // 动态生成textview
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // A 4dp right margin separates chips.
            lp.setMargins(0, 0, DpConverter.dp2px(getContext(), 4.0), 0)
            val tv =
                LayoutInflater.from(getContext()).inflate(R.layout.item_classify_type, null) as TextView
            tv.text = list[i]?.getName()
            tv.layoutParams = lp
            if (list[i]?.isFlag() == true) { // 判断是不是选中
                tv.setTextColor(ContextCompat.getColor(activity, R.color.main_color))
                tv.background = ContextCompat.getDrawable(
                    activity,
                    R.drawable.bm_shape_bg_color_e0f0ff_r10
                )
                dataId = list[i]?.getDataId().toString()
                tabName = list[i]?.getName()
            } else {
                tv.setTextColor(ContextCompat.getColor(activity, R.color.color_909090))
                tv.background = ContextCompat.getDrawable(
                    activity,
                    R.drawable.bm_shape_bg_color_f8f9fb_r10
                )
            }
            getBaseBinding()?.linearGameOrder?.addView(tv)
            //保存到标签设置tag
            val linearGameOrderView = getBaseBinding()?.linearGameOrder?.getChildAt(i)
            // The row was cleared above, so child index i is this chip; the tag becomes
            // subTabPosition on click.
            linearGameOrderView?.tag = i
            // Captured per iteration so each click handler reads its own entity.
            val entity: BmIndicatorChildEntity? = list[i]
            tv.setOnClickListener { v ->
                subTabPosition = v.tag as Int
                dataId = entity?.getDataId().toString()
                tabName = entity?.getName()
                // In the level-3 layout the chip entity is a top-level entry in indicatorList and
                // supplies its own filter; otherwise the filter comes from the selected
                // first-level item, not from the sub-tab.
                filter = if (indicatorList?.any { it === entity } == true) entity?.filter else indicatorList?.get(selectedPosition)?.filter
                // Restyles every chip so only the clicked one looks selected; the cast holds
                // because only this method adds views to the row.
                for (j in 0 until (getBaseBinding()?.linearGameOrder?.childCount ?: 0)) {
                    val textView = getBaseBinding()?.linearGameOrder?.getChildAt(j) as TextView
                    if (tv === textView) {
                        textView.setTextColor(ContextCompat.getColor(activity, R.color.main_color))
                        textView.background = ContextCompat.getDrawable(
                            activity,
                            R.drawable.bm_shape_bg_color_e0f0ff_r10
                        )
                    } else {
                        textView.setTextColor(ContextCompat.getColor(activity, R.color.color_909090))
                        textView.background = ContextCompat.getDrawable(
                            activity,
                            R.drawable.bm_shape_bg_color_f8f9fb_r10
                        )
                    }
                }
                loadMore()
            }
        }
    }

    /**
     * Swaps the right-hand arrow between up and down; bounds are set to 12x6 dp because
     * setCompoundDrawables draws at the drawable's existing bounds.
     */
    fun updateArrow(view: TextView?, up: Boolean) {
        val context: Context = getContext()?:return
        val rightDrawable: Drawable? = if (up) {
            ContextCompat.getDrawable(context, R.drawable.task_date_top_arrow)
        } else {
            ContextCompat.getDrawable(context, R.drawable.task_date_bottom_arrow)
        }
        rightDrawable?.setBounds(
            0, 0, AutoSizeUtils.dp2px(
                getActivity(),
                12f
            ), AutoSizeUtils.dp2px(getActivity(), 6f)
        )
        view?.setCompoundDrawables(null, null, rightDrawable, null)
    }

}
