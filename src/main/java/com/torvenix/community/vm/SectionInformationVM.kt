/*
 * Loads and updates one community section, identified by plateId, which callers set before making
 * requests. Each request method builds common params, adds plateId where needed, runs in
 * viewModelScope and posts the repository result to a LiveData; failed moderator and section loads
 * post null. uploadBackground uploads an image and passes the result to updatePlate as the cover.
 */
package com.torvenix.community.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.FileUploadUtils
import app.common.PublicParamsUtils
import app.common.ToastUtils
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.community.bean.ModeratorEntity
import com.torvenix.community.bean.SectionInfoEntity
import community.api.CommunityRepo
import java.net.URLDecoder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class SectionInformationVM : BaseViewModel() {

    /**
     * Sent as plateId by getModeratorList and as id by getPlateBaseInfo, updatePlate and
     * uploadBackground; it stays 0 until set.
     */
    var plateId = 0

    private val api: CommunityRepo by lazy { CommunityRepo() }

    var sectionInfo: MutableLiveData<SectionInfoEntity?> = MutableLiveData()
    var moderators: MutableLiveData<List<ModeratorEntity?>?> = MutableLiveData()
    /**
     * The first value is the isEdit flag passed to updatePlate, so observers can tell an edit from
     * a cover replacement. The second is the value the update returned.
     */
    var updateResult: MutableLiveData<Pair<Boolean, String?>> = MutableLiveData()
    var recruitConfig: MutableLiveData<String> = MutableLiveData()

    fun getCommunityModeratorRecruit() {
        viewModelScope.launch {
            api.getCommonSingleConfig("community_moderator_recruit")
                .catch {
                    it.printStackTrace()
                }.collect {
                    if (it != null) {
                        // The config value arrives URL-encoded and is decoded as UTF-8. A null
                        // result leaves recruitConfig unchanged, and failures are only printed.
                        val config = URLDecoder.decode(it.value, "UTF-8")
                        recruitConfig.postValue(config)
                    }

                }


        }
    }

    fun getModeratorList() {
        val map = PublicParamsUtils.buildParamsAny(BaseApplication.getAppInstance()).apply {
            this["plateId"] = plateId
        }
        viewModelScope.launch {
            api.getModeratorList(map).catch { e: Throwable ->
                e.printStackTrace()
                moderators.postValue(null)
            }.collect {
                moderators.postValue(it)
            }
        }
    }

    fun getPlateBaseInfo() {
        val map = PublicParamsUtils.buildParamsAny(BaseApplication.getAppInstance()).apply {
            this["id"] = plateId
        }
        viewModelScope.launch {
            api.getPlateBaseInfo(map).catch { e ->
                e.printStackTrace()
                sectionInfo.postValue(null)
            }.collect {
                sectionInfo.postValue(it)
            }
        }
    }

    fun updatePlate(map: MutableMap<String, Any>, isEdit: Boolean) {
        // This overwrites any id already in the caller's map, so the update targets the current
        // plateId.
        map["id"] = plateId
        viewModelScope.launch {

            api.updatePlate(map).catch { e: Throwable ->
                e.printStackTrace()
                // Only an ApiException with a non-empty message is shown to the user. On any
                // failure updateResult is not posted.
                if (e is ApiException) {
                    if (!TextUtils.isEmpty(e.errorMsg)) {
                        ToastUtils.show(e.errorMsg)
                    }
                }
            }.collect {
                ToastUtils.show(if (isEdit) "\u7f16\u8f91\u6210\u529f~" else "\u66f4\u6362\u6210\u529f~")
                updateResult.postValue(Pair(isEdit, it))
            }

        }

    }

    private val uploader = FileUploadUtils("COMMUNITY")

    // Uploads the image at the given path and sets it as the section cover
    fun uploadBackground(url: String) {
        uploader.clearUploadedObjectKeys()
        uploader.getUploadOssInfo(viewModelScope) {
            val bucket = it?.imagesBucket
            val uploadPath = it?.imagesUploadPath
            // The uploader's bucket and path change only when both are non-empty; otherwise the
            // upload uses the values they already held.
            if (bucket != null && bucket.isNotEmpty() && uploadPath != null && uploadPath.isNotEmpty()) {
                uploader.bucket = bucket
                uploader.uploadPath = uploadPath
            }
            uploader.uploadPaths(
                arrayListOf(url), onComplete = {
                    if (it.isNotEmpty()) {
                        val map =
                            PublicParamsUtils.buildParamsAny(BaseApplication.getAppInstance()).apply {
                                this["id"] = plateId
                                // Only the first uploaded entry becomes the cover, with an empty
                                // string used if it is null.
                                this["cover"] = it.get(0) ?: ""
                            }
                        // Passing false marks this as a replacement rather than an edit, which
                        // selects the success toast and the flag posted to updateResult.
                        updatePlate(map, false)
                    } else {
                        ToastUtils.show("\u80cc\u666f\u56fe\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u4e0a\u4f20")
                    }

                }) { ToastUtils.show("\u80cc\u666f\u56fe\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u4e0a\u4f20") }
        }
    }

}
