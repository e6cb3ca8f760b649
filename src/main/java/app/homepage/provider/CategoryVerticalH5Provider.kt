/*
 * Binds one home-page list item: a title bar above a column of app rows, each showing an icon, a
 * name, a tag line, a play button and either keywords or a short introduction. convert first binds
 * the title. It then pairs the children of ll_container, starting at the second child, with the
 * entries of homeAppInfoDatas. Each row is filled by bindAppItem, which calls bindTags, then
 * bindAppExtras, which in turn calls either bindKeywords with bindTagTop or bindContent. Row and
 * title taps open pages through PageJumpUtil and, when a name or title is present, log
 * EventTracker events.
 */
package app.homepage.provider

import app.util.BundleUtils

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.bean.TagsEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils

import app.common.EventTracker
import app.common.PageJumpUtil
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * 竖排模板
 */
class CategoryVerticalH5Provider : BaseItemProvider<HomeMultipleTypeModel>() {

    /**
     * The adapter hands this provider only the items whose view type equals this value.
     */
    override val itemViewType get() = 324

    override val layoutId get() = R.layout.bm_item_category_vertical_h5

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel) {

        val gameContainer = helper.getViewOrNull<LinearLayout>(R.id.ll_container)
        val llHomeTitle = helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        val tvHomeTitle = helper.getViewOrNull<TextView>(R.id.tv_home_template_title)

        item?.let { bindTitle(llHomeTitle, tvHomeTitle, it) }

        if(null!=item && null!=item.homeAppInfoDatas ){
            val datas = item.homeAppInfoDatas
            val size = datas?.size ?: 0

            val childCount = gameContainer?.childCount?:0
            // Child 0 is never bound as a row; child i shows data entry i-1. With 4 children and 2
            // entries, i runs 1..3, so j = 0 and 1 are shown and child 3 (j = 2) is hidden.
            for(i in 1 until childCount){
                // Every child after the first must be a ViewGroup holding the row views, or this
                // cast throws.
                val parent = (gameContainer?.getChildAt(i) as ViewGroup)

                val j = i-1
                if(j<size){
                    parent.visibility = View.VISIBLE
                    bindAppRow(parent, item, j)
                }else{
                    // Rows without data are hidden explicitly, so a recycled row does not keep an
                    // earlier item's visibility.
                    parent.visibility = View.GONE
                }
            }
        }

    }

    fun bindAppRow(parent: ViewGroup, item: HomeMultipleTypeModel, j: Int) {
        // j is always below the list size here, because convert only calls this after checking j <
        // size.
        item.homeAppInfoDatas?.get(j)?.let {
            bindAppItem(parent, it)
        }
    }

    /*父容器-显示APP基本信息*/
    fun bindAppItem(parent: ViewGroup, appListInfo: BmHomeAppInfoEntity) {
        val bbRoundCardImageView =
            parent.findViewById<View>(R.id.img_parent_layout) as BmRoundCardImageView
        val tvAppName = parent.findViewById<TextView>(R.id.tv_app_name)
        val tvNameSuffix = parent.findViewById<TextView>(R.id.tv_app_label)
        val tvTags = parent.findViewById<TextView>(R.id.tv_tags_show)

        val ll_item_app_keywords = parent.findViewById<LinearLayout>(R.id.ll_item_app_keywords)
        val introduceLayout = parent.findViewById<LinearLayout>(R.id.introduce_layout)


        val tvPlay = parent.findViewById<TextView>(R.id.tv_item_play)

        val tagLayout = parent.findViewById<LinearLayout>(R.id.ll_item_app_tag_top)
        val tagCategory = parent.findViewById<TextView>(R.id.tv_item_app_tag_top_category)
        val tagName = parent.findViewById<TextView>(R.id.tv_item_app_tag_top_name)

        // When app is null, the icon, name and suffix are cleared and both click listeners are
        // removed for this row.
        appListInfo.app?.let { app->
            bbRoundCardImageView.setIconImage(appListInfo.app?.icon)
            // The row click opens the detail page, while the play button starts the download flow
            // using the package captured at bind time.
            tvAppName.text = appListInfo.app?.masterName
            tvNameSuffix.visibility = if(TextUtils.isEmpty(appListInfo?.app?.nameSuffix)) View.GONE else View.VISIBLE
            tvNameSuffix.text= appListInfo?.app?.nameSuffix
            parent.setOnClickListener { openAppDetail(appListInfo,it)
            }

            val appPackageH5 = appListInfo.appPackageH5
            tvPlay.setOnClickListener {
                downloadPlayPackage(appPackageH5,appListInfo,it)
            }
        } ?: run {
            // Every field and listener is reset so that a recycled row cannot show or act on a
            // previous app.
            bbRoundCardImageView.setIconImage(null)
            tvAppName.text = ""
            tvNameSuffix.visibility = View.GONE
            tvNameSuffix.text = ""
            parent.setOnClickListener(null)
            tvPlay.setOnClickListener(null)
        }

        //角标
        bbRoundCardImageView.setTagImage(appListInfo.appCornerMarks)

        // The size string is empty when there is no Android package.
        val size = if (appListInfo.androidPackage != null) appListInfo.androidPackage?.sizeStr else ""
        //标签
        bindTags(appListInfo.tags,tvTags,size)
        //关键词标签
        bindAppExtras(
            appListInfo,
            ll_item_app_keywords,
            introduceLayout,
            tagLayout,
            tagCategory,
            tagName
        )

    }

    /**
     *打开APP详情
     */
    private fun openAppDetail(
        appListInfo: BmHomeAppInfoEntity,
        it: View?
    ) {
        //这里要根据 APP名字作为值
        appListInfo.app?.name?.let { name ->
            EventTracker.instance
                .sendEventWithValue(
                    context,
                    "H5首页_进入应用详情",
                    name
                )
        }
        val bundle = Bundle()
        // The target page receives appId as a string together with the h5_game_page marker, and
        // the route comes from the app's jumpUrl.
        bundle.putString("appId", appListInfo.app?.id.toString())
        bundle.putString("h5_game_page", "h5_game_page")
        PageJumpUtil.openPage(context, appListInfo.app?.jumpUrl, bundle)

    }

    /**
     * 点击试玩按钮
     */
    private fun downloadPlayPackage(
        appPackageH5: AppPackageHEntity?,
        appListInfo: BmHomeAppInfoEntity,
        it: View?
    ) {
        // The tap does nothing unless the package is non-empty and has a non-empty
        // playSwitchDownloadUrl.
        if (!ObjectUtils.isEmpty(appPackageH5) && null != appPackageH5?.playSwitchDownloadUrl && !TextUtils.isEmpty(
                appPackageH5.playSwitchDownloadUrl
            )
        ) {
            // The app must also be present, because its id, converted to Long, identifies the
            // download.
            appListInfo.app?.let { app ->
                PageJumpUtil.instance.startPlaySwitchDownload(context, appPackageH5.playSwitchDownloadUrl, app.id.toLong())
            }
        }

    }

    /**
     * Only the first two tags are used, joined by " · " and followed by two spaces. For example,
     * tags RPG, Idle and Card give "RPG · Idle  ". A null or empty list clears the text.
     */
    private fun bindTags(tags: List<TagsEntity>?, tvTags: TextView, size: String?) {

        val builder = StringBuilder()
        if(null!=tags && tags.isNotEmpty()){
            for (i in tags.indices) {
                when (i) {
                    0 -> {
                        builder.append(tags[i].name)
                    }
                    1 -> {
                        builder.append(" · ").append(tags[i].name)
                    }

                }
            }
            builder.append("  ")
        }

        tvTags.text = builder.toString()
    }

    @SuppressLint("SetTextI18n")
    fun bindAppExtras(
        appListInfo: BmHomeAppInfoEntity,
        ll_item_app_keywords: LinearLayout,
        introduceLayout: LinearLayout,
        tagLayout: LinearLayout,
        tagCategory: TextView?,
        tagName: TextView?
    ) {

        // The two modes exclude each other: keywords show the keyword row and the top-tag badge
        // and hide the introduction; without keywords, both are hidden and the introduction shows
        // the summary and the first tag.
        val appKeywords = appListInfo .appKeywords
        val tagAppTop:TagAppTop? = appListInfo.appInfo?.tagAppTop

        if (null!=appKeywords && appKeywords.isNotEmpty()) {
            ll_item_app_keywords.visibility = View.VISIBLE
            introduceLayout.visibility = View.GONE

            bindKeywords(appKeywords,ll_item_app_keywords,tagAppTop)

            // A missing categoryId becomes 0, which falls to the else branch of bindTagTop and
            // hides the category label.
            val categoryId: Int = appListInfo.appInfo?.app?.categoryId ?: 0
            bindTagTop(tagAppTop,tagLayout,categoryId,tagCategory,tagName)

        }else {
            ll_item_app_keywords.visibility = View.GONE
            tagLayout.visibility = View.GONE

            introduceLayout.visibility = View.VISIBLE

            val summary: String = appListInfo.app?.summary ?: ""

            var game_type = ""
            // The game type shown in the introduction is the first tag's name, or empty when there
            // are no tags.
            if (null!=appListInfo.tags && appListInfo.tags?.size!! > 0) {
                game_type = appListInfo.tags?.get(0)?.name ?: ""
            }

            bindContent(game_type,summary, introduceLayout)

        }


    }

    /**
     * Shows the top-ranking badge only when ObjectUtils reports tagAppTop as not empty. Categories
     * 1 → "BT", 2 and 8 → "单" and 3 → "网" get a category label; any other id hides it.
     */
    fun bindTagTop(
        tagAppTop: TagAppTop?,
        tagLayout: LinearLayout,
        categoryId: Int,
        tagCategory: TextView?,
        tagName: TextView?
    ) {

        if(ObjectUtils.isNotEmpty(tagAppTop)){


            tagLayout.visibility = View.VISIBLE
            when(categoryId){
                1->{
                    tagCategory?.visibility = View.VISIBLE
                    tagCategory?.text = "BT"
                }
                2->{
                    tagCategory?.visibility = View.VISIBLE
                    tagCategory?.text = "单"
                }
                3->{
                    tagCategory?.visibility = View.VISIBLE
                    tagCategory?.text = "网"
                }
                8->{
                    tagCategory?.visibility = View.VISIBLE
                    tagCategory?.text = "单"
                }
                else->{
                    tagCategory?.visibility = View.GONE
                }
            }
            val name = tagAppTop?.tagName
            val order = tagAppTop?.order

            // The name and rank are joined without a space, so tagName "Hot" with order 3 reads
            // "HotNo.3".
            tagName?.text = "${name}No.${order}"

        }else{
            tagLayout.visibility = View.GONE
        }

    }

    //显示关键词
    private fun bindKeywords(
        appKeywords: List<AppKeywordsEntity>?,
        ll_item_app_keywords: LinearLayout,
        tagAppTop: TagAppTop?
    ) {
        // Child TextView i shows keyword i, and children with a blank word or no keyword are
        // hidden. Every child of the layout must be a TextView, or the cast below throws.
        if (appKeywords.isNullOrEmpty()){
            return
        }
        val size = appKeywords.size
        //有置顶标签时最多显示两个
        val childCount = ll_item_app_keywords.childCount
        for (i in 0 until childCount){
            val view = ll_item_app_keywords.getChildAt(i) as TextView
            if(i<size){
                view.visibility = View.VISIBLE
                val keywords = appKeywords[i].word
                if (!TextUtils.isEmpty(keywords)) {
                    view.text = keywords
                }else{
                    view.visibility = View.GONE
                }
            }else{
                view.visibility = View.GONE
            }

            // This check runs after visibility is set, so it overrides it. With 4 children, 3
            // keywords and a top tag, children 0 and 1 stay visible, child 2 is hidden by this
            // rule and child 3 for lack of data.
            if(ObjectUtils.isNotEmpty(tagAppTop)){
                if(i>1){
                    view.visibility = View.GONE
                }
            }
        }

    }

    /**
     * The summary is rendered as HTML, and each of the two views is hidden when its text is empty.
     */
    private fun bindContent(game_tag: String?, summary: String, introduceLayout: LinearLayout) {

        val tvAppContent = introduceLayout.findViewById<View>(R.id.id_tv_item_app_content) as TextView
        val tvGameType = introduceLayout.findViewById<View>(R.id.id_tv_item_game_type) as TextView

        if (!TextUtils.isEmpty(summary)) {
            tvAppContent.visibility = View.VISIBLE
            tvAppContent.text = Html.fromHtml(summary)
        } else {
            tvAppContent.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(game_tag)) {
            tvGameType.visibility = View.VISIBLE
            tvGameType.text = game_tag
        } else {
            tvGameType.visibility = View.GONE
        }

    }

    private fun bindTitle(
        llHomeTitle: LinearLayout?,
        tvHomeTitle: TextView?,
        item: HomeMultipleTypeModel
    ) {

        // The title is the leftTitle of the first title entry, falling back to empty.
        val title =
            if (null != item?.title && null != item?.title?.data && item.title?.data?.size!! > 0) {
                item.title?.data?.get(0)?.leftTitle
            } else {
                ""
            }

        // The bar and its click listener appear only when title data has at least one entry, which
        // guarantees openTitleMore can read index 0.
        if (null != item?.title && item?.title?.data != null && item?.title?.data?.size!! > 0) {
            llHomeTitle?.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(title)) {
                tvHomeTitle?.text = title
            } else {
                tvHomeTitle?.text = ""
            }

            llHomeTitle?.setOnClickListener {
                openTitleMore(item,title,it)
            }
        } else {
            llHomeTitle?.visibility = View.GONE
        }

    }

    /**
     *点击标题更多
     */
    private fun openTitleMore(data: HomeMultipleTypeModel, s: String?, it: View?) {
        // The route, data id and filter all come from the first title entry, the same entry that
        // supplied the title text.
        val jumpUrl = data?.title?.data?.get(0)?.jumpUrl
        val dataId = data?.title?.data?.get(0)?.dataId
        val filter = data?.title?.data?.get(0)?.filter

        // The event key is built by PageKeyBuilder with the "_更多" suffix and is sent only when a
        // title string exists.
        if (null != s) {
            EventTracker.instance
                .sendEventWithValue(
                    context,
                    PageKeyBuilder.build(data, StringBuilder(),"_更多"),
                    s
                )
        }
        val bundle = BundleUtils.create("title", s)
        // The data id is added only when present, while the filter is put even when it is null.
        dataId?.let { bundle.putInt("manage_dataid", it) }
        bundle.putString("jump_common_list_filter", filter)

        PageJumpUtil.openPage(context, jumpUrl, bundle)
    }

}
