/*
 * Builds an upgrade prompt dialog. Builder setters record optional content and button listeners,
 * and create reads them once to inflate and fill the layout. create first picks one of two layout
 * styles from a stored boolean, then forces style one when a required value above 1 was set.
 * Recharge, tag and upgrade texts come from VipDayHandler when its activity is in range, and from
 * string resources otherwise. Avatar, name, cumulative recharge and instruction views are filled
 * only for parts whose setter ran. Buttons get click handlers only for non-null listeners, so all
 * setters must run before create.
 */
package app.common

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.R

class VipUpgradeDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    class Builder(private val context: Context) {
        @JvmField var showAvatar: Boolean = false
        @JvmField var avatarUrl: String? = null
        @JvmField var showUserName: Boolean = false
        @JvmField var userName: String? = null
        private var showCumulativeRecharge: Boolean = false
        private var cumulativeRechargeText: Spanned? = null
        private var showUpgradeInstructions: Boolean = false
        private var upgradeInstructions: String? = null

        private var buyCardListener: DialogInterface.OnClickListener? = null
        private var rechargeListener: DialogInterface.OnClickListener? = null
        private var cancelListener: DialogInterface.OnClickListener? = null

        /** The button listeners under the names callers set them by. */
        var buyCard: DialogInterface.OnClickListener?
            get() = buyCardListener
            set(value) { buyCardListener = value }
        var recharge: DialogInterface.OnClickListener?
            get() = rechargeListener
            set(value) { rechargeListener = value }
        var cancel: DialogInterface.OnClickListener?
            get() = cancelListener
            set(value) { cancelListener = value }

        private var vipName: String? = null
        private var productId: String? = null
        private var showNeedValue: Boolean = false
        private var startValue: Int = 0
        private var requiredValue: Int = 0
        private var vipData: VipDayHandler? = null

        fun setAvatarUrl(url: String?): Builder {
            this.avatarUrl = url
            this.showAvatar = true
            return this
        }

        fun setUserName(name: String?): Builder {
            this.userName = name
            this.showUserName = true
            return this
        }

        /**
         * The productId field read in create comes only from here; setUpgradeVip and
         * setVipNeedValue use their productId argument only inside the formatted text.
         */
        fun setCumulativeRecharge(spanned: Spanned?, productId: String?): Builder {
            this.cumulativeRechargeText = spanned
            this.productId = productId
            this.showCumulativeRecharge = true
            return this
        }

        /**
         * The format string receives vipName then productId. A later setVipNeedValue call
         * overwrites upgradeInstructions, so the last of the two calls wins.
         */
        fun setUpgradeVip(vipName: String?, productId: String?): Builder {
            this.upgradeInstructions =
                context.getString(R.string.upgrade_vip_web_view).format(vipName, productId)
            this.vipName = vipName
            this.showUpgradeInstructions = true
            return this
        }

        /**
         * required is inserted twice, at the first and third format arguments. For example,
         * required 5 gives "5", vipName, "5", productId. When showNeed is true and required is
         * above 1, create switches to style one.
         */
        fun setVipNeedValue(showNeed: Boolean, start: Int, required: Int, vipName: String?, productId: String?): Builder {
            this.showNeedValue = showNeed
            this.startValue = start
            this.requiredValue = required
            this.upgradeInstructions =
                context.getString(R.string.upgrade_vip_need_value)
                    .format(required.toString(), vipName, required.toString(), productId)
            this.vipName = vipName
            this.showUpgradeInstructions = true
            return this
        }

        fun setBuyCardListener(listener: DialogInterface.OnClickListener?): Builder {
            this.buyCardListener = listener
            return this
        }

        fun setRechargeListener(listener: DialogInterface.OnClickListener?): Builder {
            this.rechargeListener = listener
            return this
        }

        fun setCancelListener(listener: DialogInterface.OnClickListener?): Builder {
            this.cancelListener = listener
            return this
        }

        fun create(): VipUpgradeDialog {
            // Each create call makes a fresh VipDayHandler, and every range check below asks that
            // same instance.
            vipData = VipDayHandler()
            val inflater = LayoutInflater.from(context)
            val dialog = VipUpgradeDialog(context, R.style.BMDialog)
            val view = inflater.inflate(R.layout.dialog_upgrade_vip, null)
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            dialog.addContentView(view, ViewGroup.LayoutParams(-1, -2))

            val styleOne = view.findViewById<ConstraintLayout>(R.id.cl_style_one)
            val styleTwo = view.findViewById<ConstraintLayout>(R.id.cl_style_two)

            // A true flag shows style two and fills its own recharge text. Otherwise style one is
            // shown with tv_recharge_introduction.
            if (SharedPrefsHelper.getCommonBoolean("vip_center_open_way")) {
                styleOne.visibility = View.GONE
                styleTwo.visibility = View.VISIBLE
                val rechargeText = view.findViewById<TextView>(R.id.tv_recharge_introduction_two)
                if (vipData?.isActivityInRange() == true) {
                    rechargeText?.text = vipData?.vipDayBean?.rechargeMoneyContent
                } else {
                    rechargeText?.text = context.getString(R.string.str_recharge_introduction_two)
                }
            } else {
                styleOne.visibility = View.VISIBLE
                styleTwo.visibility = View.GONE
                val rechargeTextView = view.findViewById<TextView>(R.id.tv_recharge_introduction)
                if (vipData?.isActivityInRange() == true) {
                    rechargeTextView?.text = vipData?.vipDayBean?.rechargeMoneyContent
                } else {
                    rechargeTextView?.text = context.getString(R.string.str_recharge_introduction)
                }
            }

            // This runs after the flag check and can override it. For example, showNeedValue true
            // with requiredValue 3 shows style one even when the flag chose style two, while
            // requiredValue 1 leaves the flag's choice.
            val needValueOpen = showNeedValue && requiredValue > 1
            if (needValueOpen) {
                styleOne.visibility = View.VISIBLE
                styleTwo.visibility = View.GONE
                val rechargeText = view.findViewById<TextView>(R.id.tv_recharge_introduction)
                if (vipData?.isActivityInRange() == true) {
                    rechargeText?.text = vipData?.vipDayBean?.rechargeMoneyContent
                } else {
                    rechargeText?.text = context.getString(R.string.str_recharge_introduction)
                }
            }

            if (showAvatar) {
                val avatarView = view.findViewById<ImageView>(R.id.iv_user_icon)
                // A non-empty URL loads with weidenglu_touxiang as the error image. An empty or
                // null one falls back to the cached current user's headPortrait, loaded without an
                // error image, and passes null when there is no user.
                if (!TextUtils.isEmpty(avatarUrl)) {
                    ImageLoader2.loadImageWithError(context, avatarUrl, avatarView, R.drawable.weidenglu_touxiang)
                } else {
                    val user = SystemUserCache.getCurrentInstance()
                    ImageLoader2.loadImage(context, user?.headPortrait, avatarView)
                }
            }

            if (showUserName) {
                val nameView = view.findViewById<TextView>(R.id.tv_user_name)
                // An empty name falls back to the cached user's username, which becomes null when
                // no user is cached.
                if (TextUtils.isEmpty(userName)) {
                    val user = SystemUserCache.getCurrentInstance()
                    nameView.text = user?.username
                } else {
                    nameView.text = userName
                }
            }

            if (showCumulativeRecharge) {
                view.findViewById<TextView>(R.id.tv_cumulative_recharge).text = cumulativeRechargeText
            }

            if (showUpgradeInstructions) {
                val instructionsView = view.findViewById<TextView>(R.id.tv_upgrade_instructions)
                val tagView = view.findViewById<TextView>(R.id.tv_tag_name)

                if (vipData?.isActivityInRange() == true) {
                    tagView.visibility = View.VISIBLE
                    tagView.text = vipData?.vipDayBean?.tagContent

                    // If formatting the activity text throws, for example on a pattern that does
                    // not match its arguments, the text set earlier by setUpgradeVip or
                    // setVipNeedValue is shown instead.
                    val text = try {
                        (vipData?.vipDayBean?.upgradeVipContent ?: "")
                            .format(vipName, vipData?.getRemainingVipValue(productId))
                    } catch (e: Exception) {
                        upgradeInstructions
                    }
                    instructionsView.text = text
                } else {
                    instructionsView.text = upgradeInstructions
                    tagView.visibility = View.GONE
                }
            }

            if (buyCardListener != null) {
                view.findViewById<TextView>(R.id.tv_buy_card).setOnClickListener {
                    // Every button passes -3, the value of DialogInterface.BUTTON_NEUTRAL, so a
                    // listener shared between buttons cannot tell them apart by this argument.
                    // Nothing here dismisses the dialog.
                    buyCardListener?.onClick(dialog, -3)
                }
            }

            if (rechargeListener != null) {
                view.findViewById<TextView>(R.id.tv_recharge).setOnClickListener {
                    rechargeListener?.onClick(dialog, -3)
                }
                // The recharge listener goes on both styles' recharge buttons, so it works
                // whichever style is visible.
                view.findViewById<TextView>(R.id.tv_recharge_two).setOnClickListener {
                    rechargeListener?.onClick(dialog, -3)
                }
            }

            // Without a cancel listener, iv_cancel_recharge gets no click handler from this
            // builder.
            if (cancelListener != null) {
                view.findViewById<ImageView>(R.id.iv_cancel_recharge).setOnClickListener {
                    cancelListener?.onClick(dialog, -3)
                }
            }

            // The same view that was filled and wired above becomes the content, so its texts and
            // click handlers carry over.
            dialog.setContentView(view)
            return dialog
        }
    }
}
