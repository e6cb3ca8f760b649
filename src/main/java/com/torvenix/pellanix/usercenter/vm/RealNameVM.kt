/*
 * Backs a real-name verification screen: it holds the form fields as LiveData, checks them and
 * sends them through LoginRepo. initModule should run first, since it sets realNameType and
 * moduleCode, which decide whether submit needs the phone and SMS code and which module code it
 * sends. getCode asks for an SMS code and, on success, starts a one-second Handler countdown that
 * drives the code button's text and enabled state. moduleUserAuthentication and getIDCardNumber
 * read back stored status and identity data, and onCleared stops the countdown.
 */
package com.torvenix.pellanix.usercenter.vm

import android.annotation.SuppressLint
import android.app.Application
import android.os.Handler
import android.os.Message
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.R
import app.common.AgeGateHelper
import app.common.AppUtils
import app.common.PublicParamsUtils
import app.common.SharedPrefsHelper
import app.common.SystemUtil
import app.common.ToastUtils
import app.constants.AppConstants
import app.util3.SystemUserCache
import app.util3.TextFormatter
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import usercenter.repo.LoginRepo

class RealNameVM : BaseViewModel() {
    private val application: Application = BaseApplication.getAppInstance()
    private val repository = LoginRepo()


    /**
     * Exposes the countdown handler, so any message posted to it advances the same shared
     * countdown.
     */
    val handler get() = countdownHandler


    /**
     * 1 means the phone and SMS code are required; 2 means only name and ID number are needed.
     * Starts at 2 until initModule sets it.
     */
    var realNameType = 2
    var moduleCode:String?= null
    val typeTips = MutableLiveData<Spanned>()
    val nameFieldVisible = MutableLiveData<Boolean>(false)
    val phone = MutableLiveData<String?>()
    val realName = MutableLiveData<String?>()
    val idCardNumber = MutableLiveData<String?>()
    val smsCode = MutableLiveData<String?>()

    val loading = MutableLiveData<Boolean>()
    val codeButtonText = MutableLiveData<Spanned?>(
        TextFormatter.stringUtils.fromHtml("获取验证码")
    )
    val codeButtonEnabled = MutableLiveData<Boolean>(true)

    val submitSuccess = MutableLiveData<Boolean>()
    //是否使用模组提交AppId
    val useModAppId = MutableLiveData<Boolean>()
    /**
     * Seconds left in the countdown. It is set back to 60 once it reaches zero, so the next
     * countdown starts full.
     */
    private var countdown = 60

    @SuppressLint("HandlerLeak")
    private val countdownHandler:Handler = object : Handler() {
        // Each message is one tick. The first, sent right after the SMS request succeeds, shows 59
        // and disables the button. It reschedules itself every 1000 ms until countdown hits 0,
        // about 59 seconds later, then restores the label and enables the button again.
        override fun handleMessage(msg: Message) {
            countdown--;
            codeButtonText.value = TextFormatter.stringUtils.fromHtml(
                "<font color='#ff0000'>$countdown" + "s后</font>" + "<font color='#000000'>重新获取</font>")
            codeButtonEnabled.value = false
            if (countdown > 0) {
                sendMessageDelayed(obtainMessage(), 1000)
            } else {
                countdown = 60
                codeButtonText.value =
                    TextFormatter.stringUtils.fromHtml(application.getString(R.string.get_identifying_code))
                codeButtonEnabled.value = true
            }
        }
    }

    /**
     * The phone must be non-empty. loading is cleared on both failure and success, and the
     * countdown starts only when the send flow emits.
     */
    fun getCode(view:View){
        if(TextUtils.isEmpty(phone.value)){
           ToastUtils.show("手机号不能为空")
            return
        }
        val params = PublicParamsUtils.getPublicParams(application)
        params["mobile"] = phone.value ?: ""
        params["identityType"] = "pellanix"
        params["imei"] = SystemUtil.getImei(application)
        loading.value = true
        viewModelScope.launch {
            repository.send2Mobile(params).catch {
                if(it is ApiException){
                    ToastUtils.show(it.errorMsg)
                }else{
                    ToastUtils.show("发送失败")
                }
                loading.value = false
            }.collect{
                countdownHandler.sendMessage(countdownHandler.obtainMessage())
                loading.value = false
                ToastUtils.showResource(R.string.send_identifying_code_to_tel_success)
            }
        }
    }

    /**
     * Fills in the ID number and real name from the server. Failures and null results leave both
     * fields as they were.
     */
    fun getIDCardNumber(){
        viewModelScope.launch {
            val params = PublicParamsUtils.getPublicParams(application)
            params["token"] = SystemUserCache.getCurrentInstance()?.token ?: ""
            repository.getIdCardNumber(params).catch {
                // 失败时不做处理
            }.collect{
               if(it != null){
                   idCardNumber.value = it.idCardNumber
                   realName.value = it.realName
               }
            }
        }
    }

    /**
     * Any failure is treated like a null result, so adult status becomes -1. Either way the cached
     * anti-addiction bean is marked real-name done (commonRealNameStatus 1) and saved. If no bean
     * is cached, the safe calls skip the field updates.
     */
    fun moduleUserAuthentication(mModuleCode: String) {
        viewModelScope.launch {
            val params = PublicParamsUtils.getPublicStringParams(application)
            params["token"] = SystemUserCache.getCurrentInstance()?.token ?: ""
            params["packageName"] = AppUtils.getPackageName(application)
            // An empty module code is left out of the request rather than sent as a blank value.
            if (!TextUtils.isEmpty(mModuleCode)) {
                params["moduleCode"] = mModuleCode
            }
            repository.getModuleUserAuthen(params).catch {
                it.printStackTrace()
                SystemUserCache.setAdultStatus(-1)
                val antiAddictionBean = AgeGateHelper.getCachedAntiAddictionBean()
                antiAddictionBean?.commonRealNameStatus=1
                antiAddictionBean?.commonAdultStatus = -1
                AgeGateHelper.saveCachedAntiAddictionBean(antiAddictionBean)
            }.collect{
                val antiAddictionBean: AntiAddictionBean? = AgeGateHelper.getCachedAntiAddictionBean()
                antiAddictionBean?.commonRealNameStatus=1
                if (it != null) {
                    SystemUserCache.setAdultStatus(it.adultStatus)
                    antiAddictionBean?.commonAdultStatus = it.adultStatus
                }else{
                    SystemUserCache.setAdultStatus(-1)
                    antiAddictionBean?.commonAdultStatus = -1
                }
                //保存信息
                AgeGateHelper.saveCachedAntiAddictionBean(antiAddictionBean)
            }
        }
    }

    /**
     * Type 1 shows the name field and type 2 hides it. Any other type leaves its visibility as it
     * was.
     */
    fun initModule(moduleCode: String,mType:Int){
        realNameType = mType
        this.moduleCode = moduleCode
        typeTips.value = TextFormatter.stringUtils.fromHtml(application.getString(R.string.real_type_tips))
        if(moduleCode.equals("common_real_name_type") ||
            moduleCode.equals("community_real_name_type") ||
            moduleCode.equals("treasure_real_name_type")
        ){
            when(mType){
                1-> nameFieldVisible.value = true
                2 ->nameFieldVisible.value = false
            }
        }else{
            when(mType){
                1-> nameFieldVisible.value = true
                2 ->nameFieldVisible.value = false
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun submit(view:View){
        // Checks run in order: name, ID number, then, for type 1 only, phone and SMS code. The
        // first failing check shows a toast and stops.
        if(TextUtils.isEmpty(realName.value)){
            ToastUtils.show("请输入您的真实姓名")
            return
        }
        if(TextUtils.isEmpty(idCardNumber.value)){
            ToastUtils.show("请输入身份证号")
            return
        }
        var smsCaptcha: String? = null
        if(realNameType == 1){
            if(TextUtils.isEmpty(phone.value)){
                ToastUtils.show("手机号不能为空")
                return
            }
            smsCaptcha = smsCode.value
            if(TextUtils.isEmpty(smsCaptcha)){
                ToastUtils.show("验证码不能为空")
                return
            }
        }
        // The app id comes from either the module key or the regular preference key. An empty
        // value falls back to AppConstants.pendingIndex; for example, an empty "real_game_appId"
        // sends pendingIndex as text.
        val appId = if (useModAppId.value == true) {
            SharedPrefsHelper.getStringOrEmpty("real_game_modAppId")
        } else {
            SharedPrefsHelper.getStringOrEmpty("real_game_appId")
        }
        val pendingIndex = if (appId.isNullOrEmpty()) {
            AppConstants.pendingIndex.toString()
        } else {
            appId
        }
        loading.value = true
        viewModelScope.launch {
            val params = PublicParamsUtils.getPublicParams(application)
            params["realName"] = realName.value ?: ""
            params["iDCardNumber"] = idCardNumber.value ?: ""
            // Phone and captcha are sent for any type except 2. For a type other than 1 the
            // captcha was never read, so it goes as an empty string.
            if(realNameType != 2){
                params["phone"] = phone.value ?: ""
                params["smsCaptcha"] = smsCaptcha ?: ""
            }
            params["token"] = SystemUserCache.getCurrentInstance()?.token?:""
            params["productCode"] = "pellanix"
            params["moduleCode"] = moduleCode ?: ""
            params["appId"] = pendingIndex
            repository.realName(params).catch {
                if (it is ApiException){
                    ToastUtils.showMessage(it.errorMsg)
                }else{
                    ToastUtils.show("提交失败")
                }
                loading.value = false
            }.collect{
                // postValue hands success to observers asynchronously, while loading is set
                // directly.
                submitSuccess.postValue(true)
                loading.value = false
            }
        }
    }

    override fun onCleared() {
        // Drops queued ticks so the handler stops updating LiveData once the ViewModel is gone.
        countdownHandler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

}
