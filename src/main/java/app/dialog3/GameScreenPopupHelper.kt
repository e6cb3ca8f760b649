/*
 * Shows a drop-down PopupWindow under an anchor view, holding a three-column grid of options.
 * While it is open, an optional arrow icon points up, and it points down again on dismiss. The
 * generic showPopup marks currentCategory as selected in GameScreenAdapter and reports a tapped
 * item to a callback as (position, item) before closing. Two overloads adapt that callback to
 * CategoryListener and RuleListener, which take (item, index) instead. Item taps, background taps
 * and outside touches all end in dismiss, which runs the listener that resets the arrow.
 */
package app.dialog3

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.utils.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity
import com.torvenix.pellanix.appcenter.ui.adapter.GameScreenAdapter
import me.jessyan.autosize.utils.AutoSizeUtils

object GameScreenPopupHelper {
    fun <T> showPopup(
        context: Context?,
        anchorView: View?,
        arrowView: AppCompatImageView?,
        list: List<T>?,
        currentCategory: Int,
        data: (Int, T) -> Unit
    ) {
        // 获取布局
        val popupView: View = View.inflate(context, R.layout.pop_game_screen, null)
        val viewBg = popupView.findViewById<View>(R.id.view_bg)
        val recyclerView = popupView.findViewById<RecyclerView>(R.id.recycler_view)
        // Three items per row, so item 4 sits at row 2, column 2.
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.setHasFixedSize(false)
        // toMutableList gives the adapter its own list; a null list reaches the adapter as null.
        val adapter = GameScreenAdapter(list?.toMutableList())
        adapter.selectedPosition = currentCategory
        recyclerView.adapter = adapter

        // Width is the screen width minus 72 dp; for example, a 1080 px screen at 3 px per dp
        // gives 1080 − 216 = 864 px.
        val popupWindow = PopupWindow(
            popupView,
            ScreenUtils.getScreenWidth(context) - AutoSizeUtils.dp2px(
                context, 72f
            ),  // width
            ViewGroup.LayoutParams.WRAP_CONTENT // height
        )
        // 设置弹窗属性
        popupWindow.setBackgroundDrawable(ColorDrawable(0x97000000.toInt())) // 半透明背景
        // Together with the background drawable, these settings let a touch outside the window or
        // the back key close the popup.
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.animationStyle = R.style.pop_animation
        // Placed at the anchor's bottom-left corner with no offset.
        popupWindow.showAsDropDown(anchorView, 0, 0)

        // 箭头朝上
        if (arrowView != null) {
            arrowView.setImageResource(R.drawable.task_date_top_arrow)
        }
        // Item 点击事件
        adapter.setOnItemClickListener { adapter1: BaseQuickAdapter<*, *>, view: View, position: Int ->
            data(position, adapter.data[position])
            // The callback has already received the item at the tapped position in adapter.data
            // before the popup closes.
            popupWindow.dismiss()
        }
        // 点击背景关闭弹窗
        viewBg.setOnClickListener { view: View? -> popupWindow.dismiss() }
        // 弹窗关闭回调
        popupWindow.setOnDismissListener { resetArrow(arrowView) }
    }

    /** A category picked in the popup. */
    interface CategoryListener {
        fun onCategorySelected(category: GameCategoryEntity?, index: Int)
    }

    /** A sort rule picked in the popup. */
    interface RuleListener {
        fun onRuleSelected(tag: TagListEntity?, index: Int)
    }

    /**
     * Swaps the generic (position, item) order into the listener's (category, index) order.
     */
    fun showPopup(context: Context?, anchorView: View?, arrowView: AppCompatImageView?, list: List<GameCategoryEntity>?, currentCategory: Int, listener: CategoryListener) =
        showPopup(context, anchorView, arrowView, list, currentCategory) { index: Int, category: GameCategoryEntity -> listener.onCategorySelected(category, index) }

    fun showPopup(context: Context?, anchorView: View?, arrowView: AppCompatImageView?, list: List<TagListEntity>?, currentCategory: Int, listener: RuleListener) =
        showPopup(context, anchorView, arrowView, list, currentCategory) { index: Int, tag: TagListEntity -> listener.onRuleSelected(tag, index) }

    /**
     * Runs from the dismiss listener, so the arrow resets however the popup was closed.
     */
    private fun resetArrow(arrowView: AppCompatImageView?) {
        // 箭头恢复朝下
        if (arrowView != null) {
            arrowView.setImageResource(R.drawable.task_date_bottom_arrow)
        }
    }
}
