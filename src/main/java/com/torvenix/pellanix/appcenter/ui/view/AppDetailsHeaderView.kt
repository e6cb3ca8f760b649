/*
 * Fills the header of an app details screen from separate setter calls that a caller makes after
 * loading app data. It inflates a data-bound layout and shows or hides its labels, icons and tag
 * rows. Several setters share state, so call order matters. setNameAndAgeRating starts a text
 * buffer that appendVersionInfo extends and setAppSize finally writes to marqueeTitle. The rebate
 * and discount setters raise a flag that later makes setAppComment hide the score. Click handlers
 * post events through EventDispatcher or open the category screen.
 */
package com.torvenix.pellanix.appcenter.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import app.common.EventTracker
import app.common.ImageLoader2
import app.constants.AppConstants
import app.util3.SystemUserCache

import widget.CategoryTagView

import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.event.PostCommentEvent
import com.torvenix.pellanix.appcenter.data.event.RebateEvent
import com.torvenix.pellanix.appcenter.databinding.ViewAppDetailsHeaderBinding
import com.torvenix.pellanix.appcenter.ui.activity.homepage.CommonGameCategoryActivity
import com.torvenix.pellanix.appcenter.vm.view.AppDetailsHeaderVM
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.bean.TargetStatisticsEntity
import com.torvenix.pellanix.basecommons.utils.setTemperatureStyle
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.download.bean.ObjectUtils

import app.event.EventDispatcher

/**
 * Custom RelativeLayout whose children all come from the inflated binding, so every setter is a
 * no-op if the binding is null.
 */
class AppDetailsHeaderView : RelativeLayout {

    var binding: ViewAppDetailsHeaderBinding? = null
    /**
     * Created during property initialization, which runs before any constructor body, so
     * initBinding always sees a non-null instance here.
     */
    var vm: AppDetailsHeaderVM? = AppDetailsHeaderVM()

    /**
     * Null until setNameAndAgeRating runs; before that, appends from appendVersionInfo,
     * setAgeAppropriate and setAppSize are silently skipped.
     */
    private var infoBuilder: StringBuilder? = null
    /**
     * Only its emptiness is read later: an empty value sends tags and keywords to the first row
     * layout, a non-empty one to the second row.
     */
    var nameSuffix: String? = null
    /**
     * Set to true by setAppDiscount and by setApplyRebate for types 0 and 1, and never reset here;
     * once true, setAppComment hides the score, so those calls must come before setAppComment to
     * take effect.
     */
    var flag = false

    /**
     * All three constructors inflate the layout right away, so the binding exists as soon as
     * construction finishes.
     */
    constructor(context: Context?) : super(context) {
        initBinding()
    }


    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initBinding()
    }


    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initBinding()
    }


    @SuppressLint("SetTextI18n")
    fun setDegreeHeat(heat: Int) {
        binding?.run {
            // Zero or negative heat hides the label; for example, heat 36 is styled by
            // setTemperatureStyle and shown as 36℃.
            if (heat > 0) {
                this.degreeHeatText.setTemperatureStyle(heat)
                this.degreeHeatText.text = "${heat}℃"
                this.degreeHeatText.visibility = View.VISIBLE
            } else {
                this.degreeHeatText.visibility = View.GONE
            }
        }
    }




    fun applyPackageStyle(packageName: String?, modInto: Boolean) {
        binding?.let {
            // Only one hard-coded package name with modInto true changes anything; every other
            // input leaves the views as they were, with nothing reset.
            if (!TextUtils.isEmpty(packageName) && TextUtils.equals("com.pkfun.boxcloud", packageName)) {
                if (modInto) {
                    it.keyWorkTextTwo.background = ImageLoader2.createBorderedDrawable(context, ContextCompat.getColor(context, R.color.color_FF9800), 2)
                    it.keyWorkTextTwo.visibility = View.VISIBLE
                    it.identifyingLayout.visibility = View.VISIBLE
                    // Hides both rebate icons, which overrides anything setApplyRebate showed
                    // earlier.
                    it.applyRebateIcon.visibility = View.GONE
                    it.autoRebateIcon.visibility = View.GONE
                }
            }
        }
    }

    fun setIconAndCornerMarks(url: String?, appCornerMarks: List<AppCornerMarkEntity?>?) {
        // The icon loads only for a non-empty URL, but corner marks are passed through every time,
        // even when null.
        if (!TextUtils.isEmpty(url)) binding?.appIcon?.setIconCenterCrop(url!!)
        binding?.appIcon?.setTagImage(appCornerMarks)
    }

    fun getIconImageView(): ImageView? {
        return binding?.appIcon?.getIconImageView()
    }

    /**
     * Must run before appendVersionInfo, setAppSize and updateTagsAndKeywords, because it replaces
     * the info buffer with a fresh one and records the name they depend on.
     */
    fun setNameAndAgeRating(name: String?, ageRating: Int) {
        this.nameSuffix = name
        infoBuilder = StringBuilder()
        if (TextUtils.isEmpty(name)) {
            binding?.versionText?.visibility = View.GONE
        } else {
            binding?.versionText?.visibility = View.VISIBLE
            binding?.versionText?.text = name
        }
        setAgeAppropriate(ageRating)
    }

    @SuppressLint("SetTextI18n")
    fun appendVersionInfo(
        num: String?,
        number: Int,
        version: String,
        categoryId: Int) {
        // A version prefix is added only for category ids 2 and 8; each appended piece ends with a
        // full-width space as separator.
        if (categoryId == 2 || categoryId == 8) {
            if (version.isNotEmpty()) {
                infoBuilder?.append("v$version")
                infoBuilder?.append("　")
            }
        }
        // The count string shows only when the numeric count is positive, so a non-empty string
        // with number 0 is dropped.
        if (number > 0 && !TextUtils.isEmpty(num)) {
            infoBuilder?.append("${num}")
            infoBuilder?.append("　")
        }
    }

    fun setKeywordText(firstKeyword: String?, updateKeyword: String?) {
        // A non-empty firstKeyword takes priority; updateKeyword is a fallback, and the label is
        // hidden only when both are empty.
        if (TextUtils.isEmpty(firstKeyword)){
            if (!TextUtils.isEmpty(updateKeyword)){
                binding?.updateOrStartText?.text = updateKeyword
                binding?.updateOrStartText?.visibility = View.VISIBLE
            }else{
                binding?.updateOrStartText?.visibility = View.GONE
            }
        }else{
            binding?.updateOrStartText?.text = firstKeyword
            binding?.updateOrStartText?.visibility = View.VISIBLE
        }
    }

    fun setStatusLabel(
        status: Int,
        statusStr: String?,
        state: Int,
        userId: Long,
        isMyShare: Boolean,
    ) {
        // Status values 1, 3 and 4 show the caller's text only for the user's own share; any
        // status or state not matched leaves the labels unchanged.
        when (status) {
            1, 3, 4 -> {
                if (isMyShare) {
                    binding?.shareStatusText?.text = statusStr
                    binding?.shareStatusText?.visibility = View.VISIBLE
                }
            }
            2 -> {
                when (state) {
                    // State 2 hides the status label and shows the update label only when the
                    // cached current user's id equals userId; with no cached user it stays hidden.
                    2 -> {
                        binding?.shareStatusText?.visibility = View.GONE
                        val userInfo = SystemUserCache.getCurrentInstance()
                        if (userInfo != null && userInfo.userId == userId) {
                            binding?.gameUpdateText?.visibility = View.VISIBLE
                        }
                    }
                    3 -> {
                        binding?.shareStatusText?.text = "已下架"
                        binding?.shareStatusText?.visibility = View.VISIBLE
                    }


                }
            }
        }

    }

    fun setAppComment(targetStatistics: TargetStatisticsEntity?) {
        binding?.run {
             if (targetStatistics != null && !flag) {
                // The score needs at least five comments: a count of 4 hides it, while 5 shows
                // averageScore and reveals the identifying row.
                if (targetStatistics.commentCount < 5) this.markText.visibility = View.GONE
                else {
                    this.markText.text = targetStatistics.averageScore
                    this.markText.visibility = View.VISIBLE
                    this.identifyingLayout.visibility = View.VISIBLE
                }
            } else {
                this.markText.visibility = View.GONE
            }
            // The click listener is attached even when the score is hidden.
            this.markText.setThrottledClickListener {
                EventDispatcher.getInstance().post(PostCommentEvent())
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setAppDiscount(discount: String?) {
        // A null discount does nothing; "8" becomes the label 8折, and the call also sets flag,
        // suppressing the comment score.
        discount?.run {
            binding?.run {
                flag = true
                this.appLabel.text = "${discount}折"
                this.appLabel.visibility = View.VISIBLE
                this.identifyingLayout.visibility = View.VISIBLE
            }
        }
    }

    fun setAppName(name: String?) {
        // Empty or null names leave the previous text in place. Only one view holds focus at a
        // time, so whichever of this call and setAppSize runs last keeps it.
        if (name != null && name.isNotEmpty()) {
            binding?.appNameText?.text = name
            binding?.appNameText?.requestFocus()
        }
    }

    fun setAppSize(size: String?) {
        if (!TextUtils.isEmpty(size) && size.isNullOrEmpty().not() && !TextUtils.equals(
                "0B",
                size
            )
        ) {
            infoBuilder?.append(size)
        }
        binding?.marqueeTitle?.text = infoBuilder.toString()
        binding?.marqueeTitle?.requestFocus()
    }


    // 0.申请返利 1.自动返利 其他.隐藏返利图标
    fun setApplyRebate(rebateType: Int) {
        // Type 1 shows the automatic icon and type 0 the apply icon, each hiding the other; both
        // post RebateEvent and track the click with whatever the app name label shows at click
        // time.
        binding?.run {
            when (rebateType) {
                1 -> {
                    flag = true
                    this.applyRebateIcon.visibility = View.GONE
                    this.autoRebateIcon.visibility = View.VISIBLE
                    this.identifyingLayout.visibility = View.VISIBLE
                    this.autoRebateIcon.setOnClickListener {
                        EventTracker.helper.onEventWithValue(
                            context,
                            "应用详情_自动返利",
                            this.appNameText.text.toString()
                        )
                        EventDispatcher.getInstance().post(RebateEvent())
                    }
                }
                0 -> {
                    flag = true
                    this.autoRebateIcon.visibility = View.GONE
                    this.applyRebateIcon.visibility = View.VISIBLE
                    this.identifyingLayout.visibility = View.VISIBLE
                    this.applyRebateIcon.setOnClickListener {
                        EventDispatcher.getInstance().post(RebateEvent())
                        EventTracker.helper.onEventWithValue(
                            context,
                            "应用详情_申请返利",
                            this.appNameText.text.toString()
                        )
                    }
                }
                else -> {
                    // Other types hide both icons but leave flag and the identifying row
                    // untouched.
                    this.applyRebateIcon.visibility = View.GONE
                    this.autoRebateIcon.visibility = View.GONE
                }
            }
        }
    }

    fun setInterflowIdentification(identification: String?) {
        if (TextUtils.isEmpty(identification)) {
            binding?.interworkingText?.visibility = View.GONE
        } else {
            binding?.interworkingText?.text = identification
            binding?.interworkingText?.visibility = View.VISIBLE
        }
    }

    /**
     * 设置年龄段
     */
    private fun setAgeAppropriate(getAgeRating: Int) {
        // Ratings of zero or below add nothing; 12 adds 12周岁+ followed by the separator.
        if (getAgeRating > 0) {
            infoBuilder?.append("${getAgeRating}周岁+")
            infoBuilder?.append("　")
        }
    }

    fun hideDivider() {
        // Hides appLabel, the same view setAppDiscount fills.
        this.binding?.appLabel?.visibility = View.GONE
    }

    private fun initBinding() {
        // Attaches the inflated layout directly to this view and binds the view model.
        binding = DataBindingUtil.inflate<ViewAppDetailsHeaderBinding>(
            (this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)) as LayoutInflater,
            R.layout.view_app_details_header,
            this,
            true
        ).apply {
            this?.viewModel = vm
        }
    }

    fun updateTagsAndKeywords(
        keyWorkList: List<AppKeywordsEntity>?,
        tag: TagAppTop?,
        categoryId: Int,
    ) {
        // Both rows are made visible and emptied on every call, so calling again replaces the
        // chips instead of duplicating them.
        binding?.run {
            this.keyWorkLayout.visibility = View.VISIBLE
            this.keyWorkTwoLayout.visibility = View.VISIBLE
            this.keyWorkLayout.removeAllViews()
            this.keyWorkTwoLayout.removeAllViews()
            // The tag chip reads tagName followed by No. and order, for example "RPG" with order 3
            // gives RPGNo.3; its click opens the category activity with ids passed as strings.
            if (ObjectUtils.isNotEmpty(tag)) {
                val categoryTag = CategoryTagView(context).apply {
                    setCategoryName(categoryId)
                    setTagName("${tag?.tagName}No.${tag?.order}")
                    setThrottledClickListener {
                        Intent(context, CommonGameCategoryActivity::class.java).apply {
                            putExtra("customCategoryId", tag?.customCategoryId.toString())
                            putExtra("featurePropertyId", AppConstants.pendingIndex.toString())
                            putExtra("tagId", tag?.tagId.toString())
                            putExtra("no_route_gamelib", true)
                            context.startActivity(this)
                        }
                    }
                }
                val params = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, context.resources
                        .getDimensionPixelOffset(R.dimen.dp16)
                )
                params.leftMargin = 0
                params.bottomMargin = 0
                params.topMargin = 0
                // The right margin is a raw pixel value, while the chip height comes from the dp16
                // dimension.
                params.rightMargin = 16
                categoryTag.layoutParams = params

                // Whichever row receives a chip becomes visible and the other row's container is
                // hidden, keyed by nameSuffix.
                if (TextUtils.isEmpty(nameSuffix)) {
                    this.keyWorkLayout.addView(categoryTag)
                    this@AppDetailsHeaderView.binding?.tagOneLayout?.visibility = View.VISIBLE
                    this@AppDetailsHeaderView.binding?.tagTwoLayout?.visibility = View.GONE
                } else {
                    this.keyWorkTwoLayout.addView(categoryTag)
                    this@AppDetailsHeaderView.binding?.tagOneLayout?.visibility = View.GONE
                    this@AppDetailsHeaderView.binding?.tagTwoLayout?.visibility = View.VISIBLE
                }
            }
            keyWorkList?.let {
                if (keyWorkList.isNotEmpty()) {
                    // Each keyword becomes a small rounded 10sp label with a light pink
                    // background, added in list order.
                    repeat(keyWorkList.size) { index ->
                        val keyworkText = TextView(context).apply {
                            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, context.resources
                                .getDimensionPixelOffset(R.dimen.dp16)).also {
                                it.leftMargin = 0
                                it.bottomMargin = 0
                                it.topMargin = 0
                                it.rightMargin = 16
                            }
                            gravity = Gravity.CENTER_VERTICAL
                            setTextColor(ContextCompat.getColor(context, R.color.color_FF3B30))
                            setPadding(
                                resources.getDimensionPixelOffset(R.dimen.dp3),
                                0,
                                resources.getDimensionPixelOffset(R.dimen.dp3),
                                0
                            )
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                            background = GradientDrawable().also {
                                it.cornerRadius = context.resources.getDimensionPixelOffset(R.dimen.dp2).toFloat()
                                it.setColor(Color.parseColor("#FFF1F1"))
                            }
                            text = keyWorkList[index].word
                            // Ids run from 1 to the list size, so the first keyword gets id 1.
                            id = index + 1
                        }
                        if (TextUtils.isEmpty(nameSuffix)) {
                            this.keyWorkLayout.addView(keyworkText)
                            this@AppDetailsHeaderView.binding?.tagOneLayout?.visibility = View.VISIBLE
                            this@AppDetailsHeaderView.binding?.tagTwoLayout?.visibility = View.GONE
                        } else {
                            this.keyWorkTwoLayout.addView(keyworkText)
                            this@AppDetailsHeaderView.binding?.tagOneLayout?.visibility = View.GONE
                            this@AppDetailsHeaderView.binding?.tagTwoLayout?.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }


    companion object {
        /**
         * Mode constants exposed for callers; nothing in this class reads them.
         */
        const val MODE_DEFAULT = 0
        const val MODE_FIRST = 1
        const val MODE_SECOND = 2
    }
}
