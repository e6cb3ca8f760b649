/*
 * Picks which CommunityRepo paging endpoint serves the list, based on two Int entries that a
 * caller puts in the shared params map before loading. On each page load it writes the page number
 * and a fixed size into that same map, then branches on "bottomType" and "bottomType_status". Some
 * branches remove keys or add new ones, so that entries left over from an earlier mode don't go
 * out with the request. Because the map lives across loads, anything the caller sets (such as a
 * keyword) stays in it until a branch removes it.
 */
package com.torvenix.community.vm

import android.util.Log
import app.common.ChannelUtils
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.community.bean.SendPostBottomBean
import community.api.CommunityRepo
import kotlinx.coroutines.flow.Flow

class SendPostBottomVM : BasePageLoadViewModel<SendPostBottomBean>() {

    /**
     * Caller-owned request map, reused for every page load. "bottomType" and "bottomType_status"
     * must hold Int values, because the checks below compare them with Int literals, and a String
     * "0" would match no branch.
     */
    var params: MutableMap<String, Any> = HashMap()

    private val api by lazy { CommunityRepo() }

    override suspend fun loadPageData(): Flow<List<SendPostBottomBean>?> {
        // pageIndex from the base class is sent as a string, and the page size is always ten.
        params["pageNum"] = pageIndex.toString()
        params["pageSize"] = "10"
        val type = params["bottomType"]
        //0 板块 2我的 3发布
        val status = params["bottomType_status"]
        Log.w("lxy_post", "type:$type == status:$status")
        if (type == 0) {
            if (status == 0) {
                //最近参与
                params.remove("keyword")
                return api.getPlateRecentPlay(params)
            } else if (status == 1) {
                //搜索
                return api.getPlateListSearch(params)
            }
        } else if (type == 2) {
            if (status == 0) {
                //最近参与
                params.remove("searchModule")
                // Both keys are cleared because the search branches below set searchModule, and a
                // keyword may still be in the map from the caller.
                params.remove("keyword")
                return api.getSendPostRecentPlay(params)
            } else if (status == 1) {
                //我的收藏列表
                params.remove("searchModule")
                params.remove("keyword")
                return api.getSendPostUserFavoriteList(params)
            } else if (status == 2) {
                //我的资源
                params.remove("searchModule")
                params.remove("keyword")
                return api.getSendPostUserResourceList(params)
            } else if (status == 3) {
                //搜索论坛
                params["searchModule"] = 1
                params["version"] = ChannelUtils.getVersionName(getContext()) ?: ""
                params["versionNo"] = ChannelUtils.getVersionCode(getContext())
                return api.searchByKeyword(params)
            } else if (status == 4) {
                //搜索用户
                params["searchModule"] = 2
                params["version"] = ChannelUtils.getVersionName(getContext()) ?: ""
                params["versionNo"] = ChannelUtils.getVersionCode(getContext())
                return api.searchByKeyword(params)
            }
        } else if (type == 3) {
            if (status == 0) {
                //发布的公开
                return api.getSendPostPublic(params)
            } else if (status == 1) {
                //发布的合集
                return api.getSendPostCollect(params)
            } else if (status == 2) {
                //发布的搜索
                return api.getSendPostSearch(params)
            }
        }

        return TODO("Not yet implemented")
    }
}
