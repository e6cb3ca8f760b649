package com.torvenix.pellanix.appcenter.ui.activity.appdetails

import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityAppReportBinding
import com.torvenix.pellanix.appcenter.ui.adapter.ReportCommentAdapter
import com.torvenix.pellanix.appcenter.vm.appdetails.AppReportVM
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.throttleClick
import app.common.ImageLoader
import app.common.ToastUtils
import app.common2.RequestParams
import app.util3.SystemUserCache

/**
 * Report a game (or a shared resource): the game's head from the extras ("gameIcon", "gameName",
 * "gameSize", "gameDownloads"), one reason picked from the server's list, a description and a
 * contact. "targetId" is the game, "targetUserId" the kind of thing reported.
 */
class AppReportActivity : BmBaseActivity<ActivityAppReportBinding>(), OnItemClickListener {

    private val viewModel by viewModels<AppReportVM>()

    private var reasonAdapter: ReportCommentAdapter? = null
    private var targetId = 0L
    private var targetUserId = 0L

    override fun getLayoutId(): Int? = R.layout.activity_app_report

    override fun getClassName(): String = getString(R.string.app_report_page)

    override fun initView() {
        binding?.actionBar?.apply {
            setBackBtnResource(R.drawable.back_black)
            setMiddleTitle(getString(R.string.report))
            backBtn?.setOnClickListener { finish() }
            setRightTitleWithColor(getString(R.string.submit), R.color.main_color)
        }
        targetId = intent.getLongExtra("targetId", 0L)
        targetUserId = intent.getLongExtra("targetUserId", 0L)
        // The binding's fields carry the views of the game head: screenshotIcon is the game icon,
        // submitText its name, hintText its size and contactLabel its downloads.
        ImageLoader.loadImage(this, intent.getStringExtra("gameIcon"), binding?.screenshotIcon)
        binding?.submitText?.text = intent.getStringExtra("gameName") ?: ""
        val size = intent.getStringExtra("gameSize")
        binding?.hintText?.text = size ?: ""
        binding?.hintText?.visibility = if (TextUtils.isEmpty(size)) View.GONE else View.VISIBLE
        val downloads = intent.extras?.get("gameDownloads")?.toString()
        if (downloads.isNullOrEmpty()) {
            binding?.contactLabel?.visibility = View.GONE
        } else {
            val label = if (intent.getBooleanExtra("newGame", false)) R.string.app_report_subscriptions else R.string.app_report_downloads
            binding?.contactLabel?.text = getString(label, downloads)
        }
        // The contact input starts with the contact the user gave last time.
        binding?.reasonInput?.setText(SystemUserCache.getCurrentInstance()?.contactInformation ?: "")
        reasonAdapter = ReportCommentAdapter(null)
        reasonAdapter?.setOnItemClickListener(this)
        binding?.screenshotList?.layoutManager = LinearLayoutManager(this)
        binding?.screenshotList?.adapter = reasonAdapter
        binding?.actionBar?.rightTitle?.throttleClick(1000L) { submit() }
    }

    override fun loadData() {
        val params = RequestParams.create(this)
        params["module"] = "APP_ACCUSATION"
        viewModel.reaSonList(params)
    }

    override fun observe() {
        viewModel.reasonList.observe(this) {
            if (!it.isNullOrEmpty()) {
                reasonAdapter?.setNewInstance(it.toMutableList())
            }
        }
        viewModel.userReportResult.observe(this) { success ->
            if (success == true) {
                ToastUtils.showMessage(this, getString(R.string.report_success))
                finish()
            }
        }
    }

    /**
     * A report needs a reason; the description and contact are optional. A changed contact is
     * saved to the user's account as well.
     */
    private fun submit() {
        val reason = reasonAdapter?.data?.firstOrNull { it?.isFlag == true }?.content
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showMessage(this, getString(R.string.app_report_choose_reason))
            return
        }
        val description = binding?.contactInput?.text?.toString()?.trim() ?: ""
        val contact = binding?.reasonInput?.text?.toString()?.trim() ?: ""
        val params = RequestParams.create(this)
        params["targetId"] = targetId
        params["targetUserId"] = targetUserId
        params["content"] = reason ?: ""
        params["supplementalReason"] = description
        params["contact"] = contact
        viewModel.userReport(params)
        if (contact.isNotEmpty() && contact != SystemUserCache.getCurrentInstance()?.contactInformation) {
            viewModel.modifyContact(contact)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // One reason at a time: the tapped one replaces the previous choice.
        reasonAdapter?.data?.forEachIndexed { index, reason -> reason?.isFlag = index == position }
        reasonAdapter?.notifyDataSetChanged()
    }
}
