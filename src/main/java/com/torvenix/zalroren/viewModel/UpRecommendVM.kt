/*
 * Loads pages of AppInfoEntity for a recommendation list through the base class's paging, keyed by
 * dataId, and fills two LiveData from config lookups. Both config methods read one config entry by
 * key, URL-decode its value, parse it as JSON with Gson and post the parsed dataList. They differ
 * only in the target class and in which LiveData receives the result. A failed request posts null.
 */
package com.torvenix.zalroren.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import com.google.gson.Gson
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.zalroren.bean.BannerConfigEntity
import com.torvenix.zalroren.bean.UpBannerEntity
import com.torvenix.zalroren.bean.UpCollectionTabEntity
import com.torvenix.zalroren.bean.UpConfigCollectionEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import helper.IntMapHelper
import kotlinx.coroutines.flow.Flow
import helper.IntPairMapHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import zalroren.storage.ZalroRenStorageRepo
import java.net.URLDecoder

class UpRecommendVM : BasePageLoadViewModel<AppInfoEntity>() {

    var dataId: Int = 0
    /**
     * The repository is built only when api is first read, so a view model that never loads
     * creates none.
     */
    private val apiLazy = lazy {
        ZalroRenStorageRepo()
    }
    private val api: ZalroRenStorageRepo get() = apiLazy.value
    val collectionTabs = MutableLiveData<List<UpCollectionTabEntity>>()
    var banners = MutableLiveData<List<UpBannerEntity>>()

    /**
     * The base class calls this for each page; it reads dataId and pageIndex at that moment, so
     * set dataId before the first load.
     */
    override suspend fun loadPageData(): Flow<List<AppInfoEntity>?> {
        val paramsMap = PublicParamsUtils.buildParamsAny(getContext()).apply {
            IntMapHelper.putInt(dataId, this, "dataId")
            // The paging arguments are the current pageIndex and a fixed page size of 10.
            IntPairMapHelper.putIntPair(pageIndex,this,"pageNum",10,"pageSize")
        }
        return api.getCommonList(paramsMap)

    }

    fun getBannerConfig(key: String){
        viewModelScope.launch {
            api.getCommonSingleConfig(key).catch {
                it.printStackTrace()
                // Posting null here means observers get a null list on failure and must handle it
                // instead of expecting the previous banners.
                banners.postValue(null)

            }.collect {
                // A null config result posts nothing, so the last banners stay in place.
                it?.let {
                    // The config value is URL-encoded JSON
                    val decode = URLDecoder.decode(it.value, "UTF-8")
                    banners.postValue(Gson().fromJson(decode,BannerConfigEntity::class.java)?.dataList)
                }
            }
        }
    }

    /**
     * This follows the same path as getBannerConfig, but parses the JSON as
     * UpConfigCollectionEntity and sends its dataList to collectionTabs.
     */
    fun getCommonSingleConfig(key: String) {
        viewModelScope.launch {
            api.getCommonSingleConfig(key).catch {
                it.printStackTrace()
                collectionTabs.postValue(null)

            }.collect {
                it?.let {
                    val decode = URLDecoder.decode(it.value, "UTF-8")
                    collectionTabs.postValue(Gson().fromJson(decode,UpConfigCollectionEntity::class.java)?.dataList)
                }
            }
        }
    }
}
