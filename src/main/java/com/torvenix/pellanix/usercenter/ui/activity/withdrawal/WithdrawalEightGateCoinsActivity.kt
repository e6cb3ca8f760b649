/*
 * Screen for requesting a withdrawal of the user's coin balance to a saved payment account.
 * loadData fires three view-model requests, and observe stores their LiveData results in
 * withdrawalInfo, paymentAccounts and selectedPaymentAccount, which the click handlers then read.
 * The apply button checks the input and calls checkApplyQualification. A qualification result
 * triggers moduleUserAuthentication(this, true), a verifySuccessLiveData emission sends the actual
 * application, and applyResultLiveData leaves for the records screen. Adding an account goes
 * through activityResultLauncher, and a RESULT_OK return refetches the info and the account list.
 */
package com.torvenix.pellanix.usercenter.ui.activity.withdrawal

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import app.common2.GsonUtils
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.withdrawal.PaymentAccountEntity
import com.torvenix.pellanix.usercenter.bean.withdrawal.WithdrawalInfoEntity
import com.torvenix.pellanix.usercenter.databinding.ActivityWithdrawalEightGateCoinsBinding
import com.torvenix.pellanix.usercenter.ui.fragment.SelectReceivingAccountFragment
import com.torvenix.pellanix.usercenter.vm.withdrawal.WithdrawalEightGateCoinsVM
import app.common.MmkvStore
import app.common.MoneyFormat
import app.common.PublicParamsUtils
import app.common.QqHelper
import app.common.ToastUtils
import app.dialog2.DialogFactory
import app.util3.TextFormatter

class WithdrawalEightGateCoinsActivity :
    BmBaseActivity<ActivityWithdrawalEightGateCoinsBinding>() {

    /**
     * Shared view model holding every request and every LiveData this screen observes.
     */
    private val viewModel: WithdrawalEightGateCoinsVM by viewModels()

    /**
     * Null until the first withdrawalInfoLiveData emission. It feeds the full-withdrawal button
     * and the balance check, where a missing bmbAmountStr is parsed with a 0.0 fallback.
     */
    private var withdrawalInfo: WithdrawalInfoEntity? = null
    /**
     * A null or empty list makes showAccountSelector skip the dialog and open the add-account
     * screen.
     */
    private var paymentAccounts: List<PaymentAccountEntity>? = null
    /**
     * Set either from the default account in withdrawal info or from the selector dialog. The
     * apply button refuses to continue while it is empty, and verifySuccessLiveData sends its id,
     * or 0L when it is null.
     */
    private var selectedPaymentAccount: PaymentAccountEntity? = null

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * AndroidX requires. Its results go to onAddAccountResult.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onAddAccountResult(result)
    }

    override fun getClassName(): String {
        return getString(R.string.withdrawal_eight_gate_coins)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_withdrawal_eight_gate_coins
    }

    override fun initView() {
        initActionBar()
        binding?.withdrawalRulesText?.text = TextFormatter.fromHtml(getString(R.string.withdrawal_rules))
        // Rule text comes from a JSON map in MMKV. If the key is blank, or ruleText is missing or
        // empty, the bundled rules are shown. If the stored JSON fails to parse, the exception is
        // printed and no dialog appears.
        binding?.withdrawalRulesText?.setThrottledClickListener {
            // 获取平台币提现信息
            val platformCurrencyWithdrawal = MmkvStore.getString("platform_currency_withdrawal")
            if (!TextUtils.isEmpty(platformCurrencyWithdrawal)) {
                val removeExcessList = try {
                    val type = object : TypeToken<HashMap<*, *>>() {}.type
                    val gson = GsonUtils.getGson()
                    gson.fromJson(platformCurrencyWithdrawal, type) as Map<*, *>
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (removeExcessList != null) {
                    if (TextUtils.isEmpty(removeExcessList["ruleText"] as CharSequence?)) {
                        showWithdrawalRules()
                    } else {
                        DialogFactory.createTipDialog(
                            this,
                            this.getString(R.string.withdrawal_rules_title),
                            removeExcessList["ruleText"] as String? ?: "",
                            this.getString(R.string.str_i_konw),
                            null
                        ).show()
                    }
                }
            } else {
                showWithdrawalRules()
            }
        }
    }

    override fun loadData() {
        // The three requests are independent; their results come back only through the LiveData
        // observed in observe. Authentication is called with false here and with true after
        // qualification.
        viewModel.withdrawalInfo()
        viewModel.paymentAccountList()
        viewModel.moduleUserAuthentication(this, false)
        // Click and text listeners are attached from here, not from initView.
        onClick()
    }

    @SuppressLint("SetTextI18n")
    override fun observe() {
        viewModel.withdrawalInfoLiveData.observe(this) { data ->
            if (data != null) {
                withdrawalInfo = data

                binding?.withdrawableBmbText?.text = getString(
                    R.string.withdrawable_eight_gate_coins,
                    data.bmbAmountStr
                )
                // The rate is shown as a percent, so a serviceChargeRate of 5 displays as 5%.
                binding?.commissionText?.text = "（手续费：${data.serviceChargeRate}%）"

                // A default account from the server is preselected. Only the alipay mode writes
                // the account label, but any mode hides the setting prompt and shows the
                // management button.
                val account = data.paymentAccount
                if (account != null) {
                    selectedPaymentAccount = account
                    if (account.paymentMode == "alipay") {
                        binding?.withdrawalAccountText?.text = "支付宝 ${account.account}"
                    }
                    binding?.settingAccountText?.visibility = View.GONE
                    binding?.accountManagementButton?.visibility = View.VISIBLE
                }
            }
        }

        viewModel.paymentAccountsLiveData.observe(this) { list ->
            paymentAccounts = list
        }

        // Builds the parameters again from the current input, so the amount sent is whatever the
        // field holds at verification time. The code comes from viewModel.verifyCode, or is empty
        // if that is null.
        viewModel.verifySuccessLiveData.observe(this) {
            // 重新构建请求参数以调用申请接口
            val map = PublicParamsUtils.buildBaseParams()
            val amountStr = "${binding?.withdrawalAmountInput?.text}"
            map["amount"] = MoneyFormat.yuanToCents(amountStr)
            map["smsCaptcha"] = viewModel.verifyCode ?: ""
            map["paymentAccountId"] = selectedPaymentAccount?.id ?: 0L
            viewModel.withdrawalApply(map)
        }

        // A successful application opens the records screen with withdrawal_application set to
        // true. The call to finish keeps Back from returning to the filled-in form.
        viewModel.applyResultLiveData.observe(this) {
            startActivity(
                Intent(
                    this,
                    WithdrawalRecordsActivity::class.java
                ).putExtra("withdrawal_application", true)
            )
            finish()
        }

        // Passing the qualification check starts authentication with true, unlike the false call
        // made in loadData.
        viewModel.qualificationLiveData.observe(this) {
            viewModel.moduleUserAuthentication(this, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the launcher so it no longer holds this activity's callback once the
        // activity is destroyed.
        activityResultLauncher.unregister()
    }

    override fun onResume() {
        super.onResume()
        // A null or missing unread count counts as 0. It is rechecked on every resume, so coming
        // back from the records screen refreshes the indicator.
        binding?.let {
            it.actionBar.setHasDownload(
                ((MmkvStore.getInt("withdrawal_unread_num") ?: 0) > 0)
            )
        }
    }

    private fun initActionBar() {
        binding?.actionBar?.apply {
            setMiddleTitleResId(R.string.withdrawal_eight_gate_coins, "#000000")
            setRightTitle(getString(R.string.withdrawal_records))
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setThrottledClickListener { finish() }
            // Plain navigation to the records screen, without the withdrawal_application extra.
            rightTitle?.setThrottledClickListener {
                startActivity(Intent(this@WithdrawalEightGateCoinsActivity, WithdrawalRecordsActivity::class.java))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onClick() {
        // If binding is null, no listeners are attached.
        binding?.apply {
            // 设置或点击收款账户区域
            withdrawalAccountBg.setThrottledClickListener {
                showAccountSelector()
            }
            settingAccountText.setThrottledClickListener {
                showAccountSelector()
            }
            accountManagementButton.setThrottledClickListener {
                showAccountSelector()
            }

            // 清除金额
            clearButton.setThrottledClickListener {
                withdrawalAmountInput.setText("")
            }

            // 全部提现
            fullWithdrawalText.setThrottledClickListener {
                withdrawalAmountInput.setText(withdrawalInfo?.bmbAmountStr)
            }

            // 输入金额监听，控制按钮状态
            withdrawalAmountInput.doAfterTextChanged { text ->
                clearButton.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            // 联系平台
            customerServiceButton.setThrottledClickListener {
                QqHelper.openCustomerService(this@WithdrawalEightGateCoinsActivity)
            }

            // Checks run in order: account selected, amount not empty, amount not above the
            // balance. For example, with bmbAmountStr "100" and input "150", 150 > 100 gives the
            // insufficient-balance toast.
            applyButton.setThrottledClickListener {
                if (ObjectUtils.isEmpty(selectedPaymentAccount)) {
                    ToastUtils.show("请先设置到账账户~")
                    return@setThrottledClickListener
                }
                val amountStr = withdrawalAmountInput.text.toString()
                if (TextUtils.isEmpty(amountStr)) {
                    ToastUtils.show("请输入提现八门币数量~")
                    return@setThrottledClickListener
                }
                // Text that cannot be parsed falls back to 0.0 and so passes the balance
                // comparison.
                val amount = TextFormatter.parseDouble(amountStr, 0.0)

                val withdrawableAmount = TextFormatter.parseDouble(withdrawalInfo?.bmbAmountStr, 0.0)
                if (amount > withdrawableAmount) {
                    ToastUtils.show("八门币余额不足~")
                    return@setThrottledClickListener
                }

                // Only the amount goes into the qualification check. The SMS code and account id
                // are added later, in the verifySuccessLiveData observer.
                val map = PublicParamsUtils.buildBaseParams(this@WithdrawalEightGateCoinsActivity)
                map["amount"] = MoneyFormat.yuanToCents(amountStr)
                viewModel.checkApplyQualification(map)
            }
        }
    }

    /**
     * 处理添加账户的返回结果
     */
    private fun onAddAccountResult(result: ActivityResult) {
        // Any result other than RESULT_OK leaves the current account state untouched.
        if (result.resultCode == RESULT_OK) {
            viewModel.withdrawalInfo()
            viewModel.paymentAccountList()
        }
    }

    /**
     * 启动添加账户页面
     */
    fun launchAddAccount() {
        val intent = Intent(this, AddWithdrawalAccountActivity::class.java)
        activityResultLauncher.launch(intent)
    }

    /**
     * 显示账户选择弹窗
     */
    @SuppressLint("SetTextI18n")
    fun showAccountSelector() {
        if (paymentAccounts.isNullOrEmpty()) {
            launchAddAccount()
        } else {
            val dialogFragment = SelectReceivingAccountFragment(paymentAccounts ?: listOf(), onAccountSelected = {
                selectedPaymentAccount = it
                if (it.paymentMode == "alipay") {
                    binding?.withdrawalAccountText?.text = "支付宝 ${it.account}"
                }
                binding?.settingAccountText?.visibility = View.GONE
                binding?.accountManagementButton?.visibility = View.VISIBLE
            }, onAddAccount = {
                launchAddAccount()
            }, onManageAccounts = {
                startActivity(Intent(this, WithdrawalAccountManageActivity::class.java))
            })
            // Passes the current selection along with the list; the fragment tag is an empty
            // string.
            dialogFragment.showWithAccount(supportFragmentManager, "", selectedPaymentAccount)
        }
    }

    /**
     * 显示提现规则弹窗
     */
    fun showWithdrawalRules() {
        val title = getString(R.string.withdrawal_rules_title)
        val body = getString(R.string.introduction_withdrawal_rules)
        val sureText = getString(R.string.str_i_konw)
        DialogFactory.createTipDialog(this, title, body, sureText, null).show()
    }
}
