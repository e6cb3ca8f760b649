/*
 * Binds a home-page grid of menu shortcuts whose slots are the child views already placed in the
 * grid layout. convert strips one entry for a single channel, pairs the remaining entries with
 * slots by index, and hides unused slots. When tapped, each filled slot reports two tracking
 * events and opens the entry's jumpUrl with a Bundle of its fields. After binding, if the network
 * is up and the home guide key is not yet marked, a newbie guide is scheduled. That guide
 * highlights menu items whose labels contain MOD or BT.
 */
package app.homepage.provider

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.gridlayout.widget.GridLayout
import android.app.Activity
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import app.common.ChannelUtils
import app.common.DimenUtils
import app.common.EventTracker
import app.common.NetworkChecker
import app.common.NoviceGuideHelper
import app.common.PageJumpUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmHeader1SubItem
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.RelativeGuide as ItemStyle
import com.app.hubert.guide.model.HighlightOptions
import com.app.hubert.guide.model.GuidePage
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * 首页 - 双排横滑菜单模块
 * viewType = 202
 */
class MenuDoubleHoriProvider : BaseItemProvider<HomeMultipleTypeModel>() {

    /** 布局文件 */
    override val layoutId: Int
        get() = R.layout.bm_item_menu_double_hori

    /** viewType = 202 */
    override val itemViewType: Int
        get() = 202

    /** bindViewHolder */
    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel) {
        val gridLayout = helper.getViewOrNull<GridLayout>(R.id.gl_container)
        model?.homeAppInfoDatas?.let { list ->
            if ("ghmyapp" == ChannelUtils.getChannel(context)) {
                // The list is cast to MutableList and edited in place, so the model's own data
                // loses its '在线玩' entries and later binds of the same model start from the shorter
                // list; a list that does not support removal would throw here.
                val iterator = (list as MutableList).iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if ("在线玩".equals(item.name)) {
                        iterator.remove()
                    }
                }
            }
            val size = list.size
            val childCount = gridLayout?.childCount ?: 0
            // Every grid child must be a BmHeader1SubItem, and slots at or past the list size are
            // hidden.
            for (i in 0 until childCount) {
                val subItem = gridLayout?.getChildAt(i) as BmHeader1SubItem
                if (i < size) {
                    subItem.visibility = View.VISIBLE
                    // bindMenuItem may hide this slot again, so the VISIBLE set above is only the
                    // default.
                    bindMenuItem(subItem, list[i])
                } else {
                    subItem.visibility = View.GONE
                }
            }

            // The guide check also marks the guide as shown, so it runs at most once per key and
            // only when the network is available.
            if (NetworkChecker.isNetworkAvailable(context) &&
                !NoviceGuideHelper.checkAndMarkGuideShown(
                    context, NoviceGuideHelper.noviceGuideHomePageKey
                )
            ) {
                // The guide is built 500 ms later on the calling thread's looper, after this bind
                // returns, so it reads whatever labels the captured grid shows at that time.
                Handler().postDelayed({ relayoutMenus(gridLayout) }, 500)
            }
        }
    }

    /**
     * 修饰标签样式
     */
    private fun relayoutMenus(gridLayout: GridLayout?) {
        val modBuilder = GuidePage.newInstance()
        val btBuilder = GuidePage.newInstance()
        // Each slot's current label decides which guide page it joins; slots with no name view or
        // empty text are skipped.
        val childCount = gridLayout?.childCount ?: 0
        for (i in 0 until childCount) {
            val subItem = gridLayout?.getChildAt(i) as BmHeader1SubItem
            if (subItem.name == null || TextUtils.isEmpty(subItem.name.text.toString())) continue
            val text = subItem.name.text.toString()
            // 创建自定义样式配置
            val config = HighlightOptions.Builder()
                .setRelativeGuide(
                    MenuItemStyle(
                        R.layout.view_newbie_guide_img_down,
                        DimenUtils.instance.dpToPxFromContext(context, 10f)
                    )
                )
                .build()
            // contains方法区分大小写
            if (text.contains("MOD") || text.contains("mod")) {
                // For example, a label 'MOD游戏' joins the MOD page while 'Mod游戏' joins neither; a
                // label holding both tokens joins both pages.
                modBuilder.addHighLight(
                    subItem,
                    HighLight.Shape.ROUND_RECTANGLE,
                    12, 15, config
                )
            }
            if (text.contains("BT") || text.contains("bt")) {
                btBuilder.addHighLight(
                    subItem, HighLight.Shape.ROUND_RECTANGLE,
                    12, 15, config
                )
                // The BT page gets its own layout only when at least one BT item exists; the MOD
                // page keeps the library default.
                btBuilder.setLayoutRes(R.layout.view_guide_home_bt_benefit)
            }
        }
        // 应用标签样式
        NewbieGuide.with(context as Activity).setLabel(NoviceGuideHelper.noviceGuideHomePageKey).alwaysShow(true).addGuidePage(modBuilder).addGuidePage(btBuilder).show()
    }

    /**
     * 绑定单个子项
     */
    private fun bindMenuItem(item: BmHeader1SubItem, appInfo: BmHomeAppInfoEntity?) {
        // A null entry returns without touching visibility, so the slot stays VISIBLE with
        // whatever icon and name it showed before.
        if (appInfo == null) return
        // 低版本屏蔽小游戏，单独兼容
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M &&
            TextUtils.equals("小游戏", appInfo.name)
        ) {
            item.visibility = View.GONE
            return
        }
        item.setClassifyIcon(appInfo.icon)
        item.setClassifyName(appInfo.name)

        item.setClassifyContainerOnClickLisenter { v ->
            handleMenuClick(appInfo, v)
        }
    }

    /**
     * Dots are stripped from the name in both events, so 'a.b' is sent as the value 'ab' and as
     * the event 'menu1_ab'; a null name sends null as the value and 'menu1_null' as the event.
     */
    private fun handleMenuClick(appInfo: BmHomeAppInfoEntity, v: View) {
        val name = appInfo.name
        EventTracker.helper.sendEventWithValue(
            context,
            "首页_横排menu",
            name?.replace(".", "")
        )
        EventTracker.helper.sendEvent(
            context,
            "menu1_" + (appInfo.name?.replace(".", ""))
        )
        // Navigation happens only with a non-null jumpUrl, and the name is passed under both the
        // 'name' and the 'title' keys.
        appInfo.jumpUrl?.let {
            val bundle = Bundle().apply {
                putInt("jumpType", appInfo.jumpType)
                putString("name", appInfo.name)
                putString("title", appInfo.name)
                putInt("manage_dataid", appInfo.dataId)
                putString("jump_common_list_filter", appInfo.filter)
            }
            PageJumpUtil.openPage(context, appInfo.jumpUrl, bundle)
        }
    }

    /**
     * 自定义菜单项样式（继承自ItemStyle）
     */
    private class MenuItemStyle(
        layoutId: Int, radius: Int
    ) : ItemStyle(layoutId, Gravity.BOTTOM, radius) {
        override fun onLayoutInflated(view: View, controller: Controller) {
            // 布局加载后无需额外处理
        }
    }
}
