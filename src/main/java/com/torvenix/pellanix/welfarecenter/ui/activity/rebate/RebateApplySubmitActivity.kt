package com.torvenix.pellanix.welfarecenter.ui.activity.rebate

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.Observable
import androidx.lifecycle.lifecycleScope
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.rebate.RebateApiRepo
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.ActivityRebateApplySubmitBinding
import com.torvenix.pellanix.welfarecenter.bean.RebateApplyRecordNewBean
import com.torvenix.pellanix.welfarecenter.viewmodel.RebateApplySubmitViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 申请返利：选游戏、选账号、选日期后，返利金额按账号当天的充值带出，填写角色、区服与联系方式后提交。
 * "rebateApplicationId" 给出时为被驳回申请的重新提交（游戏、账号与日期沿用原申请）；
 * "isGuild" 为 true 时只展示一份填好的示例。
 */
class RebateApplySubmitActivity : BmBaseActivity<ActivityRebateApplySubmitBinding>() {

    val viewModel: RebateApplySubmitViewModel by viewModels()

    private var guideMode = false
    private var applicableGames: List<RebateApplyRecordNewBean> = emptyList()

    private val observableCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            showForm()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_rebate_apply_submit

    override fun getClassName(): String = getString(R.string.mod_rebate_apply)

    override fun initView() {
        guideMode = intent.getBooleanExtra("isGuild", false)
        viewModel.rebateApplicationId = intent.getIntExtra("rebateApplicationId", -1)
        binding?.actionBar?.apply {
            setMiddleTitleAndColor(getString(R.string.mod_rebate_apply), "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener { finish() }
        }
        viewModel.observable.addOnPropertyChangedCallback(observableCallback)
        binding?.apply {
            bindInput(etRoleName) { viewModel.observable.gameCode = it }
            bindInput(etRoleId) { viewModel.observable.accountId = it }
            bindInput(etServerName) { viewModel.observable.serverName = it }
            bindInput(etContact) { viewModel.observable.roleName = it }
            bindInput(etPropReward) { viewModel.observable.contactPhone = it }
            tvGameName.setOnClickListener { if (!guideMode && viewModel.rebateApplicationId == -1) pickGame() }
            tvAccountName.setOnClickListener { if (!guideMode && viewModel.rebateApplicationId == -1) pickAccount() }
            tvApplyDate.setOnClickListener { if (!guideMode && viewModel.rebateApplicationId == -1) pickDate() }
            btnSubmit.setOnClickListener {
                if (guideMode) finish() else viewModel.submit()
            }
            btnSubmit.text = getString(if (guideMode) R.string.str_i_know else R.string.mod_submit_apply)
        }
        showForm()
    }

    override fun loadData() {
        when {
            guideMode -> viewModel.fillDefaultForm()
            viewModel.rebateApplicationId != -1 -> viewModel.requestRebateRecordGameInfo()
            else -> loadApplicableGames()
        }
    }

    override fun observe() {
        viewModel.loading.observe(this) { loading ->
            if (loading == true) showProgressDialog(getString(R.string.loading_please_wait)) else dismissProgressDialog()
        }
        viewModel.submitSuccess.observe(this) { success ->
            if (success == true) {
                ToastUtils.show(this, getString(R.string.mod_rebate_apply_submitted))
                finish()
            }
        }
    }

    /** 表单以 observable 为准：它变化时刷新各项，输入框只在内容不同时改写 */
    private fun showForm() {
        val form = viewModel.observable
        binding?.apply {
            tvGameName.text = form.gameName
            tvAccountName.text = form.accountName
            tvApplyDate.text = form.applyDate
            tvAmount.text = form.amount
            setIfChanged(etRoleName, form.gameCode)
            setIfChanged(etRoleId, form.accountId)
            setIfChanged(etServerName, form.serverName)
            setIfChanged(etContact, form.roleName)
            setIfChanged(etPropReward, form.contactPhone)
            layoutRoleId.visibility = form.gameIndex ?: View.VISIBLE
        }
    }

    private fun setIfChanged(editText: EditText, value: String?) {
        if (editText.text.toString() != (value ?: "")) editText.setText(value)
    }

    private fun bindInput(editText: EditText, onChange: (String) -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                onChange(s?.toString() ?: "")
            }
        })
    }

    /** 可申请返利的游戏 */
    private fun loadApplicableGames() {
        lifecycleScope.launch {
            RebateApiRepo.getInstance().canApply(HashMap<String, Any?>(PublicParamsUtils.buildBaseParams(this@RebateApplySubmitActivity)))
                .catch { ToastUtils.show(this@RebateApplySubmitActivity, it.message ?: "") }
                .collect { applicableGames = it?.filterNotNull() ?: emptyList() }
        }
    }

    private fun pickGame() {
        if (applicableGames.isEmpty()) {
            ToastUtils.show(this, getString(R.string.mod_no_rebate_game))
            return
        }
        AlertDialog.Builder(this)
            .setItems(applicableGames.map { it.pickerViewText }.toTypedArray()) { _, which ->
                viewModel.selectGame(applicableGames[which])
            }
            .show()
    }

    private fun pickAccount() {
        val infos = viewModel.rebateInfos
        if (infos.isNullOrEmpty()) {
            ToastUtils.show(this, getString(R.string.mod_select_game_first))
            return
        }
        AlertDialog.Builder(this)
            .setItems(infos.map { it.childUserInfo?.nickname ?: "" }.toTypedArray()) { _, which ->
                viewModel.selectChildUser(infos, which)
                viewModel.fillApplicationFields(infos, which, 0)
                viewModel.buildRebateDates(infos, which)
                viewModel.selectRebateDate(infos, which, 0)
            }
            .show()
    }

    private fun pickDate() {
        if (viewModel.childUserInfo == null) {
            ToastUtils.show(this, getString(R.string.mod_select_account_first))
            return
        }
        SimpleCalendarDialogFragment().apply {
            setEarliestDay(viewModel.rebateDays)
            setHighlightedDays(viewModel.dates)
        }.show(supportFragmentManager, "rebateDate")
    }

    override fun onDestroy() {
        viewModel.observable.removeOnPropertyChangedCallback(observableCallback)
        super.onDestroy()
    }
}
