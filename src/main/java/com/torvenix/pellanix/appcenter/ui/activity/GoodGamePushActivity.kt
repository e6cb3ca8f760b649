package com.torvenix.pellanix.appcenter.ui.activity

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityGoodGamePushBinding
import com.torvenix.pellanix.appcenter.ui.adapter.AppCommonAdapter
import com.torvenix.pellanix.appcenter.vm.GoodGamePushVM
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverPageLoadActivity

/**
 * An announcement (a "good game push" notice): its title and text above the list of games it
 * recommends. The extras name the notice ("id", or "msgId") and the data set of its games
 * ("dataId").
 */
class GoodGamePushActivity : BaseObserverPageLoadActivity<AppInfoEntity, ActivityGoodGamePushBinding>() {

    private var viewModel: GoodGamePushVM? = null
    private var adapter: AppCommonAdapter? = null
    private var contentView: TextView? = null

    override fun getLayoutId(): Int? = R.layout.activity_good_game_push

    override fun getClassName(): String = getString(R.string.good_game_push_page)

    override fun initViewModel() {
        viewModel = getActivityViewModel(GoodGamePushVM::class.java)
    }

    override fun getViewModel(): BasePageLoadViewModel<AppInfoEntity>? = viewModel

    override fun getRefreshLayoutId(): Int = R.id.refresh_layout

    override fun getRecyclerViewId(): Int = R.id.recyclerView

    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? {
        adapter = AppCommonAdapter(null)
        return adapter
    }

    override fun initView() {
        binding?.actionBar?.apply {
            setBackBtnResource(R.drawable.back_black)
            setMiddleTitle(getString(R.string.good_game_push_page))
            backBtn?.setOnClickListener { finish() }
        }
        val extras = intent.extras
        viewModel?.dataId = extras?.get("dataId")?.toString() ?: "0"
        super.initView()
        // The notice's text heads the game list.
        val header = LayoutInflater.from(this).inflate(R.layout.header_good_game_push, binding?.recyclerView, false)
        contentView = header.findViewById(R.id.tv_notice_content)
        adapter?.addHeaderView(header)
        val noticeId = extras?.get("id")?.toString() ?: extras?.getString("msgId") ?: ""
        viewModel?.fetchNoticeDetails(noticeId)
    }

    override fun observe() {
        super.observe()
        viewModel?.noticeDetailsLiveData?.observe(this) { details ->
            if (details == null) {
                binding?.statusText?.visibility = View.GONE
                return@observe
            }
            binding?.statusText?.visibility = View.VISIBLE
            binding?.statusText?.text = details.title ?: ""
            contentView?.text = if (TextUtils.isEmpty(details.content)) "" else
                HtmlCompat.fromHtml(details.content, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
    }

    override fun updateProgress(any: Any?): Int {
        adapter?.updateProgress(any as AppInfo?)
        return 0
    }

    override fun handleExcption(any: Any?) {
        adapter?.notifyItemByInfo(any as AppInfo?)
    }

    override fun handleAppDelete(any: Any?) {
        adapter?.notifyItemByInfo(any as AppInfo?)
    }
}
