/*
 * Dialog that shows one VIP privilege from an OpenDetails bean. The constructor sets up a
 * 280dp-wide, untitled, transparent window, then binds views and then click listeners, in that
 * order, because the listeners attach to the views just found. bindViews first makes the confirm
 * button, icon and level badge visible and hides the list. The bean's code then picks the texts,
 * icons and which parts are hidden, and an unknown code keeps those defaults. On confirm, the
 * user's VIP level is checked before a jump page is opened.
 */
package usercenter.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.adapter.SmallRecyclingAdapter
import com.torvenix.pellanix.usercenter.bean.OpenDetails
import app.common.ActivityLauncher
import app.common.DimenUtils
import app.common.EventTracker
import app.common.PageJumpUtil
import app.common.ToastUtils
import app.config4.WindowUtils
import app.constants.AppConstants
import app.util3.TextFormatter

/**
 * Dialog that shows the details of a VIP privilege.
 */
class VipPrivilegeDialog : Dialog {

    /**
     * Read by bindViews, which runs inside the constructor, so it is assigned before bindViews is
     * called.
     */
    private val cancelOnTouchOutside: Boolean
    /**
     * The context passed to the constructor. Only the confirm jump uses it; the other calls use
     * getContext() from Dialog.
     */
    private var context:Context?
    private var details: OpenDetails? = null
    /**
     * Kept so that show() can ask it to lay out again.
     */
    private val contentView:View


    //标题
    var titleView : TextView? = null

    //特权描述
    private var descriptionView : TextView? = null

    //确认按钮
    var confirmView : TextView? = null

    //关闭图标
    var closeView : ImageView? = null

    /**
     * Its background is set per code, and it is hidden only for newGameRebate.
     */
    var iconView : ImageView? = null

    /**
     * Shows the level badge picked per code. It is hidden for accountRecycling.
     */
    var vipLevelView : ImageView? = null

    // Not bound to any view here, so its click listener is only set if assigned elsewhere
    var vipIntroView : TextView? = null

    //升级奖励 (not bound to any view here)
    private var upgradeAwardLayout : RelativeLayout? = null

    /**
     * Shows the open title from the bean.
     */
    var openTitleView : TextView? = null

    /**
     * Shown only for accountRecycling, as a vertical list of the bean's table views.
     */
    var rebateList : MaxHeightRecyclerView? = null

    /**
     * Set to INVISIBLE for newGameRebate, which keeps its space, and to GONE for accountRecycling,
     * which collapses it.
     */
    var confirmLayout  : LinearLayout? = null

    constructor(
        context: Context,
        bean : OpenDetails,
        cancelOnTouchOutside: Boolean) : super(context, R.style.ProvinceDialog){
        this.details = bean
        this.context = context
        this.cancelOnTouchOutside = cancelOnTouchOutside
        // requestWindowFeature must run before setContentView, or Android throws. That is why it
        // comes first.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (window != null) {
            window?.let { it1 -> WindowUtils.setBackgroundColor(0, it1) }
        }
        contentView = View.inflate(context, R.layout.dialog_extra_props, null)
        setContentView(contentView)
        val dialogWindow: Window? = window
        val lp = dialogWindow?.attributes
        lp?.let {
            // With the dp conversion, the width is the same physical size on every screen density,
            // and the height wraps the content.
            it.width = DimenUtils.instance.dpToPxFromContext(context, 280.0f)
        }
        lp?.let {
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        dialogWindow?.attributes = lp
        dialogWindow?.setWindowAnimations(R.style.IOSAnimStyle)
        bindViews()
        bindClickListeners()

    }

    //绑定组件
    fun bindViews(){
        titleView = findViewById(R.id.title_tv)
        descriptionView = findViewById(R.id.privilege_description_content_tv)
        confirmView = findViewById(R.id.confirm_tv)
        closeView = findViewById(R.id.close_iv)
        confirmLayout = findViewById(R.id.ll_confirm)
        iconView = findViewById(R.id.iv_icon)
        vipLevelView = findViewById(R.id.iv_vip_level)
        openTitleView = findViewById(R.id.tv_open_title)
        rebateList = findViewById(R.id.rv_rebate)
        setCanceledOnTouchOutside(cancelOnTouchOutside)
        //标题
        titleView?.text = details?.getPrivilegeName()
        //开通标题
        openTitleView?.text = details?.getOpenTitle()
        //特权描述
        descriptionView?.text = TextFormatter.format(details?.getOpenIntroduce())
        //确认
        confirmView?.visibility = View.VISIBLE
        iconView?.visibility = View.VISIBLE
        vipLevelView?.visibility = View.VISIBLE
        rebateList?.visibility = View.GONE
        // A null bean or code matches no branch, so all views keep the defaults set above.
        when(details?.getCode()){
            //客户服务
            "service" -> {
                confirmView?.text = getContext().getString(R.string.my_service)
                iconView?.setBackgroundResource(R.drawable.icon_customer_service)
                vipLevelView?.setBackgroundResource(R.drawable.vip_vip_1)
                rebateList?.visibility = View.GONE
            }
            //新游返利
            "newGameRebate" ->{
                confirmView?.visibility = View.GONE
                iconView?.visibility = View.GONE
                confirmLayout?.visibility  = View.INVISIBLE
                vipLevelView?.setBackgroundResource(R.drawable.vip_vip_2)
            }

            //每周神券
            "weeklysurprise" ->{
                confirmView?.text = getContext().getString(R.string.contact_customer_service)
                iconView?.setBackgroundResource(R.drawable.icon_customer_service)
                vipLevelView?.setBackgroundResource(R.drawable.vip_vip_5)
            }
            //节日礼包
            "holidayGift" ->{
                confirmView?.text = getContext().getString(R.string.my_service)
                iconView?.setBackgroundResource(R.drawable.exclusive_manager_icon)
                vipLevelView?.setBackgroundResource(R.drawable.vip_vip_8)
            }
            //回收账号
            "accountRecycling" ->{
                confirmLayout?.visibility = View.GONE
                vipLevelView?.visibility = View.GONE
                val mLists = details?.getTableViews()
                rebateList?.visibility = View.VISIBLE
                // setNewInstance is given the bean's table views as they are.
                val adapter = SmallRecyclingAdapter()
                rebateList?.layoutManager = LinearLayoutManager(getContext())
                rebateList?.adapter = adapter
                adapter.setNewInstance(mLists)
            }
            //额外服务
            "additionalservice" ->{
                confirmView?.text = getContext().getString(R.string.contact_customer_service)
                iconView?.setBackgroundResource(R.drawable.icon_customer_service)
                vipLevelView?.setBackgroundResource(R.drawable.vip_vip_3)
                rebateList?.visibility = View.GONE
            }
            //专属客服
            "serviceManager"->{
                confirmView?.text = getContext().getString(R.string.my_service)
                iconView?.setBackgroundResource(R.drawable.exclusive_manager_icon)
                vipLevelView?.setBackgroundResource(R.drawable.vip_vip_7)
            }
        }
    }


    /*设置点击事件*/
    @SuppressLint("CheckResult")
    fun bindClickListeners(){
        confirmView?.setThrottledClickListener {
            //VIP不足
            if((details?.getCurrentVipLevel() ?: 0 ) < (details?.getLevel() ?: 0)){
                ToastUtils.show(getContext(), "vip等级不足")
                return@setThrottledClickListener
            }
            // newGameRebate, accountRecycling and unknown codes do nothing here, and the dialog
            // stays open.
            when(details?.getCode()){
                //客户服务
                "service", "serviceManager",
                //节日礼包
                "holidayGift",
                //每周神券
                "weeklysurprise",
                //额外服务
                "additionalservice"-> {
                    // Uses the constructor's context field and the bean's new jump url, then
                    // closes the dialog.
                    PageJumpUtil.openPage(context, details?.getNewJumpUrl(), null)
                    dismiss()
                }
            }
        }

        // setThrottledClickListener is used on every clickable view here.
        closeView?.setThrottledClickListener {
            dismiss()
        }

        //vip介绍
        vipIntroView?.setThrottledClickListener {
            // It logs a tracking event, then opens the intro URL in the web view activity, which
            // is named by class string, and closes the dialog.
            EventTracker.instance.onEvent(it.context, "我的_vip中心_弹框_升级宝典", "VIP全新升级")
            val b = Bundle()
            b.putString("url", AppConstants.VIP_INTRO_URL)
            b.putString("title", "VIP介绍")
            ActivityLauncher.startActivityWithBundle(b, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", getContext())
            dismiss()
        }
        //升级奖励
        upgradeAwardLayout?.setThrottledClickListener {
            EventTracker.instance.onEvent(it.context, "我的_vip中心_弹框_升级奖励", "升级奖励")
            val b = Bundle()
            b.putString("url", "https://h5.vipcenter.example/h5/sdk-node/upgrade-award/home")
            b.putString("title", "升级奖励")
            ActivityLauncher.startActivityWithBundle(b, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", getContext())
            dismiss()
        }
    }

    /**
     * A fun interface, so callers can pass a lambda in Java or Kotlin style.
     */
    fun interface OnOptionSelectedListener {
        fun onOptionSelected(dialog: VipPrivilegeDialog?, index: Int)
    }

    /**
     * Its type is the same as (dialog, index) -> Unit. The annotations only name the parameters.
     */
    var listener: Function2<@ParameterName(name = "dialog") VipPrivilegeDialog, @ParameterName(
        name = "index"
    ) Int, Unit>? = null

    /**
     * Stores the listener and returns the dialog, so it can be chained before show().
     */
    fun withListener(listener: Function2<VipPrivilegeDialog, Int, Unit>): VipPrivilegeDialog {
        this.listener = listener
        return this
    }

    var callback: OnOptionSelectedListener? = null

    /**
     * Stores the callback, which may be null, and returns the dialog for chaining.
     */
    fun withCallback(callback: OnOptionSelectedListener?): VipPrivilegeDialog {
        this.callback = callback
        return this
    }

    override fun show() {
        // Asks the content for a new layout pass before the window appears, so the view is laid
        // out again each time the dialog is shown.
        contentView.requestLayout()
        super.show()
    }


}
