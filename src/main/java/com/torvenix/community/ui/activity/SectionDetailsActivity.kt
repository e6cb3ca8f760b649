package com.torvenix.community.ui.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.intToPx
import com.torvenix.pellanix.basecommons.utils.setBadgeCountAndPost
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.utils.setupFragmentPager
import com.torvenix.community.R
import com.torvenix.community.databinding.ActivitySectionDetailsBinding
import com.torvenix.community.ui.fragment.PostListFragment
import com.torvenix.community.vm.SectionDetailsVM
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.umeng.socialize.UMShareAPI

import app.common.DimenUtils
import app.common.ImageLoader2
import app.log.Logger
import app.common.RealNameUtils
import app.common2.LoadStatusHelper
import app.common2.StatusBarUtils
import app.constants.AppConstants
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import com.torvenix.pellanix.sandbox.BR
import util.ClickUtils
import util.int0
import util.long0
import util.stringUtils

import app.callback.LoadingCallback

import tabview.PlainTabTextView

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import kotlin.math.abs

@Suppress("DEPRECATION")
class SectionDetailsActivity : BmBaseActivity<ActivitySectionDetailsBinding>() {
    private var isFloatButtonVisible = false
    private var sectionName:String =""
    private var iconUrl = ""
    private var loadService: LoadService<*>? = null
    private val viewModel:SectionDetailsVM by viewModels()
    companion object{
        fun startActivity(context: Context,sectionId:String){
            context.startActivity(Intent(context,SectionDetailsActivity::class.java).putExtra("sectionId",sectionId))
        }
    }
    private fun checkAndStartPost() {
        RealNameUtils.clickRealName(this) { result ->
            when (result) {
                1->{
                    viewModel.isWeb = true
                    val intent = Intent(this, CommunitySendPostActivity::class.java)
                        .putExtra("post_form", 1)
                        .putExtra("post_section_id", viewModel.sectionId.long0(0L))
                        .putExtra("post_section_name", sectionName)
                        .putExtra("post_section_icon", iconUrl)
                    startActivity(intent)
                }
                2->{
                    Logger.i(this, "您提交的实名在认证中，完成实名认证后方可进行发帖，需耐心等待认证结果！")
                }
            }
        }
    }
    private var navigator: CommonNavigator? = null
    private val titles = listOf("全部","精华","官方")
    private var currentPosition = 0
    /**
     * 获取fragment集合,延迟加载
     */
    private val fragmentList by lazy {
        mutableListOf<Fragment>()
    }

    /**
     * 根据范围渐隐
     */
    private fun updateToolbarAlpha(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val totalScrollRange = appBarLayout.totalScrollRange.toFloat()
        val alphaFloat = abs(verticalOffset) / totalScrollRange
        val alphaInt = (alphaFloat * 255).toInt()
        val alphaFilled = 255- alphaInt
        getBinding()?.ivChangeBg?.imageAlpha = alphaFilled
        getBinding()?.ivModeratorFirst?.imageAlpha = alphaFilled
        getBinding()?.ivModeratorThird?.imageAlpha = alphaFilled
        getBinding()?.ivModeratorFourth?.imageAlpha = alphaFilled
        getBinding()?.ivModeratorSecond?.imageAlpha = alphaFilled
        getBinding()?.ivMoreModerator?.imageAlpha = alphaFilled
        getBinding()?.ivGameDetails?.imageAlpha = alphaFilled
        getBinding()?.tbColumnName?.setTextColor(Color.argb(alphaInt,255,255,255))
        getBinding()?.tvMessageUnreadCount?.setTextColor(Color.argb(alphaFilled,255,255,255))
        getBinding()?.tvTitle?.setTextColor(Color.argb(alphaFilled, 196, 196, 196))
        getBinding()?.tvAppDetail?.setTextColor(Color.argb(alphaFilled, 196, 196, 196))
        getBinding()?.tvSectionName?.setTextColor(Color.argb(alphaFilled, 196, 196, 196))
    }
    private fun onLoadRetry(view: View) {
        loadService?.showCallback(LoadingCallback::class.java)
        viewModel.loadPlateBaseInfo()
    }
    /**
     * 刷新消息数量
     *@param msgNum Int
     */
    private fun updateMsgCount(msgNum: Int?){
        getBinding()?.tvPostCount?.setBadgeCountAndPost(msgNum)

    }
    /**
     * 初始化fragment数据
     */
    private fun initFragments() {
        fragmentList.add(PostListFragment.newInstance(1, viewModel.sectionId.int0(0)))
        fragmentList.add(PostListFragment.newInstance(2, viewModel.sectionId.int0(0)))
        fragmentList.add(PostListFragment.newInstance(3, viewModel.sectionId.int0(0)))
        getBinding()?.viewPager?.apply {
            offscreenPageLimit = 3
            setupFragmentPager(supportFragmentManager, fragmentList)
        }
    }
    private fun initMagicIndicator() {
        navigator = CommonNavigator(this)
        navigator?.adapter = object : CommonNavigatorAdapter(){
            override fun getCount(): Int {
                return titles.size
            }
            /**
             * 设置导航条样式
             * @param context Context
             * @return IPagerIndicator
             */
            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(1.6f)
                    setColors(Color.parseColor("#0089FF"))
                    mode = LinePagerIndicator.MODE_EXACTLY
                    roundRadius = 10f
                    lineWidth = UIUtil.dip2px(context, 16.0).toFloat() // 底部下划线的宽度
                    lineHeight = UIUtil.dip2px(context, 4.0).toFloat() // 底部下划线的高度
                }
            }
            /**
             * 设置导航条标题
             * @param context Context
             * @param index Int
             * @return IPagerTitleView
             */
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return  PlainTabTextView(context).apply {
                    text = titles[index]
                    textSize = 16F
                    setPadding(14.intToPx(), 0, 14.intToPx(), 12.intToPx())
                    setNormalColor(Color.parseColor("#323232"))
                    setSelectedColor(Color.parseColor("#323232"))
                    setOnClickListener {
                        getBinding()?.viewPager?.currentItem = index
                    }
                }
            }

        }
        getBinding()?.magicIndicator?.navigator = navigator
        ViewPagerHelper.bind(getBinding()?.magicIndicator, getBinding()?.viewPager)
        getBinding()?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {
                currentPosition = position
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })
    }

    private fun onClick(){
        getBinding()?.tbColumnName?.setThrottledClickListener{
            getBinding()?.appBarLayout?.setExpanded(true, false)
            when(val fragment = fragmentList[currentPosition]){
                is PostListFragment -> fragment.scrollToTop()
            }
        }
        /**
         * 点击发帖
         */
        getBinding()?.ibPost?.setThrottledClickListener{
            if(ClickUtils.isFastClick()) return@setThrottledClickListener

            when(stringUtils.getVerifyType()) {
                1 -> {
                    RealNameUtils.checkPhone(
                        this,
                        getString(R.string.post_verify_phone)
                    ) { checkAndStartPost() }
                }

                2 -> {
                    checkAndStartPost()
                }

                3 -> {
                    RealNameUtils.checkPhone(
                        this,
                        getString(R.string.post_verify_phone)
                    ) { checkAndStartPost() }
                }
            }
        }
    }
    private fun onLoadOnClick() {
        val loadSir = LoadSir.getDefault()
        loadService = loadSir.register(getBinding()?.coordinatorLayout) { onLoadRetry(it) }
    }
    fun toggleFloatButton(dy: Int) {
        // dy > 0 时按钮向右移出 40dp，否则移回原位
        val shouldShow = dy > 0
        if (isFloatButtonVisible != shouldShow) {
            val button = getBinding()?.ibPost ?: return
            isFloatButtonVisible = shouldShow

            val animator = if (shouldShow) {
                ObjectAnimator.ofFloat(button, "translationX", 0f, DimenUtils.dpToPxFloat(this,40f))
            } else {
                ObjectAnimator.ofFloat(button, "translationX", DimenUtils.dpToPxFloat(this,40f), 0f)
            }
            animator?.duration = 200
            animator?.start()
        }

    }

    override fun initView() {
        onLoadOnClick()
        getBinding()?.toolBar?.let { toolbar ->
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
            toolbar.setPadding(0, statusBarHeight, 0, 0)
            val params = toolbar.layoutParams
            params.height = 57.intToPx() + statusBarHeight
            toolbar.layoutParams = params
        }
        getBinding()?.appBarLayout?.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            updateToolbarAlpha(appBarLayout, verticalOffset)
        }
    }

    override fun loadData() {
        viewModel.sectionId = intent.getStringExtra("sectionId")?:"0"
        // 初始化MagicIndicator、fragment
        initFragments()
        initMagicIndicator()
        onClick()
        viewModel.loadPlateBaseInfo()
        viewModel.loadUnreadMessageCount()
    }

    @SuppressLint("SetTextI18n")
    override fun observe() {
        viewModel.sectionInfo.observe(this){
            if (it != null) {
                loadService?.showSuccess()
                sectionName = it.name?:""
                iconUrl = it.icon?:""
                viewModel.appId = it.appId
                if(it.appId>0){
                    getBinding()?.tvSectionName?.visibility =View.VISIBLE
                    getBinding()?.ivGameDetails?.visibility =View.VISIBLE
                }else{
                    getBinding()?.tvSectionName?.visibility =View.GONE
                    getBinding()?.ivGameDetails?.visibility =View.GONE
                }
                if (it.approvePostCount>0 && it.isModerator == AppConstants.currentMode){
                    getBinding()?.tvPendingAudits?.text = it.approvePostCount.toString()
                    getBinding()?.tvPendingAudits?.visibility =View.VISIBLE
                }else{
                    getBinding()?.tvPendingAudits?.visibility =View.GONE
                }
                getBinding()?.rlMessage?.visibility =if (it.isModerator == AppConstants.currentMode) View.VISIBLE else View.GONE
                ImageLoader2.loadCircleImage(this, it.cover, getBinding()?.ivColumnHeadBg)
                ImageLoader2.loadImageRounded(this, it.icon, getBinding()?.ivChangeBg, 13)
                getBinding()?.tbColumnName?.text =  it.name
                getBinding()?.tvMessageUnreadCount?.text =  it.name
                getBinding()?.tvTitle?.text = "帖子："+it.postCount
                it.moderatorList?.let { list->
                    if (list.isNotEmpty()){
                        list.forEachIndexed { index, moderatorInfo ->
                            val imgUrl = moderatorInfo.avatar
                            when (index) {
                                AppConstants.pendingIndex -> loadAvatar(getBinding()?.ivModeratorFirst,imgUrl)
                                AppConstants.currentMode -> loadAvatar(getBinding()?.ivModeratorThird,imgUrl)
                                AppConstants.minVersion -> loadAvatar(getBinding()?.ivModeratorFourth,imgUrl)
                                AppConstants.maxRetries -> loadAvatar(getBinding()?.ivModeratorSecond,imgUrl)
                            }
                        }
                    }
                }
            } else {
                LoadStatusHelper.showStatusByType(this, loadService, 4, true)
            }

        }
        viewModel.unreadCountLive.observe(this){
            updateMsgCount(it)
        }

    }

    private fun loadAvatar(imageView: AppCompatImageView?, avatarUrl: String?) {
        ImageLoader2.loadImageBlurredWithRadius(this,avatarUrl,imageView, 0.5f, ContextCompat.getColor(this, com.torvenix.community.R.color.color_FFFFFF))
        imageView?.visibility = View.VISIBLE
    }

    override fun getClassName(): String? {
        return intent.getStringExtra("title")
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        val config = DataBindingConfig(R.layout.activity_section_details, viewModel)
        config.addBindingParam(BR.viewModel, viewModel)
        return config
    }

    override fun getLayoutId(): Int {
       return R.layout.activity_section_details
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun setStatusColor() {
        StatusBarUtils.setColor(this,0, 0)
        StatusBarUtils.setLightStatusBar(this,false)
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.isMessageCenter){
            viewModel.loadUnreadMessageCount()
            viewModel.isMessageCenter = false
        }
        if(viewModel.isWeb){
            viewModel.loadPlateBaseInfo()
            viewModel.isWeb = false
        }
    }
}
