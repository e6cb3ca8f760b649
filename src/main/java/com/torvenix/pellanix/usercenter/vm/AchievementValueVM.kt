/*
 * Supplies pages of achievement detail records to the page-load base class by querying the user
 * info repository.
 */
package com.torvenix.pellanix.usercenter.vm

import kotlinx.coroutines.flow.Flow
import com.torvenix.pellanix.usercenter.bean.AchievementDetailsEntity
import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import usercenter.repo.UserInfoRepo

class AchievementValueVM : BasePageLoadViewModel<AchievementDetailsEntity>() {

    private val repository = UserInfoRepo.getInstance()

    var transFlag = ""

    /**
     * 加载一页数据
     */
    override suspend fun loadPageData(): Flow<List<AchievementDetailsEntity>?> {
        // Starts from the shared public parameters for the context, then adds the filter flag, the
        // current page index and a fixed page size of ten.
        val p = PublicParamsUtils.buildParamsAny(getContext())
        p["transFlag"] = transFlag
        p["pageNum"] = pageIndex
        p["pageSize"] = 10
        return repository.achievementDetails(p)
    }
}
