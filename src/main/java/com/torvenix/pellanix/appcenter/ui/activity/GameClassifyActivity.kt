/*
 * Shows a game category screen built from server data. The view model's category list is observed,
 * and each data item of the first template becomes a GameClassifyFragment stacked in one
 * container. A LoadSir wrapper around the nested view shows the error, no-network or empty state;
 * tapping that state shows loading and requests the list again. Separately, if no exam flag is
 * stored for the current user and a phone number is cached, the view model's isExam is called.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.content.Intent
import android.text.TextUtils
import app.util.BundleUtils
import app.callback.ErrorCallback2
import app.callback.LoadingCallback
import app.callback.NoNetworkCallback
import app.common.ActivityLauncher
import app.common.ChannelUtils
import app.common2.LoadStatusHelper
import app.util3.NetworkUtils
import app.util3.SPUtils
import app.util3.SystemUserCache
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityGameClassifyBinding
import com.torvenix.pellanix.appcenter.ui.fragment.GameClassifyFragment
import com.torvenix.pellanix.appcenter.vm.GameClassifyVM
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

class GameClassifyActivity : BmBaseActivity<ActivityGameClassifyBinding>() {
    var viewModel: GameClassifyVM? = null
    /**
     * Read from the intent in initView and used as both the action bar text and getClassName's
     * result, so it is null until initView runs.
     */
    var title: String? = null
    var pageCode: String? = null

    /**
     * Created in onLoadOnClick. Every state change in loadClassifyTabs goes through safe calls on
     * it, so nothing is shown while it is still null.
     */
    private var loadService: LoadService<*>? = null


    override fun getLayoutId(): Int? {
        return R.layout.activity_game_classify
    }

    override fun getClassName(): String? {
        return title
    }

    /**
     * Order matters here. The title must be read before initActionBar uses it, and loadService
     * must be registered before loadClassifyTabs so that its observer can switch states.
     */
    override fun initView() {
        viewModel = getActivityViewModel(GameClassifyVM::class.java)
        pageCode = intent.getStringExtra("pageCode")
        title = intent.getStringExtra("title")

        // 初始化顶部Bar
        initActionBar()
        //初始化LoadService
        onLoadOnClick()
        loadClassifyTabs()
        //检查答题
        val data = SPUtils.getHolder(this)?.getString("vow_is_exam" + SystemUserCache.loadCache()?.userId) ?: ""
        if (TextUtils.isEmpty(data) && !TextUtils.isEmpty(SystemUserCache.loadCache()?.tel)) {
            val params = HashMap<String, Any>()
            params["token"] = SystemUserCache.loadCache()?.token ?: ""
            params["state"] = 1
            params["platform_id"] = 1
            params["statistics_no"] = ChannelUtils.getChannelCodeFinal(this)
            viewModel?.isExam(params)
        }
    }

    override fun loadData() {
    }

    private fun loadClassifyTabs() {
        // A null pageCode falls back to the fixed default code. A null entity or empty templates
        // gives the error page when online and the no-network page otherwise. If the first
        // template has data, one fragment is added per item, so three items add three fragments in
        // list order. If the first template has no data, the empty page shows the
        // no-classification text.
        viewModel?.categoryList(pageCode ?: "multi-tab-game-classification")?.observe(this) { bmIndicatorEntity ->
            if (bmIndicatorEntity == null || ObjectUtils.isEmpty(bmIndicatorEntity?.templates)) {
                if (NetworkUtils.isConnected()) {
                    loadService?.showCallback(ErrorCallback2::class.java)
                } else loadService?.showCallback(NoNetworkCallback::class.java)
            } else if (ObjectUtils.isNotEmpty(bmIndicatorEntity?.templates?.get(0)?.data)) {
                loadService?.showSuccess()
                val fragmentManager = supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                bmIndicatorEntity?.templates?.get(0)?.data?.forEach {
                    val fragment =
                        GameClassifyFragment.newInstance(it)
                    transaction.add(R.id.ll_game_classify, fragment)
                }
                // Committed while allowing state loss, so the result is still applied if the data
                // arrives after the activity state was saved.
                transaction.commitAllowingStateLoss()
            } else LoadStatusHelper.showEmptyWithText(
                loadService,
                getString(R.string.no_classification),
                R.drawable.no_data_page
            )
        }
    }

    private fun initActionBar() {
        binding?.actionBar?.apply {
            setMiddleTitleAndColor(title, "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener { finish() }
        }
    }

    private fun onLoadOnClick() {

        // The lambda is the retry handler that LoadSir runs when a callback page is clicked. It
        // shows the loading page and observes the category list again.
        this.loadService = LoadSir.getDefault().register(
            binding?.nestedView
        ) {
            loadService?.showCallback(LoadingCallback::class.java)
            loadClassifyTabs()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK. The exam flag is read again, and the web view with type vow
        // opens only while the flag is still empty.
        if (requestCode == 5002 && resultCode == -1) {
            val data = SPUtils.getHolder(this).getString("vow_is_exam" + SystemUserCache.loadCache()?.userId ?: "")
            if (TextUtils.isEmpty(data)) {
                ActivityLauncher.startActivityWithBundle(BundleUtils.bundleOf("type", "vow"), "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", this)
            }
        }
    }
}
