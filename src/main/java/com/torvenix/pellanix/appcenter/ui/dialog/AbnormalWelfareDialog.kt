/*
 * Shows a two-tab dialog: one tab holds an optional title and introduction, the other VIP price
 * info as either a list or plain text. Instances come only from the companion factories; init
 * inflates the layout and looks up the views, and the chainable setters then fill them.
 * setVipPriceIntroduction records in hasVipIntroduction whether the VIP tab shows the list form or
 * the text view. The tab click handlers swap backgrounds, text colors, underline views and which
 * content is visible.
 */
package com.torvenix.pellanix.appcenter.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.ui.adapter.VipIntroductionAdapter

import app.common.DimenUtils

import app.util3.TextFormatter

import text.StringFormatUtils

import app.config4.WindowUtils

import kotlin.math.roundToInt

/**
 *  游戏异常福利dialog
 */
class AbnormalWelfareDialog
/**
 * Private, so callers go through create or createDefault; canceledOnTouchOutside is applied once
 * in init.
 */
private constructor(context: Context, canceledOnTouchOutside: Boolean) : Dialog(context) {


    private var titleView: TextView? = null
    private var introductionView: TextView? = null
    private var welfareView: TextView? = null
    private var vipPriceView: TextView? = null
    private var vipPriceIntroductionView: TextView? = null
    private var vipFormLayout: RelativeLayout? = null
    private var closeIcon: ImageView? = null
    private var welfareSelectedLine: View? = null
    private var vipPriceSelectedLine: View? = null
    private var abnormalWelfareLayout: RelativeLayout? = null
    private var vipPriceLayout: RelativeLayout? = null
    private var vipRecycler: RecyclerView? = null
    private var vipAdapter: VipIntroductionAdapter? = null
    // Set by initRecycler; true means the VIP tab shows vipFormLayout, false means it shows the
    // plain-text view.
    private var hasVipIntroduction: Boolean = false
    // Kept so the welfare-tab click can restore the title only when one was given.
    private var welfareTitle: String? = null

    init {
        val window = window
        window?.let {
            WindowUtils.setWindowFlags(
                0, it
            )
        }
        //去掉标题
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Width is forced to MATCH_PARENT by writing the modified attributes back to the window.
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = params
        // Content is set after requestWindowFeature because Android rejects feature requests once
        // content exists, and bindViews must follow it since findViewById only sees the inflated
        // layout.
        setContentView(View.inflate(context, R.layout.dialog_abnormal_welfare, null))
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        bindViews()
        bindClickListeners()
    }

    private fun bindViews() {
        titleView = findViewById<TextView>(R.id.tv_abnormal_welfare_title)
        welfareSelectedLine = findViewById<View>(R.id.view_abnormal_welfare)
        vipPriceSelectedLine = findViewById<View>(R.id.view_vip_price)
        introductionView = findViewById<TextView>(R.id.tv_introduction)
        welfareView = findViewById<TextView>(R.id.tv_abnormal_welfare)
        vipPriceIntroductionView = findViewById<TextView>(R.id.tv_vip_price_introduction)
        vipFormLayout = findViewById<RelativeLayout>(R.id.rl_vip_form)
        vipPriceView = findViewById<TextView>(R.id.tv_vip_price)
        closeIcon = findViewById<ImageView>(R.id.iv_close)
        abnormalWelfareLayout = findViewById<RelativeLayout>(R.id.rl_abnormal_welfare)
        vipPriceLayout = findViewById<RelativeLayout>(R.id.rl_vip_price)
        vipRecycler = findViewById<RecyclerView>(R.id.rv_vip)

    }

    /**
     * Set introduction dialog
     *
     * @param introduction introduction text: "" or null indicates no text
     * @return this dialog
     */
    fun setIntroduction(introduction: String?): AbnormalWelfareDialog {
        // Non-empty text is passed through TextFormatter.formatText before display.
        if (!TextUtils.isEmpty(introduction)) {
            introductionView?.text = TextFormatter.formatText(introduction)
            introductionView?.visibility = View.VISIBLE
        } else {
            introductionView?.visibility = View.GONE
        }

        return this
    }


    /**
     * Set welfare title dialog
     *
     * @param welfareTitle welfare title text: "" or null indicates no text
     * @return this dialog
     */
    fun setWelfareTitle(welfareTitle: String?): AbnormalWelfareDialog {
        // Stored before the visibility check so onAbnormalWelfareClick can reuse it.
        this.welfareTitle = welfareTitle
        if (!TextUtils.isEmpty(welfareTitle)) {
            titleView?.text = welfareTitle
            titleView?.visibility = View.VISIBLE
        } else {
            titleView?.visibility = View.GONE
        }

        return this
    }

    /**
     * Set the VIP price introduction; null hides the VIP price tab.
     *
     * @param vipPriceIntroduction VIP price introduction text
     * @return this dialog
     */
    fun setVipPriceIntroduction(vipPriceIntroduction: String?): AbnormalWelfareDialog {

        // Only null hides the VIP tab; an empty string is still passed to initRecycler.
        if (vipPriceIntroduction != null) {
            initRecycler(vipPriceIntroduction)
        } else {
            vipPriceLayout?.visibility = View.GONE
        }

        return this
    }

    // Chooses between list and plain-text forms from the size of parseColumns' result: a non-empty
    // result feeds VipIntroductionAdapter and hides the text view, while an empty one shows
    // formatted text and hides the form. Either way it sets hasVipIntroduction for the VIP tab.
    private fun initRecycler(vipPriceIntroduction: String) {
        val parseColumns = if (vipPriceIntroduction.contains("\t")) {
            StringFormatUtils.parseColumns(vipPriceIntroduction, "", "")
        } else {
            StringFormatUtils.parseColumns(vipPriceIntroduction, "", "")
        }
        if (parseColumns.size > 0) {
            hasVipIntroduction = true
            vipAdapter = VipIntroductionAdapter(parseColumns.toMutableList())
            vipRecycler?.let {
                it.layoutManager = LinearLayoutManager(context)
                // 分隔线，离列表底部不足7dp的条目不显示
                val divider = object : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {

                    // Reused scratch rect so layout and draw passes don't allocate per child.
                    private val tempBounds = Rect()

                    // Reserves bottom space equal to the divider height only for the row being
                    // measured, found by scanning attached children. A row whose divider top lands
                    // within 7dp of the list bottom, or at or above the top edge, gets no space;
                    // e.g. list height 600px, 7dp = 21px, divider 2px, row bottom 590 gives top
                    // 588 ≥ 579, so no offset.
                    override fun getItemOffsets(
                        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                    ) {
                        // No drawable set means no divider and no space.
                        if (drawable == null) {
                            outRect.set(0, 0, 0, 0)
                            return
                        }
                        val childCount = parent.childCount
                        for (i in 0 until childCount) {
                            val child = parent.getChildAt(i)
                            if (child != view) continue
                            parent.getDecoratedBoundsWithMargins(child, tempBounds)
                            // translationY is added so animated rows are judged at their on-screen
                            // position.
                            val bottom = tempBounds.bottom + child.translationY.roundToInt()
                            val top = bottom - (drawable?.intrinsicHeight ?: 0)
                            if (top >= parent.height - DimenUtils.dpToPx(
                                    7f
                                ) || top <= 0
                            ) {
                                outRect.set(0, 0, 0, 0)
                            } else {
                                outRect.set(0, 0, 0, drawable?.intrinsicHeight ?: 0)
                            }
                        }
                    }

                    // Draws dividers using the same top/bottom test as getItemOffsets, so the
                    // reserved space and the drawn line stay in step.
                    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                        // save and restore bracket the clip so it doesn't carry over to later
                        // drawing on the same canvas.
                        canvas.save()
                        val left: Int
                        val right: Int

                        // With clipToPadding the divider spans only the padded area and drawing is
                        // clipped to it; otherwise it spans the full width.
                        if (parent.clipToPadding) {
                            left = parent.paddingLeft
                            right = parent.width - parent.paddingRight
                            canvas.clipRect(
                                left,
                                parent.paddingTop,
                                right,
                                parent.height - parent.paddingBottom
                            )
                        } else {
                            left = 0
                            right = parent.width
                        }
                        val childCount = parent.childCount
                        for (i in 0 until childCount) {
                            val child = parent.getChildAt(i)
                            parent.getDecoratedBoundsWithMargins(child, tempBounds)
                            val bottom = tempBounds.bottom + child.translationY.roundToInt()
                            val top = bottom - (drawable?.intrinsicHeight ?: 0)
                            if (top >= parent.height - DimenUtils.dpToPx(
                                    7f
                                ) || top <= 0
                            ) {
                                continue
                            }
                            drawable?.setBounds(left, top, right, bottom)
                            drawable?.draw(canvas)
                        }
                        canvas.restore()
                    }
                }
                // The decoration is added only if the divider drawable loads, so a missing
                // resource leaves the list without dividers.
                val drawable = ContextCompat.getDrawable(context, R.drawable.item_divider_bargain)
                drawable?.let { drawable ->
                    divider.setDrawable(drawable)
                    it.addItemDecoration(divider)
                }
                // setHasFixedSize lets RecyclerView skip re-measuring itself when adapter contents
                // change.
                it.setHasFixedSize(true)
                it.adapter = vipAdapter
            }
            vipPriceIntroductionView?.visibility = View.GONE
        } else {
            hasVipIntroduction = false
            //显示纯文本
            vipPriceIntroductionView?.text = TextFormatter.formatText(vipPriceIntroduction)
            vipPriceIntroductionView?.visibility = View.VISIBLE
            vipFormLayout?.visibility = View.GONE
        }
    }

    // Wired once from init after bindViews, since the views must be looked up first.
    private fun bindClickListeners() {

        closeIcon?.setOnClickListener { onCloseClick(this, it) }
        abnormalWelfareLayout?.setOnClickListener { onAbnormalWelfareClick(this, it) }
        vipPriceLayout?.setOnClickListener { onVipPriceClick(this, it) }
    }


    /**
     * 异常福利
     */
    private fun onAbnormalWelfareClick(dialog: AbnormalWelfareDialog, view: View) {
        // Selects the welfare tab: its underline, background and black text, with the VIP tab
        // greyed. The title returns only if a non-empty welfareTitle was set; the introduction is
        // shown and both VIP content views hidden.
        dialog.welfareSelectedLine?.visibility = View.VISIBLE
        dialog.vipPriceSelectedLine?.visibility = View.GONE
        dialog.abnormalWelfareLayout?.setBackgroundResource(R.drawable.abnormal_welfare_select)
        dialog.vipPriceLayout?.setBackgroundResource(R.drawable.vip_price_unchecked)
        dialog.welfareView?.setTextColor(ContextCompat.getColor(dialog.context, R.color.black))
        dialog.vipPriceView?.setTextColor(ContextCompat.getColor(dialog.context, R.color.color_909090))
        if (!TextUtils.isEmpty(dialog.welfareTitle)) {
            dialog.titleView?.visibility = View.VISIBLE
        }

        dialog.introductionView?.visibility = View.VISIBLE
        dialog.vipPriceIntroductionView?.visibility = View.GONE
        dialog.vipFormLayout?.visibility = View.GONE
    }

    /**
     * vip价格
     */
    private fun onVipPriceClick(dialog: AbnormalWelfareDialog, view: View) {
        // Mirror of the welfare tab; title and introduction are hidden, and hasVipIntroduction
        // picks the list form or the text view as VIP content.
        dialog.welfareSelectedLine?.visibility = View.GONE
        dialog.vipPriceSelectedLine?.visibility = View.VISIBLE
        dialog.abnormalWelfareLayout?.setBackgroundResource(R.drawable.abnormal_welfare_unchecked)
        dialog.vipPriceLayout?.setBackgroundResource(R.drawable.abnormal_welfare_select)
        dialog.welfareView?.setTextColor(ContextCompat.getColor(dialog.context, R.color.color_909090))
        dialog.vipPriceView?.setTextColor(ContextCompat.getColor(dialog.context, R.color.black))

        dialog.titleView?.visibility = View.GONE
        dialog.introductionView?.visibility = View.GONE
        if (hasVipIntroduction) {
            dialog.vipFormLayout?.visibility = View.VISIBLE
        } else {
            dialog.vipPriceIntroductionView?.visibility = View.VISIBLE
        }

    }

    /**
     * 关闭弹框
     */
    private fun onCloseClick(dialog: AbnormalWelfareDialog, view: View) {
        dialog.dismiss()
    }

    companion object {

        /**
         * Default variant: tapping outside cancels the dialog.
         */
        fun createDefault(context: Context): AbnormalWelfareDialog {
            return create(context, true)
        }

        fun create(
            context: Context,
            canceledOnTouchOutside: Boolean
        ): AbnormalWelfareDialog {
            return AbnormalWelfareDialog(context, canceledOnTouchOutside)
        }
    }


}
