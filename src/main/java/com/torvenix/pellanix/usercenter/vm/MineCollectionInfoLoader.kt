/*
 * Loads the mine page's menu, banner, red-point and red-number data at the same time, as child
 * coroutines of the caller's scope, and all of them share one MineCollectionEntity. The menu,
 * red-point and red-number fetches build common request params and call an api flow on the view
 * model. They log upstream errors through catch and pass emissions to a small private collector
 * that sets one field of the entity. These three post nothing; they only mutate the entity. The
 * entity can be read as complete once loadMineCollectionInfo returns.
 */
package com.torvenix.pellanix.usercenter.vm

import app.common.PublicParamsUtils
import app.constants.AppConstants
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.bean.RedNumberInfo
import com.torvenix.pellanix.basecommons.bean.RedPointInfo
import com.torvenix.pellanix.usercenter.bean.ContentBean
import com.torvenix.pellanix.usercenter.bean.mine.MineCollectionEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * 我的页面资源信息加载组件：使用结构化并发管理多个并行加载任务
 */
object MineCollectionInfoLoader {

    /**
     * 加载我的页面所需的所有信息（并行执行）
     * 使用 CoroutineScope.async 实现结构化并发
     */
    suspend fun CoroutineScope.loadMineCollectionInfo(
        vm: MineVM,
        mineCollectionEntity: MineCollectionEntity
    ) {
        // 使用结构化并发：在 CoroutineScope 内启动子协程
        val menuJob = async { fetchMenuPerimeter(vm, mineCollectionEntity) }
        // A new BannerPerimeterFetcher is built on each call and invoked with this async block's
        // scope, so its work runs alongside the other three jobs.
        val bannerJob = async { BannerPerimeterFetcher(vm, mineCollectionEntity)(this) }
        val redPointJob = async { fetchRedPoint(vm, mineCollectionEntity) }
        val redNumberJob = async { fetchRedNumber(vm, mineCollectionEntity) }

        // 等待所有任务完成
        menuJob.await()
        // The awaits run in order, but the jobs are already running together, so the total wait is
        // about as long as the slowest job. await also rethrows any exception that escaped a job.
        bannerJob.await()
        redPointJob.await()
        redNumberJob.await()
    }


    /**
     * 获取菜单列表
     * 请求参数中附带版本号
     */
    private suspend fun fetchMenuPerimeter(
        vm: MineVM,
        mineCollectionEntity: MineCollectionEntity
    ) {
        // The map must be mutable because the version entry is added next.
        val requestMap: MutableMap<String, String> =
            PublicParamsUtils.requestParams(BaseApplication.getAppInstance())
        requestMap["version"] = AppConstants.minVersion.toString()
        // catch logs an upstream failure and ends the flow without an error, so on failure
        // menuList keeps whatever value it held before.
        vm.api.queryContentList(requestMap)
            .catch { it.printStackTrace() }
            .collect(MenuPerimeterCollector(mineCollectionEntity))
    }

    private class MenuPerimeterCollector(
        private val mineCollectionEntity: MineCollectionEntity,
    ) : FlowCollector<List<ContentBean>?> {
        override suspend fun emit(value: List<ContentBean>?) {
            collectMenuPerimeter(value)
        }

        private suspend fun collectMenuPerimeter(value: List<ContentBean>?) {
            // A null emission is stored as null, and nothing is posted from here.
            mineCollectionEntity.menuList = value
        }
    }

    suspend fun fetchRedNumber(
        vm: MineVM,
        mineCollectionEntity: MineCollectionEntity
    ) {
        // Unlike the menu request, this request gets no version parameter.
        val requestMap = PublicParamsUtils.requestParams(BaseApplication.getAppInstance())

        vm.api.queryRedNumbers(requestMap)
            .catch { it.printStackTrace() }
            .collect(RedNumberCollector(mineCollectionEntity))
    }

    /**
     * 获取红点信息
     */
    suspend fun fetchRedPoint(
        vm: MineVM,
        mineCollectionEntity: MineCollectionEntity
    ) {
        val requestMap = PublicParamsUtils.requestParams(BaseApplication.getAppInstance())

        vm.api.queryRedPoints(requestMap)
            .catch { it.printStackTrace() }
            .collect(RedPointCollector(mineCollectionEntity))
    }

    /**
     * Each emission overwrites the list field, so if the flow emits several times the last list is
     * the one kept.
     */
    private class RedNumberCollector(
        private val mineCollectionEntity: MineCollectionEntity
    ) : FlowCollector<List<RedNumberInfo>> {
        override suspend fun emit(value: List<RedNumberInfo>) {
            collectRedNumbers(value)
        }
        private suspend fun collectRedNumbers(list: List<RedNumberInfo>) {
            mineCollectionEntity.redNumberList = list
        }
    }

    private class RedPointCollector(
        private val mineCollectionEntity: MineCollectionEntity
    ) : FlowCollector<List<RedPointInfo>> {
        override suspend fun emit(value: List<RedPointInfo>) {
            collectRedPoints(value)
        }

        private suspend fun collectRedPoints(list: List<RedPointInfo>) {
            mineCollectionEntity.redPointList = list
        }
    }
}
