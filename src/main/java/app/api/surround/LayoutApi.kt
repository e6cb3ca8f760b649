/*
 * Two Retrofit GETs for layout data: one puts pageCode in the path and parses the page as
 * BmIndicatorEntity, the other sends map entries as query parameters.
 */
package app.api.surround

import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity
import com.torvenix.pellanix.basecommons.network.ApiResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface LayoutApi {

    /**
     * 按页面编码获取页面数据
     */
    @GET("api/layout/pages/{pageCode}")
    suspend fun getPageByCode(@Path(value = "pageCode") pageCode: String): ApiResponse<BmIndicatorEntity>

    /**
     * 根据标签ID获取列表
     */
    @GET("api/app-new/v1/data/list-by-tag-id")
    suspend fun getListByTagId(@QueryMap map:
                              Map<String, String>): ApiResponse<List<TagListEntity>>

}
