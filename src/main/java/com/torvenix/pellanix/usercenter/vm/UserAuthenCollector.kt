/*
 * Forwards each emitted user-authentication result, unchanged, to the view model's
 * moduleUserAuthen through postValue.
 */
package com.torvenix.pellanix.usercenter.vm

import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 用户认证收集器（顶层类）
 * 用于 collect 操作符，处理认证结果
 */
class UserAuthenCollector(
    private val vm: MineVM
) : FlowCollector<ModuleUserAuthenBean> {
    override suspend fun emit(value: ModuleUserAuthenBean) {
        vm.moduleUserAuthen.postValue(value)
    }
}
