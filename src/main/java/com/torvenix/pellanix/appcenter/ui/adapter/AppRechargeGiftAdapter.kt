/*
 * Binds each row of a recharge gift list: the gift's name, either a holiday label or a
 * limited-time badge, its description, a remaining-count progress readout, and a receive button
 * styled from the gift type and the item's receive state. Type 3 gifts show a nested list of
 * application records through bindAccountList, and then bindApplicationState sets the final look
 * of the button. Every other type fills linear_package_number with one PackageNumberView per child
 * CDK. Each view's copy button puts its code on the clipboard and opens a confirm dialog. Rows are
 * recycled, so convert clears the code container and sets the visibility of each view it toggles
 * on every bind.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.detail.PackageNumberView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.RechargeGiftListEntity

import app.common.DimenUtils
import app.common.PageJumpUtil

import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.dialog2.GiftCodeDialog

import app.adapter.AdapterExtension

import app.constants.AppConstants

/**
 * Row adapter over RechargeGiftListEntity items inflated from item_recharge_gift. The optional
 * initial list is passed straight to BaseQuickAdapter.
 */
class AppRechargeGiftAdapter(data: MutableList<RechargeGiftListEntity>?) :
    BaseQuickAdapter<RechargeGiftListEntity, BaseViewHolder>(R.layout.item_recharge_gift, data),
    AdapterExtension {

    /**
     * Looked up again from the adapter context on every copy click, and read only inside that
     * click listener.
     */
    private var clipboardManager: ClipboardManager? = null

    /**
     * Almost all binding runs inside giftBag?.run. When giftBag is null, only item_gift_cumulative
     * is set, and the other views keep whatever the recycled row last showed.
     */
    @SuppressLint("StringFormatMatches")
    override fun convert(holder: BaseViewHolder, item: RechargeGiftListEntity) {

        item.giftBag?.run {
            holder.setText(R.id.item_gift_name, this.name)
            // A non-empty holiday label wins over the limited-time badge, and the badge is hidden
            // whenever the label is shown.
            if (!TextUtils.isEmpty(this.holidayLabel)) {

                holder.setGone(R.id.tv_gift_holiday_label, false)
                holder.setText(R.id.tv_gift_holiday_label, this.holidayLabel)
                holder.setGone(R.id.iv_gift_limited_time, true)

            } else {
                holder.setGone(R.id.tv_gift_holiday_label, true)
                // A 2000-01-01 .. 2099-01-01 recharge window means the gift has no time limit
                if (TextUtils.equals("2000-01-01", this.validRechargeStartTime)
                    && TextUtils.equals("2099-01-01", this.validRechargeEndTime)
                ) {
                    holder.setGone(R.id.iv_gift_limited_time, true)
                } else {
                    holder.setGone(R.id.iv_gift_limited_time, false)
                }
            }

            holder.setText(R.id.item_gift_desc, this.introduction)

            // The progress bar is looked up with getViewOrNull, so every update to it goes through
            // a safe call.
            val mProgressBar = holder.getViewOrNull<ProgressBar>(R.id.progress_bar)

            // Kept outside the when, because the receiveState 1 branch below reads it to choose
            // between the receive button and the no-more image.
            var remainNum: Int

            when (this.type) {
                1 -> {
                    // Type 1 gifts never run out
                    remainNum = Int.MAX_VALUE
                    mProgressBar?.max = 100
                    mProgressBar?.progress = 100
                    holder.setText(
                        R.id.tv_gift_percentage,
                        "100%"
                    )
                }

                // Type 3 reads the entity's remainNum but shows a full bar. The type 3 binding
                // path below never reads remainNum.
                3 -> {
                    remainNum = this.remainNum
                    mProgressBar?.max = 100
                    mProgressBar?.progress = 100
                    holder.setText(
                        R.id.tv_gift_percentage,
                        "100%"
                    )
                }

                else -> {
                    // The percentage divides by totalNum converted to Double, so a partial count
                    // is not truncated to 0 by integer division.
                    remainNum = this.remainNum
                    mProgressBar?.max = this.totalNum
                    mProgressBar?.progress = this.remainNum
                    // The value is truncated by toInt. For example, remainNum 37 and totalNum 120
                    // give 30.83, which shows as "30%".
                    holder.setText(
                        R.id.tv_gift_percentage,
                        (remainNum / this.totalNum.toDouble() * 100).toInt().toString() + "%"
                    )

                }
            }

            val mContainerView =
                holder.getViewOrNull<LinearLayout>(R.id.linear_package_number)
            // Removes the code views left from the item this recycled row showed before. Without
            // this, codes from earlier items would pile up.
            mContainerView?.removeAllViews()
            if (this.type == 3) {
                holder.setGone(R.id.item_btn_gift_receive, false)
                holder.setGone(R.id.item_iv_gift_nomore, true)
                holder.getViewOrNull<Button>(R.id.item_btn_gift_receive)
                    ?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
                holder.setText(
                    R.id.item_btn_gift_receive,
                    this@AppRechargeGiftAdapter.context.getString(R.string.receive_gift_kefu)
                )
                // Both helpers run after the button text above. bindApplicationState sets the
                // background and text in every branch, so the state it reads decides the button's
                // final look.
                bindAccountList(holder, item)
                bindApplicationState(holder, item)
                // This runs after bindAccountList, which may have made view_line visible. As a
                // result, type 3 rows always end with the divider hidden.
                holder.setGone(R.id.linear_package_number, true)
                holder.setGone(R.id.view_line, true)
            } else {

                // receiveState 1 shows the themed receive button, or the no-more image once
                // remainNum is 0 or below. Type 1 gifts set remainNum to Int.MAX_VALUE, so they
                // never reach the no-more image. State 3 shows a grey received_gift button, and
                // any other state shows a grey receive_gift button.
                if (1 == item.receiveState) {

                    if (remainNum <= 0) {
                        holder.setGone(R.id.item_btn_gift_receive, true)
                        holder.setGone(R.id.item_iv_gift_nomore, false)

                    } else {
                        holder.setGone(R.id.item_btn_gift_receive, false)
                        holder.setGone(R.id.item_iv_gift_nomore, true)
                        holder.getViewOrNull<Button>(R.id.item_btn_gift_receive)
                            ?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
                        holder.setText(
                            R.id.item_btn_gift_receive,
                            this@AppRechargeGiftAdapter.context.getString(R.string.receive_gift)
                        )
                    }
                } else if (3 == item.receiveState) {
                    holder.setGone(R.id.item_btn_gift_receive, false)
                    holder.setGone(R.id.item_iv_gift_nomore, true)
                    holder.getViewOrNull<Button>(R.id.item_btn_gift_receive)
                        ?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r14)
                    holder.setText(
                        R.id.item_btn_gift_receive,
                        this@AppRechargeGiftAdapter.context.getString(R.string.received_gift)
                    )

                } else {
                    holder.setGone(R.id.item_btn_gift_receive, false)
                    holder.setGone(R.id.item_iv_gift_nomore, true)
                    holder.getViewOrNull<Button>(R.id.item_btn_gift_receive)
                        ?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r14)
                    holder.setText(
                        R.id.item_btn_gift_receive,
                        this@AppRechargeGiftAdapter.context.getString(R.string.receive_gift)
                    )
                }

                val childUserCdkList =
                    item.childUserCdkList
                // A null list and an empty list both hide the code container and the divider.
                if (childUserCdkList != null) {
                    if (childUserCdkList.size > 0) {
                        holder.setGone(R.id.linear_package_number, false)
                        holder.setGone(R.id.view_line, false)
                        for (index in childUserCdkList.indices) {
                            val groupItem =
                                PackageNumberView(context)
                            groupItem.setAppGiftCode(childUserCdkList[index].cdk)
                            groupItem.setAppGiftName(childUserCdkList[index].nickname)
                            // Copy buttons get ids 1 to n in list order, so ids stay distinct
                            // within the container.
                            groupItem.getAppGiftCopy()?.id = index + 1
                            // Captured for each loop pass, so each listener copies the code of its
                            // own entry.
                            val finalChildUserCdkList = childUserCdkList[index]
                            // Inside this lambda, "this" is still the giftBag receiver of run.
                            // That is why remark comes from the gift bag and falls back to an
                            // empty string. The dialog is shown with no confirm listener.
                            groupItem.getAppGiftCopy()?.setOnClickListener {
                                this@AppRechargeGiftAdapter.clipboardManager =
                                    this@AppRechargeGiftAdapter.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                this@AppRechargeGiftAdapter.clipboardManager?.setPrimaryClip(
                                    ClipData.newPlainText(
                                        "text",
                                        finalChildUserCdkList.cdk
                                    )
                                )
                                DialogFactory.createConfirmDialog(
                                    this@AppRechargeGiftAdapter.context,
                                    this@AppRechargeGiftAdapter.context.getString(R.string.gift_code_copy_success),
                                    this.remark ?: "",
                                    "确定",
                                    null as MessageDialog.ConfirmDialogListener?
                                ).show()
                            }
                            mContainerView?.addView(groupItem)
                        }
                        // Once the code count exceeds AppConstants.minVersion, a centered 12sp
                        // text line is appended after the code views. For example, with 5 codes
                        // its format string is filled with 5.
                        if (childUserCdkList.size > AppConstants.minVersion) {
                            val params = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            // Bottom margin only, so the extra line gets dp_10 of space below it.
                            params.setMargins(
                                0,
                                0,
                                0,
                                DimenUtils.getDimenPixelSize(R.dimen.dp_10)
                            )
                            val seeAllGiftCode =
                                TextView(context)
                            seeAllGiftCode.apply {
                                text = String.format(
                                    context.getString(R.string.see_all_gift_code),
                                    childUserCdkList.size
                                )

                                setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.main_color
                                    )
                                )
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                                gravity = Gravity.CENTER

                                layoutParams = params
                                // Added after layoutParams is assigned, so the container uses the
                                // margins set above.
                                mContainerView?.addView(seeAllGiftCode)
                            }
                        }
                    } else {
                        holder.setGone(R.id.linear_package_number, true)
                        holder.setGone(R.id.view_line, true)
                    }
                } else {
                    holder.setGone(R.id.linear_package_number, true)
                    holder.setGone(R.id.view_line, true)
                }

                // Rows other than type 3 never use the nested account list, so it is hidden here
                // in case a recycled type 3 row had shown it.
                holder.setGone(R.id.rv_small_account, true)
            }

            // Only type 2 shows the progress bar and percentage computed earlier, with a
            // remaining-count caption. Every other type hides them and shows a fixed text instead.
            if (this.type == 2) {
                holder.setGone(R.id.progress_bar, false)
                holder.setGone(R.id.tv_gift_percentage, false)
                holder.setText(R.id.tv_surplus, "剩余：")
            } else {
                holder.setGone(R.id.progress_bar, true)
                holder.setGone(R.id.tv_gift_percentage, true)
                holder.setText(R.id.tv_surplus, "礼包数量有限，先到先得")
            }
        }

        // Set outside run, so it is applied even when giftBag is null.
        holder.setText(R.id.item_gift_cumulative, item.requireStr)

    }

    /**
     * Builds a new LinearLayoutManager and GiftListAccountAdapter on each bind and fills them with
     * applicationRecordList. When that list is null, the nested RecyclerView is hidden instead.
     */
    private fun bindAccountList(
        helper: BaseViewHolder,
        giftDetailsEntity: RechargeGiftListEntity
    ) {
        val applicationRecordList =
            giftDetailsEntity.applicationRecordList


        if (applicationRecordList != null) {
            val recyclerView =
                helper.getViewOrNull<RecyclerView>(R.id.rv_small_account)


            val layoutManager =
                LinearLayoutManager(context)
            layoutManager.orientation = RecyclerView.VERTICAL
            recyclerView?.layoutManager = layoutManager
            val adapter =
                GiftListAccountAdapter(null)
            // Registering tv_re_edit is what routes its clicks to the child click listener below.
            adapter.addChildClickViewIds(R.id.tv_re_edit)
            adapter.setOnItemChildClickListener { adapter1: BaseQuickAdapter<*, *>, view: View, position: Int ->
                if (R.id.tv_re_edit == view.id && adapter1.data[position] is RechargeGiftListEntity.ApplicationRecordListEntity) {
                    val id =
                        (adapter1.data[position] as RechargeGiftListEntity.ApplicationRecordListEntity).id
                    val type =
                        (adapter1.data[position] as RechargeGiftListEntity.ApplicationRecordListEntity).type
                    val cdk =
                        (adapter1.data[position] as RechargeGiftListEntity.ApplicationRecordListEntity).cdk?:""
                    // A type 4 record reopens the gift apply page with mode 2, the record id, and
                    // the gift bag's appId (0 if absent), but only when giftBag is present. A type
                    // 2 record with a non-empty cdk shows that single code in a GiftCodeDialog.
                    // Any other type does nothing.
                    if (type == 4) {
                        if (giftDetailsEntity.giftBag != null) {
                            PageJumpUtil.openGiftApply(
                                view.context,
                                2,
                                id,
                                giftDetailsEntity.giftBag?.appId ?: 0
                            )
                        }
                    } else if (type == 2) {
                        if (!TextUtils.isEmpty(cdk)) {
                            val cdkList: MutableList<String> =
                                ArrayList()
                            cdkList.add(cdk)
                            val dialog = GiftCodeDialog(context, cdkList)
                            dialog.show()
                        }
                    }
                }
            }

            recyclerView?.adapter = adapter
            // setNewInstance hands this list to the adapter, which was attached to the
            // RecyclerView just before.
            adapter.setNewInstance(applicationRecordList)
            // Shows the list and the divider here. For type 3 rows, convert hides the divider
            // again afterwards.
            recyclerView?.visibility = View.VISIBLE
            helper.setGone(R.id.view_line, false)
        } else {
            helper.setGone(R.id.rv_small_account, true)
        }
    }

    /**
     * Chooses the receive button's final background and text from applicationAvailableState. State
     * 1 gets the theme background with receive_gift_kefu, state 3 gets grey with
     * received_gift_kefu, and any other value gets grey with receive_gift_kefu. Strings are read
     * from the item view's resources.
     */
    private fun bindApplicationState(
        helper: BaseViewHolder,
        giftDetailsEntity: RechargeGiftListEntity
    ) {
        when (giftDetailsEntity.applicationAvailableState) {
            1 -> {
                helper.getViewOrNull<Button>(R.id.item_btn_gift_receive)
                    ?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
                helper.setText(
                    R.id.item_btn_gift_receive,
                    helper.itemView.resources.getString(R.string.receive_gift_kefu)
                )
            }

            3 -> {
                helper.getViewOrNull<View>(R.id.item_btn_gift_receive)
                    ?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r14)
                helper.setText(
                    R.id.item_btn_gift_receive,
                    helper.itemView.resources.getString(R.string.received_gift_kefu)
                )
            }

            else -> {
                helper.getViewOrNull<View>(R.id.item_btn_gift_receive)
                    ?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r14)
                helper.setText(
                    R.id.item_btn_gift_receive,
                    helper.itemView.resources.getString(R.string.receive_gift_kefu)
                )
            }
        }
    }
}
