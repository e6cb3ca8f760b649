/*
 * Posts each emitted BmNewUserInfo, null included, to vm.newUserInfo via postValue, so a null
 * success result and a failure both leave observers with null.
 */
package com.torvenix.pellanix.usercenter.vm

import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 目的：
 * - 用户信息查询成功后的处理。
 *
 * 关键点：
 * - 成功时写入 newUserInfo。
 */
internal class UserInfoCollector(private val vm: MineVM) : FlowCollector<BmNewUserInfo?> {

    suspend fun postUserInfo(info: BmNewUserInfo?) {
        vm.newUserInfo.postValue(info)
    }

    override suspend fun emit(value: BmNewUserInfo?) {
        postUserInfo(value)
    }
}
