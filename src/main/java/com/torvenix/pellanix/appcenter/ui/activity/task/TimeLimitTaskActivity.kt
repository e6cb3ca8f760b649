package com.torvenix.pellanix.appcenter.ui.activity.task

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityTimeLimitTaskBinding
import com.torvenix.pellanix.appcenter.ui.adapter.TaskCenterAdapter
import com.torvenix.pellanix.appcenter.vm.task.TimeLimitTaskVM
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import app.common.PublicParamsUtils

/**
 * The time-limited tasks: each task with its reward, its time window and the games it counts,
 * with the user's progress in each game.
 */
class TimeLimitTaskActivity : BmBaseActivity<ActivityTimeLimitTaskBinding>() {

    private var viewModel: TimeLimitTaskVM? = null
    private val adapter = TaskCenterAdapter(mutableListOf())

    override fun getLayoutId(): Int? = R.layout.activity_time_limit_task

    override fun getClassName(): String = getString(R.string.time_limit_task_page)

    override fun initViewModel() {
        viewModel = getActivityViewModel(TimeLimitTaskVM::class.java)
    }

    override fun initView() {
        binding?.actionBar?.apply {
            setBackBtnResource(R.drawable.back_black)
            setMiddleTitle(getString(R.string.time_limit_task_page))
            backBtn?.setOnClickListener { finish() }
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = adapter
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setOnRefreshListener { loadData() }
    }

    override fun loadData() {
        viewModel?.limitTask(PublicParamsUtils.getPublicParams(this))
    }

    override fun observe() {
        viewModel?.limitTasks?.observe(this) { tasks ->
            binding?.refreshLayout?.finishRefresh(true)
            adapter.setList(tasks)
            showEmpty(tasks.isNullOrEmpty(), getString(R.string.time_limit_task_empty))
        }
        viewModel?.errorMessage?.observe(this) { message ->
            binding?.refreshLayout?.finishRefresh(false)
            if (adapter.data.isEmpty()) showEmpty(true, message ?: getString(R.string.time_limit_task_failed))
        }
    }

    private fun showEmpty(empty: Boolean, text: String) {
        binding?.emptyText?.text = text
        binding?.emptyText?.visibility = if (empty) View.VISIBLE else View.GONE
    }
}
