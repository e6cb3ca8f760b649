/*
 * Converts home-page templates and app lists from the server into a flat list of
 * HomeMultipleTypeModel rows. Each row is tagged with a string code that selects how it is drawn.
 * transformTemplatesDatas is the main path. For each template it resolves the module code and
 * order style to one code through formatTemplatesCode, shuffles the apps at most once per day when
 * randSort is 1 (tracked by isSameDate in shared preferences), attaches a DownloadInfo to each app
 * for the download-style codes, and picks one random app. The other transform methods wrap each
 * list entry in its own row with hasEndModule set to 1. Rows hold the input lists and entities
 * themselves, so changes made here are visible to any caller holding those objects.
 */
package com.torvenix.pellanix.appcenter.data.bean.homepage

import android.content.Context
import android.text.TextUtils
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeTitleInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import app.common.DayComparer
import app.common.SharedPrefsHelper
import app.constants.AppConstants
import app.install.DownloadFlowHelper
import app.install.PackageScanner
import app.sandbox.SandboxManager
import java.util.Collections
import java.util.Random

/**
 * Row model for the home list. The constructor is private, so rows come only from the companion's
 * transform methods. type holds one of the string codes below, for example "category3", and never
 * changes for the row's life.
 */
class HomeMultipleTypeModel private constructor(val type: String) {
    // 数据Id 主题Id/楼层Id等
    var dataId = 0

    // 样式类型
    var orderStyle = 0

    // 标题
    var title: BmHomeTitleInfoEntity? = null
    /**
     * Set only by transformAdvDatas, with one entity per ADV_SELECTION row; template rows use
     * homeAppInfoDatas instead.
     */
    var homeAppInfoEntity: BmHomeAppInfoEntity? = null
    /**
     * Picked after any shuffle by Random().nextInt(size): with 5 apps the index is 0 to 4. It is
     * null when the template has no apps.
     */
    var randomHomeAppInfo // 从数据中随机选取的一条
            : BmHomeAppInfoEntity? = null

    // 同时用作记录当天是否已随机排序的键
    var statisticsType: String? = null
    /**
     * The same list object as the template's data, not a copy, so it reflects the shuffle and the
     * downloadAppInfo values set on its entries; special-topic rows get a new one-element list
     * instead.
     */
    var homeAppInfoDatas: List<BmHomeAppInfoEntity>? = null
    /**
     * Copied from the template's dataSetId; it stays 0 for rows built by the other transform
     * methods.
     */
    var dataSetId = 0

    //type不同模版下的数据
    var appInfoData: AppInfoEntity? = null

    /**
     * Codes come in three parallel families: string module codes, ORDER_STYLE numbers and TYPE
     * integers. A styled code is the module code followed by the style number, so "banner" with
     * style 11 gives "banner11". formatTemplatesCode returns only codes declared here.
     */
    companion object {
        const val ADV = "adv"
        const val ADV_END_MOUDLE = "adv21"
        const val ADV_GAME_ABOVE_IMG = "adv19"
        const val ADV_GAME_ABOVE_IMG_H5 = "adv26"
        const val ADV_GAME_BELOW_IMG = "adv20"
        const val ADV_IMG = "adv18"
        const val ADV_SELECTION = "advSelection"
        const val AMWAY_WALL = "amwayWall"
        const val APP_INFO = "appInfo"
        const val BANNER = "banner"
        const val BANNER_ADV = "banner31"
        const val BANNER_IMG = "banner10"
        const val BANNER_IMG_GAME = "banner11"
        const val BANNER_NEW_GAME_IMG = "banner34"
        const val BANNER_ONLINE_GAME_IMG = "banner61"
        /**
         * Base module code whose styled variants below cover most list layouts. Of these variants,
         * only "category3" and "category4", together with "tabCategory", get download state in
         * transformTemplatesDatas.
         */
        const val CATEGORY = "category"

        /**
         * 横滑
         */
        const val CATEGORY_HORI = "category6"
        const val CATEGORY_HORI_CARD_VIDEO = "category66"
        const val CATEGORY_HORI_COLUMN = "category59"

        /**
         * 横版-每日推荐
         */
        const val CATEGORY_HORI_DAILY_RECOMMEND = "category60"

        /**
         * 横滑 [下载]
         */
        const val CATEGORY_HORI_DOWNLOAD = "category3"

        /**
         * 横版-H5游戏
         */
        const val CATEGORY_HORI_H5 = "category27"

        /**
         * 横滑 - H5游戏
         */
        const val CATEGORY_HORI_H5_KEYWORD = "category23"

        /**
         * 横滑 - 关键字
         */
        const val CATEGORY_HORI_KEYWORD = "category5"
        const val CATEGORY_HORI_PAGE_FOUR_COLUMN = "category63"

        /**
         * 横版-分区显示三列滑动
         * */
        const val CATEGORY_HORI_PAGE_THREE_COLUMN = "category9"
        const val CATEGORY_HORI_ROCKER = "category12"
        const val CATEGORY_HORI_VIDEO = "category65"
        const val CATEGORY_IMAGE = "categoryImage"
        const val CATEGORY_TITLE = "categoryTitle"
        const val CATEGORY_TITLE_NEW_GAME = "categoryTitle29"

        /**
         * 竖排
         */
        const val CATEGORY_VERTICAL = "category4"
        const val CATEGORY_VERTICAL_FIRST_VIDEO = "category40"

        /**
         * 竖排 - H5游戏
         */
        const val CATEGORY_VERTICAL_H5 = "category24"
        const val CATEGORY_VERTICAL_VIDEO = "category39"
        const val CHOSEN = "chosen"
        /**
         * Fallback code for a null, empty or unrecognised module code, so every non-null template
         * still yields a row.
         */
        const val DEFAULT_EMPTY = "defaultEmpty"
        const val H5_APP_INFO = "h5AppInfo"
        const val H5_EXPERIENCE = "h5ExperienceCategory"
        const val HEAD_LINES = "headlines"
        const val MENU = "menu"
        const val MENU_DOUBLE_HORI = "menu2"
        const val MENU_HORI = "menu1"
        const val MENU_HORI_DOUBLE_WITHIN_IMG = "menu8"
        const val MENU_HORI_NEW_GAME = "menu41"
        const val MENU_HORI_ONLINE_GAME = "menu62"

        /**
         * 横版-嵌套滑动
         */
        const val MENU_HORI_WITHIN_IMG = "menu7"
        const val MENU_HOT_CLASSIFICATION = "menu32"
        const val MENU_POPULAR_CATEGORIES_HORIZONTAL = "menu37"
        const val MENU_POPULAR_CATEGORIES_VERTICAL = "menu38"
        /**
         * Used both as a module code inside templates and as the fixed type of rows built by
         * transformNewGameDatas.
         */
        const val NEW_GAME_LIST = "newGameList"
        /**
         * Order style numbers are compared only inside one module's branch of formatTemplatesCode,
         * so the same number can mean different layouts in different modules; for example, 1 is
         * both ORDER_STYLE_MENU_HORI and ORDER_STYLE_TITLE_BG_ENLARGE.
         */
        const val ORDER_STYLE_ADV_END_MOUDLE = 21
        const val ORDER_STYLE_ADV_GAME_ABOVE_IMG = 19
        const val ORDER_STYLE_ADV_GAME_ABOVE_IMG_H5 = 26
        const val ORDER_STYLE_ADV_GAME_BELOW_IMG = 20
        const val ORDER_STYLE_ADV_IMG = 18
        const val ORDER_STYLE_BANNER_ADV = 31
        const val ORDER_STYLE_BANNER_IMG = 10
        const val ORDER_STYLE_BANNER_IMG_GAME = 11
        const val ORDER_STYLE_BANNER_NEW_GAME_IMG = 34
        const val ORDER_STYLE_BANNER_ONLINE_GAME_IMG = 61
        const val ORDER_STYLE_CATEGORY_HORI = 6
        const val ORDER_STYLE_CATEGORY_HORI_CARD_VIDEO = 66
        const val ORDER_STYLE_CATEGORY_HORI_COLUMN = 59
        const val ORDER_STYLE_CATEGORY_HORI_DAILY_RECOMMEND = 60
        const val ORDER_STYLE_CATEGORY_HORI_DOWNLOAD = 3
        const val ORDER_STYLE_CATEGORY_HORI_H5 = 27
        const val ORDER_STYLE_CATEGORY_HORI_H5_KEYWORD = 23
        const val ORDER_STYLE_CATEGORY_HORI_KEYWORD = 5
        const val ORDER_STYLE_CATEGORY_HORI_PAGE_FOUR_COLUMN = 63
        const val ORDER_STYLE_CATEGORY_HORI_PAGE_THREE_COLUMN = 9
        const val ORDER_STYLE_CATEGORY_HORI_ROCKER = 12
        const val ORDER_STYLE_CATEGORY_HORI_VIDEO = 65
        const val ORDER_STYLE_CATEGORY_TITLE_NEW_GAME = 29
        const val ORDER_STYLE_CATEGORY_VERTICAL = 4
        const val ORDER_STYLE_CATEGORY_VERTICAL_FIRST_VIDEO = 40
        const val ORDER_STYLE_CATEGORY_VERTICAL_H5 = 24
        const val ORDER_STYLE_CATEGORY_VERTICAL_VIDEO = 39
        const val ORDER_STYLE_MENU_DOUBLE_HORI = 2
        const val ORDER_STYLE_MENU_HORI = 1
        const val ORDER_STYLE_MENU_HORI_DOUBLE_WITHIN_IMG = 8
        const val ORDER_STYLE_MENU_HORI_NEW_GAME = 41
        const val ORDER_STYLE_MENU_HORI_ONLINE_GAME = 62
        const val ORDER_STYLE_MENU_HORI_WITHIN_IMG = 7
        const val ORDER_STYLE_MENU_HOT_CLASSIFICATION = 32
        const val ORDER_STYLE_MENU_POPULAR_CATEGORIES_HORIZONTAL = 37
        const val ORDER_STYLE_MENU_POPULAR_CATEGORIES_VERTICAL = 38
        const val ORDER_STYLE_SPECIAL_TOPIC_MULTIPLE_GAME = 16
        const val ORDER_STYLE_SPECIAL_TOPIC_MULTIPLE_IMG = 17
        const val ORDER_STYLE_SPECIAL_TOPIC_MULTIPLE_IMG_GAME = 15
        const val ORDER_STYLE_SPECIAL_TOPIC_SINGLE = 25
        const val ORDER_STYLE_SPECIAL_TOPIC_SINGLE_BANNER = 14
        const val ORDER_STYLE_TITLE_BG_ENLARGE = 1
        const val ORDER_STYLE_TITLE_SIMPLE = 13
        const val ORDER_STYLE_TOP_SELLING_SEARCH_SLIDE = 64
        const val ORDER_STYLE_TOP_SELLING_SLIDE = 58
        const val PLAYER_ARCHIVE = "playerArchive"
        const val SHARE = "share"
        const val SPECIAL_TOPIC = "specialTopic"
        const val SPECIAL_TOPIC_MULTIPLE_GAME = "specialTopic16"
        const val SPECIAL_TOPIC_MULTIPLE_IMG = "specialTopic17"
        const val SPECIAL_TOPIC_MULTIPLE_IMG_GAME = "specialTopic15"

        /**
         * 专题-单品
         */
        const val SPECIAL_TOPIC_SINGLE = "specialTopic25"

        /**
         * 专题-大轮播
         */
        const val SPECIAL_TOPIC_SINGLE_BANNER = "specialTopic14"
        const val TAB_CATEGORY = "tabCategory"
        const val TITLE = "title"
        const val TITLE_BG_ENLARGE = "title1"
        const val TITLE_SIMPLE = "title13"
        const val TOP_SELLING = "topSelling"
        const val TOP_SELLING_SEARCH_SLIDE = "topSelling64"
        const val TOP_SELLING_SLIDE = "topSelling58"
        /**
         * Integer ids named after the string codes above. Each family is declared on its own, so a
         * new template needs its string code, order style and id added consistently.
         */
        const val TYPE_ADV_END_MOUDLE = 721
        const val TYPE_ADV_GAME_ABOVE_IMG = 719
        const val TYPE_ADV_GAME_ABOVE_IMG_H5 = 726
        const val TYPE_ADV_GAME_BELOW_IMG = 720
        const val TYPE_ADV_IMG = 718
        const val TYPE_ADV_SELECTION = 1500
        const val TYPE_AMWAY_WALL = 2000
        const val TYPE_APP_INFO = 1100
        const val TYPE_BANNER_ADV = 131
        const val TYPE_BANNER_IMG = 110
        const val TYPE_BANNER_IMG_GAME = 111
        const val TYPE_BANNER_NEW_GAME_IMG = 134
        const val TYPE_BANNER_ONLINE_GAME_IMG = 161
        const val TYPE_CATEGORY_HORI = 306
        const val TYPE_CATEGORY_HORI_CARD_VIDEO = 366
        const val TYPE_CATEGORY_HORI_COLUMN = 359
        const val TYPE_CATEGORY_HORI_DOWNLOAD = 303
        const val TYPE_CATEGORY_HORI_H5 = 327
        const val TYPE_CATEGORY_HORI_H5_KEYWORD = 323
        const val TYPE_CATEGORY_HORI_KEYWORD = 305
        const val TYPE_CATEGORY_HORI_PAGE_FOUR_COLUMN = 363
        const val TYPE_CATEGORY_HORI_PAGE_THREE_COLUMN = 309
        const val TYPE_CATEGORY_HORI_ROCKER = 312
        const val TYPE_CATEGORY_HORI_VIDEO = 365
        const val TYPE_CATEGORY_IMAGE = 1300
        const val TYPE_CATEGORY_TITLE = 1400
        const val TYPE_CATEGORY_TITLE_NEW_GAME = 1429
        const val TYPE_CATEGORY_VERTICAL = 304
        const val TYPE_CATEGORY_VERTICAL_FIRST_VIDEO = 340
        const val TYPE_CATEGORY_VERTICAL_H5 = 324
        const val TYPE_CATEGORY_VERTICAL_VIDEO = 339
        const val TYPE_CHOSEN = 1000
        const val TYPE_DEFAULT_EMPTY = 1200
        const val TYPE_H5_APP_INFO = 1700
        const val TYPE_H5_EXPERIENCE = 1600
        const val TYPE_HEAD_LINES = 1800
        const val TYPE_MENU_DOUBLE_HORI = 202
        const val TYPE_MENU_HORI = 201
        const val TYPE_MENU_HORI_DOUBLE_WITHIN_IMG = 208
        const val TYPE_MENU_HORI_NEW_GAME = 241
        const val TYPE_MENU_HORI_ONLINE_GAME = 262
        const val TYPE_MENU_HORI_WITHIN_IMG = 207
        const val TYPE_MENU_HOT_CLASSIFICATION = 232
        const val TYPE_MENU_POPULAR_CATEGORIES_HORIZONTAL = 237
        const val TYPE_MENU_POPULAR_CATEGORIES_VERTICAL = 238
        const val TYPE_NEW_GAME_LIST = 2100
        const val TYPE_PLAYER_ARCHIVE = 1900
        const val TYPE_SHARE = 800
        const val TYPE_SPECIAL_TOPIC_MULTIPLE_GAME = 616
        const val TYPE_SPECIAL_TOPIC_MULTIPLE_IMG = 617
        const val TYPE_SPECIAL_TOPIC_MULTIPLE_IMG_GAME = 615
        const val TYPE_SPECIAL_TOPIC_SINGLE = 625
        const val TYPE_SPECIAL_TOPIC_SINGLE_BANNER = 614
        const val TYPE_TAB_CATEGORY = 400
        const val TYPE_TITLE_BG_ENLARGE = 501
        const val TYPE_TITLE_SIMPLE = 513
        const val TYPE_TOP_SELLING = 900
        const val TYPE_TOP_SELLING_SEARCH_SLIDE = 964
        const val TYPE_TOP_SELLING_SLIDE = 958

        /**
         * Builds one row per non-null template, in input order. A null input list or null entries
         * simply produce fewer rows, and the result is an empty MutableList rather than null. For
         * each template the order of steps is shuffle, then download state, then random pick, so
         * both the pick and the download info see the final order.
         */
        fun transformTemplatesDatas(
            context: Context,
            datas: List<BmHomeNewTemplates?>?,
        ): MutableList<HomeMultipleTypeModel> {
            val multipleTypeModelList: MutableList<HomeMultipleTypeModel> = ArrayList()
            if (datas != null) {
                for (item in datas) {
                    if (item != null) {
                        // Example: code "category" with orderStyle 4 gives "category4"
                        // (CATEGORY_VERTICAL), which triggers the download branch below;
                        // orderStyle 99 would fall back to "category6", which does not.
                        val templateTypeCode = formatTemplatesCode(item.code, item.orderStyle)
                        val model = HomeMultipleTypeModel(templateTypeCode)
                        //设置了随机 且 数据不为空 判断当天是否已经随机
                        if (item.randSort == 1 && item.data != null) {
                            // The list is shuffled in place only when isSameDate says the stored
                            // day differs from today. Because isSameDate also records today when
                            // the day differs, the first load on a new day shuffles the order.
                            // Later loads on that day leave it as received.
                            if (!isSameDate(item.statisticsType)) {
                                item.data?.let { Collections.shuffle(it) }
                            }
                        }
                        //下载逻辑
                        if (CATEGORY_HORI_DOWNLOAD == templateTypeCode ||
                            CATEGORY_VERTICAL == templateTypeCode ||
                            TAB_CATEGORY == templateTypeCode
                        ) {
                            // Only these three codes get DownloadInfo attached here; entities in
                            // rows of other codes keep whatever downloadAppInfo they already had.
                            generateDownloadAppInfo(context, item.data)
                        }
                        model.homeAppInfoDatas = item.data
                        // With null data the size falls back to AppConstants.pendingIndex, but the
                        // safe call item.data?.get(...) then yields null without evaluating its
                        // argument, so randomHomeAppInfo is null either way. An empty list gives
                        // size 0 and also null.
                        val size = if (item.data != null) item.data!!.size else AppConstants.pendingIndex
                        model.randomHomeAppInfo = if (size > 0) item.data?.get(Random()
                            .nextInt(size)) else null
                        // Copied after isSameDate has already used this value as its preference
                        // key, so the row carries the same key.
                        model.statisticsType = item.statisticsType
                        model.dataId = item.dataId
                        // Here hasEndModule comes from the template, whereas the list transform
                        // methods force it to 1.
                        model.hasEndModule = item.hasEndModule
                        model.dataSetId = item.dataSetId
                        model.title = item.title
                        model.orderStyle = item.orderStyle
                        multipleTypeModelList.add(model)
                    }
                }
            }
            return multipleTypeModelList
        }


        /**
         * Walks each non-null entry, handling its subList items first and then the entry itself.
         * For each one that has both app and androidPackage it builds a DownloadInfo, passes it
         * through DownloadFlowHelper.buildAppInfoWithSpeed, refreshes its status with
         * PackageScanner and the sandbox-installed flag, and stores the returned object on
         * downloadAppInfo. Entries lacking app or androidPackage are left unchanged. The method
         * changes the passed entities in place and returns nothing.
         */
        private fun generateDownloadAppInfo(
            context: Context,
            homeAppInfoDatas: List<BmHomeAppInfoEntity>?,
        ) {
            if (homeAppInfoDatas != null) {
                val size = homeAppInfoDatas.size
                for (i in 0 until size) {
                    if (homeAppInfoDatas[i] != null) {

                        // 子项列表
                        val subList = homeAppInfoDatas[i]?.subList
                        // Sub-items are processed even when the parent entry itself lacks an app
                        // or package.
                        if (subList != null) {
                            val subListSize = subList.size
                            for (k in 0 until subListSize) {
                                if (subList[k].app != null && subList[k].androidPackage != null) {
                                    val appInfo = DownloadInfo()
                                    appInfo.listInfo = subList[k].androidPackage!!
                                    appInfo.appName =
                                        subList[k].app?.name ?: ""
                                    appInfo.masterName =
                                        subList[k].app?.masterName
                                    appInfo.nameSuffix =
                                        subList[k].app?.nameSuffix
                                    appInfo.icon = subList[k].app?.icon ?: ""
                                    // Joins the corner-mark URLs with commas, so marks "a" and "b"
                                    // give "a,b"; a null mark list leaves the field null.
                                    appInfo.gameCornerMarkers =
                                        subList[k].appCornerMarks
                                            ?.joinToString(",") { it.cornerMarkUrl }
                                    // 仅在开关开启时带上启动模式
                                    appInfo.startMode = if (AppConstants.gameListFlag || AppConstants.startModeFlag) {
                                        subList[k].app?.startMode ?: 0
                                    } else {
                                        0
                                    }
                                    appInfo.categoryId = subList[k].app?.categoryId ?: 0
                                    // 防沉迷使用到的
                                    appInfo.antiAddictionGameFlag =
                                        subList[k].app?.antiAddictionGameFlag ?: 0
                                    // sign is "4" when either speedMode or startMode equals
                                    // AppConstants.currentMode, and "0" otherwise. It reads the
                                    // raw startMode, not the gated value above, so sign can be "4"
                                    // even when startMode was stored as 0.
                                    appInfo.sign = if (subList[k].app?.speedMode == AppConstants.currentMode) {
                                        "4"
                                    } else if (subList[k].app?.startMode == AppConstants.currentMode) {
                                        "4"
                                    } else {
                                        "0"
                                    }
                                    appInfo.secondPlay =
                                        subList[k].app?.supportSecondPlay
                                            ?: 0
                                    //断网启动
                                    appInfo.needNetwork =
                                        subList[k].appDetail?.outageNetworkStart ?: 0
                                    //游戏适龄提示
                                    appInfo.gameAgeAppropriate =
                                        if (subList[k].app == null) 0 else subList[k].app?.ageRating ?: 0
                                    // The object returned here, not appInfo, is the one refreshed
                                    // and stored below, so any later field changes must go to
                                    // downloadInfo.
                                    val downloadInfo = DownloadFlowHelper.buildAppInfoWithSpeed(appInfo)
                                    // Only sub-items get the "gameListPage" source flag; the
                                    // parent entry below never sets it.
                                    if (AppConstants.gameListFlag) {
                                        downloadInfo.downLoadSourceFlag = "gameListPage"
                                    }
                                    // The refresh receives whether SandboxManager reports the
                                    // package as installed, which means one sandbox lookup per app
                                    // that has a package.
                                    PackageScanner.refreshAppStatus(
                                        context,
                                        downloadInfo,
                                        SandboxManager.isSandboxAppInstalled(downloadInfo.apppackagename)
                                    )
                                    // Writes onto the sub-item entity itself, so the row that
                                    // holds the parent list sees it.
                                    subList[k].downloadAppInfo = downloadInfo
                                }
                            }
                        }

                        // The parent entry uses the same mapping as the sub-items, except that
                        // startMode is always copied, the overseas and framework fields from
                        // appDetail are set, and no source flag is added.
                        if (homeAppInfoDatas[i]!!.app != null && homeAppInfoDatas[i]!!.androidPackage != null) {
                            val appInfo = DownloadInfo()
                            appInfo.listInfo = homeAppInfoDatas[i]!!.androidPackage!!
                            appInfo.appName = homeAppInfoDatas[i]!!.app?.name
                            appInfo.masterName = homeAppInfoDatas[i]!!.app?.masterName
                            appInfo.nameSuffix = homeAppInfoDatas[i]!!.app?.nameSuffix
                            appInfo.icon = homeAppInfoDatas[i]!!.app?.icon
                            appInfo.gameCornerMarkers =
                                homeAppInfoDatas[i]!!.appCornerMarks?.joinToString(",") {
                                    it.cornerMarkUrl
                                }
                            appInfo.startMode = homeAppInfoDatas[i]!!.app?.startMode ?: 0
                            appInfo.categoryId = homeAppInfoDatas[i]!!.app?.categoryId ?: 0
                            // 防沉迷使用到的
                            appInfo.antiAddictionGameFlag =
                                homeAppInfoDatas[i]!!.app?.antiAddictionGameFlag ?: 0
                            appInfo.sign = if (homeAppInfoDatas[i]!!.app?.speedMode == AppConstants.currentMode) {
                                "4"
                            } else if (homeAppInfoDatas[i]!!.app?.startMode == AppConstants.currentMode) {
                                "4"
                            } else {
                                "0"
                            }
                            appInfo.secondPlay = homeAppInfoDatas[i]!!.app?.supportSecondPlay
                                ?: 0
                            //断网启动
                            appInfo.needNetwork =
                                if (homeAppInfoDatas[i]?.appDetail == null) 0 else homeAppInfoDatas[i]!!.appDetail!!.outageNetworkStart
                            //境外游戏
                            appInfo.overseasGame = homeAppInfoDatas[i]!!.appDetail?.needGoogleFramework ?: 0
                            //谷歌框架安装标识
                            appInfo.frameworkSign =
                                homeAppInfoDatas[i]!!.appDetail?.frameworkSign ?: 0
                            //游戏适龄提示
                            appInfo.gameAgeAppropriate =
                                if (homeAppInfoDatas[i]?.app == null) 0 else homeAppInfoDatas[i]!!.app?.ageRating ?: 0

                            val downloadInfo = DownloadFlowHelper.buildAppInfoWithSpeed(appInfo)
                            PackageScanner.refreshAppStatus(
                                context,
                                downloadInfo,
                                SandboxManager.isSandboxAppInstalled(downloadInfo.apppackagename)
                            )
                            // Written back onto the entity, which is the same object held in the
                            // row's homeAppInfoDatas.
                            homeAppInfoDatas[i]!!.downloadAppInfo = downloadInfo
                        }


                    }
                }
            }
        }


        /**
         * 判断日期是否相同
         */
        private fun isSameDate(type: String?): Boolean {
            //存的时间
            val date = type?.let { SharedPrefsHelper.getCommonLong(it) } ?: 0L
            //当前的时间
            val currentTime = System.currentTimeMillis()
            // A null type reads as 0L. When DayComparer.isSameDay reports no match, the current
            // time is written under type and false is returned. So the first call on a new day
            // returns false, and later calls that day return true.
            if (DayComparer.isSameDay(date, currentTime)) {
                return true
            } else {
                //保存这一次的时间
                SharedPrefsHelper.putCommonLong(type, currentTime)
            }
            return false
        }


        /**
         * Maps a module code plus an order style to one string code. A null or empty code returns
         * DEFAULT_EMPTY before the when, and unknown module codes also return DEFAULT_EMPTY.
         * Styled modules fall back to a default variant for unlisted styles: "menu" with style 99
         * gives "menu1", while "topSelling" with style 99 gives plain "topSelling". Modules
         * without styles return their own code.
         */
        private fun formatTemplatesCode(moduleCode: String?, orderStyle: Int): String {
            if (TextUtils.isEmpty(moduleCode)) {
                return DEFAULT_EMPTY
            }
            val code: String
            when (moduleCode) {
                BANNER -> code = when (orderStyle) {
                    ORDER_STYLE_BANNER_IMG_GAME -> BANNER_IMG_GAME
                    ORDER_STYLE_BANNER_ADV -> BANNER_ADV
                    ORDER_STYLE_BANNER_NEW_GAME_IMG -> BANNER_NEW_GAME_IMG
                    ORDER_STYLE_BANNER_ONLINE_GAME_IMG -> BANNER_ONLINE_GAME_IMG
                    else -> BANNER_IMG
                }

                SPECIAL_TOPIC -> code = when (orderStyle) {
                    ORDER_STYLE_SPECIAL_TOPIC_SINGLE_BANNER -> SPECIAL_TOPIC_SINGLE_BANNER
                    ORDER_STYLE_SPECIAL_TOPIC_SINGLE -> SPECIAL_TOPIC_SINGLE
                    ORDER_STYLE_SPECIAL_TOPIC_MULTIPLE_IMG_GAME -> SPECIAL_TOPIC_MULTIPLE_IMG_GAME
                    ORDER_STYLE_SPECIAL_TOPIC_MULTIPLE_GAME -> SPECIAL_TOPIC_MULTIPLE_GAME
                    else -> SPECIAL_TOPIC_MULTIPLE_IMG
                }

                // These modules ignore orderStyle and return the module code unchanged.
                TAB_CATEGORY -> code = TAB_CATEGORY
                APP_INFO -> code = APP_INFO
                NEW_GAME_LIST -> code =
                    NEW_GAME_LIST

                H5_APP_INFO -> code =
                    H5_APP_INFO

                HEAD_LINES -> code = HEAD_LINES

                ADV -> code = when (orderStyle) {
                    ORDER_STYLE_ADV_GAME_ABOVE_IMG -> ADV_GAME_ABOVE_IMG
                    ORDER_STYLE_ADV_END_MOUDLE -> ADV_END_MOUDLE
                    ORDER_STYLE_ADV_GAME_BELOW_IMG -> ADV_GAME_BELOW_IMG
                    ORDER_STYLE_ADV_GAME_ABOVE_IMG_H5 -> ADV_GAME_ABOVE_IMG_H5
                    else -> ADV_IMG
                }

                MENU -> code = when (orderStyle) {
                    ORDER_STYLE_MENU_DOUBLE_HORI -> MENU_DOUBLE_HORI
                    ORDER_STYLE_MENU_HORI_WITHIN_IMG -> MENU_HORI_WITHIN_IMG
                    ORDER_STYLE_MENU_HORI_NEW_GAME -> MENU_HORI_NEW_GAME
                    ORDER_STYLE_MENU_HORI_ONLINE_GAME -> MENU_HORI_ONLINE_GAME
                    ORDER_STYLE_MENU_HORI_DOUBLE_WITHIN_IMG -> MENU_HORI_DOUBLE_WITHIN_IMG
                    ORDER_STYLE_MENU_HOT_CLASSIFICATION -> MENU_HOT_CLASSIFICATION
                    ORDER_STYLE_MENU_POPULAR_CATEGORIES_HORIZONTAL -> MENU_POPULAR_CATEGORIES_HORIZONTAL
                    ORDER_STYLE_MENU_POPULAR_CATEGORIES_VERTICAL -> MENU_POPULAR_CATEGORIES_VERTICAL
                    else -> MENU_HORI
                }

                CATEGORY -> code = when (orderStyle) {
                    ORDER_STYLE_CATEGORY_HORI_KEYWORD -> CATEGORY_HORI_KEYWORD
                    ORDER_STYLE_CATEGORY_HORI_H5_KEYWORD -> CATEGORY_HORI_H5_KEYWORD
                    ORDER_STYLE_CATEGORY_HORI_DOWNLOAD -> CATEGORY_HORI_DOWNLOAD
                    ORDER_STYLE_CATEGORY_VERTICAL -> CATEGORY_VERTICAL
                    ORDER_STYLE_CATEGORY_VERTICAL_H5 -> CATEGORY_VERTICAL_H5
                    ORDER_STYLE_CATEGORY_VERTICAL_VIDEO -> CATEGORY_VERTICAL_VIDEO
                    ORDER_STYLE_CATEGORY_VERTICAL_FIRST_VIDEO -> CATEGORY_VERTICAL_FIRST_VIDEO
                    ORDER_STYLE_CATEGORY_HORI_PAGE_THREE_COLUMN -> CATEGORY_HORI_PAGE_THREE_COLUMN
                    ORDER_STYLE_CATEGORY_HORI_PAGE_FOUR_COLUMN -> CATEGORY_HORI_PAGE_FOUR_COLUMN
                    ORDER_STYLE_CATEGORY_HORI_ROCKER -> CATEGORY_HORI_ROCKER
                    ORDER_STYLE_CATEGORY_HORI_H5 -> CATEGORY_HORI_H5
                    ORDER_STYLE_CATEGORY_HORI_COLUMN -> CATEGORY_HORI_COLUMN
                    ORDER_STYLE_CATEGORY_HORI_DAILY_RECOMMEND -> CATEGORY_HORI_DAILY_RECOMMEND
                    ORDER_STYLE_CATEGORY_HORI_VIDEO -> CATEGORY_HORI_VIDEO
                    ORDER_STYLE_CATEGORY_HORI_CARD_VIDEO -> CATEGORY_HORI_CARD_VIDEO
                    else -> CATEGORY_HORI
                }

                H5_EXPERIENCE -> code =
                    H5_EXPERIENCE

                SHARE -> code = SHARE
                // Only style 13 gives "title13"; any other style, including 0, gives "title1".
                TITLE -> code =
                    if (ORDER_STYLE_TITLE_SIMPLE == orderStyle) TITLE_SIMPLE else TITLE_BG_ENLARGE

                CHOSEN -> code = CHOSEN
                AMWAY_WALL -> code =
                    AMWAY_WALL

                CATEGORY_IMAGE -> code =
                    CATEGORY_IMAGE

                // Only style 29 gives "categoryTitle29"; every other style keeps plain
                // "categoryTitle".
                CATEGORY_TITLE -> code =
                    if (ORDER_STYLE_CATEGORY_TITLE_NEW_GAME == orderStyle) CATEGORY_TITLE_NEW_GAME else CATEGORY_TITLE

                TOP_SELLING -> code = when (orderStyle) {
                    ORDER_STYLE_TOP_SELLING_SLIDE -> TOP_SELLING_SLIDE
                    ORDER_STYLE_TOP_SELLING_SEARCH_SLIDE -> TOP_SELLING_SEARCH_SLIDE
                    else -> TOP_SELLING
                }

                PLAYER_ARCHIVE -> code =
                    PLAYER_ARCHIVE

                else -> code = DEFAULT_EMPTY
            }
            return code
        }

        /**
         * Makes one NEW_GAME_LIST row per app, in order, with appInfoData set and no download info
         * built. An input that ObjectUtils.isEmpty reports as empty gives an empty list.
         */
        fun transformNewGameDatas(datas: List<AppInfoEntity>): List<HomeMultipleTypeModel> {
            val homeMultipleTypeModels: MutableList<HomeMultipleTypeModel> = ArrayList()
            if (!ObjectUtils.isEmpty(datas)) {
                for (appInfo in datas) {
                    val homeMultipleTypeModel =
                        HomeMultipleTypeModel(NEW_GAME_LIST)
                    homeMultipleTypeModel.appInfoData = appInfo
                    homeMultipleTypeModel.hasEndModule = 1 // 增加尾部标识,(是否显示 已显示全部数据)
                    homeMultipleTypeModels.add(homeMultipleTypeModel)
                }
            }
            return homeMultipleTypeModels
        }

        /**
         * Flattens all templates: each app of each template becomes its own SPECIAL_TOPIC_SINGLE
         * row, wrapped in a new one-element list, so templates with 3 and 2 apps give 5 rows.
         * Templates with null or empty data add none. Template fields such as title and orderStyle
         * are not carried over.
         */
        fun transformSpecialTopicDatas(templates: List<BmHomeNewTemplates>): List<HomeMultipleTypeModel> {
            val homeMultipleTypeModelList: MutableList<HomeMultipleTypeModel> = ArrayList()
            if (!ObjectUtils.isEmpty(templates)) {
                var template: BmHomeNewTemplates?
                for (templatesListItem in templates) {
                    template = templatesListItem
                    if (template?.data != null && template.data!!.isNotEmpty()) {
                        for (appInfo in template.data!!) {
                            val model =
                                HomeMultipleTypeModel(SPECIAL_TOPIC_SINGLE)
                            val homeAppInfoDatas: MutableList<BmHomeAppInfoEntity> =
                                ArrayList<BmHomeAppInfoEntity>()
                            homeAppInfoDatas.add(appInfo)
                            model.homeAppInfoDatas = homeAppInfoDatas
                            // dataId is taken from the app entity, not from its template.
                            model.dataId = appInfo.dataId
                            model.hasEndModule = 1 // 增加尾部标识,(是否显示 已显示全部数据)
                            homeMultipleTypeModelList.add(model)
                        }
                    }
                }
            }
            return homeMultipleTypeModelList
        }


        /**
         * Works like transformNewGameDatas but makes APP_INFO rows. It also fills each entity's
         * downloadAppInfo before wrapping it, so the download state is ready when the row is
         * created.
         */
        fun transformAppInfoDatas(
            context: Context,
            datas: List<AppInfoEntity>,
        ): List<HomeMultipleTypeModel> {
            val homeMultipleTypeModels: MutableList<HomeMultipleTypeModel> =
                ArrayList<HomeMultipleTypeModel>()
            if (!ObjectUtils.isEmpty(datas)) {
                for (appInfo in datas) {
                    val model =
                        HomeMultipleTypeModel(APP_INFO)
                    // Apps without an app or androidPackage are still wrapped into a row but get
                    // no download info.
                    generateInfiniteDownloadAppInfo(context, appInfo)
                    model.appInfoData = appInfo
                    model.hasEndModule = 1 // 增加尾部标识,(是否显示 已显示全部数据)
                    homeMultipleTypeModels.add(model)
                }
            }
            return homeMultipleTypeModels
        }

        /**
         * Uses the same wrapping as transformNewGameDatas with H5_APP_INFO rows; no download info
         * is built.
         */
        fun transformH5AppInfoDatas(
            context: Context?,
            datas: List<AppInfoEntity>,
        ): List<HomeMultipleTypeModel> {
            val homeMultipleTypeModels: MutableList<HomeMultipleTypeModel> = ArrayList()
            if (!ObjectUtils.isEmpty(datas)) {
                for (appInfo in datas) {
                    val model =
                        HomeMultipleTypeModel(H5_APP_INFO)
                    model.appInfoData = appInfo
                    model.hasEndModule = 1 // 增加尾部标识,(是否显示 已显示全部数据)
                    homeMultipleTypeModels.add(model)
                }
            }
            return homeMultipleTypeModels
        }

        /**
         * Each entity goes into homeAppInfoEntity of its own ADV_SELECTION row, not into
         * homeAppInfoDatas.
         */
        fun transformAdvDatas(datas: List<BmHomeAppInfoEntity>): List<HomeMultipleTypeModel> {
            val homeMultipleTypeModels: MutableList<HomeMultipleTypeModel> = ArrayList()
            if (!ObjectUtils.isEmpty(datas)) {
                for (homeAppInfoEntity in datas) {
                    val model =
                        HomeMultipleTypeModel(ADV_SELECTION)
                    model.homeAppInfoEntity = homeAppInfoEntity
                    model.hasEndModule = 1 // 增加尾部标识,(是否显示 已显示全部数据)
                    homeMultipleTypeModels.add(model)
                }
            }
            return homeMultipleTypeModels
        }

        /**
         * Builds download state for one flat AppInfoEntity and returns without change when
         * appInfo, its app or its androidPackage is null. Compared with the template path, it
         * copies startMode without any flag check, has no subList to walk and does not set
         * listInfo itself. The app name comes from AppInfoConverter.toAppEntity, which also
         * receives the new DownloadInfo.
         */
        private fun generateInfiniteDownloadAppInfo(context: Context, appInfo: AppInfoEntity?) {
            if (appInfo?.app == null || appInfo.androidPackage == null) return
            val downloadAppInfo = DownloadInfo()
            val appEntity = AppInfoConverter.toAppEntity(appInfo, downloadAppInfo)
            // Falls back to "" when the converter returns null or an entity with a null name.
            downloadAppInfo.appName = appEntity?.name ?: ""
            downloadAppInfo.masterName = appInfo.app?.masterName
            downloadAppInfo.nameSuffix = appInfo.app?.nameSuffix
            downloadAppInfo.icon =
                appInfo.app?.icon ?: ""
            downloadAppInfo.gameCornerMarkers =
                appInfo.appCornerMarks?.joinToString(separator = ",") { it.cornerMarkUrl }

            downloadAppInfo.startMode = appInfo.app?.startMode ?: 0
            downloadAppInfo.categoryId = appInfo.app?.categoryId ?: 0
            downloadAppInfo.antiAddictionGameFlag = appInfo.app?.antiAddictionGameFlag ?: 0
            // Same rule as the template path: "4" when speedMode or startMode matches
            // AppConstants.currentMode, otherwise "0".
            downloadAppInfo.sign = if (appInfo.app?.speedMode == AppConstants.currentMode) {
                "4"
            } else if (appInfo.app?.startMode == AppConstants.currentMode) {
                "4"
            } else {
                "0"
            }
            downloadAppInfo.secondPlay = appInfo.app?.supportSecondPlay ?: 0
            downloadAppInfo.needNetwork = appInfo.appDetail?.outageNetworkStart ?: 0
            downloadAppInfo.overseasGame = appInfo.appDetail?.needGoogleFramework ?: 0
            downloadAppInfo.frameworkSign = appInfo.appDetail?.frameworkSign ?: 0
            downloadAppInfo.gameAgeAppropriate = appInfo.app?.ageRating ?: 0
            // As in the template path, the returned object is the one refreshed and stored, not
            // downloadAppInfo.
            val downloadInfo = DownloadFlowHelper.buildAppInfoWithSpeed(downloadAppInfo)
            PackageScanner.refreshAppStatus(
                context,
                downloadInfo,
                SandboxManager.isSandboxAppInstalled(downloadInfo.apppackagename)
            )
            // Stored on the caller's entity, which transformAppInfoDatas then places into the row
            // as appInfoData.
            appInfo.downloadAppInfo = downloadInfo
        }
    }

    // 尾部"已显示全部数据"等模块标识
    var hasEndModule = 0

}
