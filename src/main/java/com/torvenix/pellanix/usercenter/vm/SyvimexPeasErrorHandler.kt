/*
 * On a failed query, hands the cause to vm.handlerError first and then posts null to
 * vm.syvimexPeasBean, so observers see a cleared value after the shared error handling.
 */
package com.torvenix.pellanix.usercenter.vm

import com.torvenix.pellanix.basecommons.bean.SyvimexPeasBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 目的：
 * - 八门豆信息查询的异常处理。
 *
 * 关键点：
 * - 发生异常时，复用 MineVM.handlerError 进行统一处理，并清空 syvimexPeasBean。
 */
internal class SyvimexPeasErrorHandler(private val vm: MineVM) {

    /**
     * 异常处理入口（invoke 语法糖）。
     */
    suspend operator fun FlowCollector<SyvimexPeasBean?>.invoke(cause: Throwable) {
        vm.handlerError(cause)
        vm.syvimexPeasBean.postValue(null)
    }
}
