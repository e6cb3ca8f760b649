/*
 * Shows the seller's goods that are on sale as a paged list and lets the seller open an item's
 * details, take it off the shelves with a chosen reason, change its price (after an SMS code check
 * when a stored flag is set), view its bargain offers and switch bargaining on or off. A tap on a
 * row button first stores that row's position and goodsId in fields. The popups, dialogs and view
 * model requests then read those fields, and the observers in observe() use the same position to
 * update that row once the request finishes. Field state is shared across these steps, so the
 * position must not change between a tap and its result.
 */
package com.torvenix.accounttransaction.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jakewharton.rxbinding2.widget.RxTextView
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.accounttransaction.bean.TradingRedDotBean
import com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity
import com.torvenix.accounttransaction.ui.rvadapter.InSaleAdapter
import com.torvenix.accounttransaction.ui.widget.BargainDetailDialog
import com.torvenix.accounttransaction.viewModel.AtVerifyCodeViewModel
import com.torvenix.accounttransaction.viewModel.BargainListViewModel
import com.torvenix.accounttransaction.viewModel.InSaleViewModel
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.accounttransaction.databinding.CancelTransactionPopBinding
import com.torvenix.pellanix.accounttransaction.databinding.EditingPricePopBinding
import com.torvenix.pellanix.accounttransaction.databinding.FragmentInSaleBinding
import com.torvenix.pellanix.basecommons.base.fragment.BasePageLoadFragment
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.forum.adapter.commadapter.CommonAdapter
import com.torvenix.pellanix.forum.adapter.commadapter.MultiItemTypeAdapter
import com.torvenix.pellanix.forum.adapter.commadapter.ViewHolder
import com.kingja.loadsir.core.LoadSir
import app.common.ChannelUtils
import app.common.MoneyFormat
import app.common.PublicParamsUtils
import app.common.SharedPrefsHelper
import app.common.ToastUtils
import app.dialog2.DialogFactory
import app.model.BooleanHolder
import app.span.PhoneVerifyDialog
import app.util3.SystemUserCache
import app.util3.parseIntOrDefault
import app.util3.parseLongOrDefault
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as both the row-click and row-child-click listener for the adapter built in createAdapter.
 */
class InSaleFragment : BasePageLoadFragment<InAuditBean, FragmentInSaleBinding>(), OnItemClickListener,
    OnItemChildClickListener {
    private val inSaleViewModel by viewModels<InSaleViewModel>()
    private val bargainListViewModel by viewModels<BargainListViewModel>()
    private val verifyCodeViewModel by viewModels<AtVerifyCodeViewModel>()
    /**
     * Set once in createAdapter; every observer and click handler reads rows through this
     * reference.
     */
    var adapter2: InSaleAdapter? = null
    /**
     * Written by bindServiceChargeInfo each time the price popup opens and read by the price text
     * subscription to work out the take-home amount.
     */
    private var serviceChargeRate = 0.0
    private var verifyDialog: PhoneVerifyDialog? = null
    /**
     * Filled by the sticky event subscriber; stays null until such an event arrives, in which case
     * marking a bargain read does not lower any count.
     */
    private var tradingRedDot: TradingRedDotBean? = null
    private var cancelReasonAdapter: CommonAdapter<ReportReasonEntity>? = null

    /**
     * Content of the selected off-shelf reason; the cancel popup preselects the first reason each
     * time it opens, and row clicks replace it.
     */
    private var cancelReason: String? = null
    private var popupWindow: PopupWindow? = null
    /**
     * goodsId and position are overwritten on every child click and name the row that the later
     * popups and results act on.
     */
    private var goodsId = 0
    /**
     * Target bargaining state sent by the toggle; the result observer writes it to the row and
     * then resets it to 0.
     */
    private var bargainStatus = 0
    private var position = 0
    /**
     * newPrice holds the typed price text for the row and the reminder message, while price holds
     * the value sent to the server.
     */
    private var newPrice = ""
    private var price = 0L

    override fun getLayoutId(): Int = R.layout.fragment_in_sale

    override fun lazyInit() {
        // The LoadSir retry callback shows the loading view, reloads the list and also reloads the
        // off-shelf reasons.
        loadService = LoadSir.getDefault().register(getBaseBinding()?.refreshLayout) {
            showLoadingView()
            refresh()
            createViewModel().loadReasons()
        }
        // Reasons are requested up front so the cancel popup already has its list when first
        // opened.
        createViewModel().loadReasons()
        super.lazyInit()
        // Registered here and unregistered in onDestroy, so events posted before lazyInit only
        // arrive if they are sticky.
        EventBus.getDefault().register(this)
    }

    override fun observe() {
        super.observe()
        // Runs after modifyPrice succeeds: copies the submitted text into the row at the stored
        // position, redraws that row and clears newPrice for the next edit.
        createViewModel().priceResult.observe(this) { _ ->
            adapter2?.getItem(position)?.newPrice=newPrice
            adapter2?.notifyItemChanged(position)
            newPrice = ""
            ToastUtils.show(getString(R.string.modify_success))
      }
        // Writes the requested state into the row; a value above 0 means bargaining was switched
        // on, so the matching toast is shown.
        createViewModel().bargainResult.observe(this) { _ ->
            adapter2?.getItem(position)?.bargainStatus=bargainStatus
            adapter2?.notifyItemChanged(position)
            if (bargainStatus>0){
                ToastUtils.show("议价已开启")
            }else{
                ToastUtils.show("议价已关闭")
            }
            bargainStatus = 0
        }
        // With more than one row the removed item is dropped locally; with a single row the list
        // is reloaded instead, so the base class can show its empty state. For example, three rows
        // leave two after removal, while one row triggers refresh().
        createViewModel().offShelvesResult.observe(this) {
            adapter2?.data?.let { beans ->
                if (beans.size > 1) {
                    beans.removeAt(position)
                    adapter2?.notifyDataSetChanged()
                } else {
                    refresh()
                }
                ToastUtils.show("取消成功")
            }
        }
        // An empty or null list builds no adapter, so cancelReasonAdapter keeps its previous
        // value, which is null until a first non-empty list arrives.
        createViewModel().reasonList.observe(this) {
            if (!it.isNullOrEmpty()) {
                // 下架原因
                cancelReasonAdapter = object : CommonAdapter<ReportReasonEntity>(
                    it,
                    activity,
                    R.layout.cancel_transaction_item
                ) {
                    override fun convert(holder: ViewHolder?, reason: ReportReasonEntity?, position: Int) {
                        holder?.setText(R.id.tv_reason, reason?.content)
                        // The flag drives the selected look of the row, so exactly one reason
                        // appears selected after a click.
                        holder?.itemView?.isSelected = reason?.flag == true
                    }
                }
                cancelReasonAdapter?.setOnItemClickListener(object :
                    MultiItemTypeAdapter.OnItemClickListener<ReportReasonEntity> {
                    override fun onItemClick(
                        view: View?,
                        holder: RecyclerView.ViewHolder?,
                        position: Int
                    ) {
                        // Clears every flag before setting the tapped one, keeping selection
                        // single; the tapped reason's content becomes cancelReason.
                        cancelReasonAdapter?.datas?.forEach {
                            it.flag = false
                        }
                        cancelReasonAdapter?.datas?.get(position)?.flag = true
                        cancelReason = cancelReasonAdapter?.datas?.get(position)?.content
                        cancelReasonAdapter?.notifyDataSetChanged()
                    }

                    override fun onItemLongClick(
                        view: View?,
                        holder: RecyclerView.ViewHolder?,
                        position: Int
                    ): Boolean {
                        return false
                    }
                })
            }
        }
        verifyCodeViewModel.sendState.observe(this) {
            // A send state of 1 starts the countdown on the open verification dialog.
            if (it == 1) verifyDialog?.startCountdown(false, "")
        }
        // A check state of 2 closes the dialog and opens the price popup for the stored row with
        // its service charge proportion; any other value calls startCountdown(true, "").
        verifyCodeViewModel.checkState.observe(this) {
            if (it == 2) {
                verifyDialog?.cancel()
                getBaseBinding()?.refreshLayout?.let { data ->
                   showEditPricePopup(data, adapter2?.getItem(position)?.serviceChargeProportion?:"")
                }
            } else {
                verifyDialog?.startCountdown(true, "")
            }
        }
    }

    /**
     * 编辑价格
     */
    @SuppressLint("CheckResult")
    private fun showEditPricePopup(view: View, chargeProportion: String) {
        // 一个自定义的布局，作为显示的内容
        val popupView =
            EditingPricePopBinding.inflate(LayoutInflater.from(view.context), null, false)
        // 测量View的宽高
        val measureWidth: Int
        val measureHeight: Int
        popupView.root.let {
            // A spec of 0 is UNSPECIFIED, so the view reports its natural size; showPopupWindow
            // later replaces this size with full width and wrapped height.
            it.measure(0, 0)
            measureWidth = it.measuredWidth
            measureHeight = it.measuredHeight
        }
        popupWindow = PopupWindow(popupView.root, measureWidth, measureHeight, false)
        // Cleared so a price typed in an earlier popup cannot be submitted from this one.
        newPrice = ""

        val serviceChargeText = popupView.tvServiceCharge
        val waitingTimeText = popupView.tvWaitingTime
        bindServiceChargeInfo(chargeProportion, serviceChargeText, waitingTimeText)

        // Every change of the input text is delivered on the main thread, where the subscriber
        // below recomputes the take-home amount.
        val priceChanges = RxTextView
            .textChanges(popupView.priceInput)
            .debounce(0, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
        priceChanges.subscribe {
            val priceStr = it.toString()
            // Text that does not parse as an int gives 0 here, while the raw text is still kept as
            // newPrice below.
            val m = it.toString().parseIntOrDefault(0)
            if (!TextUtils.isEmpty(priceStr)) {
                if(serviceChargeRate==0.0){
                    popupView.priceText.text="$m"
                }else{
                    val j:Double=m*serviceChargeRate
                    // When the fee is below the cached minimum sum, the minimum is taken instead
                    // of the percentage. With a rate of 0.05 and a price of 100 the fee is 5.0; a
                    // minimum of 6 shows 94, and a minimum of 3 shows 95.0.
                    if(j<(SystemUserCache.loadCache()?.minimumSum?:0)){
                        popupView.priceText.text="${m-(SystemUserCache.loadCache()?.minimumSum?:0)}"//到手余额
                    }else{
                        val y:Double=m- m * serviceChargeRate
                        popupView.priceText.text="$y"//到手余额
                    }
                }
                // price is the whole-number text times 100, so typing 88 stores 8800.
                newPrice = priceStr
                // 单位：分
                price = priceStr.toLong()*100
            } else {
                popupView.priceText.text = ""
            }
        }

        // 关闭弹窗
        popupView.btnEditInput.setThrottledClickListener(onClick={
            popupWindow?.dismiss()
        })

        // 确认
        popupView.btnSubmit.setThrottledClickListener(1000,onClick={
            if (newPrice.parseLongOrDefault(0) < 6 || newPrice.parseLongOrDefault(0) > 10000) {
                ToastUtils.show(getString(R.string.price_limit_6_10000))
            } else {
                // Only prices from 6 to 10000 inclusive reach this branch; empty text parses to 0
                // and is rejected above.
                popupWindow?.dismiss()
                if (!TextUtils.isEmpty(newPrice)){
                    showPriceEditReminder()
                }
            }
        })

        // 显示PopupWindow
        showPopupWindow(popupView.editTitleText)
    }

    /**
     * Sets serviceChargeRate from the item's percent string and fills the fee and waiting-time
     * labels; a string that is empty or does not parse gives a rate of 0 and the no-charge text.
     */
    @SuppressLint("StringFormatMatches", "SetTextI18n")
    private fun bindServiceChargeInfo(chargeProportion: String?, serviceChargeText: TextView, waitingTimeText: TextView) {
        if (chargeProportion.parseIntOrDefault(0) != 0) {
            // The proportion is a whole percent, so "5" becomes a rate of 0.05. The rate stays in
            // the field after the popup closes and is reset to zero for a zero-fee item.
            serviceChargeRate = chargeProportion.parseIntOrDefault(0) * 1.0 / 100
            if (chargeProportion.parseIntOrDefault(0) == 0) {
                serviceChargeText.text = getString(R.string.no_service_charge)
            } else {
                serviceChargeText.text = "(手续费${chargeProportion}%)"
            }
        }else{
            serviceChargeRate = 0.0
            serviceChargeText.text = getString(R.string.no_service_charge)
        }

        // The waiting time comes from the stored "modify_price_time_limit" string and falls back
        // to 10 when that string is empty.
        if (!TextUtils.isEmpty(SharedPrefsHelper.stringOrEmpty("modify_price_time_limit"))) {
            waitingTimeText.text = getString(R.string.waiting_time,
                SharedPrefsHelper.stringOrEmpty("modify_price_time_limit"))
        }else{
            waitingTimeText.text = getString(R.string.waiting_time,10)
        }
    }

    /**
     * 改价提醒弹窗
     */
    private fun showPriceEditReminder() {
        // Asks the seller to confirm the change, quoting the stored time limit (or "10") and
        // newPrice. It is reached from the price popup and from the bargain dialog, and it sends
        // only the fields goodsId and price, so both must be set before calling.
        var message = ""
        if (!TextUtils.isEmpty(SharedPrefsHelper.stringOrEmpty("modify_price_time_limit"))) {
            message = getString(R.string.price_edit_reminder,
                SharedPrefsHelper.stringOrEmpty("modify_price_time_limit"),
                newPrice,
            )
        }else{
            message = getString(
                R.string.price_edit_reminder,
                "10",
                newPrice
            )
        }
        activity?.let {
            val dialog = DialogFactory.showConfirmDialog(
                act = it,
                title = getString(R.string.sale_price_edit_reminder),
                message = message,
                button1 = getString(R.string.cancel),
                button2 = getString(R.string.confirm),
                listener = object : DialogFactory.OnConfirmListener {
                    override fun onConfirm() {
                        // The result comes back through priceResult, which updates the row at the
                        // stored position.
                        createViewModel().modifyPrice(PublicParamsUtils.buildParamsAny(context).apply { this["id"] = goodsId; this["price"] = price })
                    }
                }
            )
            dialog.show()
        }
    }

    /**
     * Sticky delivery hands over the last posted red dot bean even when it was posted before this
     * fragment registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onTransactionRedPoint(event: TradingRedDotBean) {
        tradingRedDot = event
    }

    /**
     * Registers the four child button ids and routes both row and button clicks to this fragment.
     */
    override fun createAdapter()= InSaleAdapter().apply {
        adapter2 = this
        addChildClickViewIds(
            R.id.tv_cancel_transaction,
            R.id.tv_re_edit,
            R.id.tv_view_bargaining,R.id.tv_close_bargaining)
        setOnItemClickListener(this@InSaleFragment)
        setOnItemChildClickListener(this@InSaleFragment)
    }

    /**
     * Pairs with the register call in lazyInit so the fragment stops receiving events once
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Opens the details screen for the row; a price reduction user count that is not positive is
     * passed as -1.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        adapter2?.getItem(position)?.let {
            startActivity(
                Intent(activity, TransactionDetailsActivity::class.java)
                    .putExtra("status", "2")
                    .putExtra("id", it.goodsId.toString())
                    .putExtra("transactionIn", true)
                    .putExtra("reductionUserNum", if (it.priceReductionUserNum > 0) it.priceReductionUserNum else -1)
            )
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Stored before the branch runs because each branch and each later result reads these
        // fields.
        this.position = position
        goodsId = adapter2?.getItem(position)?.goodsId ?: 0
        when (view.id) {
            R.id.tv_cancel_transaction -> {//下架
              getBaseBinding()?.refreshLayout?.let { showCancelTransactionPopup(it) }
            }

            R.id.tv_re_edit -> {//再次编辑
                // 改价之前需要开启校验的情况
                if (SharedPrefsHelper.getCommonBoolean("account_transaction_verify_enable_status")) {
                    // When the stored verify flag is set, the price popup only opens after
                    // checkState reports 2.
                    showVerifyDialog(adapter2?.getItem(position)?.gameName, "")
                }else{
                    getBaseBinding()?.refreshLayout?.let {
                        showEditPricePopup(it, adapter2?.getItem(position)?.serviceChargeProportion?:"")
                    }
                }
            }
            R.id.tv_view_bargaining -> {
                context?.let {
                    // Choosing a bargain offer copies its expected price into price unchanged,
                    // without the ×100 used in the price popup, and shows its formatted text as
                    // newPrice before the reminder.
                    val bargainDetailDialog = BargainDetailDialog(it,
                        reloadBargainLambda = {
                            bargainListViewModel.reloadBargains()
                        },
                        updatePriceLambda = {
                            newPrice = MoneyFormat.format(it.expectedPrice)
                            price = it.expectedPrice
                            showPriceEditReminder()
                        }, markReadLambda = {
                            tradingRedDot?.reduceBargainRed(1)
                            bargainListViewModel.markSellerRead(it)
                        })
                    showProgressDialog(getString(R.string.loading_please_wait))
                    // pagingData outlives each tap, so its observer is added only once; each later
                    // load closes the progress dialog and passes the result to the bargain dialog.
                    if (!bargainListViewModel.pagingData.hasObservers()) {
                        bargainListViewModel.pagingData.observe(this) { pagingResult ->
                            dismissProgressDialog()
                            bargainDetailDialog.showBargainDetail(pagingResult)
                        }
                    }
                    // Starts the load for this goods id; the observer above receives the result.
                    bargainListViewModel.setGoodsIdAndReload(goodsId.toLong())
                }
            }
            R.id.tv_close_bargaining->{
                // A current state of 1 requests 0, and any other state requests 1; bargainResult
                // then writes the value into the row.
                bargainStatus = if (adapter2?.getItem(position)?.bargainStatus == 1) 0 else 1
                val params = PublicParamsUtils.buildParamsAny(context)
                params["id"] = goodsId
                params["bargainStatus"] = bargainStatus
                createViewModel().modifyBargain(params)
            }
        }
    }

    /**
     * 下架原因弹窗
     */
    private fun showCancelTransactionPopup(view: View) {
        // 一个自定义的布局，作为显示的内容
        val popupView = CancelTransactionPopBinding.inflate(LayoutInflater.from(view.context), null, false)
        // 测量View的宽高
        val measureWidth: Int
        val measureHeight: Int
        // Measured the same way as the price popup; the final size is set in showPopupWindow.
        popupView.root.let {
            it.measure(0, 0)
            measureWidth = it.measuredWidth
            measureHeight = it.measuredHeight
        }
        popupWindow = PopupWindow(popupView.root, measureWidth, measureHeight, false)

        val completeText = popupView.tvComplete
        val recyclerView = popupView.recyclerView
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager

        // Each time the popup opens the first reason is preselected, so cancelReason is never
        // empty when reasons exist. With no adapter the list stays blank, and cancelReason keeps
        // its old value, which is null the first time.
        if (cancelReasonAdapter?.datas!=null&&cancelReasonAdapter?.datas?.size!!>0){
            cancelReasonAdapter.apply {
                this?.datas?.forEach { t-> t.flag=false }
                this?.datas?.get(0)?.flag=true
                cancelReason = this?.datas?.get(0)?.content
            }
        }
        recyclerView.adapter = cancelReasonAdapter
        // Without a reason only a toast is shown; otherwise the popup closes and the request is
        // built by hand with goodsId and the reason, and offShelvesResult handles the reply.
        completeText.setThrottledClickListener(onClick={
            if (TextUtils.isEmpty(cancelReason)) {
                ToastUtils.show(getString(R.string.please_select_cancel_reason))
                return@setThrottledClickListener
            }
            popupWindow?.dismiss()
            val hashMap = hashMapOf<String, Any>()
            hashMap["platformId"] = 1
            hashMap["productId"] = 4
            hashMap["statisticsNo"] = ChannelUtils.getChannelCodeFinal(context)
            hashMap["terminal"] = "android"
            hashMap["id"] = goodsId
            hashMap["reason"] = cancelReason ?: ""
            createViewModel().pullOffShelves(hashMap)
        })
        // 显示PopupWindow
        showPopupWindow(completeText)
    }

    /**
     * Serves both popups and overrides the measured size with full width and wrapped height before
     * showing the popup at the bottom centre.
     */
    private fun showPopupWindow(view: View) {
        popupWindow?.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow?.animationStyle = R.style.AnimBottom
        // The background drawable is what lets outside touches dismiss the popup, and focusability
        // lets the price input receive the keyboard.
        popupWindow?.apply {
            //设置背景，点击外部消失才有效
            this.setBackgroundDrawable(ColorDrawable())
            //设置点击outside消失
            this.isOutsideTouchable = true
            //需要输入法，弹窗随软键盘调整大小
            this.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            this.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            //响应touch事件
            this.isTouchable = true
            //可以获取焦点
            this.isFocusable = true
        }
        //显示在底部居中
        popupWindow?.showAtLocation(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    override fun getRecyclerViewId()=R.id.recyclerView
    override fun getRefreshLayoutId()=R.id.refreshLayout

    /**
     * Any BooleanHolder event, including a null one, reloads the list through the view model.
     */
    @Subscribe
    fun updateData(editPriceBus: BooleanHolder?) {
        createViewModel().refresh()
    }

    private fun showVerifyDialog(gameName: String?, gameMinNumber: String) {
            // The dialog is built only on the first call and reused afterwards, so its send and
            // check callbacks are wired to the verify view model once.
            if(verifyDialog==null){
                // 显示风控验证弹窗
                verifyDialog = PhoneVerifyDialog(context,
                    send2Mobile = {
                        verifyCodeViewModel.send2Mobile()
                    }, checkCode = { phone, code ->
                        verifyCodeViewModel.checkVerifyCode(phone, code)
                    })
                val dialogWindow: Window? = verifyDialog?.window
                val lp = dialogWindow?.attributes
                lp?.gravity = Gravity.BOTTOM // 设置显示在底部
                lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
                verifyDialog?.window?.attributes = lp
                verifyDialog?.window?.setBackgroundDrawable(null)
            }
            // The code entered last time is cleared before each show, and the content shows the
            // game name in brackets followed by the second argument, which is passed as an empty
            // string here.
            verifyDialog?.clearCode()
            verifyDialog?.setTitleText(getString(R.string.edit_price))?.setContentText(String.format("【%s】%s",gameName,gameMinNumber))?.setButtonColor(R.color.main_color)?.show()
    }

    /**
     * Returns the same inSaleViewModel instance that the base class and every observer use.
     */
    override fun createViewModel()= inSaleViewModel
}
