/*
 * Supplies pages of SyvimexBeanRecordInfo to the page-load base class from the user info
 * repository.
 */
package com.torvenix.pellanix.usercenter.vm

import com.torvenix.pellanix.usercenter.bean.useinfo.SyvimexBeanRecordInfo
import kotlinx.coroutines.flow.Flow
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import usercenter.repo.UserInfoRepo

class SyvimexBeanListVM : BasePageLoadViewModel<SyvimexBeanRecordInfo>() {

    val repository = UserInfoRepo.getInstance()

    var userId:Long = 0
    var transFlag = ""


    override suspend fun loadPageData(): Flow<List<SyvimexBeanRecordInfo>?> {

        // Only userId, transFlag and pageNum are sent, with no page size; a userId of 0 and an
        // empty transFlag are sent unchanged if callers never set them.
        val p = mutableMapOf<String, Any>().apply {
            put("userId", userId)
            put("transFlag", transFlag)
            put("pageNum", pageIndex)
        }

        return repository.querySyvimexBeanRecord(p)
    }

}
