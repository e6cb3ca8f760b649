/*
 * Lays out one row of menu entries, each one fifth of the padded screen width wide, with a slider
 * that follows horizontal scrolling when the entries overflow. convert computes the usable width
 * once and sets up the slider through setupScrollIndicator. It then walks the child views already
 * present in the layout, binding one entry per child and hiding children past the end of the list,
 * so entries beyond the child count are never shown. A tap sends two tracking events and opens the
 * entry's jumpUrl with its filter and data id.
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

class HorizontalMenuProvider : BaseItemProvider<HomeMultipleTypeModel>() {

    /**
     * Five columns fit on screen at once, so the slider appears only when there are more than five
     * entries.
     */
    private val columnCount = 5
    private val menuViewType = 262
    private val layoutRes = R.layout.bm_item_menu_hori_online_game

    override val itemViewType: Int get() = menuViewType

    override val layoutId: Int get() = layoutRes

    override fun convert(holder: BaseViewHolder, data: HomeMultipleTypeModel) {
        val container: LinearLayout? = holder.getViewOrNull(R.id.ll_container)
        val horizontalMenuView: HorizontalMenuView? = holder.getViewOrNull(R.id.horizontal_menu_view)
        val scrollView: CustomHorizontalScrollView? = holder.getViewOrNull(R.id.horizon_scrollView)

        // The usable width is the screen width minus 16dp of margin on each side; it is computed
        // before the null check, so it runs even when nothing is bound.
        val screenWidth = getScreenWidth() - DimenUtils.instance.dpToPxFromContext(context, 16f) * 2

        if (data == null || data.homeAppInfoDatas == null) {
            return
        }

        val itemList = data.homeAppInfoDatas
        val itemCount = itemList?.size ?: 0

        setupScrollIndicator(horizontalMenuView, scrollView, itemCount, screenWidth)

        // The children come from the layout, not the list; with no container the count is 0 and
        // the loop is skipped, so the cast never runs on null.
        val childCount = container?.childCount ?: 0
        for (i in 0 until childCount) {
            val child = container?.getChildAt(i) as LinearLayoutCompat
            if (i < itemCount) {
                child.visibility = View.VISIBLE
                bindMenuItem(child, itemList?.get(i), screenWidth, data.statisticsType)
            } else {
                child.visibility = View.GONE
            }
        }
    }

    private fun bindMenuItem(
        container: LinearLayoutCompat,
        item: BmHomeAppInfoEntity?,
        screenWidth: Int,
        statisticsType: String?
    ) {
        if (item == null) return

        val icon: AppCompatImageView = container.findViewById(R.id.id_iv_header_classifyIcon)
        if (!TextUtils.isEmpty(item.icon)) {
            ImageLoader2.loadImageWithPlaceholder(
                context,
                item.icon,
                icon,
                R.drawable.icon_menu_default
            )
        } else {
            icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_menu_default))
        }

        val nameText: AppCompatTextView = container.findViewById(R.id.id_tv_header_classifyName)
        nameText.text = item.name

        val params = container.layoutParams
        // The width is set in place on the existing params object; for example, 1000px of usable
        // width gives 200px per entry.
        params.width = screenWidth / columnCount
        container.setThrottledClickListener {
            // Each tap sends two events: one with the name as its value, and one whose key joins
            // statisticsType and the name with an underscore.
            EventTracker.helper.sendEventWithValue(context, statisticsType, item.name)
            EventTracker.helper.sendEvent(context, statisticsType + "_" + item.name)
            // Only a null jumpUrl skips navigation; an empty string still reaches openPage.
            if (item.jumpUrl != null) {
                val bundle = Bundle()
                bundle.putInt("jumpType", item.jumpType)
                bundle.putString("name", item.name)
                bundle.putString("title", item.name)
                bundle.putInt("manage_dataid", item.dataId)
                bundle.putString("jump_common_list_filter", item.filter)
                PageJumpUtil.openPage(context, item.jumpUrl, bundle)
            }
        }
    }

    private fun getScreenWidth(): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        wm.defaultDisplay?.getMetrics(metrics)
        return metrics.widthPixels
    }

    private fun setupScrollIndicator(
        indicator: HorizontalMenuView?,
        scrollView: CustomHorizontalScrollView?,
        itemCount: Int,
        screenWidth: Int
    ) {
        // This is the total content width, one column per entry; for example, 8 entries at 200px
        // give 1600px.
        var indicatorWidth = 1f * screenWidth / columnCount * itemCount//内容总长度
        if (indicatorWidth > screenWidth) {
            indicator?.visibility = View.VISIBLE //显示滑块
            // 24dp is the full track width that the thumb moves along.
            val sliderWidth = indicator.let { DimenUtils.instance.dpToPx(context, 24f) }
            // The thumb width is the visible fraction of the track: with 1000px visible, 1600px of
            // content and a 72px track, the thumb is 45px.
            var slideWidth = screenWidth * sliderWidth / indicatorWidth //滑块的宽度
            indicator?.setSlideWidth(slideWidth)
            // This is how far the thumb can travel, 72 - 45 = 27px in the example.
            var indicatorSpace = sliderWidth - slideWidth
            val diffWidth = indicatorWidth - screenWidth //总宽度内容与屏幕可视内容的差别
            // The listener below captures this var, so it reads the maximum scroll distance (600px
            // in the example), not the content width.
            indicatorWidth = diffWidth
            scrollView?.setScrollViewListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                updateScrollProgress(indicatorSpace, indicatorWidth, indicator, view, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        } else {
            // With five or fewer entries the content fits, and the slider is made invisible while
            // still keeping its space.
            indicator?.visibility = View.INVISIBLE
        }
    }

    companion object {
        private fun updateScrollProgress(
            indicatorSpace: Float,
            indicatorWidth: Float,
            indicator: HorizontalMenuView?,
            scrollView: CustomHorizontalScrollView?,
            x: Int,
            y: Int,
            oldx: Int,
            oldy: Int
        ) {
            // Maps the scroll offset linearly onto the thumb's travel, so scrollX 300 of 600 gives
            // 13.5px; only x is used.
            val distance = x * indicatorSpace / indicatorWidth
            indicator?.setmProgress(distance)
        }
    }
}
