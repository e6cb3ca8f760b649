/*
 * Binds one multi-type home feed item into a layout with an optional title row and a fixed set of
 * app slots, and opens pages when either is tapped. The adapter calls convert for each item; it
 * shows the title row only when title data exists, then fills as many slots as there are both
 * child views and app entries, hiding the rest. Title taps go to openMoreList and slot taps go to
 * openAppDetail. Both report an event whose key comes from PageKeyBuilder and the item data before
 * calling PageJumpUtil.openPage with a Bundle.
 */
package app.homepage.provider

import app.util.BundleUtils
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.common.EventTracker
import app.common.PageJumpUtil
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView

/**
 * 分类首页横向列表
 */
class CategoryHoriH5Provider : BaseItemProvider<HomeMultipleTypeModel>() {

    /**
     * Layout that the adapter inflates for items of this provider's view type.
     */
    override val layoutId: Int
        get() = R.layout.bm_item_category_hori

    /**
     * The adapter matches items to this provider by this number, so an item model must carry the
     * same type value to be rendered here.
     */
    override val itemViewType get(): Int {
        return 327;
    }


    override fun convert(helper: BaseViewHolder, data: HomeMultipleTypeModel) {

        //整体容器
        val parentLayout = helper.getViewOrNull<LinearLayout>(R.id.parentLayout)

        // 顶部标题容器，包含标题和“更多”按钮
        val topLinearLayout = helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        // 顶部标题
        val topTitleTextView = helper.getViewOrNull<TextView>(R.id.tv_home_template_title)

        // 解析数据
        data?.let {
            // 解析数据 -> 标题
            var leftTitle: String?=null

            // Only the first title entry is read, both here and in openMoreList; an absent or
            // empty list hides the whole row.
            if (data.title != null && data.title?.data != null && (data.title?.data?.size ?: 0) > 0) {
                topLinearLayout?.visibility = View.VISIBLE

                val titleEntity=data.title?.data?.get(0)

                leftTitle = titleEntity?.leftTitle

                // 设置标题
                if (!TextUtils.isEmpty(leftTitle)) {
                    // The title is also written when empty, so a recycled row never keeps the
                    // previous item's title.
                    topTitleTextView?.text = leftTitle
                } else {
                    topTitleTextView?.text = ""
                }

                // 点击事件
                topLinearLayout?.setOnClickListener { v ->
                    openMoreList(
                        data,
                        leftTitle,
                        this,
                        v
                    )
                }
            }else{
                topLinearLayout?.visibility = View.GONE
            }


            // 数据对应的ui绑定
            if (data.homeAppInfoDatas != null) {
                val homeAppInfoDatas = data.homeAppInfoDatas
                // A null list counts as size zero, so every slot below is hidden.
                val dataSize = homeAppInfoDatas?.size ?: 0

                //parentLayout,给它的子View赋值
                val parentLayoutViewCount = parentLayout?.getChildCount() ?: 0;
                // The number of slots comes from the layout, not the data. With 4 child views and
                // 6 apps, apps 0 to 3 are shown and the rest are dropped. With 2 apps, children 2
                // and 3 are set to GONE.
                for (i in 0 until parentLayoutViewCount) {

                    val childLayout = parentLayout?.getChildAt(i)

                    if (i < dataSize) {
                        //显示View且正常赋值
                        if (childLayout != null) {
                            childLayout.visibility = View.VISIBLE
                            // Slot i always shows the app entry at the same index i.
                            bindAppItem(childLayout, data, data.homeAppInfoDatas?.get(i))
                        }
                    } else {
                        //隐藏View
                        childLayout?.visibility = View.GONE
                    }
                }
            }
        }

    }


    /**
     * 打开更多
     */
    private fun openMoreList(
        data: HomeMultipleTypeModel,
        leftTitle: String?,
        categoryHoriH5Provider: CategoryHoriH5Provider,
        v: View
    ) {

        // Reads the same first title entry that convert used to decide whether to show the row.
        val clickData = data.title?.data?.get(0)
        val jumpUrl = clickData?.jumpUrl
        val dataId = clickData?.dataId
        val filter = clickData?.filter
        //事件上报
        if (leftTitle != null) {
            // The event is built and reported only when a title string exists, and the title is
            // sent as the event value.
            val className = PageKeyBuilder.build(
                data,
                StringBuilder(), "_更多"
            )
            EventTracker.helper.onEventWithValue(context, className, leftTitle)
        }
        // The title goes into the bundle even when it is null, while the data id is added only
        // when present.
        val bundle = BundleUtils.createBundle("title", leftTitle)
        if (dataId != null) {
            bundle.putInt("manage_dataid", dataId.toInt())
        }
        // The filter is put into the bundle as is, so it may be null.
        bundle.putString("jump_common_list_filter", filter)
        PageJumpUtil.openPage(context, jumpUrl, bundle)
    }


    /**
     * 填充图标和名称信息
     */
    private fun bindAppItem(
        itemView: View,
        data: HomeMultipleTypeModel,
        bmHomeAppInfoEntity: BmHomeAppInfoEntity?
    ) {

        val ivAppIcon: BmRoundCardImageView = itemView.findViewById(R.id.iv_category_hori_app_icon)
        val tvAppName = itemView.findViewById<TextView>(R.id.tv_category_hori_app_name)

        // With no entry, the slot's views and click listener are left untouched.
        if (bmHomeAppInfoEntity == null) return

        //游戏信息
        val app = bmHomeAppInfoEntity.getApp()
        // Without app data, the slot shows the default icon and an empty name, but the corner mark
        // is still applied. The click listener is removed so a reused slot cannot open an earlier
        // app.
        if (app == null) {
            ivAppIcon.setIconImage(R.drawable.default_icon)
            ivAppIcon.setTagImage(bmHomeAppInfoEntity.getAppCornerMarks())
            tvAppName.text = ""
            itemView.setOnClickListener(null)
        }
        app?.let {

            //加载icon
            if (!TextUtils.isEmpty(app.getIcon())) {
                ivAppIcon.setIconImage(app.getIcon())
            } else {
                // An empty icon address falls back to the bundled default icon instead of loading
                // nothing.
                ivAppIcon.setIconImage(R.drawable.default_icon)
            }
            //设置角标
            ivAppIcon.setTagImage(bmHomeAppInfoEntity.getAppCornerMarks())

            //加载游戏名字
            if (!TextUtils.isEmpty(app.masterName)) {
                // An empty masterName clears the text, so a recycled slot does not keep
                // showing the previous app's name.
                tvAppName.text = app.masterName
            } else {
                tvAppName.text = ""
            }

            //打开APP详情
            itemView.setOnClickListener { view -> openAppDetail(app, this, data, view) }
        }
    }


    /**
     * 打开APP详情
     */
    companion object {

        /**
         * Lives in the companion, so it reaches the Context through the passed provider. The
         * detail event is reported only when the app has a name, and that name is the event value.
         * The jump happens either way.
         */
        fun openAppDetail(appEntity: AppEntity, categoryHoriH5Provider: CategoryHoriH5Provider, data: HomeMultipleTypeModel,v: View) {
            //上报
            appEntity.name?.let {
                val s = StringBuilder()
                val pageKeyBuilder = PageKeyBuilder.build(
                    data, s,
                    "_进入应用详情"
                )
                EventTracker.helper.onEventWithValue(
                    categoryHoriH5Provider.context,
                    pageKeyBuilder, it
                )
            }

            //跳转
            val bundle = Bundle()
            bundle.putString("appId", appEntity.id.toString() + "")
            // The key and the value are the same literal; the opened page receives it as a string
            // extra.
            bundle.putString("h5_game_page", "h5_game_page")
            PageJumpUtil.openPage(categoryHoriH5Provider.context, appEntity.jumpUrl, bundle)
        }
    }



}
