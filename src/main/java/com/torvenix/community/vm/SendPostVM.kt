/*
 * A ViewModel for the community post editor that loads the section and activity lists, CDN domains
 * and post details, and submits new posts, post edits, replies, comment replies and image scans
 * through one CommunityRepo. Each call starts from the common parameter map from
 * PublicParamsUtils, adds its own fields, launches in viewModelScope and collects one repository
 * flow. Lookups report through their own LiveData or a callback, and a failure shows up as null.
 * Every submit method writes its outcome to the shared messageLiveData, where "s" means success
 * and any other string is text to show the user.
 */
package com.torvenix.community.vm

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.network.ApiException
import app.common2.GsonUtils
import com.torvenix.community.bean.CommunityOSSBean
import com.torvenix.community.bean.PlateVosBottomBean
import com.torvenix.community.bean.PostDetailsBean
import com.torvenix.community.bean.SendPostBean
import com.torvenix.community.bean.SendPostBottomBean
import app.common.DelayedRunner
import app.util3.FileUtils
import app.common.PublicParamsUtils
import app.common.ToastUtils
import community.api.CommunityRepo
import java.io.File
import java.net.URLDecoder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import syvimex.sdk.SdkConfig
import app.json.JsonUtils

class SendPostVM : BaseViewModel() {
    /**
     * The repository is only built when a method first reads api, so a ViewModel that never makes
     * a request never creates one.
     */
    private val apiLazy = lazy { CommunityRepo() }
    private val api by apiLazy

    val plateListLiveData = MutableLiveData<List<PlateVosBottomBean>>()//板块列表显示
    val bottomListLiveData = MutableLiveData<List<SendPostBottomBean>>()//活动列表显示
    /**
     * All four submit methods post here, so an observer sees the latest outcome but cannot tell
     * which request produced it.
     */
    val messageLiveData = MutableLiveData<String>()//发送结果显示
    /**
     * The first value is the small-file domain and the second is the video domain; null means the
     * fetch failed, the response was null or a domain was missing.
     */
    val cdnDomainsLiveData = MutableLiveData<Pair<String?, String?>>()//cdn地址
    /**
     * A failed request posts null instead of an empty list, so observers must treat null as an
     * error.
     */
    fun getAllPlateList() {
        val map = PublicParamsUtils.buildParamsAny(BaseApplication.getBaseApplication())
        viewModelScope.launch {
            api.getAllPlateList(map).catch {
                plateListLiveData.postValue(null)
            }.collect {
                plateListLiveData.postValue(it)
            }
        }
    }

    /**
     * 获取OSS分布式文件系统的访问域名
     */
    fun getCommonSingleConfig() {
        viewModelScope.launch {
            // A failure while decoding or parsing inside collect is not caught by this catch,
            // which only covers errors from the upstream flow.
            api.getCommonSingleConfig("cdn_domain").catch {
                it.printStackTrace()
                cdnDomainsLiveData.postValue(null)
            }.collect {
                if (it == null) {
                    cdnDomainsLiveData.postValue(null)
                    return@collect
                }
                // The config value arrives URL-encoded and is decoded as UTF-8 before being parsed
                // as a string map. Errors thrown by the flow are printed, and null is posted to
                // cdnDomainsLiveData in that case.
                val data = URLDecoder.decode(it.value, "UTF-8")
                val bean = GsonUtils.toBeanMap<String>(data)
                // Both domains are required: a map holding only smallFileDomain still posts null,
                // not a half-filled pair.
                if (bean == null || bean.get("smallFileDomain") == null || bean.get("videoFileDomain") == null) {
                    cdnDomainsLiveData.postValue(null)
                    return@collect
                }
                cdnDomainsLiveData.postValue(Pair(bean.get("smallFileDomain"), bean.get("videoFileDomain")))
            }
        }
    }

    /**
     * Follows the same pattern as getAllPlateList: the result goes to bottomListLiveData, and null
     * is posted on failure.
     */
    fun postActivity() {
        val map = PublicParamsUtils.buildParamsAny(BaseApplication.getBaseApplication())
        viewModelScope.launch {
            api.getPostListActivity(map).catch {
                bottomListLiveData.postValue(null)
            }.collect {
                bottomListLiveData.postValue(it)
            }
        }
    }

    /**
     * The callback runs once with the details, or with null on any error. An ApiException that
     * carries a message also raises a toast.
     */
    fun postDetails(postId: Long, callback: (result: PostDetailsBean?) -> Unit) {
        val map = PublicParamsUtils.buildParamsAny(BaseApplication.getBaseApplication())
        map["postId"] = postId
        viewModelScope.launch {
            api.postDetails(map).catch {
                if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                    // The toast is handed to DelayedRunner instead of being shown directly from
                    // inside the flow's catch block.
                    DelayedRunner.post {
                        ToastUtils.show(it.errorMsg)
                    }
                }
                callback(null)
            }.collect {
                callback(it)
            }
        }
    }

    /**
     * plateId, postId and content are always put in the map. images, quotePostIds and appList are
     * added only when non-empty, so an empty list is left out of the request entirely. The same
     * string goes to messageLiveData and to the optional callback.
     */
    fun replyPost(sendPostBean: SendPostBean, callback: ((String?) -> Unit)? = null) {
        val map = PublicParamsUtils.buildParamsAny(BaseApplication.getBaseApplication())
        map["plateId"] = sendPostBean.sectionId
        map["postId"] = sendPostBean.postId
        map["content"] = sendPostBean.content
        if (!sendPostBean.images.isNullOrEmpty()) {
            map["images"] = sendPostBean.images!!
        }
        if (!sendPostBean.quotePostIds.isNullOrEmpty()) {
            map["quotePostIds"] = sendPostBean.quotePostIds!!
        }
        if (!sendPostBean.appList.isNullOrEmpty()) {
            map["appList"] = sendPostBean.appList!!
        }
        val json = JsonUtils.toJsonWithNulls(map)
        Log.w("dev", "replyPost -> json:$json")
        FileUtils.writeStringToFile(BaseApplication.getBaseApplication().filesDir.toString() + File.separator + "sendpost.txt", json)
        // If JsonUtils returns null, the `!!` throws on the calling thread before any coroutine
        // starts, and no failure message is posted.
        var body = json!!.toRequestBody("application/json".toMediaType())
        viewModelScope.launch {
            // An ApiException with a non-empty errorMsg passes that text through. Any other error,
            // or an ApiException with an empty message, becomes the fixed reply-failure text.
            api.replyPost(body).catch {
                if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                    messageLiveData.postValue(it.errorMsg)
                    callback?.invoke(it.errorMsg)
                } else {
                    messageLiveData.postValue("抱歉,回帖失败")
                    callback?.invoke("抱歉,回帖失败")
                }
            }.collect {
                // A response counts as a success only when its status equals SdkConfig.mode. For
                // example, a different status with msg "" falls to the fixed failure text, while a
                // different status with a non-empty msg shows that msg.
                if (it == null || it.status != SdkConfig.mode) {
                    if (it == null || it.msg.isEmpty()) {
                        messageLiveData.postValue("抱歉,回帖失败")
                        callback?.invoke("抱歉,回帖失败")
                    } else {
                        messageLiveData.postValue(it.msg)
                        callback?.invoke(it.msg)
                    }
                } else {
                    messageLiveData.postValue("s")
                    callback?.invoke("s")
                }
            }
        }
    }

    /**
     * This has the same flow as replyPost, but it also sends postCommentId and repliedUserId to
     * target a comment, calls the replyPostComment endpoint and uses its own fixed failure text.
     */
    fun replyPostComment(sendPostBean: SendPostBean, callback: ((String?) -> Unit)? = null) {
        val map = PublicParamsUtils.buildParamsAny(BaseApplication.getBaseApplication())
        map["plateId"] = sendPostBean.sectionId
        map["postId"] = sendPostBean.postId
        map["postCommentId"] = sendPostBean.postCommentId
        map["repliedUserId"] = sendPostBean.repliedUserId
        map["content"] = sendPostBean.content
        if (!sendPostBean.images.isNullOrEmpty()) {
            map["images"] = sendPostBean.images!!
        }
        if (!sendPostBean.quotePostIds.isNullOrEmpty()) {
            map["quotePostIds"] = sendPostBean.quotePostIds!!
        }
        if (!sendPostBean.appList.isNullOrEmpty()) {
            map["appList"] = sendPostBean.appList!!
        }
        val json = JsonUtils.toJsonWithNulls(map)
        Log.w("dev", "replyPostComment -> json:$json")
        FileUtils.writeStringToFile(BaseApplication.getBaseApplication().filesDir.toString() + File.separator + "sendpost.txt", json)
        var body = json!!.toRequestBody("application/json".toMediaType())
        viewModelScope.launch {
            api.replyPostComment(body).catch {
                if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                    messageLiveData.postValue(it.errorMsg)
                    callback?.invoke(it.errorMsg)
                } else {
                    messageLiveData.postValue("抱歉,回复失败")
                    callback?.invoke("抱歉,回复失败")
                }
            }.collect {
                if (it == null || it.status != SdkConfig.mode) {
                    if (it == null || it.msg.isEmpty()) {
                        messageLiveData.postValue("抱歉,回复失败")
                        callback?.invoke("抱歉,回复失败")
                    } else {
                        messageLiveData.postValue(it.msg)
                        callback?.invoke(it.msg)
                    }
                } else {
                    messageLiveData.postValue("s")
                    callback?.invoke("s")
                }
            }
        }
    }

    /**
     * The callback always gets back the same bean instance that was passed in, whether the scan
     * succeeds or fails. The only change made to it is setting yellow to true when the scan's
     * suggestion is "block".
     */
    fun scanImage(imgHttp: String, bean: CommunityOSSBean, callback: ((result: CommunityOSSBean?) -> Unit)?) {
        val map = PublicParamsUtils.buildParamsAny(BaseApplication.getBaseApplication())
        map["url"] = imgHttp + bean.ossPath
        map["fileType"] = 1
        viewModelScope.launch {
            api.scanImage(map).catch {
                // A failed scan leaves yellow unchanged, so the image is treated as it was before
                // the scan.
                callback?.invoke(bean)
            }.collect {
                if (it != null && it.suggestion == "block") {
                    // yellow is only ever set to true here and never reset, so a bean flagged by
                    // an earlier scan stays flagged.
                    bean.yellow = true//扫描后黄色图片
                    callback?.invoke(bean)
                } else {
                    callback?.invoke(bean)
                }
            }
        }
    }

    /**
     * This has no callback, so the outcome is only visible through messageLiveData. The title is
     * sent only when non-empty, and content is always sent.
     */
    fun sendPost(sendPostBean: SendPostBean) {
        val map = PublicParamsUtils.buildParamsAny(BaseApplication.getBaseApplication())
        map["plateId"] = sendPostBean.sectionId
        if (sendPostBean.title.isNotEmpty()) {
            map["title"] = sendPostBean.title
        }
        if (!sendPostBean.images.isNullOrEmpty()) {
            map["images"] = sendPostBean.images!!
        }
        if (!sendPostBean.videos.isNullOrEmpty()) {
            map["videos"] = sendPostBean.videos!!
        }
        if (!sendPostBean.quotePostIds.isNullOrEmpty()) {
            map["quotePostIds"] = sendPostBean.quotePostIds!!
        }
        if (!sendPostBean.appList.isNullOrEmpty()) {
            map["appList"] = sendPostBean.appList!!
        }
        // A postActivityId of 0 means no activity. Any other value is sent under the key
        // activityPostId, whose name differs from the field's.
        if (sendPostBean.postActivityId != 0L) {
            map["activityPostId"] = sendPostBean.postActivityId
        }
        map["content"] = sendPostBean.content
        val json = JsonUtils.toJsonWithNulls(map)
        Log.w("dev", "json:$json")
        FileUtils.writeStringToFile(BaseApplication.getBaseApplication().filesDir.toString() + File.separator + "sendpost.txt", json)
        var body = json!!.toRequestBody("application/json".toMediaType())
        viewModelScope.launch {
            api.sendPost(body).catch {
                if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                    messageLiveData.postValue(it.errorMsg)
                } else {
                    messageLiveData.postValue("抱歉,发帖失败")
                }
            }.collect {
                // A null response and a response with a non-matching status share the same path. A
                // non-empty server msg wins over the fixed post-failure text.
                if (it == null || it.status != SdkConfig.mode) {
                    if (it == null || it.msg.isEmpty()) {
                        messageLiveData.postValue("抱歉,发帖失败")
                    } else {
                        messageLiveData.postValue(it.msg)
                    }
                } else {
                    messageLiveData.postValue("s")
                }
            }
        }
    }

    /**
     * This builds the same map as sendPost plus postId to name the post being edited. It calls the
     * sendPostUpdate endpoint and uses its own fixed failure text.
     */
    fun sendPostUpdate(sendPostBean: SendPostBean) {
        val map = PublicParamsUtils.buildParamsAny(BaseApplication.getBaseApplication())
        map["plateId"] = sendPostBean.sectionId
        map["postId"] = sendPostBean.postId
        if (sendPostBean.title.isNotEmpty()) {
            map["title"] = sendPostBean.title
        }
        if (!sendPostBean.images.isNullOrEmpty()) {
            map["images"] = sendPostBean.images!!
        }
        if (!sendPostBean.videos.isNullOrEmpty()) {
            map["videos"] = sendPostBean.videos!!
        }
        if (!sendPostBean.quotePostIds.isNullOrEmpty()) {
            map["quotePostIds"] = sendPostBean.quotePostIds!!
        }
        if (!sendPostBean.appList.isNullOrEmpty()) {
            map["appList"] = sendPostBean.appList!!
        }
        if (sendPostBean.postActivityId != 0L) {
            map["activityPostId"] = sendPostBean.postActivityId
        }
        map["content"] = sendPostBean.content
        val json = JsonUtils.toJsonWithNulls(map)
        Log.w("dev", "json:$json")
        FileUtils.writeStringToFile(BaseApplication.getBaseApplication().filesDir.toString() + File.separator + "sendpost.txt", json)
        var body = json!!.toRequestBody("application/json".toMediaType())
        viewModelScope.launch {
            api.sendPostUpdate(body).catch {
                if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                    messageLiveData.postValue(it.errorMsg)
                } else {
                    messageLiveData.postValue("抱歉,修改帖子失败")
                }
            }.collect {
                // Success posts the same "s" as a new post, so an observer shared with sendPost
                // cannot tell an edit from a creation.
                if (it == null || it.status != SdkConfig.mode) {
                    if (it == null || it.msg.isEmpty()) {
                        messageLiveData.postValue("抱歉,修改帖子失败")
                    } else {
                        messageLiveData.postValue(it.msg)
                    }
                } else {
                    messageLiveData.postValue("s")
                }
            }
        }
    }
}
