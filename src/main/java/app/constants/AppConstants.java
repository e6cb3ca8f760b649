/*
 * Holds the app's key texts, page identifiers, package names, request codes and numeric flags as
 * static fields, next to mutable static switches and cached values that any class can read and
 * overwrite. The H5 and API address fields start out null and are filled in by initEnvironment.
 * That method records the environment code both here and in AppState, has AppEnv load the matching
 * settings, and then derives the addresses from the domains AppEnv returns. selectByEnvironment
 * reads AppState's copy of the code, so its answer follows the last initEnvironment call. Code
 * that reads a page address must run after that call, and calling it again rebuilds every derived
 * address.
 */
package app.constants;

import android.app.Application;

import app.drawable.StringConcat;
import app.env.AppEnv;
import signing.AppState;

import java.util.HashMap;
import java.util.Map;

/**
 * All members are static, so the class is used by its name and keeps no instance state. Static
 * final fields with a constant initializer are compile-time constants that Java copies into each
 * caller, so an edited value reaches a caller only when that caller is recompiled. The plain
 * static fields are read at run time and can be reassigned by any code.
 */
public class AppConstants {

    /**
     * Key strings like this one match by their text, so two fields holding the same text act as
     * the same key whichever name a caller uses. Renaming a field is harmless, but changing its
     * text breaks matching with any data already stored under the old text.
     */
    public static final String h5Key = "h5";

    public static final String appIdKey = "appId";

    public static final String titleKey = "title";

    public static final String videoUserIdKey = "video_user_id";

    public static final String codeKey = "code";

    public static final String imageUrlKey = "imageurl";

    public static final String pageCodeKey = "pageCode";

    public static final String targetIdKey = "targetId";

    public static final String idKey = "id";

    public static final String tabNameKey = "tab_name";

    public static final String typeKey = "type";

    public static final String sourceKey = "source";

    public static final String noticeIdKey = "noticeId";

    public static final String homeOneDataKey = "homeOneData";

    /**
     * 合集数据
     */
    public static final String homeCollectionDataKey = "homeCollectionData";


    /**
     * 单款新品数据
     */
    public static final String singleNewProductDataKey = "singleNewProductData";

    /**
     * The home-module data keys around this one each hold distinct text, so data stored under one
     * module's key cannot be read back under another's.
     */
    public static final String newOnlineGameDataKey = "newOnlineGameData";

    /**
     * 游戏库数据
     */
    public static final String gameLibraryDataKey = "gameLibraryData";

    /**
     * 版块精品数据
     */
    public static final String homeBoutiqueDataKey = "homeBoutiqueData";

    /**
     * 游戏页面
     */
    public static final String gameDetailPage = "gameDetailsPage";

    /**
     * 游戏单列表页面
     */
    public static final String gameListPageKey = "gameListPage";

    /**
     * h5游戏页面
     */
    public static final String h5GamePageKey = "h5_game_page";

    public static final String isIdAuthenticationKey = "isIdAuthentication";

    public static final String flagReceiveNewExpireWelfareKey = "flag_receive_new_expire_welfare";

    /**
     * zeroCode and oneCode are not final, unlike the digit codes that follow. They are not inlined
     * into callers and can be reassigned, so a comparison against oneCode uses whatever value it
     * holds at that moment.
     */
    public static String zeroCode = "0";
    public static String oneCode = "1";
    public static final String twoCode = "2";
    public static final String threeCode = "3";
    public static final String fourCode = "4";
    public static final String fiveCode = "5";
    public static final String sixCode = "6";
    /**
     * defaultOne holds the same text as oneCode but is final, so it keeps its value even if
     * oneCode is reassigned.
     */
    public static final String defaultOne = "1";


    public static final String commonKey = "common";

    /**
     * Among the source tags, the final ones are fixed at compile time. weiboSource, wechatSource
     * and qqSource are plain static fields and can change at run time.
     */
    public static final String baiduSource = "baidu";

    public static String weiboSource = "weibo";

    public static String wechatSource = "wechat";

    public static String qqSource = "qq";

    public static final String daolianSource = "daolian";

    public static final String dx73Source = "dx73";

    public static final String ghMyAppSource = "ghmyapp";

    public static final String baidu2Source = "baidu2";

    public static final String jumpTypeKey = "jumpType";

    /**
     * targetIdKeyAlt holds the same text as targetIdKey, so both name one entry.
     * customCategoryIdKeyAlt and featurePropertyIdAlt likewise share their text with
     * customCategoryIdKey, CUSTOM_CATEGORY_ID, featurePropertyIdKey and FEATURE_PROPERTY_ID
     * further down, so all of them have to change together to stay one key.
     */
    public static final String targetIdKeyAlt = "targetId";
    public static final String letoKeyAlt = "leto";
    public static final String customCategoryIdKeyAlt = "customCategoryId";
    public static final String featurePropertyIdAlt = "featurePropertyId";

    public static final String bForeignIdKey = "b_foreign_id";

    /**
     * Package names are compared as exact text, and Android package names are case-sensitive, so
     * each value must match the installed package character for character.
     */
    public static final String helpPackageName = "com.torvenix.pellanix.help";

    public static final String forumPackageName = "com.torvenix.pellanix.forum";

    public static final String cnMcSqPackage = "cn.mc.sq";

    public static final String jokeMgamePackage = "com.torvenix.pellanix.mgame";

    public static final String jokeZhangkongPackage = "com.zhangkongapp.joke.pellanix";

    public static final String garladorPackage = "com.garlador.xdgame";

    public static final String zenlemexPackage = "com.zenlemex.gh";

    public static final String virtualAiboxPackage = "com.virtual.aibox";

    public static final String boxCloudPackage = "com.pkfun.boxcloud";

    /**
     * This field is not final and holds the same text as the final WXCHAT_OFFICIAL_PKG further
     * down. Reassigning it at run time leaves the other one unchanged.
     */
    public static String wechatOfficialPackage = "com.wechat.official";

    /**
     * Together with googlePlayStorePackage and googleServicesFrameworkPackage further down, this
     * holds the standard package name of a Google component on Android: Play services, the Play
     * Store and the Services Framework.
     */
    public static final String googlePlayServicesPackage = "com.google.android.gms";

    public static final String playOnlineKey = "playOnline";
    public static final String playReviewKey = "playReview";

    public static final String experienceKey = "experience";
    public static final String myAppPage = "myapp";
    public static final String androidKey = "android";
    public static final String platformIos = "ios";
    public static final String pointKey = "point";

    public static final String forumKey = "forum";
    /**
     * Page identifiers in this run are dot-separated words. post.reply.details begins with the
     * text of post.details, so a prefix or startsWith test on the shorter name also matches the
     * reply page, while a whole-string comparison keeps the two apart.
     */
    public static final String postDetailsPage = "post.details";
    public static final String postReplyDetailsPage = "post.reply.details";
    public static final String kaifuKey = "kaifu";
    public static final String newGameKey = "new_game";
    public static final String newGameAppointmentKey = "newGameAppointment";
    public static final String rechargeKey = "recharge";
    public static final String incomeKey = "income";
    public static final String expenditureKey = "expenditure";
    public static final String bmmyAppKey = "bmmyapp";
    public static final String cardKey = "card";
    public static final String rebateApplicationListPage = "rebate.application.list";

    public static final String appDetailsPage = "app.details";
    public static final String appCommentsDetailsPage = "app.comments.details";

    public static final String rewardAppPage = "reward.app";
    public static final String cardVoucherPage = "card.voucher";
    public static final String rankDateIdKey = "rankDateId";
    public static final String accountOrderDetailPage = "account.order.detail";
    public static final String videoPlayPage = "video.play";
    public static final String videoPlayCommentPage = "video.play.comment";
    public static final String videoHomeAuditPage = "video.home.audit";
    public static final String videoMyFansPage = "video.my.fans";
    public static final String vipPrivilegePage = "vip.privilege";
    /**
     * Unlike the bare page identifiers around it, this is a complete URI with its own scheme, and
     * its host part begins with the text of vipPrivilegePage followed by one more dot segment.
     */
    public static final String vipOpenScheme = "bm://vip.privilege.open";
    /**
     * This is a different text from gameDetailPage further up, whose value is gameDetailsPage. The
     * two field names differ by one letter, so swapping them changes which key is used.
     */
    public static final String gameDetailsPage = "gameDetails";
    public static final String newGamePublishPage = "page.new.game.publish";
    public static final String videoCategoryKey = "videoCategory";
    public static final String videoCategoryListKey = "videoCategoryList";
    public static final String rewardTypeKey = "reward_type";
    /**
     * Not final, so this key text can be replaced at run time and is not inlined into callers.
     */
    public static String gameShortVideoFlagKey = "is_game_short_video";
    public static final String h5GameKey = "h5_game";

    /**
     * The report types are upper-case texts, and String.equals is case-sensitive, so a lower-case
     * value received from elsewhere does not match them.
     */
    public static final String commentAccusationType = "COMMENT_ACCUSATION";
    public static final String messageAccusationType = "MESSAGE_ACCUSATION";
    public static final String communityAccusationType = "COMMUNITY_ACCUSATION";

    //我的消息列表和子列表
    public static final String messageSubListPage = "message.sub.list";
    public static final String giftDetailPage = "gift.detail";
    public static final String userPointsPage = "user.points";

    public static final String modMainIconShowKey = "modMainIconShow";
    public static final String shareAppKey = "shareapp";
    public static final String commonRealNameTypeKey = "common_real_name_type";
    public static final String treasureRealNameTypeKey = "treasure_real_name_type";
    public static final String replyCommentKey = "reply_comment";
    public static final String videoIdKey = "video_id";
    public static final String authenticationTypeKey = "authentication_type";
    public static String payFormStatusKey = "payformstatus";
    public static final String userNickKey = "user_nick";
    public static final String searchKey = "search";
    /**
     * The stored text is head_fragme_url, not the full word the field name suggests. Any code that
     * reads the same entry must use this exact text.
     */
    public static final String headFragmentUrlKey = "head_fragme_url";
    public static final String rewardRealNameTypeKey = "reward_real_name_type";
    public static final String csjAdAppIdKey = "csj_ad_appid";
    public static final String gdtAdAppIdKey = "gdt_ad_appid";

    public static final String alipayKey = "alipay";

    /**
     * wechatKey, wechatSource and TYPE_WECHAT all hold the same text, so a value written under any
     * one of them compares equal to the others.
     */
    public static final String wechatKey = "wechat";
    public static final String csustChannel = "2018-CSUST";

    /**
     * The version code is held as text. Comparing two such codes with compareTo goes character by
     * character, so parse them with Long.parseLong before any greater-than or less-than test.
     */
    public static final String versionCodeString = "22401010";

    /**
     * Both timestamps start at 0 and are plain shared fields that any caller may overwrite.
     */
    public static long lastUpdateTime = 0;
    public static long lastSyncTime = 0;

    /**
     * These flags have no volatile modifier and no locking. Java then gives no guarantee that a
     * value written on one thread is seen on another without outside synchronization.
     */
    public static boolean isProcessing = false;

    public static boolean disabledFlag = false;

    /**
     * Holds the same text as ThemeColors.primaryColor below. The two are separate constants, so
     * changing one does not change the other.
     */
    public static final String primaryColorHex = "#0089FF";

    /**
     * Fields of an interface are implicitly public static final, so these colors are compile-time
     * constants. Each is written as # followed by six hex digits for red, green and blue, with no
     * alpha part.
     */
    public interface ThemeColors {

        String primaryColor = "#0089FF";        // 主色-蓝色

        String whiteColor = "#ffffff";          // 白色

        String blackColor = "#000000";          // 黑色

        String grayColor = "#909090";           // 灰色

        String darkGrayColor = "#505050";       // 深灰色
    }

    public static final String qrCodePayKey = "qr_code_pay";

    public static final String filterRuleKey = "filterRule";

    public static final String releasePostKey = "release_post";


    public static final String INVITATION_FRIENDS = "invitation.friends";

    public static final String platformKey = "platform";

    public static boolean defaultOn = true;

    public static boolean shouldRefresh = false;

    public static int versionFlag = 1;
    public static boolean isEnabled = true;


    /**
     * Null until initEnvironment sets it to h5BaseUrl followed by the biu path.
     */
    public static String biuUrl;


    public static final String headImageUrlKey = "head_url";

    /**
     * The stored text is nikeName, spelled as shown, and readers of the same entry must use that
     * exact spelling.
     */
    public static final String nickNameKey = "nikeName";

    public static final String birthdayKey = "birthday";

    public static final String serviceKey = "service";

    public static final String closeServiceKey = "closeService";

    public static final String MODULECODE = "moduleCode";



    public static final int requestCodeVersion = 21401003;

    /**
     * The trailing L makes the last multiplication long: 1024 * 1024 gives 1048576 as an int, and
     * times 1024L gives 1073741824 as a long. The int steps stay small, so larger multiples built
     * the same way do not overflow int.
     */
    public static final long oneGigabyte = 1024 * 1024 * 1024L;

    /**
     * Request codes are matched by plain int equality. requestCodeGameListAlt further down holds
     * the same 3001, so either name identifies the same request.
     */
    public static final int requestCodeGameList = 3001;

    public static final int requestCodeAppList = 3002;

    public static final int requestCodeCarousel = 3003;

    public static final int requestCodeExchange = 3004;

    public static final int requestCodeUpload = 5002;
    public static final int requestCodeAudit = 5001;

    public static final int requestCodeHome = 3002;

    public static final int requestCodeSubmit = 3003;

    public static final String firstKey = "First";
    public static final String shortVideoLibraryKey = "shortVideoLibrary";
    public static final String gameVideoLibraryKey = "gameVideoLibrary";

    public static final String sandboxHeadVideoKey = "sandBoxHeadVideo";

    public static final String dailyGameOneHourKey = "daily_game_one_hour";

    public static final String totalRechargeKey = "total_recharge";

    public static final String totalSignKey = "total_sign";

    public static boolean autoLogin = true;

    /**
     * Despite its name, this holds the task key text task_daily_recharge_enough_amount and not a
     * number. It belongs with the other task_ keys below.
     */
    public static final String twoNumber = "task_daily_recharge_enough_amount";

    public static final String jumpPageRequestCodeKey = "jump_page_request_code";


    /**
     * The status labels are literal Chinese strings written in code, not loaded from Android
     * resources, so they appear exactly as written.
     */
    public static final String inProgressLabel = "进行中";

    public static final String pendingInstallLabel = "待安装";

    public static final String installedLabel = "已安装";

    /**
     * APP审核未通过状态
     */
    public static final String auditUnpassStatus = "AUDIT_UN_PASS";


    public static final String appModType = "APP_MOD";

    public static final String appShareKey = "APP_SHARE";

    /**
     * The text of modSecondType begins with the text of modType, so a prefix test on mod also
     * matches mod_second. Use equals to tell the two apart.
     */
    public static final String modType = "mod";

    public static final String modSecondType = "mod_second";

    public static final String extraTipOffTargetIdKey = "extraTipOffTargetId";

    public static final String extraTipOffNickNameKey = "extraTipOffNickName";

    public static final String extraTipOffUserAvatarKey = "extraTipOffUserAvatar";

    public static final String extraTipOffSourceKey = "extraTipOffSource";

    /**
     * Not final, so this key can be reassigned at run time and is read fresh by each caller.
     */
    public static String appDetailBehaviorKey = "app_detail_behavior";

    public static final String extraUpIdKey = "extraUpId";
    public static final String extraUpNameKey = "extraUpName";
    public static final String extraUpAvatarKey = "extraUpAvatar";
    public static final String extraUpLevelKey = "extraUpLevel";
    public static final String extraUpAppIdKey = "extraUpAppId";
    public static final String extraUpNikenameUpdateKey = "extraUpNikenameUpdate";
    public static final String upGameShareKey = "upGameShare";
    public static final String taskUserSettingNicknameKey = "task_user_setting_nickname";
    /**
     * payAppIdKey is a plain static field, unlike the final keys around it, and can therefore
     * change after startup.
     */
    public static String payAppIdKey = "pay_appid";
    public static final String manageDataIdKey = "manage_dataid";
    public static final String authenticationTwo = "2";

    public static int defaultLevel = 1;
    /**
     * The stored text is exclusiv_for_new_users, spelled as shown. Readers must use this exact
     * text for the key to match.
     */
    public static final String exclusiveNewUsersKey = "exclusiv_for_new_users";

    /**
     * The task keys in this run share the task_ prefix with taskUserSettingNicknameKey and
     * dailyGameOneHourKey's neighbors, which lets a startsWith test on task_ select them as a
     * group.
     */
    public static final String taskCustomUserAvatarKey = "task_custom_user_avatar";

    public static final String taskExperienceAppKey = "task_experience_app";

    public static final String taskDailyLoginGameKey = "task_daily_login_game";

    public static final String taskUserPerfectingKey = "task_user_perfecting_personal";

    public static final String taskShareAppKey = "task_share_app";

    public static final String taskWatchVideoKey = "task_watch_video";

    public static final String sourceOtherKey = "source_other";

    public static final String voucherReceiveStatusKey = "voucher_receive_status";

    public static final String voucherKey = "voucher";

    public static final String standAloneGameRealNameKey = "stand_alone_game_real_name";

    public static final String sourceNoticeKey = "source_notice";

    public static final String jumpIsModePageKey = "jump_ismode_page";


    /**
     * 跳转指定标签页
     */
    public static final String jumpTabIndicatorKey = "jump_tab_commoninsicator";

    /**
     * The stored text of jumpCommonOtherListKey below is jump_common_ohter_list_http, spelled as
     * shown, and only that exact text matches.
     */
    public static final String jumpCommonListFilterKey = "jump_common_list_filter";

    public static final String jumpCommonOtherListKey = "jump_common_ohter_list_http";


    public static final String googleIgnoreVersionKey = "google_ignore_version";


    /**
     * The stored text is listarry, spelled as shown.
     */
    public static final String listArrayKey = "listarry";

    /**
     * 公共列表界面 关键词
     */
    public static final String jumpCommonListKeywordKey = "jump_common_list_keyword";

    public static final String jumpCommonNoRefreshKey = "jump_common_no_refresh";

    /**
     * Small ints given separate names, several sharing a value: oneLevelH, oneLevelL and oneLevelF
     * are all 1. Each is its own constant, so changing one leaves the others as they are.
     */
    public static final int oneLevelY = 1;

    public static final int zeroLevel = 0;

    public static final int oneLevelH = 1;

    public static final int twoLevelH = 2;

    public static final int oneLevelL = 1;

    public static final int twoLevelL = 2;

    public static final int oneLevel2 = 1;

    public static final int twoLevel2 = 2;

    public static final int oneLevelF = 1;

    public static final int twoLevelF = 2;

    public static final int oneLevelI = 1;

    public static final int twoLevelI = 2;

    public static final int threeLevelI = 3;

    /**
     * 400 * 1024 stays an int (409600), and times 1024L becomes the long 419430400.
     */
    public static final long fourHundredMegabytes = 400 * 1024 * 1024L;

    public static final String exchangeRealNameTypeKey = "exchange_real_name_type";

    public static final String withdrawalUnreadNumKey = "withdrawal_unread_num";

    /**
     * Many of these hold the same digit text; oneString, oneString2, oneFlagO and oneFlagM, for
     * example, all hold 1. equals between any two with the same digit is true, and editing one
     * leaves the rest unchanged.
     */
    public static final String twoString = "2";
    public static final String twoFlagString = "2";
    public static final String threeFlag = "3";
    public static final String threeString = "3";
    public static final String oneString = "1";
    public static final String oneString2 = "1";
    public static final String oneString3 = "1";
    public static final String oneString4 = "1";
    public static final String sixString = "6";
    public static final String sevenString = "7";
    public static final String oneFlagString = "1";
    public static final String zeroString2 = "0";
    public static final String oneString6 = "1";
    public static final String twoFlagN = "2";
    public static final String oneFlagO = "1";
    public static final String twoFlagP = "2";
    public static final String eightString = "8";
    public static final String oneFlagM = "1";


    /**
     * The id prefix below begins with this prefix, so keys can collide: this prefix plus id_5 is
     * the same text as the id prefix plus 5. A startsWith test on this shorter prefix also matches
     * every id key.
     */
    public static final String flagCloudFileSavePrefix = "flag_cloud_file_save_";

    public static final String flagCloudFileSaveIdPrefix = "flag_cloud_file_save_id_";


    /**
     * Only the reference is final, and the map's contents can change. HashMap does no locking of
     * its own, so calls from several threads need outside coordination.
     */
    public static final Map<String, String> paramMap = new HashMap<>();

    /**
     * APP自动同步标识
     */
    public static String automaticSyncKey = "automaticSynchronized";
    /**
     * Not final, and it holds the same text as the final AUTOMATIC_SYNCHRONIZED_NOT_TIP further
     * down. The two stop agreeing if this one is reassigned.
     */
    public static String automaticSyncNotTipKey = "automaticSynchronizedNotTip";

    /**
     * 默认APP自动同步服务，默认是开启
     */
    public static Boolean automaticSyncEnabled = true;
    /**
     * A boxed Boolean: if any code sets it to null, using it in a condition unboxes it and throws
     * NullPointerException.
     */
    public static Boolean automaticSyncNotTip = false;

    /**
     * No initializer, so it starts as false, the Java default for a boolean field.
     */
    public static boolean isUpdating;

    /** Read with isUpdating by the game lists (their items then keep their start mode). */
    public static boolean isOff;

    public static boolean isLoading;

    public static boolean isRefreshing = false;


    /**
     * ruleKey and the category, size, tag and feature keys below are non-final copies of the texts
     * in RULE, PACKAGE_SIZE_START, PACKAGE_SIZE_END, CUSTOM_CATEGORY_ID, GAME_TAG_ID and
     * FEATURE_PROPERTY_ID. Reassigning one of them breaks that agreement.
     */
    public static String ruleKey = "rule";
    public static final String orderStyleKey = "orderStyle";
    public static final String currentIndexKey = "currentIndex";

    public static String customCategoryIdKey = "customCategoryId";
    public static String packageSizeStartKey = "packageSizeStart";
    public static String packageSizeEndKey = "packageSizeEnd";
    public static String gameSizeIndexKey = "gameSizeIndex";
    public static String gameTagIdKey = "gameTagId";
    public static String featurePropertyIdKey = "featurePropertyId";

    public static final String tagIdKey = "tagId";
    public static final String tagCodeKey = "tagCode";

    public static final String nameKey = "name";

    public static int threeLevel = 3;

    public static final String noRouteGameLibKey = "no_route_gamelib";
    public static final int requestCodeImage = 125;

    /**
     * oneMode through eightMode and the slot values are non-final. Java case labels need constant
     * expressions, so these cannot appear as switch cases, while the final values such as sixMode2
     * can.
     */
    public static int oneMode = 1;

    public static int zeroMode = 0;

    public static int twoMode = 2;

    public static int threeMode = 3;

    public static int fourMode = 4;

    public static int fiveMode = 5;

    public static int sixMode = 6;

    public static int sevenMode = 7;

    public static int eightMode = 8;

    public static int oneSlot = 1;

    public static int twoSlot = 2;

    public static int fiveSlot = 5;

    public static final int sixMode2 = 6;

    public static final int sevenMode2 = 7;

    public static final int eightMode2 = 8;

    public static final int twoMode2 = 2;

    public static final int threeMode2 = 3;

    public static final int twoMode3 = 2;

    public static final int threeMode3 = 3;

    public static final int fourMode3 = 4;

    /**
     * A final int, so it can serve as a switch case label, unlike the non-final mode values above.
     */
    public static final int twentyTwoMode = 22;

    public static final int oneMode2 = 1;

    /**
     * fiveCount, zeroCount, oneDefault, zeroRank and zeroStep are non-final, so any code can
     * change them, and they cannot be used as case labels.
     */
    public static int fiveCount = 5;

    public static final int fourCount = 4;

    public static final int eightCount = 8;

    /**
     * The only negative value among these counters.
     */
    public static final int minusOne = -1;

    public static final int threeCount = 3;

    public static final int oneCount = 1;

    public static final int twoCount = 2;

    public static int zeroCount = 0;

    public static final int tenCount = 10;

    public static final int sevenCount = 7;

    public static final int twentyCount = 20;

    public static int oneDefault = 1;


    public static final int oneRetry = 1;

    public static final int oneFlag = 1;

    public static final int twoFlag = 2;

    public static final int threeRank = 3;
    public static final int threeTier = 3;

    public static final int twoRank = 2;
    public static final int twoTier = 2;

    public static final int oneStatus = 1;

    public static final int oneRank = 1;
    public static final int oneTier = 1;

    public static int zeroRank = 0;
    public static int zeroStep = 0;

    public static final int sixRank = 6;

    public static final int oneValue = 1;

    public static final int twoValue = 2;

    public static final int threeValue = 3;

    public static final int fourValue = 4;

    public static final int fiveValue = 5;

    public static final int oneMode3 = 1;

    public static final int oneStage = 1;

    public static final int oneStageFlag = 1;

    public static final int twoStage = 2;

    public static final int oneNumber = 1;

    public static final int oneStep = 1;

    public static final int oneStep2 = 1;

    public static final int twoStep = 2;

    public static final int twoStep2 = 2;

    public static final int oneOpt = 1;

    public static final int oneStage3 = 1;

    public static final int twoStage2 = 2;

    public static final int oneMode4 = 1;

    public static final int oneCount2 = 1;
    public static final int fourCount2 = 4;
    public static final int threeCount2 = 3;
    public static final int twoCount2 = 2;

    public static final int oneCount3 = 1;
    public static final int threeCount3 = 3;
    public static final int fourCount3 = 4;
    public static final int twoCount3 = 2;

    public static final int oneCount4 = 1;

    public static final int oneCount5 = 1;

    public static final int oneCount6 = 1;

    public static final int fourCount4 = 4;

    public static final int oneCount8 = 1;

    public static final int twoCount5 = 2;

    public static final int zeroCount2 = 0;

    public static final int oneCount9 = 1;

    public static final int threeCount5 = 3;

    public static final int fiveCount2 = 5;

    public static final int oneCount10 = 1;

    public static final int oneCount11 = 1;

    public static final int oneCount12 = 1;

    public static final int oneCount13 = 1;

    /**
     * The sort values give 1, 2 and 3 several names each, for example oneSort and oneSort3 both
     * hold 1.
     */
    public static final int oneSort = 1;

    public static final int oneSort3 = 1;

    public static final int twoSort = 2;

    public static final int threeSort = 3;

    public static final int twoSort3 = 2;

    public static final int twoCount6 = 2;
    public static final int twoCount7 = 2;
    public static final int twoCount8 = 2;

    public static final int twoCount9 = 2;
    public static final int twoCount10 = 2;

    public static final int twoCount11 = 2;

    public static final int twoCount12 = 2;

    public static final int twoCount13 = 2;
    public static final int threeCount10 = 3;

    public static final int twoCount14 = 2;

    public static final int oneCount14 = 1;

    public static final int zeroCount3 = 0;

    public static final int twoCount15 = 2;

    public static final int twoCount16 = 2;

    public static final int threeCount11 = 3;

    public static final int oneCount15 = 1;

    public static final int oneCount16 = 1;

    public static final int oneCount17 = 1;

    /**
     * pendingIndex and the pending values hold 1 through 4. PENDING_INDEX further down holds 0
     * instead, and its name differs from this one only in letter case.
     */
    public static final int pendingIndex = 1;

    public static final int pendingValueA4 = 2;

    public static final int pendingValueB4 = 3;

    public static final int pendingValueC4 = 4;

    public static final int pendingStep = 1;

    public static final int oneMode5 = 1;

    public static final int oneMode52 = 1;

    public static final int twoMode5 = 2;

    public static final int threeCount6 = 3;

    public static final int fourCount5 = 4;

    public static final int oneLevel = 1;

    public static final int twoLevel = 2;

    public static final int oneTimes = 1;

    public static final int oneSort2 = 1;


    public static final int oneDefault3 = 1;

    public static final int threeCount12 = 3;

    public static final int oneCount18 = 1;

    /**
     * Five distinct codes, 1 through 5, so a switch on a pay-form value can tell each apart.
     */
    public static final int payFormPlay = 1;

    public static final int payFormGiftbag = 2;

    public static final int payFormGame = 3;

    public static final int payFormBmd = 4;

    public static final int payFormRenturn = 5;

    /**
     * These non-final labels hold the same texts as the final title constants further down.
     * labelAlpha matches TITLE_EARN_BEANS_CENTER, labelGamma matches TITLE_APPLY_GUILD and
     * NEW_APPLY_GUILD, and labelZeta matches TITLE_TIP_OFF. Reassigning a label at run time leaves
     * its final counterpart unchanged.
     */
    public static String labelAlpha = "赚豆";
    public static String labelBeta = "返利指南";
    public static String labelGamma = "申请指南";
    public static String labelDelta = "转游指南";
    public static String labelEpsilon = "记录";
    public static String labelZeta = "举报";

    public static final int fourMode2 = 4;

    public static final int eighteenMode = 18;

    public static final int requestCodeBind = 20000;
    public static final int requestCodeLogout = 20001;
    public static final int requestCodeLogin = 3007;
    public static final int requestCodeSharePoster = 20902002;

    /**
     * A channel id kept as digit text in a non-final field. Compare it with equals, and it can be
     * replaced at run time.
     */
    public static String channelId = "206666";

    /**
     * Boxed Longs that start as null. Unboxing one, for example in arithmetic or by assigning it
     * to a long, throws NullPointerException until some code sets it.
     */
    public static Long cachedLongA;
    public static Long cachedLongB;

    public static final String virtualPackageName = "com.pellanix.virtual";
    /**
     * Null until some code assigns it, because this class does not set it.
     */
    public static Application application;

    public static boolean isCloud = false;

    public static final int oneMode6 = 1;
    public static final int twoMode6 = 2;

    public static int oneDefault2 = 1;

    public static final int fiveCount3 = 5;

    /**
     * Used as the folder name at the end of AppConfig.ROOT_PATH, so changing it moves the root
     * directory.
     */
    public static final String appName = "pellanix";

    public static final String lostUserFeedbackChannel = "2020-LostUserFeedback";
    public static final String accountTransactionReturnChannel = "account-transaction-return-bmd";

    public static final String googleStartAppIgnoreKey = "google_startApp_ignore";

    public static final String specialTopicKey = "special-topic";
    public static final String shangTypeKey = "shangType";

    /**
     * Set by initEnvironment to the H5 domain followed by syvimex-h5/ and stays null before that
     * call. Most derived addresses start from it.
     */
    public static String h5BaseUrl;

    /**
     * Written in initEnvironment for codes 1 to 5. It has no initializer, so it remains null if
     * that method never ran or received another code.
     */
    public static String staticDomain;

    /**
     * Written only for codes 1 and 2. Codes 3, 4 and 5 leave it at its previous value, which is
     * the empty text until one of those two runs.
     */
    public static String staticDomainTest = "";

    /**
     * The raw domain from AppEnv, without the syvimex-h5 path. MALL_HOST is later set to this same
     * value.
     */
    public static String h5Domain;

    /**
     * These address fields have no initializer and are null until initEnvironment builds them, so
     * reading one earlier yields null.
     */
    public static String syvimexDouUrl;
    public static String cardIntroUrl;
    public static String transferGuideUrl;


    public static String vipIntroUrl;
    public static String kefuUrl;
    public static String inviteRuleUrl;
    public static String oemGuideUrl;
    public static String yundiannaoUrl;
    public static String contactUrl;
    public static String ageRequireUrl;
    public static String oemApplyUrl;
    public static String agreementBaseUrl;
    public static String userAgreementUrl;
    public static String cloudShareAgreementUrl;
    public static String kefuTextUrl;
    public static String snatchRuleUrl;
    public static String bmbMallUrl;
    public static String wxBindUrl;
    public static String bmdMallUrl;

    /**
     * These two are built from AppEnv's API_DOMAIN rather than the H5 domain, so they follow a
     * different setting.
     */
    public static String syvimexDouStaticApi;
    public static String disclaimerApi;
    public static String messageDetailUrl;
    public static String realNameHelpUrl;
    public static String bmdMallDetailUrl;
    public static String bmdMallBaseApi;
    public static String videoEtiquetteUrl;
    public static String yearAnswerUrl;
    public static String transactionContactUrl;
    public static String commentSpecUrl;
    public static String commentRemarkUrl;
    public static String discountGameUrl;
    public static String reservesUrl;
    public static String transferSchemeUrl;
    public static String transferSchemeUrlAlt;
    public static String weeklyHomeUrl;
    public static String exchangeListUrl;
    public static String achievementRuleUrl;
    public static String wenanImagesUrl;
    public static String selfRebateGuideUrl;
    public static String upSettlementUrl;
    public static String upNetdiskUrl;

    /**
     * Built from the same base and suffix as agreementBaseUrl, so both hold one address.
     */
    public static String agreementUrl;

    public static String instructionsUrl;

    public static String accountTransactionJsonUrl;

    public static String emptyText13 = "";

    public static String emptyText14 = "";
    public static String emptyText15 = "";
    public static String emptyText16 = "";
    public static String emptyText17 = "";
    /**
     * Holds the same text as the final APP_POP_UP, and appDetailPopUpKey matches
     * APP_DETAIL_POP_UP. These fields are not final, so they can drift apart from their final
     * twins.
     */
    public static String appPopUpKey = "app_pop_up";
    public static String appDetailPopUpKey = "app_detail_pop_up";
    public static final String gameShortVideoRecentVisitsKey = "game_short_video_recent_visits";

    //微信分享 字段
    public static String wxExtInfoKey = "_wxappextendobject_extInfo";
    public static String h5OpenBmKey = "h5OpenBm";
    public static String emptyText18 = "";
    public static String emptyText19 = "";
    public static String emptyText20 = "";
    /**
     * offState, offStateAlt, offStateU, offStateV and the switch fields defaulting to off hold the
     * same text. A test against offState therefore treats those switches as off until they are
     * reassigned.
     */
    public static String offState = "off";

    public static String offStateAlt = "off";
    public static String emptyText21 = "";
    public static boolean enablePaging = false;


    public static final String sdkInMainActivityKey = "sdk_in_main_activity";


    public static String emptyPlaceholder = "";

    public static String emptyText8 = "";
    public static String emptyText9 = "";
    public static String emptyText10 = "";
    public static String emptyText11 = "";
    public static String emptyText12 = "";
    public static String emptyUrlStr = "";
    public static String emptyStr = "";

    public final static String POSITION_KEY = "position";

    public static final String tabKey = "tab";
    public static final String headUrlKey = "headUrl";
    /**
     * String.endsWith is case-sensitive, so a file name ending in upper-case XAPK does not match
     * this suffix.
     */
    public static final String xapkSuffix = ".xapk";
    public static final String myShareAppDetailsPage = "myShare.app.details";
    public static final String hanhuaCanterKey = "hanhua_canter";
    public static final String targetUserIdKey = "targetUserId";
    /**
     * Prefix text placed before user identifiers. Stripping it needs substring of its length,
     * which is 2.
     */
    public static final String userPrefix = "u_";
    public static final String shareArchiveIdKey = "shareArchiveId";
    public static final String tdCodeNameKey = "tdCodeName";
    public static final String newUserWelfareKey = "newUser-Welfare";
    public static final String extraUpWordCommandKey = "extraUpWordCommand";
    public static final String extraUpdateKey = "extraUpdate";
    public static final String extraObjectKey = "extraObject";
    public static final String extraPkgKey = "extraPkg";
    public static final String developerTag = "Alex.Reed";
    public static final String selectSellingKey = "selectSelling";
    public static final String specialIdKey = "specialId";
    public static final String appBlackWhiteSwitchKey = "app_black_white_switch";
    public static final String communityRealNameTypeKey = "community_real_name_type";
    public static final String googlePlayStorePackage = "com.android.vending";
    public static final String installToSandboxKey = "installToSandbox";
    public static final String googleServicesFrameworkPackage = "com.google.android.gsf";
    public static final String userStateKey = "user_state";
    public static final String zeroString = "0";
    public static final String subscriptionDataIdKey = "subscriptionDataId";
    public static final String searchH5GameKey = "search_h5_game";

    public static String wechatAppId = "YOUR_WECHAT_APP_ID";
    /**
     * Version names are dotted text in non-final fields. compareTo on such text orders character
     * by character, so a two-digit part can sort before a larger one-digit part; split the text
     * and compare the parts as numbers.
     */
    public static String versionName = "3.9.0";
    public static String versionNameAlt = "1.1.0";

    public static String festivalActivityUrl;
    public static String realNameAddictionHelpUrl;
    public static String sandboxHelpUrl;
    public static String upApplyUrl;
    public static String communityExamineUrl;

    /**
     * These cached texts and cachedTimestamp start null or 0 and are filled by whichever code
     * writes them.
     */
    public static String cachedTextOne;
    public static String cachedTextTwo;
    public static String cachedTextThree;

    public static long cachedTimestamp;

    /**
     * Non-final, so the value 200 can be changed at run time by any caller.
     */
    public static int twoHundredCount = 200;

    /**
     * 当前运行环境：1 正式，2 测试，3 联调，4 预发布，5 RAP
     */
    public static int environment;

    /**
     * Holds the same 3001 as requestCodeGameList, so a result carrying 3001 matches both names.
     */
    public static final int requestCodeGameListAlt = 3001;
    public static final int code40100 = 40100;

    /**
     * Another run of separately named ints repeating 0 through 19. Each is a separate final
     * constant, so editing one does not change the others with the same value.
     */
    public static final int oneCount19 = 1;
    public static final int oneCount20 = 1;
    public static final int oneCount21 = 1;
    public static final int oneCount22 = 1;
    public static final int oneCount23 = 1;
    public static final int oneCount24 = 1;

    public static final int zeroCount4 = 0;
    public static final int zeroCount5 = 0;
    public static final int zeroCount6 = 0;
    public static final int zeroCount7 = 0;
    public static final int zeroCount8 = 0;
    public static final int zeroCount9 = 0;

    public static final int twoCount17 = 2;
    public static final int twoCount18 = 2;
    public static final int twoCount19 = 2;
    public static final int twoCount20 = 2;

    public static final int threeCount13 = 3;
    public static final int threeCount14 = 3;
    public static final int threeCount15 = 3;
    public static final int threeCount16 = 3;

    public static final int fourCount6 = 4;

    public static final int fiveCount4 = 5;

    public static final int sixCount = 6;

    public static final int sevenCount2 = 7;
    public static final int sevenCount3 = 7;

    public static final int eightCount2 = 8;
    public static final int eightCount3 = 8;

    public static final int nineCount = 9;

    public static final int tenCount2 = 10;
    public static final int tenCount3 = 10;

    public static final int twelveCount = 12;
    public static final int thirteenCount = 13;
    public static final int fourteenCount = 14;
    public static final int fifteenCount = 15;
    public static final int nineteenCount = 19;


    // ---- Names the callers use for the values above, and the switches and texts they keep ----

    /** 下载与存储的根目录 */
    public static final class AppConfig {
        /**
         * The nested class is initialized on first access to ROOT_PATH, and the path is read from
         * the device then. With external storage at /storage/emulated/0, ROOT_PATH is
         * /storage/emulated/0/pellanix.
         */
        public static final String ROOT_PATH = android.os.Environment.getExternalStorageDirectory().getAbsolutePath()
                + java.io.File.separator + appName;
    }

    /**
     * These names mostly repeat values found above: CURRENT_MODE and currentMode are 1,
     * MIN_VERSION and minVersion are 2, and MAX_RETRIES and maxRetries are 3. Each pair is two
     * constants, so keep both in step when changing one.
     */
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int COMMON_ZERO = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_INT = 0;
    public static final int DEFAULT_NUM = 1;
    public static final int EMPTY_SIZE = 0;
    public static final int EMPTY_LENGTH = 0;
    public static final int UNDEFINED_STATUS = 0;
    public static final int fallbackValue = 0;
    public static final int defaultId = 0;
    public static final int DEFAULT_APP_ID = 0;
    public static final int currentMode = 1;
    public static final int minVersion = 2;
    public static final int maxRetries = 3;
    public static final int maxVersion = 0;
    public static final int CURRENT_MODE = 1;
    public static final int MIN_VERSION = 2;
    public static final int MAX_RETRIES = 3;
    public static final int FOUR_MODE_3 = 4;
    public static final int fiveMode2 = 5;
    /**
     * This holds 0, while pendingIndex above holds 1. The names differ only in case, so picking
     * the wrong one changes the value.
     */
    public static final int PENDING_INDEX = 0;
    public static final int countStep = 1;
    public static final int maxCount = 1;
    public static final int maxRows = 2;
    public static final int maxTagCount = 3;
    public static final int maxLabelCount = 3;
    public static final int preloadCount = 3;
    /**
     * Row counts paired for a collapse and expand view: 2 rows collapsed and 5 expanded, with
     * HOT_SEARCH_ROWS and expandedRows also holding 5.
     */
    public static final int COLLAPSED_ROWS = 2;
    public static final int EXPANDED_ROWS = 5;
    public static final int HOT_SEARCH_ROWS = 5;
    public static final int expandedRows = 5;
    public static final int WEB_VIEW_OFFSET = 1;
    public static final int WEB_VIEW_BACK_OFFSET = 1;
    public static final int WEB_VIEW_MIN_COUNT = 1;
    public static final int RETRY_THRESHOLD = 0;
    /** 下载状态：0/1/2 下载中、7 安装、其它暂停 */
    public static final int modStateDownloading = 1;
    /**
     * Three distinct download states, 1, 2 and 3, so a switch on them keeps the cases apart.
     */
    public static final int modStateInstall = 2;
    public static final int modStatePaused = 3;
    /** 沙箱云电脑入口状态 */
    public static final int isLock = 0;
    public static final int DOWN_FINISH = 1;
    public static final int SERVICE = 2;
    /** 预约下载状态：1 已开启预下载 */
    public static final int PRE_DOWNLOAD_STATUS = 1;
    public static final int preDownloadStatus = 1;
    /**
     * IS_OPEN is 1 and IS_CLOSED is 0, so an int flag compared against these reads any value other
     * than 0 or 1 as neither.
     */
    public static final int IS_OPEN = 1;
    public static final int IS_CLOSED = 0;
    public static final int SPEED_MODE = 1;
    /** 订阅类型：1 更新，2 安装 */
    public static final int TYPE_UPDATE = 1;
    /**
     * The two subscription types hold 1 and 2, matching the order given in the comment above
     * TYPE_UPDATE.
     */
    public static final int TYPE_INSTALL = 2;
    public static final int POP_UP_TYPE = 1;
    public static final int PAY_PROCESS = 1;
    public static final int COMMON_STATE = 1;
    public static final int MIN_GROWTH_LEVEL = 0;
    /** 审核状态：0 审核中，1 通过 */
    public static final int TEMP_MODE = 0;
    public static final int SUCCESS_CODE = 1;
    public static final int APPROVE_STATUS_PASSED = 1;
    public static final int UPVOTE_FLAG_YES = 1;
    public static final int REPLY_TARGET_TYPE = 3;
    public static final int IN_ARBITRATION = 1;
    public static final int IMAGE_FILE_TYPE = 1;
    /** 热搜标签：0 无，1 热，2 升，3 新 */
    public static final int TAG_NONE = 0;
    /**
     * The four hot-search tags take the values 0 to 3, one value each.
     */
    public static final int TAG_HEAT = 1;
    public static final int TAG_RISE = 2;
    public static final int TAG_NEW = 3;
    /** 发帖附带内容的类型 */
    public static final int standAloneIndex = 1;
    /**
     * The attached-content types go 1, 2, 3 in step with the order of their declarations.
     */
    public static final int resourceIndex = 2;
    public static final int resourceWordIndex = 3;
    public static final int REMIND_STATE_IGNORED = 1;
    public static final int pageCounter = 0;
    public static final int DEFAULT_RECEIVE_CONDITION = 0;
    public static final int bindPhoneType = 1;
    public static final int bindAccountMode = 1;
    public static final int advCountdownTime = 5;
    /**
     * Separate from the environment field and not touched by initEnvironment, so it keeps its
     * value of 1 whatever environment is selected.
     */
    public static int enviromentType = 1;

    public static final String TYPE_WECHAT = "wechat";
    public static final String appHome = "app_home";
    public static final String RULE = "rule";
    public static final String PACKAGE_SIZE_START = "packageSizeStart";
    public static final String PACKAGE_SIZE_END = "packageSizeEnd";
    public static final String CUSTOM_CATEGORY_ID = "customCategoryId";
    public static final String GAME_TAG_ID = "gameTagId";
    public static final String FEATURE_PROPERTY_ID = "featurePropertyId";
    public static final String FROM_PAGE = "from_page";
    public static final String KEY_RECHARGE_SOURCE = "recharge_source";
    public static final String KEY_RECHARGE_EXTRA = "recharge_extra";
    public static final String APP_POP_UP = "app_pop_up";
    public static final String APP_DETAIL_POP_UP = "app_detail_pop_up";
    public static final String AUTOMATIC_SYNCHRONIZED = "automaticSynchronized";
    public static final String AUTOMATIC_SYNCHRONIZED_NOT_TIP = "automaticSynchronizedNotTip";
    public static final String USER_MIDAS_SWITCH = "user_midas_switch";
    public static final String MOD_BASELIN_INSTALL = "";
    public static final String JB_BASELIN_INSTALL = "";
    public static final String WXCHAT_OFFICIAL_PKG = "com.wechat.official";
    public static final String CUSTOMER_SERVICE = "customer_service";
    /**
     * Holds the same text as qrCodePayKey above, so either name works for the same pay mode.
     */
    public static final String PAY_MODE_QR = "qr_code_pay";
    public static final String PAY_MODE_NORMAL = "normal";
    /**
     * Not final and empty at start, so any code that needs a real id must set this before use.
     */
    public static String QR_PAY_APP_ID = "";
    /** 标题栏右侧按钮的文字 */
    public static final String TITLE_EARN_BEANS_CENTER = "赚豆";
    /**
     * These final titles repeat the texts of the non-final labelAlpha to labelZeta above.
     * NEW_APPLY_GUILD and NEW_CHANGE_GAME_GUILD repeat TITLE_APPLY_GUILD and
     * TITLE_CHANGE_GAME_GUILD.
     */
    public static final String TITLE_REBATE_GUIDE = "返利指南";
    public static final String TITLE_APPLY_GUILD = "申请指南";
    public static final String TITLE_CHANGE_GAME_GUILD = "转游指南";
    public static final String TITLE_TIP_OFF = "举报";
    public static final String EXCHANGE_RECORD = "记录";
    public static final String NEW_APPLY_GUILD = "申请指南";
    public static final String NEW_CHANGE_GAME_GUILD = "转游指南";

    /** 广告位 id：为空时用资源里的默认 id */
    public static String OPEN_SYVIMEX_ADID = "";
    public static String INSERT_SCREEN_MOD_ADID = "";
    public static String INSERT_SCREEN_MAIN_ADID = "";
    public static String REWARD_ADID = "";
    public static String POCKET_ADID = "";
    public static String EMPTY_TEXT_5 = "";
    public static String emptyText6 = "";
    public static String emptyText7 = "";

    /** 运行中下发的开关与数据 */
    public static String TOKEN = "";
    /**
     * A second token field independent of TOKEN. Writing one does not update the other, so both
     * are read separately.
     */
    public static String tokenStr = "";
    public static boolean enabledFlag = false;
    public static String activityTabSwitch = "off";
    public static String activityTabIconUrl = "";
    public static String activityThemeColor = "";
    public static String welfareSwitch = "off";
    public static String welfareJumpUrl = "";
    public static String offStateU = "off";
    public static String offStateV = "off";
    /**
     * Non-final, so code can change the page size for everyone who reads it afterwards.
     */
    public static int pageSize = 5;
    public static boolean ignoreUpdates = false;
    /**
     * A primitive boolean with the same default as the boxed automaticSyncEnabled above. They are
     * separate fields, so setting one leaves the other as it was.
     */
    public static boolean autoSyncEnabled = true;
    public static boolean autoSyncNotTipDefault = false;
    public static boolean IS_CREATE_SHORTCUT = false;
    public static boolean isFloatLoadingEnabled = false;
    public static boolean importToSandbox = false;
    public static boolean installByDialog = false;
    public static boolean enableStartMode = false;
    public static boolean gameListFlag = false;
    public static boolean startModeFlag = false;
    public static boolean flagX9 = false;
    /**
     * A boxed Boolean, so a null assignment makes any later use in a condition throw
     * NullPointerException.
     */
    public static Boolean isWxBinding = false;
    public static boolean isShowMode37Dialog = true;
    public static boolean isShowMode38Dialog = true;
    /**
     * These long fields start at 0 and change only when some code writes them.
     */
    public static long secondPlayHostAppId = 0L;
    public static long lastRefreshTime = 0L;
    public static String mallPath = "";
    public static String extraValue;
    /**
     * Set at the end of initEnvironment to the same value as cardIntroUrl, and null before that
     * call.
     */
    public static String cardIntroductionUrl;
    public static String superpositionVoucherStartTime;
    public static String superpositionVoucherEndTime;
    public static String activityStartTime = "";
    public static String activityEndTime = "";
    /** 新人福利 */
    public static String newbieWelfareText = "";
    public static String newbieWelfareFloatImg = "";
    public static String newbieWelfareJumpUrl = "";
    /**
     * The boxed timestamps start null, while the primitive newbieWelfareExpireTime and
     * newbieWelfareCurrentTime start at 0. They are separate fields, so writing one kind does not
     * fill the other.
     */
    public static Long newbieWelfareExpireTimestamp;
    public static Long newbieWelfareCurrentTimestamp;
    public static long newbieWelfareExpireTime = 0L;
    public static long newbieWelfareCurrentTime = 0L;
    public static String newbieExpireIcon = "";
    public static String newbieExpireJumpUrl = "";
    public static long newbieExpireTime = 0L;
    public static String expireIconUrl = "";
    public static String expireJumpUrl = "";
    public static long expireEndTime = 0L;
    public static long currentTimestamp = 0L;

    /** H5 页面地址，随 initEnvironment 一起拼接 */
    public static String USER_DEVELOP;
    /**
     * These upper-case fields are assigned at the end of initEnvironment from the address fields
     * built before them, and stay null until that call.
     */
    public static String CUSTOMSERVICE_URL;
    public static String CUSTOMSERVICE_VOW_URL;
    public static String BAMENX_URL;
    public static String VIP_INTRO_URL;
    public static String APPLICABLE_AGE_DESCRIPTION;
    public static String GUIDE_REBATES_URL;
    public static String ZK_DISCOUNTGAME;
    public static String CLOUD_PHONE_APPOINTMENT;
    public static String BM_DOU_MALL;
    /**
     * MALL_HOST receives h5Domain itself, the bare domain without any syvimex-h5 path, unlike
     * DEFAULT_MALL_URL.
     */
    public static String MALL_HOST;
    public static String DEFAULT_MALL_URL;
    public static String BONUS_STATEMENT;
    public static String JUMP_URL_ACTIVITY;
    public static String smrzHfcmUrl;
    public static String applyForUpUrl;

    /**
     * 测试与联调环境返回第一个值，其余环境返回第二个值
     */
    public static String selectByEnvironment(String testValue, String otherValue) {
        // Reads AppState's copy of the environment rather than this class's field. initEnvironment
        // writes both, so they agree after that call.
        int current = AppState.environment;
        // Only codes 2 and 3 pick the first value. After initEnvironment(3) the result is
        // testValue, and after initEnvironment(4) it is otherValue, as it is for a code outside 1
        // to 5 such as 0.
        return current != 2 && current != 3 ? otherValue : testValue;
    }

    /**
     * 切换运行环境，并按其域名拼接各 H5 地址
     */
    public static void initEnvironment(int environment) {
        // Both copies are written before any branching, so selectByEnvironment sees the new code
        // even if the code matches none of the branches below.
        AppConstants.environment = environment;
        AppState.environment = environment;
        // initEnvironment(4) passes the checks for 1, 2 and 3, reaches the RELEASE branch and sets
        // staticDomain, leaving staticDomainTest as it was. A code outside 1 to 5 matches no
        // branch: AppEnv.init is not called and staticDomain keeps its old value, yet the address
        // building below still runs.
        if (environment != 1) {
            if (environment != 2) {
                if (environment != 3) {
                    if (environment != 4) {
                        if (environment == 5) {
                            AppEnv.init("RAP");
                            staticDomain = "https://static-test.example/";
                        }
                    } else {
                        AppEnv.init("RELEASE");
                        staticDomain = "https://static.example/";
                    }
                } else {
                    AppEnv.init("JOIN");
                    staticDomain = "https://static-test.example/";
                }
            } else {
                AppEnv.init("TEST");
                staticDomain = "https://static-test.example/";
                // staticDomainTest is written only here and in the code-1 branch.
                staticDomainTest = "https://static-test.example/";
            }
        } else {
            AppEnv.init("PRODUCT");
            staticDomain = "https://static.example/";
            staticDomainTest = "https://static.example/";
        }
        // Java string concatenation turns a null value into the text "null". If AppEnv has no
        // SYVIMEX_H5_DOMAIN, h5BaseUrl would begin with "nullbamen-h5/" rather than failing.
        h5Domain = AppEnv.get("SYVIMEX_H5_DOMAIN");
        // The appended path has no leading slash, so the domain from AppEnv must end with one. A
        // domain D ending in a slash gives D plus syvimex-h5/, while a domain without the slash
        // runs straight into syvimex-h5/.
        h5BaseUrl = AppEnv.get("SYVIMEX_H5_DOMAIN") + "syvimex-h5/";
        // Each address below is built by passing a fresh StringBuilder, a base and a suffix to
        // StringConcat.concat. Some lines use h5BaseUrl as the base and some use h5Domain.
        snatchRuleUrl = StringConcat.concat(new StringBuilder(), h5BaseUrl, "snatch-treasure/rule");
        // Lines based on h5Domain spell the syvimex-h5/ segment in their own suffix, while lines
        // based on h5BaseUrl get it from the base. Moving a suffix between the two bases without
        // adding or removing that segment changes the resulting path.
        bmbMallUrl = StringConcat.concat(new StringBuilder(), h5Domain, "syvimex-h5/bmbmall/");
        bmdMallUrl = StringConcat.concat(new StringBuilder(), h5Domain, "syvimex-h5/bmdmall/");
        wxBindUrl = StringConcat.concat(new StringBuilder(), h5Domain, "syvimex-h5/help/wxBind/index.html");
        kefuUrl = StringConcat.concat(new StringBuilder(), h5BaseUrl, "help/kefu/kefu.html");
        bmdMallDetailUrl = StringConcat.concat(new StringBuilder(), h5Domain, "syvimex-h5/bmdmall/detail.html");
        cardIntroUrl = StringConcat.concat(new StringBuilder(), h5BaseUrl, "bmdsc/cardintr.html");
        vipIntroUrl = StringConcat.concat(new StringBuilder(), h5BaseUrl, "help/vipintr.html");
        inviteRuleUrl = StringConcat.concat(new StringBuilder(), h5BaseUrl, "bmdsc/inviterule.html");
        syvimexDouUrl = StringConcat.concat(new StringBuilder(), h5BaseUrl, "help/bamendou.html");
        contactUrl = StringConcat.concat(new StringBuilder(), h5BaseUrl, "help/lianxi.html");
        userAgreementUrl = StringConcat.concat(new StringBuilder(), h5BaseUrl, "help/yonghu.html");
        cloudShareAgreementUrl = StringConcat.concat(new StringBuilder(), h5BaseUrl, "cloud-archive/share-agreement");
        agreementBaseUrl = StringConcat.concat(new StringBuilder(), h5BaseUrl, "xieyi/");
        oemApplyUrl = StringConcat.concat(new StringBuilder(), h5Domain, "syvimex-h5/oem/apply.html");
        kefuTextUrl = StringConcat.concat(new StringBuilder(), h5Domain, "syvimex-h5/help/kefu/kefutext.html");
        oemGuideUrl = StringConcat.concat(new StringBuilder(), h5Domain, "syvimex-h5/oem/guide.html");
        transferGuideUrl = StringConcat.concat(new StringBuilder(), h5Domain, "syvimex-h5/transference/guide.html");
        // Built straight on h5Domain without the syvimex-h5 segment, so it sits outside the tree
        // the other help pages use.
        yundiannaoUrl = StringConcat.concat(new StringBuilder(), h5Domain, "yundiannao/");
        // Uses the plain + operator with AppEnv's API_DOMAIN, which therefore must also end in a
        // slash, because the appended path starts directly with its first segment.
        syvimexDouStaticApi = AppEnv.get("API_DOMAIN") + "v3571/api/static/bamendou";
        disclaimerApi = AppEnv.get("API_DOMAIN") + "v3571/api/static/mianze";
        // Ends in id=, so a caller appends the message id to get a complete address. The path uses
        // syvimex/ rather than syvimex-h5/.
        messageDetailUrl = StringConcat.concat(new StringBuilder(), h5Domain, "syvimex/message/message_detail.html?id=");
        realNameHelpUrl = StringConcat.concat(new StringBuilder(), h5Domain, "syvimex-h5/help/kefu/kefutext.html#smrz");
        bmdMallBaseApi = StringConcat.concat(new StringBuilder(), h5BaseUrl, "bmdmall/");
        videoEtiquetteUrl = StringConcat.concat(new StringBuilder(), h5BaseUrl, "video/etiquette/index.html");
        yearAnswerUrl = StringConcat.concat(new StringBuilder(), h5BaseUrl, "vow/answer/");
        transactionContactUrl = StringConcat.concat(new StringBuilder(), h5BaseUrl, "help/lianxi_transaction/index.html");
        commentSpecUrl = StringConcat.concat(new StringBuilder(), h5BaseUrl, "help/comment/specification.html");
        commentRemarkUrl = StringConcat.concat(new StringBuilder(), h5BaseUrl, "help/comment/remark.html");
        discountGameUrl = StringConcat.concat(new StringBuilder(), h5BaseUrl, "h5-static/discountgame");
        reservesUrl = StringConcat.concat(new StringBuilder(), h5BaseUrl, "reserves/index.html");
        // transferSchemeUrl and transferSchemeUrlAlt get the same base and suffix and end in
        // inAppId=, so callers append the id to either one.
        transferSchemeUrl = StringConcat.concat(new StringBuilder(), h5BaseUrl, "transference/newscheme.html?inAppId=");
        transferSchemeUrlAlt = StringConcat.concat(new StringBuilder(), h5BaseUrl, "transference/newscheme.html?inAppId=");
        weeklyHomeUrl = StringConcat.concat(new StringBuilder(), h5Domain, "h5/activity/special/weekly/home");
        exchangeListUrl = StringConcat.concat(new StringBuilder(), h5BaseUrl, "exchange/list");
        achievementRuleUrl = StringConcat.concat(new StringBuilder(), h5BaseUrl, "achievement/rule");
        wenanImagesUrl = StringConcat.concat(new StringBuilder(), h5BaseUrl, "transaction/wenan/images/");
        selfRebateGuideUrl = StringConcat.concat(new StringBuilder(), h5BaseUrl, "sdk/selfrebate/guide.html");
        upSettlementUrl = StringConcat.concat(new StringBuilder(), h5BaseUrl, "help/up-settlement-statement.html");
        // Contains two %s slots meant for String.format. For example, String.format(upNetdiskUrl,
        // 12, true) fills them to give the address ending in userDevelop?id=12&isSelf=true.
        upNetdiskUrl = StringConcat.concat(new StringBuilder(), h5Domain, "h5/activity/special/upNetdisk/userDevelop?id=%s&isSelf=%s");
        // Built from the same base and suffix as agreementBaseUrl, so the two hold identical text.
        agreementUrl = StringConcat.concat(new StringBuilder(), h5BaseUrl, "xieyi/");
        instructionsUrl = StringConcat.concat(new StringBuilder(), h5BaseUrl, "help/instructions/index.html");
        accountTransactionJsonUrl = StringConcat.concat(new StringBuilder(), h5BaseUrl, "transaction/wenan/account_transaction_text.json");
        biuUrl = StringConcat.concat(new StringBuilder(), h5BaseUrl, "biu/");
        festivalActivityUrl = StringConcat.concat(new StringBuilder(), h5Domain, "h5/activity/festival_2021/0203/home");
        realNameAddictionHelpUrl = StringConcat.concat(new StringBuilder(), h5BaseUrl, "help/kefu/kefutext.html#smrzhfcm");
        sandboxHelpUrl = StringConcat.concat(new StringBuilder(), h5BaseUrl, "help/sandbox-usinghelp.html");
        ageRequireUrl = StringConcat.concat(new StringBuilder(), h5BaseUrl, "h5-static/ageRequire");
        upApplyUrl = StringConcat.concat(new StringBuilder(), h5Domain, "h5/activity/special/upNetdisk/applyForUp");
        // Ends in id=, so the caller appends the item id to complete the address.
        communityExamineUrl = StringConcat.concat(new StringBuilder(), h5Domain, "h5/activity/special/community/examine?id=");
        // The alias fields copy addresses built above, so these assignments must stay after the
        // lines that build them. Moved earlier, they would copy the previous call's values, or
        // null on the first call.
        USER_DEVELOP = upNetdiskUrl;
        CUSTOMSERVICE_URL = kefuUrl;
        CUSTOMSERVICE_VOW_URL = kefuTextUrl;
        BAMENX_URL = syvimexDouUrl;
        VIP_INTRO_URL = vipIntroUrl;
        APPLICABLE_AGE_DESCRIPTION = ageRequireUrl;
        GUIDE_REBATES_URL = selfRebateGuideUrl;
        ZK_DISCOUNTGAME = discountGameUrl;
        CLOUD_PHONE_APPOINTMENT = yundiannaoUrl;
        BM_DOU_MALL = bmdMallUrl;
        // MALL_HOST takes h5Domain as read from AppEnv, so it carries whatever that setting held,
        // including a missing trailing slash.
        MALL_HOST = h5Domain;
        DEFAULT_MALL_URL = bmbMallUrl;
        BONUS_STATEMENT = upSettlementUrl;
        JUMP_URL_ACTIVITY = weeklyHomeUrl;
        smrzHfcmUrl = realNameAddictionHelpUrl;
        applyForUpUrl = upApplyUrl;
        // The last alias, so cardIntroductionUrl follows the cardIntroUrl built earlier in this
        // same call.
        cardIntroductionUrl = cardIntroUrl;
    }

}
