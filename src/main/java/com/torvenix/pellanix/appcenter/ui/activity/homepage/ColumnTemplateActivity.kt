/*
 * Shows one column of apps as a paged, pull-to-refresh list on top of a page-loading base
 * activity. initView reads the column title, data id and order style from intent extras. Each
 * loadData call puts fresh request params on the view model before the base class loads a page.
 * Tapping a row opens that app's jump URL.
 */
package com.torvenix.pellanix.appcenter.ui.activity.homepage

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityColumnTemplateBinding
import com.torvenix.pellanix.appcenter.ui.adapter.homepage.ColumnTemplateAdapter
import com.torvenix.pellanix.appcenter.vm.homepage.ColumnTemplateVM
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.base.activity.BasePageLoadActivity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import app.common.PageJumpUtil
import app.common.PublicParamsUtils
import app.util3.TextFormatter
import helper.AutoBoxIntPairHelper

class ColumnTemplateActivity : BasePageLoadActivity<AppInfoEntity, ActivityColumnTemplateBinding>(),
    OnItemClickListener {

    private var dataId = 0
    private var adapter: ColumnTemplateAdapter? = null
    private var viewModel: ColumnTemplateVM? = null

    private var orderStyle = 0
    private var title: String? = ""

    override fun getRefreshLayoutId(): Int =
        R.id.refreshLayout

    override fun getRecyclerViewId(): Int =
        R.id.recyclerView

    private fun initActionBar() {
        binding?.actionBar?.setMiddleTitleAndColor(title, "#000000")//设置中间标题和颜色
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
    }

    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? {
        adapter = ColumnTemplateAdapter(null, orderStyle)
        // Load more starts once the list is within 6 items of its end, so the next page is
        // requested before the user reaches the bottom.
        adapter?.loadMoreModule?.preLoadNumber = 6
        adapter?.setOnItemClickListener(this)
        return adapter
    }

    override fun getViewModel(): BasePageLoadViewModel<AppInfoEntity>? {
        return viewModel
    }

    override fun getClassName(): String? {
        return title
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_column_template
    }

    override fun initView() {
        title = intent.extras?.getString("title")
        // Zero is used both when the extra is missing and when the intent has no extras.
        dataId = intent.extras?.getInt("manage_dataid", 0) ?: 0
        // The order style arrives as a string extra. It must be set before createAdapter runs,
        // because the adapter only receives it when it is constructed.
        orderStyle = TextFormatter.parseInt(intent.extras?.getString("orderStyle"), 0)
        initActionBar()
        super.initView()
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(ColumnTemplateVM::class.java)
    }

    override fun loadData() {
        // The params are rebuilt on every load instead of being cached.
        viewModel?.params = buildRequestParams()
        super.loadData()
    }

    private fun buildRequestParams(): MutableMap<String, Any> {
        val map = PublicParamsUtils.getParams(this)
        // Adds dataId under "dataId" and 10 under "pageSize" to the shared public params.
        AutoBoxIntPairHelper.putIntPairAutoBox(dataId, map, "dataId", 10, "pageSize")
        return map
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the stored adapter field, not the callback argument. A row without an app
        // passes a null URL on.
        val item = this.adapter?.getItem(position)
        val jumpUrl = item?.app?.jumpUrl
        PageJumpUtil.openPage(this, jumpUrl, null)
    }
}
