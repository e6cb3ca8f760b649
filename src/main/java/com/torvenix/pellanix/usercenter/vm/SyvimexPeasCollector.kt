/*
 * Posts each emitted SyvimexPeasBean, null included, to vm.syvimexPeasBean; postValue lets the
 * flow be collected off the main thread while observers still update.
 */
package com.torvenix.pellanix.usercenter.vm

import com.torvenix.pellanix.basecommons.bean.SyvimexPeasBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 目的：
 * - 八门豆信息查询成功后的处理。
 *
 * 关键点：
 * - 成功时写入 syvimexPeasBean。
 */
internal class SyvimexPeasCollector(private val vm: MineVM) : FlowCollector<SyvimexPeasBean?> {

    suspend fun postSyvimexPeas(bean: SyvimexPeasBean?) {
        vm.syvimexPeasBean.postValue(bean)
    }

    override suspend fun emit(value: SyvimexPeasBean?) {
        postSyvimexPeas(value)
    }
}
