/*
 * Drives the withdrawal screen: it loads withdrawal info and payment accounts, checks whether the
 * user may apply, submits the application, and requires real-name status, a bound phone and an SMS
 * code before a withdrawal can go ahead. Results reach the UI through the LiveData fields, and
 * requests run in viewModelScope. moduleUserAuthentication starts the real-name check, and
 * checkWithdrawalPrecondition then picks which dialog to show. The SMS dialog it creates is kept
 * in `dialog`, so send2Mobile and checkVerifyCode only affect the UI after that dialog exists.
 */
package com.torvenix.pellanix.usercenter.vm.withdrawal

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.BundleUtils
import app.common.ActivityLauncher
import app.common.AppUtils
import app.common.PublicParamsUtils
import app.common.SharedPrefsHelper
import app.common.SystemUtil
import app.common.ToastUtils
import app.common2.ValidationUtils
import app.constants.AppConstants
import app.dialog2.DialogFactory
import app.dialog2.SmsVerificationDialog
import app.dialog2.MessageDialog
import app.util3.NetworkUtils
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.withdrawal.PaymentAccountEntity
import com.torvenix.pellanix.usercenter.bean.withdrawal.WithdrawalInfoEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import usercenter.repo.LoginRepo
import usercenter.repo.MineRepo
import api.UserAuthApi

class WithdrawalEightGateCoinsVM:BaseViewModel(){


    /**
     * Created on first use; send2Mobile and checkVerifyCode use it to send and check the SMS code.
     */
    val accountApi: LoginRepo by lazy {LoginRepo()}

    /**
     * Serves the withdrawal info, apply, payment account and qualification requests.
     */
    val userCenterApi: MineRepo by lazy {MineRepo()}

    /**
     * Unlike the two repos, this is created as soon as the ViewModel is built, from the shared
     * Retrofit singleton.
     */
    private val realNameApi: UserAuthApi = BmUserDomanRetrofit.getInstance().getApiService(UserAuthApi::class.java)

    /**
     * Gets null when the request fails, so observers must treat null as a failed load.
     */
    val withdrawalInfoLiveData= MutableLiveData<WithdrawalInfoEntity?>()
    /**
     * Only true is ever posted here; a failed apply goes to handlerError and never posts false.
     */
    val applyResultLiveData= MutableLiveData<Boolean>()
    /**
     * Like withdrawalInfoLiveData, this gets null on failure.
     */
    val paymentAccountsLiveData= MutableLiveData<List<PaymentAccountEntity>?>()
    val verifySuccessLiveData= MutableLiveData<Boolean>()
    /**
     * Holds the SMS dialog shown by checkWithdrawalPrecondition. send2Mobile starts its countdown
     * and checkVerifyCode dismisses it. It is cleared when the hosting lifecycle is destroyed.
     */
    var dialog: SmsVerificationDialog? = null
    /**
     * Holds the last non-empty code the user submitted; it is set before the check, so it keeps
     * its value even if the check fails.
     */
    var verifyCode:String? = null
    /**
     * Gets a bare Unit, and only when the qualification check succeeds.
     */
    val qualificationLiveData= MutableLiveData<Unit>()



     fun withdrawalInfo(){
        // The base params are built before the coroutine starts, so they reflect the app state at
        // the moment of the call.
        val baseParams = PublicParamsUtils.buildBaseParams(BaseApplication.baseApplication)
        viewModelScope.launch {
            userCenterApi.withdrawalInfo(baseParams)
                .catch {
                    withdrawalInfoLiveData.postValue(null)
                }.collect {
                    withdrawalInfoLiveData.postValue(it)
                }
        }

    }

    /**
     * 提交提现申请
     */

    fun withdrawalApply(map: Map<String,Any>){
        // The caller's map is sent as given; no base params are added here, unlike the info and
        // account requests.
        viewModelScope.launch {
            userCenterApi.withdrawalApply(map)
                .catch {
                    handlerError(it)
                }.collect {
                    applyResultLiveData.postValue(true)
                }
        }

    }

    fun paymentAccountList(){
        val baseParams = PublicParamsUtils.buildBaseParams(BaseApplication.baseApplication)
        // Asks for only the first page of 20 accounts; accounts past 20 are never loaded.
        baseParams["pageNum"] = 1
        baseParams["pageSize"] = 20
        viewModelScope.launch {
            userCenterApi.paymentAccountList(baseParams)
                .catch {
                    paymentAccountsLiveData.postValue(null)
                }.collect {
                    paymentAccountsLiveData.postValue(it)
                }
        }

    }

    // 1：已实名，2：认证中，其他：未实名
    private fun checkWithdrawalPrecondition(context:Context,status:Int? = 0,isNowWithdrawal:Boolean){
        // A null status matches neither 1 nor 2, so it falls into the unverified branch, like 0.
        when(status){
            1 -> {
                val user = SystemUserCache.loadCache()
                // A verified user with a null or empty cached phone number is asked to bind one
                // instead of getting the SMS dialog.
                if (TextUtils.isEmpty(user?.tel)) {
                    DialogFactory.createConfirmDialog(context,
                        context.getString(R.string.bind_phone_number_prompt),
                        context.getString(R.string.withdrawal_requires_phone),
                        context.getString(R.string.cancel),
                        context.getString(R.string.bind_tel),
                        object : MessageDialog.ConfirmDialogListener {
                            override fun onViewClick(dialog: MessageDialog?, which: Int) {
                                when (which) {
                                    // Only which == 3 opens the bind-phone screen; any other click
                                    // does nothing more here.
                                    3 -> {
                                        ActivityLauncher.startActivity2("com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity", context)
                                    }
                                }
                            }
                        }
                    ).show()
                } else {
                    // When isNowWithdrawal is false, a verified user with a phone gets no dialog
                    // at all.
                    if(isNowWithdrawal){
                        dialog = SmsVerificationDialog.create(context).setTitleText(R.string.sms_verification)
                            .setContentText(context.getString(R.string.the_phone_number_you_bound, ValidationUtils.maskMiddle(SystemUserCache.loadCache()?.tel)))
                        dialog?.setButtonListener(object : SmsVerificationDialog.OnButtonClickListener {
                            override fun onButtonClick(dialog: SmsVerificationDialog?, which: Int) {
                                when (which) {
                                    3 -> {
                                        // With empty input the toast shows and the dialog stays
                                        // open, because nothing dismisses it on this path.
                                        if (TextUtils.isEmpty(dialog?.inputText)) {
                                            ToastUtils.showToast("验证码不能为空")
                                            return
                                        }
                                        verifyCode = dialog?.inputText
                                        // If the cached phone number is missing, an empty string
                                        // is sent as the number.
                                        checkVerifyCode(SystemUserCache.loadCache()?.tel?:"",dialog?.inputText?:"")
                                    }
                                    2 -> {
                                        // The countdown starts in send2Mobile only after the send
                                        // succeeds.
                                        send2Mobile()
                                    }
                                }
                            }
                        })
                        dialog?.show()
                        // Keeps the local reference, so the destroy handler dismisses exactly this
                        // dialog even if a later call replaces `dialog`.
                        val shownDialog = dialog
                        (context as? LifecycleOwner)?.lifecycle?.addObserver(object : LifecycleEventObserver {
                            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                                if (event == Lifecycle.Event.ON_DESTROY) {
                                    source.lifecycle.removeObserver(this)
                                    shownDialog?.dismiss()
                                    // Clears the field only if it still points at this dialog, so
                                    // a newer dialog's reference is kept.
                                    if (dialog === shownDialog) dialog = null
                                }
                            }
                        })
                    }
                }
            }
            2 -> {
                // While verification is in progress, a tip dialog is all that is shown.
                DialogFactory.createTipDialog(context,
                    context.getString(R.string.real_name_authentication_reminder),
                    context.getString(R.string.real_name_under_certification),context.getString(R.string.confirm),null).show()
            }
            else ->{
                DialogFactory.createConfirmDialog(context,
                    context.getString(R.string.real_name_authentication_reminder),
                    context.getString(R.string.withdrawal_requires_real_name_authentication),
                    context.getString(R.string.cancel),
                    context.getString(R.string.real_name_title),
                    object :MessageDialog.ConfirmDialogListener{
                        override fun onViewClick(dialog: MessageDialog?, which: Int) {
                            when(which){
                                // For which == 2, the bind-phone prompt follows only when no phone
                                // is cached and isNowWithdrawal is false.
                                2 ->{
                                    val user = SystemUserCache.loadCache()
                                    if (TextUtils.isEmpty(user?.tel) && !isNowWithdrawal) {
                                        DialogFactory.createConfirmDialog(context,
                                            context.getString(R.string.bind_phone_number_prompt),
                                            context.getString(R.string.withdrawal_requires_phone),
                                            context.getString(R.string.cancel),
                                            context.getString(R.string.bind_tel),
                                            object : MessageDialog.ConfirmDialogListener {
                                                override fun onViewClick(dialog: MessageDialog?, which: Int) {
                                                    if (which == 3) {
                                                        ActivityLauncher.startActivity2("com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity", context)
                                                    }
                                                }
                                            }
                                        ).show()
                                    }
                                }
                                3->{
                                    val bundle = BundleUtils.createBundle("moduleCode", "common_real_name_type")
                                    // The authentication type comes from the cached common int, or
                                    // AppConstants.pendingIndex when it is null.
                                    val commonSwitch = SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameType")
                                    bundle?.putInt("authentication_type", commonSwitch?: AppConstants.pendingIndex)
                                    ActivityLauncher.startActivityWithBundle(bundle,"com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity",context)
                                }

                            }
                        }

                    }).show()
            }

        }

    }

    fun send2Mobile(){

            // The mobile, identityType and imei values are added to the base params inside the
            // coroutine.
            viewModelScope.launch {
                val application = BaseApplication.baseApplication
                val params = PublicParamsUtils.buildBaseParams(application)
                val userCache = SystemUserCache.loadCache()
                params["mobile"] = userCache?.tel?:""
                params["identityType"] = "pellanix"
                params["imei"] = SystemUtil.getImei(application)
                accountApi.send2Mobile(params).catch {
                    // The server's errorMsg is shown only for an ApiException while the network is
                    // up; any other failure shows the generic send-failed toast.
                    if(NetworkUtils.isNetworkAvailable() && it is ApiException){
                        ToastUtils.showToast(it.errorMsg)
                    }else{
                        ToastUtils.showToast("发送失败")
                    }
                }.collect {
                    // If no SMS dialog exists, a successful send shows nothing.
                    dialog?.startCountdown()
                }
            }
        }

    fun checkVerifyCode(telOrEmail:String,code:String){
        viewModelScope.launch{
            // The phone number and the code are passed as separate arguments rather than in a
            // params map.
            accountApi.queryByIds(telOrEmail,code).catch {
                // Same error rule as send2Mobile, with a "network busy" fallback toast; on failure
                // the dialog stays open for a retry.
                if(NetworkUtils.isNetworkAvailable() && it is ApiException){
                    ToastUtils.showToast(it.errorMsg)
                }else{
                    ToastUtils.showToast("网络开小差了,请稍候再试.")
                }
            }.collect {
                // Success dismisses the dialog and then posts true, so observers continue the
                // withdrawal after verification.
                dialog?.dismiss()
                verifySuccessLiveData.postValue(true)
            }
        }
    }

    /**
     * 查询模块用户认证信息
     * **/
     fun moduleUserAuthentication(context:Context,isNowWithdrawal:Boolean){
        // If the cached user is invalid, the call returns with no request and no dialog.
        if (SystemUserCache.logoutIfInvalid()) return
        val application = BaseApplication.baseApplication
        val prarms = PublicParamsUtils.buildBaseParams(application)
        val user = SystemUserCache.loadCache()
        // If no user is cached, the token is sent as an empty string.
        prarms["token"] = user?.token?:""
        prarms["packageName"] = AppUtils.getPackageName(application)
        prarms["moduleCode"] = "common_real_name_type"
        viewModelScope.launch{
            // Wrapping the suspend call in flow lets its exceptions reach the catch below.
            flow {
                val moduleUserAuthen = realNameApi.getModuleUserAuthen(prarms)
                emit(moduleUserAuthen?.data() )
            }.catch {
                it.printStackTrace()
                // On any failure the cached real-name status is used; if it is null, the
                // unverified branch runs.
                checkWithdrawalPrecondition(context,SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameStatus"),isNowWithdrawal)
            }.collect {
                // The collector runs on viewModelScope's main dispatcher, so
                // checkWithdrawalPrecondition can show dialogs directly.
                if (it != null) {
                    // The server's status counts only when realNameSwitch is "on". For example, a
                    // response with switch "off" and a cached status of 1 is treated as verified.
                    if (TextUtils.equals("on", it?.realNameSwitch)) {
                        checkWithdrawalPrecondition(context,it?.status,isNowWithdrawal)
                    }else{
                        checkWithdrawalPrecondition(context,SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameStatus"),isNowWithdrawal)
                    }
                }else{
                    // A null response body also falls back to the cached status.
                    checkWithdrawalPrecondition(context,SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameStatus"),isNowWithdrawal)
                }
            }
        }
    }

    fun checkApplyQualification(map: Map<String,Any>){
        viewModelScope.launch {

            // The map is sent as given; a failure goes to handlerError, and success posts Unit to
            // qualificationLiveData.
            userCenterApi.checkApplyQualification(map)
                .catch {
                    handlerError(it)
                }
                .collect {
                    qualificationLiveData.postValue(Unit)
                }

        }
    }
}
