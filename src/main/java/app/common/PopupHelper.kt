/*
 * Builds small PopupWindow menus with one, two or three text items from layout resources. Each
 * show method inflates its layout, fills in any non-empty item text and creates the window through
 * createPopupWindow. It wires each item to call its callback and then dismiss the window. The one-
 * and two-item menus are placed at screen coordinates from calculatePopupPosition. The three-item
 * menu drops down under the anchor and highlights the item matching the previous choice. With a
 * null anchor the window is still created but never shown.
 */
package app.common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.download.ResultCallback
import app.utils.ScreenUtils
import com.torvenix.pellanix.basecommons.R

class PopupHelper {
    /**
     * 各种弹出框
     */
    companion object {
        /**
         * 单一弹出框
         * @param anchor 被点击的控件
         * @param context 上下文
         * @param textcontent 弹框条目名
         * @param callback 点击事件
         */
        fun showSingleItemPopup(
            anchor: View?,
            context: Context?,
            textcontent: String?,
            callback: ResultCallback<Int>?
        ) {
            // Inflating with a null parent means the popup's WRAP_CONTENT size comes from the
            // window, not from the layout root's params.
            val view = View.inflate(context, R.layout.popup_simple_textview, null)
            //线性布局
            val container = view.findViewById<LinearLayout>(R.id.linear_container)
            val textView = view.findViewById<TextView>(R.id.tv)
            // Null or empty text keeps whatever the layout defines.
            if (!TextUtils.isEmpty(textcontent)) {
                textView.text = textcontent
            }
            val pop: PopupWindow = createPopupWindow(view)
            // A tap anywhere in the container reports 0 and closes the popup; with a null callback
            // it only closes.
            container.setOnClickListener { v: View? ->
                if (callback != null) {
                    callback.onResult(0)
                }
                pop.dismiss()
            }
            if (anchor != null) {
                val loc: IntArray = calculatePopupPosition(anchor, view)
                // The 30-pixel shift moves the menu left from its right-aligned position.
                loc[0] = loc[0] - 30 //向左偏移
                pop.showAtLocation(anchor, Gravity.START or Gravity.TOP, loc[0], loc[1])
            }
        }

        /**
         * 两个条目的弹出框
         * @param anchor 被点击的控件
         * @param context 上下文
         * @param text1 第一个条目
         * @param text2 第二个条目
         * @param callback1 第一个条目的点击事件
         * @param callback2 第二个条目的点击事件
         */
        fun showTwoItemPopup(
            anchor: View?,
            context: Context?, text1: String?, text2: String?,
            callback1: ResultCallback<Int>?,
            callback2: ResultCallback<Int>?
        ) {
            val view = View.inflate(context, R.layout.popup_two_item_textview, null)
            val tv1 = view.findViewById<TextView>(R.id.tv1)
            if (!TextUtils.isEmpty(text1)) {
                tv1.text = text1
            }
            val tv2 = view.findViewById<TextView>(R.id.tv2)
            if (!TextUtils.isEmpty(text2)) {
                tv2.text = text2
            }
            val pop: PopupWindow = createPopupWindow(view)
            // Both items report 0, so callers tell them apart by which callback fires.
            tv1.setOnClickListener { v: View? ->
                if (callback1 != null) {
                    callback1.onResult(0)
                }
                pop.dismiss()
            }
            tv2.setOnClickListener { v: View? ->
                if (callback2 != null) {
                    callback2.onResult(0)
                }
                pop.dismiss()
            }
            if (anchor != null) {
                val loc: IntArray = calculatePopupPosition(anchor, view)
                loc[0] = loc[0] - 30 //向左偏移
                pop.showAtLocation(anchor, Gravity.START or Gravity.TOP, loc[0], loc[1])
            }
        }

        /**
         * 计算弹框的位置，下方空间不足时在被点击控件的上方，否则在下方
         * @param anchor 被点击的控件
         * @param view 弹出框实际内容view
         * @return 弹框左上角x，y的坐标
         */
        private fun calculatePopupPosition(anchor: View, view: View): IntArray {
            // Example: screen height 2000, anchor top 1800, anchor height 100 and popup height 300
            // leave 100 pixels below. That is less than 300, so y becomes 1800 - 300 = 1500, above
            // the anchor. With an anchor top of 1000, y would be 1000 + 100 = 1100.
            val loc = IntArray(2)
            val pos = IntArray(2)
            anchor.getLocationOnScreen(pos)
            val height = anchor.height
            val screenHeight: Int = ScreenUtils.getScreenHeight(anchor.context)
            val screenWidth: Int = ScreenUtils.getScreenWidth(anchor.context)
            // Measuring with 0 specs, which are UNSPECIFIED, gives the content's natural size
            // before the window is shown.
            view.measure(0, 0)
            val popupHeight = view.measuredHeight
            val popupWidth = view.measuredWidth
            val currentHeight = pos[1]
            if (screenHeight - currentHeight - height < popupHeight) {
                //  弹窗上方显示
                loc[0] = screenWidth - popupWidth
                loc[1] = currentHeight - popupHeight
            } else {
                //    弹窗下方显示
                loc[0] = screenWidth - popupWidth
                loc[1] = currentHeight + height
            }
            return loc
        }


        fun showThreeItemPopup(
            anchor: View?,
            context: Context?, lastText: String?, text1: String?, text2: String?, text3: String?,
            callback1: ResultCallback<String>?,
            callback2: ResultCallback<String>?,
            callback3: ResultCallback<String>?,
            dismissListener: PopupWindow.OnDismissListener?
        ) {
            val view = View.inflate(context, R.layout.popup_order_textview, null)

            val tv1 = view.findViewById<TextView>(R.id.tv1)
            if (!TextUtils.isEmpty(text1)) {
                tv1.text = text1
            }
            val tv2 = view.findViewById<TextView>(R.id.tv2)
            if (!TextUtils.isEmpty(text2)) {
                tv2.text = text2
            }
            val tv3 = view.findViewById<TextView>(R.id.tv3)
            if (!TextUtils.isEmpty(text3)) {
                tv3.text = text3
            }
            // Only the first item whose text equals lastText is highlighted. When two items share
            // a text, only the earlier one is highlighted, and a null lastText matches a null item
            // text.
            if (context != null) {
                if (lastText == text1) {
                    tv1.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                } else if (lastText == text2) {
                    tv2.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                } else if (lastText == text3) {
                    tv3.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                }
            }
            val pop: PopupWindow = createPopupWindow(view)
            // Each callback receives its item's text, which may be null when none was given.
            tv1.setOnClickListener { v: View? ->
                if (callback1 != null) {
                    callback1.onResult(text1)
                }
                pop.dismiss()
            }
            tv2.setOnClickListener { v: View? ->
                if (callback2 != null) {
                    callback2.onResult(text2)
                }
                pop.dismiss()
            }
            tv3.setOnClickListener { v: View? ->
                if (callback3 != null) {
                    callback3.onResult(text3)
                }
                pop.dismiss()
            }
            if (anchor != null) {
                // The menu drops 10 pixels below the anchor instead of using
                // calculatePopupPosition.
                pop.showAsDropDown(anchor, 0, 10, Gravity.BOTTOM)
            }
            // The listener is attached after showing, so it applies to the later dismissal.
            if (dismissListener != null) {
                pop.setOnDismissListener(dismissListener)
            }
        }

        private fun createPopupWindow(view: View): PopupWindow {
            // The window wraps its content. The transparent background, together with outside
            // touch and focus, lets a tap outside or the back key close it.
            val popup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // 设置背景颜色（或背景图）
            popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            //设置外部可点击
            popup.isOutsideTouchable = true
            //设置可以获取焦点
            popup.isFocusable = true
            popup.animationStyle = R.style.ScaleAnimStyle
            return popup
        }
    }
}
