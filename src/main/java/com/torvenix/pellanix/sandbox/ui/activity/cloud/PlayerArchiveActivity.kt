/*
 * Runs a screen of player archives: two PlayerArchiveFragment pages in a view pager, a tab
 * indicator above them and a drop-down popup for filtering by tag. The view model loads every tag,
 * and observe() hands the list to the popup. When the popup reports a choice through onDetermine
 * or onReset, the tag ids and the label text are stored and initFragments rebuilds both pages with
 * the new ids. EventBus registration in initView is paired with unregistration in onDestroy, and
 * each subscribed event refreshes the download badge in the action bar.
 */
package com.torvenix.pellanix.sandbox.ui.activity.cloud

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.bean.ArchiveBean
import com.torvenix.pellanix.sandbox.databinding.PlayerArchiveActivityBinding
import com.torvenix.pellanix.sandbox.dialog.PlayerArchiveTagPop
import com.torvenix.pellanix.sandbox.ui.fragment.PlayerArchiveFragment
import com.torvenix.pellanix.sandbox.vm.SandboxCloudVM
import com.torvenix.downframework.ui.adapter.SectionsPagerAdapter

import app.common.ActivityLauncher
import app.common.EventTracker
import app.common.PublicParamsUtils
import app.info.AppDeleteEvent
import app.info.ExceptionEvent
import app.event.DownloadEvent
import app.install.DownloadStateHelper

import me.jessyan.autosize.utils.AutoSizeUtils

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description： 玩家档案
 */
class PlayerArchiveActivity :BmBaseActivity<PlayerArchiveActivityBinding>(), PlayerArchiveTagPop.TypeSelectListener {
    private var playerArchiveVM: SandboxCloudVM? = null
    private var playerArchiveTagPop: PlayerArchiveTagPop? = null
    /**
     * Copied from CHANNELS, so the navigator always shows two tabs; its order must match the
     * fragment order set in initFragments.
     */
    private val mTitleList: MutableList<String> = mutableListOf(*CHANNELS)
    /**
     * The same list object is handed to the popup when it is built in initPopup.
     */
    var  data: MutableList<ArchiveBean> = mutableListOf()
    /**
     * Comma-free raw tag id string from the popup; empty means no tag filter and is passed to both
     * fragments as is.
     */
    private var tagIds  = ""
    /**
     * Label shown on tagTv; an empty value falls back to the default tag label in grey.
     */
    private var titleList  = ""
    override fun getClassName(): String {
        return getString(R.string.bm_player_archive_page)
    }

    override fun getLayoutId(): Int {
        return R.layout.player_archive_activity
    }

    /**
     * initPopup runs last, so until then playerArchiveTagPop is null and the tagTv click handler
     * is not set.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        initActionBar()
        initDownStatus()
        initFragments()
        initMagicIndicator()

        initPopup()
    }

    override fun initViewModel() {
        playerArchiveVM = getActivityViewModel(SandboxCloudVM::class.java)
    }

    override fun loadData() {
        playerArchiveVM?.getTagListAll(PublicParamsUtils.getCommonParams(this))
    }

    override fun observe() {
        playerArchiveVM?.tagList?.observe(this){

            // Null emissions are ignored, so the popup keeps its previous tag list; while the
            // popup is still null the safe call does nothing.
            if(it != null ){
                playerArchiveTagPop?.setData(it)
            }
        }
    }

    private fun initActionBar() {
        getBinding()?.actionBar?.setBackBtnResource(R.drawable.back_black)
        getBinding()?.actionBar?.setMiddleTitle(getString(R.string.bm_player_archive_page))
        getBinding()?.actionBar?.backBtn?.setOnClickListener {
            finish()
        }

        getBinding()?.actionBar?.setRightBtnImage(R.drawable.ic_download_black, true)
        getBinding()?.actionBar?.rightBtn?.setOnClickListener {
            // The target activity is named by its class-name string, so a renamed or moved class
            // only shows up when this button is tapped.
            ActivityLauncher.startActivity2("com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity", this)
        }


        getBinding()?.actionBar?.setRightBtn2Resource(R.drawable.search_black)
        getBinding()?.actionBar?.rightBtn2?.setOnClickListener {
            EventTracker.onEventWithValue(
                this,
                getString(R.string.bm_player_archive_page),
                getString(R.string.str_search)
            )
            ActivityLauncher.startActivity2("com.torvenix.pellanix.appcenter.ui.activity.BmSearchActivity", this)
        }
    }

    private fun initDownStatus() {
        DownloadStateHelper.refreshDownloadViews(getBinding()?.actionBar)
    }

    private fun initFragments() {

        // Every call builds fresh fragment instances and a fresh adapter, which is how a new tag
        // filter reaches the pages: arguments 2 and 3 go to the first and second tab.
        val fragmentList: MutableList<Fragment> = ArrayList()
        fragmentList.add(PlayerArchiveFragment.newInstance(2,tagIds))
        fragmentList.add(PlayerArchiveFragment.newInstance(3,tagIds))
        val mFragmentAdapter = SectionsPagerAdapter(supportFragmentManager)
        mFragmentAdapter.setFragments(fragmentList)
        // A limit of 2 keeps both pages alive while the user switches tabs.
        getBinding()?.vpPlayer?.setOffscreenPageLimit(2) //设置viewPage中缓存的页面（数组）
        getBinding()?.vpPlayer?.setAdapter(mFragmentAdapter)

        if (!TextUtils.isEmpty(titleList)) {
            getBinding()?.tagTv?.text = titleList
            getBinding()?.tagTv?.setTextColor(Color.parseColor("#0089FF"))
        } else {
            getBinding()?.tagTv?.text = "标签"
            getBinding()?.tagTv?.setTextColor(Color.parseColor("#505050"))
        }

    }

    private fun initMagicIndicator() {
        val magicIndicator = findViewById<MagicIndicator>(R.id.magic_indicator)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitleList.size
            }

            // Width and height are both set from 0 dip, so the line is built with zero size and
            // only the title colour marks the selected tab.
            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.startInterpolator = AccelerateInterpolator()
                linePagerIndicator.endInterpolator = DecelerateInterpolator(1.6f)
                linePagerIndicator.setColors(Color.parseColor("#0089ff"))
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.roundRadius = 10f
                linePagerIndicator.lineWidth = UIUtil.dip2px(context, 0.0).toFloat()
                linePagerIndicator.lineHeight = UIUtil.dip2px(context, 0.0).toFloat()
                return linePagerIndicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.text = mTitleList[index]
                colorTransitionPagerTitleView.textSize = 14f
                colorTransitionPagerTitleView.normalColor = Color.parseColor("#909090")
                colorTransitionPagerTitleView.selectedColor = Color.parseColor("#0089ff")
                // Tapping a title moves the pager to the same index, so title order and fragment
                // order must agree.
                colorTransitionPagerTitleView.setOnClickListener { getBinding()?.vpPlayer?.setCurrentItem(index) }
                return colorTransitionPagerTitleView
            }
        }
        magicIndicator.setNavigator(commonNavigator)
        // Ties pager scrolling to the indicator so the title colours follow swipes.
        ViewPagerHelper.bind(magicIndicator, getBinding()?.vpPlayer)
    }

    private fun initPopup() {


        playerArchiveTagPop = PlayerArchiveTagPop(this, data)
        playerArchiveTagPop!!.setBackgroundDrawable(ColorDrawable(-0x69000000))
        playerArchiveTagPop!!.setListener(this)

        // Dismissal by any route, including a tap outside, resets the arrow, so the arrow state
        // does not depend on which path closed the popup.
        playerArchiveTagPop!!.setOnDismissListener {
            setRightDrawable(getBinding()?.tagTv,true)
        }

        getBinding()?.tagTv?.setOnClickListener {

            if (playerArchiveTagPop!!.isShowing){
                playerArchiveTagPop!!.dismiss()

            }else{
                // Missing bindings count as 0. For example, with content 1200 px and indicator 120
                // px the popup opens 1080 px below the indicator's bottom edge.
                val contentHeight = getBinding()?.content?.height ?: 0
                val indicatorHeight = getBinding()?.magicIndicator?.height ?: 0
                playerArchiveTagPop!!.showAsDropDown(getBinding()?.magicIndicator,contentHeight-indicatorHeight)
                setRightDrawable(getBinding()?.tagTv,false)
             }
        }

    }

    /**
     * isTop true selects the up arrow (popup closed) and false the down arrow (popup open).
     */
    private fun  setRightDrawable(textView:TextView?,isTop:Boolean) {

        val drawable: Drawable?
        if (isTop){
            drawable= ContextCompat.getDrawable(this,R.drawable.icon_tag_up);
        }else{
            drawable= ContextCompat.getDrawable(this,R.drawable.icon_tag_bottom);
        }
        //设置图片的大小

        drawable?.setBounds(0,0,AutoSizeUtils.dp2px(this,12F),AutoSizeUtils.dp2px(this,6F)) //可以设置这张图片显示的大小
        // setCompoundDrawables draws only a drawable whose bounds are set, which is why setBounds
        // runs first; a null drawable clears the right icon.
        textView?.setCompoundDrawables(null, null, drawable, null)

    }

    /**
     * Only this handler is forced onto the main thread; the two below have no thread mode, so they
     * run on whichever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent?) {
        initDownStatus()
    }

    @Subscribe
    fun onEvent(event: AppDeleteEvent?) {
        initDownStatus()
    }

    @Subscribe
    fun onEvent(event: ExceptionEvent?) {
        initDownStatus()
    }

    /**
     * A null argument keeps the earlier value instead of clearing it, so a null title leaves the
     * old label in place even when the ids change.
     */
    override fun onDetermine(list: String?, listTitle: String?) {
        if (list!=null) tagIds = list
        if (listTitle!=null)titleList = listTitle
        initFragments()
    }

    /**
     * Clearing both values and rebuilding makes the pages load with no tag and the label return to
     * its grey default.
     */
    override fun onReset() {
        tagIds = ""
        titleList = ""
        initFragments()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs the registration in initView; without it the bus would keep a reference to the
        // finished activity.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        private val CHANNELS = arrayOf("最新", "最热")
    }
}
