/*
 * Shows a recharge rebate details dialog built from one RebateDetailsEntity. onCreate inflates the
 * binding, then picks one of two bodies: a RecyclerView of rebate tiers with a custom divider, or
 * a scrollable formatted text when there are no tiers. Next it fills the title, the distribution
 * method, the apply button's look and the weekend and holiday rows from fields of the same entity.
 * The close icon dismisses the dialog, and the apply button calls applyRebate only while the
 * entity's state is 1.
 */
package com.torvenix.pellanix.appcenter.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.DialogRechargeRebateBinding
import com.torvenix.pellanix.appcenter.ui.adapter.RechargeRebateAdapter
import com.torvenix.pellanix.basecommons.bean.RebateDetailsEntity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import app.constants.AppConstants
import app.common.DimenUtils
import kotlin.math.roundToInt
import app.util3.TextFormatter
import app.config4.WindowUtils

/**
 * 现充返利弹窗
 */
class RechargeRebateDialog(
    context: Context,
    private val title: String?,
    /*详情实体*/
    private val rebateDetails: RebateDetailsEntity,
    private val applyRebate: () -> Unit
) : Dialog(context) {

    /**
     * Null until onCreate inflates it, so every access goes through safe calls.
     */
    var binding: DialogRechargeRebateBinding? = null
    /**
     * Only created in the tier-list branch and stays null when the text body is shown.
     */
    var adapter: RechargeRebateAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires window features to be requested before content is set, so this must
        // come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.let {
            WindowUtils.applyWindowStyle(
                0,
                it
            )
        }
        binding =
            DialogRechargeRebateBinding.inflate(LayoutInflater.from(context), null, false)
        binding?.root?.let { setContentView(it) }


        window?.setWindowAnimations(R.style.IOSAnimStyle)
        // A null list, or a size not above AppConstants.pendingIndex, selects the plain-text body;
        // the elvis fallback equals pendingIndex, so a null size also lands here.
        if (rebateDetails.rechargeRebateGrade == null || (rebateDetails.rechargeRebateGrade?.size
                ?: AppConstants.pendingIndex) <= AppConstants.pendingIndex
        ) {
            binding?.rebateFormLayout?.visibility = View.GONE
            binding?.scrollView?.visibility = View.VISIBLE
            binding?.revaluationContentText?.text =
                TextFormatter.stringUtils.formatText(rebateDetails.rechargeRebateText)
        } else {
            binding?.rebateFormLayout?.visibility = View.VISIBLE
            binding?.scrollView?.visibility = View.GONE
            adapter = RechargeRebateAdapter(rebateDetails.rechargeRebateGrade)
            binding?.rebateRecyclerView?.layoutManager = LinearLayoutManager(context)
            val itemDecoration = object :
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {
                // Reused for every child on each draw pass instead of allocating a Rect per child.
                val childBounds = Rect()
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // With no divider drawable there is nothing to make room for, so rows get no
                    // extra space.
                    if (drawable == null) {
                        outRect.set(0, 0, 0, 0)
                        return
                    }

                    // For example, with 3 items, positions 0 and 1 get a bottom gap of the
                    // divider's height and position 2 gets none; views with NO_POSITION, such as
                    // ones being removed, also get none.
                    val position = parent.getChildAdapterPosition(view)
                    //如果是最后一个item则不需要绘制分割线
                    if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
                        outRect.set(0, 0, 0, drawable?.intrinsicHeight ?: 0)
                    } else {
                        //设置空
                        outRect.set(0, 0, 0, 0)
                    }
                }

                override fun onDraw(
                    canvas: Canvas,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // The save and restore pair undoes the padding clip so it does not leak into
                    // later drawing on the same canvas.
                    canvas.save()
                    var left = 0
                    var right = parent.width

                    // When the list clips to its padding, the divider spans only the padded width
                    // and is clipped to the padded area.
                    if (parent.clipToPadding) {
                        left = parent.paddingLeft
                        right = parent.width - parent.paddingRight
                        canvas.clipRect(
                            left, parent.paddingTop, right, parent.height - parent.paddingBottom
                        )
                    }
                    val childCount = parent.childCount
                    for (i in 0 until childCount) {
                        val child = parent.getChildAt(i)
                        // These bounds include the gap added in getItemOffsets, so the bottom edge
                        // is the bottom of the divider's reserved space.
                        parent.getDecoratedBoundsWithMargins(child, childBounds)
                        //获得child的下边界，并且考虑view的移动
                        val bottom =
                            childBounds.bottom + child.translationY.roundToInt()
                        //减去drawable的高度，最后一个不绘制分割线
                        val top = bottom - (drawable?.intrinsicHeight ?: 0)
                        // A divider within 7dp of the bottom edge, normally the last row, or
                        // not below the top edge is skipped.
                        if (top < parent.height - DimenUtils.dpToPx(7f) && top > 0) {
                            drawable?.setBounds(left, top, right, bottom)
                            drawable?.draw(canvas)
                        }
                    }
                    canvas.restore()
                }
            }
            // If the drawable cannot be loaded, no decoration is added and rows are laid out with
            // no gaps.
            ContextCompat.getDrawable(context, R.drawable.item_divider_bargain)?.let {
                itemDecoration.setDrawable(it)
                binding?.rebateRecyclerView?.addItemDecoration(itemDecoration)
            }

            binding?.rebateRecyclerView?.setHasFixedSize(true)
            binding?.rebateRecyclerView?.adapter = adapter

        }

        // An empty or null title leaves the text view at its layout-defined visibility.
        if (!TextUtils.isEmpty(title)) {
            binding?.rebateCurrencyText?.text = title
            binding?.rebateCurrencyText?.visibility = View.VISIBLE
        }

        binding?.rebateDistributionMethodText?.text = rebateDetails.gainWayStr

        // For manual collection, state 1 gives the active background and the red dot; any other
        // state shows the button with the inactive background and no dot.
        if (rebateDetails.gainWay == 1) {//人工领取
            binding?.apply {
                applyForRebateText.visibility = View.VISIBLE
                if (rebateDetails.state == 1) {
                    applyForRebateText.background =
                        ContextCompat.getDrawable(context, R.drawable.can_apply_bg)
                    redDotView.visibility = View.VISIBLE
                } else {
                    applyForRebateText.background =
                        ContextCompat.getDrawable(context, R.drawable.no_can_apply_bg)
                    redDotView.visibility = View.GONE
                }

            }
        } else {
            binding?.applyForRebateText?.visibility = View.GONE
            binding?.redDotView?.visibility = View.GONE
        }

        binding?.singleDayRechargeText?.text = rebateDetails.rechargeRuleText

        // The weekend flag controls dailyRebateView together with weekendRebateText, and the
        // festival flag below controls weekendRebateView together with holidayRebateText.
        if (rebateDetails.containWeekendRebateFlag == AppConstants.oneFlag) {
            binding?.dailyRebateView?.visibility = View.VISIBLE
            binding?.weekendRebateText?.visibility = View.VISIBLE
        } else {
            binding?.dailyRebateView?.visibility = View.GONE
            binding?.weekendRebateText?.visibility = View.GONE
        }

        if (rebateDetails.containFestivalRebateFlag == AppConstants.oneFlag) {
            binding?.weekendRebateView?.visibility = View.VISIBLE
            binding?.holidayRebateText?.visibility = View.VISIBLE
        } else {
            binding?.weekendRebateView?.visibility = View.GONE
            binding?.holidayRebateText?.visibility = View.GONE
        }

        // Closing only dismisses the dialog and never calls applyRebate.
        binding?.closeImage?.setThrottledClickListener {
            dismiss()
        }

        binding?.applyForRebateText?.setThrottledClickListener {
            // When the state is not 1 the tap does nothing and the dialog stays open; the dialog
            // is not dismissed after applyRebate either.
            if (rebateDetails.state == 1) {
                applyRebate.invoke()
            }
        }
    }

    companion object {
        const val STATE_CAN_APPLY = 1
    }

}
