package com.torvenix.pellanix.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.PublicParamsUtils
import app.common.ToastUtils
import com.torvenix.pellanix.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.databinding.ActivityGameFreeBinding
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.ui.adapter.GameFreeAdapter
import com.torvenix.pellanix.vm.GameFreeVM
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

/**
 * 新人福利：免费领游戏。列出可领的游戏，选一款后领取礼包，领到后进入兑换码页
 */
class GameFreeActivity : BaseObserverFragmentActivity<ActivityGameFreeBinding>() {

    private var viewModel: GameFreeVM? = null
    private var adapter: GameFreeAdapter? = null

    override fun getClassName(): String {
        return getString(R.string.bm_free_activity_page)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_game_free
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(GameFreeVM::class.java)
    }

    override fun initView() {
        initActionBar()
        adapter = GameFreeAdapter(mutableListOf())
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = adapter
        // One game can be chosen: a tap selects it and clears the others.
        adapter?.setOnItemClickListener { _, _, position -> selectGame(position) }
        onClick()
    }

    override fun loadData() {
        val params = PublicParamsUtils.getPublicParams(this)
        params["activityCode"] = ACTIVITY_CODE
        viewModel?.getAppColumnList(params)?.observe(this) { games ->
            adapter?.setList(games)
            binding?.linearActivityGame?.visibility = if (games.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun selectGame(position: Int) {
        val games = adapter?.data ?: return
        games.forEachIndexed { index, game -> game?.flag = index == position }
        adapter?.notifyDataSetChanged()
    }

    @SuppressLint("CheckResult")
    private fun onClick() {
        binding?.apply {
            RxView.clicks(tvDetermine).throttleFirst(2L, TimeUnit.SECONDS).subscribe {
                receiveGiftBag()
            }
        }
    }

    /**
     * 领取所选游戏的礼包，领到后打开兑换码页
     */
    private fun receiveGiftBag() {
        val game: AppInfoEntity? = adapter?.data?.firstOrNull { it?.flag == true }
        if (game == null) {
            ToastUtils.showToast(this, getString(R.string.game_free_choose_one))
            return
        }
        val params = PublicParamsUtils.getPublicParams(this)
        params["activityCode"] = ACTIVITY_CODE
        params["appId"] = game.app?.id.toString()
        viewModel?.receiveGiftBag(params)?.observe(this) { giftInfo ->
            if (ObjectUtils.isNotEmpty(giftInfo)) {
                val intent = Intent(this, GameExchangeCodeActivity::class.java)
                intent.putExtra("appInfo", game)
                intent.putExtra("giftInfo", giftInfo)
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * 初始化标题栏
     */
    private fun initActionBar() {
        binding?.apply {
            actionBar.setMiddleTitleResId(R.string.bm_free_activity_page, "#" + "000000")
            actionBar.setActionBarBackgroundColor("#" + "ffffff")
            actionBar.setBackBtnResource(R.drawable.back_black)
            actionBar.backBtn?.setOnClickListener { finish() }
        }
    }

    companion object {
        private const val ACTIVITY_CODE = "newUser-Welfare"
    }
}
