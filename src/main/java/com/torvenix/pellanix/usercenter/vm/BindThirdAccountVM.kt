/*
 * Links third-party accounts to the signed-in user and submits identity-verification results,
 * reporting each outcome to the UI through LiveData fields. The auth methods pass an activity to
 * the Umeng share API. Its callback builds a parameter map from the returned profile and sends it
 * to the repository for QQ or Sina. Any other platform emits one Unit without a request. The bind
 * and authentication requests carry the cached user token, or an empty string when no user is
 * cached. shareApi is released in onCleared.
 */
package com.torvenix.pellanix.usercenter.vm

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.AppUtils
import app.common.ChannelUtils
import app.common.DayComparer
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import usercenter.repo.LoginRepo

class BindThirdAccountVM : BaseViewModel() {
    private val application: Application = BaseApplication.getAppInstance()
    private val repository = LoginRepo()

    /**
     * One Umeng API handle per ViewModel, used by all three auth methods and released when the
     * ViewModel is cleared.
     */
    val shareApi = UMShareAPI.get(application)

    // 是否展示loading
    val loading = MutableLiveData<Boolean>()

    // 绑定平台
    val platformName = MutableLiveData<String>()

    // 是否绑定成功
    val bindSuccess = MutableLiveData<Boolean>()

    // 身份认证绑定结果
    val countryBindResult = MutableLiveData<Unit>()

    // 授权回调的平台
    val authMedia = MutableLiveData<SHARE_MEDIA>()

    /**
     * Shared by authQq, authWeixin and authSina. Its callbacks write LiveData with .value, so they
     * must arrive on the main thread. onCancel leaves authMedia unset, while onComplete and
     * onError set it.
     */
    private val umAuthListener = object : UMAuthListener {
        override fun onStart(share_media: SHARE_MEDIA) {
            loading.value = true
        }

        override fun onComplete(
            share_media: SHARE_MEDIA,
            action: Int,
            map: MutableMap<String, String>
        ) {
            loading.value = false
            val name = map["name"]
            val iconUrl = map["iconurl"]
            val gender = map["gender"]
            val accessToken = map["access_token"]
            val params = PublicParamsUtils.publicObjectParams(application)
            params["packageName"] = AppUtils.packageName(application)
            name?.run { params["nickname"] = this }
            iconUrl?.run { params["avatar"] = this }
            accessToken?.run {
                params["accessToken"] = this
            }
            // The expiry is computed on the device as now plus 30 days. The last factor is 1000L,
            // so 2,592,000 is multiplied as a Long, giving 2,592,000,000 ms. In plain Int
            // arithmetic that value would overflow Int.MAX_VALUE (2,147,483,647).
            val expirationTime = System.currentTimeMillis() + 30 * 24 * 3600 * 1000L
            params["expirationTime"] = DayComparer.formatTime(expirationTime)
            val token = SystemUserCache.getSystemUser()?.token ?: ""
            params["token"] = token
            // Gender maps "男" (male) to 1 and "女" (female) to 0. A missing or any other value maps
            // to -1.
            params["sex"] = when (gender) {
                "男" -> 1
                "女" -> 0
                else -> -1
            }
            viewModelScope.launch {
                val response =
                        if (share_media.getName() == "qq") {
                            val openId = map["openid"]
                            val unionId = map["unionid"]
                            // The id fields are added only when non-empty. The ?: "" only
                            // satisfies nullability.
                            if (!TextUtils.isEmpty(openId)) {
                                params["openId"] = openId ?: ""
                            }
                            if (!TextUtils.isEmpty(unionId)) {
                                params["unionId"] = unionId ?: ""
                            }
                            repository.bindQq(params)
                        } else if (share_media.getName() == "sina") {
                            // Sina's "id" value is sent under the same openId key that QQ uses.
                            val uid = map["id"]
                            if (!TextUtils.isEmpty(uid)) {
                                params["openId"] = uid ?: ""
                            }
                            repository.bindSina(params)
                        } else {
                            flow {
                                emit(Unit)
                            }
                        }
                // On failure, handlerError runs and platformName is not posted. loading was
                // already set to false before the launch.
                response.catch {
                    handlerError(it)
                }.collect {
                    platformName.postValue(share_media.getName())
                }
            }
            // This runs right after the launch, so authMedia updates before the bind request
            // finishes.
            authMedia.value = share_media
        }

        override fun onError(share_media: SHARE_MEDIA, action: Int, throwable: Throwable) {
            loading.value = false
            ToastUtils.showShort("绑定失败${throwable.message}")
            authMedia.value = share_media
        }

        override fun onCancel(share_media: SHARE_MEDIA, action: Int) {
            loading.value = false
            ToastUtils.showShort("取消绑定")
        }
    }

    override fun onCleared() {
        super.onCleared()
        shareApi?.release()
    }

    fun authQq(activity: Activity) {
        shareApi?.getPlatformInfo(activity, SHARE_MEDIA.QQ, umAuthListener)
    }

    fun authWeixin(activity: Activity) {
        // Only WeChat is checked for an installed client. QQ and Sina go straight to
        // getPlatformInfo.
        if (shareApi?.isInstall(activity, SHARE_MEDIA.WEIXIN) == true) {
            shareApi?.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, umAuthListener)
        } else {
            ToastUtils.showShort("请先安装微信客户端")
        }
    }

    fun authSina(activity: Activity) {
        shareApi?.getPlatformInfo(activity, SHARE_MEDIA.SINA, umAuthListener)
    }

    /**
     * 微信认证
     * @param identityType   平台类型
     * @param code   微信返回的code
     */
    fun configuration(identityType: String, code: String) {
        // This is a two-step chain. The configuration response supplies the state, and the state
        // is sent with the WeChat code to weChatAuthentication. A failure in either step posts
        // false once through catch.
        viewModelScope.launch {
            val commonParams = PublicParamsUtils.commonParams(application)
            commonParams["packageName"] = AppUtils.packageNameOf(application)
            val configuration = repository.configuration(identityType, commonParams)
            flow {
                configuration.collect {
                    val params = PublicParamsUtils.publicParams(application)
                    params["code"] = code
                    params["state"] = it?.state ?: ""
                    params["token"] = SystemUserCache.getSystemUser()?.token ?: ""
                    params["packageName"] = AppUtils.packageNameOf(application)
                    repository.weChatAuthentication(params).collect {
                        // The emitted value may be null. The collector ignores it and posts true
                        // for each authentication response.
                        emit(it?.data())
                    }
                }
            }.catch {
                handlerError(it)
                bindSuccess.postValue(false)
            }.collect {
                bindSuccess.postValue(true)
            }
        }
    }

    /**
     * 身份认证绑定
     * @param bizSeq             请求流水号
     * @param idCardAuthData     认证返回原始串
     */
    fun countryIdentityBind(bizSeq: String, idCardAuthData: String) {
        viewModelScope.launch {
            val params = PublicParamsUtils.publicParams(application)
            params["packageName"] = ChannelUtils.getProcessName(application)
            params["token"] = SystemUserCache.getSystemUser()?.token ?: ""
            params["bizSeq"] = bizSeq
            params["idCardAuthData"] = idCardAuthData
            // Each emitted response posts Unit. Errors only reach handlerError, and no failure
            // value is posted to countryBindResult.
            repository.countryIdentityBind(params).catch { handlerError(it) }.collect {
                countryBindResult.postValue(Unit)
            }
        }
    }
}
