/*
 * NewGameStartVM serves pages to the paging base class. loadPageData puts the base's pageIndex as
 * pageNum and a fixed pageSize of 10 into the public parameters. It returns the repository flow
 * without collecting it.
 */
package com.torvenix.pellanix.appcenter.vm.newgame

import app.common.PublicParamsUtils
import app.repo2.AppRepo
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow

class NewGameStartVM : BasePageLoadViewModel<AppInfoEntity>() {
    private val api by lazy { AppRepo() }
    override suspend fun loadPageData(): Flow<List<AppInfoEntity>?> {
        val params = PublicParamsUtils.getPublicParams(getContext())
        params["pageNum"] = pageIndex.toString()
        params["pageSize"] = 10.toString()

        return api.getAppListByDate(params)
    }
}
