/*
 * A screen for choosing between two install modes, shown as a pair of checkboxes and stored as the
 * shared boolean "installation_method". initView reads the stored value and checks the matching
 * box: true checks the assistant box and false checks the other one. loadData makes the boxes
 * behave as a pair, and a throttled save button writes the choice and closes the screen.
 */
package com.torvenix.pellanix.mvp.ui.activity.download

import app.common.SharedPrefsHelper
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.downloadframework.R
import com.torvenix.downloadframework.databinding.ActivitySwitchInstallationModeBinding

/**
 * 切换安装方式
 */
class SwitchInstallationModeActivity : BmBaseActivity<ActivitySwitchInstallationModeBinding>() {

    private fun initActionBar() {
        binding?.actionBar?.apply {
            setMiddleTitleAndColor("切换安装方式", "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener { finish() }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_switch_installation_mode
    }

    override fun getClassName(): String {
        return "切换安装方式"
    }

    override fun initView() {
        initActionBar()
        val isAssistant = SharedPrefsHelper.getCommonBoolean("installation_method")
        if (isAssistant) {
            binding?.cbAssistant?.isChecked = true
        } else {
            binding?.cbSecretFree?.isChecked = true
        }
    }

    override fun loadData() {
        // Checking one box unchecks the other. Unchecking a box changes nothing else, so tapping
        // the checked box leaves both boxes unchecked.
        binding?.cbAssistant?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                binding?.cbSecretFree?.isChecked = false
            }
        }
        binding?.cbSecretFree?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                binding?.cbAssistant?.isChecked = false
            }
        }
        binding?.btnSave?.setThrottledClickListener{
            // If neither box is checked, nothing is written and the stored mode stays as it was.
            if (binding?.cbAssistant?.isChecked == true){
                SharedPrefsHelper.putCommonBoolean("installation_method",true)
            }
            if (binding?.cbSecretFree?.isChecked == true){
                SharedPrefsHelper.putCommonBoolean("installation_method",false)
            }
            finish()
        }
    }
}
