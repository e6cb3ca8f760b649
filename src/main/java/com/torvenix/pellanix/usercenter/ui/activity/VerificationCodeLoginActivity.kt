/*
 * Runs SMS-code login: the user enters a phone number, asks CodeLoginVM to send a code, then
 * submits the phone and code. A returned user is written into SystemUserCache and
 * UserAccountStore, and login events are posted. When the view model's countdown LiveData reports
 * 1, a Handler loop disables the code button and counts down from 60. Login waits for the
 * agreement checkbox, either already ticked or accepted through a protocol dialog. If the user has
 * passwordStatus 0, a generated password is set on the server and shown in an account dialog;
 * otherwise this activity and the login screen close.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.common.ActivityLauncher
import app.common.AppInfoProvider
import app.common.ChannelUtils
import app.common.PublicParamsUtils
import app.common.SharedPrefsHelper
import app.common.ToastUtils
import app.common.UserProtocolHelper
import app.common.UserStore
import app.common2.UserAccountStore
import app.constants.AppConstants
import app.dialog2.UserPasswordDialog
import app.dialog2.DialogFactory
import app.event.EventDispatcher
import app.listener.PermissionInfoListener
import app.model.BooleanHolder
import app.model.EmptyModelL
import app.model.FlagBox
import app.helper.LoginCompleteHelper
import app.util3.SystemUserCache
import app.util3.TextFormatter
import syvimex.sdk.SdkConfig
import com.pellanix.greendaolib.bean.BmUserToken
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.BmUserInfo
import com.torvenix.pellanix.basecommons.bean.SimpleUser
import com.torvenix.pellanix.basecommons.bean.UserPermissionInfo
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.databinding.ActivityVerificationLoginBinding
import com.torvenix.pellanix.usercenter.vm.CodeLoginVM
import java.lang.reflect.Type
import signing.AppState

/**
 * Implements PermissionInfoListener; onPermissionInfoReceived is the only code here that writes a
 * non-null value to SdkConfig.headers.
 */
class VerificationCodeLoginActivity : BmBaseActivity<ActivityVerificationLoginBinding>(),
    PermissionInfoListener {
    private var viewModel: CodeLoginVM? = null
    /**
     * Seconds left on the code-button countdown. The handler decrements before drawing, so the
     * first tick shows 59. It is put back to 60 when it reaches 0, so the next code request starts
     * a full countdown.
     */
    private var countdownSeconds = 60
    /**
     * Re-read from the phone field on every code or login tap. The protocol-dialog callback reads
     * it later, when the user accepts.
     */
    private var phone: String? = null
    /**
     * Set in handleUserInfo only when the response carries a non-empty userToken, and read
     * afterwards by saveNewUserInfo and performTokenLogin. While it is null, both write empty
     * token and timeout strings.
     */
    private var userToken: BmUserToken? = null

    /**
     * Gives access to the countdown handler; each message posted to it runs one countdown tick.
     */
    fun getHandler(): Handler {
        return mHandler
    }

    /**
     * Created with the no-argument constructor on the activity, so it is bound to the main looper.
     * Each message is one tick that re-posts itself one second later while seconds remain. Trace:
     * onCodeSent posts at 60 and the button shows 59s, then 58s a second later. The tick that
     * drops the count to 0 resets it to 60, restores the label and enables the button, so the
     * button comes back about 59 seconds after the code was sent.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            countdownSeconds--
            binding?.codeButton?.text = TextFormatter.formatHtml(
                "<font color='#ff0000'>$countdownSeconds" +
                        "s后</font><font color='#000000'>重新获取</font>"
            )
            // The button is disabled again on every tick, so it cannot fire another send request
            // until the countdown finishes.
            binding?.codeButton?.isEnabled = false
            if (countdownSeconds > 0) {
                //每隔一秒发送一个消息
                this.sendMessageDelayed(this.obtainMessage(), 1000)
            } else {
                countdownSeconds = 60
                binding?.codeButton?.setText(R.string.get_identifying_code)
                binding?.codeButton?.isEnabled = true
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_verification_login
    }

    override fun getClassName(): String {
        return getString(R.string.sms_verification_code_login)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        // The label is the app name followed by a fixed suffix.
        binding?.userAgreementText?.text = "${AppInfoProvider.getAppName(this)}用户协议"
        onClick()
    }

    override fun initViewModel() {
        // Scoped to the activity, so the same CodeLoginVM serves both the send-code and the login
        // requests.
        viewModel = getActivityViewModel(CodeLoginVM::class.java)
    }

    /**
     * Both observers only manage the progress dialog. A countdown value of 1 means the code was
     * sent and starts the timer; any other value, or any error message, just hides the progress
     * dialog with no toast.
     */
    override fun observe() {

        //验证码业务
        viewModel?.countdown?.observe(this) {
            if (it == 1) {
                onCodeSent()
            } else {
                dismissProgressDialog()
            }
        }

        viewModel?.errorMessage?.observe(this) {
            dismissProgressDialog()
        }
    }

    override fun onMessage(message: String?)  {}

    override fun loadData() {}

    private fun onClick() {
        binding?.actionBar?.backBtn?.setOnClickListener {
            finish()
        }
        // An empty phone shows a toast and nothing is sent. Otherwise it shows a loading dialog
        // and sends the common params plus mobile and a fixed identityType. The outcome comes back
        // only through the countdown LiveData observed in observe.
        binding?.codeButton?.setThrottledClickListener {
            phone = binding?.phoneEditText?.text.toString()
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToastRes(this, R.string.empty_tel)
                return@setThrottledClickListener
            }
            this.showProgressDialog(this.resources.getString(R.string.loading))
            //发送验证码
            val verificationParams = PublicParamsUtils.buildStringParams(this)
            verificationParams["mobile"] = phone.toString()
            verificationParams["identityType"] = "pellanix"
            viewModel?.send2Mobile(verificationParams)
        }
        // Checks in order: phone, then code, then the agreement. Each failed check stops the tap
        // with a toast or a dialog.
        binding?.loginButton?.setThrottledClickListener {
            phone = binding?.phoneEditText?.text.toString()
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToastRes(this, R.string.empty_tel)
                return@setThrottledClickListener
            }
            val code = binding?.codeEditText?.text.toString()
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showToastRes(this, R.string.empty_identifying_code)
                return@setThrottledClickListener
            }

            // Applies only when the checkbox exists and is unchecked. The dialog callback ticks
            // the box and sends the same request as below. The return after it stops the request
            // from also going out straight away. Without a checkbox, the code falls through to a
            // direct login.
            if (binding?.agreementCheckBox != null && !binding?.agreementCheckBox?.isChecked!!) {
                // 显示隐私协议弹窗
                UserProtocolHelper.showProtocolDialog(this) {
                    // 用户同意协议后执行登录
                    binding?.agreementCheckBox?.isChecked = true
                    this.showProgressDialog(this.resources.getString(R.string.loading))
                    val paramMap = PublicParamsUtils.buildStringParams(this)
                    paramMap["autogenerationUsername"] = "true"
                    paramMap["phone"] = phone.toString()
                    paramMap["smsCaptcha"] = code
                    // A non-null user goes on to handleUserInfo; null only hides the progress
                    // dialog, leaving the screen as it was.
                    viewModel?.smsCaptcha(paramMap)?.observe(this) { userInfo ->
                        if (userInfo != null) {
                            handleUserInfo(userInfo)
                        } else {
                            dismissProgressDialog()
                        }

                    }
                }
                return@setThrottledClickListener
            }


            this.showProgressDialog(this.resources.getString(R.string.loading))
            val paramMap = PublicParamsUtils.buildStringParams(this)
            paramMap["autogenerationUsername"] = "true"
            paramMap["phone"] = phone.toString()
            paramMap["smsCaptcha"] = code
            // Same request and handling as in the protocol callback, used when the agreement is
            // already ticked.
            viewModel?.smsCaptcha(paramMap)?.observe(this) { userInfo ->
                if (userInfo != null) {
                    handleUserInfo(userInfo)
                } else {
                    dismissProgressDialog()
                }
            }
        }

        // Emptying the field triggers afterTextChanged below, which hides this button again.
        binding?.clearPhoneButton?.setThrottledClickListener {
            binding?.phoneEditText?.setText("")
        }

        // Opens the web-view activity by class-name string, passing the URL and title in a Bundle.
        // The privacy link below does the same with the privacy-policy URL.
        binding?.userAgreementText?.setThrottledClickListener {
            val bundle =Bundle().apply {
                putString("url", AppInfoProvider.getUserAgreementUrl(this@VerificationCodeLoginActivity))
                putString("title", getString(R.string.about_user))
            }
            ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.ui.activity.NativeWebViewActivity", this)
        }

        binding?.privacyAgreementText?.setThrottledClickListener {
            val bundle =Bundle().apply {
                putString("url", AppInfoProvider.getPrivacyPolicyUrl(this@VerificationCodeLoginActivity))
                putString("title", getString(R.string.bm_privacy_policy))
            }
            ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.ui.activity.NativeWebViewActivity", this)
        }

        binding?.phoneEditText?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The clear button shows only while the phone field holds text; null or empty text
            // hides it with GONE.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    binding?.clearPhoneButton?.visibility = View.VISIBLE
                } else {
                    binding?.clearPhoneButton?.visibility = View.GONE
                }
            }

        })
    }


    /**
     * Posts the first tick at once rather than delayed, so the button shows 59s the moment the
     * send is confirmed.
     */
    private fun onCodeSent() {
        dismissProgressDialog()
        //开始倒计时
        mHandler.sendMessage(mHandler.obtainMessage())
        ToastUtils.showToastRes(this, R.string.send_identifying_code_to_tel_success)
    }

    /**
     * Stores the token before anything reads it. The token goes to SystemUserCache,
     * AppConstants.emptyStr and SdkConfig, and userToken is set first because saveNewUserInfo
     * reads it. If userDetail is empty, nothing more happens and the activity stays open with the
     * dialog hidden.
     */
    private fun handleUserInfo(userInfo: BmUserInfo) {
        dismissProgressDialog()
        if (!ObjectUtils.isEmpty(userInfo)) {
            if (!ObjectUtils.isEmpty(userInfo.userToken)) {
                userToken = userInfo.userToken
                SystemUserCache.setToken(userInfo.userToken.token)
                AppConstants.emptyStr = userInfo.userToken.token
                SdkConfig.TransactionConstants.updateSelectedTrumpet(AppConstants.emptyStr)
            }
            if (!ObjectUtils.isEmpty(userInfo.userDetail)) {
                saveNewUserInfo(userInfo.userDetail)
            }
        }
    }

    /**
     * Copies the profile into SystemUserCache, saves the account record, posts login events and
     * runs LoginCompleteHelper, then either closes or moves on to password generation.
     */
    private fun saveNewUserInfo(cacheUserInfo: BmNewUserInfo) {
        val tracker = LoginCompleteHelper(this, this)
        // Headers are cleared before login completes; onPermissionInfoReceived is the code here
        // that can set them again.
        SdkConfig.headers = null
        SystemUserCache.setId(cacheUserInfo.userId)
        SystemUserCache.setUsername(cacheUserInfo.username)
        SystemUserCache.setUpdUsername(cacheUserInfo.usernameStatus)
        // Code login yields no password, so an empty one is cached.
        SystemUserCache.setPassword("")
        SystemUserCache.setBirthday(cacheUserInfo.birthday)
        SystemUserCache.setNickname(cacheUserInfo.nickname)
        SystemUserCache.setSex(cacheUserInfo.sex.toString())
        SystemUserCache.setTel(cacheUserInfo.phone)
        SystemUserCache.setLoginStatus(true)
        SystemUserCache.setHeadUrl(cacheUserInfo.avatar)
        SystemUserCache.setRealNameAuthentication(cacheUserInfo.realNameAuthentication)
        //设置微信授权
        SystemUserCache.setWechatStatus(cacheUserInfo.wechatStatus)
        //设置QQ授权
        SystemUserCache.setQqStatus(cacheUserInfo.qqStatus)
        //设置新浪授权
        SystemUserCache.setSinaStatus(cacheUserInfo.weiboStatus)
        SystemUserCache.setDiscountPlan(cacheUserInfo.discountPlan)
        SystemUserCache.setContactInformation(cacheUserInfo.contact)

        // 设置昵称审核状态
        SystemUserCache.setNicknameAuditState(cacheUserInfo.nicknameAuditState)
        // 设置待审核的昵称
        SystemUserCache.setAuditingNickname(cacheUserInfo.auditingNickname)
        // 设置头像审核状态
        SystemUserCache.setAvatarAuditState(cacheUserInfo.avatarAuditState)
        // 设置待审核的头像
        SystemUserCache.setAuditingAvatar(cacheUserInfo.auditingAvatar)

        SystemUserCache.setAuditLimitDays(cacheUserInfo.limitDays)
        SystemUserCache.setCountryIdentityStatus(cacheUserInfo.countryIdentityStatus)

        // tokenSave is epoch seconds from integer division, so 12345678 ms becomes 12345.
        val token = if (TextUtils.isEmpty(userToken?.token)) "" else (userToken?.token ?: "")
        val tokenSave = System.currentTimeMillis() / 1000
        // Either "" when there is no token, or expiresIn (0 if null). Both become strings for
        // saveUser, for example expiresIn 7200 gives "7200".
        val tokenTimeOut = if (TextUtils.isEmpty(userToken?.token)) "" else (userToken?.expiresIn ?: 0)
        UserAccountStore.saveUser(cacheUserInfo.username, "",
            ChannelUtils.getChannel(this), ChannelUtils.getChannelCodeFinal(this),
            token, tokenSave.toString(), tokenTimeOut.toString())

        // Four events are posted in this order before tracker.complete and checkUserInList run.
        EventDispatcher.getInstance().post(LoginComplete(true))
        //用户信息变化
        EventDispatcher.getInstance().post(FlagBox(true))
        EventDispatcher.getInstance().post(EmptyModelL())
        EventDispatcher.getInstance().post(BooleanHolder(true))
        // 处理登录成功
        tracker.complete()
        checkUserInList()

        // Only passwordStatus 0 takes the password path, which leaves this activity open until the
        // dialog is answered. Any other value closes this activity and
        // LoginActivity.currentInstance right away.
        if (cacheUserInfo.passwordStatus == 0){
            performTokenLogin()
            return
        }

        finish()
        LoginActivity.currentInstance?.finish()

    }

    /**
     * Generates a password and sends it with the token, using buildParams rather than
     * buildStringParams. Only the reply "success" counts: it re-saves the account with the
     * password and shows it. Any other reply shows a retry toast and the activity stays open.
     */
    private fun performTokenLogin() {
        // 处理登录成功
        val pw = TextFormatter.generatePassword()
        val paramMap = PublicParamsUtils.buildParams(this)
        paramMap["token"] = userToken?.token ?: ""
        paramMap["password"] = pw
        viewModel?.setPassword(paramMap)?.observe(this){
            if (TextUtils.equals(it, "success")) {
                val token = if (TextUtils.isEmpty(userToken?.token)) "" else (userToken?.token ?: "")
                val tokenSave = (System.currentTimeMillis() / 1000).toString()
                val tokenTimeOut = if (TextUtils.isEmpty(userToken?.token)) "" else (userToken?.expiresIn ?: 0).toString()
                // Replaces the record saved in saveNewUserInfo, now with the password and a fresh
                // save time, using the username read back from SystemUserCache. UserStore then
                // gets the same username and password.
                UserAccountStore.saveUser(SystemUserCache.loadCache()?.username, pw,
                    ChannelUtils.getChannel(this), ChannelUtils.getChannelCodeFinal(this),
                    token, tokenSave, tokenTimeOut)
                // 保存用户信息到简化存储
                UserStore.saveUser(SimpleUser(SystemUserCache.loadCache()?.username, pw))
                // Skipped if the activity is already finishing, so no dialog is attached to a
                // closing window.
                if (!isFinishing) showPasswordDialogAsync(this, pw)
            }else{
                ToastUtils.showToast(this, "密码生成失败，请重试")
            }
        }

    }

    /**
     * runOnUiThread runs the block at once when already on the UI thread, and otherwise posts it
     * there.
     */
    private fun showPasswordDialogAsync(activity: VerificationCodeLoginActivity, pw: String) {
        // 确保在UI线程中执行
        runOnUiThread {
            showPasswordDialog(activity, pw)
        }
    }

    /**
     * Shows the cached username, or "" if there is no cache, together with the generated password;
     * the listener decides the follow-up and then closes the screens.
     */
    private fun showPasswordDialog(activity: VerificationCodeLoginActivity, pw: String) {
        val user = SystemUserCache.loadCache()
        DialogFactory.buildAccountDialog(
            activity,
            user?.username ?: "",
            pw,
            object : UserPasswordDialog.ButtonListener {
                override fun onClick(dialog: UserPasswordDialog?, which: Int) {
                    // Going by the branches: 1 only dismisses the dialog, and 3 opens
                    // SetAccountPwActivity with the username and the generated password. Every
                    // choice then finishes this activity and the login screen.
                    when (which) {
                        1 -> {
                            dialog?.dismiss()
                        }
                        3 -> {
                            val bundle = Bundle().apply {
                                putString(AppState.usernameKey, SystemUserCache.loadCache()?.username)
                                putString(AppState.passwordKey, pw)
                            }
                            ActivityLauncher.startActivityWithBundle(
                                bundle,
                                "com.torvenix.pellanix.usercenter.ui.activity.SetAccountPwActivity",
                                this@VerificationCodeLoginActivity
                            )
                        }
                    }
                    // The isFinishing guard avoids calling finish twice;
                    // LoginActivity.currentInstance is closed either way.
                    if (!isFinishing) {
                        finish()
                    }
                    LoginActivity.currentInstance?.finish()
                }

            }).show()
    }

    /**
     * Removes any pending countdown ticks, so the handler no longer touches the binding or holds
     * the activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        //释放handler所有消息队列中的Message
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * State "0" returns early and leaves the headers untouched; a null msgInfo leaves them
     * untouched too. Otherwise msg is turned into JSON and parsed back as a String-to-String map,
     * so a msg of {a:"b"} becomes the header a → b.
     */
    override fun onPermissionInfoReceived(msgInfo: UserPermissionInfo?) {
        if (msgInfo?.state != null && msgInfo.state == "0") {

            return
        }
        val gson = GsonBuilder().enableComplexMapKeySerialization().create()
        if (msgInfo != null) {
            val msgString = gson.toJson(msgInfo.msg)
            val type: Type = object : TypeToken<HashMap<String, String>>() {}.type
            val headers: HashMap<String, String>? = gson.fromJson(msgString, type)
            SdkConfig.headers = headers
        }
    }

    /**
     * Reads the id list kept in the "UserList" preferences under a size key and an item key. If
     * the cache or the id is null, Kotlin's toString gives "null", which is what gets compared.
     */
    fun checkUserInList() {
        // 使用 Kotlin 的惯用方式获取当前用户ID，处理 null 情况
        val currentUserId = SystemUserCache.loadCache()?.userId.toString()
        val KEY_LIST_SIZE = "ListSize"
        val KEY_LIST_ITEM = "userId"
        val sharedPrefsName = "UserList"

        // 获取保存的列表
        val userList: List<String?> =
            SharedPrefsHelper.getStringList(
                sharedPrefsName,
                KEY_LIST_SIZE,
                KEY_LIST_ITEM
            )

        // 查找当前用户是否已在列表中，结果未被使用
        val isUserInList = userList.any { id -> id == currentUserId }
    }

}
