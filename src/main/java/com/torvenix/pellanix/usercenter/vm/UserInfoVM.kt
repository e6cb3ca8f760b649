/*
 * A ViewModel that sends the signed-in user's profile requests to UserInfoRepo and publishes each
 * outcome through a MutableLiveData that the screen observes. Each request is a flow collected
 * inside viewModelScope, so it is cancelled when the ViewModel is cleared. Most calls combine
 * PublicParamsUtils parameters with the user from SystemUserCache, and most failures go to
 * handlerError. mLoadingState is shared by updateUserName, updatePassword and updateUserInfo,
 * which tell their results apart only by the integer they post. A custom avatar goes through
 * uploadAvatarFile, which uploads the file and then calls modifyAvatar with the first returned
 * key.
 */
package com.torvenix.pellanix.usercenter.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.FileUploadUtils
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.repo.OssUploadRepo
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.StrResultEntity
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.bean.UpdateVersionBean
import com.torvenix.pellanix.usercenter.bean.useinfo.DefaultHeadInfo
import com.torvenix.pellanix.usercenter.bean.useinfo.UserInfoModifyLimitEntity
import usercenter.repo.UserInfoRepo
import com.torvenix.pellanix.usercenter.ui.activity.removeTaskEntry
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import helper.LiveDataHelper

class UserInfoVM : BaseViewModel() {
    private val mUpdateVersionLiveData = MutableLiveData<UpdateVersionBean>()
    /**
     * Success codes from three methods share this one channel: 7 for a username change, 5 for a
     * password change, and the caller's type for updateUserInfo. A failure in the first two posts
     * null instead.
     */
    private val mLoadingState = MutableLiveData<Int>()
    private val mContactModified = MutableLiveData<Unit>()

    private val apiService = UserInfoRepo.getInstance()
    val accountManager = OssUploadRepo.instance
    /**
     * This stays null until the first call to getUserInfoByNameOrTel creates it, and it is then
     * reused by every later call.
     */
    private var mUserInfoLiveData: MutableLiveData<BmNewUserInfo>? = null
    private val application = BaseApplication.getAppInstance()
    /**
     * The setters below can replace this field. An observer attached to the earlier instance
     * receives none of the values posted afterward.
     */
    private var mUserInfoModifyLimitLiveData = MutableLiveData<UserInfoModifyLimitEntity>()
    private var errorCodeLiveData = MutableLiveData<Int>()
    private var nicknameResultLiveData = MutableLiveData<StrResultEntity>()
    private val avatarResultLiveData = MutableLiveData<StrResultEntity>()
    private val nonCustomAvatarResultLiveData = MutableLiveData<StrResultEntity>()
    /**
     * This is a plain field, not LiveData, so nothing signals when getDefaultAvatars fills it in.
     * It stays null until that request succeeds.
     */
    var defaultHeads: List<DefaultHeadInfo>? = null
    private val uploadManager = FileUploadUtils("USER")


    /**
     * 更新用户名
     * @param userName 用户名参数
     */
    fun updateUserName(userName: String) {
        viewModelScope.launch {
            // With no cached user the block is skipped, so no request is sent and nothing is
            // posted to mLoadingState.
            SystemUserCache.getCurrentInstance()?.apply {
                val params: MutableMap<String, String> =
                    PublicParamsUtils.getUserParams(application, this).toMutableMap()
                params["username"] = userName
                apiService.updateUserName(params)
                    .catch { e ->
                        handlerError(e)
                        // Posting null gives observers a change they can tell apart from the
                        // success code 7.
                        mLoadingState.postValue(null)
                    }
                    .collect {
                        LiveDataHelper.postIntValue(7, mLoadingState)
                    }
            }
        }
    }

    /**
     * 上传头像
     * @param url 头像地址
     */
    fun uploadAvatarFile(url: String) {
        // The uploader's recorded object keys are cleared before each upload.
        uploadManager.clearUploadedObjectKeys()
        uploadManager.getUploadOssInfo(viewModelScope) { info ->
            if (info != null && !info.imagesBucket.isNullOrEmpty() && !info.imagesUploadPath.isNullOrEmpty()) {
                uploadManager.bucket = info.imagesBucket
                    uploadManager.uploadPath = info.imagesUploadPath
                }
                uploadManager.uploadPaths(mPath = mutableListOf(url),
                    onComplete = {
                        if (!it.isNullOrEmpty()) {
                            // Only the first key is used. A null first element becomes an empty
                            // string and is still sent as a custom avatar.
                            modifyAvatar(true,it[0] ?: "")
                        } else {
                            ToastUtils.show("头像上传失败，请重新上传")
                        }

                    },
                    onFailure = {
                        ToastUtils.show("头像上传失败，请重新上传")
                    })

        }
    }

    /**
     * 检查用户信息是否可修改
     * @param queryParam 查询参数
     */
    fun checkModifyUserInfo(queryParam : Map<String, Any>) {
        viewModelScope.launch {
            // The catch handles only ApiException. Any other error ends the flow without
            // handlerError, a toast or any LiveData post.
            apiService.checkModifyUserInfo(queryParam)
                .catch { e ->
                    when (e) {
                        is ApiException -> {
                            // The status code is posted before the toast, so observers of
                            // getErrorCode can react to the reason for the refusal.
                            errorCodeLiveData.postValue(e.statusCode)
                            ToastUtils.show(e.errorMsg)
                        }
                    }
                }
                .collect {
                    mUserInfoModifyLimitLiveData.postValue(it)
                }
        }
    }

    fun getUserInfoModifyLimit(): MutableLiveData<UserInfoModifyLimitEntity> {
        return mUserInfoModifyLimitLiveData
    }

    fun getNonCustomAvatarResult(): MutableLiveData<StrResultEntity> {
        return nonCustomAvatarResultLiveData
    }

    /**
     * 获取默认头像列表
     */
    fun getDefaultAvatars() {
        viewModelScope.launch {
            val params = PublicParamsUtils.getCommonParams(application)
            apiService.getDefaultAvatars(params)
                .catch { e ->
                    handlerError(e)
                }
                .collect {
                    // Each emission overwrites the previous list.
                    defaultHeads = it
                }
        }
    }

    fun getAvatarResult(): MutableLiveData<StrResultEntity> {
        return avatarResultLiveData
    }

    fun getNicknameResult(): MutableLiveData<StrResultEntity> {
        return nicknameResultLiveData
    }

    fun getErrorCode(): MutableLiveData<Int> {
        return errorCodeLiveData
    }

    /**
     * 修改联系方式
     * @param contact 联系方式
     */
    fun modifyContact(contact: String?) {
        viewModelScope.launch {
            val params = PublicParamsUtils.getCommonParams(application)
            val user = SystemUserCache.getCurrentInstance()
            // With no cached user the token is an empty string, and the request is still sent.
            params["token"] = user?.token.orEmpty()
            params["contact"] = contact.orEmpty()
            apiService.modifyContact(params)
                .catch { e ->
                    e.printStackTrace()
                    handlerError(e)
                }
                .collect {
                    // Unit acts only as a completion signal, and the response body is discarded.
                    mContactModified.postValue(Unit)
                }
        }
    }

    fun getContactModified(): MutableLiveData<Unit> {
        return mContactModified
    }


    fun getLoadingState(): MutableLiveData<Int> {
        return mLoadingState
    }


    /**
     * 获取版本更新信息
     */
    fun getUpdateVersion() {
        viewModelScope.launch {
            apiService.getUpdateVersion()
                .catch { e ->
                    handlerError(e)
                }
                .collect {
                    mUpdateVersionLiveData.postValue(it)
                }
        }
    }


    fun getUpdateVersionLiveData(): MutableLiveData<UpdateVersionBean> {
        return mUpdateVersionLiveData
    }

    /**
     * 根据用户名或手机号获取用户信息
     */
    fun getUserInfoByNameOrTel(): LiveData<BmNewUserInfo>? {
        // The LiveData instance is created once, but each call to this method starts a new request
        // that posts into that same instance.
        if (mUserInfoLiveData == null) {
            mUserInfoLiveData = MutableLiveData()
        }

        viewModelScope.launch {
            val params = PublicParamsUtils.getCommonParams(application)
            val user = SystemUserCache.getCurrentInstance()
            // The lookup uses the cached user's username (a user need not have a phone). With no
            // cached user it sends an empty account number instead of skipping the request.
            params["accountNumber"] = user?.username.orEmpty()
            apiService.getUserInfoByNameOrTel(params)
                .catch { e ->
                    handlerError(e)
                }
                .collect {
                    mUserInfoLiveData?.postValue(it)
                }
        }
        // The method returns before the request finishes, and the value arrives later through
        // postValue. Although the return type is nullable, it is never null at this point.
        return mUserInfoLiveData
    }

    /**
     * 修改用户头像
     */
    fun modifyAvatar(isCustom: Boolean, avatars: String) {
        viewModelScope.launch {
            apiService.modifyAvatar(avatars)
                .catch { e ->
                    handlerError(e)
                }
                .collect {
                    // isCustom decides which LiveData receives the result. The custom path, which
                    // comes from uploadAvatarFile, also removes the "task_custom_user_avatar"
                    // entry before posting.
                    if (isCustom) {
                        // 移除修改头像任务
                        removeTaskEntry(application, "task_custom_user_avatar")
                        avatarResultLiveData.postValue(it)
                    } else {
                        nonCustomAvatarResultLiveData.postValue(it)
                    }
                }
        }
    }

    fun modifyNickname(nickName: String) {
        viewModelScope.launch {
            apiService.modifyNickname(nickName)
                .catch { e ->
                    handlerError(e)
                }
                .collect {
                    // The server's StrResultEntity is passed through unchanged, so the observer
                    // must read its contents to tell success from failure.
                    nicknameResultLiveData.postValue(it)
                }
        }
    }

    /**
     * This swaps in the caller's LiveData. Later results from checkModifyUserInfo go to the new
     * object, and observers of the old one stop receiving updates.
     */
    fun setUserInfoModifyLimit(mUserInfoModifyLimitLiveData: MutableLiveData<UserInfoModifyLimitEntity>) {
        this.mUserInfoModifyLimitLiveData = mUserInfoModifyLimitLiveData
    }

    /**
     * Later results from modifyNickname are posted only to this new instance.
     */
    fun setNicknameResult(nicknameResultLiveData: MutableLiveData<StrResultEntity>) {
        this.nicknameResultLiveData = nicknameResultLiveData
    }

    /**
     * Later status codes from checkModifyUserInfo are posted only to this new instance.
     */
    fun setErrorCode(errorCodeLiveData: MutableLiveData<Int>) {
        this.errorCodeLiveData = errorCodeLiveData
    }

    /**
     * 通过旧密码修改密码
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     */
    fun updatePassword(oldPassword: String, newPassword: String) {
        viewModelScope.launch {
            val params = PublicParamsUtils.getCommonParams(application)
            val user = SystemUserCache.getCurrentInstance()
            // As in modifyContact, a missing cached user sends an empty token rather than skipping
            // the request.
            params["token"] = user?.token.orEmpty()
            params["oldPassword"] = oldPassword
            params["password"] = newPassword
            apiService.modifyPasswordByOldPassword(params)
                .catch { e ->
                    e.printStackTrace()
                    handlerError(e)
                    // Null marks the failure on the shared channel, in contrast to the success
                    // code 5.
                    mLoadingState.postValue(null)
                }
                .collect {
                    LiveDataHelper.postIntValue(5, mLoadingState)
                }
        }
    }

    /**
     * 修改用户信息
     * @param type 类型
     * @param userParam 用户参数
     */
    fun updateUserInfo(type: Int, userParam: String) {
        viewModelScope.launch {
            apiService.updateUserInfo(type, userParam)
                .catch { e ->
                    handlerError(e)
                }
                .collect {
                    // The request type is echoed back as the success code. A type equal to 5 or 7
                    // cannot be told apart from a password or username result.
                    LiveDataHelper.postIntValue(type, mLoadingState)
                }
        }
    }
}
