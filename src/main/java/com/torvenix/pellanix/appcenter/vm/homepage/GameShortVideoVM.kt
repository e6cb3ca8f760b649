/*
 * Backs a game short-video home page with LiveData that the page observes. It loads a combined
 * home payload, a paged recommended game list and search hot words, and sends behavior reports,
 * all within viewModelScope. homeData runs three requests at once: a recommendation slot, a
 * randomly chosen topic with its games, and category tag filters. It waits for all three, then
 * posts the combined entity, or null if the recommendation or category requests failed. gameList
 * reads the shared pageNum, gameTagId and featurePropertyId fields, so callers set those before
 * calling it.
 */
package com.torvenix.pellanix.appcenter.vm.homepage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repo.HomeContentRepo
import com.google.gson.Gson
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortVideoHomeEntity
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortVideoSubjectEntity
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortVideoTopicEntity
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.appcenter.data.bean.search.screen.FilterCriteriaCollectionEntity
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import app.common2.GsonUtils
import com.torvenix.pellanix.forum.bean.HotWordsInfo
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.repo2.AppRepo
import app.repo2.BmSearchRepo
import app.repo2.ThreeClassificationRepo
import app.common.PublicParamsUtils
import app.common.SystemUtil

class GameShortVideoVM : BaseViewModel() {

    private val apiService: AppRepo by lazy { AppRepo() }
    private val searchService: BmSearchRepo by lazy { BmSearchRepo() }
    private val flowService: ThreeClassificationRepo by lazy { ThreeClassificationRepo() }

    /**
     * 页码
     */
    var pageNum = 1

    /**
     * 页面位置
     */
    lateinit var mPageLocation: String
    val homeData = MutableLiveData<GameShortVideoHomeEntity>()

    /**
     * Receives null when the request fails, so observers can tell a failure apart from an empty
     * list.
     */
    val gameList = MutableLiveData<List<AppInfoEntity>?>()

    val keyWords = MutableLiveData<List<HotWordsInfo?>?>()

    /**
     * Each call posts one page on its own, replacing the previous value rather than appending to
     * it. The page size is fixed at 20.
     */
    fun gameList(pageLocation: String) {
        mPageLocation = pageLocation
        val params = PublicParamsUtils.buildBaseParams(
            BaseApplication.getBaseApplication()
        ).apply {
            put("pageSize", "20")
            put("gameTagId", gameTagId)
            put("featurePropertyId", featurePropertyId)
            put("pageNum", pageNum)
            put("uuId", SystemUtil.getUuid(BaseApplication.getBaseApplication()))
            put("pageLocation", pageLocation)
        }
        viewModelScope.launch {
            apiService.recommendGameList(params.toMutableMap())
                .catch {
                    it.printStackTrace()
                    gameList.postValue(null)
                }
                .collect { gameList.postValue(it) }
        }
    }

    /**
     * The caller's params are passed through unchanged. On failure, the error goes to handlerError
     * before null is posted.
     */
    fun getKeyWord(params: Map<String, String>) {
        viewModelScope.launch {
            searchService.keyWord(params)
                .catch {
                    handlerError(it)
                    keyWords.postValue(null)
                }.collect {
                    keyWords.postValue(it)
                }
        }
    }

    fun homeData() {
        // Runs on the IO dispatcher, so results must go through postValue.
        viewModelScope.launch(Dispatchers.IO) {
            // All three async children capture these holders. Only the recommendation and category
            // paths set isError, so a missing topic never fails the page.
            var isError = false
            var dataHomeContentBean: DataHomeContentBean? = null
            var filterCircleEntity: FilterCriteriaCollectionEntity? = null

            // 首页推荐位
            val recommend = async {
                HomeContentRepo.getHomeContent(
                    "gameLib397",
                    PublicParamsUtils.buildCommonParams(BaseApplication.getBaseApplication()).apply {
                        put("pageNum", "1")
                    }
                )
                    .catch {
                        it.printStackTrace()
                        isError = true
                    }
                    .collect { dataHomeContentBean = it }
            }
            // 专题
            val config = async {
                    apiService.getCommonSingleConfig("app_recommend_strategy")
                        .catch {
                            it.printStackTrace()
                        }
                        .collect { mapStringResult ->
                            if (mapStringResult == null) return@collect

                            // The config value is URL-decoded as UTF-8 JSON. Its "topic" entry is
                            // re-serialized and parsed into GameShortVideoTopicEntity. Any missing
                            // piece returns from collect and leaves subject unchanged.
                            val topic = Gson().fromJson(
                                GsonUtils.toJson(
                                    GsonUtils.jsonToMap(URLDecoder.decode(mapStringResult.value, "UTF-8"))?.get("topic")
                                ),
                                GameShortVideoTopicEntity::class.java
                            ) ?: return@collect
                            // One topic entry is picked at random on each load, so subject can
                            // differ between reloads. A null or empty list ends this path.
                            val data = topic.datas?.randomOrNull() ?: return@collect
                            // Asks for four games of the chosen topic. This starts only after the
                            // config has been parsed.
                            apiService.specialGame(
                                PublicParamsUtils.buildCommonParams(BaseApplication.getBaseApplication()).apply {
                                    put("dataId", data.dataId.toString())
                                    put("pageNum", "1")
                                    put("pageSize", "4")
                                }
                            )
                                .catch {
                                    it.printStackTrace()
                                }
                                .collect {
                                    // Stored in a separate field rather than in homeData. The
                                    // location falls back to 9 when the topic has none.
                                    this@GameShortVideoVM.subject = GameShortVideoSubjectEntity(
                                        topic.location ?: 9,
                                        data,
                                        it
                                    )
                                }
                        }
            }
            // 分类列表
            val dataList = async {
                flowService.customCategory(
                    PublicParamsUtils.buildBaseParams(BaseApplication.getBaseApplication())
                ).catch {
                    it.printStackTrace()
                    isError = true
                }.collect { list ->
                    val customCategoryId = list?.find { it.code == "single-game" }?.id ?: 0
                    // This nested request runs only after the category list arrives, and a failure
                    // here also marks the page as failed.
                    apiService.gameTagList(
                        PublicParamsUtils.buildBaseParams(BaseApplication.getBaseApplication()).apply {
                            put("customCategoryId", customCategoryId)
                            put("recentVisitSize", 8)
                        }.toMutableMap()
                    )
                        .catch {
                            it.printStackTrace()
                            isError = true
                        }
                        .collect { filterCircleEntity = it }
                }
            }

            // The await order does not change the result. All three requests finish before
            // posting, so subject is already set (if it will be) when homeData observers fire.
            recommend.await()
            dataList.await()
            config.await()
            // Partial data is dropped on error. Observers get either null or both the
            // recommendation and the filter collection.
            if (isError) {
                homeData.postValue(null)
            } else {
                homeData.postValue(GameShortVideoHomeEntity(dataHomeContentBean, filterCircleEntity))
            }
        }
    }

    /**
     * Set by homeData's topic path and remains null until that path succeeds. Readers should check
     * it after homeData posts.
     */
    var subject: GameShortVideoSubjectEntity? = null

    /**
     * Resets paging, but it reloads only the home payload. The game list is fetched only by a
     * later gameList call.
     */
    fun reloadHomeData() {
        pageNum = 1
        homeData()
    }

    /**
     * Increments pageNum first, so the request asks for the following page using the last page
     * location.
     */
    fun loadNextPage() {
        pageNum++
        gameList(mPageLocation)
    }

    /**
     * 游戏列表推荐
     */
    var gameTagId: Long = 0

    var featurePropertyId :Long =0

    /**
     * 上报行为
     */
    fun reportBehavior(behavior: String, appId: Int?) {
        viewModelScope.launch {
            apiService.reportBehavior(
                PublicParamsUtils.buildBaseParams(BaseApplication.getBaseApplication())
                    .apply {
                        put("behavior", behavior)
                        appId?.let {
                            put("appId", it)
                        }
                        put("uuId", SystemUtil.getUuid(BaseApplication.getBaseApplication()))
                    }.toMutableMap()
            ).catch { it.printStackTrace() }
                .collect { }
        }
    }

    /**
     * This wrapper and the three below it differ only in the behavior string they pass.
     */
    fun reportDisplayApp(appId: Int?) {
        reportBehavior("display_app", appId)
    }

    /**
     * Sends no appId, so the report carries only the behavior and the device uuid.
     */
    fun reportClearClickTag() {
        reportBehavior("clear_click_tag_property", null)
    }

    fun reportDisplayAppRetention(appId: Int?) {
        reportBehavior("display_app_retention", appId)
    }

    fun reportDownloadApp(appId: Int?) {
        reportBehavior("download_app", appId)
    }
}
