package com.torvenix.pellanix.sandbox.network.kt

import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.sandbox.bean.ModBlackResultBean
import com.torvenix.pellanix.sandbox.bean.ModSpeedFilesBean
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * 沙盒内悬浮球用到的公共接口
 */
interface ApiCommonService {

    /**
     * 游戏变速提示与变速文件
     */
    @GET("api/app-new/v2/app-speed-file/get-speed-tips")
    suspend fun appSpeedTips(@QueryMap map: Map<String, String?>): ApiResponse<ModSpeedFilesBean?>

    /**
     * 游戏是否在 MOD 功能黑名单中
     */
    @GET("api/platform/v1/mod-black-list/check")
    suspend fun modAppIsBlack(@QueryMap map: Map<String, String?>): ApiResponse<ModBlackResultBean?>
}
