/*
 * Shows the device's user-installed apps in a searchable, letter-sorted list and lets a logged-in
 * user share one of them. loadData scans packages on a background thread, turns each into an
 * ApkListBean in buildApkList, tags it with a first letter in assignLetters and sorts it with
 * LetterComparator before giving it to ApkListAdapter. Search text switches the adapter between
 * apkList and filteredList, and isFiltering records which one is shown so onItemClick indexes the
 * right list. A click checks login and network, then submitShare sends a hashed identifier through
 * AppListVM; on shareSuccess the bean gets its archive MD5, is posted on EventBus and the screen
 * closes.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appsharedetails

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ApkListBean
import com.torvenix.pellanix.appcenter.databinding.ActivityAppListBinding
import com.torvenix.pellanix.appcenter.ui.adapter.ApkListAdapter
import com.torvenix.pellanix.appcenter.vm.appsharedetails.AppListVM
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import app.common.PublicParamsUtils
import app.common.SignUtils
import app.common.ToastUtils
import app.constants.AppConstants
import app.dialog2.DialogFactory
import app.dialog2.MessageDialog
import app.install.PackageScanner
import app.ranking.LetterComparator
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import org.greenrobot.eventbus.EventBus
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.github.promeg.pinyinhelper.Pinyin as PinyinUtils
import com.jakewharton.rxbinding2.widget.RxTextView

/**
 * Registers itself as the adapter's item click listener once the list has been built.
 */
class AppListActivity : BmBaseActivity<ActivityAppListBinding>(), OnItemClickListener {
    /**
     * Created only after the background scan delivers its list, so search events before that reach
     * a null adapter and change nothing.
     */
    private var adapter: ApkListAdapter? = null
    /**
     * Written on the scan thread in loadData and holds every package, system ones included, before
     * buildApkList drops them.
     */
    private var installedPackages: MutableList<PackageInfo>? = null

    /**
     * 本机已安装应用列表
     */
    private var apkList: MutableList<ApkListBean>? = null

    /**
     * 搜索框过滤后应用列表
     */
    private var filteredList: MutableList<ApkListBean>? = null

    /**
     * 搜索框为空时为true，此时显示完整列表
     */
    private var isFiltering = false

    /**
     * 排序比较器
     */
    private var comparator: LetterComparator? = null

    /*viewModel*/
    val viewModel: AppListVM by viewModels()

    /*分享的应用*/
    var selectedBean: ApkListBean = ApkListBean()
    override fun getLayoutId(): Int = R.layout.activity_app_list

    /**
     * The progress bar stays visible until the loadData subscriber hides it after the list is
     * bound.
     */
    override fun initView() {
        initActionBar()
        binding?.progressBar?.show()
    }


    @SuppressLint("CheckResult")
    override fun loadData() {
        // Emits a single list built on a new thread, because querying packages and loading icons
        // and labels is slow; only sorting and binding run on the main thread.
        io.reactivex.Flowable.create<MutableList<ApkListBean>>({ emitter ->
            //耗时操作
            installedPackages = packageManager.getInstalledPackages(0)
            emitter.onNext(buildApkList(this, installedPackages!!))
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding?.progressBar?.hide()
                binding?.txtProgress?.visibility = View.GONE
                if (it != null) {
                    // Letters are set on every bean before the sort, and the same comparator is
                    // kept so filterData orders its results the same way.
                    apkList = assignLetters(it)
                    comparator = LetterComparator()
                    Collections.sort(apkList, comparator)
                    adapter = ApkListAdapter(apkList)
                    adapter?.setOnItemClickListener(this)
                    binding?.recyclerView?.let { rv ->
                        rv.layoutManager = LinearLayoutManager(this)
                        rv.adapter = adapter
                    }
                }
            }
        // Hides the tvSearch view while the search field has focus and shows it again when focus
        // leaves.
        binding?.appSearch?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding?.tvSearch?.visibility = View.GONE
            } else {
                binding?.tvSearch?.visibility = View.VISIBLE
            }
        }
        // RxTextView emits the current text on subscribe and then on each edit; empty text
        // restores the full apkList, any other text goes through filterData.
        binding?.appSearch?.let { et ->
            // 搜索框文本变化事件流
            RxTextView.textChanges(et)
                .debounce(0, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it == null || TextUtils.isEmpty(it.toString())) {
                        isFiltering = true
                        adapter?.setNewInstance(apkList)
                    } else {
                        isFiltering = false
                        filterData(it.toString())
                    }
                }
        }
        // A search or unspecified IME action reruns filterData on the current text; empty text
        // shows a toast and returns false, so the action is reported as not handled.
        binding?.appSearch?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchCont: String = binding?.appSearch?.text.toString()
                if (TextUtils.isEmpty(searchCont)) {
                    ToastUtils.showToast(this, getString(R.string.search_content_null))
                    return@setOnEditorActionListener false
                } else {
                    filterData(searchCont)
                    return@setOnEditorActionListener true
                }
            } else {
                return@setOnEditorActionListener false
            }
        }
    }

    /**
     * Both results end the progress display that submitShare started.
     */
    override fun observe() {
        viewModel.shareMessage.observe(this) {
            binding?.progressBar?.hide()
            binding?.txtProgress?.visibility = View.GONE
            if (!TextUtils.isEmpty(it)) {
                ToastUtils.showToast(this, it)
            }
        }
        viewModel.shareSuccess.observe(this) {
            binding?.progressBar?.hide()
            binding?.txtProgress?.visibility = View.GONE
            //保存本机MD5
            selectedBean.md5 = PackageScanner.getArchiveSignatureMd5(this, selectedBean.path, "MD5")
            EventBus.getDefault().post(selectedBean)
            finish()
        }
    }


    /**
     * Does nothing while apkList is null. A name matches if it contains the query as typed,
     * case-sensitive, or if its slash-separated pinyin starts with the query in its own, lower or
     * upper case; a pinyin of WEI/XIN matches wei, WEI and WEI/X, but not wEi.
     */
    private fun filterData(filterStr: String) {
        if (apkList != null) {
            filteredList = ArrayList<ApkListBean>()
            if (TextUtils.isEmpty(filterStr)) {
                // An empty query reuses the apkList reference itself, so the sort below reorders
                // the full list in place.
                filteredList = apkList
            } else {
                filteredList?.clear()
                for (name in apkList!!) {
                    val fileName = name.name.toString()
                    if (fileName.contains(filterStr)
                        || PinyinUtils.toPinyin(fileName, "/")
                            .startsWith(filterStr)
                        || PinyinUtils.toPinyin(fileName, "/")
                            .lowercase()
                            .startsWith(filterStr)
                        || PinyinUtils.toPinyin(fileName, "/")
                            .uppercase()
                            .startsWith(filterStr)
                    ) {
                        filteredList?.add(name)
                    }
                }
            }
            Collections.sort(filteredList, comparator)
            adapter?.setNewInstance(filteredList)
        }
    }

    /**
     * The back button only finishes the activity.
     */
    private fun initActionBar() {
        binding?.actionBar?.setMiddleTitleAndColor(getString(R.string.share_game), "#000000")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
    }

    /**
     * Google Play 商店及服务包名
     */
    private fun isExcludedStore(packageName: String): Boolean {
        val packageList = listOf(
            "com.android.vending",
            "com.google.android.gms"
        )
        return packageName in packageList
    }


    /**
     * True for FLAG_SYSTEM apps, except the two packages in isExcludedStore, which stay in the
     * list; com.google.android.gms with FLAG_SYSTEM set returns false here.
     */
    private fun isSystemApp(packageInfo: PackageInfo): Boolean {
        if ((packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0) {
            val packageName = packageInfo.packageName
            return !isExcludedStore(packageName)
        }
        return false
    }

    /**
     * Keeps packages that are neither this app nor counted as system apps and that have a source
     * path; each bean records the version, icon, label, the chosen path and the file size at that
     * path.
     */
    private fun buildApkList(
        activity: Context,
        packageInfoList: List<PackageInfo>
    ): MutableList<ApkListBean> {
        val packageManager: PackageManager = activity.packageManager
        val appList: MutableList<ApkListBean> = ArrayList()
        for (packageInfo in packageInfoList) {
            // step1：获取非系统应用且不包括自身
            if (activity.applicationInfo.packageName == packageInfo.packageName || isSystemApp(
                    packageInfo
                )
            ) {
                continue
            }
            val applicationInfo: ApplicationInfo = packageInfo.applicationInfo
            // publicSourceDir is preferred, sourceDir is the fallback, and a package with neither
            // is skipped.
            val path = applicationInfo.publicSourceDir ?: applicationInfo.sourceDir ?: continue
            //APP包名
            appList.add(ApkListBean().apply {
                packageName = packageInfo.packageName
                appVersion = packageInfo.versionName
                appVersionCode = packageInfo.versionCode
                // Set to true for every entry built here.
                isFastOpen = true
                this.path = path
                icon = applicationInfo.loadIcon(packageManager)
                name = applicationInfo.loadLabel(packageManager).toString()
                // Size is read from the same path chosen above, which may be the
                // sourceDir fallback.
                appSize = File(path).length()
            })
        }
        return appList
    }


    /**
     * Tags each bean with the uppercased first letter of its trimmed pinyin, or # when that letter
     * is not A-Z or the lookup throws, as an empty pinyin does in substring; a name starting with
     * 3 gets #. Beans are changed in place and gathered into a new list.
     */
    private fun assignLetters(date: List<ApkListBean>): MutableList<ApkListBean> {
        val list: MutableList<ApkListBean> = ArrayList()
        date.toList()
        var letters: String
        for (i in date.indices) {
            val model: ApkListBean = date[i]
            try {
                val pinyin = PinyinUtils.toPinyin(date[i].name, "/")
                val trim = pinyin.trim { it <= ' ' }
                letters = trim.substring(0, 1)
                //正则表达式，判断首字母是否是英文字母
                letters = letters.uppercase(Locale.getDefault())
                if (letters.matches("[A-Z]".toRegex())) {
                    letters = letters.uppercase(Locale.getDefault())
                    model.letters = letters
                } else {
                    model.letters = "#"
                }
            } catch (e: Exception) {
                model.letters = "#"
                // 将"#"设置为字符串而不是字符
            }
            list.add(model)
        }
        return list
    }

    /**
     *分享app
     */
    private fun submitShare() {
        // Shows the progress that observe hides on either ViewModel result.
        binding?.progressBar?.show()
        binding?.txtProgress?.visibility = View.VISIBLE
        val params = PublicParamsUtils.buildParams(this)
        params["packageName"] = selectedBean.packageName.toString()
        // Joins packageName, versionCode, APK size and userId as text before hashing:
        // com.example.app, 12, 3456789 and 1001 give com.example.app1234567891001. A null part is
        // written as the text null.
        val identification =
            selectedBean.packageName + selectedBean.appVersionCode + selectedBean.appSize + SystemUserCache.getCurrentInstance()?.userId
        val md5 = SignUtils.MD5(identification)
        params["identification"] = md5
        viewModel.shareApp(params)

    }

    /**
     * Order matters: login is checked first, then selectedBean is taken from the list the adapter
     * shows, then the network type decides between submitting directly and asking first.
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        //判断登录
        if (SystemUserCache.getCurrentInstance()?.userId?.toInt() == -1 || TextUtils.isEmpty(
                SystemUserCache.getCurrentInstance()?.token
            )
        ) {
            // Reached when the cached user id is -1 or the token is empty; a missing user cache
            // also lands here, because its null token counts as empty.
            ToastUtils.showToast(this, getString(R.string.please_login_first))
            return
        }
        //取当前显示列表中被点击的应用
        if (isFiltering) {
            // position refers to the list last given to the adapter: apkList while the search box
            // is empty, filteredList otherwise.
            apkList?.let {
                selectedBean = it[position]
            }
        } else {
            filteredList?.let {
                selectedBean = it[position]
            }
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showToast(this, getString(R.string.network_down_error))
        } else {
            if (NetworkUtils.isMobileNetwork()) {
                // On mobile data the user is asked first; submitShare runs only when the dialog
                // reports a which equal to AppConstants.maxRetries, and other values do nothing
                // here.
                DialogFactory.showConfirmDialog(
                    this, getString(R.string.share_net_work_check),
                    getString(R.string.wait_for_wlan), getString(R.string.uploadcontinue),
                    object : MessageDialog.ConfirmDialogListener {
                        override fun onViewClick(dialog: MessageDialog?, which: kotlin.Int) {
                            when (which) {
                                AppConstants.maxRetries -> {
                                    submitShare()
                                }
                            }
                        }
                    }
                ).show()
            } else {
                submitShare()
            }
        }
    }


    /**
     * Returns a string resource instead of the class name.
     */
    override fun getClassName(): String {
        return getString(R.string.bm_game_list_page)
    }

}
