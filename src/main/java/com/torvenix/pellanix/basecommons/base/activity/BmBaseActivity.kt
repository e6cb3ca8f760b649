/*
 * A base activity that the app's screens extend: it inflates a data-binding layout, applies
 * per-screen binding variables, and then runs the subclass hooks in a fixed order. On every resume
 * it reports page timing and, for ordinary screens, reconciles sandbox launch records and uploads
 * a pending sandbox error log. After a one-second delay it scans the clipboard for an "@@...=@@"
 * payload. The sandbox work reads and writes process-wide flags on SandboxManager and the records
 * kept by MagicStartManager, so these flags carry state between screens and between resumes.
 * Dialogs, the progress indicator and the error-report view model are held per activity instance.
 */
package com.torvenix.pellanix.basecommons.base.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.pellanix.greendaolib.bean.MagicStartEntity
import com.pellanix.greendaolib.bean.SandboxAppEntity
import com.pellanix.greendaolib.db.SyvimexDBManager
import com.pellanix.greendaolib.db.SandboxAppEntityDao
import com.blankj.swipepanel.SwipePanel
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.viewmodel.SandboxErrorReportVM
import com.torvenix.pellanix.basecommons.weight.CustomModFeedBackDialog
import app.common.DimenUtils
import app.common.EventTracker
import app.common.MagicStartManager
import app.common.MmkvStore
import app.common.ModPayloadHandler
import app.common.SignatureChecker
import app.common2.StatusBarUtils
import app.constants.AppConstants
import app.dialog2.DialogFactory
import app.sandbox.SandboxManager
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import java.io.File
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.internal.CustomAdapt

/// 这里是 base 类
abstract class BmBaseActivity<T : ViewDataBinding> : AppCompatActivity() , CustomAdapt{
    /**
     * Set in onCreate only when getLayoutId returns non-null; screens without a layout keep it
     * null.
     */
    var binding: T? = null

    /** The binding, for callers that read it through a getter call. */
    @JvmName("bindingOf")
    fun getBinding(): T? = binding

    /**
     * Per-screen binding variables, read once in onCreate from getDataBindingConfig.
     */
    private var dataBindingConfig: DataBindingConfig? = null

    private var mProgressDialog : android.app.Dialog? = null
    /**
     * Created lazily by getActivityViewModel, so view models are scoped to this activity.
     */
    private var activityProvider: ViewModelProvider? = null
    /**
     * Built on first use by reportErrorFile or reportErrorJson and reused after that; it is
     * constructed directly, not obtained through getActivityViewModel.
     */
    private var sandboxErrorReportVM :SandboxErrorReportVM? = null

    /**
     * Both flags live for the whole process and are shared by every subclass instance.
     */
    companion object{
        /**
         * While true, every onCreate runs the signature check before any view is built.
         */
        var SandBoxAppNoSignVerify : Boolean = true
        /**
         * Becomes true after the first onCreate in the process and is never reset, so it is false
         * again only when a new process starts.
         */
        private var processStarted: Boolean = false
    }

    /**
     * Returning null skips variable binding, and the layout is still inflated.
     */
    open fun getDataBindingConfig(): DataBindingConfig? {
        return null
    }
    /**
     * A null result means no content view is set and binding stays null, while initView, loadData
     * and observe still run.
     */
    abstract fun getLayoutId(): Int?
    abstract fun initView()
    abstract fun loadData()
    /**
     * Passed as the page name to EventTracker in onResume and onPause.
     */
    abstract fun getClassName():String?

    override fun getSizeInDp(): Float {
        // A 360 dp design size, measured along the axis chosen by isBaseOnWidth.
        return 360f
    }

    override fun isBaseOnWidth(): Boolean {
        // In portrait AutoSize scales by width, and in landscape by height.
        return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * Called before the content view is set, so anything it prepares is ready when
     * getDataBindingConfig is read.
     */
    open fun initViewModel(){}

    open fun observe(){}

    /**
     * 获取 Activity 级别的 ViewModel
     */
    open fun <VM : ViewModel> getActivityViewModel(modelClass: Class<VM>): VM? {
        // A single provider per activity, so the same class always returns the same instance for
        // the life of this activity's ViewModel store.
        if (activityProvider == null) {
            activityProvider = ViewModelProvider(this)
        }
        return activityProvider?.get(modelClass)
    }

    /**
     * Not called by the base class; a subclass that wants swipe-to-close calls it after its
     * content view exists, since it wraps the view with id content.
     */
    open fun onBackView(){
        val swipePanel = SwipePanel(this, null)
        //左侧边缘可滑动宽度
        swipePanel.setLeftEdgeSize(DimenUtils.dpToPx(this, 15f))
        //左侧滑动时，显示的图标
        swipePanel.setLeftDrawable(R.drawable.logo)
        // The left side is not enabled here, so only the right edge is turned on explicitly.
        swipePanel.setRightEnabled(true)
        //右侧边缘可滑动宽度
        swipePanel.setRightEdgeSize(DimenUtils.dpToPx(this, 15f))
        //右侧滑动时，显示的图标
        swipePanel.setRightDrawable(R.drawable.logo)
        //设置侧滑区域为具体某个区域
        swipePanel.wrapView(findViewById(R.id.content))
        //完全滑动一侧后关闭页面
        swipePanel.setOnFullSwipeListener { edgeFlag ->
            finish()
            // Called after finish() so the panel resets the edge that triggered the full swipe.
            swipePanel.close(edgeFlag)
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Each step below runs in a fixed order: optional signature check, initViewModel, layout
        // and binding, then initView, loadData and observe.
        Log.i("janus_test", "onCreate:  ${SandBoxAppNoSignVerify}")
        if(SandBoxAppNoSignVerify){
            SignatureChecker.getInstance().checkSignature(this)
        }
        initViewModel()
        // The status bar is styled before setContentView so the first frame already uses the
        // chosen colors.
        getLayoutId()?.let {
            setStatusColor()
            val viewBinding: T = DataBindingUtil.setContentView(this, it)
            // Without a lifecycle owner, LiveData exposed through binding variables would not
            // update the views.
            viewBinding.lifecycleOwner = this
            dataBindingConfig = getDataBindingConfig()
            dataBindingConfig?.let { config ->
                val bindingParams = config.bindingParams
                // Each entry's key is a binding variable id and its value is the object bound to
                // it, read by index with keyAt and valueAt.
                val size = bindingParams.size()
                for (i in 0 until size) {
                    viewBinding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
                }
            }
            // Assigned only after all variables are set, so subclasses never see a half-configured
            // binding.
            binding = viewBinding
        }
        initView()
        loadData()
        observe()
        // When the system recreates this activity from saved state after process death, the
        // activity still builds its views and loads data, then starts LoadingActivity in a new,
        // cleared task. Every screen restored after process death therefore goes back through that
        // entry screen.
        if (savedInstanceState != null && !processStarted) {
            val restartIntent = Intent()
            restartIntent.setClassName(this, "com.torvenix.pellanix.mvp.ui.activity.LoadingActivity")
            restartIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(restartIntent)
        }
        // Set after the check above, so only the first activity created in a new process can
        // trigger the restart.
        processStarted = true
    }

    //设置status的颜色
    open fun setStatusColor(){
        // White background with dark status-bar icons; subclasses override this for other colors.
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, 0)
        //设置状态栏字体密色为深色
        StatusBarUtils.setLightStatusBar(this, true)
    }

    /**
     * 显示等待进度框
     *
     * @param tips 等待内容
     */
    open fun showProgressDialog(tips: String?) {
        // The dialog is built once, so tips takes effect only on the first call after creation or
        // after dismissProgressDialog.
        if (mProgressDialog == null) {
            mProgressDialog = DialogFactory.createProgressDialog(this,tips).create()
        }
        // Always non-cancelable here; use the two-argument overload to allow back-press or
        // outside-tap dismissal.
        mProgressDialog?.setCancelable(false)
        mProgressDialog?.setCanceledOnTouchOutside(false)
        // Showing a dialog on a finishing activity is skipped, so the call is a no-op in that
        // state.
        if (!isFinishing) {
            mProgressDialog?.show()
        }
    }

    /**
     * 显示等待进度框
     *
     * @param tips 等待内容
     * @param cancelable 是否可点击空白或物理按键取消显示
     */
    open fun showProgressDialog(tips: String?, cancelable: Boolean) {
        if (mProgressDialog == null) {
            mProgressDialog = DialogFactory.createProgressDialog(this,tips).create()
        }
        // The same flag controls both back-button and outside-touch cancellation.
        mProgressDialog?.setCancelable(cancelable)
        mProgressDialog?.setCanceledOnTouchOutside(cancelable)
        if (!isFinishing) {
            mProgressDialog?.show()
        }
    }

    /**
     * 关闭等待进度框
     */
    open fun dismissProgressDialog() {
        mProgressDialog?.dismiss()
        // Clearing the reference makes the next showProgressDialog build a new dialog with its new
        // tips.
        mProgressDialog = null
    }

    /** Shows a message as a toast; a screen that shows its messages another way overrides it. */
    open fun showMessage(msg: String?) {
        app.common.ToastUtils.show(this, msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a dialog that is currently showing gets dismissed and released here.
        if(mProgressDialog?.isShowing == true){
            mProgressDialog?.dismiss()
            mProgressDialog = null
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onPageStart in onResume under the same getClassName value.
        EventTracker.helper.onPageEnd(this, getClassName())
    }

    override fun onResume() {
        super.onResume()
        EventTracker.helper.onPageStart(this, getClassName())
        // LoadingActivity and ModStartAdvActivity skip sandbox reconciliation and error-log
        // upload.
        if(isNormalActivity()){
            modRunTwo()
            reportAppLog()
        }

        // The clipboard scan is excluded by simple class name, so renaming either screen changes
        // which screens run it.
        if (javaClass.simpleName != "LoadingActivity" &&
            javaClass.simpleName != "NativeWebViewActivity"
        ) {
            // lifecycleScope cancels this job if the activity is destroyed during the delay, so no
            // payload is handled for a dead screen.
            lifecycleScope.launch(){
                //延迟1秒
                delay(1000)
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = clipboard.primaryClip
                clip?.let {
                    if (it.itemCount > 0) {
                        val item = it.getItemAt(0)
                        // coerceToText turns non-text items such as URIs into a string, so those
                        // are scanned too.
                        val text = item.coerceToText(this@BmBaseActivity).toString()
                        // 处理剪切板内容
                        if(!TextUtils.isEmpty(text) && text.contains("@@")){
                            // Text containing "@@" with no closing "=@@" yields null, so the
                            // handler is skipped.
                            val payload = extractPayload(text)
                            if (!TextUtils.isEmpty(payload)) {
                                ModPayloadHandler.handle(this@BmBaseActivity,payload!!)
                            }
                        }
                    }
                }
            }


        }

    }


    /**
     * Runs on the IO dispatcher and switches to Main only to show the feedback dialog. The flow
     * turns on SandboxManager.pluginLoaded, aiFlag, remoteService and pendingPackage, and each
     * pending record that it resolves is saved with isLoading false.
     */
    fun modRunTwo(){
        lifecycleScope.launch(Dispatchers.IO) {
            if(SandboxManager.pluginLoaded){
                // Records still marked as launching within a window of fiveCount times 60, passed
                // as a Long.
                val magicList = MagicStartManager.instance.findPendingEntities(
                    (AppConstants.fiveCount * 60).toLong())

                // With nothing pending and no sandbox exit flagged, all sandbox flags are reset
                // and the pass ends.
                if (magicList.isEmpty() && !SandboxManager.aiFlag) {
                    SandboxManager.installHost = false
                    SandboxManager.aiFlag = false
                    SandboxManager.setPendingPackage("")
                    SandboxManager.downloadPending = false
                    SandboxManager.sandboxReady = false
                    return@launch
                }
                Log.w("lxy_error", " : " + magicList.size)
                // A set remoteService flag is consumed and this pass is skipped, so the next
                // resume does the reconciliation.
                if (SandboxManager.remoteService) {
                    SandboxManager.remoteService = false
                    return@launch
                }

                Log.w("lxy_error", " : SandBox32And64Util.exitSandboxApp = " + SandboxManager.aiFlag + " , " + SandboxManager.pendingPackage)

                //这里是 沙盒退出
                if (SandboxManager.aiFlag) {
                    SandboxManager.aiFlag = false
                    if (!TextUtils.isEmpty(SandboxManager.pendingPackage)) {
                        // With a known package, that app's record is looked up directly and
                        // pendingPackage is cleared before any dialog appears.
                        val selectMagicStartEntity =
                            MagicStartManager.instance.findEligibleEntity(
                                (AppConstants.fiveCount * 60).toLong(),
                                SandboxManager.pendingPackage
                            )
                        SandboxManager.setPendingPackage("")
                        Log.w("lxy_error", "已经退出的游戏 : " + selectMagicStartEntity.name)
                        // A record without a package name is neither saved nor shown.
                        if(!TextUtils.isEmpty(selectMagicStartEntity.packageName) ){
                            selectMagicStartEntity.isLoading = false
                            MagicStartManager.instance.saveEntity(selectMagicStartEntity)
                            //选出这个游戏加进 弹窗列表.
                            withContext(Dispatchers.Main) {
                                val bundle = Bundle()
                                bundle.putString("name",selectMagicStartEntity.name)
                                bundle.putString("appId",selectMagicStartEntity.appId)
                                bundle.putString("icon",selectMagicStartEntity.icon)
                                bundle.putString("packageName",selectMagicStartEntity.packageName)
                                SandboxManager.sandboxReady = false
                                showFeedbackDialog(bundle)
                            }
                        }
                    } else {
                        // 筛选出已不在运行的游戏
                        val exitMagicStartEntities: MutableList<MagicStartEntity> = ArrayList()
                        // No specific package is known, so each pending record whose process is no
                        // longer running counts as exited.
                        for (magicStartEntity in magicList) {
                            val packageName = magicStartEntity.packageName
                            if (!SandboxManager.isAppRunningProcess(
                                    packageName
                                )
                            ) {
                                Log.w("lxy_error_", "退出的游戏 : " + magicStartEntity.name)
                                exitMagicStartEntities.add(magicStartEntity)
                            }
                        }

                        Log.w("lxy_error_", "有游戏运行 : " + exitMagicStartEntities.size)

                        // A dialog appears only when exactly one app has exited. Example: three
                        // pending, two exited, gives no dialog, and all three records, including
                        // the one still running, are marked not loading.
                        if(exitMagicStartEntities.size == 1){
                            val exitMagicStartEntity = exitMagicStartEntities[0]
                            if(!TextUtils.isEmpty(exitMagicStartEntity.packageName) && !TextUtils.isEmpty(exitMagicStartEntity.name)){
                                exitMagicStartEntity.isLoading = false
                                MagicStartManager.instance.saveEntity(exitMagicStartEntity)
                                //显示弹窗
                                withContext(Dispatchers.Main) {
                                    val bundle = Bundle()
                                    bundle.putString("name",exitMagicStartEntity.name)
                                    bundle.putString("appId",exitMagicStartEntity.appId)
                                    bundle.putString("icon",exitMagicStartEntity.icon)
                                    bundle.putString("packageName",exitMagicStartEntity.packageName)
                                    SandboxManager.sandboxReady = false
                                    showFeedbackDialog(bundle)
                                }
                            }
                        }else{
                            for( exitMagicStartEntity in magicList){
                                exitMagicStartEntity.isLoading = false
                                MagicStartManager.instance.saveEntity(exitMagicStartEntity)
                            }
                        }
                    }
                } else {

                    // Without an exit flag, only a non-empty pending list is examined, using the
                    // same one-exited-app rule as above.
                    if(magicList.isEmpty()){
                        return@launch
                    }

                    val exitMagicStartEntities: MutableList<MagicStartEntity> = ArrayList()
                    for (magicStartEntity in magicList) {
                        val packageName = magicStartEntity.packageName
                        if (!SandboxManager.isAppRunningProcess(
                                packageName
                            )
                        ) {
                            Log.w("lxy_error", "退出的游戏 : " + magicStartEntity.name)
                            exitMagicStartEntities.add(magicStartEntity)
                        }
                    }

                    Log.w("lxy_error", "有游戏运行 : " + exitMagicStartEntities.size)

                    if(exitMagicStartEntities.size == 1){
                        val selectMagicStartEntity = exitMagicStartEntities[0]
                        if(!TextUtils.isEmpty(selectMagicStartEntity.packageName) && !TextUtils.isEmpty(selectMagicStartEntity.name)){
                            selectMagicStartEntity.isLoading = false
                            MagicStartManager.instance.saveEntity(selectMagicStartEntity)
                            //显示弹窗
                            withContext(Dispatchers.Main) {
                                val bundle = Bundle()
                                bundle.putString("name",selectMagicStartEntity.name)
                                bundle.putString("appId",selectMagicStartEntity.appId)
                                bundle.putString("icon",selectMagicStartEntity.icon)
                                bundle.putString("packageName",selectMagicStartEntity.packageName)
                                SandboxManager.sandboxReady = false
                                showFeedbackDialog(bundle)
                            }
                        }
                    }else{
                        for( exitMagicStartEntity in magicList){
                            exitMagicStartEntity.isLoading = false
                            MagicStartManager.instance.saveEntity(exitMagicStartEntity)
                        }
                    }
                }
            }else{
                // When the plugin is not loaded, stale launch records are cleared once.
                // installHost then stays true until a loaded pass with nothing pending resets it.
                if(!SandboxManager.installHost){
                    SandboxManager.installHost = true
                    val magicStartEntities: List<MagicStartEntity>? =
                        MagicStartManager.instance.getLoadingEntities()
                    Log.w("lxy_error", "没有游戏运行 : " + magicStartEntities)
                    if (magicStartEntities.isNullOrEmpty()) {
                        return@launch
                    }
                    Log.w("lxy_error", "清除 : " + magicStartEntities)
                    for (entity in magicStartEntities) {
                        // 更新表中的字段值为false
                        entity.isLoading = false
                        MagicStartManager.instance.saveEntity(entity)
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless downloadPending is set. The early returns inside the coroutine leave the
     * flag set, so the next resume tries again; once a log source is checked, the flag is cleared
     * whether or not a log existed.
     */
    fun reportAppLog() {
        //以下是沙盒启动日志.
        if(!SandboxManager.downloadPending){
            return
        }
        Log.w("lxy_erro", SandboxManager.downloadPending.toString())
        lifecycleScope.launch(Dispatchers.IO) {
            val packageName = MmkvStore.getString("sh_package")
            Log.w("lxy_erro", "packageName:$packageName")
            if (TextUtils.isEmpty(packageName)) {
                return@launch
            }
            if (SyvimexDBManager.getInstance().daoSession == null) {
                return@launch
            }
            // getEntity returns null when no row matches, and the packageName check below stops a
            // record without a package.
            val sandboxAppEntity = getEntity(packageName)
            if (sandboxAppEntity == null) {
                return@launch
            }
            if (TextUtils.isEmpty(sandboxAppEntity.packageName)) {
                return@launch
            }
            // Remote APKs report through a JSON callback, and locally installed ones through a
            // file at cacheDir/magic/<package>.log, for example
            // cacheDir/magic/com.example.app.log.
            if (sandboxAppEntity.isRemotApk) {
                //上报远程APK的错误日志
                SandboxManager.remoteApkErrLog(sandboxAppEntity.packageName) { jsonContent ->
                    if (!TextUtils.isEmpty(jsonContent)) {
                        SandboxManager.downloadPending = false
                        reportErrorJson(sandboxAppEntity, jsonContent)
                    }else{
                        SandboxManager.downloadPending = false
                    }
                }
            } else {
                //上报本地安装APK的错误后日志
                val path =
                    this@BmBaseActivity.cacheDir.absolutePath + "/magic/" + sandboxAppEntity.packageName + ".log"
                Log.w("lxy_erro", "path:$path , ${File(path).exists()}")
                val file = File(path)
                if (file.exists()) {
                    SandboxManager.downloadPending = false
                    reportErrorFile(sandboxAppEntity, path)
                }else{
                    SandboxManager.downloadPending = false
                }
            }
        }
    }

    /**
     * Uploads run through the shared view model, and an entity without a package name is ignored.
     */
    fun reportErrorFile(sandboxAppEntity: SandboxAppEntity,path: String){
        if(TextUtils.isEmpty(sandboxAppEntity.packageName)){
            return
        }
        if(sandboxErrorReportVM == null){
            sandboxErrorReportVM = SandboxErrorReportVM()
        }
        sandboxErrorReportVM?.uploadLogFile(sandboxAppEntity,path)
    }

    fun reportErrorJson(sandboxAppEntity: SandboxAppEntity,json:String){
        if(TextUtils.isEmpty(sandboxAppEntity.packageName)){
            return
        }
        if(sandboxErrorReportVM == null){
            sandboxErrorReportVM = SandboxErrorReportVM()
        }
        sandboxErrorReportVM?.uploadLogJson(sandboxAppEntity,json)
    }

    /**
     * Returns the single row for the package, or null when none matches. A blank entity comes back
     * when there is no DAO session or the query throws, which includes more than one matching row
     * for unique().
     */
    fun getEntity(packageName: String): SandboxAppEntity? {
        return if (SyvimexDBManager.getInstance().getDaoSession() == null) {
            SandboxAppEntity()
        } else try {
            SyvimexDBManager.getInstance().daoSession.sandboxAppEntityDao.queryBuilder()
                .where(
                    SandboxAppEntityDao.Properties.PackageName.eq(packageName)
                ).unique()
        } catch (e: Exception) {
            Log.w("lxy_error", "e == :$e")
            SandboxAppEntity()
        }
    }

    fun showFeedbackDialog(bundle: Bundle?) {
        // Added with commitAllowingStateLoss so the background reconciliation can show it even
        // after state has been saved, at the cost that the dialog may not be restored.
        val dialog = CustomModFeedBackDialog.newInstance(bundle)
        supportFragmentManager.beginTransaction()
            .add(dialog, "CustomModFeedBackFragment")
            .commitAllowingStateLoss()
    }

    fun extractPayload(input: String): String? {
        // The lazy group stops at the first "=@@": "x@@abc=@@y=@@" yields "abc". Since "." does
        // not match a line break by default, a payload spanning lines is not found.
        val pattern = Pattern.compile("@@(.*?)=@@")
        val matcher = pattern.matcher(input)
        return if (matcher.find()) {
            matcher.group(1)
        } else {
            null
        }
    }

    /**
     * The match is on simple class name only, so any class named LoadingActivity or
     * ModStartAdvActivity in any package counts as not normal.
     */
    fun isNormalActivity(): Boolean {
        if(javaClass.simpleName != "LoadingActivity" && javaClass.simpleName != "ModStartAdvActivity"){
            return true
        }
        return false
    }

}
