package com.torvenix.pellanix.usercenter.vm

import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * 目的：
 * - 周边 Banner 接口的异常处理。
 */
internal class BannerPerimeterErrorHandler {

    /**
     * 异常处理入口。
     *
     * 说明：
     * - 使用 invoke 运算符，使调用点看起来像一个“函数”，同时在类型层面表达其只属于 FlowCollector。
     */
    suspend operator fun FlowCollector<List<BmActivityEntity>>.invoke(cause: Throwable) {
        // Only logs. The flow then completes without emitting, so entity.bannerInfo keeps its
        // previous value.
        cause.printStackTrace()
    }
}
