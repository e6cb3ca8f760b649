/*
 * Runs as a dialog-style activity that checks whether the user must complete real-name
 * authentication or bind a phone number before posting in the community. initView reads the module
 * code, loadData asks ModuleRealNameViewModel for that module's authentication state, and observe
 * then either finishes with RESULT_OK or reveals the prompt. observe sets realNameEnabled and
 * authenticationType, and onClick reads them later, so a click only reaches the right screen once
 * the response has arrived. Cancel returns RESULT_CANCELED, while both confirm paths start another
 * activity and finish without calling setResult.
 */
package com.torvenix.pellanix.forum.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.common.ActivityLauncher
import app.common.ToastUtils
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.databinding.DialogRealAuthenticationPostBinding
import com.torvenix.pellanix.basecommons.viewmodel.ModuleRealNameViewModel

class RealAuthenticationPostDialog : BmBaseActivity<DialogRealAuthenticationPostBinding>(),View.OnClickListener {
    private var viewModel: ModuleRealNameViewModel? = null
    /**
     * Copied from the response type when it is 1 or 2 and passed on to the real-name screen; it
     * stays 0 for any other type.
     */
    private var authenticationType = 0
    /**
     * Assigned in initView, which has to run before loadData or onClick read it; otherwise it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mModuleCode: String
    /**
     * Chooses the confirm action: true opens the real-name screen, and false opens phone binding.
     */
    private var realNameEnabled  = false

    override fun getLayoutId(): Int {
        return R.layout.dialog_real_authentication_post
    }

    override fun getClassName(): String {
        return ""
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(ModuleRealNameViewModel::class.java)
    }

    override fun initView() {
        // Falls back to "community_real_name_type" when the caller passes no moduleCode extra.
        mModuleCode = intent.getStringExtra("moduleCode") ?: "community_real_name_type"

        binding?.secondText?.setOnClickListener(this)
        binding?.firstText?.setOnClickListener(this)
    }

    override fun loadData() {
        viewModel?.loadModuleUserAuthentication(mModuleCode)
    }

    override fun observe() {
        viewModel?.moduleUserAuthen?.observe(this){
            // Stays false only when the observed value is null, and that case is handled like a
            // failed request.
            var isFinish = false
            it?.let {
                isFinish = true
                if ("on" == it.realNameSwitch) {
                    realNameEnabled = true
                    // Only status 0 shows the prompt; any other status finishes at once with
                    // RESULT_OK.
                    if (it.status == 0) {
                        when (it.type) {
                            1 -> {
                                binding?.thirdText?.text =  "应政策要求，社区发帖/回帖/回复需要进行身份证+手机号码的实名认证！是否前往认证？"
                                // Type 1 also shows the fourth text view, while type 2 leaves it
                                // as the layout set it.
                                binding?.fourthText?.visibility = View.VISIBLE
                                authenticationType = it.type
                            }

                            2 -> {
                                binding?.thirdText?.text =  "应政策要求，社区发帖/回帖/回复需要进行实名认证！是否前往认证？"
                                authenticationType = it.type
                            }
                        }
                        binding?.secondText?.text =  "确定"
                        binding?.firstText?.text =  "取消"
                        // The progress bar hides and the prompt appears only in this branch or the
                        // phone-binding branch; the finish paths never show the prompt.
                        binding?.progressBar?.visibility =  View.GONE
                        binding?.relativeLayout?.visibility =  View.VISIBLE
                    } else {
                        finishWithOk()
                    }

                } else {
                    realNameEnabled = false
                    val systemUser = SystemUserCache.getInstance()
                    // With the switch off, only a missing phone number in the cached user shows
                    // the prompt; a null cache counts as missing.
                    if (TextUtils.isEmpty(systemUser?.tel)) {
                        binding?.thirdText?.text =  "根据《互联网跟帖评论服务管理规定》，社区发帖/回帖/回复需绑定手机号码！是否前往绑定？"
                        binding?.secondText?.text =  "立即绑定"
                        binding?.firstText?.text =  "稍后绑定"
                        binding?.progressBar?.visibility =  View.GONE
                        binding?.relativeLayout?.visibility =  View.VISIBLE
                    } else {
                        finishWithOk()
                    }
                }
            }
            if (!isFinish) {
                ToastUtils.show(this, "系统繁忙，请稍后重试")
                finish()
            }
        }

        // Any error message closes the dialog after the same busy toast, without calling
        // setResult.
        viewModel?.errorMessage?.observe(this) {
            ToastUtils.show(this, "系统繁忙，请稍后重试")
            finish()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_check_user_confirm -> {
                // Before any response arrives, realNameEnabled is still false, so a confirm click
                // at that point goes to phone binding.
                if(realNameEnabled) {
                    openRealNameActivity()
                }else{
                    openBindTelActivity()
                }
            }
            R.id.tv_check_user_cancel -> {
                finishCanceled()
            }
        }

    }
    private fun openBindTelActivity(){
        // The target is named by a class-name string, so renaming that activity breaks this call
        // only at runtime.
        ActivityLauncher.startActivity2("com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity",this)
        finish()
    }
    private fun openRealNameActivity(){
        val bundle = Bundle()
        bundle.putString("moduleCode", mModuleCode)
        bundle.putInt("authentication_type", authenticationType)
        // The bundle carries the same module code that was checked here, together with the type
        // taken from the response.
        ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity",this)
        finish()

    }
    private fun finishCanceled() {
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun finishWithOk() {
        // Returns the launching intent as result data when there is one, so the caller gets its
        // own extras back.
        if (intent != null) {
            setResult(RESULT_OK, intent)
        } else {
            setResult(RESULT_OK)
        }
        finish()
    }
}
