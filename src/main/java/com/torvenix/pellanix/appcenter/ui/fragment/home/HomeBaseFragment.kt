/*
 * Base for home-page fragments that fill a multi-type adapter with templates and page in app lists
 * per adapter item. Subclasses supply the refresh layout, adapter, view model, data set id, the
 * fetch call and the state views, and this class decides which of them to use. onContentLoaded
 * chooses an error, empty, no-more or showTemplates path by page number. loadPage fetches one page
 * of apps for an adapter position, and onDataLoaded either writes that page into the item or
 * restarts from page one.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.home

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.common.PublicParamsUtils
import app.speed.listener.SpeedStatusProvider
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.adapter.homepage.HomeMultipleItemRvAdapter
import com.torvenix.pellanix.appcenter.vm.homepage.HomeBaseVM
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

abstract class HomeBaseFragment<T : ViewDataBinding> : BaseObserverLazyFragment<T>(), SpeedStatusProvider {

    abstract fun getRefreshLayout(): SmartRefreshLayout?

    abstract fun getMultipleAdapter(): HomeMultipleItemRvAdapter?

    abstract fun getViewModel(): HomeBaseVM?

    abstract fun fetchData(
        index: Int,
        queryParams: Map<String, String>
    ): MutableLiveData<List<AppInfoEntity>?>?

    abstract fun getDataSetId(): String

    abstract fun setLoading(isLoading: Boolean)

    abstract fun showError(error: String?)
    abstract fun showNoMoreData()
    abstract fun showNoDataView()
    abstract fun showLoadFailed()

    /**
     * The query is the public parameters plus pageNum, pageSize and dataId. The values are read
     * back from the same map when the result arrives, so onDataLoaded sees exactly what was sent.
     * If fetchData returns null, nothing is observed and nothing happens.
     */
    fun loadPage(
        context: Context,
        adapterPosition: Int,
        pageNum: String,
        pageSize: String,
        dataSetId: String
    ) {
        val queryParams = PublicParamsUtils.getPublicParams(context)
        queryParams["pageNum"] = pageNum
        queryParams["pageSize"] = pageSize
        queryParams["dataId"] = dataSetId
        // A null list is still forwarded, as null, so that onDataLoaded can decide whether to
        // start over.
        fetchData(adapterPosition, queryParams)?.observe(this) {
            it?.apply {
                onDataLoaded(
                    context,
                    adapterPosition,
                    queryParams["pageNum"],
                    queryParams["pageSize"],
                    queryParams["dataId"],
                    this
                )
            } ?: onDataLoaded(
                context,
                adapterPosition,
                queryParams["pageNum"],
                queryParams["pageSize"],
                queryParams["dataId"],
                null
            )
        }
    }

    /**
     * A non-empty list replaces the content at adapterPosition through refreshItem. An empty or
     * null result on a page other than 1, or with no page number, resets that position's
     * typeIndexMap entry to 0 and requests page "1", with page size defaulting to "10" and data id
     * to "0". Example: page "3" comes back empty, so page "1" is loaded; if page "1" is also
     * empty, the chain stops.
     */
    private fun onDataLoaded(
        context: Context,
        adapterPosition: Int,
        pageNum: String?,
        pageSize: String?,
        dataSetId: String?,
        appInfoEntityList: List<AppInfoEntity>?
    ) {
        if (!ObjectUtils.isEmpty(appInfoEntityList)) {
            getMultipleAdapter()?.apply {
                appInfoEntityList?.let {
                    refreshItem(adapterPosition, it.toMutableList())
                }
            }
        } else if (pageNum == null || 1 != pageNum.toInt()) {
            // Nothing came back for this page: start again from the first page
            getMultipleAdapter()?.typeIndexMap?.put(adapterPosition, 0)
            loadPage(context, adapterPosition, "1", pageSize ?: "10", dataSetId ?: "0")
        }
    }

    /**
     * Every path ends with load-more enabled and marked complete, so reaching the list end again
     * can trigger another load.
     */
    @SuppressLint("CheckResult")
    fun showTemplates(isRefresh: Boolean,pageSize:Int, data: List<BmHomeNewTemplates>) {
        setLoading(false)
        getRefreshLayout()?.Q(true)
        // A refresh caches the raw templates under getDataSetId() and replaces all adapter items;
        // with no context the transform is skipped and setNewInstance receives null. Appending
        // happens only for a non-empty page.
        if (isRefresh) {
            //缓存数据
            activity?.application?.run {
                getViewModel()?.saveCacheData(this,getDataSetId(),data)
            }

            context?.run {
                HomeMultipleTypeModel.transformTemplatesDatas(
                    this,
                    data
                )
            }.also { getMultipleAdapter()?.setNewInstance(it?.toMutableList()) }
        } else {
            if (data.isNotEmpty()){
                context?.run {
                    HomeMultipleTypeModel.transformTemplatesDatas(
                        this,
                        data
                    )
                }?.also { getMultipleAdapter()?.addData(it) }
            }
        }
        getMultipleAdapter()?.loadMoreModule?.isEnableLoadMore = true
        getMultipleAdapter()?.loadMoreModule?.loadMoreComplete()
    }

    /**
     * Page one is recognised only when pageNum is exactly the string "1". For null content, page
     * one shows the load_fail_please_wait text through showError, and later pages call
     * showLoadFailed.
     */
    fun onContentLoaded(it: DataHomeContentBean?,pageNum: String) {
        if (it == null) {
            //数据为空
            if (TextUtils.equals(1.toString(), pageNum)) {
                showError(getString(R.string.load_fail_please_wait))
            } else {
                showLoadFailed()
            }
        }else {
            // For page one, a null or empty template list shows the empty view, and otherwise the
            // adapter is refreshed. For later pages, templates are appended, or showNoMoreData
            // runs when none came back.
            if (TextUtils.equals(1.toString(), pageNum)) {
                //返回应用列表为空
                if (it.templates == null || (it.templates?.size ?: 0) <= 0) {
                    showNoDataView()
                } else {
                    //对象不为空
                    it.templates?.run {
                        showTemplates(true,it.pageSize, this)
                    }

                }
            } else {
                if ((it.templates?.size ?: 0) > 0) {
                    it.templates?.let { templates ->
                        showTemplates(false,it.pageSize, templates)
                    }
                } else {
                    showNoMoreData()
                }
            }
        }
    }
}
