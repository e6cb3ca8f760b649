package com.torvenix.pellanix.usercenter.vm

import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import com.torvenix.pellanix.usercenter.bean.mine.MineCollectionEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * 目的：
 * - 周边 Banner 接口成功后的处理。
 *
 * 关键点：
 * - 将结果写入 entity.bannerInfo。
 */
internal class BannerPerimeterCollector(
    private val entity: MineCollectionEntity
) : FlowCollector<List<BmActivityEntity>?> {

    suspend fun applyBannerInfo(bannerInfo: List<BmActivityEntity>?) {
        // Plain field write on the shared entity, not posted to observers. A null result
        // overwrites any earlier banner list.
        entity.bannerInfo = bannerInfo
    }

    /**
     * collect 的唯一入口。
     *
     * 说明：
     * - 这里不需要包 catch，异常已经在上游被 catch 拦截。
     */
    override suspend fun emit(value: List<BmActivityEntity>?) {
        applyBannerInfo(value)
    }
}
