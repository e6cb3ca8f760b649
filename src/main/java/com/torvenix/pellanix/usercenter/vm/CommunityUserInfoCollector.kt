/*
 * Forwards each emitted community user info, null included, to vm.communityUserInfo through
 * postValue, so observers receive it on the main thread even when the flow is collected elsewhere.
 */
package com.torvenix.pellanix.usercenter.vm

import com.torvenix.pellanix.usercenter.bean.useinfo.BmCommunityUserInfoEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * 目的：
 * - 社区用户信息查询成功后的处理。
 *
 * 关键点：
 * - 成功时写入社区用户信息。
 */
internal class CommunityUserInfoCollector(private val vm: MineVM) : FlowCollector<BmCommunityUserInfoEntity?> {

    suspend fun postCommunityUserInfo(entity: BmCommunityUserInfoEntity?) {
        vm.communityUserInfo.postValue(entity)
    }

    override suspend fun emit(value: BmCommunityUserInfoEntity?) {
        postCommunityUserInfo(value)
    }
}
