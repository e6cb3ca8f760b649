/*
 * Drives a mixed home-style feed of HomeMultipleTypeModel entries, each drawn by one of many
 * registered item providers. getItemType turns an entry's type string into an integer view type,
 * and the base adapter uses that number to pick the provider. Providers receive shared state when
 * the adapter is built: the positionById map, the typeIndexMap array and the page tag. The
 * download-status methods find a row through positionById and then ask for either a payload
 * refresh of that row or a full refresh.
 */
package com.torvenix.pellanix.appcenter.ui.adapter.homepage

import android.util.SparseIntArray
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.adapter.homepage.provider.CategoryHoriPageFourColumnProvider
import com.torvenix.pellanix.appcenter.ui.adapter.homepage.provider.CategoryHoriPageThreeColumnProvider
import com.torvenix.pellanix.appcenter.ui.adapter.homepage.provider.SpecialTopicMultipleGameProvider
import com.torvenix.pellanix.appcenter.ui.adapter.homepage.provider.SpecialTopicMultipleImgGameProvider
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.downframework.data.entity.AppInfo
import java.util.concurrent.ConcurrentHashMap
import com.chad.library.adapter.base.module.LoadMoreModule
import appinfo.AppInfoKeyUtils
import app.view.ViewHolderUtils
import app.homepage.provider.AdvGameAboveImgH5Provider
import app.homepage.provider.AdvGameAboveImgProvider
import app.homepage.provider.AdvSelectionProvider
import app.homepage.provider.AmwayWallHoriProvider
import app.homepage.provider.AppInfoProvider
import app.homepage.provider.BannerAdvProvider
import app.homepage.provider.BannerImgGameProvider
import app.homepage.provider.BannerImgProvider
import app.homepage.provider.BannerOnlineGameImgProvider
import app.homepage.provider.CategoryHoriCardVideoProvider
import app.homepage.provider.CategoryHoriDownloadProvider
import app.homepage.provider.CategoryHoriH5KeywordProvider
import app.homepage.provider.CategoryHoriH5Provider
import app.homepage.provider.CategoryHoriHotSearchSlideProvider
import app.homepage.provider.CategoryHoriKeywordProvider
import app.homepage.provider.MenuHoriDoubleImgProvider
import app.homepage.provider.CategoryHoriRockerProvider
import app.homepage.provider.CategoryHoriSlideProvider
import app.homepage.provider.CategoryHoriProvider
import app.homepage.provider.MenuHoriNewGameProvider
import app.homepage.provider.CategoryVerticalH5Provider
import app.homepage.provider.CategoryTitleChangeProvider
import app.homepage.provider.CategoryTitleNewGameProvider
import app.homepage.provider.CategoryVerticalOneVideoProvider
import app.homepage.provider.CategoryVerticalProvider
import app.homepage.provider.CategoryVerticalVideoProvider
import app.homepage.provider.ChoiceProvider
import app.homepage.provider.ColumnTemplateProvider
import app.homepage.provider.EmptyTypeProvider
import app.homepage.provider.H5AppInfoProvider
import app.homepage.provider.H5ExperienceProvider
import app.homepage.provider.HeadLinesProvider
import app.homepage.provider.HomeClassifyMenuProvider
import app.homepage.provider.HorizontalMenuProvider
import app.homepage.provider.HotClassificationProvider
import app.homepage.provider.MenuDoubleHoriProvider
import app.homepage.provider.MenuHoriImgProvider
import app.homepage.provider.NewGameVideoProvider
import app.homepage.provider.BannerNewGameImgProvider
import app.homepage.provider.PlaceholderTypeProvider
import app.homepage.provider.PlayerArchiveProvider
import app.homepage.provider.PopularCategoriesProvider
import app.homepage.provider.RecommendAdvProvider
import app.homepage.provider.SelectionGameBelowImgProvider
import app.homepage.provider.ShareProvider
import app.homepage.provider.SpecialTopicMultipleImgProvider
import app.homepage.provider.SpecialTopicSingleBannerProvider
import app.homepage.provider.SpecialTopicSingleProvider
import app.homepage.provider.CategoryHoriInImgAdapter
import app.homepage.provider.TabCategoryProvider
import app.homepage.provider.TitleBgEnlargeProvider
import app.homepage.provider.TitleSimpleProvider
import app.homepage.provider.TopSellingProvider

class HomeMultipleItemRvAdapter(page: Int = 0, data: MutableList<HomeMultipleTypeModel>? = null) :
    BaseProviderMultiAdapter<HomeMultipleTypeModel>(data), LoadMoreModule {
    /**
     * A thread-safe map from a Long key to a list position. This same instance is handed to
     * several providers in init and is read by notifyAppInfoChanged and updateProgress. Those two
     * calls can only find a row once an entry for it has been put here.
     */
    val positionById = ConcurrentHashMap<Long, Int>()
    /**
     * JvmName renames the generated getter. Otherwise the property's default getter
     * getTypeIndexMap() would clash on the JVM with the explicit getTypeIndexMap() function below.
     */
    @get:JvmName("typeIndexMapOf")
    val typeIndexMap = SparseIntArray()
    /**
     * Read once in init and passed as an Int value to some providers. Assigning a new pageTag
     * later does not change the value those providers already hold.
     */
    var pageTag: Int =
        page//标识页面：0首页，1折扣，2游戏推荐_H5游戏，3游戏推荐_原创游戏特色玩法，4游戏推荐_原创游戏魔豆必得，5游戏推荐_官方H5游戏

    /**
     * Most codes are a group base plus the number in the type name: banner 100, menu 200, category
     * 300, title 500, specialTopic 600 and adv 700. For example, "banner31" gives 131 and
     * "category24" gives 324. "category59" and "category60" both give 359, so they resolve to the
     * same provider.
     */
    override fun getItemType(data: List<HomeMultipleTypeModel>, position: Int): Int {
        // A null entry or a null type returns the empty-layout code 1200 at once, before the when
        // is evaluated.
        return when (data[position]?.type ?: return VIEW_TYPE_1200) {
            "appInfo" -> VIEW_TYPE_1100//管家单个游戏卡片布局
            "banner10" -> 110//在线游戏轮播图-点击直接跳转相应游戏
            "banner11" -> 111//轮播图-显示多个图片
            "banner31" -> 131//轮播图-小图（保留金额距离）
            "banner34" -> 134//轮播图-图片（无金额距离）
            "banner61" -> 161//轮播图-图片->游戏/游戏盒子相对路径
            "menu1" -> 201//导航栏目1：原创板块分类入口
            "menu2" -> 202//导航栏目2：管家游戏分类入口
            "menu7" -> 207//导航栏目7：must-play游戏分类入口
            "menu8" -> 208//导航栏目8：gifts&freebies入口
            "menu32" -> 232//导航栏目32：游戏金币、钻石、自定义按钮......内容
            "menu37" -> 237//导航栏目37：全部游戏、节省兑换、礼包、手游礼品卡、充值、安全中心、必备工具......
            "menu38" -> 238//导航栏目38：游戏分类、游戏开服
            "menu41" -> 241//导航栏目41：幻游推荐、幻游攻略......
            "menu62" -> 262//导航栏目62：礼包兑换、每日签到、积分商城......
            "topSelling" -> VIEW_TYPE_900//应用/游戏分类-四宫格
            "topSelling58" -> 958//二级分类-指定大小四宫格
            "topSelling64" -> 964//二级分类-指定大小四宫格
            "tabCategory" -> VIEW_TYPE_400//分类选项卡
            "chosen" -> VIEW_TYPE_1000//精选(权益)
            "category3" -> 303//栏目3：金币功能1-3个图文方式展示，可无
            "category4" -> 304//栏目4：会员产品推荐
            "category5" -> 305//栏目5：本期最省
            "category6" -> 306//栏目6：竞赛活动
            "category9" -> 309//栏目9：新游推荐(专属功能)
            "category12" -> 312//栏目12：自定义导航
            "category23" -> 323//栏目23：自定义内容
            "category24" -> 324//栏目24：首页游戏推荐-游戏列表（自定义个数）
            "category27" -> 327//栏目27：论坛分区推荐
            "category39" -> 339//礼包推荐
            "category40" -> 340//充值折扣
            "categoryTitle29" -> 1429//各语言标题
            "category59" -> 359//游戏推荐（安全专区-实名认证-上传照片认证月卡片）
            "category60" -> 359//游戏推荐（安全专区-手势锁屏-手势-月卡片）
            "category63" -> 363//游戏推荐（安全专区-支付盾牌-月卡片）
            "category65" -> 365//游戏推荐（安全专区-支付盾牌-月卡片）
            "category66" -> 366//游戏推荐（安全专区-支付盾牌-月卡片）
            "specialTopic14" -> 614//多行专题
            "specialTopic15" -> 615//游戏专题
            "specialTopic16" -> 616//广告专题5
            "specialTopic17" -> 617//多行图片专题
            "specialTopic25" -> 625//游戏专题2
            "title13" -> 513
            "title1" -> 501//title1：新游
            "amwayWall" -> 2000//魔豆兑换
            "adv18" -> 718//广告位18横向滑动
            "adv19" -> 719//广告位19双列滑动
            "adv20" -> 720//广告位20（带背景样式）
            "adv21" -> 721//广告位21单张网页广告
            "adv26" -> 726//广告位26 纵向列表样式
            "advSelection" -> 1500//权益板块
            "playerArchive" -> 1900//用户信息与权益
            "share" -> VIEW_TYPE_800//分享页面
            "defaultEmpty" -> VIEW_TYPE_1200//空布局
            "h5ExperienceCategory" -> 1600//H5体验
            "h5AppInfo" -> 1700//H5体验页应用推荐
            "headlines" -> 1800//头条
            "newGameList" -> 2100//游戏3横幅
            "categoryImage" -> 1300//开服多行多列-图片占比大样式
            "categoryTitle" -> 1400//开服多行多列-各种标题显示样式
            else -> {
                // Any unlisted string also gives 1200, the same code as "defaultEmpty", so such
                // entries get the same row type as an empty layout.
                VIEW_TYPE_1200
            }
        }
    }

    /**
     * Registers every provider while the adapter is being constructed, so all of them are in place
     * before the first bind. Each provider built with positionById or typeIndexMap receives the
     * very instances held by this adapter, not separate ones.
     */
    init {
        addItemProvider(PlaceholderTypeProvider())//占位
        addItemProvider(AdvGameAboveImgProvider())//游戏上-广告
        addItemProvider(SelectionGameBelowImgProvider())//游戏下-精选
        addItemProvider(RecommendAdvProvider())//广告位48
        addItemProvider(AdvGameAboveImgH5Provider())//H5游戏上-广告
        addItemProvider(EmptyTypeProvider())//空布局
        addItemProvider(AmwayWallHoriProvider())//魔豆兑换
        addItemProvider(AdvSelectionProvider())//权益板块
        addItemProvider(BannerImgProvider())//轮播图-图片
        addItemProvider(BannerImgGameProvider())//轮播图-图片-游戏
        addItemProvider(BannerAdvProvider())//轮播图-图片->游戏/游戏盒子相对路径
        addItemProvider(MenuHoriDoubleImgProvider())//横向滑动-URL跳转
        addItemProvider(BannerOnlineGameImgProvider())//在线游戏轮播图-点击直接跳转相应游戏
        addItemProvider(CategoryHoriDownloadProvider(positionById))//横向滑动-视频大图下载
        addItemProvider(MenuHoriNewGameProvider())//横向滑动-文字跑马灯
        addItemProvider(CategoryHoriKeywordProvider())//横向滑动-关键词
        // CategoryHoriProvider, CategoryHoriRockerProvider, CategoryTitleChangeProvider and
        // MenuHoriImgProvider each get pageTag as it is at this moment.
        addItemProvider(CategoryHoriProvider(pageTag))//横向滑动-TabSelect
        // The rocker and title-change providers share typeIndexMap, the same array that
        // getTypeIndexMap returns.
        addItemProvider(CategoryHoriRockerProvider(pageTag, typeIndexMap))//横向滑动-摇一摇刮刮乐
        addItemProvider(CategoryTitleChangeProvider(pageTag, typeIndexMap))//标题变化-游戏下载项目加减速
        addItemProvider(CategoryVerticalProvider(positionById))//纵向列表-3行滑动
        addItemProvider(CategoryHoriH5KeywordProvider())//H5-关键词
        addItemProvider(CategoryHoriH5Provider())//H5-大图下载
        addItemProvider(CategoryVerticalH5Provider())//横向滑动-视频大图展示
        addItemProvider(CategoryTitleNewGameProvider())
        addItemProvider(CategoryVerticalVideoProvider())//横向滑动-视频大图展示
        addItemProvider(CategoryVerticalOneVideoProvider(positionById))//横向滑动-视频大图展示
        addItemProvider(ColumnTemplateProvider())//专栏模版
        addItemProvider(CategoryHoriPageFourColumnProvider(positionById))//首页多行多列带标题图文（四列）
        addItemProvider(CategoryHoriPageThreeColumnProvider(positionById))//首页多行多列带标题图文（三列）
        addItemProvider(CategoryHoriCardVideoProvider(positionById))//首页横向滑动卡片视频展示
        addItemProvider(ChoiceProvider())//精选-权益
        addItemProvider(HomeClassifyMenuProvider())//应用/游戏分类-四宫格//二级分类-指定大小四宫格
        addItemProvider(MenuHoriImgProvider(pageTag))//一排4图片
        addItemProvider(BannerNewGameImgProvider())//公告-轮播
        addItemProvider(HotClassificationProvider())//热门分类
        addItemProvider(PopularCategoriesProvider())//热门分类有分类
        addItemProvider(CategoryHoriInImgAdapter())//用户/开发者统计
        addItemProvider(HorizontalMenuProvider())//横向导航栏目
        addItemProvider(ShareProvider())//分享页面
        addItemProvider(SpecialTopicMultipleGameProvider())//专题多行游戏
        addItemProvider(SpecialTopicMultipleImgGameProvider())//专题多行图片游戏
        addItemProvider(SpecialTopicMultipleImgProvider())//专题多行图片专题
        addItemProvider(SpecialTopicSingleBannerProvider())//专题单图Banner
        addItemProvider(SpecialTopicSingleProvider())//专题单图
        addItemProvider(TabCategoryProvider(positionById))//选项卡二级分类
        addItemProvider(TitleBgEnlargeProvider())//标题-边框外放大 (显示各种图标)
        addItemProvider(TitleSimpleProvider())//简单标题
        addItemProvider(TopSellingProvider())//大家
        addItemProvider(CategoryHoriSlideProvider(positionById))//横向滑动-滑动
        addItemProvider(CategoryHoriHotSearchSlideProvider(positionById))//首页右侧热搜具体条目
        addItemProvider(AppInfoProvider(positionById))//游戏
        addItemProvider(H5ExperienceProvider())//图片垂直排列
        addItemProvider(MenuDoubleHoriProvider())//导航栏目无背景
        addItemProvider(H5AppInfoProvider())//h5游戏应用推荐
        addItemProvider(HeadLinesProvider())//头条公告
        addItemProvider(PlayerArchiveProvider())//玩家档案
        addItemProvider(NewGameVideoProvider())//新游视频
    }

    /**
     * Returns the field itself, so callers see and change the same SparseIntArray the providers
     * use.
     */
    fun getTypeIndexMap(): SparseIntArray {
        return typeIndexMap
    }

    /**
     * Negative positions are ignored. Any other value goes to notifyItemChanged with the list as
     * payload, so the row is rebound with that payload.
     */
    fun refreshItem(position: Int, payloads: MutableList<AppInfoEntity>?) {
        if (position>=0){
            notifyItemChanged(position,payloads)
        }
    }

    /**
     * Overridden only to make the base lookup public. It returns the provider registered for
     * viewType, or null when none is registered.
     */
    public override fun getItemProvider(viewType: Int): BaseItemProvider<HomeMultipleTypeModel>? {
        return super.getItemProvider(viewType)
    }

    /**
     * Does nothing for a null appInfo or for one that AppInfoKeyUtils does not find in
     * positionById. If the entry is found but ViewHolderUtils.find returns null, position 0 is
     * refreshed instead. For example, a null result rebinds the first row with appInfo as the
     * payload.
     */
    fun notifyAppInfoChanged(appInfo: AppInfo?) {
        if (appInfo != null) {
            if (AppInfoKeyUtils.contains(appInfo, positionById)) {
                val any: Int? = ViewHolderUtils.find(appInfo, positionById)
                notifyItemChanged(any ?: 0, appInfo)
            }
        }
    }

    /**
     * Named base codes. getItemType returns 400, 800, 900, 1000, 1100 and 1200 through these names
     * and all other codes as plain literals.
     */
    companion object {
        const val VIEW_TYPE_100 = 100               //占位布局
        const val VIEW_TYPE_200 = 200               //菜单
        const val VIEW_TYPE_300 = 300               //栏目(购买会员、分享领钻......)
        const val VIEW_TYPE_400 = 400               //分类菜单选项卡
        const val VIEW_TYPE_500 = 500               //标题
        const val VIEW_TYPE_600 = 600               //专题单图
        const val VIEW_TYPE_700 = 700               //广告单图
        const val VIEW_TYPE_800 = 800               //推荐游戏
        const val VIEW_TYPE_900 = 900               //4宫格
        const val VIEW_TYPE_1000 = 1000             //精选
        const val VIEW_TYPE_1100 = 1100             //游戏
        const val VIEW_TYPE_1200 = 1200             //空布局
    }

    /**
     * Uses the same lookup as notifyAppInfoChanged and falls back to position 0 when find returns
     * null. Here appInfo is non-null by type, so there is no null check.
     */
    fun updateProgress(appInfo: AppInfo) {

        if (AppInfoKeyUtils.contains(appInfo,positionById)) {
            val position: Int = ViewHolderUtils.find(appInfo,positionById)?:0
            // A payload refresh of one row needs both conditions. For example, state 3 with
            // appstatus 1 rebinds only that position, while state -1 or appstatus 2 rebinds the
            // whole list through notifyDataSetChanged.
            if (appInfo.state != -1 && appInfo.appstatus != 2) {
                notifyItemChanged(position, appInfo)
            } else {
                notifyDataSetChanged()
            }
        }

    }
}
