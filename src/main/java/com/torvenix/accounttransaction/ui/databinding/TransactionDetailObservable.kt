/*
 * Holds the display state for a transaction detail screen as plain fields that data binding reads,
 * all derived from a TransactionDetailsBean. A caller assigns details and then calls bindDetails
 * with a status code. That method builds the shared texts, then branches on the status to set
 * labels, times, icons, backgrounds and visibilities, and may call applyAuditStatus and
 * setRecommendCount for part of the styling. Neither helper notifies the binding, so the single
 * notifyChange at the end of bindDetails publishes the combined result. A field keeps its default
 * or an earlier value unless the chosen branch writes it.
 */
package com.torvenix.accounttransaction.ui.databinding

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import com.torvenix.accounttransaction.bean.TransactionDetailsBean
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.base.BaseApplication
import app.constants.AppConstants
import ui.text.SpannedFormatter
import app.common.ImageLoader2
import app.common.MoneyFormat

class TransactionDetailObservable : BaseObservable() {
    /**
     * Taken from the BaseApplication singleton when the object is constructed, so the application
     * instance must already exist. The colour initializers below and both helper methods resolve
     * resources through it, while bindDetails uses its own context parameter instead.
     */
    val context: Application = BaseApplication.getInstance()

    /**
     * Input for bindDetails and must be assigned before that call. Otherwise every safe call
     * yields null and the texts fall back to defaults such as empty strings, 0 or the placeholder
     * child name.
     */
    @JvmField var details: TransactionDetailsBean? = null

    var recommendVisibility: Int = View.GONE

    /**
     * Starts as main_color and is replaced only by applyAuditStatus for audit statuses 0 to 3.
     */
    var auditColor: Int = ContextCompat.getColor(context, R.color.main_color)

    /**
     * Set to true only by audit status 3; this class never sets it back to false.
     */
    var rejected: Boolean = false

    @JvmField var statusLabel: String = ""

    @JvmField var shelvesTime: String = ""

    var statusText: Spanned? = null

    @JvmField var totalRechargeText: String? = null

    var statusVisibility: Int = View.VISIBLE

    @JvmField var recycleAmountText: String? = null

    @JvmField var productDesc: String = ""

    var descVisibility: Int = View.GONE

    @JvmField var upperShelfVisibility: Int = View.GONE

    var expectVisibility: Int = View.GONE

    var statusIcon: Drawable? = null

    @JvmField var orderNo: String = ""

    @JvmField var amountText: String = ""

    var auditVisibility: Int = View.GONE

    var auditStatusName: String = ""

    @JvmField var createTime: String = ""

    var deliverVisibility: Int = View.GONE

    @JvmField var realAmountText: String = ""

    @JvmField var serviceChargeText: String = ""

    @JvmField var orderNumber: String = ""

    @JvmField var createdAt: String = ""

    @JvmField var loadingVisibility: Int = View.GONE

    var cancelVisibility: Int = View.GONE

    @JvmField var statusBackground: Drawable? = null

    /**
     * Default text colour; only audit status 3 switches it, to the same red used for auditColor.
     */
    var textColor: Int = ContextCompat.getColor(context, R.color.color_323232)

    var tradeTitleVisibility: Int = View.GONE

    @JvmField var tradeTitle: String = ""

    @JvmField var downloadText: String = ""

    @JvmField var childNameText: Spanned? = null

    @JvmField var serviceInfoVisibility: Int = View.VISIBLE

    @JvmField var serviceInfoText: Spanned? = null

    @JvmField var priceDisplay: String = ""

    /**
     * Unlike the plain fields, this ObservableField notifies its own observers when set, so the
     * bargain label updates even without notifyChange.
     */
    @JvmField var bargainLabel: ObservableField<String> = ObservableField()

	@JvmField var createdDaysText: String? = null

	/**
	 * Stays 0 until applyAuditStatus, or status 4, 7 or 8, fills it with the dp_56 dimension in
	 * pixels.
	 */
	var iconSize: Int = 0

	@JvmField var bargainVisibility: Int = View.GONE

	var recoveryText: Spanned? = null

	var recommendText: Spanned? = null

	/**
	 * Visible by default; only audit status 2 hides it, while also showing cancelVisibility.
	 */
	@JvmField var resubmitVisibility: Int = View.VISIBLE

	@JvmField var reasonText: String = ""

	var reasonVisibility: Int = View.GONE

	var shelfInfoText: String = ""

	@JvmField var priceReductionVisibility: Int = View.GONE

	@JvmField var priceReductionText: String = ""

	var cancelBtnVisibility: Int = View.GONE

    // 详情页读取的显示开关与滚动区底边距
    @JvmField
    var recycleAmountVisibility: Int = View.GONE

    @JvmField
    var bargainLabelVisibility: Int = View.GONE

    @JvmField
    var downloadVisibility: Int = View.VISIBLE

    @JvmField
    var scrollViewAttribute: Int = 0

    /**
     * 应用审核状态样式
     */
    fun applyAuditStatus(auditStatus: Int, auditStatusName: String = "", auditReason: String = "") {
        // Every call stores the name, shows the loading area and sets the icon size, whatever the
        // status. The when below then adds a colour, a stroked icon, a background and text for
        // each code. A code outside 0 to 3 matches no branch and keeps the previous styling.
        // Nothing here calls notifyChange, so a caller outside bindDetails must notify the binding
        // itself.
        this.auditStatusName = auditStatusName
        loadingVisibility = View.VISIBLE
        iconSize = context.resources.getDimensionPixelSize(R.dimen.dp_56)
        Log.w("setBtnStateBg", "auditStatus: $auditStatus")

        when (auditStatus) {
            0 -> {
                auditColor = ContextCompat.getColor(context, R.color.color_AB47BC)
                statusIcon = ImageLoader2.createStrokedDrawable(context, ContextCompat.getColor(context, R.color.color_AB47BC), 8)
                statusBackground = ContextCompat.getDrawable(context, R.drawable.awaiting_audit)
                statusText = SpannedFormatter.toSpanned(context.getString(R.string.please_wait_for_review))
            }
            1 -> {
                auditColor = ContextCompat.getColor(context, R.color.color_FF9800)
                statusIcon = ImageLoader2.createStrokedDrawable(context, ContextCompat.getColor(context, R.color.color_FF9800), 8)
                statusBackground = ContextCompat.getDrawable(context, R.drawable.in_review_bg)
                statusText = SpannedFormatter.toSpanned(context.getString(R.string.reviewing_please_wait))
            }
            2 -> {
                auditColor = ContextCompat.getColor(context, R.color.color_22A658)
                statusIcon = ImageLoader2.createStrokedDrawable(context, ContextCompat.getColor(context, R.color.color_22A658), 8)
                // The approved branch writes no statusText or statusBackground, so whatever an
                // earlier step set stays in place.
                resubmitVisibility = View.GONE
                cancelVisibility = View.VISIBLE
            }
            3 -> {
                rejected = true
                auditColor = ContextCompat.getColor(context, R.color.color_E63946)
                statusIcon = ImageLoader2.createStrokedDrawable(context, ContextCompat.getColor(context, R.color.color_E63946), 8)
                // The status text shows the audit reason passed in. bindDetails passes an empty
                // string when the bean has no reason.
                statusText = SpannedFormatter.toSpanned(auditReason)
                textColor = ContextCompat.getColor(context, R.color.color_E63946)
                statusBackground = ContextCompat.getDrawable(context, R.drawable.re_edit_bg)
            }
        }
    }

    /**
     * 设置推荐信息
     */
    fun setRecommendCount(count: Int) {
        // Always makes the recommendation area visible, even for a zero count. A count of 0
        // selects goods_not_recommended; any other value, for example 3, is passed as "3" into
        // recommend_num_hint. Like applyAuditStatus, it leaves notification to the caller.
        recommendVisibility = View.VISIBLE
        recommendText = if (count != 0) {
            SpannedFormatter.toSpanned(context.getString(R.string.recommend_num_hint, count.toString()))
        } else {
            SpannedFormatter.toSpanned(context.getString(R.string.goods_not_recommended))
        }
    }

    /**
     * The context parameter shadows the context field inside this method, so the branches resolve
     * resources through the caller's context. applyAuditStatus and setRecommendCount still use the
     * application.
     */
    @SuppressLint("StringFormatMatches")
    fun bindDetails(context: Context, status: String) {
        createdDaysText = "已创建${details?.childUserCreateDays}天"
        // A discountAfterFlag of 1 selects the variant with the discounted-amount suffix. A null
        // details or any other flag value gives the plain total.
        totalRechargeText = if (null != details && details!!.discountAfterFlag == 1) {
            "累计充值${MoneyFormat.formatAmount(details?.totalRecharge)}元(折后金额)"
        } else {
            "累计充值${MoneyFormat.formatAmount(details?.totalRecharge)}元"
        }
        recycleAmountText = "回收金额${details?.standardRecycleAmount}八门币"

        Log.w("setBtnStateBg", "status: $status")

        // Status codes arrive as strings, and "1" to "8" each have a branch. Any other value skips
        // straight to the shared texts below the when.
        when (status) {
            "1" -> {
                upperShelfVisibility = View.VISIBLE
                statusLabel = context.getString(R.string.upper_shelf)
                createTime = details?.createTime ?: ""
                shelvesTime = details?.shelvesTime ?: ""
                orderNo = details?.orderNo ?: ""
                // Status 1 fills createTime and orderNo, while statuses 4, 7 and 8 fill createdAt
                // and orderNumber from the same bean values. The layouts for these statuses
                // therefore read different fields.
                amountText = MoneyFormat.formatAmount(details?.amount ?: 0L)
                auditStatusName = context.getString(R.string.information_audited)
                statusIcon = ImageLoader2.createStrokedDrawable(context, ContextCompat.getColor(context, R.color.main_color), 8)
                // Here the day count and the total are turned into strings with 0 defaults and
                // passed as format arguments to getString. The branches below instead use
                // String.format with the nullable values.
                statusText = SpannedFormatter.toSpanned(context.getString(R.string.details_color_main_color, (details?.childUserCreateDays ?: 0).toString(), MoneyFormat.formatAmount(details?.totalRecharge ?: 0L)))
                setRecommendCount(details?.recommendCount ?: 0)
            }

            "8" -> {
                auditVisibility = View.GONE
                statusLabel = context.getString(R.string.upper_shelf)
                shelvesTime = details?.shelvesTime ?: ""
                auditStatusName = context.getString(R.string.information_audited)
                statusIcon = ImageLoader2.createStrokedDrawable(context, ContextCompat.getColor(context, R.color.main_color), 8)
                deliverVisibility = View.VISIBLE
                createdAt = details?.createTime ?: ""
                orderNumber = details?.orderNo ?: ""
                // A null or non-positive charge selects no_service_charge. A positive charge such
                // as 150 instead gives its formatted amount inside the charge text.
                serviceChargeText = if ((details?.serviceCharge ?: 0L) <= 0L) {
                    context.getString(R.string.no_service_charge)
                } else {
                    "(手续费${MoneyFormat.formatAmount(details?.serviceCharge)})："
                }
                realAmountText = MoneyFormat.formatAmount(details?.realAmount)
                statusText = SpannedFormatter.toSpanned(String.format(context.getString(R.string.details_color_main_color), details?.childUserCreateDays, MoneyFormat.formatAmount(details?.totalRecharge)))
                setRecommendCount(details?.recommendCount ?: 0)
                loadingVisibility = View.VISIBLE
                iconSize = context.resources.getDimensionPixelSize(R.dimen.dp_56)
                statusBackground = ContextCompat.getDrawable(context, R.drawable.transaction_fail)
            }

            "7" -> {
                auditVisibility = View.GONE
                statusLabel = context.getString(R.string.upper_shelf)
                shelvesTime = details?.shelvesTime ?: ""
                auditStatusName = context.getString(R.string.information_audited)
                statusIcon = ImageLoader2.createStrokedDrawable(context, ContextCompat.getColor(context, R.color.main_color), 8)
                deliverVisibility = View.VISIBLE
                createdAt = details?.createTime ?: ""
                orderNumber = details?.orderNo ?: ""
                serviceChargeText = if ((details?.serviceCharge ?: 0L) <= 0L) {
                    context.getString(R.string.no_service_charge)
                } else {
                    "(手续费${MoneyFormat.formatAmount(details?.serviceCharge)})："
                }
                realAmountText = MoneyFormat.formatAmount(details?.realAmount)
                statusText = SpannedFormatter.toSpanned(String.format(context.getString(R.string.details_color_main_color), details?.childUserCreateDays, MoneyFormat.formatAmount(details?.totalRecharge)))
                setRecommendCount(details?.recommendCount ?: 0)
                loadingVisibility = View.VISIBLE
                iconSize = context.resources.getDimensionPixelSize(R.dimen.dp_56)
                // Only the background depends on arbitration: an arbitrateState equal to
                // AppConstants.IN_ARBITRATION picks ic_in_arbitration, and any other value picks
                // goods_received_bg.
                statusBackground = if (details?.arbitrateState == AppConstants.IN_ARBITRATION) {
                    ContextCompat.getDrawable(context, R.drawable.ic_in_arbitration)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.goods_received_bg)
                }
            }

            "6" -> {
                // Statuses 6 and 5 hide the status area and show the reason row. Each reuses
                // shelvesTime for its own timestamp and builds reasonText from the reason label
                // plus the bean's reason.
                statusLabel = context.getString(R.string.at_close)
                statusVisibility = View.GONE
                reasonVisibility = View.VISIBLE
                shelvesTime = details?.userCancelCreateTime ?: ""
                reasonText = context.getString(R.string.reason) + "${details?.userCancelReason}"
            }

            "5" -> {
                statusLabel = context.getString(R.string.at_submit)
                shelvesTime = details?.pullOffShelvesTime ?: ""
                reasonVisibility = View.VISIBLE
                statusVisibility = View.GONE
                reasonText = context.getString(R.string.reason) + "${details?.pullOffShelvesReason}"
            }

            "4" -> {
                auditVisibility = View.GONE
                statusLabel = context.getString(R.string.upper_shelf)
                shelvesTime = details?.shelvesTime ?: ""
                auditStatusName = context.getString(R.string.information_audited)
                statusIcon = ImageLoader2.createStrokedDrawable(context, ContextCompat.getColor(context, R.color.main_color), 8)
                deliverVisibility = View.VISIBLE
                createdAt = details?.createTime ?: ""
                orderNumber = details?.orderNo ?: ""
                serviceChargeText = if ((details?.serviceCharge ?: 0L) <= 0L) {
                    context.getString(R.string.no_service_charge)
                } else {
                    "(手续费${MoneyFormat.formatAmount(details?.serviceCharge)})："
                }
                realAmountText = MoneyFormat.formatAmount(details?.realAmount)
                statusText = SpannedFormatter.toSpanned(String.format(context.getString(R.string.details_color_main_color), details?.childUserCreateDays, MoneyFormat.formatAmount(details?.totalRecharge)))
                setRecommendCount(details?.recommendCount ?: 0)
                loadingVisibility = View.VISIBLE
                iconSize = context.resources.getDimensionPixelSize(R.dimen.dp_56)
                statusBackground = ContextCompat.getDrawable(context, R.drawable.sold_bg)
            }

            "3" -> {
                statusLabel = context.getString(R.string.at_submit)
                shelvesTime = details?.createTime ?: ""
                auditVisibility = View.VISIBLE
                // The audit styling is applied only when details is non-null. With null details,
                // this branch sets just the label, the time and the audit visibility.
                details?.let {
                    applyAuditStatus(it.auditStatus, it.auditStatusName ?: "", it.auditReason ?: "")
                }
            }

            "2" -> {
                bargainVisibility = View.VISIBLE
                expectVisibility = View.VISIBLE
                cancelBtnVisibility = View.VISIBLE
                recoveryText = SpannedFormatter.toSpanned(String.format(context.getString(R.string.recovery_amount), MoneyFormat.formatAmount(details?.standardRecycleAmount)))
                statusLabel = context.getString(R.string.at_submit)
                shelvesTime = details?.createTime ?: ""
                statusText = SpannedFormatter.toSpanned(String.format(context.getString(R.string.details_color_main_color), details?.childUserCreateDays, MoneyFormat.formatAmount(details?.totalRecharge)))
                // Status 2 is always styled as approved audit status 2. That hides resubmit, shows
                // cancel, and keeps the statusText set just above, because the audit branch writes
                // none.
                val newAuditStatus = 2
                applyAuditStatus(newAuditStatus, context.getString(R.string.information_audited), "")
                setRecommendCount(details?.recommendCount ?: 0)
                // The elvis operator binds tighter than >, so this reads (priceReductionUserNum ?:
                // 0) > 0. A null or zero count hides the price reduction row.
                if (details?.priceReductionUserNum ?: 0 > 0) {
                    priceReductionText = context.getString(R.string.expect_price_reduction_num, details?.priceReductionUserNum)
                    priceReductionVisibility = View.VISIBLE
                } else {
                    priceReductionVisibility = View.GONE
                }
            }
        }

        // Counts of 10000 or more are shown in units of 10000 using integer division: 25000 gives
        // 2, while 9999 is shown as 9999. sizeName is appended after a bar only when it is not
        // empty.
        val downloadCount = details?.downloadCount ?: 0
        downloadText = if (downloadCount >= 10000) {
            if (TextUtils.isEmpty(details?.sizeName)) {
                "${(downloadCount / 10000)}万人在玩"
            } else {
                "${(downloadCount / 10000)}万人在玩 | ${details?.sizeName ?: ""}"
            }
        } else {
            if (TextUtils.isEmpty(details?.sizeName)) {
                "${(downloadCount)}人在玩"
            } else {
                "${downloadCount}人在玩 | ${details?.sizeName}"
            }
        }

        // Falls back to a placeholder name when childName is null.
        childNameText = SpannedFormatter.toSpanned(context.getString(R.string.common_detail, "${context.getString(R.string.xiaohao)}  :  ", details?.childName ?: "小号*"))
        // Only a non-null, empty gameServiceInfo hides the service row. A null value makes the
        // comparison false and goes to the else branch. This method never sets
        // serviceInfoVisibility back to visible.
        if (details?.gameServiceInfo?.isEmpty() == true){
            serviceInfoVisibility = View.GONE
        }else{
            serviceInfoText = SpannedFormatter.toSpanned(context.getString(R.string.common_detail, "${context.getString(R.string.qufu)}  :  ", details?.gameServiceInfo))
        }

        priceDisplay = MoneyFormat.formatAmount(details?.price)
        // The same precedence applies here: a bargainStatus above 0 shows close_bargaining, and a
        // null or 0 shows open_bargaining.
        bargainLabel.set(if (details?.bargainStatus ?: 0 > 0) context.getString(R.string.close_bargaining) else context.getString(R.string.open_bargaining))

        // The title and description rows become visible only when their text is not empty. This
        // method never hides them again.
        if (!TextUtils.isEmpty(details?.tradeTitle)) {
            tradeTitleVisibility = View.VISIBLE
            tradeTitle = details?.tradeTitle ?: ""
        }

        if (!TextUtils.isEmpty(details?.productDesc)) {
            descVisibility = View.VISIBLE
            productDesc = details?.productDesc ?: ""
        }

        // Publishes every plain field written above in one refresh, including those set by the
        // helper methods.
        notifyChange()
    }
}
