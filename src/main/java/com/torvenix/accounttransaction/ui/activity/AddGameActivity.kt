package com.torvenix.accounttransaction.ui.activity

import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ToastUtils
import com.torvenix.accounttransaction.bean.GameEntity
import com.torvenix.accounttransaction.ui.rvadapter.AddGameAdapter
import com.torvenix.accounttransaction.viewModel.AddGameViewModel
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.accounttransaction.databinding.ActivityAddGameBinding
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.sandbox.BR
import org.greenrobot.eventbus.EventBus
import selection.GameSelectedEvent

/**
 * 选游戏：列出用户玩过、可出售（"addGame" 为 true）或可回收小号的游戏，可按角色搜索、
 * 按最近登录或累计充值排序、按角色与回收状态筛选。点选的游戏以 GameSelectedEvent 交回并关闭本页。
 */
class AddGameActivity : BmBaseActivity<ActivityAddGameBinding>() {

    private val viewModel: AddGameViewModel by viewModels()
    private val adapter = AddGameAdapter()

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_add_game, viewModel).addBindingParam(BR.viewModel, viewModel)

    override fun getLayoutId(): Int = R.layout.activity_add_game

    override fun getClassName(): String = getString(R.string.mod_add_game)

    override fun initView() {
        viewModel.isSell = intent.getBooleanExtra("addGame", false)
        viewModel.updateTrumpetVisibility(false)
        binding?.actionBar?.apply {
            setMiddleTitleAndColor(getString(R.string.mod_add_game), "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener { finish() }
        }
        binding?.gameRecyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.gameRecyclerView?.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> adapter.getItem(position)?.let { onGameClick(it) } }
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadNextPage() }
        binding?.refreshLayout?.setOnRefreshListener { viewModel.refresh() }
        binding?.inputEditText?.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.onSearchClick(v)
                true
            } else {
                false
            }
        }
    }

    override fun loadData() {
        viewModel.refresh()
    }

    override fun observe() {
        viewModel.searchKeyword.observe(this) { adapter.setSearchKeyword(it) }
        viewModel.dataList.observe(this) { list ->
            binding?.refreshLayout?.finishRefresh()
            if (viewModel.pageIndex == 1) {
                adapter.setNewInstance(list.toMutableList<GameEntity?>())
            } else {
                adapter.addData(list)
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        viewModel.hasMore.observe(this) { hasMore ->
            if (!hasMore) adapter.loadMoreModule.loadMoreEnd()
        }
        viewModel.emptyState.observe(this) {
            binding?.refreshLayout?.finishRefresh()
            adapter.setNewInstance(null)
        }
        viewModel.loadMoreEmpty.observe(this) { adapter.loadMoreModule.loadMoreEnd() }
        viewModel.failureEvent.observe(this) { adapter.loadMoreModule.loadMoreFail() }
        viewModel.errorMessage.observe(this) { message ->
            binding?.refreshLayout?.finishRefresh()
            ToastUtils.show(this, message ?: "")
        }
    }

    /**
     * 已下架的游戏不能再出售或回收
     */
    private fun onGameClick(item: GameEntity) {
        if (item.state == 2 && item.showHide == 1) {
            ToastUtils.show(this, getString(R.string.mod_game_off_shelf))
            return
        }
        EventBus.getDefault().post(GameSelectedEvent(item.gameId, item.gameName ?: ""))
        finish()
    }
}
