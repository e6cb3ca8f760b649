/*
 * Fetches home banner and module data through the layout service, not the API domain service, and
 * emits it once.
 */
package com.torvenix.pellanix.sandbox.repo

import com.torvenix.pellanix.sandbox.bean.ModGameRecommendEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * 首页Banner 和 模块信息
 */
suspend fun FlowCollector<ModGameRecommendEntity>.emitHomeBannerAndModData(params: MutableMap<String, String>) {
    emit(SandboxRepo.bmLayoutRetrofitService.getHomeBannerAndModData(params).data())
}
