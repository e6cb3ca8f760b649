/*
 * Hosts one list fragment under a title passed in the Intent, and keeps the action bar's download
 * indicator current. initView registers with the default EventBus and builds an
 * AppCommonListFragment from selected extras. Unless the code extra is "h5Game", it also adds a
 * download button that opens DownloadManagerActivity and draws the initial download state.
 * Download, exception and app-delete events then redraw that state through initDownStatus, and
 * onDestroy unregisters from the EventBus.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.info.AppDeleteEvent
import app.info.ExceptionEvent
import app.install.DownloadStateHelper
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityBmMoreBinding
import com.torvenix.pellanix.appcenter.ui.fragment.AppCommonListFragment
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.event.DownloadEvent
import org.greenrobot.eventbus.ThreadMode
import app.listener.NoDoubleClickListener

class BmMoreActivity : BmBaseActivity<ActivityBmMoreBinding>() {

    /**
     * Read from the extras in initView and returned by getClassName, so it is null before initView
     * runs or when the Intent has no title extra.
     */
    private var title: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_bm_more
    }

    override fun getClassName(): String? {
        return title
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        title = intent.extras?.getString("title")
        binding?.actionBar?.setMiddleTitleWithColor(title, R.color.black_000000)


        val bundle = Bundle()
        // A missing manage_dataid extra is forwarded as 0; absent string extras are forwarded as
        // null.
        bundle.putInt("manage_dataid", intent.getIntExtra("manage_dataid", 0))
        bundle.putString("jump_common_list_filter", intent.getStringExtra("jump_common_list_filter"))
        bundle.putString("tdCodeName", title)

        bundle.putString("code", intent.getStringExtra("code"))
        bundle.putString("jump_common_ohter_list_http", intent.getStringExtra("jump_common_ohter_list_http"))


        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.bmmore_activity_framelayout, AppCommonListFragment.newInstance(bundle))
        // commitAllowingStateLoss does not throw if the activity state was already saved, but the
        // fragment change may then be lost when the activity is restored.
        transaction.commitAllowingStateLoss()

        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener {
            finish()
        }
        if ("h5Game" != intent.getStringExtra("code")) {
            binding?.actionBar?.setRightBtnImage(R.drawable.ic_download_black, true)
            binding?.actionBar?.rightBtn?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    startActivity(Intent(this@BmMoreActivity, DownloadManagerActivity::class.java))
                }
            })
            initDownStatus()
        }

    }

    override fun loadData() {

    }

    private fun initDownStatus() {
        DownloadStateHelper.refreshDownloadViews(binding?.actionBar)
    }

    /**
     * Only this handler is forced onto the main thread; the other two use EventBus's default mode
     * and run on the thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent?) {
        initDownStatus()
    }

    @Subscribe
    fun onEvent(event: ExceptionEvent?) {
        initDownStatus()
    }

    @Subscribe
    fun onEvent(event: AppDeleteEvent?) {
        initDownStatus()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
