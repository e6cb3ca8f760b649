package com.torvenix.pellanix.usercenter.vm

import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import usercenter.repo.UserInfoRepo

class AchievementValueVM : BasePageLoadViewModel() {

    private val repository = UserInfoRepo.getInstance()

    var transFlag = ""

    /**
     * 加载一页数据
     */
    override suspend fun loadPageData(): Any {
        // Common request parameters come first; the three keys set below overwrite any entries of
        // the same name.
        val p = PublicParamsUtils.getPublicParams(getContext())
        p["transFlag"] = transFlag
        p["pageNum"] = pageIndex
        // Fixed page size of 10 items per request.
        p["pageSize"] = 10
        return repository.achievementDetails(p)
    }
}
