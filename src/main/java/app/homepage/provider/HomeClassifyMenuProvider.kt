/*
 * Binds a home-list row of item type 201: a horizontally scrolling strip of category buttons with
 * a slide indicator and a newbie guide. convert takes the screen width minus 16dp on each side as
 * the usable width and gives each button a fifth of it. It shows as many prebuilt child views as
 * there are entries and hides the rest. bindScrollIndicator shows the indicator only when the
 * buttons overflow that width, and maps the scroll offset onto the indicator's track. When the
 * network is available and NoviceGuideHelper.checkAndMarkGuideShown returns false,
 * showNewbieGuides runs 500 ms later and builds two guide pages, one for MOD buttons and one for
 * BT buttons.
 */
package app.homepage.provider

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import app.common.DimenUtils
import app.common.EventTracker
import app.common.ImageLoader
import app.common.NoviceGuideHelper
import app.common.PageJumpUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.CustomHorizontalScrollView
import com.torvenix.pellanix.appcenter.ui.view.HorizontalMenuView
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmHeader1SubItem
import android.app.Activity
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.chad.library.adapter.base.provider.BaseItemProvider

class HomeClassifyMenuProvider : BaseItemProvider<HomeMultipleTypeModel>() {

    //一行显示多少个
    private val columnCount = 5

    /**
     * 获取屏幕宽度
     */
    private val screenWidth: Int
        get() {
            // The display metrics are read on every access; if defaultDisplay is null, widthPixels
            // stays 0 from the fresh DisplayMetrics.
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val outMetrics = DisplayMetrics()
            wm.defaultDisplay?.getMetrics(outMetrics)
            return outMetrics.widthPixels
        }

    /**
     * 绑定横向滑块显示逻辑
     */
    private fun bindScrollIndicator(indicatorView: HorizontalMenuView?, scrollView: CustomHorizontalScrollView?, itemCount: Int, itemWidth: Int) {
        // Each button takes itemWidth / 5, so totalWidth is the full width of the strip; for
        // example, itemWidth 1000 and 8 items give 1600.
        val totalWidth = 1f * itemWidth / columnCount * itemCount
        // With five or fewer items, totalWidth does not exceed itemWidth (5 items give exactly
        // 1000), so the indicator is hidden.
        if (totalWidth > itemWidth) {
            indicatorView?.visibility = View.VISIBLE
            val initialWidth: Int = DimenUtils.instance.dpToPx(context, 24f)//滑块本身宽度为 24dp
            //滑块真实宽度 = 滑块初始宽度 * 当前控件的宽度(屏幕宽度) ÷ 滑动控件中的子控件展示之后的总宽度(此处为分类小按钮需要占用的总宽度)
            val slideWidth = initialWidth * itemWidth / totalWidth
            // Following the example, 24dp at density 3 is 72px, and 72 * 1000 / 1600 gives a 45px
            // slide.
            indicatorView?.setSlideWidth(slideWidth)
            //可滑动距离长度  滑块白色背景区域长度
            val maxPx = initialWidth - slideWidth
            //可滑动距离长度  滑块父控件的长度-滑块长度
            val maxDistance = totalWidth - itemWidth
            // Scroll maps linearly onto the track: with maxDistance 1600 - 1000 = 600 and maxPx
            // 27, scrollX 300 moves the slide 13.5px and scrollX 600 moves it the full 27px.
            scrollView?.setScrollViewListener { _, scrollX, _, _, _ ->
                //滑动距离 ÷ 可滑动距离长度 = x ÷ 可滑动长度
                val px = scrollX * maxPx / maxDistance
                indicatorView?.setmProgress(px)
            }
        } else {
            indicatorView?.visibility = View.GONE
        }
    }

    /**
     * 显示新手引导
     */
    fun showNewbieGuides(container: LinearLayout?) {
        // Page one highlights buttons whose text contains MOD or mod, and page two those with BT
        // or bt, so one button can appear on both pages.
        val styleBuilder1 = GuidePage.newInstance()
        val styleBuilder2 = GuidePage.newInstance()
        for (i in 0 until (container?.childCount ?: 0)) {
            // Every child is cast to BmHeader1SubItem, so the container must hold only that view
            // type.
            val subItem = container?.getChildAt(i) as BmHeader1SubItem
            if (subItem.name != null && !TextUtils.isEmpty(subItem.name.text.toString())) {
                val sub = subItem.name.text.toString()
                val itemStyle = ClassifyGuideOptions(R.layout.view_newbie_guide_img_down, DimenUtils.instance.dpToPxFromContext(context, 10f))
                val styleConfig = HighlightOptions.Builder().setRelativeGuide(itemStyle).build()
                if (sub.contains("MOD") || sub.contains("mod")) {
                    styleBuilder1.addHighLight(subItem, HighLight.Shape.ROUND_RECTANGLE, 12, 15, styleConfig)
                }
                if (sub.contains("BT") || sub.contains("bt")) {
                    styleBuilder2.addHighLight(subItem, HighLight.Shape.ROUND_RECTANGLE, 12, 15, styleConfig)
                    //拓展参数
                    styleBuilder2.setLayoutRes(R.layout.view_guide_home_bt_benefit)
                }
            }
        }
        // The provider's context must be an Activity for this cast. alwaysShow(true) lets the
        // pages show on each call, so the check in convert decides whether the guide appears.
        NewbieGuide.with(context as Activity).setLabel(NoviceGuideHelper.noviceGuideHomePageKey).alwaysShow(true).addGuidePage(styleBuilder1).addGuidePage(styleBuilder2).show()
    }

    /**
     * 绑定按钮数据
     */
    private fun bindMenuItem(subItem: BmHeader1SubItem, appInfo: BmHomeAppInfoEntity?, statisticsType: String?, itemWidth: Int) {
        // A null entry returns before any binding, so the button keeps whatever it showed from an
        // earlier bind.
        if (appInfo == null) return
        //低于Android 6.0时隐藏小游戏入口
        if (Build.VERSION.SDK_INT < 23) {
            if (TextUtils.equals("小游戏", appInfo.name)) {
                subItem.visibility = View.GONE
                return
            }
        }

        subItem.setClassifyIcon(appInfo.icon)
        subItem.setClassifyName(appInfo.name)
        //平分一行显示数量
        subItem.layoutParams.width = itemWidth / columnCount
        subItem.setClassifyContainerOnClickLisenter {
            // A tap sends two events: the name as the value of statisticsType, and one event named
            // statisticsType_name.
            EventTracker.helper.sendEventWithValue(context, statisticsType, appInfo.name)
            EventTracker.helper.sendEvent(context, "${statisticsType}_${appInfo.name}")
            // A page opens only when jumpUrl is non-null; unlike the banner, an empty string still
            // passes this check.
            if (appInfo.jumpUrl != null) {
                val bundle = Bundle()
                bundle.putInt("jumpType", appInfo.jumpType)
                bundle.putString("name", appInfo.name)
                bundle.putString("title", appInfo.name)
                bundle.putInt("manage_dataid", appInfo.dataId)
                bundle.putString("jump_common_list_filter", appInfo.filter)
                PageJumpUtil.openPage(context, appInfo.jumpUrl, bundle)
            }
        }
    }

    override fun convert(helper: BaseViewHolder, data: HomeMultipleTypeModel) {
        // 根据数据绑定各菜单项
        val container: LinearLayout? = helper.getViewOrNull<LinearLayout>(R.id.ll_container)
        val menuView: HorizontalMenuView? = helper.getViewOrNull(R.id.horizontalmenuview)
        val scrollView: CustomHorizontalScrollView? = helper.getViewOrNull(R.id.horizon_scrollView)

        //减去两侧间距，剩下的才是当前可显示的控件宽度
        val itemWidth: Int = screenWidth - DimenUtils.instance.dpToPxFromContext(context, 16f) * 2

        // Rows are reused, so each bind sets every child to either visible or gone; entries beyond
        // the number of children are never shown.
        if (data?.homeAppInfoDatas != null) {
            val itemCount: Int = data.homeAppInfoDatas?.size ?: 0
            bindScrollIndicator(menuView, scrollView, itemCount, itemWidth)
            for (i in 0 until (container?.childCount ?: 0)) {
                val subItem: BmHeader1SubItem = container?.getChildAt(i) as BmHeader1SubItem
                if (i < itemCount) {
                    subItem.visibility = View.VISIBLE
                    bindMenuItem(subItem, data.homeAppInfoDatas?.get(i), data.statisticsType, itemWidth)
                } else {
                    subItem.visibility = View.GONE
                }
            }
            //满足条件且新手引导标示位未设置时延迟显示引导
            if (ImageLoader.isNetworkAvailable(context) && !NoviceGuideHelper.checkAndMarkGuideShown(context, NoviceGuideHelper.noviceGuideHomePageKey)) {
                // Handler() binds to the looper of the calling thread, and the guide reads the
                // container's children when it runs 500 ms later.
                Handler().postDelayed({ showNewbieGuides(container) }, 500)
            }
        } else {
            // With no list, every item and the indicator are hidden, so nothing from an earlier
            // bind stays visible.
            menuView?.visibility = View.GONE
            for (i in 0 until (container?.childCount ?: 0)) {
                container?.getChildAt(i)?.visibility = View.GONE
            }
        }
    }

    override val itemViewType get() = 201

    override val layoutId get() = R.layout.bm_item_menu_hori

}
