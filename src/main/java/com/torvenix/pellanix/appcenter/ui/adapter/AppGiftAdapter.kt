/*
 * Binds each gift bag row into one of three layouts: a welfare card for bagForm 7, a sub-account
 * status line, or an ordinary gift card with stock, progress and a claim button. convert picks the
 * layout from the item data and from the childUsers, childUserName and taurusGameId fields, which
 * setChildUserInfo sets for every row bound after it. Because rows are recycled, convert sets each
 * view's visibility explicitly instead of relying on layout defaults. The copy buttons put the
 * item's cdk on the clipboard and show a confirm dialog.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftBagVoListEntity
import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean
import app.common.MoneyFormat
import app.dialog2.DialogFactory
import app.util3.SystemUserCache
import app.util3.TextFormatter
import app.constants.AppConstants
import app.adapter.AdapterExtension

class AppGiftAdapter(data: MutableList<GiftBagVoListEntity>?) :
    BaseQuickAdapter<GiftBagVoListEntity, BaseViewHolder>(R.layout.item_app_gift, data), AdapterExtension {


    /**
     * Fetched again on every copy click; the field only holds the latest instance for the click
     * lambdas.
     */
    private var clipboardManager: ClipboardManager? = null
    /**
     * These three are set together by setChildUserInfo. taurusGameId stays 0 until then, which
     * keeps the sub-account status line off in convert.
     */
    private var childUsers: List<ChildUsersBean>? = null
    private var childUserName: String? = null
    private var taurusGameId: Long = 0

    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: GiftBagVoListEntity) {
        val giftBag = item.giftBag
        // Only bagForm 7 uses the welfare card. A null giftBag falls to the else branch because
        // null == 7 is false.
        if (giftBag?.bagForm == 7) {
            holder.setGone(R.id.cl_ordinary_gift, true)
            holder.setVisible(R.id.cl_welfare_gift, true)
            holder.setGone(R.id.tv_trumpet_status, true)
            // toString on a nullable receiveTotal yields the text "null" when it is missing.
            holder.setText(R.id.tv_gift_quantity_received, item.giftBag?.receiveTotal.toString() + "人已领")
            holder.setText(R.id.tv_gift_welfare_content, item.giftBag?.introduction)
            // A non-empty cdk means the user already holds a code. The row shows the code and a
            // copy button and makes the claim text non-clickable.
            if (!TextUtils.isEmpty(item.cdk)) {
                holder.setText(R.id.tv_gift_welfare_receive, context.getString(R.string.received_gift))
                holder.setText(R.id.tv_gift_bag_number, "礼包号：${item.cdk}")
                holder.setVisible(R.id.tv_gift_bag_number, true)
                holder.setVisible(R.id.tv_copy, true)
                val receive = holder.getView<TextView>(R.id.tv_gift_welfare_receive)
                receive.isClickable = false
                // Introductions longer than 20 characters get the taller background. For example,
                // a 25-character intro picks the max background, while a null or 20-character
                // intro picks the normal one.
                if (item.giftBag?.introduction != null && item.giftBag!!.introduction!!.length > 20) {
                    holder.setBackgroundResource(R.id.iv_gift_bg, R.drawable.ic_gift_bag_received_max_bg)
                } else {
                    holder.setBackgroundResource(R.id.iv_gift_bg, R.drawable.ic_gift_bag_received_bg)
                }
                // The listener is replaced on every bind, so it always copies the cdk of the item
                // now shown in this row.
                holder.getViewOrNull<TextView>(R.id.tv_copy)?.setOnClickListener {
                    clipboardManager =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboardManager?.setPrimaryClip(ClipData.newPlainText("text", item.cdk))
                    DialogFactory.buildConfirmDialog(
                        context,
                        context.getString(R.string.gift_code_copy_success),
                        item.cdk ?: "",
                        "确定",
                        null
                    ).show()
                }
            } else {
                // No code yet, so the claim text is clickable and the code and copy views are
                // hidden. The background again follows the 20-character rule.
                holder.setText(R.id.tv_gift_welfare_receive, context.getString(R.string.get_it_now))
                holder.setGone(R.id.tv_gift_bag_number, true)
                holder.setGone(R.id.tv_copy, true)
                val receive = holder.getView<TextView>(R.id.tv_gift_welfare_receive)
                receive.isClickable = true
                if (item.giftBag?.introduction != null && item.giftBag!!.introduction!!.length > 20) {
                    holder.setBackgroundResource(R.id.iv_gift_bg, R.drawable.icon_gift_head_max_bg)
                } else {
                    holder.setBackgroundResource(R.id.iv_gift_bg, R.drawable.icon_gift_head_bg)
                }
            }
        } else {
            holder.setGone(R.id.cl_welfare_gift, true)
            // The status line replaces the ordinary card only when the item has isShow set and
            // setChildUserInfo supplied a non-zero taurusGameId.
            if (item.isShow && taurusGameId != 0L) {
                holder.setVisible(R.id.tv_trumpet_status, true)
                holder.setGone(R.id.cl_ordinary_gift, true)
                // A null childUsers list counts as size 0 before the comparisons below.
                val size = if (childUsers != null) childUsers!!.size else 0
                // The size is checked against AppConstants.pendingIndex and then
                // AppConstants.currentMode, and any other size gets the multiple-trumpets text.
                // The last two strings have childUserName formatted into them.
                if (size == AppConstants.pendingIndex) {
                    holder.setText(R.id.tv_trumpet_status, context.getString(R.string.no_trumpet_tips_gift))
                } else if (size == AppConstants.currentMode) {
                    holder.setText(
                        R.id.tv_trumpet_status, context.getString(R.string.only_one_trumpet).format(childUserName)
                    )
                } else {
                    holder.setText(
                        R.id.tv_trumpet_status, context.getString(R.string.multiple_trumpets).format(childUserName)
                    )
                }
            } else {
                holder.setGone(R.id.tv_trumpet_status, true)
                holder.setVisible(R.id.cl_ordinary_gift, true)
                holder.setText(R.id.item_gift_name, item.giftBag?.name)
                holder.setText(R.id.item_gift_desc, item.giftBag?.introduction)
                // remainNum drives the sold-out check below. It stays 0 when giftBag is null, so
                // such rows always show the no-more image.
                var remainNum = 0
                if (item.giftBag != null) {
                    // 节日标签
                    val holidayLabel = item.giftBag?.holidayLabel
                    // isEmpty treats null as empty, so a missing label hides the tag.
                    if (TextUtils.isEmpty(holidayLabel)) {
                        holder.setGone(R.id.tv_gift_holiday_label, true)
                    } else {
                        holder.setGone(R.id.tv_gift_holiday_label, false)
                        holder.setText(R.id.tv_gift_holiday_label, holidayLabel)
                    }
                    remainNum = item.giftBag?.remainNum ?: 0
                    val progressBar = holder.getViewOrNull<ProgressBar>(R.id.progress_bar)
                    // Type 1 is treated as unlimited: full bar, 100%, and remainNum forced to
                    // Int.MAX_VALUE so the row never counts as sold out.
                    if (item.giftBag?.type == 1) {
                        progressBar?.max = 100
                        progressBar?.progress = 100
                        holder.setText(R.id.tv_gift_percentage, "100%")
                        remainNum = Int.MAX_VALUE
                    } else {
                        // For other types the bar max is totalNum and the progress is remainNum.
                        // For example, 30 left of 120 gives 30/120*100 = 25, shown as "25%". With
                        // totalNum 0 the Double division throws nothing: 0/0 is NaN, which toInt
                        // turns into 0.
                        progressBar?.max = item.giftBag?.totalNum ?: 0
                        progressBar?.progress = item.giftBag?.remainNum ?: 0
                        holder.setText(
                            R.id.tv_gift_percentage, "${
                                ((remainNum.toDouble() / (item.giftBag?.totalNum ?: 0).toDouble()) * 100).toInt()
                            }%"
                        )
                    }
                    // 累充信息
                    if (!TextUtils.isEmpty(item.giftBag?.requireStr)) {
                        holder.setText(R.id.item_gift_cumulative, item.giftBag?.requireStr)
                        holder.setGone(R.id.item_gift_cumulative, false)
                    } else {
                        holder.setGone(R.id.item_gift_cumulative, true)
                    }
                    // Only type 2 shows the bar and the percentage. Every other type, including
                    // type 1 whose bar was just filled, hides them and shows the first-come text
                    // instead.
                    if (item.giftBag != null && item.giftBag!!.type == 2) {
                        holder.setGone(R.id.progress_bar, false)
                        holder.setGone(R.id.tv_gift_percentage, false)
                        holder.setText(R.id.tv_surplus, "剩余：")
                    } else {
                        holder.setGone(R.id.progress_bar, true)
                        holder.setGone(R.id.tv_gift_percentage, true)
                        holder.setText(R.id.tv_surplus, "礼包数量有限，先到先得")
                    }
                }
                // Resets the code line, copy button, pulse and mall tag to gone. The branches
                // below show again only what applies, so recycled rows don't keep stale views.
                holder.setGone(R.id.view_line, true)
                holder.setGone(R.id.tv_app_gift_code, true)
                holder.setGone(R.id.tv_app_gift_copy, true)
                holder.setGone(R.id.iv_pulse, true)
                holder.setGone(R.id.tv_exclusive_shopping_mall, true)
                if (TextUtils.isEmpty(item.cdk)) {
                    // A remainNum of 0 or less swaps the claim button for the no-more image.
                    if (remainNum <= 0) {
                        holder.setGone(R.id.linear_gift_receive, true)
                        holder.setGone(R.id.item_iv_gift_nomore, false)
                    } else {
                        holder.setGone(R.id.linear_gift_receive, false)
                        holder.setGone(R.id.item_iv_gift_nomore, true)
                        // Re-enabled here because an earlier bind of this recycled view may have
                        // disabled it.
                        holder.getViewOrNull<LinearLayout>(R.id.linear_gift_receive)?.isClickable = true
                        if (item.giftBag != null && item.giftBag!!.bagForm == 9) {
                            // bagForm 9 is a points purchase; with no current user, points fall
                            // back to AppConstants.pendingIndex. The price goes through
                            // MoneyFormat.centsToYuanFloor and is parsed as an int, giving 0 if
                            // parsing fails. If the user's points are below that value, the button
                            // is greyed and made non-clickable.
                            val points = SystemUserCache.currentUser()?.points ?: AppConstants.pendingIndex
                            if (points < TextFormatter.parseIntOrDefault(MoneyFormat.centsToYuanFloor(item.giftBag?.price), 0)) {
                                holder.getViewOrNull<LinearLayout>(R.id.linear_gift_receive)?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r14)
                                holder.getViewOrNull<LinearLayout>(R.id.linear_gift_receive)?.isClickable = false
                            } else {
                                holder.getViewOrNull<LinearLayout>(R.id.linear_gift_receive)?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
                            }
                            // The button label shows the converted price instead of the claim
                            // text.
                            holder.setText(R.id.item_tv_gift_receive, MoneyFormat.centsToYuanFloor(item.giftBag?.price))

                            holder.setGone(R.id.iv_pulse, false)
                            holder.setGone(R.id.tv_exclusive_shopping_mall, false)
                        } else {
                            holder.setText(R.id.item_tv_gift_receive, context.getString(R.string.receive_gift))
                            holder.getViewOrNull<LinearLayout>(R.id.linear_gift_receive)?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
                        }
                    }
                } else {
                    // The code is already held. Stock still decides between the button and the
                    // no-more image, but the button is always greyed and disabled, and the code
                    // line and copy button are shown.
                    if (remainNum <= 0) {
                        holder.setGone(R.id.linear_gift_receive, true)
                        holder.setGone(R.id.item_iv_gift_nomore, false)
                    } else {
                        holder.setGone(R.id.linear_gift_receive, false)
                        holder.setGone(R.id.item_iv_gift_nomore, true)
                    }
                    holder.getViewOrNull<LinearLayout>(R.id.linear_gift_receive)?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r14)
                    holder.getViewOrNull<LinearLayout>(R.id.linear_gift_receive)?.isClickable = false
                    // bagForm 9 rows say redeemed and show the mall tag; all other rows say
                    // received.
                    if (item.giftBag != null && item.giftBag!!.bagForm == 9) {
                        holder.setText(R.id.item_tv_gift_receive, context.getString(R.string.redeemed))
                        holder.setGone(R.id.tv_exclusive_shopping_mall, false)
                    } else {
                        holder.setText(R.id.item_tv_gift_receive, context.getString(R.string.received_gift))
                    }
                    holder.setGone(R.id.view_line, false)
                    holder.setGone(R.id.tv_app_gift_code, false)
                    holder.setGone(R.id.tv_app_gift_copy, false)
                    holder.setText(R.id.tv_app_gift_code, "礼包号：${item.cdk}")
                }
                // The same copy action as on the welfare card, bound to this row's current item on
                // every bind.
                holder.getViewOrNull<TextView>(R.id.tv_app_gift_copy)?.setOnClickListener {
                    clipboardManager =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboardManager?.setPrimaryClip(ClipData.newPlainText("text", item.cdk))
                    DialogFactory.buildConfirmDialog(
                        context,
                        context.getString(R.string.gift_code_copy_success),
                        item.cdk ?: "",
                        "确定",
                        null
                    ).show()
                }
            }
        }
    }

    /**
     * Stores the sub-account data that convert reads. It does not refresh the list, so rows
     * already bound keep their old state until they are bound again.
     */
    fun setChildUserInfo(
        childUsers: List<ChildUsersBean>?, childUserName: String?, taurusGameId: Long
    ) {
        this.childUsers = childUsers
        this.childUserName = childUserName
        this.taurusGameId = taurusGameId
    }
}
