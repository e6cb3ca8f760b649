/*
 * Loads the category tree for the "appH5gameTop" key and builds one tab per category or
 * sub-category. Each tab hosts an AppCommonListFragment inside a single frame layout. lazyInit
 * gets the view model, registers LoadSir on the frame layout and shows the loading page.
 * requestData then observes the category LiveData: it either builds the tabs through
 * updateIndicator or switches to an empty, error or no-network page. The titles and fragments
 * lists share indexes, so tab i opens fragments[i]. switchFragment hides the current child and
 * adds or shows the target, while the indicator helper keeps the tab highlight in step.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.appcenter.databinding.FragmentPlayOnlineListBinding
import com.torvenix.pellanix.appcenter.vm.PlayOnlineVm
import com.torvenix.pellanix.basecommons.base.fragment.LazyVmFragment
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.timer.DensityUtils
import callback.EmptyCallback
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import app.util3.NetworkUtils
import net.lucode.hackware.magicindicator.FragmentContainerHelper as IndicatorHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter as DetailPagerAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class PlayOnlineListFragment : LazyVmFragment<FragmentPlayOnlineListBinding>(){

    private var playOnlineViewModel : PlayOnlineVm? = null
    private var currentFragment : Fragment? = null
    private var loadService: LoadService<*>? = null
    private var indicatorHelper : IndicatorHelper? = null
    private val fragments: ArrayList<Fragment> = ArrayList()
    private val titles: ArrayList<String> = ArrayList()
    /**
     * Category key passed to loadCategoryList on every request, including retries.
     */
    private val tabKey = "appH5gameTop"


    companion object{
        fun newInstance():PlayOnlineListFragment = PlayOnlineListFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_play_online_list

    override fun lazyInit() {
        playOnlineViewModel = getFragmentViewModel(PlayOnlineVm::class.java)
        // initLoadSir must run before the next line. loadService stays null until it is
        // registered, and the safe call would then skip the loading page without any sign.
        initLoadSir()
        loadService?.showCallback(LoadingCallback::class.java)
        requestData()
    }

    //根据分类数据生成标签和子页面
    private fun updateIndicator(indicatorEntity: List<BmIndicatorChildEntity>?, entity: BmIndicatorEntity?){
        titles.clear()
        if (indicatorEntity != null) {
            for (position in indicatorEntity.indices) {
                // A null name becomes an empty title, so titles keeps one entry per created
                // fragment and the tab index still matches the fragment index.
                var name = ""
                indicatorEntity[position].name?.let {
                    name = it
                }
                titles.add(name)
                val bundle = Bundle()
                // Each child list gets the item's data id and filter, plus ranking labels. For an
                // item named X, tab_name is the ranking string, a dash, then X.
                bundle.putInt("manage_dataid",indicatorEntity[position].dataId)
                bundle.putString("jump_common_list_filter",indicatorEntity[position].filter)//筛选参数
                bundle.putString("tdCodeName", getString(R.string.ranking))
                bundle.putString("tab_name", getString(R.string.ranking) + "-" +indicatorEntity[position].name)
                // The template code and the playOnline flag are added only when the whole response
                // is passed in. The code is taken from the first template.
                if(entity!=null){
                    bundle.putString("code",entity.templates?.get(0)?.code)
                    bundle.putString("playOnline","playOnline")
                }
                fragments.add(AppCommonListFragment.newInstance(bundle))
            }
        }
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : DetailPagerAdapter() {
            // The tab count follows titles, which updateIndicator has just rebuilt.
            override fun getCount(): Int = titles.size
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.roundRadius = 10f
                indicator.mode = 2
                indicator.lineWidth = DensityUtils.dip2px(context,0f).toFloat()
                indicator.setColors(ContextCompat.getColor(context, R.color.color_dfdfdf))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.text = titles[index]
                colorTransitionPagerTitleView.textSize = 14f
                colorTransitionPagerTitleView.normalColor = ContextCompat.getColor(context, R.color.color_909090)
                colorTransitionPagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.main_color)
                // A tap swaps the visible child fragment and tells the helper which index is now
                // selected, so the line indicator moves to that tab.
                colorTransitionPagerTitleView.setOnClickListener {
                    switchFragment(fragments[index])
                    indicatorHelper?.handlePageSelected(index)
                }
                return colorTransitionPagerTitleView
            }
        }
        //绑定导航
        baseBinding?.magicIndicator?.navigator = commonNavigator
        // The helper wraps the indicator only after its navigator has been set, and a new helper
        // is created on every rebuild.
        indicatorHelper = IndicatorHelper(baseBinding?.magicIndicator)
    }

    //状态页面初始化
    private fun initLoadSir() {
        val loadSir = LoadSir.getDefault()
        //点击重试触发的事件
        loadService = loadSir.register(baseBinding?.frameLayout) {
            loadService?.showCallback(LoadingCallback::class.java)
            requestData()
        }
    }

    //Fragment切换
    private fun switchFragment(targetFragment: Fragment) {
        // Picking the child that is already shown does nothing. A child not yet added goes into
        // frame_layout on first use, hiding the current one. Later visits only hide and show, so
        // each child is added once.
        if (targetFragment != currentFragment) {
            val transaction = childFragmentManager.beginTransaction()
            if (!targetFragment.isAdded) {
                if (currentFragment != null) {
                    transaction.hide(currentFragment!!).add(R.id.frame_layout, targetFragment).commitAllowingStateLoss()
                } else {
                    transaction.add(R.id.frame_layout, targetFragment).commitAllowingStateLoss()
                }
            } else {
                if (currentFragment != null) {
                    transaction.hide(currentFragment!!).show(targetFragment).commitAllowingStateLoss()
                }
            }
            currentFragment = targetFragment
        }
    }

    //请求分类数据
    private fun requestData(){
        playOnlineViewModel?.loadCategoryList(tabKey)?.observe(this){
            // Success needs a non-null result with at least one template, and only the first
            // template is read.
            if (it != null && !ObjectUtils.isEmpty(it.templates)) {
                //列表分类成功数据
                loadService?.showSuccess()
                //展示动态的tab切换页面
                baseBinding?.magicIndicator?.visibility = View.VISIBLE
                baseBinding?.viewTypeSplit?.visibility = View.VISIBLE
                //获取后台配置的二级页
                var indicatorEntity: List<BmIndicatorChildEntity>?
                if (it.templates?.get(0)?.data != null && it.templates?.get(0)?.data?.size == 1) {
                    //只有一个分类时取其subTab
                    indicatorEntity = it.templates?.get(0)?.data?.get(0)?.subTab
                    updateIndicator(indicatorEntity,it)
                }else{
                    if (ObjectUtils.isNotEmpty(it.templates?.get(0)?.data)) {
                        indicatorEntity = it.templates?.get(0)?.data
                        updateIndicator(indicatorEntity,it)
                    }
                }
            } else {
                // With a network, an empty template list shows the empty page. A null result or
                // null templates falls through to the error page. Without a network, the
                // no-network page is shown.
                if (NetworkUtils.isNetworkAvailable()) {
                    if (it?.templates?.size == 0) {
                        loadService?.showCallback(EmptyCallback::class.java)
                    } else {
                        loadService?.showCallback(ErrorCallback2::class.java)
                    }
                } else {
                    loadService?.showCallback(NoNetworkCallback::class.java)
                }
            }
            /** 绘制默认的第一个child fragment页面数据 */
            if (ObjectUtils.isNotEmpty(titles)) {
                switchFragment(fragments[0])
            }
        }
    }
}
