/*
 * Wraps each user-account API call (login, registration, password, phone and third-party binding,
 * checks, privacy and slider-captcha settings) in a cold Kotlin Flow whose upstream runs on
 * Dispatchers.IO through flowOn. Every method either emits the unwrapped data() of one service
 * response or forwards all values of a helper flow with emitAll. No request is sent when a method
 * returns; it is sent only when the flow is collected, and collecting the same flow twice sends it
 * twice. An exception from the service call reaches the collector, which must catch it.
 */
package usercenter.repo

import app.api2.UserApi
import com.pellanix.greendaolib.bean.BmUserToken
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.BmUserIDInfo
import com.torvenix.pellanix.basecommons.bean.BmUserInfo
import com.torvenix.pellanix.basecommons.bean.SecurityEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import com.torvenix.community.bean.PrivacySettingEntity
import com.torvenix.pellanix.usercenter.bean.SliderVerifyEntity
import com.torvenix.pellanix.usercenter.bean.useinfo.OnekeyRegisterEntity
import com.torvenix.pellanix.usercenter.bean.useinfo.TikTokInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Has no mutable state besides the two service fields, so one instance can serve many calls; each
 * method builds a fresh flow per call.
 */
class LoginRepo {

    /**
     * Serves most methods here: login, registration, binding, account checks and configuration
     * lookups.
     */
    internal val userDomainService: UserApi = BmUserDomanRetrofit.getInstance1().getApiService(UserApi::class.java)

    /**
     * Used only by send2Mobile, updatePrivacySetting, checkSliderImage, getPrivacySetting and
     * getSliderImage; moving a call between the two fields changes which Retrofit instance sends
     * it.
     */
    internal val apiDomainService: UserApi = ApiDomainRetrofit.getInstance1().getApiService(UserApi::class.java)

    /**
     * The safe call ?.data() makes a null response from submitRealName emit null instead of
     * throwing, which is why the flow type is Any?.
     */
    suspend fun realName(
        param: Map<String, Any>,
    ): Flow<Any?> = flow { emit(userDomainService.submitRealName(param)?.data()) }.flowOn(Dispatchers.IO)

    suspend fun tokenLogin(
        param: Map<String, String>,
    ): Flow<BmUserToken> = flow {
        // Re-emits every value of refreshTokenFlow in order; because flowOn applies to the whole
        // upstream, that helper flow also runs on the IO dispatcher.
        emitAll(refreshTokenFlow(param))
    }.flowOn(Dispatchers.IO)

    suspend fun registerName(
        param: Map<String, String>,
    ): Flow<String> = flow { emit(userDomainService.registerByUsername(param).data()) }.flowOn(Dispatchers.IO)

    suspend fun registerPhone(
        param: Map<String, String>,
    ): Flow<String> = flow { emit(userDomainService.registerByPhone(param).data()) }.flowOn(Dispatchers.IO)

    suspend fun sendRequest(
        param: Map<String, Any>,
        url: String
    ): Flow<Any?> = flow {
        // url picks the request: "reset" (by SMS code) or "modify" (by the old password).
        emitAll(resetPasswordFlow(url, param))
    }.flowOn(Dispatchers.IO)

    suspend fun send2Mobile(
        param: Map<String, Any>,
    ): Flow<String> = flow { emit(apiDomainService.sendVerifyCode(param).data()) }.flowOn(Dispatchers.IO)

    suspend fun sendPushClientId(
        param: Map<String, String>,
    ): Flow<String> = flow { emit(userDomainService.saveGetuiInfo(param).data()) }.flowOn(Dispatchers.IO)

    suspend fun setPassword(
        param: Map<String, Any>,
    ): Flow<String> = flow { emit(userDomainService.setPassword(param).data()) }.flowOn(Dispatchers.IO)

    suspend fun smsCaptcha(
        param: Map<String, String>,
    ): Flow<BmUserInfo?> = flow { emit(userDomainService.loginBySmsCaptcha(param)?.data()) }.flowOn(Dispatchers.IO)

    /**
     * loginPath is handed unchanged to loginWithPath alongside param, so one method covers several
     * login endpoints; the caller must pass a path the service accepts.
     */
    suspend fun thirdPartyLogin(
        loginPath: String, param: Map<String, String>,
    ): Flow<BmUserInfo> = flow { emit(userDomainService.loginWithPath(loginPath, param).data()) }.flowOn(Dispatchers.IO)

    suspend fun unbindPhone(
        param: Map<String, Any>,
    ): Flow<String> = flow { emit(userDomainService.unbindPhone(param).data()) }.flowOn(Dispatchers.IO)
    suspend fun updatePrivacySetting(param: Map<String, Any>,):
            Flow<Unit> = flow { emit(apiDomainService.updatePrivacySettings(param).data()) }.flowOn(Dispatchers.IO)
    /**
     * Unlike its neighbours, this emits the whole ApiResponse rather than data(), so the collector
     * receives the wrapper and must read or unwrap it itself.
     */
    suspend fun weChatAuthentication(param: Map<String, Any>,): Flow<ApiResponse<Any>> = flow {
        emit(userDomainService.bindWechat(param))
    }.flowOn(Dispatchers.IO)


    suspend fun bindPhone(param: Map<String, Any>,):
            Flow<String> = flow { emit(userDomainService.bindPhone(param).data()) }.flowOn(Dispatchers.IO)


    // qq 绑定
    suspend fun bindQq(param: Map<String, Any>,):
            Flow<Any?> = flow { emit(userDomainService.bindQq(param)?.data()) }.flowOn(Dispatchers.IO)

    // 新浪 绑定
    suspend fun bindSina(param: Map<String, Any>,):
            Flow<Any?> = flow { emit(userDomainService.bindWeibo(param)?.data()) }.flowOn(Dispatchers.IO)

    // tik tok绑定
    suspend fun bindingTiktok(param: Map<String, Any>,):
            Flow<String> = flow { emit(userDomainService.bindTiktok(param).data()) }.flowOn(Dispatchers.IO)

    /**
     * The emitted BmNewUserInfo is a different type from the BmUserInfo that the login methods
     * emit.
     */
    suspend fun byTokenGetUserInfo(param: Map<String, String>,):
            Flow<BmNewUserInfo> = flow { emit(userDomainService.getUserInfoByToken(param).data()) }.flowOn(Dispatchers.IO)

    suspend fun queryByIds(
        param: String?,
        param1: String?
    ): Flow<Any?> = flow {
        // Checks the SMS code param1 sent to the phone param; null for either is sent as "".
        emitAll(checkIdentifyingCodeFlow(param, param1))
    }.flowOn(Dispatchers.IO)

    // 手机验证
    suspend fun checkPhone(param: Map<String, Any>,): Flow<String> = flow {
        emit(userDomainService.checkPhone(param).data())
    }.flowOn(Dispatchers.IO)

    // 风控检查
    suspend fun checkSecurity(param: Map<String, String>,): Flow<SecurityEntity> = flow {
        emit(userDomainService.checkSecurity(param).data())
    }.flowOn(Dispatchers.IO)

    // 检查滑块校验结果
    suspend fun checkSliderImage(param: Map<String, Any>,): Flow<Boolean> = flow {
        emit(apiDomainService.checkSliderImageCode(param).data())
    }.flowOn(Dispatchers.IO)

    // 检查用户
    suspend fun checkUser(param: Map<String, String>,): Flow<Int> = flow {
        emit(userDomainService.checkUserAuthentication(param).data())
    }.flowOn(Dispatchers.IO)

    // 检查用户名
    suspend fun checkUsername(param: Map<String, String>,): Flow<String> = flow {
        emit(userDomainService.checkUsername(param).data())
    }.flowOn(Dispatchers.IO)

    // 配置信息
    suspend fun configuration(configType: String,param: Map<String, String>):
            Flow<ConfigurationInformationInfo> = flow {
        emit(userDomainService.getThirdPartyConfiguration(configType,param).data())
    }.flowOn(Dispatchers.IO)

    suspend fun countryIdentity(param: Map<String, String>):
            Flow<BmUserInfo> = flow { emit(userDomainService.loginByCountryIdentity(param).data()) }.flowOn(Dispatchers.IO)

    suspend fun countryIdentityBind(param: Map<String, Any>):
            Flow<Unit> = flow { emit(userDomainService.bindCountryIdentity(param).data()) }.flowOn(Dispatchers.IO)

    suspend fun getFollowBinding(param: Map<String, Any>,):  Flow<TikTokInfo> = flow {
        emit(userDomainService.getTikTokFollowBinding(param).data())
    }.flowOn(Dispatchers.IO)

    /**
     * A null response from getRealName yields a null BmUserIDInfo, so collectors must handle null.
     */
    suspend fun getIdCardNumber(param: Map<String, Any>,):  Flow<BmUserIDInfo?> = flow {
        emit(userDomainService.getRealName(param)?.data())
    }.flowOn(Dispatchers.IO)

    suspend fun getModuleUserAuthen(param: Map<String, String>,): Flow<ModuleUserAuthenBean> = flow {
        // Forwards every value of moduleAuthenticationFlow; the outer flowOn moves that helper
        // flow onto IO as well.
        emitAll(moduleAuthenticationFlow(param))
    }.flowOn(Dispatchers.IO)

    // 获取隐私保护设置
    suspend fun getPrivacySetting(param: Map<String, Any>,):
            Flow<PrivacySettingEntity> = flow { emit(apiDomainService.getPrivacySettings(param).data()) }.flowOn(Dispatchers.IO)

    // 获取滑块验证码图片
    suspend fun getSliderImage(param: Map<String, Any>,):
            Flow<SliderVerifyEntity> = flow { emit(apiDomainService.getSliderImageCode(param).data()) }.flowOn(Dispatchers.IO)

    suspend fun modifyUsernamePassword(param: Map<String, Any>,):
            Flow<String> = flow { emit(userDomainService.modifyUsernamePassword(param).data()) }.flowOn(Dispatchers.IO)

    /**
     * A null response from bindMorePhone makes this flow emit null, as do smsCaptcha, realName,
     * bindQq, bindSina and getIdCardNumber.
     */
    suspend fun moreBinding(param: Map<String, Any>,):
            Flow<Any?> = flow { emit(userDomainService.bindMorePhone(param)?.data()) }.flowOn(Dispatchers.IO)

    suspend fun newLogin(param: Map<String, String>,):
            Flow<BmUserInfo> = flow { emit(userDomainService.loginByPhoneOrUsername(param).data()) }.flowOn(Dispatchers.IO)

    /**
     * Sends param to registerAutomatic and emits the returned OnekeyRegisterEntity.
     */
    suspend fun oneKeyRegister(param: Map<String, String>,):
            Flow<OnekeyRegisterEntity> = flow { emit(userDomainService.registerAutomatic(param).data()) }.flowOn(Dispatchers.IO)

    /**
     * Takes Map<String, Any>, unlike newLogin and countryIdentity, which take String-only maps.
     */
    suspend fun phoneFlash(param: Map<String, Any>,):
            Flow<BmUserInfo> = flow { emit(userDomainService.loginByPhoneFlash(param).data()) }.flowOn(Dispatchers.IO)

}
