/*
 * Loads the user's web disk entries page by page and sends delete and report requests through a
 * lazily created storage repository. Each page load writes paging keys into the shared
 * requestParams map before handing it to the repository flow. Delete requests post the caller's
 * type to a LiveData on success, and -1 on a failed status or a thrown error. Report requests
 * discard their outcome.
 */
package com.torvenix.zalroren.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import app.common.ToastUtils
import syvimex.sdk.SdkConfig
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import helper.LiveDataHelper
import com.torvenix.zalroren.bean.WebDiskInfoBean
import zalroren.storage.ZalroRenStorageRepo

class MyWebDiskVM : BasePageLoadViewModel<WebDiskInfoBean>() {

  private val service by lazy { ZalroRenStorageRepo() }

  /**
   * Kept across page loads, so any extra keys a caller puts here go with every request; the paging
   * keys are overwritten on each load.
   */
  var requestParams: MutableMap<String, Any> = HashMap()
  val shareResult = MutableLiveData<Int>()
  val reportResult = MutableLiveData<Int>()
  val webDiskDeleteResult = MutableLiveData<Int>()

  override suspend fun loadPageData(): Flow<List<WebDiskInfoBean>?> {
    // Paging values are sent as strings, with the page size fixed at ten.
    requestParams["pageNum"] = pageIndex.toString()
    requestParams["pageSize"] = "10"
    return service.getMyWebDiskList(requestParams)
  }

  //删除分享
  fun delectMyWebDiskShare(context: Context, id: Long, type: Int) {
    val params = PublicParamsUtils.buildParamsAny(context)
    params["upAppId"] = id
    viewModelScope.launch {
      // An upstream error posts -1 directly, while a null response posts nothing at all.
      service.delectMyWebDiskShare(params).catch {
        handlerError(it)
        shareResult.postValue(-1)
        it.printStackTrace()
      }.collect {
        if (it != null) {
          // A response counts as success only when its status equals SdkConfig.mode; on
          // success the caller's type is posted so the observer can tell which action finished.
          if (it.status == SdkConfig.mode) {
            LiveDataHelper.postIntValue(type, shareResult)
          } else {
            it.msg?.let { msg -> ToastUtils.show(msg) }
            LiveDataHelper.postIntValue(-1, shareResult)
          }
        }
      }
    }
  }

  //分享和使用举报
  fun shareOrUseReport(shareId: Long, type: Int) {
    val params = PublicParamsUtils.buildParamsAny(BaseApplication.appInstance)
    params["appId"] = shareId
    params["action"] = type
    viewModelScope.launch {
      // Collecting only runs the request; errors are swallowed and the response is ignored.
      service.shareOrUseReport(params).catch {
      }.collect {
      }
    }
  }

  //删除网盘
  fun webDiskDelect(context: Context, id: Long, type: Int) {
    val params = PublicParamsUtils.buildParamsAny(context)
    params["upAppId"] = id
    viewModelScope.launch {
      service.deleteMyWebDisk(params).catch {
        handlerError(it)
        webDiskDeleteResult.postValue(-1)
        it.printStackTrace()
      }.collect {
        if (it != null) {
          // Follows the same outcome rule as the share deletion, but results go to
          // webDiskDeleteResult.
          if (it.status == SdkConfig.mode) {
            LiveDataHelper.postIntValue(type, webDiskDeleteResult)
          } else {
            it.msg?.let { msg -> ToastUtils.show(msg) }
            LiveDataHelper.postIntValue(-1, webDiskDeleteResult)
          }
        }
      }

    }
  }
}
