package com.torvenix.pellanix.usercenter.vm

import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.usercenter.bean.mine.MineCollectionEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

/**
 * 目的：
 * - getMineCollectionInfo 中周边 Banner 的请求构建（公共参数补齐）与结果收集。
 *
 * 关键点：
 * - 使用 catch 将异常交给 BannerPerimeterErrorHandler 处理。
 * - 成功结果由 BannerPerimeterCollector 收集。
 */
internal class BannerPerimeterFetcher(
    private val vm: MineVM,
    private val entity: MineCollectionEntity
) {

    /**
     * 执行一次周边 Banner 请求。
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Public parameters are fetched again on every invocation, not cached here.
        val baseParam = PublicParamsUtils.getPublicParams(BaseApplication.getAppInstance())
        // catch sits upstream of collect, so only request errors reach the handler. Exceptions
        // thrown inside the collector still propagate.
        val bannerFlow = vm.api.queryActivities(baseParam).catch { cause ->
            BannerPerimeterErrorHandler().apply { invoke(cause) }
        }

        // 收集结果并写入 entity.bannerInfo
        bannerFlow.apply { collect(BannerPerimeterCollector(entity)) }
    }
}
