/*
 * Shows a timed progress screen while an app is installed into the MOD sandbox, with the install
 * driven entirely through EventBus Message codes. loadData fills the header, posts -1000 and then
 * either -4000 (package-based two-open mode) or -3000 (AppInfo mode), then starts countTime's
 * countdown. eventSuccess ends the wait: -6000 marks mIsInstallFinish and leads to a shortcut
 * dialog or to SandboxAppStartActivity, and -6001 closes the page with a toast. onResume and
 * remoteInstallSuccessEvent share the modAloneInstall flags to resend the -4000 request after a
 * remote install or on a bound Xiaomi/Redmi phone.
 */
package com.torvenix.pellanix.sandbox.ui.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.callback.Resource
import app.common.ActivityLauncher
import app.common.EventTracker
import app.common.ImageLoader2
import app.common.ShortcutHelper2
import app.common.ToastUtils
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.service.bridge.CacheFiles
import apps.repository.ApkRepository
import syvimex.sdk.SdkConfig
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.databinding.ActivityInstallModProgressBinding
import com.torvenix.pellanix.sandbox.newcommon.SandboxCommonHint
import com.torvenix.pellanix.sandbox.utils.MODInstalledAppUtils
import com.torvenix.pellanix.sandbox.utils.ModAloneUtils
import com.torvenix.pellanix.sandbox.utils.MundoFileTransferUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.data.entity.InstallSandboxEvent
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * MOD/沙盒安装中转的页面
 */
class InstallModAppProgressActivity : BmBaseActivity<ActivityInstallModProgressBinding>() {
    /**
     * Only set in two-open mode, from the appPath extra; ApkRepository.checkApk is run on it to
     * derive isRmeoAok.
     */
    private var gamePath: String? = null //用户游戏路径
    var gamePackage: String? = null //用户游戏包名
    /**
     * Set once onResume has handled a remote success, so later InstallSandboxEvent successes no
     * longer arm modAloneInstallSuccess.
     */
    private var modAloneInstall: Boolean = false
    /**
     * Armed by remoteInstallSuccessEvent and consumed (reset to false) by the next onResume.
     */
    private var modAloneInstallSuccess: Boolean = false //远程安装成功
    /**
     * Starts from the is_64apk extra; in two-open mode it is replaced by the negation of
     * checkApk(gamePath), or false with no path. It becomes arg1 of every -4000 message and picks
     * the file-copy branch in createShortcut.
     */
    var isRmeoAok = false
    var strName: String? = null
    /**
     * Seconds of waiting; also the progress bar max, so each countdown tick is one bar step.
     */
    private var mMaxProgressTime = 15 //最大进度条时间
    /**
     * Set only by the -6000 event; read on every tick and when the countdown ends.
     */
    private var mIsInstallFinish = false
    var mAppInfo: AppInfo? = null
    /**
     * Chooses between the intent's packageName/appPath/appName extras and the serialized AppInfo
     * as the source of the app being installed.
     */
    var mTwoOpenMod = false

    /**
     * Registration here is undone in onDestroy. Without an apk_info extra, mAppInfo stays null,
     * which the non-two-open paths pass on as is.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        //获取传入的app对象
        if (intent.getSerializableExtra("apk_info") != null) {
            mAppInfo = intent.getSerializableExtra("apk_info") as AppInfo?
        }
    }

    override fun loadData() {
        isRmeoAok = intent.getBooleanExtra("is_64apk", false)
        mTwoOpenMod = intent.getBooleanExtra("isTwoOpenMod", false)
        if (mTwoOpenMod) {
            gamePackage = intent.getStringExtra("packageName")
            gamePath = intent.getStringExtra("appPath")
            // Example: a path for which checkApk returns false gives isRmeoAok = true; a null path
            // gives false.
            isRmeoAok = gamePath?.let { !ApkRepository.instance.checkApk(it) } ?: false
            Log.w("lxy", "gamePath: $gamePath , $isRmeoAok")
            strName = intent.getStringExtra("appName")
            val appIcon = SdkConfig.getImageBytes()
            // The icon bytes come from SdkConfig, not from the intent; an empty array leaves the
            // icon view unchanged.
            if (!ObjectUtils.isEmpty(appIcon)) {
                val bitmap = BitmapFactory.decodeByteArray(SdkConfig.getImageBytes(), 0, SdkConfig.getImageBytes()?.size ?: 0)
                binding?.ivAppIcon?.setImageBitmap(bitmap)
            }
            binding?.tvAppName?.text = strName
        } else {
            ImageLoader2.loadImageSimple(this, mAppInfo?.icon, binding?.ivAppIcon)
            strName = mAppInfo?.appname
            binding?.tvAppName?.text = strName
        }
        //统计
        EventTracker.helper.onEventWithValue(this, getClassName() + " 安装到MOD", strName)
        Log.i("Worse.Tan", "install app max time = $mMaxProgressTime")
        mIsInstallFinish = false
        var message = Message()
        message.what = -1000
        EventBus.getDefault().post(message)

        if (mTwoOpenMod) {
            // When the app is not yet installed via ModAloneUtils, an AppInfo is built from the
            // package and path, using the current time as appid. The -4000 request is only sent
            // from autoInstallApk's success callback; its cancel callback closes the page.
            if (isRmeoAok && !ModAloneUtils.getInstance().checkAppInstalled(this)) {
                mAppInfo = AppInfo()
                mAppInfo?.apppackagename = gamePackage
                mAppInfo?.apksavedpath = gamePath
                mAppInfo?.appid = System.currentTimeMillis()

                SandboxCommonHint.getInstance()
                        .autoInstallApk(this, mAppInfo!!, false, { finish() }) {
                            message = Message()
                            message.what = -4000
                            // arg1 carries isRmeoAok as 1 or 0; obj carries the package name that
                            // the -6000 reply is compared against.
                            message.arg1 = if (isRmeoAok) 1 else 0
                            message.obj = gamePackage
                            EventBus.getDefault().post(message)
                            countTime()
                        }
            } else {
                message = Message()
                message.what = -4000
                message.arg1 = if (isRmeoAok) 1 else 0
                message.obj = gamePackage
                EventBus.getDefault().post(message)
                countTime()
            }
        } else {
            // AppInfo mode posts the whole AppInfo as obj, with arg1 equal to what.
            message = Message()
            message.what = -3000
            message.arg1 = -3000
            message.obj = mAppInfo
            if (isRmeoAok) {
                // The icon drawable is cached under the package name before the request is posted,
                // so it is already in SANDBOXAPPICON when the request is handled.
                val drawable = binding?.ivAppIcon?.drawable //图标
                MODInstalledAppUtils.SANDBOXAPPICON.put(mAppInfo?.apppackagename, drawable)
            }
            EventBus.getDefault().post(message)
            countTime()
        }
    }

    /**
     * Each call starts its own independent countdown. Example with max 15 at tick 7: 7.00 / 15
     * rounds HALF_EVEN to 0.47, times 100 gives 47%. At tick 15 the result is 100, so the text is
     * held at 99% and the bar is not advanced.
     */
    private fun countTime() {
        Log.w("lxy", "发送安装请求")
        //设置最多等待时间
        binding?.progressBar?.max = mMaxProgressTime
        countDownCoroutines(mMaxProgressTime, { countTime ->
            if (!mIsInstallFinish) {
                val percent = BigDecimal.valueOf(countTime.toLong())
                    .setScale(2)
                    .divide(BigDecimal.valueOf(mMaxProgressTime.toLong()), RoundingMode.HALF_EVEN)
                    .multiply(BigDecimal.valueOf(100))
                if (percent.toInt() < 100) {
                    binding?.tvProgress?.text = "${percent.toInt()}%"
                    binding?.progressBar?.progress = countTime
                } else {
                    binding?.tvProgress?.text = "99%"
                }
            }
        }, { //倒计时结束
            // Only a -6000 received before the last tick avoids onInstallTimeout; otherwise the
            // text stays at 99%.
            if (mIsInstallFinish) { //确定安装完成
                binding?.tvProgress?.text = "安装完成"
            } else {
                binding?.tvProgress?.text = "99%"
                lifecycleScope.launch{
                    onInstallTimeout()
                }
            }
        })
    }

    /**
     * Emits 0..total inclusive with a one-second delay after each value, so it ends about total +
     * 1 seconds after launch. Ticks and onFinish run on the main thread, while the loop runs on
     * Default. Because onCompletion also fires on cancellation, onFinish runs when the scope is
     * cancelled too.
     */
    private fun countDownCoroutines(
        total: Int,
        onTick: (Int) -> Unit,
        onFinish: () -> Unit,
        scope: CoroutineScope = lifecycleScope
    ): Job = flow {
        for (i in 0..total) {
            emit(i)
            delay(1000)
        }
    }.flowOn(Dispatchers.Default)
        .onCompletion { onFinish() }
        .onEach {
            onTick(it)
        }
        .flowOn(Dispatchers.Main)
        .launchIn(scope)

    /**
     * 根据事件跳转页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventSuccess(msg: Message) {
        // Other what codes, including the -1000, -3000 and -4000 requests this page posts, are
        // ignored here.
        when (msg.what) {
            -6000 -> { //安装完成
                // Setting the flag makes the running countdown skip its remaining tick updates and
                // its timeout.
                mIsInstallFinish = true
                Log.i("Worse.Tan", "install finish $mTwoOpenMod , $gamePackage ,${msg.obj}")
                binding?.progressBar?.progress = mMaxProgressTime
                binding?.tvProgress?.text = "安装完成"
                if (mTwoOpenMod){
                    // In two-open mode only a completion whose obj equals gamePackage continues.
                    // The page is not finished here; startGameAfterDelay runs only if the shortcut
                    // flow reports true.
                    if (gamePackage == msg.obj) {
                       gamePackage?.let {
                           createShortcut(it, Resource { isFinish->
                               if (isFinish) {
                                   lifecycleScope.launch(Dispatchers.Main) {
                                       startGameAfterDelay(it)
                                   }
                               }
                           })
                       }
                    }
                }else{
                    // AppInfo mode hands the same AppInfo to SandboxAppStartActivity by class name
                    // and closes this page.
                    val bundle = Bundle()
                    bundle.putSerializable("apk_info", mAppInfo)
                    ActivityLauncher.startActivityWithBundle(bundle,
                        "com.torvenix.pellanix.sandbox.ui.activity.SandboxAppStartActivity", this)
                    finish()
                }
            }

            -6001 -> { //不支持MOD
                // Waits four seconds (ticks 0 to 3) with no tick work, then shows the toast and
                // closes. Any install countdown already running keeps going.
                countDownCoroutines(3, {},
                    {
                        ToastUtils.show("该游戏不支持添加到变速沙箱,建议添加到手机本地")
                        finish()
                    }
                )
            }
        }
    }


    /**
     * Also used as the prefix of the tracking event label in loadData.
     */
    override fun getClassName(): String? {
        return "MOD管理器-安装页"
    }

    /**
     * 布局文件id
     *
     * @return id
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_install_mod_progress
    }

    override fun onDestroy() {
        // Unregistering first stops events from reaching the page once teardown begins.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
        Log.w("lxy", "onResume" + modAloneInstallSuccess)
        // A remote install success arms this flag while the page is in the background; on return
        // the app is installed with autoInstallApk and the -4000 request is resent with a new
        // countdown. A null mAppInfo consumes the flag without doing anything.
        if (modAloneInstallSuccess) {
            modAloneInstallSuccess = false
            modAloneInstall = true
            Log.w("lxy", "onResume")
            if (mAppInfo != null) {
                SandboxCommonHint.getInstance().autoInstallApk(this, mAppInfo!!, false) {
                    val message = Message()
                    message.what = -4000
                    message.arg1 = if (isRmeoAok) 1 else 0
                    message.obj = gamePackage
                    EventBus.getDefault().post(message)
                    countTime()
                }
            }
        }

        // On Xiaomi or Redmi devices that report a binding but no ModAloneUtils connection, every
        // resume resends -4000 and starts another countdown.
        val brand = Build.MANUFACTURER.uppercase(Locale.getDefault())
        //如果是小米手机，判断是否绑定
        if (brand.contains("XIAOMI") || brand.contains("REDMI")) {
            //先判断链接
            if (!ModAloneUtils.getInstance().isConnect() && SandboxCommonHint.getInstance().isXiaomiPhoneBind()) {
                Log.w("lxy", "onResume isXiaomiPhoneBind")
                val message = Message()
                message.what = -4000
                message.arg1 = if (isRmeoAok) 1 else 0
                message.obj = gamePackage
                EventBus.getDefault().post(message)
                countTime()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun remoteInstallSuccessEvent(event: InstallSandboxEvent) {
        Log.w("lxy", "onResume:" + event.isInstallStatus)
        // Failed events and any success arriving after onResume has set modAloneInstall are
        // ignored.
        if (event.isInstallStatus) {
            if (!modAloneInstall) {
                modAloneInstallSuccess = true
            }
        }
    }

    /**
     * 创建快捷方式
     */
    private fun createShortcut(
        packageName: String,
        startApp: Resource<Boolean>
    ) {
        // Exceptions from the file copies are swallowed, so the shortcut dialog is shown in every
        // case. When isRmeoAok is set, the account file goes to <property path>/bmsq/accountSave
        // and the account XML to <property path>/<xml name>. The inner try lets the XML copy
        // proceed after a failed account copy. Otherwise btGameBmsq runs on IO without being
        // awaited.
        try {
            if (isRmeoAok) {
                //对独立空间进行处理 --- 账号、信息
                try {
                    val acooutFile = MundoFileTransferUtils.getAccount(this) //远程魔倦文件
                    Log.w("lxy", "acooutFile:$acooutFile")
                    if (acooutFile != null) {
                        val targetpath = CacheFiles.getProperty(packageName) + "/bmsq/accountSave" //对应账号的accountSave文件夹
                        ModAloneUtils.getInstance().account(acooutFile.absolutePath, targetpath, this)
                    }
                } catch (e: Exception) {
                    Log.e("lxy", "account copy failed", e)
                }

                val xmlFile = MundoFileTransferUtils.getAccountXml(this) //远程xml文件
                Log.w("lxy", "xmlFile:$xmlFile")
                if (xmlFile != null) {
                    val targetpath = CacheFiles.getProperty(packageName) + "/" + xmlFile.name //对应账号的xml的路径
                    Log.w("lxy", "targetpath:$targetpath")
                    ModAloneUtils.getInstance().account(xmlFile.absolutePath, targetpath, this)
                }
            } else {
                lifecycleScope.launch(Dispatchers.IO) {
                    MundoFileTransferUtils.btGameBmsq(this@InstallModAppProgressActivity, packageName)
                }
            }
        } catch (e: Exception) {
        }
        DialogFactory.createConfirmDialog(this, "桌面快捷方式设置",
                "建议将该游戏添加桌面快捷方式，方便下次启动。",
                "取消", "设置",
                object : MessageDialog.ConfirmDialogListener {
                    override fun onViewClick(dialog: MessageDialog?, sum: Int) {
                        // Code 3 is the 设置 button. It builds a shortcut with the SDK icon bytes
                        // (null icon when empty), and its failure callback opens the permission
                        // dialog with the same startApp. With a null strName nothing further
                        // happens. Any other code calls startApp(true) directly.
                        if (sum == 3) {//设置
                            var ico: Bitmap? = null
                            if (!ObjectUtils.isEmpty(SdkConfig.getImageBytes())) {
                                val bitmap = BitmapFactory.decodeByteArray(SdkConfig.getImageBytes(), 0, SdkConfig.getImageBytes()?.size ?: 0)
                                ico = bitmap
                            }
                            Log.w("lxy", "设置->" + strName)
                            strName?.let { strName ->
                                ShortcutHelper2.requestStarAppShortcut(this@InstallModAppProgressActivity, ico, strName, packageName, isRmeoAok,
                                        { msg -> //快捷方式请求结果
                                            DialogFactory.createPermissionDialog(this@InstallModAppProgressActivity,
                                                    "桌面快捷方式设置",
                                                    "建议将该游戏添加桌面快捷方式，方便下次启动。<br />检测到八门神器<font color=#FF3B30>未开启桌面快捷方式权限</font>。请先前往系统设置打开。设置后可将该游戏在桌面生成图标。",
                                                    "知道了",
                                                    "开启权限",
                                                    ShortcutSetupListener(this@InstallModAppProgressActivity,
                                                            startApp,
                                                            ico,
                                                            strName,
                                                            packageName)).show()
                                        }, startApp)
                            }
                        } else {
                            startApp.onResult(true)
                        }
                    }
                }).show()
    }
}
