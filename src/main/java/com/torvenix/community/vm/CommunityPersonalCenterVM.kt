/*
 * Backs a community user's personal center screen: it loads profile and publish info for userId,
 * checks modification limits, and changes the background image. Each request builds the common
 * parameter map, runs on viewModelScope and posts its result to a LiveData that the UI observes.
 * The fetches post null when their flow fails. A background change runs in order: get storage
 * info, upload the local file, then send the returned object key with the user token to
 * updatePlate, which posts to editResult. userId must hold a numeric string before the fetches
 * run.
 */
package com.torvenix.community.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import community.api.CommunityRepo
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.community.bean.CommunityPublishCollectEntity
import com.torvenix.community.bean.CommunityUserInfoEntity
import com.torvenix.community.bean.CommunityUserInfoModifyLimitEntity
import app.common.FileUploadUtils
import app.common.PublicParamsUtils
import app.common.ToastUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.util3.SystemUserCache

class CommunityPersonalCenterVM : BaseViewModel() {
    private val apiService: CommunityRepo by lazy { CommunityRepo() }

    var loading = false
    /**
     * Sent as a Long, so a value such as "abc" throws NumberFormatException when a fetch builds
     * its parameters.
     */
    var userId = "0"
    var modifyLimit = MutableLiveData<CommunityUserInfoModifyLimitEntity>()
    private val uploadHelper = FileUploadUtils("USER")
    var editResult = MutableLiveData<String>()
    var userInfoLiveData = MutableLiveData<CommunityUserInfoEntity>()
    var publishInfoLiveData = MutableLiveData<CommunityPublishCollectEntity>()

    fun checkModifyUserInfo() {
        viewModelScope.launch {
            val publicMap = PublicParamsUtils.buildParamsAny(BaseApplication.getContext())
            publicMap["token"] = SystemUserCache.getCachedUser()?.token ?: ""
            publicMap["type"] = "3"
            apiService.checkModifyUserInfo(publicMap).catch {
                if (it is ApiException) {
                    ToastUtils.show(it.errorMsg)
                }
                // Any error posts null, so observers must treat null as failure; only ApiException
                // also shows its message.
                modifyLimit.postValue(null)
            }.collect {
                modifyLimit.postValue(it)
            }
        }
    }

    fun getPublishInfo() {
        val publicMap = PublicParamsUtils.buildParamsAny(BaseApplication.getContext())
        // Converted before launch, so a bad userId throws on the caller's thread, not inside the
        // coroutine.
        publicMap["userId"] = userId.toLong()
        viewModelScope.launch {
            apiService.publishInfo(publicMap).catch {
                publishInfoLiveData.postValue(null)
            }.collect {
                publishInfoLiveData.postValue(it)
            }
        }
    }

    fun getUserInfo() {
        val publicMap = PublicParamsUtils.buildParamsAny(BaseApplication.getContext())
        publicMap["userId"] = userId.toLong()
        viewModelScope.launch {
            apiService.userInfo(publicMap).catch {
                userInfoLiveData.postValue(null)
            }.collect {
                userInfoLiveData.postValue(it)
            }
        }
    }

    private fun updatePlate(params: MutableMap<String, Any>) {
        viewModelScope.launch {
            // Unlike the fetches, a failure here posts nothing to editResult; it is logged, and a
            // toast is shown only for an ApiException with a non-empty message.
            apiService.updateBackground(params).catch { e ->
                e.printStackTrace()
                if (e is ApiException) {
                    if (!TextUtils.isEmpty(e.errorMsg)) {
                        ToastUtils.show(e.errorMsg)
                    }
                }
            }.collect {
                ToastUtils.show("编辑成功~")
                editResult.postValue(it)
            }
        }
    }

    fun uploadBackground(url: String) {
        // Reset before each upload, because keys[0] below is read as this image's key.
        uploadHelper.clearUploadedObjectKeys()
        uploadHelper.getUploadOssInfo(viewModelScope) { ossInfo ->
            val bucket = ossInfo?.imagesBucket
            val uploadPath = ossInfo?.imagesUploadPath
            // Bucket and path are replaced only when both are non-empty; otherwise the helper
            // keeps its current values.
            if (!bucket.isNullOrEmpty() && !uploadPath.isNullOrEmpty()) {
                uploadHelper.bucket = bucket
                uploadHelper.uploadPath = uploadPath
            }
            uploadHelper.uploadPaths(mutableListOf(url),
                onComplete = { keys ->
                    if (keys.isNotEmpty()) {
                        val publicMap = PublicParamsUtils.buildParamsAny(BaseApplication.getContext())
                        // Only one url is uploaded, so the first key is the one sent; a null key
                        // is sent as "".
                        publicMap["backgroundImage"] = keys[0] ?: ""
                        publicMap["token"] = SystemUserCache.getCachedUser()?.token ?: ""
                        updatePlate(publicMap)
                    } else {
                        ToastUtils.show("背景图上传失败，请重新上传")
                    }
                }, onFailure = {
                    ToastUtils.show("背景图上传失败，请重新上传")
                })
        }
    }
}
