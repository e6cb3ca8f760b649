/*
 * Backs a comment-details screen: it loads paged replies to one comment, submits replies with
 * optional uploaded images, toggles praise and "light" state, and fetches app info and the user's
 * identity. Each request is launched in viewModelScope against the lazily created AppRepo and
 * collected as a Flow. The result or failure is posted to a MutableLiveData field that the screen
 * observes. The special flag picks between two endpoints for both listing and submitting replies.
 * pageNum and loadingMore are shared by loadMore, refresh and handleReplyList to decide which page
 * is requested next.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.FileUploadUtils
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.constants.AppConstants
import app.repo2.AppRepo
import com.torvenix.pellanix.appcenter.data.bean.appdetails.LiangPingGroupEntity
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentReplyInfo
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class CommentDetailsVM : BaseViewModel() {

    /**
     * Copies the map into a HashMap before sending. On success it posts true to lightCommentState;
     * on failure it calls handlerError and leaves the state unchanged.
     */
    fun lightCommentAdd(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            // catch only covers failures from the request flow, so an exception thrown inside
            // collect is not handled here.
            apiService.lightCommentAdd(HashMap(map)).catch { it.printStackTrace();handlerError(it) }
                .collect {
                    lightCommentState.postValue(true)
                }
        }
    }

    /**
     * Works like lightCommentAdd but posts false on success.
     */
    fun lightCommentCancel(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            apiService.lightCommentCancel(HashMap(map)).catch { it.printStackTrace();handlerError(it) }
                .collect {
                    lightCommentState.postValue(false)
                }
        }
    }

    val context: Application = BaseApplication.appInstance
    /**
     * Sent with every reply-list request, so a new value takes effect on the next refresh or
     * loadMore.
     */
    var sortType = 1
    val replyInfo = MutableLiveData<CommentReplyInfo>()
    val errorMessage = MutableLiveData<String>()
    val noMoreReplies = MutableLiveData<Unit>()
    val loadMoreFailed = MutableLiveData<Unit>()
    val tipsContent = MutableLiveData<String?>()
    val toastMessage = MutableLiveData<String>()
    val praiseResult = MutableLiveData<Boolean>()
    val appInfo = MutableLiveData<AppInfoEntity>()
    val appInfoError = MutableLiveData<String>()
    val uploadError = MutableLiveData<Unit>()
    val lightCommentState = MutableLiveData<Boolean>()//是否点亮，true:已点亮
    val praiseCancelled = MutableLiveData<Unit>()
    val identity: MutableLiveData<LiangPingGroupEntity> = MutableLiveData()

    var targetId: Int = 0

    /**
     * When true, listing uses getCommentReply and submitting uses submitCommentImage; otherwise
     * getCommentReplyById and submitCommentReply are used.
     */
    var special = false

    /**
     * Page 1 is reported differently from later pages, both on errors and on empty results.
     */
    var pageNum = 1
    private var loadingMore = false //加载更多失败时为true，下次不翻页

    /**
     * Keep bucket and uploadPath declared above fileUploadUtils, because Kotlin initializes
     * properties in declaration order and the constructor reads them.
     */
    private val bucket: String = "example-public-prod"
    private val uploadPath: String = "app/comment"
    private val fileUploadUtils = FileUploadUtils("COMMENT", bucket, uploadPath)

    val apiService by lazy { AppRepo() }

    /**
     * After a later page fails, loadingMore is true and the counter is not advanced. For example,
     * if page 3 fails, the next call retries page 3 instead of moving to 4.
     */
    fun loadMore() {
        if (!loadingMore) {
            pageNum++
        }

        if (special) {
            specialReplyList()
        } else {
            appReplyList()
        }
    }

    /**
     * Only resets the counter; loadingMore is cleared by handleReplyList when a response arrives.
     */
    fun refresh() {
        pageNum = 1
        if (special) {
            specialReplyList()
        } else {
            appReplyList()
        }
    }

    /**
     * A page-1 failure is shown through errorMessage only if it is an ApiException. A later-page
     * failure sets loadingMore, so loadMore retries that page, and posts loadMoreFailed.
     */
    fun specialReplyList() {
        val params = HashMap<String, Any?>(PublicParamsUtils.getPublicObjectParams(context))
        params["sortType"] = sortType
        params["pageNum"] = pageNum
        params["id"] = targetId
        viewModelScope.launch {
            apiService.getCommentReply(params).catch {
                it.printStackTrace()
                if (pageNum == 1) {
                    if (it is ApiException) {
                        errorMessage.postValue(it.errorMsg)
                    }
                } else {
                    loadingMore = true
                    loadMoreFailed.postValue(Unit)
                }
            }.collect {
                handleReplyList(it)
            }
        }
    }

    fun appReplyList() {
        val params = HashMap<String, Any?>(PublicParamsUtils.getPublicObjectParams(context))
        params["sortType"] = sortType
        params["pageNum"] = pageNum
        params["id"] = targetId
        viewModelScope.launch {
            apiService.getCommentReplyById(params).catch {
                it.printStackTrace()
                if (pageNum == 1) {
                    if (it is ApiException) {
                        errorMessage.postValue(it.errorMsg)
                    }
                } else {
                    loadingMore = true
                    loadMoreFailed.postValue(Unit)
                }
            }.collect {
                handleReplyList(it)
            }
        }
    }

    /**
     * Page 1 posts any non-null result, even one with an empty list, and treats null as an error.
     * Later pages post only when the list size exceeds AppConstants.pendingIndex.
     */
    private fun handleReplyList(it: CommentReplyInfo?) {
        if (pageNum == 1) {
            loadingMore = false
            if (it != null) {
                replyInfo.postValue(it!!)
            } else {
                errorMessage.postValue("数据加载失败，请稍后再试~")
            }
        } else {
            loadingMore = false
            // A null response or null replyList falls back to pendingIndex itself, which is not
            // greater than itself, so paging ends through noMoreReplies.
            if ((it?.replyList?.size ?: AppConstants.pendingIndex) > AppConstants.pendingIndex) {
                replyInfo.postValue(it!!)
            } else {
                noMoreReplies.postValue(Unit)
            }
        }
    }

    /**
     * With no images the map is submitted at once. Otherwise the images are uploaded first and
     * their URLs are written into the same map, so the caller's map is changed in place.
     */
    fun specialReply(list: List<String>?, map: MutableMap<String, Any>) {
        if (list.isNullOrEmpty()) {
            if (special) {
                addSpecialReply(map)
            } else {
                addAppReply(map)
            }
        } else {
            fileUploadUtils.clearUploadedObjectKeys()
            // Returns true when the entry at pos begins with "http"; it is passed to uploadPaths
            // together with the starting index 0.
            fun isHttpLink(list: List<String>, pos: Int): Boolean {
                return list[pos]?.startsWith("http") ?: false
            }
            //获取OSS上传配置信息
            fileUploadUtils.getUploadOssInfo(viewModelScope) { uploadInfo ->
                val bucketNameTemp = uploadInfo?.imagesBucket
                val uploadPathTemp = uploadInfo?.imagesUploadPath
                // The fetched config replaces bucket and path only when both are non-empty;
                // otherwise the values already on fileUploadUtils are kept.
                if (bucketNameTemp.isNullOrEmpty() || uploadPathTemp.isNullOrEmpty()) {
                } else {
                    fileUploadUtils.bucket = bucketNameTemp
                    fileUploadUtils.uploadPath = uploadPathTemp
                }

                fileUploadUtils.uploadPaths(list, 0, ::isHttpLink, onComplete = { uploadedList ->

                    for (index in uploadedList.indices) {
                        // Each uploaded file becomes a pair of indexed form keys. For example, two
                        // images give type and url under commentFileList[0] and
                        // commentFileList[1], and a null URL is sent as an empty string.
                        map["commentFileList[$index].type"] = AppConstants.currentMode
                        map["commentFileList[$index].url"] = uploadedList[index] ?: ""
                    }

                    if (special) {
                        addSpecialReply(map)
                    } else {
                        addAppReply(map)
                    }

                }, onFailure = {
                    //上传失败
                    uploadError.postValue(Unit)
                    ToastUtils.showToast(BaseApplication.appInstance,"图片上传错误，请重新申请")
                })

            }
        }
    }

    /**
     * On failure it shows the server message if one is present, else a fixed fallback text. On
     * success it posts the response's tipsContent, which may be null.
     */
    private fun addAppReply(map: Map<String, Any>) {
        viewModelScope.launch {
            apiService.submitCommentReply(map).catch {
                it.printStackTrace()
                if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                    toastMessage.postValue(it.errorMsg)
                } else {
                    toastMessage.postValue("回复失败，请稍后再试~")
                }
            }.collect {
                tipsContent.postValue(it?.tipsContent)
            }
        }
    }

    /**
     * Same handling as addAppReply, sent through submitCommentImage.
     */
    private fun addSpecialReply(map: Map<String, Any>) {
        viewModelScope.launch {
            apiService.submitCommentImage(map).catch {
                it.printStackTrace()
                if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                    toastMessage.postValue(it.errorMsg)
                } else {
                    toastMessage.postValue("回复失败，请稍后再试~")
                }
            }.collect {
                tipsContent.postValue(it?.tipsContent)
            }
        }
    }

    /**
     * Failures go to handlerError; on success praiseCancelled fires only when isPraise is true.
     */
    fun praiseCancel(map: MutableMap<String, Any>, isPraise: Boolean) {
        viewModelScope.launch {
            apiService.praiseCancel(HashMap(map)).catch {
                it.printStackTrace()
                handlerError(it)
            }.collect {
                if (isPraise) {
                    praiseCancelled.postValue(Unit)
                }
            }
        }
    }

    //专区点赞
    fun specialPraise(map: Map<String, Any>, isPraise: Boolean) {
        // Shows a toast only for an ApiException that has a message, so other failures are silent.
        // On success it echoes isPraise to praiseResult.
        viewModelScope.launch {
            apiService.fetchStringByPosition(map).catch {
                it.printStackTrace()
                if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                    toastMessage.postValue(it.errorMsg)
                }
            }.collect {
                praiseResult.postValue(isPraise)
            }
        }
    }

    /**
     * Same handling as specialPraise, sent through getNoticeString.
     */
    fun appPraise(map: Map<String, Any>, isPraise: Boolean) {
        viewModelScope.launch {
            apiService.getNoticeString(map).catch {
                it.printStackTrace()
                if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                    toastMessage.postValue(it.errorMsg)
                }
            }.collect {
                praiseResult.postValue(isPraise)
            }
        }
    }


    /**
     * Reports an ApiException's status code as a string; other exception types post nothing.
     */
    fun getByIdAppInfo(map: Map<String, Any>) {
        viewModelScope.launch {
            apiService.getAppInfo(map).catch {
                it.printStackTrace()
                if (it is ApiException) {
                    appInfoError.postValue(it.statusCode.toString())
                }
            }.collect {
                appInfo.postValue(it)
            }
        }
    }

    /**
     * Function: 查询用户身份信息
     */
    fun getIdentity() {
        // Failures are only printed, so identity keeps its previous value.
        val params = HashMap<String, Any?>(PublicParamsUtils.getPublicObjectParams(BaseApplication.appInstance))
        viewModelScope.launch {
            apiService.getIdentity(params).catch {
                it.printStackTrace()
            }.collect {
                identity.postValue(it)
            }
        }
    }

}
