/*
 * Lists apps for the user to pick and hands the picked ones back through an event. The view model
 * loads either every local app or only installed ones, and pushes the list through appsLiveData.
 * The observer sends it to loadFinish, which flags apps already in
 * LocalCanSpeedDo.sanboxAllUnInstall and pins them on top, sorts the rest by pinyin, and fills the
 * adapter. Search, the letter side bar and the multi-select toggle then work on sourceDateList,
 * and the add button sends the adapter's checked items to GoHome.
 */
package com.torvenix.pellanix.sandbox.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.sandbox.info.SandboxAppInfo
import callback.EmptyCallback
import com.github.promeg.pinyinhelper.Pinyin
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.widget.SideBar
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.adapter.SortAdapter
import com.torvenix.pellanix.sandbox.databinding.SandboxListappsActivityBinding
import com.torvenix.pellanix.sandbox.utils.LocalCanSpeedDo
import com.torvenix.pellanix.sandbox.utils.MODInstalledAppUtils
import com.torvenix.pellanix.sandbox.utils.PinyinComparator
import com.torvenix.pellanix.sandbox.vm.ListViewModel
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.common.AppUtils
import app.common.EventTracker
import app.common.SharedPrefsHelper
import app.common.ToastUtils
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import permission.PermissionUtils

/**
 *  应用添加
 */
class SandboxListAppsActivity : BmBaseActivity<SandboxListappsActivityBinding>(),
    CompoundButton.OnCheckedChangeListener {
    /**
     * The list the adapter shows: pinned local-speed apps first, then the rest sorted by pinyin;
     * search filters it and the multi-select toggle checks it.
     */
    private var sourceDateList: ArrayList<SandboxAppInfo> = ArrayList()
    private var hasItem: HashMap<String, String> = HashMap()
    private var mLoadService: LoadService<*>? = null

    private var mListViewModelVM: ListViewModel? = null

    /**
     * Full list from the installed-app load, before the cloneMode filter; only set when isAllAdd
     * is false.
     */
    private var allInstallData: ArrayList<SandboxAppInfo> = ArrayList() // 数据
    private var adapter: SortAdapter? = null
    /**
     * Read from the "allAdd" extra; true loads every local app with no cloneMode filter and makes
     * GoHome save each app's exitName.
     */
    private var isAllAdd: Boolean = false
    /**
     * Prompt state: 0 means not prompted, 1 means the permission dialog was raised and a reload is
     * due in onResume, and -1 means that reload has run, so the prompt is not offered again.
     */
    private var isQuerAllPackag: Int = 0
    /**
     * Kept so the side bar can scroll the list to a letter's first row.
     */
    private var manager: LinearLayoutManager? = null
    // 根据拼音来排列列表数据
    val  pinyinComparator: PinyinComparator = PinyinComparator()
    /**
     * Gives each app a section letter from the first character of its pinyin name, e.g. "Maps"
     * gets "M" and "2048" gets "#"; a name whose pinyin trims to empty keeps its old letters
     * value, and the input items are changed in place.
     */
    private fun filledData(data: ArrayList<SandboxAppInfo>): ArrayList<SandboxAppInfo> {
        val mSortData: ArrayList<SandboxAppInfo> = ArrayList()
        for (`object` in data) {
            //汉字转换成拼音
            val pinyin = Pinyin.toPinyin(`object`.name.toString(), "/").trim()
            if (pinyin.length > 0) {
                var sortString = pinyin.substring(0, 1)
                sortString = sortString.uppercase(Locale.ROOT)
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]".toRegex())) {
                    `object`.letters = sortString
                } else {
                    `object`.letters = "#"
                }
            }
            mSortData.add(`object`)
        }
        return mSortData
    }


    /**
     * Filters sourceDateList by the query and shows the result, or the empty page when nothing
     * matches.
     */
    private fun filterData(filterStr: String) {
        val filterDateList: ArrayList<SandboxAppInfo>
        if (TextUtils.isEmpty(filterStr)) {
            // With an empty query the whole source list is shown as loaded, pinned apps first.
            filterDateList = sourceDateList
        } else {
            filterDateList = ArrayList()
            val  sourceData: ArrayList<SandboxAppInfo> = sourceDateList
            for (obj in sourceData) {
                val name = obj.name.toString()
                val packageName = obj.packageName
                // A match is the name containing the query, the pinyin starting with it as is,
                // lowercased or uppercased, or the package name containing it; the query itself is
                // never case-folded.
                if (name.contains(filterStr) || Pinyin.toPinyin(name, "/")
                        .startsWith(filterStr) || Pinyin.toPinyin(name, "/")
                        .lowercase(Locale.ROOT).startsWith(filterStr) || Pinyin.toPinyin(name, "/")
                        .uppercase(Locale.ROOT).startsWith(filterStr) || packageName.contains(
                        filterStr
                    )
                ) {
                    filterDateList.add(obj)
                }
            }
        }
        // 根据a-z进行排序
        if (!TextUtils.isEmpty(filterStr)) Collections.sort(filterDateList, pinyinComparator)
        // Only a non-empty result reaches the adapter, so when the empty page shows, the adapter
        // keeps its previous list.
        if (ObjectUtils.isEmpty(filterDateList)) {
            mLoadService?.showCallback(EmptyCallback::class.java)
        } else {
            mLoadService?.showSuccess()
            adapter?.setList(filterDateList)
        }
    }


    /**
     * Starts the app load and attaches the list observer; it is called again after the first-run
     * dialog, the settings result and the permission return.
     */
    @SuppressLint("CheckResult")
    private fun getLoaclAppDatas() {
        // LoadSir is registered on dataParent only once, so repeated loads reuse the same load
        // service.
        if (mLoadService == null) mLoadService = LoadSir.getDefault().register(binding?.dataParent, null)

        if (isAllAdd){
            mListViewModelVM?.getLocalAppList()
        }else{
            mListViewModelVM?.getInstallAppList()
        }

        val times = mListViewModelVM?.appsLiveData
        // The observer is attached only while appsLiveData has none, so calling this again re-runs
        // the load without stacking observers; if the view model is null nothing is observed.
        if (times?.hasObservers() == false) times.observe(this) {
            if (!isAllAdd) {
                //直接拿数据 预加载数据
                if (it is ArrayList<*>) {
                    // allInstallData keeps the full unfiltered list.
                    // Only the cloneMode subset is handed to loadFinish for display.
                    allInstallData = it as ArrayList<SandboxAppInfo>
                    //只保留 cloneMode 的应用
                    val list = allInstallData.filter { it.cloneMode }
                    loadFinish(list as java.util.ArrayList<SandboxAppInfo>)
                }
                // On Android 11 (R) and later, an empty installed-app list triggers the
                // app-list (GET_INSTALLED_APPS) prompt. It is offered at most once per activity because -1
                // blocks it.
                if (it.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isQuerAllPackag != -1) {
                    isQuerAllPackag = 1
                    showPermission()
                }
            } else {
                loadFinish(it as java.util.ArrayList<SandboxAppInfo>)
            }
        }
    }

    /**
     * Explains why the app-list permission is needed and, on the button that sends which == 3,
     * asks PermissionUtils for it; a thrown exception is only printed.
     */
    private fun showPermission() {
        var message = AppUtils.getAppName(this)
        message = message + "获取本地应用导入，需要申请应用列表读取权限。请前往系统设置打开。\n"
        val dialog = DialogFactory.createTwoButtonDialog(
            this, "读取应用列表权限提示",
            message, "取消", "前往设置",
            object : MessageDialog.ConfirmDialogListener {
                override fun onViewClick(dialog: MessageDialog?, which: Int) {
                    if (which == 3) {
                        try {
                            PermissionUtils.requestPermission(
                                this@SandboxListAppsActivity,
                                "com.android.permission.GET_INSTALLED_APPS"
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        )
        dialog.show()
    }

    /**
     * Pins and sorts the loaded list and puts it in the adapter; it changes infoList by removing
     * the pinned apps from it.
     */
    @SuppressLint("CheckResult")
    fun loadFinish(infoList: java.util.ArrayList<SandboxAppInfo>) {
        //处理数据
        Flowable.timer(2, TimeUnit.SECONDS).onBackpressureLatest()
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (mLoadService != null) {
                    // The check uses sourceDateList, which also holds the pinned apps, and the
                    // callback runs 2 seconds later.
                    if (ObjectUtils.isEmpty(sourceDateList)) {
                        mLoadService?.showCallback(EmptyCallback::class.java)
                    } else {
                        mLoadService?.showSuccess()
                    }
                }
            }
        //已在本地加速列表中的应用做标记并置顶
        var isLocalSpeedApp = infoList.filter {
            LocalCanSpeedDo.sanboxAllUnInstall.any { e ->
                e.packageName == it.packageName
            }
        }.map {
            it.isLocalSpeed = true
            it
        }
        infoList.removeAll(isLocalSpeedApp.toSet())
        sourceDateList = filledData(infoList)
        //根据a-z进行排序
        Collections.sort(sourceDateList, pinyinComparator)

        // Pinned apps are added after the sort and skip filledData, so they get no section letter
        // here and stay on top whatever their names.
        sourceDateList.addAll(0, isLocalSpeedApp)
        adapter?.setList(sourceDateList)
        binding?.appsRecyclerview?.visibility = View.VISIBLE
    }

    /**
     * 通过事件发送选中的应用并关闭页面
     */
    fun GoHome(checkList: List<SandboxAppInfo>?) {
        val arrayLists = if (checkList != null) ArrayList<SandboxAppInfo>(checkList.size) else null
        checkList?.forEach {
            MODInstalledAppUtils.SANDBOXAPPICON[it.packageName] = it.icon
            if (isAllAdd) {
                SharedPrefsHelper.putCommonString(
                    it.packageName + "true",
                    it.exitName
                )
            }
            arrayLists?.add(it)
        }
        EventBus.getDefault().post(arrayLists)
        finish()

    }

    override fun getClassName(): String {
        val className = getString(R.string.sandbox_list_apps)
        return className
    }


    override fun getLayoutId(): Int {
        return R.layout.sandbox_listapps_activity
    }

    /**
     * Reads the extras, sets up the header, side bar, list and buttons, then loads the apps, after
     * a one-time notice on first use.
     */
    override fun initView() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val bundle = intent.extras
        hasItem = bundle?.getSerializable("hasItem") as HashMap<String, String>? ?: HashMap()
        isAllAdd = bundle?.getBoolean("allAdd") ?: false
        binding?.appsHeader?.apply{
            setMiddleTitleResId(R.string.mod_app_name, "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            setCheckBoxText(getString(R.string.checks), R.color.black_000000)
            checkBox?.buttonDrawable = null
            getBackBtn()?.setOnClickListener {
                EventTracker.onEventWithValue(this@SandboxListAppsActivity,getClassName(), this.context.getString(R.string.back_btn) + "被点击")
                finish()
            }
            checkBox?.setOnCheckedChangeListener(this@SandboxListAppsActivity)
        }

        // 根据a-z进行排序源数据
        Collections.sort(sourceDateList, pinyinComparator)
        binding?.appsSideBar?.apply {
            setTextView(binding?.appsDialog)
            setOnTouchingLetterChangedListener(object : SideBar.OnTouchingLetterChangedListener {
                override fun onLetterChanged(s: String) {
                    // The side bar letter is turned into its char code for the adapter lookup; -1
                    // or null means no such section, and the list does not scroll.
                    val position = adapter?.getPositionForSection(s.get(0).code)
                    if (position != -1 && position != null) manager?.scrollToPositionWithOffset(position,  0)
                }
            })

        }

        binding?.appsRecyclerview?.apply {

             manager =
                LinearLayoutManager(this@SandboxListAppsActivity)
            manager!!.orientation = LinearLayoutManager.VERTICAL
            layoutManager = manager

            //实例化adapter
            this@SandboxListAppsActivity.adapter = SortAdapter(sourceDateList,isAllAdd)
            binding?.appsRecyclerview?.adapter = this@SandboxListAppsActivity.adapter
        }

        binding?.appsAdd?.setOnClickListener {
            EventTracker.onEventWithValue(this@SandboxListAppsActivity,getClassName(), "确认添加按钮被点击")
                //跳转
            val checkedList = adapter?.checkedList
            // Adding needs at least one checked app; otherwise only a toast is shown.
            if (checkedList != null && checkedList.size>0) {
                GoHome(checkedList)
            } else {
                ToastUtils.showToast(getString(R.string.please_select_app))
            }
        }
        // The throttled search button runs the same filter as the keyboard search action, with an
        // empty field treated as an empty query.
        binding?.tvAppSearch?.setThrottledClickListener {
            val searchStr = binding?.appsSearchEdit?.text?.toString() ?: ""
            filterData(searchStr)
        }

        // The flag is stored before the notice shows, so it shows at most once per install; with
        // it, apps load only when its listener gets which == 3.
        if (!SharedPrefsHelper.getCommonBoolean("mod_install_listApps")) {
            SharedPrefsHelper.putCommonBoolean(
                "mod_install_listApps",
                true
            )
            DialogFactory.createOneButtonDialog(
                this, "导入本地游戏提示",
                "本地游戏导入成功后，请勿将游戏从手机中卸载，否则将会导致此游戏从变速沙箱中移除！", "我知道了", object : MessageDialog.ConfirmDialogListener {
                override fun onViewClick(dialog: MessageDialog?, which: Int) {
                    if (which == 3) {
                        getLoaclAppDatas()
                    }
                }
            }, false
            ).show()
        } else {
            getLoaclAppDatas()
        }
    }

    override fun initViewModel() {
        mListViewModelVM = getActivityViewModel(ListViewModel::class.java)
    }

    /**
     * Searches when the keyboard sends an unspecified or search action, and returns true to
     * consume it; other actions fall through.
     */
    override fun loadData() {
        //接收软键盘的搜索事件
        binding?.appsSearchEdit?.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                val s = binding?.appsSearchEdit?.text?.toString() ?: ""
                Log.w("lxy", "搜索全部")
                filterData(s)
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * Multi-select toggle: checked shows the bottom add bar and sets the box label to R.string.no,
     * unchecked hides it and restores the label; nothing happens while the list is empty.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (sourceDateList.size > 0) {
            if (isChecked) {
                EventTracker.onEventWithValue(this@SandboxListAppsActivity,getClassName(),getString(R.string.more_chioce_btn) + "被点击")
                // 多选
                binding?.appsHeader?.apply {
                    checkBox?.text = getString(R.string.no)
                }
                binding?.appsBottom?.visibility = View.VISIBLE

            } else {
                // 单选
                EventTracker.onEventWithValue(this@SandboxListAppsActivity,getClassName(),getString(R.string.no_more_chioce_btn) + "被点击")
                binding?.appsHeader?.apply {
                    checkBox?.text = getString(R.string.checks)
                }
                binding?.appsBottom?.visibility = View.GONE
            }
            adapter?.updateItemStatus(isChecked)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 999 with RESULT_OK reloads the list; every result is still passed to
        // super.
        if (resultCode == RESULT_OK && requestCode == 999) {
            getLoaclAppDatas()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * On return after the permission prompt set the state to 1, the list is reloaded once and the
     * state becomes -1, which blocks both further reloads here and another prompt.
     */
    override fun onResume() {
        super.onResume()
        if (isQuerAllPackag == 1) {
            isQuerAllPackag = -1
            getLoaclAppDatas()
        }
    }
}
