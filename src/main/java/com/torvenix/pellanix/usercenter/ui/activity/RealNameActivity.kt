package com.torvenix.pellanix.usercenter.ui.activity

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.common.ToastUtils
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.ActivityRealNameBinding
import com.torvenix.pellanix.usercenter.vm.RealNameVM

/**
 * Real-name verification: the real name and ID number (and, for type 1, a phone and its SMS code)
 * are sent to the server, which checks them. Extras: "moduleCode" (the module asking),
 * "authentication_type" (1 with phone, 2 without), "stand_alone_game_real_name" (asked for a MOD
 * game). On success the module's real-name state is fetched again and the screen closes with
 * RESULT_OK.
 */
class RealNameActivity : BmBaseActivity<ActivityRealNameBinding>() {

    private var viewModel: RealNameVM? = null
    private var moduleCode: String = "common_real_name_type"

    private lateinit var nameInput: EditText
    private lateinit var idInput: EditText
    private lateinit var phoneInput: EditText
    private lateinit var codeInput: EditText
    private lateinit var phoneContainer: LinearLayout
    private lateinit var tipsText: TextView
    private lateinit var codeButton: TextView
    private lateinit var submitButton: Button

    /** The layout has no binding class of its own, so the views are found by id. */
    override fun getLayoutId(): Int? = null

    override fun getClassName(): String = getString(R.string.go_real_name)

    override fun initViewModel() {
        viewModel = getActivityViewModel(RealNameVM::class.java)
    }

    override fun initView() {
        setContentView(R.layout.activity_real_name)
        nameInput = findViewById(R.id.edit_text1)
        idInput = findViewById(R.id.edit_text2)
        phoneInput = findViewById(R.id.edit_text3)
        codeInput = findViewById(R.id.edit_text4)
        phoneContainer = findViewById(R.id.layout_container)
        tipsText = findViewById(R.id.text_view1)
        codeButton = findViewById(R.id.text_view2)
        submitButton = findViewById(R.id.submit_button)
        val actionBar = findViewById<SyvimexActionBar>(R.id.actionBar)
        actionBar.setMiddleTitleResId(R.string.go_real_name, "#000000")
        actionBar.setBackBtnResource(R.drawable.back_black)
        actionBar.getBackBtn()?.setOnClickListener { finish() }

        val vm = viewModel ?: return
        moduleCode = intent.getStringExtra("moduleCode") ?: "common_real_name_type"
        vm.useModAppId.value = intent.getBooleanExtra("stand_alone_game_real_name", false)
        vm.initModule(moduleCode, intent.getIntExtra("authentication_type", 2))
        bindText(nameInput) { vm.realName.value = it }
        bindText(idInput) { vm.idCardNumber.value = it }
        bindText(phoneInput) { vm.phone.value = it }
        bindText(codeInput) { vm.smsCode.value = it }
        codeButton.setOnClickListener { vm.getCode(it) }
        submitButton.setOnClickListener { vm.submit(it) }
    }

    override fun loadData() {
        viewModel?.getIDCardNumber()
    }

    override fun observe() {
        val vm = viewModel ?: return
        vm.typeTips.observe(this) { tipsText.text = it }
        // The phone and code are asked for only in type 1.
        vm.nameFieldVisible.observe(this) { phoneContainer.visibility = if (it == true) View.VISIBLE else View.GONE }
        vm.codeButtonText.observe(this) { codeButton.text = it }
        vm.codeButtonEnabled.observe(this) { codeButton.isEnabled = it != false }
        vm.realName.observe(this) { if (nameInput.text.toString() != (it ?: "")) nameInput.setText(it) }
        vm.idCardNumber.observe(this) { if (idInput.text.toString() != (it ?: "")) idInput.setText(it) }
        vm.loading.observe(this) { loading ->
            if (loading == true) showProgressDialog(getString(R.string.loading)) else dismissProgressDialog()
        }
        vm.submitSuccess.observe(this) { success ->
            if (success == true) {
                SystemUserCache.setRealNameStatus(1)
                vm.moduleUserAuthentication(moduleCode)
                ToastUtils.showToast(this, getString(R.string.real_name_success))
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun bindText(input: EditText, onChange: (String) -> Unit) {
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                onChange(s?.toString()?.trim() ?: "")
            }
        })
    }
}
