package com.torvenix.pellanix.sandbox.repo

import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.sandbox.bean.ModGameRecommendEntity

//获取推荐游戏列表
suspend fun modGameRecommend(page_code: String, map: Map<String, String>): ApiResponse<ModGameRecommendEntity> =
    SandboxRepo.bmLayoutRetrofitService.getDataByPageCode(page_code, map.toMutableMap())
