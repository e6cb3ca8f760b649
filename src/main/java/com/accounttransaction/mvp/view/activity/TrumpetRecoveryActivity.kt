package com.accounttransaction.mvp.view.activity

import android.content.Intent
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import app.accounttransaction.dialog.BmNotesDialog
import app.common.ToastUtils
import com.torvenix.accounttransaction.bean.TrumpetEntity
import com.torvenix.accounttransaction.ui.activity.AddGameActivity
import com.torvenix.accounttransaction.viewModel.TrumpetRecoveryViewModel
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.accounttransaction.databinding.ActivityTrumpetRecoveryBinding
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.sandbox.BR
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import selection.GameSelectedEvent

/**
 * 小号回收：选游戏、选小号，看到小号的回收价值后申请回收，八门币由服务器结算。
 * 选游戏与选小号的结果由对应页面以事件送回。
 */
class TrumpetRecoveryActivity : BmBaseActivity<ActivityTrumpetRecoveryBinding>() {

    private val viewModel: TrumpetRecoveryViewModel by viewModels()

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_trumpet_recovery, viewModel).addBindingParam(BR.viewModel, viewModel)

    override fun getLayoutId(): Int = R.layout.activity_trumpet_recovery

    override fun getClassName(): String = getString(R.string.mod_trumpet_recovery)

    override fun initView() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        binding?.actionBar?.apply {
            setMiddleTitleAndColor(getString(R.string.mod_trumpet_recovery), "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener { finish() }
        }
        binding?.jumpPageNextText?.setOnClickListener { confirmRecycle() }
        binding?.closeMakeupText?.setOnClickListener { BmNotesDialog(this, BmNotesDialog.TYPE_RECOVERY).show() }
        if (BmNotesDialog.NotesStore.shouldShowRecycling()) {
            BmNotesDialog(this, BmNotesDialog.TYPE_RECOVERY).show()
        }
    }

    override fun loadData() {
        viewModel.loadRecycleAdConfig()
    }

    override fun observe() {
        viewModel.gameSelectEvent.observe(this) {
            startActivity(Intent(this, AddGameActivity::class.java))
        }
        viewModel.accountValue.observe(this) { viewModel.updateAvailableBmb(it) }
        viewModel.recycleLoading.observe(this) { success ->
            dismissProgressDialog()
            if (success == true) {
                ToastUtils.show(this, getString(R.string.mod_recycle_success))
                finish()
            }
        }
    }

    /**
     * 只有选定了小号且评估出价值时才能申请回收
     */
    private fun confirmRecycle() {
        if (TextUtils.isEmpty(viewModel.gameName)) {
            ToastUtils.show(this, getString(R.string.please_select_game_first))
            return
        }
        if (viewModel.childUserId == -1 || !viewModel.valueAvailable) {
            ToastUtils.show(this, getString(R.string.mod_select_trumpet_first))
            return
        }
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.mod_recycle_confirm, viewModel.availableBmb.value ?: "0"))
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.confirm) { _, _ ->
                showProgressDialog(getString(R.string.loading_please_wait))
                viewModel.applicationForRecycling()
            }
            .show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameSelected(event: GameSelectedEvent) {
        viewModel.gameId = event.gameId
        viewModel.gameName = event.gameName
        viewModel.trumpetName.value = ""
        viewModel.childUserId = -1
        viewModel.updateAvailableBmb(null)
        viewModel.selectTrumpet()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrumpetSelected(trumpet: TrumpetEntity) {
        viewModel.trumpetName.value = trumpet.name
        viewModel.childUserId = trumpet.childUserId
        viewModel.assessValue()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
