/*
 * Binds a home-page row of view type 241: a horizontally scrolling menu whose tiles are each one
 * fifth of the usable screen width, with an indicator bar that shows only when the tiles overflow.
 * convert computes the usable width once and lets setupMenuScroll decide on the indicator and wire
 * it to the scroll view. It then binds each child of ll_container to the entry at the same index
 * with bindMenuItem. Scrolling reaches the indicator through updateScrollProgress, which maps the
 * scroll offset onto the indicator's travel.
 */
package app.homepage.provider

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import app.common.DimenUtils
import app.common.EventTracker
import app.common.ImageLoader2
import app.common.PageJumpUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.CustomHorizontalScrollView
import com.torvenix.pellanix.appcenter.ui.view.HorizontalMenuView
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.chad.library.adapter.base.provider.BaseItemProvider

class MenuHoriNewGameProvider : BaseItemProvider<HomeMultipleTypeModel>() {
    override val itemViewType: Int = 241
    override val layoutId: Int = R.layout.bm_item_menu_hori_new_game
    /**
     * The number of tiles that fit across the usable width. Both the tile width and the overflow
     * test divide by it.
     */
    val columns: Int = 5

    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel) {
        val llContainer = helper.getViewOrNull<LinearLayout>(R.id.ll_container)
        val slideView = helper.getViewOrNull<HorizontalMenuView>(R.id.horizontal_menu_view)
        val horizonScrollView =
            helper.getViewOrNull<CustomHorizontalScrollView>(R.id.horizon_scrollView)
        // The usable width is the screen width less 16dp on each side. For a 1080px screen at
        // density 3 that is 1080 - 96 = 984px.
        val screenWidth = getScreenWidth() - (2 * DimenUtils.instance.dpToPxFromContext(this.context, 16f))

        // With no list, every item and the indicator are hidden, so nothing from an earlier bind
        // stays visible.
        if (model?.homeAppInfoDatas == null) {
            slideView?.visibility = View.GONE
            for (i in 0 until (llContainer?.childCount ?: 0)) {
                llContainer?.getChildAt(i)?.visibility = View.GONE
            }
            return
        }

        val dataList = model.homeAppInfoDatas
        val dataSize: Int = dataList?.size ?: 0

        setupMenuScroll(slideView, horizonScrollView, dataSize, screenWidth)

        val viewCount = llContainer?.childCount ?: 0
        for (i in 0 until viewCount) {
            // Each child of ll_container must be a LinearLayoutCompat, or this cast throws. The
            // loop runs only when the container exists and has children.
            val itemView = llContainer?.getChildAt(i) as LinearLayoutCompat
            if (i < dataSize) {
                itemView.visibility = View.VISIBLE
                bindMenuItem(itemView, model.homeAppInfoDatas?.get(i), screenWidth, model.statisticsType)
            } else {
                itemView.visibility = View.GONE
            }
        }
    }

    fun bindMenuItem(itemView: LinearLayoutCompat, entity: BmHomeAppInfoEntity?, screenWidth: Int, statisticsType: String?) {
        if (entity == null) return
        val ivHeaderClassifyIcon = itemView.findViewById<AppCompatImageView>(R.id.id_iv_header_classifyIcon)
        if (!TextUtils.isEmpty(entity.icon)) {
            ImageLoader2.loadImageWithPlaceholder(
                this.context,
                entity.icon,
                ivHeaderClassifyIcon,
                R.drawable.icon_menu_default,
            )
        } else {
            // With no icon URL the default icon is set directly, so a reused tile does not keep an
            // earlier row's image.
            ivHeaderClassifyIcon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.icon_menu_default))
        }
        val tvHeaderClassifyName = itemView.findViewById<AppCompatTextView>(R.id.id_tv_header_classifyName)
        tvHeaderClassifyName.text = entity.name
        // Integer division: 984 / 5 gives tiles 196px wide, so five fit across the usable width.
        itemView.layoutParams.width = screenWidth / columns
        itemView.setThrottledClickListener {
            // Each tap sends two events: one under the statisticsType key with the name as its
            // value, and one whose key joins statisticsType and name.
            EventTracker.helper.sendEventWithValue(this.context, statisticsType, entity.name)
            EventTracker.helper.sendEvent(this.context, "${statisticsType}_${entity.name}")
            // Only a null jumpUrl skips the jump; an empty one is still passed to openPage.
            if (entity.jumpUrl != null) {
                val bundle = Bundle().apply {
                    putInt("jumpType", entity.jumpType)
                    putString("name", entity.name)
                    putString("title", entity.name)
                    putInt("manage_dataid", entity.dataId)
                    putString("jump_common_list_filter", entity.filter)
                }
                PageJumpUtil.openPage(this.context, entity.jumpUrl, bundle)
            }
        }
    }

    fun getScreenWidth(): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        // With no default display, metrics keep widthPixels at 0, so 0 is returned.
        wm.defaultDisplay?.getMetrics(metrics)
        return metrics.widthPixels
    }

    fun setupMenuScroll(slideView: HorizontalMenuView?,
                        horizonScrollView: CustomHorizontalScrollView?, dataSize: Int,
                        screenWidth: Int) {
        val scrollViewWidth = screenWidth.toFloat()
        // The content width is one tile width times the entry count. With 984px and 8 entries it
        // is 196.8 * 8 = 1574.4px, which exceeds 984, so the indicator shows. With 5 or fewer
        // entries it never exceeds the view width.
        val scrollContentWidth = scrollViewWidth * 1.0f / columns * dataSize
        if (scrollContentWidth > scrollViewWidth) {
            slideView?.visibility = View.VISIBLE
            val totalSlideLength = DimenUtils.instance.dpToPx(this.context, 24f)
            // The thumb width is the visible fraction of a 24dp track. With 24dp at 72px, that is
            // 984 * 72 / 1574.4 = 45px.
            var slideWidth = screenWidth * totalSlideLength / scrollContentWidth
            slideView?.slideWidth = slideWidth

            // slideWidth is reused as the thumb's travel, 72 - 45 = 27px, and this value is what
            // the listener captures.
            slideWidth = totalSlideLength - slideWidth
            // This is the farthest the content can scroll: 1574.4 - 984 = 590.4px.
            val totalScrollLength = scrollContentWidth - scrollViewWidth

            horizonScrollView?.setScrollViewListener { scrollView, x, y, oldx, oldy ->
                updateScrollProgress(slideWidth, totalScrollLength, slideView, scrollView, x, y, oldx, oldy)
            }

        } else {
            slideView?.visibility = View.GONE
        }
    }

    companion object {
        /**
         * 按横向滚动距离换算指示条的进度
         */
        inline fun updateScrollProgress(
            slideWidth: Float,
            totalScrollLength: Float,
            slideView: HorizontalMenuView?,
            scrollView: CustomHorizontalScrollView?,
            x: Int,
            y: Int,
            oldx: Int,
            oldy: Int
        ) {
            // The scroll offset is scaled linearly to the thumb's travel. x = 295.2 gives 27 *
            // 295.2 / 590.4 = 13.5px, and x = 590.4 gives the full 27px.
            val progress = slideWidth * x / totalScrollLength
            slideView?.setmProgress(progress)
        }
    }
}
