/*
 * Gathers the sandbox module's remote calls into one repository object whose suspend methods each
 * forward their arguments to a service method. Most methods wrap that call in a lambda passed to
 * launchFlow and return whatever launchFlow returns. recommendGameList and modGameRecommend use
 * flowWrapper instead, and modTextConfig builds its own flow. The service fields are created once,
 * on first use of the object, and every method shares them. Requests go to the BmLayout domain
 * service except sandboxCompatibleConfig, which uses the report domain service, and
 * listRewardRecord, which goes through RewardApi.
 */
package com.torvenix.pellanix.sandbox.repo

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.api.RewardApi
import com.torvenix.pellanix.basecommons.network.BmLayoutDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ReportDomainRetrofit
import com.torvenix.pellanix.sandbox.bean.ModGameRecommendEntity
import com.torvenix.pellanix.sandbox.network.SandboxApiService

import data.repo.HttpFlowRepo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Being a Kotlin object, SandboxRepo has a single instance whose property initializers run when it
 * is first accessed, so the first call to any method also builds the three service fields.
 */
object SandboxRepo : HttpFlowRepo() {

    /**
     * Reused by nearly every method below; it is obtained from BmLayoutDomainRetrofit once and,
     * being a val, is never reassigned.
     */
    val bmLayoutRetrofitService: SandboxApiService =
        BmLayoutDomainRetrofit.getInstance().getApiService(SandboxApiService::class.java)

    val apiDomainRetrofitService: SandboxApiService =
        ApiDomainRetrofit.getInstance().getApiService(SandboxApiService::class.java)

    /**
     * 上报接口的域名
     */
    val reportDomainRetrofitService: SandboxApiService =
        ReportDomainRetrofit.getInstance().getApiService(SandboxApiService::class.java)

    /**
     * 获取广告位内容
     */
    suspend fun advOpen() = launchFlow {
        // The service call sits inside the lambda, so it runs only when launchFlow runs the block,
        // not when advOpen itself is invoked; the same holds for every launchFlow method here.
        bmLayoutRetrofitService.advOpen()
    }

    /**
     * 广告上报
     */
    suspend fun advReport(map: Map<String, String?>) = launchFlow {
        // The map may hold null values and is passed on without filtering, so null entries reach
        // the service as given.
        bmLayoutRetrofitService.advReport(map)
    }

    suspend fun auditSwitch(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.auditSwitch(params)
    }

    /**
     * The caller's map is handed to the service as is and
     * null values may be present; how nulls are sent depends on the service declaration.
     */
    suspend fun checkForUpdates(map: Map<String, Any?>) = launchFlow {
        bmLayoutRetrofitService.checkForUpdates(map)
    }

    /**
     * 获取可加速的模组
     */
    suspend fun getModSpeedList(map: Map<String, Any?>) = launchFlow {
        bmLayoutRetrofitService.getModSpeedList(map)
    }

    suspend fun reportUsageLog(map: Map<String, Any?>) = launchFlow {
        bmLayoutRetrofitService.reportUsageLog(map)
    }

    /**
     * 修改联系方式
     */
    suspend fun modifyContact(map: Map<String, Any?>) = launchFlow {
        bmLayoutRetrofitService.modifyContact(map)
    }

    suspend fun googleFrameworkUrl(params: Map<String, Any?>) = launchFlow {
        bmLayoutRetrofitService.googleFrameworkUrl(params)
    }

    suspend fun getCommonList(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.getCommonList(params)
    }

    /**
     * 获取功能开关的配置
     */
    suspend fun getCommonSingleConfig(key: String) = launchFlow {
        // Takes one key string rather than a map, and the key goes to the service exactly as
        // given, with no trimming or validation here.
        bmLayoutRetrofitService.getCommonSingleConfig(key)
    }


    /**
     * 获取游戏联想列表
     */
    suspend fun getFuzzySearchList(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.getFuzzySearchList(params)
    }

    /**
     * 获取游戏推荐和精华模组
     */
    suspend fun getHomeBannerAndModData(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.getHomeBannerAndModData(params)
    }

    suspend fun getListAppDetail(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.getListAppDetail(params)
    }

    suspend fun getListMyShare(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.getListMyShare(params)
    }

    /**
     * 获取分享信息
     */
    suspend fun getShareInfo(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.getShareInfo(params)
    }

    suspend fun getUploadInfo(userId: String, systemModule: String) = launchFlow {
        // Unlike most methods, the two values travel as separate arguments instead of a parameter
        // map; both are non-null Strings, so toString leaves them as they are.
        bmLayoutRetrofitService.getUploadInfo(userId.toString(), systemModule.toString())
    }

    suspend fun userReport(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.userReport(params)
    }

    /**
     * 奖励记录列表
     */
    suspend fun listRewardRecord(params: Map<String, String>) = launchFlow {
        // Reads no cached field: RewardApi.create() is called every time the block runs, so this
        // request does not go through any of the three services above.
        RewardApi.create().listRewardRecord(params)
    }

    suspend fun ggOrByReport(params: Map<String, Any?>) = launchFlow {
        bmLayoutRetrofitService.ggOrByReport(params)
    }

    suspend fun modStartInfo(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.modStartInfo(params)
    }

    suspend fun modInfoReport(params: Map<String, Any?>) = launchFlow {
        bmLayoutRetrofitService.modInfoReport(params)
    }

    /**
     * 获取二游当前配置
     */
    suspend fun modTextConfig(params: Map<String, Any?>) = flow {
        // Built with the plain kotlinx flow builder instead of launchFlow. The flow is cold, so
        // getSecondPlayConfig runs once per collection and its result is emitted as is. An
        // exception from it reaches the collector because nothing here catches it.
        emit(bmLayoutRetrofitService.getSecondPlayConfig(params))
    }

    suspend fun listAppPackageInfo(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.listAppPackageInfo(params)
    }

    suspend fun appDetailsNoPeriphery(params: Map<String, Any?>) = launchFlow {
        bmLayoutRetrofitService.appDetailsNoPeriphery(params)
    }

    suspend fun floatBallReport(map: Map<String, Any?>) = launchFlow {
        bmLayoutRetrofitService.floatBallReport(map)
    }

    /**
     * 我的接收次数查询
     */
    suspend fun receiveTimes(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.receiveTimes(params)
    }

    /**
     * 获取举报原因列表
     */
    suspend fun reaSonList(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.reaSonList(params)
    }

    suspend fun recordList(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.recordList(params)
    }

    /**
     * Like recordList and recordSave, it forwards the string map unchanged; any required keys are
     * defined by the service and are not checked here.
     */
    suspend fun recordDelect(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.recordDelect(params)
    }

    suspend fun recordSave(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.recordSave(params)
    }

    suspend fun connectList(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.connectList(params)
    }

    suspend fun connectDelect(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.connectDelect(params)
    }

    suspend fun connectSave(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.connectSave(params)
    }

    suspend fun connectReport(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.connectReport(params)
    }

    suspend fun reportRecord(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.reportRecord(params)
    }

    /**
     * checkScore and submitScore take Any? values, so numbers or nulls can be put in the map
     * without converting them to strings first.
     */
    suspend fun checkScore(params: Map<String, Any?>) = launchFlow {
        bmLayoutRetrofitService.checkScore(params)
    }

    suspend fun submitScore(params: Map<String, Any?>) = launchFlow {
        bmLayoutRetrofitService.submitScore(params)
    }

    suspend fun reportAdWatch(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.reportAdWatch(params)
    }

    suspend fun tagListAll(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.tagListAll(params)
    }

    /**
     * 存档列表
     */
    suspend fun listArchive(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.listArchive(params)
    }

    /**
     * 查看存档详情信息
     */
    suspend fun archiveDetails(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.archiveDetails(params)
    }

    /**
     * 二游云存档信息
     */
    suspend fun getCloudInfo(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.getCloudInfo(params)
    }

    /**
     * 二游云存档修改信息
     */
    suspend fun updateCloudInfo(params: Map<String, String?>) = launchFlow {
        // Values are String?, so a caller can include keys whose value is null; those keys are not
        // removed before the call.
        bmLayoutRetrofitService.updateCloudInfo(params)
    }

    /**
     * 修改存档名称
     */
    suspend fun editArchiveName(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.editArchiveName(params)
    }

    suspend fun getArchiveAuditList(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.getArchiveAuditList(params)
    }

    suspend fun saveArchiveUsing(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.saveArchiveUsing(params)
    }

    /**
     * 存档下载统计
     */
    suspend fun getDownloadReport(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.getDownloadReport(params)
    }

    /**
     * 存档查询未审核数量
     */
    suspend fun getCountUnAuditArchive(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.getCountUnAuditArchive(params)
    }

    /**
     * 我的商品信息
     */
    suspend fun productList(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.productList(params)
    }

    /**
     * Differs from buyFromBmd only in which service method it calls; both take the same kind of
     * string map.
     */
    suspend fun buyFromBmb(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.buyFromBmb(params)
    }

    suspend fun buyFromBmd(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.buyFromBmd(params)
    }

    suspend fun checkArchive(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.checkArchive(params)
    }

    /**
     * 用户汉化信息
     */
    suspend fun getUserHanHuaInfo(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.getUserHanHuaInfo(params)
    }

    /**
     * 上传心愿
     */
    suspend fun appWish(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.appWish(params)
    }

    suspend fun archiveAudit(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.archiveAudit(params)
    }

    suspend fun getCloudFileList(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.getCloudFileList(params)
    }

    suspend fun requestSpeedFile(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.requestSpeedFile(params)
    }

    suspend fun sandboxCompatibleConfig(params: Map<String, String?>) = launchFlow {
        // The only call sent through reportDomainRetrofitService; it takes a map with nullable
        // values and passes it on unchanged.
        reportDomainRetrofitService.sandboxCompatibleConfig(params)
    }

    suspend fun queryDowloadCloudInfo(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.queryDowloadCloudInfo(params)
    }

    suspend fun deleteCloudFile(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.deleteCloudFile(params)
    }

    suspend fun cloudFeedBack(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.cloudFeedBack(params)
    }

    /**
     * Takes Any? values where the neighbouring cloud-file calls take plain strings, so callers can
     * pass non-string or null entries here.
     */
    suspend fun cloudFileDownReport(params: Map<String, Any?>) = launchFlow {
        bmLayoutRetrofitService.cloudFileDownReport(params)
    }

    suspend fun shareCloudFile(params: Map<String, String>) = launchFlow {
        bmLayoutRetrofitService.shareCloudFile(params)
    }

    suspend fun recommendGameList(map: Map<String, Any?>) : Flow<List<AppInfoEntity>?> {
        // Uses flowWrapper instead of launchFlow. The declared return type fixes the element type
        // to a nullable list of AppInfoEntity, which the result of flowWrapper must match.
        return flowWrapper { bmLayoutRetrofitService.recommendGameList(map) }
    }

    suspend fun modGameRecommend(page_code: String, map: Map<String, String>): Flow<ModGameRecommendEntity?> {
        // toMutableMap copies the caller's map into a new mutable map, so the service receives its
        // own copy and cannot change the map the caller holds; page_code goes as a separate first
        // argument.
        return flowWrapper { bmLayoutRetrofitService.getDataByPageCode(page_code, map.toMutableMap()) }
    }
}
