/*
 * Provides view helpers used across screens: unread badges, throttled clicks, dp-to-px conversion,
 * pager adapters, paged list loading, and styling for community post labels, grades and heat. Most
 * helpers keep no state of their own. The exception is lastClickTime, one top-level timestamp that
 * every throttled listener reads and writes. Toasts and dimension conversion go through
 * BaseApplication.getAppInstance() rather than the view's context. setBadgeCountAndPost also
 * writes the unread flag to SystemUserCache and posts a StateHolder on the default EventBus, so
 * one call updates both the badge and any subscribers.
 */
package com.torvenix.pellanix.basecommons.utils

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.bean.community.CommunityNoticeEntity

import app.common.DimenUtils
import app.common2.GsonUtils
import app.common.ImageLoader2
import app.common.MmkvStore
import app.common.ToastUtils

import app.constants.AppConstants

import app.model.StateHolder

import app.util3.SettingsPrefs
import app.util3.SystemUserCache

import org.greenrobot.eventbus.EventBus

/**
 * 在View上显示未读数
 * 0个不显示
 * 1~99个显示该条数
 * 大于99的，均以99表示
 */
fun View.setBadgeCount(unReadCount: Int) {
    // Counts above 99 are capped. For example, 150 gives "99" and 7 gives "7". Zero or negative
    // values still produce text, but the view is hidden below.
    val unReadCountStr: String = if (unReadCount <= 99) {
        unReadCount.toString()
    } else {
        "99"
    }
    // Views that are not TextViews only toggle visibility, which makes them work as a dot badge.
    if (this is TextView) {
        this.text = unReadCountStr
    }
    this.visibility = if (unReadCount > 0) View.VISIBLE else View.GONE
}

/** Fragment返回Args的通用扩展*/
fun <T : Fragment> T.withArgs(argsBuilder: Bundle.() -> Unit): T {
    // A fresh Bundle replaces any arguments already set, so calling this twice keeps only the
    // second builder's values.
    val bundle = Bundle()
    argsBuilder(bundle)
    arguments = bundle
    return this
}

/**
 * 可复用的事件防抖拓展函数
 * @param throttleInterval 防抖间隔（毫秒），默认 400ms
 * @param onClick 点击回调
 */
fun View.setThrottledClickListener(
    throttleInterval: Long = 400,
    onClick: (View) -> Unit,
) {
    setOnClickListener {
        invokeIfNotThrottled(onClick, throttleInterval, it)
    }
}

/** The same throttled listener, for callers that pass the view as the first argument. */
@JvmName("setThrottledClickListenerOn")
fun setThrottledClickListener(view: View, throttleInterval: Long = 400, onClick: (View) -> Unit) =
    view.setThrottledClickListener(throttleInterval, onClick)

/**
 * One value is shared by every throttled listener in the process, not one per view, so a click on
 * one view within the interval of a click on any other view is dropped. Zero means no click has
 * happened yet.
 */
var lastClickTime = 0L
private inline fun invokeIfNotThrottled(
    onClick: (View) -> Unit,
    throttleInterval: Long,
    view: View,
) {
    val currentTime = System.currentTimeMillis()
    // Example with an interval of 400: of clicks at 1000 and 1300 ms, only the first runs. A click
    // at 1400 runs because 1400 - 1000 >= 400. Dropped clicks leave the timestamp unchanged.
    if (lastClickTime == 0L || currentTime - lastClickTime >= throttleInterval) {
        lastClickTime = currentTime
        onClick(view)
    }
}

/**复制到剪切板*/
fun copyToClipboard(context: Context, msg: String) {
    //获取剪贴板管理器：
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // 创建普通字符型ClipData
    val clipData = ClipData.newPlainText(null, msg)
    //将ClipData内容放到系统剪贴板里。
    clipboard.setPrimaryClip(clipData)
    // The confirmation toast uses the application instance, not the context that was passed in.
    ToastUtils.show(BaseApplication.getAppInstance(), "已复制")
}

/**
 * dp转Px
 */
fun Double.doubleToPx(): Int {
    // All three conversions take the application's context, so they work without a view. Double
    // and Int values are converted to Float first.
    return DimenUtils.dpToPxFromContext(BaseApplication.getAppInstance(), this.toFloat())
}

fun Float.floatToPx(): Int {
    return DimenUtils.dpToPxFromContext(BaseApplication.getAppInstance(), this)
}

fun Int.intToPx(): Int {
    return DimenUtils.dpToPxFromContext(BaseApplication.getAppInstance(), this.toFloat())
}

/**
 * 获取当前主题色
 */
fun getThemeColor(context: Context, @AttrRes attr: Int): Int {
    // Resolves the attribute against this context's theme. The TypedArray must be recycled after
    // reading, which is why the color goes into a local first. An unset attribute returns the
    // fixed fallback constant.
    val a = context.theme.obtainStyledAttributes(intArrayOf(attr))
    val color = a.getColor(0, 0XFFFAFAFA.toInt())
    a.recycle()
    return color
}

/**
 * 设置ViewPager的Fragment适配器
 */
fun ViewPager.setupFragmentPager(manager: FragmentManager, fragments: List<Fragment>): ViewPager {
    // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED. The list is
    // indexed directly, so it needs one distinct fragment per page.
    this.adapter = object : FragmentStatePagerAdapter(
        manager,
        FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
        override fun getCount(): Int = fragments.size

        override fun getItem(position: Int): Fragment = fragments[position]

        /**
         * 不保存状态
         */
        override fun saveState(): Parcelable? = null

        /**
         * 忽略设置当前页时抛出的IllegalArgumentException
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
            // An IllegalArgumentException from the base call is logged and swallowed, so the pager
            // keeps running. In that case the primary item may not be updated.
            try {
                super.setPrimaryItem(container, position, item)
            } catch (ex: IllegalArgumentException) {
                ex.printStackTrace()
            }
        }
    }
    return this
}

/**
 * 设置ViewPager2的Fragment适配器
 */
fun ViewPager2.setupFragmentPager2(fragment: Fragment, fragments: List<Fragment>): ViewPager2 {
    // FragmentStateAdapter(fragment) ties the pages to the host fragment's child FragmentManager
    // and lifecycle. The activity variant below is for pagers hosted directly in an activity.
    // createFragment returns the same list instance each time.
    this.adapter = object : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment = fragments[position]

        override fun getItemCount(): Int {
            return fragments.size
        }
    }
    return this
}

fun ViewPager2.setupFragmentPager2ForActivity(activity: FragmentActivity, fragments: List<Fragment>): ViewPager2 {
    this.adapter = object : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment = fragments[position]

        override fun getItemCount(): Int {
            return fragments.size
        }
    }
    return this
}

/**
 * 处理搜索
 */
fun EditText.setOnEditorSearchListener(onClick:()->Unit) {
    // Returning true consumes the search action. Any other action id shows the keyword prompt and
    // returns false, so default handling continues.
    this.setOnEditorActionListener { v, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onClick()
            true
        } else {
            ToastUtils.show(BaseApplication.getAppInstance(), "请输入关键字")
            false
        }
    }
}

fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>.setNewDataAndLoadMore(
    isRefresh: Boolean,
    list: List<T>?,
    pageSize: Int = 10,
    isOneListen: Boolean = false,
) {
    // A refresh replaces the adapter's whole data set with this page. A later page is appended
    // only when it is non-empty.
    if (isRefresh) {
        setNewInstance(list as MutableList<T>?)
    } else {
        if (!list.isNullOrEmpty()) {
            addData(list)
        }
    }
    // A page shorter than pageSize marks the end. Example with pageSize 10: a refresh returning 7
    // items calls loadMoreEnd(true), and a later page of 7 with isOneListen false calls
    // loadMoreEnd(false). Exactly 10 items calls loadMoreComplete, so another load can follow. A
    // null list counts as 0 and ends loading.
    val currentSize = list?.size?:0
    // 判断是否加载完所有数据
    if (currentSize < pageSize) {
        loadMoreModule.loadMoreEnd(isRefresh || isOneListen)
    } else {
        loadMoreModule.loadMoreComplete()
    }
}

/**
 * 设置背景颜色和圆角
 */
fun TextView.setTagBackground(color: Int, radius: Int) {
    // color is a color resource id, resolved here; radius is passed through unchanged.
    this.background = ImageLoader2.createBorderedDrawable(
        context, ContextCompat.getColor(context, color),
        radius
    )
}

/**
 * 设置等级显示样式
 */
fun TextView.setGradeStyle(postGrade: Int) {
    val icon: Drawable?
    val color: Int

    // Bands use a strict lower bound: 30 and above, 20–29, 10–19, and everything else, including 0
    // and negatives. Example: 25 fails >29, matches >19, and gets the 20–29 drawable.
    when {
        postGrade > 29 -> {
            icon = ContextCompat.getDrawable(context, R.drawable.ic_grade_30_max)
            color = ContextCompat.getColor(context, R.color.color_B472DD)
        }

        postGrade > 19 -> {
            icon = ContextCompat.getDrawable(context, R.drawable.ic_grade20_29)
            color = ContextCompat.getColor(context, R.color.color_DC8C53)
        }

        postGrade > 9 -> {
            icon = ContextCompat.getDrawable(context, R.drawable.ic_grade_10_19)
            color = ContextCompat.getColor(context, R.color.color_3F7ADC)
        }

        else -> {
            icon = ContextCompat.getDrawable(context, R.drawable.ic_grade_1_9)
            color = ContextCompat.getColor(context, R.color.color_9BA7BE)
        }
    }
    text = context.getString(R.string.community_grade, postGrade)
    // The drawable becomes the whole background, not a compound icon, so the formatted grade text
    // is drawn on top of it.
    background = icon
    setTextColor(color)
}

/**
 * 设置普通帖子类型的背景:
 * 有服务端下发的配置时，用配置中对应类型的颜色和名字
 * 没有配置时使用默认的类型样式
 * 类型不匹配时，置顶帖显示置顶，否则不显示
 */
@SuppressLint("SetTextI18n")
fun TextView.setPostTypeStyle(postType: Int, isTop: Boolean) {
    // The stored value picks the mode. An empty or missing value uses the built-in type mapping
    // below. Anything else is parsed as a JSON list of CommunityNoticeEntity.
    val result = MmkvStore.getString("post_type_config")
    if (TextUtils.isEmpty(result)){//没有下发配置，使用默认的配置
        when(postType){
            AppConstants.CURRENT_MODE ->{
                this.background = ImageLoader2.createBorderedDrawable(context,
                    ContextCompat.getColor(context, R.color.main_color),
                    4
                )
                this.text =  context.getString(R.string.post_notice)
            }
            AppConstants.MIN_VERSION ->{
                this.background = ImageLoader2.createBorderedDrawable(context,
                    ContextCompat.getColor(context, R.color.color_FF9800),
                    4
                )
                this.text =  context.getString(R.string.post_activity)
            }
            AppConstants.MAX_RETRIES ->{
                this.background = ImageLoader2.createBorderedDrawable(context,
                    ContextCompat.getColor(context, R.color.main_color),
                    4
                )
                this.text =  context.getString(R.string.post_strategy)
            }
            AppConstants.FOUR_MODE_3 ->{
                this.background = ImageLoader2.createBorderedDrawable(context,
                    ContextCompat.getColor(context, R.color.color_FF4D4D),
                    4
                )
                this.text =  context.getString(R.string.post_muckrake)
            }
            else ->{
                // Types outside the mapping show the pinned label when isTop is set. Otherwise
                // background and text are both cleared, so a reused view shows nothing from a
                // previous binding.
                if (isTop){
                    this.background = ImageLoader2.createBorderedDrawable(context,
                        ContextCompat.getColor(context, R.color.main_color),
                        4
                    )
                    this.text =  context.getString(R.string.post_top_up)
                }else{
                    this.background = null
                    this.text = ""
                }
            }
        }
    }else{
        // A parse failure gives null and ends in the same pinned-or-cleared fallback. An exception
        // while applying a found entry, such as an unparsable color string, is only logged. The
        // view then keeps its previous background and text, because the color is parsed before
        // either is assigned.
        try {
            //后台新配置
            var postTypeConfig = try {
                val type = object : TypeToken<List<CommunityNoticeEntity>>() {}.type
                GsonUtils.getGson().fromJson<List<CommunityNoticeEntity>?>(result, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // Null for a missing or empty list; otherwise the first entry whose type equals
            // postType. Later entries with the same type are ignored.
            val config = if (postTypeConfig == null || postTypeConfig.isEmpty()) {
                null
            } else null ?: postTypeConfig.firstOrNull { it.type == postType }
            if (config != null){
                this.background = ImageLoader2.createBorderedDrawable(context,
                    Color.parseColor(config.color),
                    4
                )
                this.text =  config.name
            }else{
                if (isTop){
                    this.background = ImageLoader2.createBorderedDrawable(context,
                        ContextCompat.getColor(context, R.color.main_color),
                        4
                    )
                    this.text =  context.getString(R.string.post_top_up)
                }else{
                    this.background = null
                    this.text = ""
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}


/**
 * 设置帖子的热度样式
 * 仅显示热度值 温度 >= 0分：金色 60分：橙色 90分：红色
 */
fun TextView.setTemperatureStyle(temperature: Int) {
    val icon: Drawable?
    val color: Int
    // Bands use an inclusive lower bound: 90 and above, 60–89, and below 60 including negatives.
    // Example: 75 fails >=90 and matches >=60.
    when {
        temperature >= 90 -> {
            icon = ContextCompat.getDrawable(
                context,
                com.torvenix.pellanix.basecommons.R.drawable.icon_file_temperature
            )
            color =
                ContextCompat.getColor(context, com.torvenix.pellanix.basecommons.R.color.color_ff3b30)
        }

        temperature >= 60 -> {
            icon = ContextCompat.getDrawable(
                context,
                com.torvenix.pellanix.basecommons.R.drawable.icon_temperature_70_90
            )
            color =
                ContextCompat.getColor(context, com.torvenix.pellanix.basecommons.R.color.color_F67B29)
        }

        else -> {
            icon = ContextCompat.getDrawable(
                context,
                com.torvenix.pellanix.basecommons.R.drawable.icon_temperature_0_70
            )
            color =
                ContextCompat.getColor(context, com.torvenix.pellanix.basecommons.R.color.color_FFC700)
        }
    }
    // setCompoundDrawables draws with the drawable's own bounds, so they are first set to its
    // minimum size; without this the icon has zero size. This function sets no text, so the caller
    // supplies it.
    icon?.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
    this.setCompoundDrawables(icon, null, null, null)
    this.setTextColor(color)

}

/**
 * 批量处理防抖点击事件的函数
 * @param views 需要设置的视图数组
 * @param throttleInterval 防抖间隔（毫秒），默认 400ms
 * @param onClick 点击回调
 */
fun setThrottledClickListeners(
    views: Array<View>,
    throttleInterval: Long = 400,
    onClick: (View) -> Unit
) {
    // Each view gets its own listener, but all of them share lastClickTime, so a quick click on a
    // second view in the array is also dropped.
    for (view in views) {
        view.setThrottledClickListener(throttleInterval) { clickedView ->
            onClick(clickedView)
        }
    }
}

/**
 * 设置消息未读总数
 * 如果要判断是否显示了，那就在SystemUserCache中判断
 */
fun View.setBadgeCountAndPost(unReadCount: Int?) {
    // A null count only hides the view. It changes no cached flag and posts no event.
    if (unReadCount != null) {
        // Counts 1–99 show the exact number, and 100 or more go to the last branch as "99". In
        // both cases the view is shown only when SettingsPrefs has message display on, and the
        // unread flag is set even when the view is hidden.
        if (unReadCount >= 1 && unReadCount < 100) {
            this.context?.run {
                if (SettingsPrefs.isMessageDisplayOn(this)) {
                    this@setBadgeCountAndPost.visibility = View.VISIBLE
                    if (this@setBadgeCountAndPost is TextView) {
                        this@setBadgeCountAndPost.text = unReadCount.toString()
                    }
                } else {
                    this@setBadgeCountAndPost.visibility = View.GONE
                }
                SystemUserCache.setHasUnreadMessage(true)
            }

        } else if (unReadCount < 1) {
            // Zero or negative counts use INVISIBLE rather than the GONE used when display is off,
            // so the layout keeps the badge's space.
            this.visibility = View.INVISIBLE
            SystemUserCache.setHasUnreadMessage(false)


        } else {
            this.context?.run {
                if (SettingsPrefs.isMessageDisplayOn(this)) {
                    this@setBadgeCountAndPost.visibility = View.VISIBLE
                    if (this@setBadgeCountAndPost is TextView) {
                        this@setBadgeCountAndPost.text = "99"
                    }
                } else {
                    this@setBadgeCountAndPost.visibility = View.GONE
                }
                SystemUserCache.setHasUnreadMessage(true)
            }

        }
        // The event is posted for every non-null count, including zero and counts above 99, and
        // carries the raw value rather than the capped text.
        EventBus.getDefault().post(StateHolder(true, unReadCount))
    } else {
        this.visibility = View.INVISIBLE
    }
}
