/*
 * Shows a full-screen new-user welfare dialog that the user can only close through its buttons.
 * The constructor inflates the layout, sets up the lists and wires the listeners. onCreate then
 * asks the view model for the welfare data, and the result has to be passed back in through
 * bindWelfare, which fills the title, reward list and gift bag. Tapping receive records the claim,
 * posts an EmptyModelG event and dismisses. Every dismissal runs the callback given to the
 * constructor.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.pellanix.bean.BmNewUserWelfare
import com.torvenix.pellanix.databinding.DialogNewerWelfareBinding
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.ui.adapter.NewerWelfareAdapter
import com.torvenix.pellanix.vm.MainVM
import com.zenlemex.gh.R
import app.common.ActivityLauncher
import app.common.EventTracker
import app.common.ImageLoader2
import app.common.PublicParamsUtils
import app.login.SystemIniStore
import app.model.EmptyModelG
import app.span.BaseBindingDialog
import app.util3.PrefsUtils
import app.util3.SystemUserCache
import app.util3.TextFormatter
import ui.text.SpannedFormatter
import app.event.EventDispatcher

class NewerWelfareDialog(
    private val mContext: Context,
    var viewModel: MainVM?,
    dismiss: () -> Unit

) : BaseBindingDialog<DialogNewerWelfareBinding>(mContext){
    /**
     * Called from onDismissed, so it runs once per dismissal no matter which button closed the
     * dialog.
     */
    private val dismissCallback: () -> Unit = dismiss

    /**
     * A single adapter instance backs both horizontal lists. It is created in initViews and filled
     * by bindWelfare.
     */
    private var adapter: NewerWelfareAdapter? = null

    /**
     * Runs before onCreate, so the views and listeners exist before loadWelfare fires. Because
     * cancelling is disabled, the back key and outside taps do nothing, and only the three buttons
     * close the dialog.
     */
    init {
        binding?.root?.let { setContentView(it) }
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadWelfare()
    }
    /**
     * Deletes the stored ini file, sets the "exclusiv_for_new_users" preference to true and logs
     * the success event. Being public, it can also be called outside the receive button.
     */
    fun markRewardClaimed(){
        SystemIniStore.deleteIniFile()
        PrefsUtils.put(mContext, "exclusiv_for_new_users", true)
        EventTracker.helper.onEventWithValue(
            mContext,
            "新人专享弹窗",
            "领取成功"
        )
    }
    @SuppressLint("CheckResult")
    private fun initViews(){
        adapter = NewerWelfareAdapter(null)

        binding?.rewardListView?.layoutManager = LinearLayoutManager(mContext).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding?.rewardListView?.adapter = adapter

        binding?.giftBagListView?.layoutManager = LinearLayoutManager(mContext).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        // Both lists get the same adapter, so both show the same reward items.
        binding?.giftBagListView?.adapter = adapter
        // The claimed flag and the success event are set only when the receive button is tapped.
        val userInfo = SystemUserCache.getCurrentInstance()
        // 根据用户状态设置按钮文字
        binding?.rewardStatusText?.apply {
            // The label depends only on the cached user's loginStatus. A null user gets "立即领取".
            text =  if (userInfo?.loginStatus == true) "已领取" else "立即领取"
        }
        // 设置点击事件
        binding?.openGameFreeButton?.setOnClickListener { openGameFreeClick(it) }
        // Tapping this label only closes the dialog, whatever it reads; it never marks the reward
        // as claimed.
        binding?.rewardStatusText?.setOnClickListener { onCloseClick(it) }
        binding?.receiveButton?.setOnClickListener { onReceiveClick(it)  }
        setOnDismissListener { onDismissed(it) }
    }

    /**
     * 打开免费领游戏点击
     */
    private fun openGameFreeClick(view: View) {
        ActivityLauncher.startActivity2("com.torvenix.pellanix.ui.activity.GameFreeActivity", mContext)
       dismiss()
    }

    /**
     * 关闭弹出框
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * 立即领取
     */
    private fun onReceiveClick(view: View) {
        markRewardClaimed()
        // The event is posted after the claim is stored and before dismissal, so the dismiss
        // callback runs after both.
        EventDispatcher.getDefault().post(EmptyModelG())
        dismiss()
    }
    /**
     * 解散监听
     */
    private fun onDismissed(dialog: DialogInterface) {
        dismissCallback.invoke()

    }
    /**
     * Sends the request and returns nothing; the response reaches the dialog only through
     * bindWelfare. With a null viewModel no request is made.
     */
    fun loadWelfare(){
        val params = PublicParamsUtils.buildParams(mContext).apply {
            put("activityCode", "newUser-Welfare")
        }
        viewModel?.rewardInfo(params)
    }

    @SuppressLint("SetTextI18n")
    fun bindWelfare(userWelfare: BmNewUserWelfare){

        // An empty welfare object leaves every view unchanged.
        if(!ObjectUtils.isEmpty(userWelfare)){
            binding?.titleText?.text = SpannedFormatter.formatSpanned(
                arrayOf<Any?>(userWelfare.commonContent),
                1,
                mContext.getString(R.string.coupon_title),
                "format(...)",
                TextFormatter
            )
            userWelfare.reward?.apply {
                // A null or empty reward list keeps whatever the adapter already holds.
                if(this.isNotEmpty())
                    adapter?.setNewInstance(this)
            }
            // Shows either the gift bag container or the no-gift container, never both.
            if(ObjectUtils.isNotEmpty(userWelfare.giftBagGoods)){
                binding?.giftBagContainer?.visibility = View.VISIBLE
                binding?.noGiftContainer?.visibility = View.GONE
                // For example, a giftBagContent of "X" becomes "· X ·".
                binding?.giftContentText?.text = String.format(
                    "· %1\$s ·", userWelfare.giftBagContent
                )
                val goods= userWelfare.giftBagGoods
                ImageLoader2.loadCircleImage(mContext, goods?.icon, binding?.giftIcon)
                binding?.giftNameText?.text = goods?.name
            }else{
                binding?.giftBagContainer?.visibility = View.GONE
                binding?.noGiftContainer?.visibility = View.VISIBLE
            }
        }
    }

    override fun getLayoutId() = R.layout.dialog_newer_welfare
}
