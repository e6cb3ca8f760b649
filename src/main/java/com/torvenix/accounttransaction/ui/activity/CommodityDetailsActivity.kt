/*
 * Shows one goods listing and its related goods, and drives a price-drop reminder for it. On every
 * resume it shows a loading page and requests the item; for system items it first fetches the
 * trading status, which sets the clinch and sold flags before the details request. A header
 * binding, inflated once and added as the adapter's header, shows the details, while the adapter
 * rows show related goods; both are filled from view-model live data. The header's primary and
 * secondary clicks open the reminder dialog or cancel the reminder, and bargainState keeps the
 * dialog toggle in step with the verify view model. Download progress events are matched to the
 * header's app id and pushed into its progress button.
 */
package com.torvenix.accounttransaction.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import com.torvenix.accounttransaction.bean.GoodsDetailsBean
import com.torvenix.accounttransaction.ui.databinding.CommodityDetailsHeadObservable
import com.torvenix.accounttransaction.ui.rvadapter.AtHomeAdapter
import com.torvenix.accounttransaction.viewModel.CommodityDetailsViewModel
import com.torvenix.accounttransaction.viewModel.TreasureGuideViewModel
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.accounttransaction.databinding.ActivityCommodityDetailsBinding
import com.torvenix.pellanix.accounttransaction.databinding.CommodityDetailsHeadBinding
import app.common2.GsonUtils
import com.torvenix.pellanix.basecommons.view.ToggleButton
import com.torvenix.pellanix.basecommons.viewmodel.AtEnableVerifyViewModel
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.common.EventTracker
import app.common.ImageLoadCallback
import app.common.MoneyFormat
import app.common.SharedPrefsHelper
import app.common.ToastUtils
import app.dialog2.DialogFactory
import app.dialog2.PriceReminderDialog
import app.accounttransaction.dialog.TreasureGuideAttachView
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import app.util3.TextFormatter
import app.install.AppPackageManager
import app.config5.BR2
import app.constants.AppConstants
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import org.greenrobot.eventbus.Subscribe
import event.CloseEvent

/**
 *  商品详情
 */
@SuppressLint("NonConstantResourceId")
class CommodityDetailsActivity : BaseObserverFragmentActivity<ActivityCommodityDetailsBinding>() {

    companion object

    /**
     * Assigned from the commodity live data, so it stays null until the first successful load; the
     * reminder click, updateProgress, setAppStatus and image clicks all read it.
     */
    private var goodsDetails: GoodsDetailsBean? = null
    private var adapter: AtHomeAdapter? = null
    /**
     * Starts from the "is_clinch" extra, and loadTradingInfo overwrites it when the status is "4";
     * getShopDetails receives it on each load.
     */
    private var isClinch: Boolean = false
    /**
     * Picks the load path in onResume and retry: true goes through loadTradingInfo first, false
     * calls loadGoodsStatus directly.
     */
    private var isSystem = false
    /**
     * Only a value above 0 makes the commodity observer attach the treasure guide to the adapter.
     */
    private var gameId = 0L
    private var goodsId: String? = null
    /**
     * Only loadTradingInfo sets this, when the status is "5"; when true, the commodity observer
     * forces the header into its sold state after the normal bind.
     */
    private var isSold = false
    private var detailsViewModel: CommodityDetailsViewModel? = null
    private var treasureGuideViewModel: TreasureGuideViewModel? = null
    private var verifyViewModel: AtEnableVerifyViewModel? = null
    var mLoadSir: LoadService<*>? = null
    private var adapterHelper: TreasureGuideAttachView? = null
    /**
     * Compared with AppConstants.currentMode to set the dialog toggle's starting position; verify
     * info and enable results both write it.
     */
    private var bargainState = 0
    var headBinding: CommodityDetailsHeadBinding? = null
    /**
     * Assigned only when a dialog button is clicked, so enable results that arrive before any
     * click change no toggle.
     */
    private var bargainDialog: PriceReminderDialog? = null
    /**
     * Filled on the first image click from the screenshots present at that moment, then reused for
     * every later click.
     */
    private val imageUrls = mutableListOf<String>()

    override fun getLayoutId(): Int {
        return R.layout.activity_commodity_details
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.activity_commodity_details,
            detailsViewModel
        ).apply {
            // Exposes the view model and its header observable to the activity layout as the
            // viewModel and observable variables.
            addBindingParam(BR2.viewModel, detailsViewModel)
            addBindingParam(BR2.observable, detailsViewModel?.headObservable)
        }
    }

    override fun getClassName(): String = getString(R.string.commodity_details)

    override fun initView() {
        // Missing extras fall back to 0, false or an empty id; the empty id then reaches the
        // view-model calls unchanged.
        gameId = intent?.getLongExtra("game_id", 0L) ?: 0L
        isClinch = intent?.getBooleanExtra("is_clinch", false) ?: false
        isSystem = intent?.getBooleanExtra("system", false) ?: false
        goodsId = intent?.getStringExtra("id") ?: ""
        // Written on detailsViewModel, so it only has an effect if the view model has already been
        // obtained when initView runs.
        detailsViewModel?.showTitle = intent?.getBooleanExtra("title", false) ?: false

        initActionBar()
        initRecyclerView()
        adapterHelper = TreasureGuideAttachView(this)
        // Wraps the coordinator layout in a LoadSir page so loading, error and no-network states
        // can replace it; tapping the page runs onRetryClicked.
        mLoadSir = LoadSir.getDefault().register(binding?.coordinatorLayout) {
            onRetryClicked(it)
        }
    }

    override fun initViewModel() {
        detailsViewModel = getActivityViewModel(CommodityDetailsViewModel::class.java)
        treasureGuideViewModel = getActivityViewModel(TreasureGuideViewModel::class.java)
        verifyViewModel = getActivityViewModel(AtEnableVerifyViewModel::class.java)
    }

    override fun loadData() {
        val user = SystemUserCache.current()
        // Verify info is requested only for logged-in users; its result seeds bargainState through
        // verifyLiveData.
        if (user?.loginStatus == true) {
            verifyViewModel?.loadVerifyInfo()
        }
    }

    /**
     * The reload happens on every resume, so returning from another screen refreshes the item; the
     * loading page stays until the commodity observer calls showSuccess or loadTradingInfo's
     * failure callback swaps in an error page.
     */
    override fun onResume() {
        super.onResume()
        mLoadSir?.showCallback(LoadingCallback::class.java)
        if (isSystem) {
            loadTradingInfo()
        } else {
            loadGoodsStatus()
        }
        // The recommend state is requested alongside the details and sends an empty id when
        // goodsId is null.
        detailsViewModel?.httpRecommendState(goodsId ?: "")
    }

    override fun observe() {
        detailsViewModel?.headObservable?.let { headObservable ->
            headObservable.primaryClickEvent.observe(this, FunctionObserver {
                EventTracker.StatisticsReporter.onEvent(
                    this@CommodityDetailsActivity,
                    "商品详情",
                    "降价提醒"
                )
                // Only logged-in users go further; the price is formatted, then parsed back to an
                // int with 0 as the fallback, and must exceed AppConstants.sixMode2 before the
                // dialog opens.
                if (!SystemUserCache.isNotLoggedIn()) {
                    goodsDetails?.let { details ->
                        val priceInt = TextFormatter.parseInt(MoneyFormat.formatPrice(details.price), 0)
                        if (priceInt > AppConstants.sixMode2) {
                            showBargainDialog(details)
                        } else {
                            ToastUtils.showShort("商品已是最低价格，不能再议价~")
                        }
                    }
                }
            })
            headObservable.secondaryClickEvent.observe(this, FunctionObserver {
                EventTracker.StatisticsReporter.onEvent(
                    this@CommodityDetailsActivity, "商品详情", "不再提醒"
                )
                // The goods id is parsed to a Long, so an id that is not numeric cancels the
                // reminder for 0.
                detailsViewModel?.cancelPriceRemind(
                    TextFormatter.parseLong(
                        goodsId, 0L
                    )
                )
            })
        }
        detailsViewModel?.getCommodityLiveData()?.observe(this, FunctionObserver { data ->
            mLoadSir?.showSuccess()
            // Attaches the treasure guide to the adapter only when a positive game id came in the
            // intent.
            if (gameId > 0) {
                adapter?.let { adapterHelper?.attach(it, gameId.toString()) }
            }

            // 判断某商品的相关商品list是否为空 根据返回数据结果是否为空判断
            var headObservable: CommodityDetailsHeadObservable? = null
            // An empty related list sets statusIndex to 8; a null list fails this check and goes
            // to the else branch, which hands null to setNewInstance.
            if (data.relGoodsList?.let { it.isEmpty() } == true) {
                headObservable = detailsViewModel?.headObservable
                headObservable?.statusIndex = 8
            } else {
                adapter?.setNewInstance(data.relGoodsList?.toMutableList())
            }
            data.goodsDetails?.let {
                // Stored before updatePriceAndConfig and setAppStatus run, because both read
                // goodsDetails.
                goodsDetails = it
                if (!it.goodsScreenshotsList.isNullOrEmpty()) {
                    it.goodsScreenshotsList?.let { screenshots ->
                        headBinding?.tagList?.setImages(
                            this,
                            GoodsDetailsBean.getPatterns(screenshots)
                        )
                    }
                }
                updatePriceAndConfig()
                setAppStatus()
            }
            // Runs after the normal bind so the sold values override it: header expanded flag on,
            // expanded state off, clinch and sold flags on, closed set, and the price text forced
            // to 0.
            if (isSold) {
                detailsViewModel?.headObservable?.expandedFlag?.set(isSold)
                detailsViewModel?.headObservable?.setExpandedState(false)
                detailsViewModel?.hasClinchTime?.set(isSold)
                detailsViewModel?.setClosed(isSold)
                detailsViewModel?.updatePriceText(0L)
                detailsViewModel?.getSoldState()?.set(isSold)
            }
        })
        detailsViewModel?.getRecommendLiveData()?.observe(this, FunctionObserver {
            // A null result resets the description to empty, with count and status both set to
            // AppConstants.pendingIndex.
            if (it != null && detailsViewModel != null) {
                detailsViewModel!!.updateRecommendInfo(
                    it.recommendDesc ?: "", it.recommendCount, it.recommendStatus
                )
            } else {
                detailsViewModel?.updateRecommendInfo(
                    "", AppConstants.pendingIndex, AppConstants.pendingIndex
                )
            }
        })
        detailsViewModel?.getPriceRemindLiveData()?.observe(this, FunctionObserver {
            // Applies the posted Boolean as the header's expanded state, then shows a success
            // toast.
            detailsViewModel?.headObservable?.setExpandedState(it!!)
            ToastUtils.showToast(this@CommodityDetailsActivity, "设置成功~")
        })
        treasureGuideViewModel?.takeTreasureList?.observe(this, FunctionObserver { treasures ->
            adapter?.let { adapter ->
                if (treasures != null && treasures.size > 0) {
                    adapterHelper?.bindDelayed(adapter, treasures)
                } else {
                    adapterHelper?.removeFooter(adapter)
                }
            }
        })
        verifyViewModel?.verifyLiveData?.observe(this, FunctionObserver {
            bargainState = it.goodsDepreciate
        })
        verifyViewModel?.enableLiveData?.observe(this, FunctionObserver {
            // Takes effect only once a dialog has been captured in bargainDialog: on stores
            // currentMode, off stores pendingIndex, and the toggle is moved to match.
            if (it != null) {
                val state: Boolean = it
                val toggle: ToggleButton? = bargainDialog?.getReductionToggle()
                if (toggle != null) {
                    if (state) {
                        bargainState = AppConstants.currentMode
                        toggle.setToggleOn()
                    } else {
                        bargainState = AppConstants.pendingIndex
                        toggle.setToggleOff()
                    }
                }
            }
        })
    }

    /**
     * Casts the event to AppInfo and forwards it only when details are loaded and its appid equals
     * the header's appId as a Long; it always returns 0.
     */
    override fun updateProgress(obj: Any) :Int{
        val info = obj as AppInfo
        if (goodsDetails != null) {
            val appId = detailsViewModel?.headObservable?.goodsDetails?.appId
            if (appId != null && info.appid == appId.toLong()) {
                updateDownloadProgress(info)
            }
        }
        return 0
    }

    private fun initActionBar() = binding?.actionBar?.run {
        // Sets the title in black with a black back icon; the back button finishes the activity.
        setMiddleTitleResId(R.string.commodity_details, "#000000")
        setBackBtnResource(R.drawable.back_black)
        backBtn?.setOnClickListener { onBackClicked(it) }
    }

    private fun loadGoodsStatus() {
        // Clears the previous view-model state before requesting details, so the header does not
        // keep the old item's values.
        detailsViewModel?.clearState()
        detailsViewModel?.getShopDetails(isClinch, goodsId)
    }

    private fun setAppStatus() {
        // When the header yields an AppInfo, an installed package gets status 2 before it is
        // pushed to the progress button; otherwise, if details exist with an H5 package, a fresh
        // AppInfo with status 4 is bound instead.
        val appInfo = headBinding?.viewModel?.headObservable?.toAppInfo()
        appInfo?.let {
            if (AppPackageManager.isPackageInstalled(this, it.apppackagename)) {
                it.appstatus = 2
            }
            updateDownloadProgress(it)
        } ?: run {
            if (ObjectUtils.isEmpty(goodsDetails)) {
                return@run
            }
            if (!ObjectUtils.isEmpty(goodsDetails?.appPackageH5)) {
                AppInfo().run {
                    appstatus = 4
                    headBinding?.headItem?.progressButton?.bindAppInfo(this)
                }
            }

        }
    }

    /**
     * Sets the progress before binding the info, so the button draws with the current value.
     */
    private fun updateDownloadProgress(info: AppInfo) = headBinding?.headItem?.progressButton?.run {
        setProgress2(info.progress)
        bindAppInfo(info)
    }

    private fun initRecyclerView() {
        // Builds the adapter and its header together: the header binding gets a strike-through on
        // tipText, both view-model variables, and an image-click listener, and its root becomes
        // the adapter's only header.
        binding?.recyclerView?.let { recycler ->
            recycler.layoutManager = LinearLayoutManager(this)
            recycler.setHasFixedSize(true)
            adapter = AtHomeAdapter(ArrayList()).also { instance ->
                headBinding = CommodityDetailsHeadBinding.inflate(layoutInflater).also { binding ->
                    binding?.tipText?.let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
                    binding.setVariable(BR2.headObservable, detailsViewModel?.headObservable)
                    binding.setVariable(BR2.viewModel, detailsViewModel)
                    binding.tagList?.setOnClickResultlistener { img: String -> onImageClicked(img) }
                    instance.addHeaderView(binding?.root!!)
                }
                recycler.adapter = instance
                // Uses isClinch as it stands when the list is set up, which is the intent value at
                // that point.
                detailsViewModel?.updateButtonEnabled(isClinch)
                instance.setOnItemClickListener { a, v, p -> onRelatedItemClicked(a, v, p) }
            }
        }
    }

    private fun onRetryClicked(v: View) {
        mLoadSir?.showCallback(LoadingCallback::class.java)
        // System items retry only when an id is present; otherwise the details request is sent
        // again directly.
        when (isSystem) {
            true -> if (!TextUtils.isEmpty(goodsId)) loadTradingInfo()
            false -> loadGoodsStatus()
        }
    }

    private fun onRelatedItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, p: Int) {
        // Does nothing unless the item exists and a user id is cached. The seller opens
        // transaction details with status "2" if the item is not clinched, or with "4" and the
        // order number if it is. The buyer opens them with status "1". Anyone else opens another
        // details screen. This screen then finishes.
        val item = this.adapter?.getItem(p)
        val user = SystemUserCache.current()
        val userId = user?.userId
        if (item != null && userId != null) {
            when {
                item.userId == userId -> {
                    Intent(this, TransactionDetailsActivity::class.java).run {
                        putExtra("id", item.goodsId.toString())
                        if (TextUtils.isEmpty(item.clinchTime)) {
                            putExtra("status", "2")
                        } else {
                            putExtra("orderNo", item.orderNo)
                            putExtra("status", "4")
                        }
                        putExtra("transactionIn", true)
                        startActivity(this)
                    }
                }
                item.buyUserId == userId -> {
                    Intent(this, TransactionDetailsActivity::class.java).run {
                        putExtra("id", item.goodsId.toString())
                        putExtra("orderNo", item.orderNo)
                        putExtra("status", "1")
                        putExtra("transactionIn", true)
                        startActivity(this)
                    }
                }
                else -> {
                    Intent(
                        this, CommodityDetailsActivity::class.java
                    ).run {
                        putExtra("id", item.goodsId.toString())
                        putExtra("is_clinch", !TextUtils.isEmpty(item.clinchTime))
                        startActivity(this)
                    }
                }
            }
            finish()
        }
    }

    /**
     * Finishes this screen whenever a CloseEvent is delivered on the event bus.
     */
    @Subscribe
    fun EventBusCloseActivity(bus: CloseEvent?) = finish()

    fun loadTradingInfo() {
        // A status of "4" marks the item clinched and "5" marks it sold, then details load; a
        // failure shows the error page if the network is up, or the no-network page if it is not.
        detailsViewModel?.goodsStatus(goodsId, {
            isClinch = TextUtils.equals("4", it.status)
            isSold = TextUtils.equals("5", it.status)
            loadGoodsStatus()
        }, {
            mLoadSir?.showCallback(
                if (NetworkUtils.isNetworkAvailable()) {
                    ErrorCallback2::class.java
                } else {
                    NoNetworkCallback::class.java
                }
            )
        })
    }

    @SuppressLint("SetTextI18n")
    private fun updatePriceAndConfig() {
        detailsViewModel?.headObservable?.bindDetails(goodsDetails)
        detailsViewModel?.hasClinchTime?.set(!TextUtils.isEmpty(goodsDetails?.clinchTime))
        detailsViewModel?.updatePriceText(goodsDetails?.price ?: 0L)
        if (TextUtils.isEmpty(goodsDetails?.clinchTime)) {
            val config = SharedPrefsHelper.getStringOrEmpty("bm_anniversary_config")
            if (!TextUtils.isEmpty(config)) {
                var settings: Map<String, String?>? = null
                try {
                    settings = GsonUtils.gson.fromJson(
                        config,
                        object : TypeToken<Map<String, String?>?>() {}.type
                    )
                } catch (e: java.lang.Exception) {
                    // A parse failure only prints the trace; settings stays null and the text view
                    // is left alone.
                    e.printStackTrace()
                }
                if (settings != null) {
                    if (settings["activity_buy_cutton_content"] != null && !TextUtils.isEmpty(settings["activity_buy_cutton_content"])) {
                        binding?.priceText?.text = settings["activity_buy_cutton_content"]
                        binding?.priceText?.visibility = View.VISIBLE
                    } else {
                        binding?.priceText?.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun onBackClicked(view: View) = finish()

    fun showBargainDialog(detailsBean: GoodsDetailsBean) {
        // The toggle starts on only when bargainState equals currentMode. Tags 4 and 5 switch the
        // verify state on or off, and tag 3 submits the typed price, parsed to a Long with 0 as
        // the fallback, but only when the input is non-empty.
        DialogFactory.buildInputDialog(this,
            "降价提醒设置",
            "同一商品一天内仅可设置降价一次！",
            getString(R.string.current_price, MoneyFormat.formatPrice(detailsBean.price)),
            MoneyFormat.formatPrice(detailsBean.price),
            bargainState == AppConstants.currentMode,
            object : PriceReminderDialog.OnDialogButtonListener {
                override fun onButtonClick(dialog: PriceReminderDialog?, buttonTag: Int) {
                    // Captured on any button click so later enableLiveData results can move this
                    // dialog's toggle.
                    bargainDialog = dialog
                    when (buttonTag) {
                        4 -> verifyViewModel?.setVerifyState(true, 0)
                        5 -> verifyViewModel?.setVerifyState(false, 0)
                        3 -> if (!TextUtils.isEmpty(dialog?.getInputText())) {
                            detailsViewModel?.expectedPrice(
                                TextFormatter.parseLong(
                                    goodsId, 0L
                                ), TextFormatter.parseLong(
                                    dialog?.getInputText(), 0L
                                )
                            )
                        }
                    }
                }
            }).show()
    }

    /**
     * 商品图片点击事件
     */
    private fun onImageClicked(s: String) {
        // The list is filled once; later clicks reuse it even if the screenshots have changed
        // since.
        if (imageUrls.size <= 0) {
            goodsDetails?.takeIf { it.goodsScreenshotsList != null }?.goodsScreenshotsList?.forEach {
                it.image_url?.let { url -> imageUrls.add(url) }
            }
        }
        // Gives -1 when the clicked string matches none of the screenshot urls.
        val index = imageUrls.indexOf(s)
        // A throwaway ImageView serves as the viewer's source view and is re-applied through the
        // update callback.
        val image = ImageView(this)
        DialogFactory.createImageViewer(this,
            image,
            index,
            imageUrls,
            { popupView, _ ->
                popupView.updateSrcView(
                    image
                )
            },
            ImageLoadCallback()
        ).show()
    }

    /**
     * 局部DSL函数转化
     * @param function Function1<T, Unit>
     */
    private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
        /**
         * Passes each emitted value straight to the wrapped function.
         */
        override fun onChanged(t: T) = function(t)

        /**
         * Equality follows the wrapped function, so two wrappers around the same lambda instance
         * count as the same observer, and hashCode agrees with this.
         */
        override fun equals(other: Any?): Boolean = other is FunctionObserver<*> &&
                function == other.function

        override fun hashCode(): Int = function.hashCode()
    }
}
