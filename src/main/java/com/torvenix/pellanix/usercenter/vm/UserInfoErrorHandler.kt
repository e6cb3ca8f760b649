/*
 * On a failed user info query, passes the cause to vm.handlerError and then posts null to
 * vm.newUserInfo, clearing any previously posted user info.
 */
package com.torvenix.pellanix.usercenter.vm

import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 目的：
 * - 用户信息查询的异常处理。
 *
 * 关键点：
 * - 发生异常时调用统一错误处理入口，并清空用户信息。
 */
internal class UserInfoErrorHandler(private val vm: MineVM) {

    /**
     * 异常处理入口（invoke 语法糖）。
     */
    suspend operator fun FlowCollector<BmNewUserInfo?>.invoke(cause: Throwable) {
        vm.handlerError(cause)
        vm.newUserInfo.postValue(null)
    }
}
