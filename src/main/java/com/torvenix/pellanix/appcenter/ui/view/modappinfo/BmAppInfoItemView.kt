/*
 * Renders one app entry in a list as a custom FrameLayout. Construction may first read styled
 * attributes, then inflates the item layout and caches its child views; attributes must come first
 * because initViews sizes the placeholders from them. Callers set the search and priority flags,
 * then call bindItem, bindAppInfo or bindH5Item. These fill the name, labels, icon, heat and
 * score, then choose one of two lower sections: setPriority (size, type and introduction text) or
 * bindTagsAndKeywords (keywords plus a tag-and-size line). iconMarginStart, read from attributes,
 * switches keywords between a flow layout and fixed text views and stops the ranking-tag row from
 * being bound.
 */
package com.torvenix.pellanix.appcenter.ui.view.modappinfo

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import app.common.ImageLoader2
import app.constants.AppConstants
import app.util3.TextFormatter
import com.torvenix.pellanix.appcenter.ui.activity.homepage.CommonGameCategoryActivity
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.utils.setTemperatureStyle
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.FlowLayout
import com.torvenix.pellanix.download.bean.ObjectUtils
import de.hdodenhof.circleimageview.CircleImageView
import app.timer.DensityUtils

/**
 * Only the constructors given an AttributeSet read styled attributes, and every constructor
 * inflates and caches the child views before the view can be bound.
 */
class BmAppInfoItemView : FrameLayout {

    /**
     * When true, heat is hidden, bindAppInfo takes its search label branch, and the ranking-tag
     * row gets an arrow and starts the category screen on click. bindH5Item sets it, and it stays
     * set for later binds.
     */
    private var search = false
    /**
     * Width in pixels of the placeholder after the name, applied once in initViews; 0 hides the
     * placeholder.
     */
    var nameMarginEnd: Float = 0F
    /**
     * Width in pixels of the placeholder after the content row, applied once in initViews; 0 hides
     * the placeholder.
     */
    var contentMarginEnd: Float = 0F
    var appIconWidth: Float = 0F
    var appIconHeight: Float = 0F
    /**
     * True switches keywords to the flow layout and hides the start margin view. It also hides the
     * second update label and skips the ranking-tag row.
     */
    var iconMarginStart: Boolean = false
    //是否H5游戏
    var isH5 = false

    //是否优先显示标签
    private var priorityDisplay = false

    var appIcon: BmRoundCardImageView? = null

    //占位视图
    var seatView: View? = null

    //游戏标题
    var appName: AppCompatTextView? = null

    //名称后缀标签
    var appLabel: AppCompatTextView? = null

    //更新或开服文字标签
    var updateOrStartingText: AppCompatTextView? = null

    //更新或开服文字布局
    var updateOrStartingLayout: LinearLayoutCompat? = null

    //更新或开服第二个文字标签
    var updateOrStartingTwo: AppCompatTextView? = null

    // 右边占位
    var nameRightPlaceholder: View? = null

    //热度
    var heatText: AppCompatTextView? = null

    //标签
    var tagsText: AppCompatTextView? = null

    //应用信息布局
    var appInfoLayout: LinearLayoutCompat? = null

    //游戏评分
    var gameScore: AppCompatTextView? = null

    //游戏大小
    var appSize: AppCompatTextView? = null

    var flagContainer: LinearLayoutCompat? = null

    //游戏介绍布局
    var introduceLayout: LinearLayoutCompat? = null

    //用户头像
    var userIcon: CircleImageView? = null

    //游戏特性图标
    var gameFeaturesIcon: AppCompatImageView? = null

    //游戏类型文字
    var gameType = null as AppCompatTextView?

    //游戏简介
    var contentText: AppCompatTextView? = null

    //游戏关键词
    var keywordsLayout: LinearLayoutCompat? = null

    // 标签top布局
    var tagTopLayout: LinearLayoutCompat? = null
    var tagTopCategory: AppCompatTextView? = null
    var tagTopName: AppCompatTextView? = null

    // 关键词流式布局
    var keywordFlow: FlowLayout? = null

    // 右边占位
    var contentRightPlaceholder: View? = null

    //需要高亮显示的标签id
    val highlightTagId = 144

    var constraintLayout: View? = null

    var marginStartView: View? = null //左边占位视图

    /**
     * No attributes are read here, so both margins stay 0 and iconMarginStart stays false when
     * initViews runs. Both placeholders are hidden and the start margin view is shown.
     */
    constructor(context: Context) : super(context) {
        // 初始化一些必要的工作
        initViews()
    }

    /**
     * 优先展示应用信息
     * @param item
     */
    private fun setPriority(item: AppInfoEntity?) {
        // Shows the info and introduction rows and hides every keyword and tag view, so views set
        // visible by an earlier bindTagsAndKeywords call do not stay visible.
        appInfoLayout?.visibility = View.VISIBLE
        introduceLayout?.visibility = View.VISIBLE
        keywordsLayout?.visibility = View.GONE
        keywordFlow?.visibility = View.GONE
        tagsText?.visibility = View.GONE

        item?.androidPackage?.let {
            appSize?.visibility = View.VISIBLE
            // A size string of "0B" clears the text while appSize stays visible.
            if (!TextUtils.equals("0B", item.androidPackage?.sizeStr)) {
                appSize?.text = item.androidPackage?.sizeStr
            } else {
                appSize?.text = ""
            }
        } ?: run {
            appSize?.visibility = View.GONE
        }

        // The type chip is hidden whenever a ranking tag exists. Otherwise it shows the first
        // tag's name: the main-color style when that tag's id equals highlightTagId (e.g. first
        // tag id 144), the grey style for any other id.
        if (ObjectUtils.isNotEmpty(item?.tagAppTop)) {
            gameType?.visibility = View.GONE
        } else {
            if (item?.tags?.size ?: 0 > 0) {
                gameType?.visibility = View.VISIBLE
                gameType?.text = item?.tags?.get(0)?.name
                if (item?.tags?.get(0)?.id == highlightTagId) {
                    gameType?.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                    gameType?.setBackgroundResource(R.drawable.bm_shape_bg_color_e5f3ff_r50)
                } else {
                    gameType?.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
                    gameType?.setBackgroundResource(R.drawable.apptypebg)
                }
            } else {
                gameType?.visibility = View.GONE
            }
        }

        // Introduction text is chosen in order: the first feature property's name with the feature
        // icon, then appDetail.features with the userDetail avatar when present, then the app
        // summary, then empty text when app is null. If the first feature entry is null,
        // contentText keeps its previous text.
        if (item?.featureProperties != null && item.featureProperties?.size ?: 0 > 0) {
            userIcon?.visibility = View.GONE
            gameFeaturesIcon?.visibility = View.VISIBLE
            item.featureProperties?.let {
                it.firstOrNull()?.let { feature ->
                    contentText?.text = feature.name
                }
            }
        } else {
            gameFeaturesIcon?.visibility = View.GONE
            if (item?.appDetail != null && !TextUtils.isEmpty(item.appDetail?.features)) {
                if (item.userDetail != null) {
                    userIcon?.visibility = View.VISIBLE
                    ImageLoader2.loadCircleImage(this@BmAppInfoItemView.context, item.userDetail?.avatar, userIcon)
                } else {
                    userIcon?.visibility = View.GONE
                }
                contentText?.text = TextFormatter.stringUtils.formatText(item.appDetail?.features)
            } else {
                userIcon?.visibility = View.GONE
                contentText?.text = TextFormatter.stringUtils.formatText(item?.app?.summary ?: "")
                if (item?.app == null) {
                    contentText?.text = ""
                }
            }
        }
    }

    /**
     * Shows the ranking-tag row only when tagAppTop is non-empty. The short category label depends
     * on app.categoryId and is hidden for any id other than 1, 2, 3 and 8.
     */
    private fun setTagTop(item: AppInfoEntity?) {
        if (ObjectUtils.isNotEmpty(item?.tagAppTop)) {
            tagTopLayout?.visibility = View.VISIBLE
            when (item?.app?.categoryId) {
                1 -> {
                    tagTopCategory?.visibility = View.VISIBLE
                    tagTopCategory?.text = "BT"
                }
                2, 8 -> {
                    tagTopCategory?.visibility = View.VISIBLE
                    tagTopCategory?.text = "单"
                }
                3 -> {
                    tagTopCategory?.visibility = View.VISIBLE
                    tagTopCategory?.text = "网"
                }
                else -> {
                    tagTopCategory?.visibility = View.GONE
                }
            }
            val tagName = item?.tagAppTop?.tagName
            val order = item?.tagAppTop?.order
            // Joins name and order with no separator, e.g. tagName "Hot" and order 3 give
            // "HotNo.3".
            tagTopName?.text = tagName + "No." + order
            if (search) {
                tagTopName?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    R.drawable.ic_red_arrow, 0)
            }

            // The listener is attached whether or not search is set, but it reads search at click
            // time, so a click opens the category activity only while search is true. All ids
            // travel as strings.
            tagTopLayout?.setThrottledClickListener {
                // 搜索tab页的tagTop布局支持跳转
                if (search) {
                    val intent = Intent(context, CommonGameCategoryActivity::class.java)
                    intent.putExtra("customCategoryId", item?.tagAppTop?.customCategoryId.toString())
                    intent.putExtra("featurePropertyId", AppConstants.pendingIndex.toString())
                    intent.putExtra("tagId", item?.tagAppTop?.tagId.toString())
                    intent.putExtra("no_route_gamelib", true)
                    context.startActivity(intent)
                }
            }
        } else {
            tagTopLayout?.visibility = View.GONE
        }
    }

    /**
     * 绑定FlowLayout类型的关键字
     * @param appKeywords List<AppKeywordsEntity>?
     * @param flowKeyWord FlowLayout
     */
    fun bindKeywordFlow(appKeywords: List<AppKeywordsEntity>?, flowKeyWord: FlowLayout) {
        val list = appKeywords
        if (list == null || list.isEmpty()) {
            flowKeyWord.removeAllViews()
            return
        }
        val length = list.size
        // Old keyword views are removed before the new ones are added. A null or empty list
        // clears the flow and returns early, so the flow keeps its previous visibility.
        flowKeyWord.removeAllViews()
        for (i in 0 until length) {
            val view1 = list[i]
            // Each keyword becomes one generated view, added in list order.
            flowKeyWord.addView(DensityUtils.generateKeyWord(context, view1))
        }
        flowKeyWord.visibility = View.VISIBLE
    }


    /**
     * Binds exactly as bindAppInfo does.
     */
    fun bindItem(item: AppInfoEntity?) {
        bindAppInfo(item)
    }

    //绑定数据
    fun bindAppInfo(item: AppInfoEntity?) {
        // A null item leaves every view as the previous bind left it.
        if (item == null) return
        appIcon?.setTagImage(item.appCornerMarks)
        appName?.let { it.text = item?.app?.masterName }
        // In search mode, the name suffix and the keyword label exclude each other; firstKeyword
        // wins over updateKeyword, and both show in updateOrStartingLayout. Outside search, the
        // suffix shows whenever it is non-empty, and the keyword goes to updateOrStartingTwo only
        // when iconMarginStart is false.
        if (isSearch()) {
            if (TextUtils.isEmpty(item.firstKeyword) && TextUtils.isEmpty(item?.updateKeyword)) {
                appLabel?.text = item.app?.nameSuffix
                appLabel?.visibility =
                    if (TextUtils.isEmpty(item.app?.nameSuffix)) View.GONE else View.VISIBLE
                updateOrStartingLayout?.visibility = View.GONE
            } else {
                appLabel?.visibility = View.GONE
                if (!TextUtils.isEmpty(item.firstKeyword)) {
                    updateOrStartingText?.text = item.firstKeyword
                    updateOrStartingLayout?.visibility = View.VISIBLE
                } else {
                    if (!TextUtils.isEmpty(item.updateKeyword)) {
                        updateOrStartingText?.text = item.updateKeyword
                        updateOrStartingLayout?.visibility = View.VISIBLE
                    } else {
                        updateOrStartingLayout?.visibility = View.GONE
                    }
                }
            }
            updateOrStartingTwo?.visibility = View.GONE
        } else {
            appLabel?.text = item.app?.nameSuffix
            appLabel?.visibility =
                if (TextUtils.isEmpty(item.app?.nameSuffix)) View.GONE else View.VISIBLE
            updateOrStartingLayout?.visibility = View.GONE
            if (!iconMarginStart) {
                if (!TextUtils.isEmpty(item.firstKeyword)) {
                    updateOrStartingTwo?.text = item.firstKeyword
                    updateOrStartingTwo?.visibility = View.VISIBLE
                } else {
                    if (!TextUtils.isEmpty(item.updateKeyword)) {
                        updateOrStartingTwo?.text = item.updateKeyword
                        updateOrStartingTwo?.visibility = View.VISIBLE
                    } else {
                        updateOrStartingTwo?.visibility = View.GONE
                    }
                }
            } else {
                updateOrStartingTwo?.visibility = View.GONE
            }
        }
        appIcon?.setIconImage(item.app?.icon)
        item.appCount?.let {
            // Heat shows only for values of 60 or more outside search mode. E.g. 75 shows "75℃",
            // styled by setTemperatureStyle; 59, any value in search mode, or a missing appCount
            // hides it.
            val degree = it.heatNumber
            if (degree < 60 || search) {
                heatText?.visibility = View.GONE
            } else {
                heatText?.text = "${degree}℃"
                heatText?.visibility = View.VISIBLE
                heatText?.setTemperatureStyle(degree)
            }
        } ?: run {
            heatText?.visibility = View.GONE
        }

        // The score needs a positive total and at least 5 comments, e.g. 4.5 with only 4 comments
        // stays hidden.
        if (item.totalScore > 0 && item.commentCount >= 5) {
            gameScore?.text = "${item.totalScore}"
            gameScore?.visibility = View.VISIBLE
        } else {
            gameScore?.visibility = View.GONE
        }

        // The priority path runs when priorityDisplay is set or appKeywords is null. An empty but
        // non-null keyword list still goes through bindTagsAndKeywords, which then shows no
        // keywords.
        if (priorityDisplay) { //App标签展示优先
            //优先显示
            setPriority(item)
        } else {
            item.appKeywords?.apply {
                bindTagsAndKeywords(this, item)
                //设置标签和关键词
            } ?: kotlin.run {
                //关键词为空
                setPriority(item)
            }
        }
        // With iconMarginStart set, the ranking-tag row is never touched here.
        if (!iconMarginStart) {
            setTagTop(item)
        }
    }

    /**
     * H5游戏
     */
    fun bindH5Item(item: AppInfoEntity?, isH5: Boolean) {
        // search is forced to true before binding and is not reset afterwards; isH5 is only
        // stored.
        this.isH5 = isH5
        search = true
        bindAppInfo(item)
    }

    fun readStyledAttributes(context: Context, attrs: AttributeSet) {
        // Dimensions come back in pixels with 0 as the default, and the boolean defaults to false.
        // The TypedArray is recycled once all five values are read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BmAppInfoItemView)
        nameMarginEnd =
            typedArray.getDimension(R.styleable.BmAppInfoItemView_name_margin_end, 0f)
        contentMarginEnd =
            typedArray.getDimension(R.styleable.BmAppInfoItemView_content_margin_end, 0f)
        appIconWidth =
            typedArray.getDimension(R.styleable.BmAppInfoItemView_app_icon_w, 0f)
        appIconHeight =
            typedArray.getDimension(R.styleable.BmAppInfoItemView_app_icon_h, 0f)
        iconMarginStart = typedArray.getBoolean(R.styleable.BmAppInfoItemView_app_icon_margin_start, false)
        typedArray.recycle()
    }

    fun initViews() {
        val view = View.inflate(context, R.layout.common_item_app_info, this)
        appIcon = view.findViewById(R.id.iv_app_icon)
        seatView = view.findViewById(R.id.view_seat)
        appName = view.findViewById(R.id.tv_app_name)
        appLabel = view.findViewById(R.id.tv_app_label)
        updateOrStartingText = view.findViewById(R.id.tv_update_or_starting)
        updateOrStartingLayout = view.findViewById(R.id.linear_update_or_starting)
        updateOrStartingTwo = view.findViewById(R.id.tv_update_or_starting_two)
        nameRightPlaceholder = view.findViewById(R.id.view_name_right_placeholder)
        heatText = view.findViewById(R.id.tv_degree_heat)
        tagsText = view.findViewById(R.id.tv_tags_show)
        appInfoLayout = view.findViewById(R.id.ll_appinfo_layout)
        gameScore = view.findViewById(R.id.tv_game_score)
        appSize = view.findViewById(R.id.tv_app_size)
        flagContainer = view.findViewById(R.id.ll_app_flag_container)
        introduceLayout = view.findViewById(R.id.ll_app_introduce)
        gameType = view.findViewById(R.id.tv_game_type)
        userIcon = view.findViewById(R.id.civ_user_icon)
        gameFeaturesIcon = view.findViewById(R.id.iv_game_features)
        contentText = view.findViewById(R.id.tv_app_content)
        keywordsLayout = view.findViewById(R.id.ll_app_keywords)
        tagTopLayout = view.findViewById(R.id.ll_item_app_tag_top)
        tagTopCategory = view.findViewById(R.id.tv_item_app_tag_top_category)
        tagTopName = view.findViewById(R.id.tv_item_app_tag_top_name)
        keywordFlow = view.findViewById(R.id.flow_keyword)
        contentRightPlaceholder = view.findViewById(R.id.view_content_right_placeholder)
        constraintLayout = view.findViewById(R.id.constraint_layout)
        marginStartView = view.findViewById(R.id.view_margin_start)

        // Placeholders are sized only here, from the attribute values at this moment. A fractional
        // width is truncated, e.g. 12.7px becomes 12.
        if (nameMarginEnd == 0f) {
            nameRightPlaceholder?.visibility = View.GONE
        } else {
            nameRightPlaceholder?.visibility = View.VISIBLE
            val layoutParams = nameRightPlaceholder?.layoutParams
            layoutParams?.width = nameMarginEnd.toInt()
            nameRightPlaceholder?.layoutParams = layoutParams
        }


        if (contentMarginEnd == 0f) {
            contentRightPlaceholder?.visibility = View.GONE
        } else {
            contentRightPlaceholder?.visibility = View.VISIBLE
            val layoutParams = contentRightPlaceholder?.layoutParams
            layoutParams?.width = contentMarginEnd.toInt()
            contentRightPlaceholder?.layoutParams = layoutParams
        }

        if (iconMarginStart) {
            marginStartView?.visibility = View.GONE
        } else {
            marginStartView?.visibility = View.VISIBLE
        }
    }

    fun getPriorityDisplay(): Boolean {
        return priorityDisplay
    }

    fun isSearch(): Boolean {
        return search
    }

    fun bindKeywordViews(
        appKeywords: List<AppKeywordsEntity>?,
        llAppKeyWords: LinearLayoutCompat,
        tagTop: TagAppTop?,
    ) {
        // A null list leaves the children untouched. Every child is cast to AppCompatTextView, so
        // the container must hold only text views. Example: five children, three keywords and a
        // ranking tag show children 0 and 1. Child 2 is hidden by the two-keyword limit, and
        // children 3 and 4 are hidden because no keyword exists for them. An empty word also hides
        // its child.
        if (appKeywords == null) return
        val childCount = llAppKeyWords.childCount
        for (i in 0 until childCount) {
            val childAt = llAppKeyWords.getChildAt(i) as AppCompatTextView
            if (i < appKeywords.size) {
                childAt.visibility = View.VISIBLE
                val keywords = appKeywords[i].word
                if (!TextUtils.isEmpty(keywords)) {
                    childAt.text = keywords
                } else {
                    childAt.visibility = View.GONE
                }
            } else {
                childAt.visibility = View.GONE
            }
            // 有榜单标签时最多展示两个关键词
            if (ObjectUtils.isNotEmpty(tagTop) && i > 1) {
                childAt.visibility = View.GONE
            }
        }
    }

    fun bindKeywordLayout(appKeywords: List<AppKeywordsEntity>, llAppKeyWords: LinearLayoutCompat, appInfo: AppInfoEntity?) {
        // The ranking tag from appInfo is passed on so keywords are capped at two when it exists.
        if (appKeywords.isNotEmpty()) {
            llAppKeyWords.visibility = View.VISIBLE
            bindKeywordViews(appKeywords, llAppKeyWords, appInfo?.tagAppTop)
        } else {
            llAppKeyWords.visibility = View.GONE
        }
    }

    /**
     * 绑定AppKeywordsEntity+TagsEntity数据
     */
    fun bindTagsAndKeywords(appKeywords: List<AppKeywordsEntity>, item: AppInfoEntity) {
        // Hides the rows that setPriority shows, then picks the keyword container by
        // iconMarginStart.
        appInfoLayout?.visibility = View.GONE
        introduceLayout?.visibility = View.GONE

        if (iconMarginStart) {
            // The flow is made visible before binding, so an empty keyword list leaves a visible
            // flow with no children.
            keywordFlow?.visibility = View.VISIBLE
            keywordFlow?.let {
                bindKeywordFlow(appKeywords, it)
            }
        } else {
            keywordsLayout?.visibility = View.VISIBLE
            keywordsLayout?.let {
                bindKeywordLayout(appKeywords, it, item)
            }
        }

        // Builds the line from at most the first two tags plus the size string. E.g. tags A, B, C
        // and size "12M" give "A · B  12M". With no tags, the line starts with the two spaces
        // before the size.
        val buffer = StringBuffer()

        val tags = item.tags
        val tagCount = tags?.size ?: 0
        for (i in 0 until tagCount) {
            if (i == 2) {
                break
            }
            when (i) {
                0 -> {
                    buffer.append(item.tags?.get(i)?.name)
                }
                1 -> {
                    buffer.append(" · ${item.tags?.get(i)?.name}")
                }
            }
        }
        item.androidPackage?.let {
            val size = it.sizeStr
            size?.let {
                buffer.append("  $size")
            }
        }

        tagsText?.visibility = View.VISIBLE
        tagsText?.text = buffer.toString()
    }

    /**
     * Read on every bindAppInfo call, so it must be set before binding to take effect.
     */
    fun setPriorityDisplay(priorityDisplay: Boolean) {
        this.priorityDisplay = priorityDisplay
    }

    /**
     * Read on every bind, so it must be set before binding. bindH5Item sets it to true itself.
     */
    fun setSearch(search: Boolean) {
        this.search = search
    }

    /**
     * Attributes are read before initViews because initViews sizes the placeholders and the start
     * margin view from them.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        readStyledAttributes(context, attributeSet)
        initViews()
    }

    /**
     * Same order as the two-argument constructor; defStyleAttr goes only to FrameLayout, not to
     * readStyledAttributes.
     */
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int)
        : super(context, attributeSet, defStyleAttr) {
        readStyledAttributes(context, attributeSet)
        initViews()
    }


}
