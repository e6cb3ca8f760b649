/*
 * On a failed community user info query, prints the stack trace and posts null to
 * vm.communityUserInfo, giving observers the same cleared state as an empty result.
 */
package com.torvenix.pellanix.usercenter.vm

import com.torvenix.pellanix.usercenter.bean.useinfo.BmCommunityUserInfoEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * 目的：
 * - 社区用户信息查询的异常处理。
 *
 * 关键点：
 * - 发生异常时打印堆栈并清空社区用户信息。
 */
internal class CommunityUserInfoErrorHandler(private val vm: MineVM) {

    /**
     * 异常处理入口（invoke 语法糖）。
     */
    suspend operator fun FlowCollector<BmCommunityUserInfoEntity?>.invoke(cause: Throwable) {
        cause.printStackTrace()
        vm.communityUserInfo.postValue(null)
    }
}
