package app.common

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.constants.AppConstants
import app.env.AppEnv
import app.env.ConfigKeys
import app.model.TabCommunityEvent
import app.model.TimestampHolder
import app.util3.SystemUserCache
import app.util3.TextFormatter
import com.torvenix.pellanix.basecommons.bean.GameIntentMainBus
import com.torvenix.pellanix.basecommons.eventbus.app.ModEvent
import org.greenrobot.eventbus.EventBus
import java.net.URLDecoder

/**
 * 页面跳转工具：解析跳转协议参数、按页面 key 分发到目标页、打开 WebView 并拼接平台公共参数。
 */
object PageJumpUtil{

    /** 调用方写作 PageJumpUtil.instance */
    @JvmField
    val instance: PageJumpUtil = this

    /**
     * 以 bundle 打开 WebView 页面，bundle 为空时不做处理。
     */
    @JvmStatic
    fun openWebView(bundle: Bundle?, context: Context){
        // A null bundle launches nothing, and the bundle is passed on as it is, with no platform
        // parameters added to any url it holds.
        bundle?.let {
            ActivityLauncher.startActivityWithBundle(it,"com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",context)
        }
    }

    /**
     * 跳转入口：bm:// 协议按页面 key 分发，其余地址按 jumpType 打开网页。
     */
    @JvmStatic
    fun openPage(context: Context?, jumpUrl: String?, bundle: Bundle?) {
        // Without a context nothing can be started, so the call ends silently. An empty or null
        // jumpUrl on the next line likewise does nothing and shows no toast.
        context ?: return
        if (TextUtils.isEmpty(jumpUrl)) return
        if (jumpUrl?.startsWith("bm://") == true) {
            // The query pairs are written into the caller's bundle when one is given, so that
            // bundle is changed in place. A new Bundle is used only when the caller passed null.
            val params = parseParams(jumpUrl, bundle)
            if (params.containsKey("appId") && TextUtils.isEmpty(params.getString("appId"))) {
                return
            }
            // The string value is replaced by an int under the same key, with 0 passed as the
            // default for parseIntOrDefault. If the caller's bundle already held this key as an
            // int, Bundle.getString returns null and the value is left untouched.
            if (!TextUtils.isEmpty(params.getString("manage_dataid"))) {
                params.putInt(
                    "manage_dataid",
                    TextFormatter.parseIntOrDefault(params.getString("manage_dataid"), 0)
                )
            }
            routePage(context, jumpUrl.split("?").toTypedArray()[0].split("//").toTypedArray()[1], params)
        } else {
            // The default is an empty string. It is replaced only when the bundle carries a
            // non-empty value.
            var extraTipOffTargetId: String? = ""
            // A missing jumpType falls back to 1, the mode that opens the web page with platform
            // parameters.
            val jumpType = if (bundle?.containsKey("jumpType") == true) {
                bundle.getInt("jumpType", 1)
            } else {
                1
            }
            if (bundle?.containsKey("extraTipOffTargetId") == true && !TextUtils.isEmpty(bundle.getString("extraTipOffTargetId"))) {
                extraTipOffTargetId = bundle.getString("extraTipOffTargetId")
            }
            // jumpUrl is already known to be non-empty here, so the let only narrows the type.
            jumpUrl?.let {
                openJumpUrl(context, it, jumpType, extraTipOffTargetId)
            }
        }
    }

    /**
     * 打开礼包申请页面。
     */
    fun openGiftApply(context: Context?, type: Int, id: Int, appId: Int) {
        // The query is built by plain concatenation, for example type=2, id=5, appId=9 gives
        // "?type=2&id=5&appId=9". Because jumpType is 1 and the result contains "?",
        // appendPlatformParams then joins its own parameters with "&".
        openJumpUrl(context, AppConstants.oemApplyUrl + "?type=" + type + "&id=" + id + "&appId=" + appId, 1, "")
    }

    /**
     * 打开拼接公共参数后的 WebView 页面，并发送带时间戳的事件。
     */
    fun openWebWithEvent(context: Context?, url: String?, timestamp: Long, vararg common: String) {
        // Returning here also skips the event post, so no TimestampHolder is sent without a
        // context.
        context ?: return
        Bundle().apply {
            // A null url is stored as null. A non-null one gets the platform parameters appended.
            putString("url", url?.let { appendPlatformParams(context, it) })
            // Inside apply, this is the new Bundle, so the launch uses the bundle that was just
            // filled.
            ActivityLauncher.startActivityWithBundle(this, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", context)
        }
        // The event is posted after the launch call and carries the given number; startPlay and
        // startPlaySwitchDownload pass an appId here.
        EventBus.getDefault().post(TimestampHolder(timestamp))
    }

    /**
     * jumpType 为 1 时打开带公共参数的网页，否则带上用户信息打开网页。
     */
    fun openJumpUrl(context: Context?, jumpUrl: String, jumpType: Int, extraTipOffTargetId: String?) {
        // Mode 1 sends the url with platform parameters under "url" and keeps extraTipOffTargetId.
        if (1 == jumpType) {
            Bundle().apply {
                // context may be null here. It is handed on as it is to appendPlatformParams,
                // where it reaches ChannelUtils, and to the launcher.
                putString("url", appendPlatformParams(context, jumpUrl))
                putString("extraTipOffTargetId", extraTipOffTargetId)
                ActivityLauncher.startActivityWithBundle(this, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", context)
            }
        } else {
            // In any other mode the raw url goes under "userId_url" with no platform parameters
            // added, and extraTipOffTargetId is not forwarded.
            val bundle = Bundle()
            bundle.putString("userId_url", jumpUrl)
            // out_id is set only when a cached user exists. username on the next line is stored as
            // null when there is none.
            val userBean = SystemUserCache.cache
            if (userBean != null) {
                bundle.putLong("out_id", userBean.userId)
            }
            bundle.putString("username", SystemUserCache.cache?.username)
            // The mode number is passed along so the web activity receives the same jumpType that
            // chose this branch.
            bundle.putInt("jumpType", jumpType)
            ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", context)
        }

    }

    /**
     * 根据页面 key 打开对应页面。
     */
    fun routePage(context: Context, page: String?, bundle: Bundle) {
        // A null or empty key returns without feedback. An unknown non-empty key reaches the final
        // else branch and shows a toast.
        if (TextUtils.isEmpty(page)) return
        when (page) {
            "tab.community" -> {
                (context as Activity).finish()
                // This branch casts the context to an Activity and finishes it. The sticky post
                // keeps the event stored in EventBus, so a subscriber that registers after this
                // call still receives it.
                EventBus.getDefault().postSticky(TabCommunityEvent())
            }

            "page.videoCategory" ->{
                // Most branches hand the merged bundle unchanged to ActivityLauncher together with
                // a fully qualified class name, so any query pair from the jump address reaches
                // the target screen as a string extra.
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.appcenter.ui.activity.GameVideoMoreActivity", context)
            }

            "page.videoCategoryList" ->{
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.appcenter.ui.activity.GameVideoListMoreActivity", context)
            }

            "page.appH5gameHome" -> {// H5游戏首页
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.appcenter.ui.activity.H5GameHomePageActivity", context)
            }

            "page.h5Category" -> {
                // H5游戏分类
                bundle.putString("code", "h5Game")
                // Both extras are set before the launch so that the shared BmMoreActivity, which
                // "page.category" also opens, receives H5-specific values for this key.
                bundle.putString("jump_common_ohter_list_http", "h5_game")
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.appcenter.ui.activity.BmMoreActivity", context)
            }

            "h5app.details" -> {
                // H5游戏详情页
                bundle.putString("h5_game_page", "h5_game_page")
                // The same detail activity is opened by app.details, reward.app, shareapp.details,
                // page.game.detail and myShare.app.details. Only this key adds the h5_game_page
                // marker.
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity", context)
            }

            "reward.app" -> {
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity",context)
            }

            "app.details" -> {
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity", context)
            }

            "page.video.home" -> {
                // 视频首页
                EventBus.getDefault().post(GameIntentMainBus(0))
            }

            "page.shortVideoLibrary"-> {
                // 游戏短视频库专区
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.appcenter.ui.activity.gameLibrary.GameShortVideoLibraryActivity",context)
            }

            "shareapp.details" -> {
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity",context)
            }

            "page.find.game"-> {// 找游戏首页
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.appcenter.ui.activity.gameLibrary.FindGameActivity",context)
            }

            "page.gameBrowseRecords"-> {// 浏览历史记录
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.appcenter.ui.activity.GameBrowseRecordsActivity",context)
            }

            "vip.privilege" -> {
                // 会员中心
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.usercenter.ui.activity.NewVipUserCenterActivity",context)
            }

            "vip.privilege.open" -> {
                // 打开 QQ
                if (!TextUtils.isEmpty(bundle.getString("qq"))) {
                    // The value is read again after the emptiness check. When it is empty or
                    // missing, a toast is shown on the next branch instead.
                    bundle.getString("qq")?.let { QqHelper.openQqChat(context, it) }
                } else {
                    ToastUtils.show(context, "QQ号码为空")
                }

            }

            "page.vip.center" -> {
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.usercenter.ui.activity.NewVipUserCenterActivity", context)
            }

            "page.new.game.appointment"-> {
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.appcenter.ui.activity.NewGameAppointmentActivity",context)
            }

            // 账号交易
            "page.transaction"-> run {
                // startActivity2 takes no bundle, so any query pairs parsed for this key are not
                // passed to the target screen.
                ActivityLauncher.startActivity2("com.torvenix.accounttransaction.ui.activity.BmTransactionActivity", context)
            }
            // 账号交易-详情页
            "account.goods.detail"-> run {
                // The flag is set on the shared bundle before launch, so it overrides a "system"
                // value that came from the jump address.
                bundle.putBoolean("system", true)
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.accounttransaction.ui.activity.CommodityDetailsActivity", context)
            }
            "account.order.detail"-> run {
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity", context)
            }

            "notice.details"-> run {
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.appcenter.ui.activity.GoodGamePushActivity", context)
            }

            // 礼包详情
            "gift.detail" ->{
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.appcenter.ui.activity.appdetails.GiftDetailsActivity", context)
            }
            "page.new.game.publish" -> {
                // 新游预约
                bundle.putString("title", "新游预约")
                // The fixed title replaces any title parsed from the jump address.
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.appcenter.ui.activity.NewGameActivity", context)
            }

            "page.newGamePublish" -> {
                // This key opens a different activity from "page.new.game.publish" and
                // "page.newGameTabList", which both use NewGameActivity.
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.appcenter.ui.activity.newGame.NewGameStartingActivity",context)
            }

            "page.newGameTabList" -> {
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.appcenter.ui.activity.NewGameActivity", context)
            }

            "page.new.tour.launch"-> {
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.appcenter.ui.fragment.newGame.NewTourLaunchActivity", context)
            }

            "invitation.friends", "page.invitation" -> {
                // 邀请好友
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.welfarecenter.ui.activity.InvitingFriendsActivity",context)
            }

            "new.user.welfare.page" -> {
                // 0 元免费送
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.ui.activity.GameFreeActivity",context)
            }

            "card.voucher" -> {
                // 卡券中心
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.mvp.ui.activity.user.CouponPackageActivity",context)
            }

            "rebate.application.home" -> {
                // 返利申请
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.mvp.ui.activity.rebate.RebateActivity",context)
            }

            "rebate.application.list" -> {
                // 返利申请，不带参数
                ActivityLauncher.startActivity2("com.torvenix.pellanix.mvp.ui.activity.rebate.RebateActivity",context)
            }

            "rebate.giftCode" -> {
                // 返利礼包码
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.welfarecenter.ui.activity.rebate.RebateGiftCodeActivity",context)
            }

            "external.tiktok" -> {
                // 设置抖音号
                ActivityLauncher.startActivity2("com.torvenix.pellanix.welfarecenter.ui.activity.SetTiktokActivity",context)
            }

            "user.points" -> {
                // 我的资产
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.usercenter.ui.activity.MyAssetsActivity",context)
            }

            "page.recharge" -> {
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.usercenter.ui.activity.BmRechargeActivity",context)
            }

            "page.task.home" -> {
                // 做任务赚八门币-任务首页
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.welfarecenter.ui.activity.EarnBeansCenterActivity",context)
            }

            "page.recycle" -> {
                // 小喇叭回收
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.accounttransaction.mvp.view.activity.TrumpetRecoveryActivity",context)
            }

            "page.user.username.modify" -> {
                // 用户名修改
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.usercenter.ui.activity.UserInfoActivity",context)
            }

            "page.user.avatar.upload" -> {
                // 用户头像上传
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.usercenter.ui.activity.UserInfoActivity",context)
            }

            "page.user.realName" -> {
                // 用户实名认证
                bundle.putString("moduleCode", "common_real_name_type")
                // The stored type is copied into the bundle only when SharedPrefsHelper returns a
                // value. Otherwise the key is absent and the target screen sees no
                // authentication_type.
                val authenticationType: Number? = SharedPrefsHelper.getCommonInt("com.zhangkongapp.joke.pellanix.commonRealNameType")
                if (authenticationType != null) {
                    bundle.putInt("authentication_type", authenticationType.toInt())
                }
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity", context)
            }

            "page.activity" -> {
                // 活动中心
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.appcenter.ui.activity.ActivityCenter", context)
            }

            "page.amway.wall" -> {
                // 网友推荐
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.appcenter.ui.activity.homepage.HomeAmwayWallActivity",context)
            }

            "page.user.bill" -> {
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.appcenter.ui.activity.MyBillActivity", context)
            }
            "page.gameArchiveList" -> { // 游戏存档列表
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.sandbox.ui.activity.cloud.CloudFileListActivity",context)
            }
            "page.playerArchiveList" -> { // 玩家存档列表
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.sandbox.ui.activity.cloud.PlayerArchiveActivity",context)
            }
            "page.playerArchiveDetails" -> { // 玩家存档详情
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.sandbox.ui.activity.cloud.ArchiveDetailsActivity",context)
            }
            "page.my.webDisk" -> { // 我的网盘
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.zalroren.ui.activity.MyWebDiskActivity",context)
            }
            "page.zalroRenStorage" -> { // 上传云存
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.zalroren.ui.activity.ZalroRenStorageActivity",context)
            }
            "page.my.share.archive" -> { // 我的共享存档
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.sandbox.ui.activity.cloud.MyCloudFileShareActivity",context)
            }
            "page.my.upUserResource" -> { // 我的上云列表
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.zalroren.ui.activity.MyUpUserResourceActivity",context)
            }
            "page.upCategory" -> { // 上云分类
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.zalroren.ui.activity.SameResourcesActivity",context)
            }

            "page.resourceDetails" -> { // 资源详情
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.zalroren.ui.activity.UpResourceDetailsActivity",context)
            }


            "page.modChooseGame" -> {
                // 游戏修改-选择快捷游戏
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.appcenter.ui.activity.ModChooseGameActivity",context)
            }

            "page.modCategory" -> {
                // 修改游戏分类
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.appcenter.ui.activity.GameModActivity",context)
            }

            "page.game.share" -> {
                // 共创游戏分享子页面
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.appcenter.ui.activity.appsharedetails.SharingApplicationActivity", context)
            }
            // 我的分享-应用详情
            "myShare.app.details" -> {
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity", context)
            }
            "page.user.info" -> // 【我的】—账户信息
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.usercenter.ui.activity.UserInfoActivity",context)

            "page.custom" -> { // 自定义页面
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.appcenter.ui.activity.homepage.OfficialStandAloneActivity",context)
            }
            "mod.manager.page" -> { // Mod管理页面

                (context as Activity).finish()
                // Unlike tab.community, this post is not sticky, so only subscribers registered at
                // the moment of posting receive ModEvent.
                EventBus.getDefault().post(ModEvent())
            }
            "page.new.game.starting" -> { // 新游首发
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.appcenter.ui.activity.NewGameActivity", context)
            }
            "page.new.vip.center" -> { // 会员中心
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.usercenter.ui.activity.NewVipUserCenterActivity",context)
            }

            "page.singleGame" -> // 单机游戏
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.appcenter.ui.activity.homepage.OfficialStandAloneActivity",context)

            "app.comments.details" -> {
                // A string bmCommentId from the jump address is converted to an int commentId,
                // with -1 passed as the default. For example, "bmCommentId=77" yields commentId
                // 77. Without the key, commentId is not set.
                if (bundle.containsKey("bmCommentId")) {
                    bundle.putInt(
                        "commentId",
                        TextFormatter.parseIntOrDefault(bundle.getString("bmCommentId"), -1)
                    )
                }
                ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.appcenter.ui.activity.comment.CommentDetailsActivity",context )
            }

            "page.game.detail" -> { // 游戏详情
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity", context)
            }

            "page.collection" -> { // 我的收藏
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.mvp.ui.activity.user.MyCollectActivity", context)
            }

            "page.multi.tab", "page.tab" -> {
                // 按标题选择分类页、榜单页或通用指示器页
                if (bundle.containsKey("title")) {
                    // parseParams URL-decodes title, so a percent-encoded title in the jump
                    // address compares equal to this plain text.
                    if ("游戏分类" == bundle.getString("title")) {
                        ActivityLauncher.startActivityWithBundle(bundle,
                            "com.torvenix.pellanix.appcenter.ui.activity.GameClassifyActivity",context)
                    } else if (bundle.getString("title")?.contains("榜单") == true || bundle.getString("title")
                            ?.contains("新游榜") == true
                    ) {
                        // Any title containing either ranking word opens the rank screen.
                        ActivityLauncher.startActivityWithBundle(bundle,
                            "com.torvenix.pellanix.appcenter.ui.activity.GameRankActivity",context)
                    } else {
                        ActivityLauncher.startActivityWithBundle(bundle,
                            "com.torvenix.pellanix.appcenter.ui.activity.AppCommonIndicatorActivity",context)
                    }
                } else if (bundle.getString("title")?.contains("榜单") == true || bundle.getString("title")
                        ?.contains("新游榜") == true
                ) {
                    ActivityLauncher.startActivityWithBundle(bundle,
                        "com.torvenix.pellanix.appcenter.ui.activity.GameRankActivity",context)
                } else {
                    // When the bundle has no title at all, the common indicator screen is opened.
                    ActivityLauncher.startActivityWithBundle(bundle,
                        "com.torvenix.pellanix.appcenter.ui.activity.AppCommonIndicatorActivity",context)
                }
            }

            // 热门分类页面
            "page.popular.categories" -> ActivityLauncher.startActivityWithBundle(bundle,"com.torvenix.pellanix.appcenter.ui.activity.homepage.HomeHotClassifyActivity",context)

            // 游戏分类页
            "page.classification" -> ActivityLauncher.startActivityWithBundle(bundle,"com.torvenix.pellanix.appcenter.ui.activity.homepage.CommonGameCategoryActivity",context)

            // 专题详情
            "page.special.details" -> ActivityLauncher.startActivityWithBundle(bundle,"com.torvenix.pellanix.appcenter.ui.activity.appdetails.ThematicDetailsActivity",context)

            // 社区-版块信息
            "page.community.section.info" -> ActivityLauncher.startActivityWithBundle(bundle,"com.torvenix.community.ui.activity.SectionInformationActivity",context)

            // 社区-版块详情
            "page.section.details" -> ActivityLauncher.startActivityWithBundle(bundle,"com.torvenix.community.ui.activity.SectionDetailsActivity",context)

            // 社区-发帖
            "page.community.send.post" ->ActivityLauncher.startActivity2("com.torvenix.community.ui.activity.CommunitySendPostActivity",context)

            // 社区-个人主页
            "personal.homepage" ->{
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.community.ui.activity.CommunityPersonalCenterActivity",context)
            }

            // 社区-帖子详情
            "post.details" -> ActivityLauncher.startActivityWithBundle(bundle,"com.torvenix.community.ui.activity.CommunityPostDetailsActivity",context)

            // 开服表
            "page.openService" -> ActivityLauncher.startActivityWithBundle(bundle,"com.torvenix.pellanix.appcenter.ui.activity.openService.OpenServiceActivity",context)

            // QQ 客服
            "qq.customer.open" -> if (bundle.containsKey(AppConstants.qqSource)){
                // The chat opens only when the key is present. If its value is null, the fixed
                // string after ?: is passed instead.
                QqHelper.openQqChat(context, bundle.getString(AppConstants.qqSource) ?: "123456789")
            }

            // 专题列表
            "page.special.list" -> {
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.appcenter.ui.activity.AllTopicsActivity", context)
            }

            "achievement.center" -> {
                // 成就中心
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.usercenter.ui.activity.LeadingTheWayActivity", context)
            }

            "page.user.gift" -> {
                // 我的礼包
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.appcenter.ui.activity.MyGiftActivity", context)
            }

            "page.my.bmb" -> {
                // 我的八门币
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.usercenter.ui.activity.MyEightGateCoinActivity", context)
            }

            "page.newTab" -> {
                // 三级分类
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.appcenter.ui.activity.homepage.ThreeLevelClassificationActivity", context)
            }
            "page.user.game" -> {
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.mvp.ui.activity.user.MyGameActivity", context)
            }

            // Banner分类跳转
            "page.bannerCategory" -> {
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.appcenter.ui.activity.homepage.ColumnTemplateActivity",context)
            }

            "page.user.phone.bind" -> {
                // 绑定手机
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity", context)
            }

            "page.user.dress.up" -> {
                // 装扮
                ActivityLauncher.startActivityWithBundle(bundle,
                    "/forum/DressUpActivity", context)
            }

            "page.user.community" -> {
                // 我的论坛
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.forum.user.ui.activity.ForumUserActivity", context)
            }

            "message.sub.list" -> {
                // 我的消息
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.msgcenter.ui.activity.MsgSubListActivity", context)
            }

            // 下载管理
            "page.download.manager" -> {
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity", context)
            }

            // 评论详情
            "post.reply.details" -> {
                // A path-style string is passed here instead of a fully qualified class name, as
                // it is for the dress-up page.
                ActivityLauncher.startActivityWithBundle(bundle,
                    "/forum/CommentDetailActivity", context)
            }

            // 评论回复
            "post.comment.details" -> {
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.community.ui.activity.PostReplyDetailsActivity", context)
            }

            // 回复的回复
            "post.comment.reply.details" -> {
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.community.ui.activity.ReplyReplyDetailsActivity", context)
            }

            "page.category" -> {
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.pellanix.appcenter.ui.activity.BmMoreActivity", context)
            }

            "goods.treasure.detail" -> {
                ActivityLauncher.startActivityWithBundle(bundle,
                    "com.torvenix.accounttransaction.ui.activity.TakeTreasureDetailActivity",context)
            }

            else -> ToastUtils.show(context, "无此跳转页面")
        }
    }

    fun parseParams(jumpUrl: String, bundle: Bundle?): Bundle {
        // The caller's bundle is written to and returned. Values from the address overwrite keys
        // that bundle already held.
        var newBundle = bundle
        if (newBundle == null) {
            newBundle = Bundle()
        }
        var params: Array<String> = arrayOf()
        if (jumpUrl.contains("?")) { // 路由跳转携带参数
            // Index 1 is the text between the first and second "?". Anything after a second "?" is
            // ignored.
            params = jumpUrl.split("?").toTypedArray()[1].split("&").toTypedArray()
        }
        for (str in params) {
            val keyValue = str.split("=").toTypedArray()
            // Pairs without an "=" produce a one-element array and are skipped.
            if (keyValue.size > 1 && !TextUtils.isEmpty(keyValue.toString())) {
                if (TextUtils.equals("appId", keyValue[0]) && TextUtils.equals("null", keyValue[1])) { // 跳过 appId=null 的参数
                    continue
                }
                if (TextUtils.equals("title", keyValue[0])) {
                    try {
                        // Only title is URL-decoded. Every other value stays exactly as written in
                        // the address, and if decoding throws, title keeps its raw text.
                        keyValue[1] = URLDecoder.decode(keyValue[1], "UTF-8")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Every value is stored as a String, which is why routes needing numbers convert
                // keys such as manage_dataid and bmCommentId themselves.
                newBundle.putString(keyValue[0], keyValue[1])
            }
        }
        return newBundle
    }

    /**
     * Expects url to contain "?" and every "&"-separated pair to contain "=". All pairs after the
     * "?" become string extras for the common indicator screen.
     */
    fun openCommonIndicator(context: Context?, url: String?, title: String?, selectSelling: String?) {
        url ?: return
        // "[?]" is a regex character class, so it matches a literal question mark.
        val mUrlArr = url.split("[?]".toRegex()).toTypedArray()
        val mUrlParamsArr = mUrlArr[1].split("&".toRegex()).toTypedArray()
        val bundle = Bundle()
        bundle.putString("title", title)
        // title and selectSelling are put first, so a pair with the same key in the url overwrites
        // them.
        bundle.putString("selectSelling", selectSelling)
        for (str in mUrlParamsArr) {
            val strs: Array<String> = str.split("=".toRegex()).toTypedArray()
            bundle.putString(strs[0], strs[1])
        }
        // With a null context the bundle is still built but nothing is launched.
        context?.let { ActivityLauncher.startActivityWithBundle(bundle,
            "com.torvenix.pellanix.appcenter.ui.activity.AppCommonIndicatorActivity", it) }
    }

    /**
     * 统一拼接平台参数。
     * 把平台、产品、渠道、终端类型、令牌与用户等公共参数附加到 url 上；令牌与用户 id 只附加给应用自己的域名。
     * url 为空时原样返回。
     */
    fun appendPlatformParams(context: Context?, url: String): String {
        // The parameter is shadowed by a var so that the appended result can be returned.
        var url = url
        if (!TextUtils.isEmpty(url)) {
            val stringBuilder = StringBuilder(url)
            if (url.contains("?")) {
                stringBuilder.append("&")
                stringBuilder.append("platformId=")
                // The two branches differ only in the separator. appendCommonParams relies on
                // "platformId=" already ending the builder, because it writes that value first.
                appendCommonParams(context, stringBuilder)
            } else {
                // 未携带参数
                stringBuilder.append("?")
                stringBuilder.append("platformId=")
                appendCommonParams(context, stringBuilder)
            }
            url = stringBuilder.toString()
        }
        // An empty url is returned unchanged, with nothing appended.
        return url
    }

    private fun appendCommonParams(context: Context?, stringBuilder: StringBuilder) {
        // The host is computed once from the builder's current text. The separator and
        // "platformId=" added so far do not change the parsed host, and both the token and userId
        // decisions below use this single result.
        val appHost = isAppHost(stringBuilder.toString())
        // platformId and productId are fixed numbers written straight into the query.
        stringBuilder.append(1)
        stringBuilder.append("&productId=")
        stringBuilder.append(4)
        stringBuilder.append("&")
        stringBuilder.append("statisticsNo=") //游戏渠道
        stringBuilder.append(ChannelUtils.getChannelCodeFinal(context))
        stringBuilder.append("&")
        stringBuilder.append("terminal=") // 终端类型
        stringBuilder.append("android")
        stringBuilder.append("&")
        stringBuilder.append("AccessToken=")
        // Non-app hosts get an empty token. For an app host, a non-empty AppConstants.TOKEN wins;
        // otherwise the cached user's token is used, or an empty string when no user is cached.
        stringBuilder.append(if (!appHost) "" else if (TextUtils.isEmpty(AppConstants.TOKEN)) SystemUserCache.cache?.token ?: "" else AppConstants.TOKEN)
        stringBuilder.append("&")
        stringBuilder.append("AccessId=")
        // AccessId is appended for every host. If AppEnv.get returns null, StringBuilder writes
        // the text "null".
        stringBuilder.append(AppEnv.get("ACCESS_ID"))
        stringBuilder.append("&")
        stringBuilder.append("userId=")
        // Non-app hosts get an empty userId. For an app host with no cached user, the null value
        // is written as the text "null".
        stringBuilder.append(if (appHost) SystemUserCache.cache?.userId else "")
    }

    /** url 的主机是否为应用自己的域名（AppEnv 中配置的各接口域名） */
    fun isAppHost(url: String): Boolean {
        // A url with no parsable host, such as a relative path, is never treated as an app host.
        val host = Uri.parse(url).host ?: return false
        // Each configured key is looked up in AppEnv, and the host of that address is compared
        // case-insensitively. A key with no configured value is parsed from "", has a null host
        // and never matches.
        return arrayOf(
            ConfigKeys.API_DOMAIN, ConfigKeys.SYVIMEX_H5_DOMAIN, ConfigKeys.SYVIMEX_TAURUS_DOMAIN, ConfigKeys.SYVIMEX_LAYOUT_DOMAIN,
            ConfigKeys.SYVIMEX_USER_DOMAIN, ConfigKeys.SYVIMEX_FORUM_DOMAIN, ConfigKeys.SDK_TAURUS_DOMAIN, ConfigKeys.SDK_TAURUS_H5_DOMAIN,
            ConfigKeys.SHAOBING_DOMAIN, ConfigKeys.ANTI_API_DOMAIN, ConfigKeys.DATA_REPORT_DOMAIN, ConfigKeys.PUBLIC_REPORT_DOMAIN
        ).any { host.equals(Uri.parse(AppEnv.get(it) ?: "").host, true) }
    }


    // ---- 调用方使用的其它名字 ----

    @JvmStatic
    fun jump(context: Context?, jumpUrl: String?, bundle: Bundle?) = openPage(context, jumpUrl, bundle)

    /**
     * Same behavior as jump; both forward every argument to openPage.
     */
    @JvmStatic
    fun jumpByUrl(context: Context?, jumpUrl: String?, bundle: Bundle?) = openPage(context, jumpUrl, bundle)

    /**
     * Forwards to openWebView, so a null bundle opens nothing.
     */
    @JvmStatic
    fun openWeb(bundle: Bundle?, context: Context) = openWebView(bundle, context)

    /** 以地址打开网页（附加参数放进 bundle） */
    @JvmStatic
    fun startWebActivity(context: Context?, url: String?, bundle: Bundle?) {
        // A null context ends the call before the bundle is touched.
        context ?: return
        // The caller's bundle is reused and changed. Its existing "url" entry is overwritten, and
        // a null url is stored as null.
        val b = bundle ?: Bundle()
        b.putString("url", url?.let { appendPlatformParams(context, it) })
        // The other extras in the bundle travel to the web view unchanged. Only "url" gets the
        // platform parameters.
        ActivityLauncher.startActivityWithBundle(b, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", context)
    }

    /** H5 游戏：打开游戏地址 */
    @JvmStatic
    fun startPlay(context: Context?, url: String?, appId: Long, vararg common: String) =
        openWebWithEvent(context, url, appId, *common)

    /**
     * Same as startPlay but with no extra strings. The appId is still sent as the TimestampHolder
     * value.
     */
    @JvmStatic
    fun startPlaySwitchDownload(context: Context?, url: String?, appId: Long) = openWebWithEvent(context, url, appId)
}
