/*
 * Fetches tab indicators and tag lists by collecting repository flows in viewModelScope and
 * posting each emission to a LiveData created per call. Failures go to the inherited handlerError;
 * the indicator request then also posts null, while the tag request posts nothing.
 */
package com.torvenix.pellanix.appcenter.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import app.repo.HomeContentRepo
import app.repo2.AppCommonIndicatorRepo
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AppCommonIndicatorVM : BaseViewModel() {

    private val service by lazy { AppCommonIndicatorRepo() }

    /** 获取指示标列表 */
    fun getTabIndicatorList(pageCode: String): MutableLiveData<BmIndicatorEntity?> {
        // Each call creates a fresh LiveData and starts its own request, so callers must observe
        // the returned instance.
        val indicatorList = MutableLiveData<BmIndicatorEntity?>()
        viewModelScope.launch {
            HomeContentRepo
                .fetchIndicator(pageCode)
                .catch {
                    handlerError(it)
                    // Posting null lets observers of this LiveData see that the load failed.
                    indicatorList.postValue(null)
                }.collect {
                    indicatorList.postValue(it)
                }
        }
        return indicatorList
    }

    /** 获取标签列表 */
    fun getTagsList(context: Context, tagId: Int): MutableLiveData<List<TagListEntity>?> {
        val tagsListData = MutableLiveData<List<TagListEntity>?>()
        val params = PublicParamsUtils.getCommonParams(context)
        params["id"] = tagId.toString()
        viewModelScope.launch {
            service
                .loadTagsList(params)
                .catch {
                    // No value is posted on failure, so an observer of this LiveData receives no
                    // update.
                    handlerError(it)
                }.collect { list ->
                    tagsListData.postValue(list)
                }
        }
        return tagsListData
    }
}
