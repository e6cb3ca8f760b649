/*
 * Posts a comment on either an app or a special topic, and loads the data shown around that
 * comment screen: app info, position-code activities and the reward wording. submitComment first
 * uploads any images through the shared fileUploader and writes the resulting URLs into the
 * request map as indexed keys, then picks the app or topic target and submits through the repo.
 * isSpecialComment, specialTargetId and appId must be set before submitComment or loadAppInfo
 * runs, because both read them when called. Each request runs in viewModelScope, and results reach
 * the UI only through the LiveData fields.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import android.text.Spanned
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import community.api.CommunityApi
import app.common.FileUploadUtils
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.constants.AppConstants
import app.util3.TextFormatter
import app.repo2.AppRepo
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiException
import app.common2.GsonUtils
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class PostCommentVM : BaseViewModel() {
    var isSpecialComment = false // 是否是专题评论
    var specialTargetId = 0 // 专题id
    var appId = 0 // 游戏id
    val uploadFailedEvent = MutableLiveData<Unit>() // 图片上传失败
    /**
     * Receives tipsContent from a successful app or topic submission; this may be null when the
     * response carries none.
     */
    val commentTips = MutableLiveData<String?>()
    val errorMessage = MutableLiveData<String?>() // 失败原因
    val rewardText = MutableLiveData<Spanned>() // 评论奖励文案
    /**
     * Filled from the request for the "commentList" position code, keyed as the repo returns it.
     */
    val positionCodeResult =
        MutableLiveData<Map<String, List<BmActivityEntity>>>()

    val repo by lazy {
        AppRepo()
    }

    fun loadAppInfo() {
        // The public parameters are copied into a new HashMap, so adding appId and the other keys
        // leaves the source map untouched.
        val appInfoMap = HashMap<String, Any?>(PublicParamsUtils.getPublicObjectParams(BaseApplication.appInstance))
        appInfoMap["appId"] = appId
        appInfoMap["resultVersion"] = System.currentTimeMillis()
        appInfoMap["includes"] = "android"
        viewModelScope.launch {
            repo.getAppInfo(appInfoMap)
                .catch { it.printStackTrace() }
                .collect {
                    // appInfo is declared at the bottom of the class but is initialized during
                    // construction, before any call can reach this line.
                    appInfo.postValue(it)
                }
        }
    }

    fun loadPositionCodes() {
        val pMap = HashMap<String, Any?>(PublicParamsUtils.getPublicObjectParams(BaseApplication.appInstance))
        pMap["codes"] = "commentList"
        viewModelScope.launch {
            repo.getByPositionCodes(pMap)
                .catch { it.printStackTrace() }
                .collect {
                    positionCodeResult.postValue(it)
                }
        }
    }

    /**
     * 首先上传图片并获取每张图片的url
     * 图片上传成功后，提交评论
     */
    fun submitComment(imagePaths: List<String?>?, m: MutableMap<String, Any>) {
        // There are three cases: with images, upload first and submit afterwards; with no images,
        // submit at once to the topic or to the app.
        when {
            imagePaths != null && imagePaths.isNotEmpty() -> {
                fileUploader.clearUploadedObjectKeys()
                fileUploader.getUploadOssInfo(viewModelScope) { uploadInfo: UploadInfo? ->
                    val oBucket = uploadInfo?.imagesBucket
                    val oPath = uploadInfo?.imagesUploadPath
                    // The server's bucket and path replace the defaults only when both are
                    // non-empty; otherwise the values given at construction stay in use.
                    if (oBucket != null && oBucket.isNotEmpty() && oPath != null && oPath.isNotEmpty()) {
                        fileUploader.bucket = oBucket
                        fileUploader.uploadPath = oPath
                    }
                    imagePaths?.let {
                        // Null entries are dropped before upload, upload starts at index 0, and
                        // the predicate is true for entries that already begin with "http".
                        fileUploader.uploadPaths(it.filterNotNull(), 0, { list: List<String>, idx: Int ->
                            list[idx].startsWith("http")
                        }, onComplete = { paths: List<String?> ->
                            // oss上传文件对象（上传图片）
                            for (i in paths.indices) {
                                // Each result fills a pair of indexed keys; for example, two
                                // images give commentFileList[0].type, commentFileList[0].url,
                                // commentFileList[1].type and commentFileList[1].url, and a null
                                // URL is sent as an empty string.
                                m["commentFileList[$i].type"] = AppConstants.IMAGE_FILE_TYPE
                                m["commentFileList[$i].url"] = paths[i] ?: ""
                            }
                            if (isSpecialComment) {
                                m["targetId"] = specialTargetId
                                addSpecialComment(m)
                            } else {
                                m["targetId"] = appId
                                addAppComment(m)
                            }
                        }, onFailure = {
                            uploadFailedEvent.postValue(Unit)
                            ToastUtils.showToast(BaseApplication.appInstance, "图片上传错误，请重新申请")
                        })
                    }
                }
            }
            isSpecialComment -> {
                m["targetId"] = specialTargetId
                addSpecialComment(m)
            }
            else -> {
                m["targetId"] = appId
                addAppComment(m)
            }
        }
    }

    /**
     * 专题评论
     */
    private fun addSpecialComment(m: MutableMap<String, Any>) {
        viewModelScope.launch {
            repo.submitCommentFeedback(m)
                .catch {
                    it.printStackTrace()
                    // A server ApiException with a non-empty message shows that message, and the
                    // return skips the generic fallback so it isn't overwritten.
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        errorMessage.postValue(it.errorMsg)
                        return@catch
                    }
                    errorMessage.postValue("评论失败，请稍后再试~")
                }
                .collect {
                    commentTips.postValue(it?.tipsContent)
                }
        }
    }

    fun loadCommentReward() {
        viewModelScope.launch {
            // The config request runs on the IO dispatcher through flowOn, while collection stays
            // on the launching scope.
            flow {
                val service =
                    ApiDomainRetrofit.getInstance().getApiService(CommunityApi::class.java)
                val response =
                    service.getCommonSingleConfig("somebody_reward_points")
                val emitValue = response.data()
                emit(emitValue)
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                    // A failed request posts null, which clears any earlier reward text.
                    rewardText.postValue(null)
                }
                .collect {
                    val configValue = it?.value
                    if (configValue == null) {
                        rewardText.postValue(null)
                        return@collect
                    }
                    // 对URL编码的内容进行解码
                    try {
                        // The stored config value is URL-encoded JSON, so it is decoded before
                        // being parsed into a string-to-string map.
                        val decodedString =
                            URLDecoder.decode(configValue, "UTF-8")
                        val type = object : TypeToken<Map<String?, String?>?>() {}.type
                        var rewardConfig: Map<String?, String?>? = null
                        try {
                            rewardConfig =
                                GsonUtils.getGson().fromJson<Map<String?, String?>>(decodedString, type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        rewardText.postValue(
                            TextFormatter.toSpanned(
                                BaseApplication.appInstance
                                    .getString(
                                        R.string.comment_reward,
                                        rewardConfig?.get("points").toString(),
                                        rewardConfig?.get("godPoints").toString()
                                    )
                            )
                        )
                    } catch (e: UnsupportedEncodingException) {
                        // An unsupported encoding posts nothing, so rewardText keeps its previous
                        // value.
                        e.printStackTrace()
                    }
                }
        }
    }

    /**
     * 发表评论
     *
     * @param m 评论参数
     */
    private fun addAppComment(m: MutableMap<String, Any>) {
        // This works like addSpecialComment but submits through repo.submitComment, with the same
        // two-level error message handling.
        viewModelScope.launch {
            repo.submitComment(m)
                .catch {
                    it.printStackTrace()
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        errorMessage.postValue(it.errorMsg)
                        return@catch
                    }
                    errorMessage.postValue("评论失败，请稍后再试~")
                }
                .collect {
                    commentTips.postValue(it?.tipsContent)
                }
        }
    }

    /**
     * These are the default bucket and path for the uploader, used until a server response
     * overrides them in submitComment.
     */
    private val bucket = "syvimex-public-prod"
    private val uploadPath = "app/comment"
    private val fileUploader =
        FileUploadUtils("COMMENT", bucket, uploadPath)
    val appInfo = MutableLiveData<AppInfoEntity>()
}
