package com.torvenix.pellanix.appcenter.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.GameBrowseRecordsEntity
import com.torvenix.pellanix.appcenter.databinding.ActivityGameBrowseRecordsBinding
import com.torvenix.pellanix.appcenter.ui.adapter.GameBrowseRecordsAdapter
import com.torvenix.pellanix.appcenter.vm.GameBrowseRecordsVM
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.BrowseHistoryEntity

/**
 * The games the user looked at lately, newest first, under a head row for each day.
 */
class GameBrowseRecordsActivity : BmBaseActivity<ActivityGameBrowseRecordsBinding>() {

    private var viewModel: GameBrowseRecordsVM? = null
    private var adapter: GameBrowseRecordsAdapter? = null

    // The day of the last head row, so a page that goes on with the same day adds no second head.
    private var lastDay: String? = null

    override fun getLayoutId(): Int? = R.layout.activity_game_browse_records

    override fun getClassName(): String = getString(R.string.game_browse_records)

    override fun initViewModel() {
        viewModel = getActivityViewModel(GameBrowseRecordsVM::class.java)
    }

    override fun initView() {
        binding?.actionBar?.apply {
            setMiddleTitleWithColor(getString(R.string.game_browse_records), R.color.black_000000)
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener { finish() }
        }
        adapter = GameBrowseRecordsAdapter(getString(R.string.game_browse_records))
        binding?.recycler?.layoutManager = LinearLayoutManager(this)
        binding?.recycler?.adapter = adapter
        binding?.refreshLayout?.setOnRefreshListener {
            viewModel?.pageNum = 1
            viewModel?.request()
        }
        binding?.refreshLayout?.setOnLoadMoreListener {
            viewModel?.let { it.pageNum++ }
            viewModel?.request()
        }
        viewModel?.getRecords()?.observe(this) { records -> showRecords(records) }
    }

    override fun loadData() {
        viewModel?.pageNum = 1
        viewModel?.request()
    }

    private fun showRecords(records: List<BrowseHistoryEntity>?) {
        val firstPage = viewModel?.pageNum == 1
        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()
        if (records == null) {
            // A failed later page is asked for again on the next load-more.
            if (!firstPage) viewModel?.let { it.pageNum-- }
            return
        }
        if (firstPage) lastDay = null
        val rows = mutableListOf<GameBrowseRecordsEntity>()
        for (record in records) {
            val app = record.appInfo ?: continue
            val day = record.browseTime?.substringBefore(' ') ?: ""
            if (day != lastDay) {
                rows.add(GameBrowseRecordsEntity(day))
                lastDay = day
            }
            rows.add(GameBrowseRecordsEntity(app))
        }
        if (firstPage) {
            adapter?.setList(rows)
        } else {
            adapter?.addData(rows)
        }
        // A short page means the history has no more.
        binding?.refreshLayout?.setEnableLoadMore(records.size >= PAGE_SIZE)
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
