/*
 * Loads pages of related app entries and picks the request according to whether dataId has been
 * set.
 */
package com.torvenix.zalroren.viewModel

import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import helper.IntMapHelper
import kotlinx.coroutines.flow.Flow
import helper.IntPairMapHelper
import zalroren.storage.ZalroRenStorageRepo

class SameResourcesVM : BasePageLoadViewModel<AppInfoEntity>() {

  /**
   * The repository is created on first access of api.
   */
  private val apiLazy = lazy { ZalroRenStorageRepo() }
  private val api get() = apiLazy.value
  var dataId = 0
  var appId: String? = null

  override suspend fun loadPageData(): Flow<List<AppInfoEntity>?> {
    val params = PublicParamsUtils.buildParamsAny(getContext()).apply {
      IntPairMapHelper.putIntPair(pageIndex, this, "pageNum", 10, "pageSize")
      // A nonzero dataId returns from loadPageData inside apply, using getCommonList. Otherwise
      // appId, or an empty string when it is null, is sent to getSameApp.
      if (dataId != 0) {
        IntMapHelper.putInt(dataId, this, "dataId")
        return api.getCommonList(this)
      } else {
        put("appId", appId ?: "")
      }
    }
    return api.getSameApp(params)
  }
}
