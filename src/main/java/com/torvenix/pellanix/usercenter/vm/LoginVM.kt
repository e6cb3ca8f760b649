/*
 * Drives the login screen: it reads and checks the username and password fields, then runs a
 * security check, an optional slider check and the account login in that order. Each network call
 * collects a flow from LoginRepo inside viewModelScope and posts its outcome to LiveData, either a
 * shared field such as errorLiveData or a fresh object returned to the caller. setActivity must
 * run before the UI handlers, because they reach views, dialogs and resources only through the
 * cached activity and binding. When that reference is null, most handlers do nothing, and login
 * sends no request.
 */
package com.torvenix.pellanix.usercenter.vm

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.BmUserInfo
import com.torvenix.pellanix.basecommons.bean.SecurityEntity
import com.torvenix.pellanix.basecommons.bean.SimpleUser
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo
import com.torvenix.pellanix.usercenter.databinding.ActivityLoginBinding
import com.torvenix.pellanix.usercenter.ui.fragment.SliderVerifyDialogFragment
import com.torvenix.pellanix.usercenter.R
import app.util3.AppConfigHolder
import app.util3.NetworkUtils
import app.constants.AppConstants
import usercenter.dialog.UserSelectPopup
import permission.StoragePermissionHelper
import usercenter.repo.LoginRepo
import status.ResponseCodes
import app.common.ActivityLauncher
import app.common.AppInfoProvider
import app.common.EventTracker
import app.common.MmkvStore
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.common.UserProtocolHelper
import utils.UserSyncHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Holds the login screen's view references and state, and exposes each call's result as LiveData
 * that the screen observes.
 */
class LoginVM: BaseViewModel() {

    @SuppressLint("StaticFieldLeak")
    private var activity: BmBaseActivity<ActivityLoginBinding>? = null
    /**
     * Taken from the activity in setActivity, so it is null until that call and again after
     * setActivity(null).
     */
    private var binding: ActivityLoginBinding? = null
    /**
     * Filled by login with the trimmed field text; the request map reads it later.
     */
    var username: String? = null
    var password: String? = null

    private val apiService: LoginRepo by lazy { LoginRepo() }

    /**
     * Receives the result of a successful newLogin; getUserInfo returns this same instance.
     */
    val userInfoLiveData = MutableLiveData<BmUserInfo>()

    val newUserInfoLiveData = MutableLiveData<BmNewUserInfo>()

    val resultCodeLiveData = MutableLiveData<Int>()

    /**
     * Gets login failures, including a null value when the slider check fails, so observers must
     * accept null.
     */
    val errorLiveData = MutableLiveData<ApiException>()

    /**
     * Passing null clears both the activity and its binding in one step.
     */
    fun setActivity(activity: BmBaseActivity<ActivityLoginBinding>?) {
        this.activity = activity
        this.binding = activity?.binding
    }

    /**
     * Each call creates its own LiveData, which ends up holding "success" or "fail"; on failure,
     * handlerError also gets the error.
     */
    fun setPassword(params: Map<String, Any>): MutableLiveData<String> {
        return MutableLiveData<String>().also { liveData ->
            viewModelScope.launch {
                apiService.setPassword(params)
                    .catch { error -> handlerError(error); liveData.postValue("fail") }
                    .collect { liveData.postValue("success") }
            }
        }
    }

    /**
     * Needs the activity for its fragment manager; without one no dialog opens and the login stops
     * silently.
     */
    private fun showSliderVerifyDialog(params: MutableMap<String, String>) {
        val activity = this.activity
        if (activity != null) {
            val sliderVerify = SliderVerifyDialogFragment()
            // A passed check adds the slider answer to the same params map and retries newLogin. A
            // failed check posts null to errorLiveData rather than an exception.
            sliderVerify.onVerifyResult = { state: Boolean, imageCodeTarget: String, xWidth: Int ->
                if (state) {
                    params["imageCodeTarget"] = imageCodeTarget
                    params["xWidth"] = xWidth.toString()
                    newLogin(params)
                } else {
                    errorLiveData.postValue(null)
                }
            }
            sliderVerify.showDialog(activity.supportFragmentManager, "sliderVerify")
        }
    }

    /**
     * The popup is anchored on the username field; its listener is set after showPopup, before any
     * user can be picked.
     */
    private fun showUserChooser(view: View) {
        val userSelectPopup = UserSelectPopup(view.context)
        userSelectPopup.showPopup(this.activity?.binding?.etUsername)
        userSelectPopup.onUserSelectListener = object : UserSelectPopup.OnUserSelectListener {
            override fun onUserSelected(simpleUser: SimpleUser?) {
                val currentSelectedUser: SimpleUser? = simpleUser
                val binding = binding
                // A null user still sets both fields, which passes null text to setText.
                binding?.etUsername?.setText(currentSelectedUser?.username)
                binding?.etPassword?.setText(currentSelectedUser?.password)
                val editTextUsername = binding?.etUsername
                // Moves the caret to the end of the new text, for example to index 5 after filling
                // "alice".
                editTextUsername?.text?.let { editTextUsername.setSelection(it.length) }
                val editTextPassword = binding?.etPassword
                editTextPassword?.text?.let { editTextPassword.setSelection(it.length) }
                // Records the "register_user" flag in AppConfigHolder whenever a stored user is
                // picked.
                AppConfigHolder.editor(view.context).put("register_user", "register")
            }
        }
    }

    fun thirdPartyLogin(
        path: String,
        params: Map<String, String>
    ): MutableLiveData<BmUserInfo> {
        val liveData = MutableLiveData<BmUserInfo>()
        viewModelScope.launch {
            // Any non-ApiException error becomes an ApiException with status 0 and a fixed network
            // message, and goes to errorLiveData; the returned LiveData gets no value then.
            apiService.thirdPartyLogin(path, params)
                .catch { error -> errorLiveData.postValue(error as? ApiException ?: ApiException("网络连接超时,请稍候重试…", 0)) }
                .collect { bmUserInfo -> liveData.postValue(bmUserInfo) }
        }
        return liveData
    }

    fun onUserAgreementClick(view: View) {
        // This installs a throttled listener on tvUserAgreement and triggers it once, so the page
        // opens on this tap and on later taps of tvUserAgreement.
        binding?.tvUserAgreement?.setThrottledClickListener {
            EventTracker.helper.onEventWithValue(view.context, "用户登录页面", "用户协议")
            val bundle = Bundle()
            bundle.putString("url", AppInfoProvider.getUserAgreementUrl(view.context))
            bundle.putString("title", view.context.getString(R.string.about_user))
            ActivityLauncher.startActivityWithBundle(
                bundle,
                "com.torvenix.pellanix.ui.activity.NativeWebViewActivity",
                view.context
            )
        }
        binding?.tvUserAgreement?.performClick()
    }

    /**
     * The first network step of a login. Only a non-null result whose state equals
     * AppConstants.pendingIndex goes straight to newLogin. A null result or any other state opens
     * the slider check first.
     */
    private fun checkSecurity(params: MutableMap<String, String>) {
        viewModelScope.launch {
            apiService.checkSecurity(params)
                .catch { error -> errorLiveData.postValue(error as? ApiException ?: ApiException("网络连接超时,请稍候重试…", 0)) }
                .collect { securityEntity: SecurityEntity? ->
                    if (securityEntity != null && securityEntity.state == AppConstants.pendingIndex) {
                        newLogin(params)
                    } else {
                        showSliderVerifyDialog(params)
                    }
                }
        }
    }

    /**
     * Posts only the integer code; errors go to handlerError, and resultCodeLiveData keeps its old
     * value.
     */
    fun checkUser(params: Map<String, String>) {
        viewModelScope.launch {
            apiService.checkUser(params)
                .catch { error -> handlerError(error) }
                .collect { code -> resultCodeLiveData.postValue(code) }
        }
    }

    /**
     * The MMKV flag decides whether storage access has to be asked for before the saved-user list
     * opens.
     */
    fun clickChooseUser(view: View) {
        val automaticSynchronizedNotTip =
            MmkvStore.instance.getBoolean(AppConstants.AUTOMATIC_SYNCHRONIZED_NOT_TIP)
        if (automaticSynchronizedNotTip) {
            showUserChooser(view)
        } else {
            val mActivity = activity
            if (mActivity != null) {
                // The flag is stored only when access is granted, so after a denial the request
                // comes up again on the next tap. Either way the chooser opens, but after a grant
                // it opens only once UserSyncHelper.sync() has finished.
                StoragePermissionHelper.instance.requestAllFilesAccessGrantOnly(mActivity, onGranted = {
                    MmkvStore.instance.put(
                        AppConstants.AUTOMATIC_SYNCHRONIZED_NOT_TIP,
                        true
                    ); viewModelScope.launch { UserSyncHelper.sync(); showUserChooser(view) }
                }, onDenied = {
                    showUserChooser(view)
                })
            } else {
                showUserChooser(view)
            }
        }
    }

    /**
     * Checks connectivity before touching any field, so nothing is validated or sent while
     * offline.
     */
    fun onLoginClick(view: View) {
        if (!NetworkUtils.instance.isConnected()) {
            ToastUtils.show(view.context, view.context.resources.getString(R.string.network_err))
            return
        }
        login(view.context)
    }

    fun togglePasswordVisibility(view: View) {
        // A missing binding counts as unchecked, which masks the password.
        val isChecked: Boolean = binding?.cbShowPassword?.isChecked ?: false
        if (isChecked) {
            binding?.etPassword?.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding?.etPassword?.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Puts the caret back at the end of the password after the transformation changes.
        binding?.etPassword?.text?.let { binding?.etPassword?.setSelection(it.length) }
    }

    fun configuration(
        identityType: String,
        params: Map<String, String>
    ): MutableLiveData<ConfigurationInformationInfo> {
        val liveData = MutableLiveData<ConfigurationInformationInfo>()
        viewModelScope.launch {
            apiService.configuration(identityType, params)
                .catch { error ->
                    handlerError(error)
                    // On failure the caller's LiveData gets null, so observers can tell that the
                    // request has finished.
                    liveData.postValue(null)
                }
                .collect {
                    liveData.postValue(it)
                }
        }
        return liveData
    }

    fun countryIdentity(params: Map<String, String>): MutableLiveData<BmUserInfo> {
        val liveData = MutableLiveData<BmUserInfo>()
        viewModelScope.launch {
            apiService.countryIdentity(params)
                .catch { error -> errorLiveData.postValue(error as? ApiException ?: ApiException("网络连接超时,请稍候重试…", 0)) }
                .collect{ liveData.postValue(it) }
        }
        return liveData
    }

    /**
     * Starts a login from the current field values. Checks run in order: empty username, then
     * empty password, then agreement consent. Only the first failing check shows its message, and
     * no request is sent.
     */
    fun login(context: Context) {
        val text = binding?.etUsername?.text
        val s = text.toString()
        // Trim leading and trailing characters up to and including the space
        var first: Boolean = false
        var start: Int = 0
        // For an empty field end starts at -1, so the loop is skipped and subSequence(0, 0) yields
        // "".
        var end: Int = s.length - 1
        while (start <= end) {
            // Any character with code 32 or lower counts as whitespace. Until the first visible
            // character is found the start index moves right; after that the end index moves left.
            var whitespace: Boolean = s.get(if (!first) start else end).toInt() <= 32
            if (first) {
                if (!whitespace) {
                    break
                }
                end--
            } else if (whitespace) {
                start++
            } else {
                first = true
            }
        }
        // For "  bob ", start stops at 2 and end drops from 5 to 4, giving subSequence(2, 5) =
        // "bob". An all-blank "  " ends with start 2 > end 1, which gives "".
        run { username = s.subSequence(start, end + 1).toString() }

        val text1 = binding?.etPassword?.text
        val s2 = text1.toString()
        first = false
        start = 0
        end = s2.length - 1
        while (start <= end) {
            var whitespace: Boolean = s2.get(if (!first) start else end).toInt() <= 32
            if (first) {
                if (!whitespace) {
                    break
                }
                end--
            } else if (whitespace) {
                start++
            } else {
                first = true
            }
        }
        // The password is trimmed the same way, so leading or trailing spaces in a password are
        // never sent.
        run { password = s2.subSequence(start, end + 1).toString() }

        if (TextUtils.isEmpty(username)) {
            binding?.tvUsernameError?.text =
                activity?.resources?.getString(R.string.empty_username_or_tel)
            binding?.tvUsernameError?.visibility = View.VISIBLE
        } else if (TextUtils.isEmpty(password)) {
            binding?.tvPasswordError?.visibility = View.VISIBLE
            binding?.tvPasswordError?.text = activity?.getString(R.string.empty_password)
        } else if (binding?.cbAgreement?.isChecked == false) {
            UserProtocolHelper.showProtocolDialog(context) {
                binding?.cbAgreement?.isChecked = true
                activity?.let { EventTracker.helper.onEventWithValue(it, "登录页", "登录") }
                activity?.showProgressDialog(activity?.applicationContext?.getString(R.string.loging_ing))
                // The public parameters map from PublicParamsUtils gets the account and password
                // added; this map is passed through every later step.
                val hashMap = PublicParamsUtils.getPublicParams(activity)
                hashMap["accountNumber"] = username ?: ""
                hashMap["password"] = password ?: ""
                checkSecurity(hashMap)
            }
        } else {
            activity?.let { EventTracker.helper.onEventWithValue(it, "登录页", "登录") }
            activity?.showProgressDialog(activity?.applicationContext?.getString(R.string.loging_ing))
            val hashMap = PublicParamsUtils.getPublicParams(activity)
            hashMap["accountNumber"] = username ?: ""
            hashMap["password"] = password ?: ""
            checkSecurity(hashMap)
        }
    }

    fun getNewUserInfo(): MutableLiveData<BmNewUserInfo> {
        return this.newUserInfoLiveData
    }

    fun getError(): MutableLiveData<ApiException> {
        return this.errorLiveData
    }

    fun getUserInfo(): MutableLiveData<BmUserInfo> {
        return this.userInfoLiveData
    }

    fun getResultCode(): MutableLiveData<Int> {
        return this.resultCodeLiveData
    }

    /**
     * Sends the login. If the server answers with ResponseCodes.sliderVerifyCode, the slider
     * dialog reopens with the same params, and a passed check calls newLogin again. This can
     * repeat as long as the server keeps asking. Other ApiExceptions go to errorLiveData
     * unchanged.
     */
    fun newLogin(params: MutableMap<String, String>) {
        viewModelScope.launch {
            apiService.newLogin(params)
                .catch{ error->
                        ((error as? ApiException)?.let { apiException ->
                            when (apiException.statusCode) {
                                ResponseCodes.sliderVerifyCode -> {this@LoginVM.showSliderVerifyDialog(params)}
                                else -> this@LoginVM.errorLiveData.postValue(error)
                            }
                        } ?: this@LoginVM.errorLiveData.postValue(ApiException("网络连接超时,请稍候重试…", 0)))
                }
                .collect{ bmNewUserInfo ->
                    this@LoginVM.userInfoLiveData.postValue(bmNewUserInfo)
                }
        }
    }

    /**
     * On failure, handlerError gets the error and the returned LiveData gets null.
     */
    fun phoneFlash(params: Map<String, Any>): MutableLiveData<BmUserInfo> {
        return MutableLiveData<BmUserInfo>().also { liveData ->
            viewModelScope.launch {
                apiService.phoneFlash(params)
                    .catch { error -> handlerError(error); liveData.postValue(null) }
                    .collect { bmUserInfo -> liveData.postValue(bmUserInfo)}
            }
        }
    }

    /**
     * One tap sets up the listener and then fires it with performClick. Each later tap runs
     * through setThrottledClickListener.
     */
    fun onPrivacyPolicyClick(view: View) {
        // Like onUserAgreementClick, this attaches the throttled listener to tvPrivacyPolicy and
        // triggers it once.
        binding?.tvPrivacyPolicy?.setThrottledClickListener {
            EventTracker.helper.onEventWithValue(view.context, "用户登录页面", "隐私政策")
            val bundle = Bundle()
            bundle.putString("url", AppInfoProvider.getPrivacyPolicyUrl(view.context))
            bundle.putString("title", view.context.getString(R.string.bm_privacy_policy))
            // The target is given as a class name string, so a renamed web view activity would
            // only fail when it is launched.
            ActivityLauncher.startActivityWithBundle(
                bundle,
                "com.torvenix.pellanix.ui.activity.NativeWebViewActivity",
                view.context
            )
        }
        binding?.tvPrivacyPolicy?.performClick()
    }

    /**
     * Reports the push client id with no return value; success is only logged, and failures go to
     * handlerError.
     */
    fun sendPushClientId(params: Map<String, String>) {
        viewModelScope.launch {
            apiService.sendPushClientId(params)
                .catch { error -> handlerError(error) }
                .collect { Log.i("Jordan.Hale", "个推Cid上报成功") }
        }
    }
}
