/*
 * Shows a topic's detail screen with a header image and description, a "games" tab and a
 * "comments" tab, a share button and a button for posting a comment. loadData reads the topic id
 * from the intent and requests the details. bindDetails then fills the header, builds both tab
 * fragments and the tab indicator, and requests the comment score. updateCommentCount puts that
 * count into the comments badge. initView wires the view references, a toolbar fade driven by
 * AppBarLayout scrolling, share and post-comment clicks. titles, badges and fragments are parallel
 * lists indexed by tab position: bindDetails fills them and the indicator adapter reads them.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appdetails

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.thematic.CommentScore
import com.torvenix.pellanix.appcenter.data.bean.thematic.ThematicDetailsInfo
import com.torvenix.pellanix.appcenter.databinding.ThematicDetailsActivityBinding
import com.torvenix.pellanix.appcenter.ui.activity.comment.PostCommentActivity
import com.torvenix.pellanix.appcenter.ui.fragment.ThematicCommentFragment
import com.torvenix.pellanix.appcenter.ui.fragment.ThematicGameFragment
import com.torvenix.pellanix.appcenter.vm.thematic.ThematicDetailsVM
import com.torvenix.pellanix.basecommons.base.activity.BaseImmersiveActivity
import com.torvenix.pellanix.basecommons.bean.BmShareInfo
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar
import com.torvenix.downframework.ui.adapter.SectionsPagerAdapter
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import app.common.AppInfoProvider
import app.common.DimenUtils
import app.common.ImageLoader2
import common.LoadingDialogUtils as Loading
import app.common.PublicParamsUtils
import app.common.Statistics
import app.common2.ComponentIndex
import app.common2.StatusBarUtils
import app.util3.TextFormatter
import com.jakewharton.rxbinding2.view.RxView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule
import net.lucode.hackware.magicindicator.MagicIndicator
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * 专题详情页
 */
class ThematicDetailsActivity : BaseImmersiveActivity<ThematicDetailsActivityBinding>(), UMShareListener {

    private var thematicIcon: ImageView? = null
    private var thematicContent: TextView? = null
    private var bottomCommentButton: Button? = null
    private var actionBar: SyvimexActionBar? = null
    private var commonToolbar: Toolbar? = null
    private var magicIndicator: MagicIndicator? = null
    private var viewPager: ViewPager? = null
    /**
     * Starts from the manage_dataid extra and is replaced by the details' dataId; it is passed to
     * the game fragment and appended to the share link.
     */
    private var dataId = 0
    private var thumbUrl: String? = null
    /**
     * Starts from the intent's title extra and is replaced by the details' name; used for the
     * share title, the post-comment extras and the share statistics event.
     */
    private var title: String? = null
    private var commonListFilter: String? = null

    private var statusBarHeight = 0
    /**
     * The topic id parsed from the specialId extra, with -1 passed as the fallback; it is sent as
     * the id in both detail requests and in the share link.
     */
    private var specialId: Int = 0
    private var commentCount: Int = 0

    /**
     * titles and badges are always added in pairs, so index i in each refers to the same tab.
     */
    private var titles: MutableList<String>? = null//tab名字
    private var badges: MutableList<String>? = null//tab徽章
    private var fragments: MutableList<Fragment>? = null
    private var indicatorAdapter: CommonNavigatorAdapter? = null
    private var commentFragment: ThematicCommentFragment? = null

    private var viewModel: ThematicDetailsVM? = null

    override fun getClassName() = getString(R.string.bm_thematic_details_page)

    override fun getLayoutId() = R.layout.thematic_details_activity

    @SuppressLint("CheckResult")
    override fun initView() {
        titles = mutableListOf()
        badges = mutableListOf()
        fragments = mutableListOf()
        statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        thematicIcon = findViewById(R.id.iv_thematic_icon)
        thematicContent = findViewById<TextView>(R.id.tv_thematic_content)
        val appBarLayout = findViewById<AppBarLayout>(R.id.appBarLayout)
        actionBar = findViewById(R.id.toolbar)
        commonToolbar = findViewById(R.id.common_toolbar)
        magicIndicator = findViewById(R.id.thematic_details_magic)
        viewPager = findViewById(R.id.thematic_detail_vp)
        bottomCommentButton = findViewById<Button>(R.id.id_special_bottom_comment)

        // Pushes the toolbar contents below the status bar, which is made transparent while the
        // header is expanded.
        commonToolbar?.setPadding(0, statusBarHeight, 0, 0)
        actionBar?.setActionBarBackgroundColor("#ffffff")//头部默认颜色
        actionBar?.setBackBtnResource(R.drawable.ic_back)//设置返回按钮图标
        actionBar?.setShareResource(ContextCompat.getDrawable(this, R.drawable.ic_share_bai))
        // Shows a loading dialog, requests share info with fixed type and target params, and hands
        // the result to shareThematic, which dismisses the dialog.
        actionBar?.shareBtn?.setOnClickListener {
            Loading.create(this, getString(R.string.get_shared_data)).show()//显示分享加载中
            val params: MutableMap<String, String> = PublicParamsUtils.buildParams(this)
            params["type"] = "2"
            params["target"] = "specialShare"
            params["random"] = "true"
            viewModel?.getSandboxShareInfo(params)?.observe(this, { bmShareInfo ->
                shareThematic(bmShareInfo)
            })
        }
        actionBar?.backBtn?.setOnClickListener {
            finish()
        }
        //滑动监听
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {//展开状态
                StatusBarUtils.setTransparent(this)
                StatusBarUtils.setDarkText(this, true)
                //设置返回按钮图标
                actionBar?.setBackBtnResource(R.drawable.ic_back)
                //设置分享按钮图标
                actionBar?.setShareResource(ContextCompat.getDrawable(this, R.drawable.ic_share_bai))
                actionBar?.middleTitle?.setTextColor(ContextCompat.getColor(this, R.color.translate))
                actionBar?.parentView?.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.translate
                    )
                )
                commonToolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.translate))
            } else {
                // 设置返回按钮图标
                actionBar?.setBackBtnResource(R.drawable.back_black_shadow)
                // 设置分享按钮图标
                actionBar?.setShareResource(ContextCompat.getDrawable(this, R.drawable.ic_share_shadow))
                //根据高度计算透明度，和状态栏颜色
                val totalScrollRange = appBarLayout.height//可收缩的总距离
                val toolbarHeight = actionBar?.height ?: 0//actionBar高度
                // Collapse distance at which the bar becomes fully opaque, e.g. height 600,
                // toolbar 150, status bar 50 gives 600 - 150 - 200 = 250.
                val min = totalScrollRange - toolbarHeight - statusBarHeight * 4
                // Past the threshold the status bar, toolbar and action bar go solid white and the
                // title turns black.
                if (abs(verticalOffset) > min) {
                    StatusBarUtils.setStatusBarColor(this, 255, 255, 255, 255)
                    actionBar?.parentView?.setBackgroundColor(ContextCompat.getColor(this, R.color.joke_color_white_FFFFFF))
                    commonToolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.joke_color_white_FFFFFF))
                    actionBar?.middleTitle?.setTextColor(ContextCompat.getColor(this, R.color.black))
                } else if (abs(verticalOffset) <= min) {
                    // The fade is linear in the scrolled distance, e.g. offset -125 with min 250
                    // gives 125 / 250 * 255 = 127.
                    val alpha = (abs(verticalOffset).toDouble() / (min * 1.0) * 255).toInt()
                    StatusBarUtils.setStatusBarColor(this, 255, 255, 255, alpha)
                    actionBar?.parentView?.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
                    commonToolbar?.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
                    actionBar?.middleTitle?.setTextColor(Color.argb(alpha, 0, 0, 0))
                }
            }
        })

        bottomCommentButton?.apply {
            // throttleFirst ignores further taps for one second after a handled tap, so a double
            // tap opens only one post-comment screen.
            RxView.clicks(this).throttleFirst(1, TimeUnit.SECONDS).subscribe {
                openPostComment()
            }
        }
    }

    /**
     * Opens the comment editor with the topic id and name as extras, using request code 3003.
     */
    private fun openPostComment() {
        val postCommentIntent = Intent(this, PostCommentActivity::class.java)
        val postCommentBundle = Bundle()
        postCommentBundle.putBoolean("type", true)
        postCommentBundle.putInt("specialId", specialId)
        postCommentBundle.putString("specialName", title)
        postCommentIntent.putExtras(postCommentBundle)
        startActivityForResult(postCommentIntent, 3003)

    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(ThematicDetailsVM::class.java)
    }

    override fun loadData() {
        dataId = intent.getIntExtra("manage_dataid", 0)
        commonListFilter = intent.getStringExtra("jump_common_list_filter")
        title = intent.getStringExtra("title")
        //专题ID
        specialId = TextFormatter.parseIntOr(intent.getStringExtra("specialId"), -1)
        val params: MutableMap<String, String> = PublicParamsUtils.buildParams(this)
        params["id"] = specialId.toString()
        // Each emitted details value rebuilds the tabs through bindDetails.
        viewModel?.specialDetails(params)?.observe(this, { specialTopic ->
            bindDetails(specialTopic)
        })
    }

    /**
     * Increments the locally held count instead of reloading it. Any tab whose title contains the
     * R.string.comment text has its label replaced by that text and its badge replaced by the new
     * formatted count.
     */
    private fun refreshAfterComment() {
        commentCount++
        titles?.let { list ->
            for (i in list.indices) {
                if (list[i].contains(getString(R.string.comment))) {
                    list.removeAt(i)
                    list.add(i, getString(R.string.comment))
                    badges?.removeAt(i)
                    badges?.add(i, formatCount(commentCount.toLong()))
                }
            }
        }
        // Redrawing the navigator makes getTitleView read the changed titles and badges again.
        indicatorAdapter?.notifyDataSetChanged()
        commentFragment?.refresh()
    }

    private fun initMagicIndicator() {
        // The adapter holds no data of its own; every call reads the activity's titles and badges
        // lists.
        indicatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int =
                if (titles != null) titles?.size ?: 0
                else 0

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context).apply {
                    startInterpolator = AccelerateInterpolator()//入场使用的加速器
                    endInterpolator = DecelerateInterpolator(1.6f)//出场使用的减速器
                    roundRadius = 10f//圆角
                    mode = LinePagerIndicator.MODE_EXACTLY//线条宽度模式
                    lineWidth = DimenUtils.instance.dpToPx(context, 30f).toFloat()//线条宽度
                    setColors(ContextCompat.getColor(this@ThematicDetailsActivity, R.color.main_color))//线条的颜色
                }
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                //标签指示器View
                val pagerTitleView = BadgePagerTitleView(context)
                val colorTitleView = ColorTransitionPagerTitleView(context)
                val textElement = titles
                colorTitleView.text = textElement?.get(index)//顶部标签标题
                colorTitleView.normalColor = ContextCompat.getColor(this@ThematicDetailsActivity, R.color.color_909090)//文字正常情况下的显示颜色
                colorTitleView.selectedColor = ContextCompat.getColor(this@ThematicDetailsActivity, R.color.color_323232)//文字选中状态下的显示颜色
                colorTitleView.paint.isFakeBoldText = true

                colorTitleView.setOnClickListener { //设置TabBar标签点击事件
                    viewPager?.currentItem = index
                }

                pagerTitleView.innerPagerTitleView = colorTitleView//包含的子View是ColorTransitionPagerTitleView
                // A badge is attached only when its text is non-empty and not "0", so the
                // placeholder "0" from bindDetails shows nothing until a real count arrives.
                if (badges != null && (badges?.size ?: 0) > 0 && !TextUtils.isEmpty(badges?.get(index))
                    && !TextUtils.equals("0", badges?.get(index))
                ) {
                    //加载标签的徽章布局
                    val badgeView = LayoutInflater.from(context).inflate(R.layout.elliptical_bubble_layout, null) as TextView
                    badgeView.text = badges?.get(index)
                    pagerTitleView.badgeView = badgeView//设置徽章
                    // The badge is anchored to the title's right and top edges, with offsets of
                    // -3dp and -5dp.
                    pagerTitleView.xBadgeRule = BadgeRule(BadgeAnchor.CONTENT_RIGHT, DimenUtils.instance.dpToPx(context, -3f))
                    pagerTitleView.yBadgeRule = BadgeRule(BadgeAnchor.CONTENT_TOP, DimenUtils.instance.dpToPx(context, -5f))
                    // Keeps the count visible after the tab is selected.
                    pagerTitleView.isAutoCancelBadge = false
                }
                return pagerTitleView
            }
        }

        val commonNavigator = CommonNavigator(this)
        // Adjust mode gives each tab an equal share of the width.
        commonNavigator.setAdjustMode(true)//设置是否让每个Item均分
        commonNavigator.adapter = indicatorAdapter
        magicIndicator?.navigator = commonNavigator

        //顶部标签栏横线设置
        val titleContainer = commonNavigator.titleContainer // must after setNavigator
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE //分隔线显示在中间
        titleContainer.dividerPadding = DimenUtils.instance.dpToPx(this, 15f)//线条的Padding值

        // Links the indicator to the pager so that swipes move the indicator line and tab colours.
        ViewPagerHelper.bind(magicIndicator, viewPager)//tab联合viewpager
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Page 1 is the comments tab added second in bindDetails; the post-comment button
                // is shown only there.
                if (position == 1) {
                    bottomCommentButton?.visibility = View.VISIBLE
                } else {
                    bottomCommentButton?.visibility = View.GONE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

    }

    /**
     * 显示多少评论
     */
    fun formatCount(num: Long): String {
        val result: String
        if (num >= 10000) {
            val format = DecimalFormat("0.0")
            result = format.format(num * 1.0 / 10000) + "万+"
        } else {
            result = num.toString()
        }
        return result
    }

    fun shareThematic(shareInfo: BmShareInfo?) {
        // Dismisses the loading dialog opened by the share click, whether or not share info
        // arrived.
        Loading.dismiss()//取消分享加载中
        if (shareInfo != null) {
            try {
                val appId = specialId
                // For example, linkUrl "x", specialId 7 and dataId 12 give "x?id=7&dataId=12".
                val sharelinkUrl = shareInfo.linkUrl + "?id=" + appId + "&dataId=" + dataId //跳转路径

                val web = UMWeb(sharelinkUrl)
                web.title = title//标题
                // With no thumbnail URL, the app's default icon is used as the share image.
                if (thumbUrl == null || TextUtils.isEmpty(thumbUrl)) {
                    web.setThumb(UMImage(this, AppInfoProvider.getDefaultIcon(this)))//缩略图
                } else {
                    web.setThumb(UMImage(this, thumbUrl))//缩略图
                }
                // If the server sends no share text, the topic title is used as the description.
                if (TextUtils.isEmpty(shareInfo.content)) {
                    web.description = title//描述
                } else {
                    web.description = shareInfo.content//描述
                }
                // Opens the share panel for the listed platforms; this activity receives the
                // outcome through the UMShareListener callbacks below.
                ShareAction(this).withMedia(web)
                    .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)//分享到哪里
                    .setCallback(this)
                    .open()
            } catch (e: Exception) {
            }

        }
    }

    /**
     * The tabs are built even when detailsInfo is null, in which case the intent's title and
     * dataId are used.
     */
    fun bindDetails(detailsInfo: ThematicDetailsInfo?) {
        if (detailsInfo != null) {
            title = detailsInfo.name
            dataId = detailsInfo.dataId
            ImageLoader2.loadImageWithPlaceholder(this, detailsInfo.backgroundUrl, thematicIcon, R.drawable.default_show)
            thematicContent?.text = detailsInfo.describe//详情文案
            actionBar?.setMiddleTitleAndColor(detailsInfo.name, "#000000")
        }
        titles?.add("游戏")//初始化标签
        badges?.add("0")//初始化徽章
        // Created after dataId may have been overwritten above, so the game list uses the dataId
        // from the details.
        fragments?.add(ThematicGameFragment.newInstance(dataId))//初始化游戏页

        titles?.add("评论")//初始化标签
        badges?.add("0")//初始化徽章
        // The reference is kept so that onActivityResult and refreshAfterComment can refresh the
        // comment list.
        commentFragment = ThematicCommentFragment.newInstance(specialId, title)
        fragments?.add(commentFragment ?: ThematicCommentFragment.newInstance(specialId, title))//初始化评论页

        val indicatorPagerAdapter = SectionsPagerAdapter(supportFragmentManager)
        fragments?.let { indicatorPagerAdapter.setFragments(it) }

        // Runs after both tabs are added, so the navigator's first layout already has two titles.
        initMagicIndicator()//初始化指示器
        // With only two pages, a limit of 1 keeps both fragments alive while switching tabs.
        viewPager?.offscreenPageLimit = 1
        viewPager?.adapter = indicatorPagerAdapter
        //加载评论数量
        val params = PublicParamsUtils.buildParams(this)
        params["id"] = specialId.toString()
        // The comment count comes from this second request and updates the badge after the tabs
        // already exist.
        viewModel?.specialTopic(params)?.observe(this, { commentScore ->
            updateCommentCount(commentScore)
        })
    }

    fun updateCommentCount(score: CommentScore?) {
        if (score != null) {
            commentCount = score.commentCount
            // Index 1 is the comments tab, matching the order in which bindDetails adds the tabs.
            badges?.set(1, formatCount(score.commentCount.toLong()))
            indicatorAdapter?.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to the Umeng share API so that a share flow opened from this screen
        // can finish and report back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)//关键步骤

        // A result code of 3003 refreshes the comment list and adds one to the comment badge.
        if (resultCode == 3003) {
            commentFragment?.refresh()
            refreshAfterComment()
        }
    }

    /**
     * umeng分享回调
     */
    override fun onStart(share_media: SHARE_MEDIA) {}

    override fun onCancel(share_media: SHARE_MEDIA) {
        // Delegates the cancel feedback to ComponentIndex.
        ComponentIndex.onShareCancel(this)
    }

    override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
        // Passes the platform along so that ComponentIndex can report which share failed.
        ComponentIndex.onShareError(this, share_media)
    }

    override fun onResult(share_media: SHARE_MEDIA) {
        ComponentIndex.onShareSuccess(this)
        // Reports a share-success statistics event tagged with the topic title; nothing is
        // reported when the title is null.
        title?.let { Statistics.StatisticsReporter.report(this, "专题详情页_分享成功", it) }
    }

}
