/*
 * Shows the gift bag bought through a one-yuan purchase. The order number from the launching
 * intent goes into a gift-bag request on the view model. Its results then show the gift details, a
 * copyable code and a download button for the linked app; otherwise they show a purchase-failure
 * layout, an empty state or a network error. LoadSir wraps the parent layout and swaps those
 * states, and its retry shows loading and sends the request again. Download progress from the
 * base-class hooks and EventBus events rebinds the progress button or refreshes the action-bar
 * download indicator.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.text.TextUtils
import android.view.View
import callback.EmptyCallback
import app.callback.ErrorCallback
import app.callback.LoadingCallback
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.AppInfoConverter
import com.torvenix.pellanix.appcenter.data.bean.OneYuanGiftBagEntity
import com.torvenix.pellanix.appcenter.databinding.ActivityOneYuanBoughtBinding
import com.torvenix.pellanix.appcenter.vm.oneyuan.OneYuanBoughtVM
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.common.ActivityLauncher
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.dialog2.DialogFactory
import app.event.DownloadEvent
import app.info.AppDeleteEvent
import app.info.ExceptionEvent
import app.install.AppPackageManager
import app.install.DownloadFlowHelper
import app.install.DownloadStateHelper
import app.install.PackageScanner
import app.listener.NoDoubleClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.sandbox.SandboxManager
import app.util3.NetworkUtils

class OneYuanBoughtActivity : BaseObserverFragmentActivity<ActivityOneYuanBoughtBinding>() {
    
    /**
     * Set in initViewModel; until then every call made through it is skipped silently because of
     * the safe calls.
     */
    private var viewModel: OneYuanBoughtVM? = null
    private var loadService: LoadService<*>? = null
    /**
     * Read from the "bmbOrderNo" intent extra in initView; when it is null or empty, the request
     * is sent without it.
     */
    private var orderNo: String? = null
    
    override fun getLayoutId(): Int {
        return R.layout.activity_one_yuan_bought
    }
    
    override fun initViewModel() {
        super.initViewModel()
        viewModel = getActivityViewModel(OneYuanBoughtVM::class.java)
    }
    
    override fun initView() {
        binding?.actionBar?.setMiddleTitleWithColor(getString(R.string.page_one_bought), R.color.black_000000)
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.actionBar?.setRightBtnImage(R.drawable.ic_download_black, true)
        binding?.actionBar?.rightBtn?.setOnClickListener { startActivity(Intent(this@OneYuanBoughtActivity, DownloadManagerActivity::class.java)) }
        // Also called after exceptions and on both EventBus events, so the action-bar download
        // indicator stays current.
        initDownStatus()
        binding?.vipGiftItem?.tvPrice?.visibility = View.GONE // 隐藏价格
        // The gift-code row is shown with no background and 2px vertical padding, and the price is
        // hidden.
        binding?.vipGiftItem?.llGiftCode?.visibility = View.VISIBLE
        binding?.vipGiftItem?.llGiftCode?.background = null
        binding?.vipGiftItem?.llGiftCode?.setPadding(0, 2, 0, 2)
        // 接收一元购买完成订单号
        if (intent != null) {
            orderNo = intent.getStringExtra("bmbOrderNo")
        }
        // The lambda is LoadSir's reload callback for its callback layouts: it shows loading again
        // and repeats the request.
        loadService = LoadSir.getDefault().register(binding?.parentLayout) {
            loadService?.showCallback(LoadingCallback::class.java)
            requestGiftBag()
        }
        // Loading stays visible until one of the LiveData observers in observe switches the state.
        loadService?.showCallback(LoadingCallback::class.java)
    }
    
    override fun loadData() {
        requestGiftBag()
    }
    
    private fun requestGiftBag() {
        // The public parameter map gets the order number only when it is non-empty. For example,
        // orderNo "" sends the map without a "bmbOrderNo" key.
        val params: MutableMap<String, Any> = PublicParamsUtils.getPublicParamsObject(this@OneYuanBoughtActivity)
        if (!TextUtils.isEmpty(orderNo)) {
            params["bmbOrderNo"] = orderNo ?: ""
        }
        viewModel?.getOneYuanGiftBag(params)
    }
    
    override fun observe() {
        super.observe()
        // Each emitted entity goes to showGiftBag; a null entity leaves the LoadSir state as it
        // was.
        viewModel?.giftBagLiveData?.observe(this) { entity ->
            showGiftBag(entity)
        }

        // Both layouts are reset first. Only status code 22501040 switches to the purchase-failure
        // layout, whose button opens the coin activity by class name through ActivityLauncher.
        viewModel?.statusLiveData?.observe(this) { statusCode ->
            binding?.parentLayout?.visibility = View.VISIBLE
            binding?.boughtFailLayout?.root?.visibility = View.GONE
            if (statusCode != null && statusCode == 22501040) {
                loadService?.showSuccess()
                binding?.parentLayout?.visibility = View.GONE
                binding?.boughtFailLayout?.root?.visibility = View.VISIBLE
                binding?.boughtFailLayout?.tvBoughtFailBmb?.setOnClickListener {
                    ActivityLauncher.startActivity("com.torvenix.pellanix.usercenter.ui.activity.MyEightGateCoinActivity", this@OneYuanBoughtActivity)
                }
                // Returning here skips the empty/error choice below, so LoadSir stays on success
                // behind the failure layout.
                return@observe
            }
            // 如果网络可用，显示空布局，否则显示网络错误布局
            if (NetworkUtils.isNetworkAvailable()) {
                loadService?.showCallback(EmptyCallback::class.java)
            } else {
                loadService?.showCallback(ErrorCallback::class.java)
            }
        }
    }
    
    private fun showGiftBag(giftBag: OneYuanGiftBagEntity?) {
        binding?.parentLayout?.visibility = View.VISIBLE
        binding?.boughtFailLayout?.root?.visibility = View.GONE
        // A null gift bag binds nothing, so the loading state is not cleared.
        giftBag?.let {
            loadService?.showSuccess()
            val appInfo: AppInfoEntity? = it.appInfo
            // The app card and download button are bound only when appInfo is present; otherwise
            // they keep their previous content.
            if (appInfo != null) {
                binding?.appInfoItem?.bindAppInfo(appInfo)
                binding?.progressButton?.let { button -> bindDownloadButton(button, appInfo) }
            }
            binding?.vipGiftItem?.tvGiftName?.text = it.name
            binding?.vipGiftItem?.tvGiftContent?.text = it.introduction
            // String.format prints a null value as "null", so a missing end time shows as
            // "截止：null"; the same applies to the gift code below.
            val endTime: String = String.format("截止：%s", it.validEndTimeStr)
            binding?.vipGiftItem?.tvGiftClosingDate?.text = endTime
            binding?.useHint?.text = it.remark
            val cdkText: String = String.format("礼包码：%s", it.cdk)
            binding?.vipGiftItem?.tvGiftCode?.text = cdkText
            // The raw cdk is copied, without the "礼包码：" prefix, and the tips dialog then shows the
            // remark under the success text.
            binding?.vipGiftItem?.tvGiftCodeCopy?.setOnClickListener { _ ->
                val cm: ClipboardManager = this.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val mClipData: ClipData = ClipData.newPlainText("text", it.cdk)
                cm.setPrimaryClip(mClipData)
                val firstString: String = getString(R.string.gift_code_copy_success)
                val secondString: String = it.remark ?: ""
                val customDialog = DialogFactory.createTipsDialog(this, firstString, secondString, "确定", null)
                customDialog.show()
            }
        }
    }
    
    /**
     * Builds a DownloadInfo, converts it to an AppInfo and binds both to the button. Nothing
     * happens unless both app and androidPackage are non-null, so the button otherwise stays
     * unbound.
     */
    fun bindDownloadButton(downloadBtn: BmDetailProgressNewButton, appInfo: AppInfoEntity) {
        if (appInfo.app != null && appInfo.androidPackage != null) {
            val info: DownloadInfo = DownloadInfo()
            // The converter also receives info; only the name of the entity it returns is read
            // here.
            val appEntity: AppEntity? = AppInfoConverter.toAppEntity(appInfo, info)
            info.setAppName(appEntity?.name)
            info.setMasterName(appInfo.app?.masterName)
            info.setNameSuffix(appInfo.app?.nameSuffix)
            info.setIcon(appInfo.app?.icon)
            // Corner-mark URLs are joined with commas, and a null list leaves the markers null.
            info.setGameCornerMarkers(appInfo.appCornerMarks?.joinToString(",") { it -> it.cornerMarkUrl })
            // Every missing numeric field below defaults to 0.
            info.setStartMode(appInfo.app?.startMode ?: 0)
            info.categoryId = appInfo.app?.categoryId ?: 0
            info.antiAddictionGameFlag = appInfo.app?.antiAddictionGameFlag ?: 0
            info.secondPlay = appInfo.app?.supportSecondPlay ?: 0
            info.needNetwork = appInfo.appDetail?.outageNetworkStart ?: 0
            info.overseasGame = appInfo.appDetail?.needGoogleFramework ?: 0
            info.frameworkSign = appInfo.appDetail?.frameworkSign ?: 0
            info.gameAgeAppropriate = appInfo.app?.ageRating ?: 0
            // This AppInfo drives the button display and is the object handed to the download flow
            // on click.
            val appInfoTemp: AppInfo = DownloadFlowHelper.buildAppInfoWithSpeed(info)
            // Sandbox installation is checked separately and passed to refreshAppStatus before the
            // button reads progress and status.
            val isSandboxInstall: Boolean = SandboxManager.isSandboxAppInstalled(appInfoTemp.apppackagename)
            PackageScanner.refreshAppStatus(this, appInfoTemp, isSandboxInstall)
            downloadBtn.setProgress(appInfoTemp.progress)
            downloadBtn.bindAppInfo(appInfoTemp)
            downloadBtn.setOnButtonListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    val apkIsInstalled: Boolean
                    // When appstatus is 2, the package must still be installed either normally or
                    // in the sandbox. If it is neither, the status is reset to 0, an
                    // ExceptionEvent is posted and the click stops.
                    if (appInfoTemp.appstatus == 2) {
                        apkIsInstalled = AppPackageManager.isPackageInstalled(this@OneYuanBoughtActivity, appInfoTemp.apppackagename)
                        val apkIsInstalled2: Boolean = SandboxManager.isSandboxAppInstalled(appInfoTemp.apppackagename)
                        if (!(apkIsInstalled || apkIsInstalled2)) {
                            ToastUtils.show(this@OneYuanBoughtActivity, "发现您已经卸载该应用，请重新安装")
                            appInfoTemp.appstatus = 0
                            EventBus.getDefault().post(ExceptionEvent(appInfoTemp))
                            return
                        }
                    }
                    // Otherwise the button, the AppInfo and the jump URL go to
                    // openDetailsAndStart.
                    DownloadFlowHelper.openDetailsAndStart(this@OneYuanBoughtActivity, appInfoTemp, downloadBtn, appInfo.jumpUrl)
                }
            })
        }
    }
    
    /**
     * Rebinds the button with progress from any AppInfo update and always returns 0.
     */
    override fun updateProgress(`object`: Any?): Int {
        val status: Int = 0
        if (`object` is AppInfo) {
            if (binding?.progressButton != null) {
                binding?.progressButton?.setProgress(`object`.progress)
                binding?.progressButton?.bindAppInfo(`object`)
            }
        }
        return status
    }
    
    /**
     * Rebinds the button with the AppInfo from the exception, then refreshes the action-bar
     * download views.
     */
    override fun handleExcption(`object`: Any?) {
        super.handleExcption(`object`)
        if (`object` is AppInfo) {
            binding?.progressButton?.bindAppInfo(`object`)
        }
        initDownStatus()
    }
    
    /**
     * Same rebinding as updateProgress, for deletion notices from the base class.
     */
    override fun handleAppDelete(`object`: Any?) {
        super.handleAppDelete(`object`)
        if (`object` is AppInfo) {
            if (binding?.progressButton != null) {
                binding?.progressButton?.setProgress(`object`.progress)
                binding?.progressButton?.bindAppInfo(`object`)
            }
        }
    }
    
    @Subscribe
    override fun onEvent(downloadEvent: AppDeleteEvent?) {
        initDownStatus()
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(downloadEvent: DownloadEvent?) {
        initDownStatus()
    }
    
    /**
     * Passes the action bar, possibly null, to DownloadStateHelper to redraw its download state.
     */
    private fun initDownStatus() {
        DownloadStateHelper.refreshDownloadViews(binding?.actionBar)
    }
    
    /**
     * The page-title string doubles as the class name reported to the base class.
     */
    override fun getClassName(): String? {
        return getString(R.string.page_one_bought)
    }
}
