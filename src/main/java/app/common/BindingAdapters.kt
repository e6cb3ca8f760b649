/*
 * Pushes bound values into views: refresh state, image loading, visibility, margins, text and
 * background states, throttled clicks and VIP level icons. Each adapter works only from its
 * arguments and the view it receives, so a null or unbound attribute mostly leaves that part of
 * the view as it was. The pattern image adapter installs a click listener that maps the clicked
 * URL back to a position in the bound list and opens an image viewer there. The functions after
 * the annotated adapters carry no annotation and forward to one of them, so behavior changes
 * belong in the annotated versions. The JvmName exposes all of them to Java under BindingAdapters.
 */
@file:JvmName("BindingAdapters")

package app.common

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import app.common2.dp
import app.dialog2.DialogFactory
import app.model.ScreenshotItem
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar
import com.torvenix.pellanix.forum.widget.PatternListView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * VIP等级对应的图标资源数组
 */
private val VIP_LEVEL_ICONS = intArrayOf(
    R.drawable.vip_level0,
    R.drawable.vip_level1,
    R.drawable.vip_level2,
    R.drawable.vip_level3,
    R.drawable.vip_level4,
    R.drawable.vip_level5,
    R.drawable.vip_level6,
    R.drawable.vip_level7,
    R.drawable.vip_level8,
    R.drawable.vip_level9
)

/**
 * With requireAll off, any subset of the three attributes can be bound. Each non-null value goes
 * to its own call on the layout and a null one is skipped, so binding only hasMore leaves the
 * other two states untouched.
 */
@BindingAdapter(value = ["onRefreshComplete", "srLoadMoreComplete", "hasMore"], requireAll = false)
fun bindRefreshState(refreshLayout: SmartRefreshLayout, refreshComplete: Boolean?, moreComplete: Boolean?, hasMore: Boolean?) {
    refreshComplete?.let { refreshLayout.Q(it) }
    moreComplete?.let    { refreshLayout.o(it) }
    hasMore?.let         { refreshLayout.J(it) }
}

@BindingAdapter("actionBarRightTitle")
fun bindActionBarRightTitle(actionBar: SyvimexActionBar?, title: String?) {
    // Nothing happens when the action bar or its right title view is null; a null title clears the
    // text.
    actionBar?.rightTitle?.text = title
}

/**
 * 获取 VIP 等级图标资源数组
 */
fun getVipLevelIcons(): IntArray = VIP_LEVEL_ICONS

/**
 * PatternListView 点击查看大图绑定
 * @param images PatternListView 中所配置的图片数据
 */
@BindingAdapter(value = ["patternImages"], requireAll = false)
fun bindPatternImages(listView: PatternListView?, images: ArrayList<ScreenshotItem>?) {
    // The listener below captures this images list, so rebinding a new list replaces both the
    // shown images and the list that clicks are matched against.
    listView?.setImages(listView.context, images)
    listView?.setOnClickResultlistener { url ->
        showPatternImageViewer(images, listView, url)
    }
}

private fun showPatternImageViewer(images: ArrayList<ScreenshotItem>?, listView: PatternListView, url: String?) {
    if (images.isNullOrEmpty()) return

    val sizeImage = images.size
    val imageUrlList = ArrayList<String>()
    for (item in images.indices) imageUrlList.add(images[item].image_url.orEmpty())

    for (urlIndex in 0 until sizeImage) {
        // Items without a URL are skipped, so they can never be chosen as the start position.
        if (images[urlIndex].image_url.isNullOrEmpty()) continue
        // indexOf returns the first position of that URL, so with duplicate URLs the viewer opens
        // at the earliest copy, not at urlIndex.
        val list = imageUrlList.indexOf(images[urlIndex].image_url)
        // Matching is by substring, so a shorter URL listed earlier can win over an exact match
        // later in the list.
        url!!.contains(images[urlIndex].image_url.orEmpty()).let lit@{ isContain ->
            if (!isContain) return@lit
            DialogFactory.showImageViewer(
                listView.context,
                null,
                list,
                imageUrlList,
                { _, _ ->},
                ImageLoadCallback()
            )
                .show()
            // This is a non-local return from the whole function, not just from the lambda, so one
            // click opens at most one viewer.
            return
        }
    }
}

/** 设置 icon 和 标签 */
@BindingAdapter(value = ["iconImg", "tagImg"], requireAll = false)
fun bindIconAndTag(bmRoundCardImageView: BmRoundCardImageView?, iconImg: String?, appCornerList: List<AppCornerMarkEntity?>?) {
    // Both setters run only for a non-null view, with the icon set before the corner marks.
    bmRoundCardImageView?.let {
        it.setIconImage(iconImg)
        it.setTagImage(appCornerList)
    }
}

@BindingAdapter(value = ["circleUrl"], requireAll = false)
fun bindCircleUrl(view: ImageView, url: String?) {
    // A null or empty url returns early, so the view keeps whatever image it showed before.
    if (url.isNullOrEmpty()) return
    ImageLoader.loadUrlCircle(view.context, url, view)
}

@BindingAdapter(value = ["glideUrl", "glideRadius", "glidePlaceholder"], requireAll = false)
fun bindGlideImage(imageView: ImageView, url: String?, radius: Int?, placeholder: Drawable?) {
    // As with circleUrl, an empty url leaves the previous image in place.
    if (url.isNullOrEmpty()) return
    // A non-null placeholder selects the placeholder variant, and otherwise the transformed load
    // runs; a missing radius is passed as 0 in both cases.
    if (placeholder != null) {
        ImageLoader.loadUrlDrawablePlaceholder(imageView.context, url, imageView, radius ?: 0, placeholder)
    } else {
        ImageLoader.loadUrlTransformed(imageView.context, url, imageView, radius ?: 0)
    }
}

@BindingAdapter(value = ["isGone"], requireAll = false)
fun bindIsGone(view: View, isGone: Boolean) {
    // For true the view becomes GONE and gives up its layout space.
    view.visibility = if (isGone) View.GONE else View.VISIBLE
}

@BindingAdapter(value = ["isInvisible"], requireAll = false)
fun bindIsInvisible(view: View, isInvisible: Boolean) {
    // Unlike isGone, INVISIBLE hides the view but keeps its space in the layout.
    view.visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
}

@BindingAdapter(value = ["redPoint"], requireAll = false)
fun bindRedPoint(view: View, data: Int) {
    // Caps the count at 99, so 150 shows as 99. Lower values, including negatives, pass through
    // unchanged, and a view that is not a TextView is left alone.
    val viewData = Math.min(data, 99)
    if (view is TextView) {
        view.text = "$viewData"
    }
}

@BindingAdapter(value = ["requestFocus"], requireAll = false)
fun bindRequestFocus(view: View, requestFocus: Boolean) {
    // Only true requests focus; false does not clear focus the view already holds.
    if (requestFocus) {
        view.requestFocus()
    }
}

@BindingAdapter(value = ["android:onClick", "clickInterval"], requireAll = false)
fun bindOnClickWithInterval(view: View?, onClick: View.OnClickListener?, interval: Long?) {
   // A CheckBox always gets interval 0, whatever was bound. Any other view uses the bound
   // interval, or 1000 when it is null, because the elvis applies to interval alone.
   val viewInterval = if (view is CheckBox) 0L else interval ?: 1000L
   // The bound listener is called with the view itself. A null listener still installs a throttled
   // listener that does nothing.
   view?.setThrottledClickListener(viewInterval){ onClick?.onClick(view) }
}

@BindingAdapter(
    value = [
        "android:layout_marginTop",
        "android:layout_marginRight",
        "android:layout_marginBottom",
        "android:layout_marginLeft"
    ],
    requireAll = false
)
/**
 * A null margin argument leaves that margin as it was, so binding only top changes only topMargin.
 */
fun bindMargins(view: View, top: Int?, right: Int?, bottom: Int?, left: Int?) {
    // Views without layout params, or with params that carry no margins, are left unchanged.
    view.layoutParams?.let { params ->
        if (params is ViewGroup.MarginLayoutParams) {
            if (top != null) params.topMargin = top
            if (right != null) params.rightMargin = right
            if (bottom != null) params.bottomMargin = bottom
            if (left != null) params.leftMargin = left
            // Setting the params back makes the view request a new layout; changing the fields
            // alone would not.
            view.layoutParams = params
        }
    }
}

@BindingAdapter("receive_status", requireAll = false)
fun bindReceiveStatus(textView: TextView, receiveStatus: Int? = 0) {
    // Maps 0 to 3 to a label and a background, with 0 and 2 sharing the theme background. Null or
    // any other value leaves text and background as they were.
    when (receiveStatus) {
        0 -> {
            textView.text = textView.context.getString(R.string.receive)
            textView.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
        }
        1 -> {
            textView.text = textView.context.getString(R.string.look_up)
            textView.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r14)
        }
        2 -> {
            textView.text = textView.context.getString(R.string.become_vip)
            textView.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
        }
        3 -> {
            textView.text = textView.context.getString(R.string.not_used)
            textView.setBackgroundResource(R.drawable.bm_shape_bg_color_52c41a_r14)
        }
    }
}

@BindingAdapter("drawableTop", requireAll = false)
fun bindDrawableTop(textView: TextView, recommend: Int) {
    // Only 1 selects the recommended icon; every other value, including 0, uses the plain one.
    val drawable = when (recommend) {
        1 -> ContextCompat.getDrawable(textView.context, R.drawable.icon_recommended)
        else -> ContextCompat.getDrawable(textView.context, R.drawable.icon_recommend)
    }
    // setCompoundDrawables draws with the drawable's own bounds, so they are set first to a 28f.dp
    // square; without this the drawable would have empty bounds.
    drawable?.setBounds(0, 0, 28f.dp, 28f.dp)
    textView.compoundDrawablePadding = 2f.dp
    textView.setCompoundDrawables(null, drawable, null, null)
}

@BindingAdapter("flags", requireAll = false)
fun bindPaintFlags(textView: TextView, flag: Int) {
    // Assigns the whole flag set, so any flag not included in flag, such as anti-aliasing, is
    // cleared.
    textView.paint.flags = flag
}

@BindingAdapter(value = ["color", "dimen"], requireAll = false)
fun bindBackgroundColor(textView: TextView, colorRes: Int, dimyn: Int){
    // colorRes must be a color resource id, which is resolved to a color int here; dimyn is passed
    // through as given.
    textView.background = ImageLoader2.createBorderedDrawable(textView.context, ContextCompat.getColor(textView.context,colorRes),dimyn)
}

@BindingAdapter(value = ["vipLevelIcon", "nextLevelIcon"], requireAll = false)
fun bindVipLevelIcons(vipLevelIcon: ImageView, currentLevel: Int?, nextLevel: Int?) {
    // Levels index VIP_LEVEL_ICONS directly, so only 0 to 9 are valid and 10 throws. When both
    // levels are bound, the next level is set last and is the icon that shows.
    currentLevel?.let { vipLevelIcon.setImageResource(VIP_LEVEL_ICONS[currentLevel]) }
    nextLevel?.let { vipLevelIcon.setImageResource(VIP_LEVEL_ICONS[nextLevel]) }
}

// The adapters below are the ones the generated binding classes call by name (Java, so the
// listener is any View.OnClickListener and a missing interval comes as null).

/** Throttled click: a null interval means the default 1000 ms, as in [bindOnClickWithInterval]. */
fun setOnClick(view: View?, onClick: View.OnClickListener?, interval: Long?) =
    bindOnClickWithInterval(view, onClick, interval)

/**
 * The Int overload below cannot carry null, so only these Long forms fall back to the default
 * interval.
 */
fun setClickListener(view: View?, onClick: View.OnClickListener?, interval: Long?) =
    bindOnClickWithInterval(view, onClick, interval)

/** The interval as an int literal (0: every click passes). */
fun setClickListener(view: View?, onClick: View.OnClickListener?, interval: Int) =
    bindOnClickWithInterval(view, onClick, interval.toLong())

/**
 * This function and the aliases down to setOnClickWithInterval add no logic of their own;
 * throttling changes belong in bindOnClickWithInterval.
 */
fun bindInnerClick(view: View?, onClick: View.OnClickListener?, interval: Long?) =
    bindOnClickWithInterval(view, onClick, interval)

fun bindClick(view: View?, onClick: View.OnClickListener?, interval: Long?) =
    bindOnClickWithInterval(view, onClick, interval)

fun bindListener(view: View?, onClick: View.OnClickListener?, interval: Long?) =
    bindOnClickWithInterval(view, onClick, interval)

fun bindClickListener(view: View?, onClick: View.OnClickListener?, interval: Long?) =
    bindOnClickWithInterval(view, onClick, interval)

fun setDebouncedClick(view: View?, onClick: View.OnClickListener?, interval: Long?) =
    bindOnClickWithInterval(view, onClick, interval)

fun onClickWithInterval(view: View?, onClick: View.OnClickListener?, interval: Long?) =
    bindOnClickWithInterval(view, onClick, interval)

fun setOnClickWithInterval(view: View?, onClick: View.OnClickListener?, interval: Long?) =
    bindOnClickWithInterval(view, onClick, interval)

/** true shows the view, false removes it from the layout (GONE). */
fun setVisible(view: View, visible: Boolean) {
    // There is no INVISIBLE case here: false always means GONE.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Uses the same sense as setVisible: true shows the view.
 */
fun bindVisibility(view: View, visible: Boolean) = setVisible(view, visible)

fun setViewFlag(view: View, visible: Boolean) = setVisible(view, visible)

/** true removes the view from the layout (GONE), false shows it. */
fun setGone(view: View, gone: Boolean) = bindIsGone(view, gone)

/**
 * setViewGoneIf and setHidden use the opposite sense to setVisible: true hides the view.
 */
fun setViewGoneIf(view: View, gone: Boolean) = bindIsGone(view, gone)

fun setHidden(view: View, hidden: Boolean) = bindIsGone(view, hidden)

/** Loads [url] with an optional corner radius and placeholder, as [bindGlideImage]. */
fun loadImage(imageView: ImageView, url: String?, radius: Int?, placeholder: Drawable?) =
    bindGlideImage(imageView, url, radius, placeholder)

/** App icon with its corner marks, as [bindIconAndTag]. */
fun setIconWithCornerMarks(view: BmRoundCardImageView?, iconImg: String?, appCornerList: List<AppCornerMarkEntity?>?) =
    bindIconAndTag(view, iconImg, appCornerList)

fun bindIconWithMarks(view: BmRoundCardImageView?, iconImg: String?, appCornerList: List<AppCornerMarkEntity?>?) =
    bindIconAndTag(view, iconImg, appCornerList)

/** VIP level icon, as [bindVipLevelIcons]. */
fun setLevelImage(imageView: ImageView, currentLevel: Int?, nextLevel: Int?) =
    bindVipLevelIcons(imageView, currentLevel, nextLevel)

/**
 * A non-null Int is always passed here, so the adapter's default of 0 never applies on this path.
 */
fun setReceiveStatus(textView: TextView, receiveStatus: Int) = bindReceiveStatus(textView, receiveStatus)

fun setMaxLines(textView: TextView, maxLines: Int) {
    textView.maxLines = maxLines
}

/** Shows the number as the text. */
fun bindInt(textView: TextView, value: Int) {
    // toString makes the number appear literally; passing the Int to setText directly would treat
    // it as a string resource id.
    textView.text = value.toString()
}

/** Margins in the order of [bindMargins]: top, right, bottom, left (null: not bound). */
fun bindViewAttributes(view: View, top: Int?, right: Int?, bottom: Int?, left: Int?) =
    bindMargins(view, top, right, bottom, left)
