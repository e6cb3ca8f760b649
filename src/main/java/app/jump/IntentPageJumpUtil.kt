package app.jump

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.Fragment

import com.torvenix.accounttransaction.ui.activity.CommodityDetailsActivity
import com.torvenix.accounttransaction.ui.activity.TakeTreasureDetailActivity
import com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity
import com.torvenix.pellanix.appcenter.ui.activity.ActivityCenter
import com.torvenix.pellanix.appcenter.ui.activity.AllTopicsActivity
import com.torvenix.pellanix.appcenter.ui.activity.AppCommonIndicatorActivity
import com.torvenix.pellanix.appcenter.ui.activity.BmMoreActivity
import com.torvenix.pellanix.appcenter.ui.activity.GameClassifyActivity
import com.torvenix.pellanix.appcenter.ui.activity.H5GameHomePageActivity
import com.torvenix.pellanix.appcenter.ui.activity.MyBillActivity
import com.torvenix.pellanix.appcenter.ui.activity.MyGiftActivity
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.GiftDetailsActivity
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.ThematicDetailsActivity
import com.torvenix.pellanix.appcenter.ui.activity.appsharedetails.SharingApplicationActivity
import com.torvenix.pellanix.appcenter.ui.activity.homepage.OfficialStandAloneActivity
import com.torvenix.pellanix.appcenter.ui.activity.homepage.ThreeLevelClassificationActivity
import com.torvenix.pellanix.basecommons.bean.GameIntentMainBus
import com.torvenix.pellanix.msgcenter.ui.activity.MsgSubListActivity
import com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.pellanix.mvp.ui.activity.rebate.RebateActivity
import com.torvenix.pellanix.mvp.ui.activity.user.CouponPackageActivity
import com.torvenix.pellanix.mvp.ui.activity.user.MyGameActivity
import com.torvenix.pellanix.sandbox.ui.activity.cloud.ArchiveDetailsActivity
import com.torvenix.pellanix.sandbox.ui.activity.cloud.CloudFileListActivity
import com.torvenix.pellanix.sandbox.ui.activity.cloud.MyCloudFileShareActivity
import com.torvenix.pellanix.sandbox.ui.activity.cloud.PlayerArchiveActivity
import com.torvenix.pellanix.ui.activity.GameFreeActivity
import com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity
import com.torvenix.pellanix.usercenter.ui.activity.BmRechargeActivity
import com.torvenix.pellanix.usercenter.ui.activity.LeadingTheWayActivity
import com.torvenix.pellanix.usercenter.ui.activity.MyAssetsActivity
import com.torvenix.pellanix.usercenter.ui.activity.NewVipUserCenterActivity
import com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity
import com.torvenix.pellanix.usercenter.ui.activity.UserInfoActivity
import com.torvenix.pellanix.usercenter.ui.fragment.MineFragment
import com.torvenix.pellanix.welfarecenter.ui.activity.EarnBeansCenterActivity
import com.torvenix.pellanix.welfarecenter.ui.activity.InvitingFriendsActivity
import com.torvenix.pellanix.welfarecenter.ui.activity.rebate.RebateGiftCodeActivity

import app.common.ChannelUtils
import app.common.EventTracker
import app.common.PageJumpUtil
import app.common.QqHelper
import app.common.ToastUtils

import app.constants.AppConstants

import app.env.AppEnv

import app.model.TimestampHolder

import app.util3.SystemUserCache
import app.util3.TextFormatter

import org.greenrobot.eventbus.EventBus

import java.util.regex.Pattern

/**
 * Keeps no state of its own beyond the instance self reference. Besides their arguments, the
 * methods read the cached user from SystemUserCache, values in AppConstants and AppEnv, and the
 * channel code, and some post events on the default EventBus.
 */
object IntentPageJumpUtil {

    /** 调用方写作 IntentPageJumpUtil.instance */
    @JvmField
    val instance: IntentPageJumpUtil = this

    /**
     * Starts the web view screen with the caller's bundle copied in as extras. With a null bundle
     * it starts with no extras, so the bundle must already carry whatever the screen needs.
     */
    fun openWebPage(context: Context, bundle: Bundle?) {
        val intent = Intent(context, BmWebViewActivity::class.java)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        context.startActivity(intent)
    }

    /**
     * Opens the web view on jumpUrl after appendCommonParams has added the platform, channel and
     * session query parameters, then posts a TimestampHolder with the given timestamp on the
     * default EventBus.
     */
    fun openWebPageWithEvent(context: Context, jumpUrl: String, timestamp: Long, vararg common: String) {
        val intent = Intent(context, BmWebViewActivity::class.java)
        intent.putExtras(Bundle().apply {
            putString("url", appendCommonParams(context, jumpUrl))
        })
        context.startActivity(intent)
        // The event goes out only after startActivity has returned, so it follows a launch request
        // that did not throw.
        EventBus.getDefault().post(TimestampHolder(timestamp))
    }

    @Deprecated("")
    fun jumpByBmUrl(context: Context, url: String?, vararg common: String) {
        if (url == null) return
        if (url.contains("bm://")) {
            val shouAddress = url.split("[?]".toRegex()).toTypedArray()
            var params = shouAddress[0].split("//".toRegex()).toTypedArray()
            val type = params[1]
            // Stays empty when there is no query, which sends the chosen page to the early start
            // below with only the bundle the branch built.
            var values = arrayOf<String>()
            if (url.contains("?")) {
                params = url.split("[?]".toRegex()).toTypedArray()
                values = params[1].split("&".toRegex()).toTypedArray()
            }
            // Stays null for keys that only return and for a QQ link without a query, so the null
            // check after the when ends those cases without a launch.
            var intent: Intent? = null
            val bundle = Bundle()
            when (type) {
                "page.openService" -> return
                "page.special.list" -> {
                    intent = Intent(context, AllTopicsActivity::class.java)
                    // Only the first positional value is used here, and only when one was passed.
                    if (common.isNotEmpty()) {
                        intent.putExtra("title", common[0])
                    }
                }
                "page.h5Category" -> {
                    intent = Intent(context, BmMoreActivity::class.java)
                    bundle.apply {
                        // This branch reads common[0] without a size check, so callers must pass a
                        // title for page.h5Category.
                        putString("title", common[0])
                        putString("code", "h5Game")
                        putString("jump_common_ohter_list_http", "h5_game")
                        if (common.size > 1) {
                            // A second positional value is parsed as an integer id, falling back
                            // to 0 when TextFormatter cannot parse it.
                            putInt("manage_dataid", TextFormatter.toIntOrDefault(common[1], 0))
                        }
                    }
                }
                "post.details" -> return
                "page.multi.tab", "page.tab" -> {
                    // The literal category title in common[0] decides between the game
                    // classification screen and the generic tab screen; any other title opens the
                    // generic one.
                    intent = Intent(
                        context, if (common[0] == "游戏分类")
                            GameClassifyActivity::class.java
                        else
                            AppCommonIndicatorActivity::class.java
                    )
                    bundle.putString("title", common[0])
                }
                "page.newGamePublish" -> {
                    if (common.isNotEmpty()) {
                        bundle.putString("title", common[0])
                    }
                    return
                }
                "gm.details" -> return
                "page.appH5gameHome" -> {
                    intent = Intent(context, H5GameHomePageActivity::class.java)
                }
                "page.special.details" -> {
                    intent = Intent(context, ThematicDetailsActivity::class.java)
                    // The six positional values are read only as a full set, and with fewer than
                    // six the details screen starts without any of them. common[0] becomes the int
                    // id, with 0 when it cannot be parsed.
                    if (common.size >= 6) {
                        intent.putExtra("manage_dataid", TextFormatter.toIntOrDefault(common[0], 0))
                        intent.putExtra("jump_common_list_filter", common[1])
                        intent.putExtra("title", common[2])
                        intent.putExtra("tdCodeName", common[3])
                        intent.putExtra("imageurl", common[4])
                        intent.putExtra("specialId", common[5])
                    }
                }
                "app.details" -> {
                    intent = Intent(context, BmAppDetailActivity::class.java)
                    // The h5 flag is copied only when the second positional value is exactly
                    // h5_game_page.
                    if (common.size > 1 && "h5_game_page" == common[1]) {
                        bundle.putString("h5_game_page", common[1])
                    }
                }
                "shareapp.details" -> {
                    intent = Intent(context, BmAppDetailActivity::class.java)
                }
                "h5app.details" -> {
                    intent = Intent(context, BmAppDetailActivity::class.java)
                    // Marks the details screen as an H5 game page unconditionally, unlike
                    // app.details, where the flag depends on the caller's values.
                    bundle.putString("h5_game_page", "h5_game_page")
                }
                "qq.customer.open" -> {
                    // Takes the value of the first query pair as the QQ number, ignoring that
                    // pair's key, and falls back to a fixed number when the value is empty. With
                    // no query the intent stays null and the method ends below without opening
                    // anything.
                    if (values.isNotEmpty()) {
                        val value = values[0]
                        val qqValue = value.split("=".toRegex()).toTypedArray()
                        val qq = if (!TextUtils.isEmpty(qqValue[1]))
                            qqValue[1]
                        else
                            "800000000"
                        QqHelper.openQqChat(context, qq)
                        return
                    }
                }
                "page.category" -> {
                    // common[1] and common[2] are used only together, when at least three values
                    // are passed; otherwise only the title is set.
                    intent = Intent(context, BmMoreActivity::class.java)
                    bundle.apply {
                        putString("title", common[0])
                        if (common.size >= 3) {
                            putInt("manage_dataid", TextFormatter.toIntOrDefault(common[1], 0))
                            putString("jump_common_list_filter", common[2])
                        }
                    }
                }
                "page.task.home" -> intent = Intent(context, EarnBeansCenterActivity::class.java)
                else -> {
                    // Unknown keys show a toast and open nothing.
                    ToastUtils.showToast(context, "无此跳转页面")
                    return
                }
            }
            if (intent == null) return
            // Without query pairs, the bundle built by the branch above is the only payload.
            if (values.isEmpty()) {
                intent.putExtras(bundle)
                context.startActivity(intent)
                return
            }
            for (value in values) {
                val entry = value.split("=".toRegex()).toTypedArray()
                // A literal appId=null in the link is a placeholder for the id in common[0]. The
                // id is accepted only if it is non-empty and all digits; otherwise the whole jump
                // is dropped rather than opening the page without an id.
                if (TextUtils.equals("appId", entry[0]) && entry[1] == "null") {
                    if (TextUtils.isEmpty(common[0]) || !isNumeric(common[0])) {
                        return
                    }
                    bundle.putString(entry[0], common[0])
                } else {
                    // Other pairs are stored as strings under their own keys, overwriting any
                    // same-named value the branch set; for example, a query title=X replaces the
                    // title taken from common[0].
                    bundle.putString(entry[0], entry[1])
                }
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Matches a string made entirely of ASCII digits. Because of the * quantifier the empty string
     * also matches, so callers test emptiness first: 123 matches, while -1 and 1.5 do not.
     */
    fun isNumeric(str: String): Boolean {
        val pattern = Pattern.compile("[0-9]*")
        return pattern.matcher(str).matches()
    }

    /**
     * Older router for a smaller set of page keys that attaches the query to the intent and can
     * start the screen for a result. A non-empty jumpUrl must contain // after its scheme, since
     * the key is read from the second piece of that split.
     */
    @Deprecated("")
    fun openDetailPage(context: Context, jumpUrl: String, requestCode: Map<*, *>?) {
        if (TextUtils.isEmpty(jumpUrl)) return
        val shouAddress = jumpUrl.split("[?]".toRegex()).toTypedArray()
        val params = shouAddress[0].split("//".toRegex()).toTypedArray()
        val type = params[1]
        var intent: Intent? = null
        // Holds the raw query text after the first '?', or null when there is none.
        var values: String? = null
        if (jumpUrl.contains("?")) {
            val address = jumpUrl.split("[?]".toRegex()).toTypedArray()
            values = address[1]
        }
        when (type) {
            "myShare.app.details" -> intent = Intent(context, BmAppDetailActivity::class.java)
            "vip.privilege" -> intent = Intent(context, NewVipUserCenterActivity::class.java)
            "user.points" -> intent = Intent(context, MyAssetsActivity::class.java)
            "invitation.friends" -> intent = Intent(context, InvitingFriendsActivity::class.java)
            "video.home.audit" -> return
            "post.details" -> return
            "card.voucher" -> intent = Intent(context, CouponPackageActivity::class.java)
            "page.new.game.publish" -> return
            "reward.app" -> intent = Intent(context, BmAppDetailActivity::class.java)
            else -> {
                ToastUtils.showToast(context, "无此跳转页面")
                return
            }
        }
        if (intent == null) return
        if (type == "app.comments.details") {
            var queries: Array<String>? = null
            if (values != null) {
                queries = values.split("&".toRegex()).toTypedArray()
            }
            if (queries != null) {
                for (query in queries) {
                    val entry = query.split("=".toRegex()).toTypedArray()
                    if (TextUtils.equals("appId", entry[0])) {
                        intent.putExtra("appId", entry[1])
                    } else if (TextUtils.equals("bmCommentId", entry[0])) {
                        intent.putExtra(
                            "commentId", if (TextUtils.isEmpty(
                                    entry[1]
                                )
                            ) 0 else TextFormatter.toIntOrDefault(entry[1], -1)
                        )
                    }
                }
            }
            intent.putExtra("jumpState", true)
        } else {
            // Query pairs are copied as strings. A platform=ios pair aborts the jump with a long
            // toast, and that check runs before the pair is stored.
            val bundle = Bundle()
            if (!TextUtils.isEmpty(values)) {
                var queries: Array<String>? = null
                if (values != null) {
                    queries = values.split("&".toRegex()).toTypedArray()
                }
                if (queries != null) {
                    for (query in queries) {
                        val entry = query.split("=".toRegex()).toTypedArray()
                        if (TextUtils.equals("platform", entry[0]) &&
                            TextUtils.equals("ios", entry[1])
                        ) {
                            ToastUtils.showLongToast(context, "抱歉，该内容仅支持在iOS设备查看")
                            return
                        }
                        bundle.putString(entry[0], entry[1])
                    }
                }
                // jumpState is set only when a query was present, so links without one carry no
                // jumpState extra.
                bundle.putBoolean("jumpState", true)
            }
            intent.putExtras(bundle)
        }
        // The request code is used only when the map holds a non-null value under
        // jump_page_request_code and the context is an Activity. The value is cast to Int, so any
        // other type stored there throws. Non-Activity contexts fall back to a plain start, and no
        // result is delivered to them.
        if (requestCode != null &&
            requestCode.containsKey("jump_page_request_code") &&
            requestCode["jump_page_request_code"] != null
        ) {
            if (context is Activity) {
                context.startActivityForResult(intent, requestCode["jump_page_request_code"] as Int)
            } else {
                context.startActivity(intent)
            }
        } else {
            context.startActivity(intent)
        }
    }

    /**
     * Works like openDetailPage with more page keys and no jumpState flag. The iOS check comes
     * after each pair is stored, but the bundle is discarded on that early return, so the order
     * does not change what is launched.
     */
    @Deprecated("")
    fun openDetailPageWithArgs(context: Context, jumpUrl: String, requestCode: Map<*, *>?) {
        if (TextUtils.isEmpty(jumpUrl)) return
        val shouAddress = jumpUrl.split("[?]".toRegex()).toTypedArray()
        val params = shouAddress[0].split("//".toRegex()).toTypedArray()
        val type = params[1]
        var intent: Intent? = null
        var values: String? = null
        if (jumpUrl.contains("?")) {
            values = jumpUrl.split("[?]".toRegex()).toTypedArray()[1]
        }
        when (type) {
            "myShare.app.details" -> intent = Intent(context, BmAppDetailActivity::class.java)
            "vip.privilege" -> intent = Intent(context, NewVipUserCenterActivity::class.java)
            "user.points" -> intent = Intent(context, MyAssetsActivity::class.java)
            "invitation.friends" -> intent = Intent(context, InvitingFriendsActivity::class.java)
            "post.details" -> return
            "card.voucher" -> intent = Intent(context, CouponPackageActivity::class.java)
            "rebate.application.list" -> intent = Intent(context, RebateActivity::class.java)
            "page.new.game.publish" -> return
            "app.details" -> intent = Intent(context, BmAppDetailActivity::class.java)
            "reward.app" -> intent = Intent(context, BmAppDetailActivity::class.java)
            "gift.detail" -> {
                intent = Intent(context, GiftDetailsActivity::class.java)
                // These three extras are booleans. putExtras below runs later and merges the query
                // bundle, so a query pair with the same key replaces the boolean with its string
                // value.
                intent.putExtra("type", true)
                intent.putExtra("appId", true)
                intent.putExtra("giftBagId", true)
            }
            "message.sub.list" -> return
            "account.order.detail" -> return
            else -> {
                ToastUtils.showToast(context, "无此跳转页面")
                return
            }
        }
        if (intent == null) return
        if (type == "app.comments.details") {
            var queries: Array<String>?
            if (values != null) {
                queries = values.split("&".toRegex()).toTypedArray()
                if (queries != null) {
                    for (query in queries) {
                        val entry = query.split("=".toRegex()).toTypedArray()
                        when {
                            TextUtils.equals("appId", entry[0]) -> intent.putExtra("appId", entry[1])
                            TextUtils.equals("bmCommentId", entry[0]) -> intent.putExtra("commentId", entry[1])
                            TextUtils.equals("orderNo", entry[0]) -> intent.putExtra("orderNo", entry[1])
                        }
                    }
                }
            }
        } else {
            val bundle = Bundle()
            if (!TextUtils.isEmpty(values)) {
                var queries: Array<String>?
                if (values != null) {
                    queries = values.split("&".toRegex()).toTypedArray()
                    if (queries != null) {
                        for (query in queries) {
                            val entry = query.split("=".toRegex()).toTypedArray()
                            bundle.putString(entry[0], entry[1])
                            if (TextUtils.equals("platform", entry[0]) &&
                                TextUtils.equals("ios", entry[1])
                            ) {
                                ToastUtils.showLongToast(context, "抱歉，该内容仅支持在iOS设备查看")
                                return
                            }
                        }
                    }
                }
            }
            // Every query pair becomes a string extra; unlike openDetailPage, no jumpState is
            // added.
            intent.putExtras(bundle)
        }
        // Same rule as openDetailPage: a result launch happens only for an Activity context with
        // an Int stored under jump_page_request_code.
        if (requestCode != null &&
            requestCode.containsKey("jump_page_request_code") &&
            requestCode["jump_page_request_code"] != null
        ) {
            if (context is Activity) {
                context.startActivityForResult(intent, requestCode["jump_page_request_code"] as Int)
            } else {
                context.startActivity(intent)
            }
        } else {
            context.startActivity(intent)
        }
    }

    /**
     * Type 1 opens jumpUrl in the web view with the common parameters appended, stored under url.
     * Any other type passes the unmodified URL under userId_url, together with the cached user's
     * id and name and the type itself under jumpType.
     */
    fun jumpByType(context: Context, jumpUrl: String, type: Int, title: String?) {
        if (1 == type) {
            val intent = Intent(context, BmWebViewActivity::class.java)
            val bundle = Bundle()
            bundle.putString("url", appendCommonParams(context, jumpUrl))
            intent.putExtras(bundle)
            context.startActivity(intent)
        } else {
            val intent = Intent(context, BmWebViewActivity::class.java)
            val bundle = Bundle()
            bundle.putString("userId_url", jumpUrl)
            bundle.putLong(
                "out_id",
                SystemUserCache.loadCache()?.userId ?: AppConstants.pendingIndex.toLong()
            )
            bundle.putString(
                "username",
                SystemUserCache.loadCache()?.username
            )
            bundle.putInt("jumpType", type)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Routes links tapped on the Mine screen. common must hold at least two values: both go to the
     * tracking event, common[1] doubles as the category title, and common[0] fills the appId
     * placeholder.
     */
    @Deprecated("")
    fun jumpFromMine(context: Context, mineFragmentParam: Fragment?, jumpUrl: String, vararg common: String) {
        EventTracker.send(context, "我的_${common[0]}", common[1])
        val intent: Intent
        if (jumpUrl.contains("http")) {
            jumpByType(context, jumpUrl, 1, null)
        } else if (jumpUrl.contains("bm://")) {
            val address = jumpUrl.split("[?]".toRegex()).toTypedArray()
            val params = address[0].split("//".toRegex()).toTypedArray()
            val type = params[1]
            var values = arrayOf<String>()
            if (jumpUrl.contains("?")) {
                val addressValue = jumpUrl.split("[?]".toRegex()).toTypedArray()
                values = addressValue[1].split("&".toRegex()).toTypedArray()
            }
            val bundle = Bundle()
            when (type) {
                "page.task.home" -> intent = Intent(context, EarnBeansCenterActivity::class.java)
                "page.vip.center" -> intent = Intent(context, NewVipUserCenterActivity::class.java)
                "page.activity" -> intent = Intent(context, ActivityCenter::class.java)
                "page.share.syvimex" -> {
                    // Sharing is delegated to the fragment and happens only when the passed
                    // fragment is a MineFragment; otherwise the call returns with no effect.
                    if (mineFragmentParam is MineFragment) mineFragmentParam.shareApp()
                    return
                }
                "page.user.bill" -> intent = Intent(context, MyBillActivity::class.java)
                "page.user.game" -> intent = Intent(context, MyGameActivity::class.java)
                "page.user.gift" -> intent = Intent(context, MyGiftActivity::class.java)
                "page.category" -> {
                    intent = Intent(context, BmMoreActivity::class.java)
                    bundle.putString("title", common[1])
                    // Extras are copied here and again before the start. Both copies come from the
                    // same bundle, so the later one only adds the query pairs.
                    intent.putExtras(bundle)
                }
                "page.invitation" -> intent = Intent(context, InvitingFriendsActivity::class.java)
                "rebate.application.home" -> intent = Intent(context, RebateActivity::class.java)
                else -> {
                    ToastUtils.showToast(context, "无此跳转页面")
                    return
                }
            }
            if (values.isEmpty()) {
                intent.putExtras(bundle)
                context.startActivity(intent)
                return
            }
            for (value in values) {
                val entry = value.split("=".toRegex()).toTypedArray()
                // Same appId placeholder rule as jumpByBmUrl: the placeholder is replaced by a
                // numeric common[0], or the jump is dropped.
                if (TextUtils.equals("appId", entry[0]) && entry[1] == "null") {
                    if (TextUtils.isEmpty(common[0]) || !isNumeric(common[0])) return
                    bundle.putString(entry[0], common[0])
                } else if (TextUtils.equals("manage_dataid", entry[0])) {
                    // manage_dataid is stored as an Int, matching the putInt used for that key
                    // elsewhere in this object; unparsable text gives 0.
                    bundle.putInt(entry[0], TextFormatter.toIntOrDefault(entry[1], 0))
                } else {
                    bundle.putString(entry[0], entry[1])
                }
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    fun jumpToUrl(context: Context?, jumpUrl: String, jumpData: Bundle?) {
        if (context == null) return
        if (TextUtils.isEmpty(jumpUrl)) return
        if (jumpUrl.startsWith("bm://")) {
            // parseQueryToBundle writes into jumpData itself when it is non-null, so the caller's
            // bundle ends up holding the query pairs and any keys buildIntent adds.
            val parseValues = parseQueryToBundle(jumpUrl, jumpData)

            // An appId key that is present but empty cancels the jump. This covers appId= in the
            // query and an empty value supplied in jumpData.
            if (parseValues.containsKey("appId") && TextUtils.isEmpty(parseValues.getString("appId"))) {
                return
            }

            if (parseValues.containsKey("manage_dataid")) {
                val valueStr = parseValues.getString("manage_dataid")
                if (!TextUtils.isEmpty(valueStr)) {
                    parseValues.putInt("manage_dataid", TextFormatter.toIntOrDefault(valueStr, 0))
                }
            }

            var intent: Intent?
            val shouAddress = jumpUrl.split("[?]".toRegex()).toTypedArray()
            val params = shouAddress[0].split("//".toRegex()).toTypedArray()
            val shouName = params[1]
            // buildIntent may add keys to parseValues, so extras are copied only after it returns.
            // A null result means the key was handled without a screen or was unknown.
            intent = buildIntent(context, shouName, parseValues)
            if (intent != null) {
                intent.putExtras(parseValues)
                context.startActivity(intent)
            }
        } else {
            // Non-bm links default to web type 1. A jumpType in jumpData selects another type, and
            // a non-empty name is read as the title before delegating to jumpByType.
            var type = 1
            var title: String? = ""
            if (jumpData != null) {
                if (jumpData.containsKey("jumpType")) {
                    type = jumpData.getInt("jumpType", 1)
                }
                if (jumpData.containsKey("name") && !TextUtils.isEmpty(jumpData.getString("name"))) {
                    title = jumpData.getString("name")
                }
            }
            jumpByType(context, jumpUrl, type, title)
        }
    }

    /**
     * Maps a page key to its screen. It returns null for an empty key, for keys handled without a
     * new screen (QQ chat, the video-home event), for keys that open nothing, and for unknown keys
     * after a toast. Some branches add fields to jumpData, which jumpToUrl copies into the intent
     * afterwards.
     */
    fun buildIntent(context: Context, shouName: String?, jumpData: Bundle?): Intent? {
        if (TextUtils.isEmpty(shouName)) return null
        var intent: Intent?
        when (shouName) {
            "invitation.friends" -> intent = Intent(context, InvitingFriendsActivity::class.java)
            "page.my.bmb" -> {
                return null
            }
            "rebate.application.home" -> intent = Intent(context, RebateActivity::class.java)
            "rebate.application.list" -> intent = Intent(context, RebateActivity::class.java)
            "page.new.vip.center" -> intent = Intent(context, NewVipUserCenterActivity::class.java)
            "myShare.app.details", "reward.app" -> intent = Intent(context, BmAppDetailActivity::class.java)
            "page.vip.center", "vip.privilege" -> intent = Intent(context, NewVipUserCenterActivity::class.java)
            "page.newGamePublish" -> {
                return null
            }
            "page.multi.tab", "page.tab" -> intent =
                if (jumpData != null && jumpData.containsKey("title") &&
                    "游戏分类" == jumpData.getString("title")
                )
                    Intent(context, GameClassifyActivity::class.java)
                else
                    Intent(context, AppCommonIndicatorActivity::class.java)
            "page.user.realName" -> {
                intent = Intent(context, RealNameActivity::class.java)
                // With a null jumpData these additions are skipped and RealNameActivity starts
                // without them.
                jumpData?.putString("moduleCode", "common_real_name_type")
                // authentication_type is added only when the cache returns a value.
                val authentication = SystemUserCache.getCommonRealNameType()
                if (authentication != null) {
                    jumpData?.putInt("authentication_type", authentication)
                }
            }
            "page.openService" -> {
                return null
            }
            "gm.details" -> {
                return null
            }
            "page.user.game" -> intent = Intent(context, MyGameActivity::class.java)
            "page.appH5gameHome" -> intent = Intent(context, H5GameHomePageActivity::class.java)
            "page.activity" -> intent = Intent(context, ActivityCenter::class.java)
            "user.points" -> intent = Intent(context, MyAssetsActivity::class.java)
            "gift.detail" -> {
                return null
            }
            "page.user.phone.bind" -> intent = Intent(context, BindTelActivity::class.java)
            "page.newTab" -> intent = Intent(context, ThreeLevelClassificationActivity::class.java)
            "app.details" -> intent = Intent(context, BmAppDetailActivity::class.java)
            "account.order.detail" -> intent = Intent(context, TransactionDetailsActivity::class.java)
            "qq.customer.open" -> {
                // Only opens the chat when the bundle carries the QQ entry
                if (jumpData?.containsKey(AppConstants.qqSource) == true) {
                    // An empty QQ value falls back to the fixed number. Either way null is
                    // returned, so jumpToUrl starts no screen.
                    val qq = if (!TextUtils.isEmpty(jumpData.getString(AppConstants.qqSource))) {
                        jumpData.getString(AppConstants.qqSource) ?: ""
                    } else {
                        "800000000"
                    }
                    QqHelper.openQqChat(context, qq)
                }
                return null
            }
            "page.singleGame" -> intent = Intent(context, OfficialStandAloneActivity::class.java)
            "page.user.username.modify", "page.user.info", "page.user.avatar.upload" ->
                intent = Intent(context, UserInfoActivity::class.java)
            "page.category" -> intent = Intent(context, BmMoreActivity::class.java)
            "new.user.welfare.page" -> intent = Intent(context, GameFreeActivity::class.java)
            "page.my.share.archive" -> intent = Intent(context, MyCloudFileShareActivity::class.java)
            "page.special.list" -> intent = Intent(context, AllTopicsActivity::class.java)
            "page.download.manager" -> {
                return null
            }
            "page.h5Category" -> {
                intent = Intent(context, BmMoreActivity::class.java)
                jumpData?.putString("code", "h5Game")
                jumpData?.putString("jump_common_ohter_list_http", "h5_game")
            }
            "achievement.center" -> {
                intent = Intent(context, LeadingTheWayActivity::class.java)
            }
            "notice.details" -> {
                return null
            }
            "shareapp.details" -> intent = Intent(context, BmAppDetailActivity::class.java)
            "rebate.giftCode" -> intent = Intent(context, RebateGiftCodeActivity::class.java)
            "page.game.share" -> intent = Intent(context, SharingApplicationActivity::class.java)
            "page.video.home" -> {
                // Posts a GameIntentMainBus(0) event for a subscriber to handle and returns null,
                // so no screen is started from here.
                EventBus.getDefault().post(GameIntentMainBus(0))
                return null
            }
            "page.gameArchiveList" -> intent = Intent(context, CloudFileListActivity::class.java)
            "page.game.detail" -> intent = Intent(context, BmAppDetailActivity::class.java)
            "page.recharge" -> intent = Intent(context, BmRechargeActivity::class.java)
            "h5app.details" -> {
                intent = Intent(context, BmAppDetailActivity::class.java)
                // Sets the same H5 flag as h5app.details in jumpByBmUrl. It reaches the screen
                // because jumpToUrl copies the bundle after this call returns.
                jumpData?.putString("h5_game_page", "h5_game_page")
            }
            "post.details" -> return null
            "page.special.details" -> intent = Intent(context, ThematicDetailsActivity::class.java)
            "card.voucher" -> intent = Intent(context, CouponPackageActivity::class.java)
            "goods.treasure.detail" -> {
                intent = Intent(context, TakeTreasureDetailActivity::class.java)
            }
            "account.goods.detail" -> {
                intent = Intent(context, CommodityDetailsActivity::class.java)
                // Adds a system flag of true to the shared bundle for the goods detail screen.
                jumpData?.putBoolean("system", true)
            }
            "message.sub.list" -> intent = Intent(context, MsgSubListActivity::class.java)
            "page.new.game.publish" -> return null
            "page.playerArchiveList" -> intent = Intent(context, PlayerArchiveActivity::class.java)
            "page.playerArchiveDetails" -> intent = Intent(context, ArchiveDetailsActivity::class.java)
            "page.task.home" -> intent = Intent(context, EarnBeansCenterActivity::class.java)
            "page.user.bill" -> intent = Intent(context, MyBillActivity::class.java)
            "page.user.gift" -> intent = Intent(context, MyGiftActivity::class.java)
            "page.invitation" -> intent = Intent(context, InvitingFriendsActivity::class.java)
            else -> {
                // Unlike the other routers, this toast call passes no context.
                ToastUtils.showToast("无此跳转页面")
                return null
            }
        }
        return intent
    }


    /**
     * Splits the query into key=value pairs stored as strings, into jumpData when it is given or a
     * new Bundle otherwise. A pair appId=null is skipped, so an appId already in jumpData
     * survives, and with no query the bundle is returned untouched.
     */
    fun parseQueryToBundle(jumpUrl: String, jumpData: Bundle?): Bundle {
        val bundle = jumpData ?: Bundle()
        var queryValues: Array<String> = arrayOf()
        if (jumpUrl.contains("?")) {
            val query = jumpUrl.split("[?]".toRegex()).toTypedArray()
            queryValues = query[1].split("&".toRegex()).toTypedArray()
        }
        if (queryValues.isEmpty()) return bundle
        for (value in queryValues) {
            val entry = value.split("=".toRegex()).toTypedArray()
            if (!TextUtils.equals("appId", entry[0]) || !TextUtils.equals("null", entry[1])) {
                bundle.putString(entry[0], entry[1])
            }
        }
        return bundle
    }

    /**
     * Starts the generic tab screen with the title, the selling type under selectSelling and every
     * query pair of url. url must contain '?', because the query piece is read without a check,
     * and query keys named title or selectSelling replace the arguments.
     */
    fun openAppCommonList(context: Context, url: String?, title: String?, selectSellType: String?) {
        if (url == null) return
        val shouAddress = url.split("[?]".toRegex()).toTypedArray()
        val values = shouAddress[1].split("&".toRegex()).toTypedArray()
        val intent = Intent(context, AppCommonIndicatorActivity::class.java)
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("selectSelling", selectSellType)
        for (value in values) {
            val entry = value.split("=".toRegex()).toTypedArray()
            bundle.putString(entry[0], entry[1])
        }
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    fun appendCommonParams(context: Context, url: String): String {
        if (!TextUtils.isEmpty(url)) {
            val addressBuffer = StringBuilder(url)
            if (url.contains("?")) {
                addressBuffer.append("&platformId=")
                appendPlatformParams(context, addressBuffer)
            } else {
                addressBuffer.append("?platformId=")
                appendPlatformParams(context, addressBuffer)
            }
            return addressBuffer.toString()
        }
        return url
    }

    /**
     * Completes the parameter list after the caller has written platformId=. appHost is computed
     * from the URL as it stands before these additions, and the token and user id are filled in
     * only for app hosts; other hosts get an empty AccessToken and an empty userId.
     */
    fun appendPlatformParams(context: Context, addressBuffer: StringBuilder) {
        val appHost = PageJumpUtil.isAppHost(addressBuffer.toString())
        addressBuffer.append(1)
        addressBuffer.append("&productId=")
        addressBuffer.append(4)
        addressBuffer.append("&statisticsNo=")
        addressBuffer.append(ChannelUtils.getChannelCodeFinal(context))
        addressBuffer.append("&terminal=")
        addressBuffer.append("android")
        addressBuffer.append("&AccessToken=")
        // For app hosts the token is AppConstants.emptyStr when that is non-empty; otherwise it is
        // the cached user's token, or empty when no user is cached.
        addressBuffer.append(
            if (!appHost)
                ""
            else if (TextUtils.isEmpty(AppConstants.emptyStr))
                SystemUserCache.loadCache()?.token ?: ""
            else
                AppConstants.emptyStr!!
        )
        addressBuffer.append("&AccessId=")
        // AccessId comes from AppEnv under ACCESS_ID for every host.
        addressBuffer.append(AppEnv.get("ACCESS_ID"))
        addressBuffer.append("&userId=")
        val userId = SystemUserCache.loadCache()?.userId
        addressBuffer.append(if (appHost) userId else "")
    }

    @Deprecated("")
    fun jumpToBmPage(context: Context, jumpUrl: String, vararg common: String) {
        if (TextUtils.isEmpty(jumpUrl)) return
        val intent: Intent
        if (jumpUrl.contains("bm://")) {
            val address = jumpUrl.split("[?]".toRegex()).toTypedArray()
            val params = address[0].split("//".toRegex()).toTypedArray()
            val type = params[1]
            var values = arrayOf<String>()
            if (jumpUrl.contains("?")) {
                val addressValue = jumpUrl.split("[?]".toRegex()).toTypedArray()
                values = addressValue[1].split("&".toRegex()).toTypedArray()
            }
            val bundle = Bundle()
            when (type) {
                "page.game.share" -> intent = Intent(context, SharingApplicationActivity::class.java)
                "page.multi.tab" -> {
                    intent = Intent(context, GameClassifyActivity::class.java)
                    // In this router page.multi.tab always opens the game classification screen
                    // and requires a title in common[0].
                    bundle.putString("title", common[0])
                }
                "page.user.username.modify", "page.user.info", "page.user.avatar.upload" ->
                    intent = Intent(context, UserInfoActivity::class.java)
                "page.download.manager" -> intent = Intent(context, DownloadManagerActivity::class.java)
                "page.user.realName" -> {
                    intent = Intent(context, RealNameActivity::class.java)
                    bundle.putString("moduleCode", "common_real_name_type")
                    val authentication = SystemUserCache.getCommonRealNameType()
                    if (authentication != null) {
                        bundle.putInt("authentication_type", authentication)
                    }
                }
                "page.game.detail" -> {
                    intent = Intent(context, BmAppDetailActivity::class.java)
                    if (common.size > 1) {
                        // The second positional value is passed as topSellName when it is given.
                        bundle.putString("topSellName", common[1])
                    }
                }
                "page.invitation" -> intent = Intent(context, InvitingFriendsActivity::class.java)
                "page.user.game" -> intent = Intent(context, MyGameActivity::class.java)
                "page.recharge" -> intent = Intent(context, BmRechargeActivity::class.java)
                "page.newGamePublish" -> return
                "page.user.phone.bind" -> intent = Intent(context, BindTelActivity::class.java)
                "page.video.home" -> {
                    EventBus.getDefault().post(GameIntentMainBus(0))
                    return
                }
                else -> {
                    ToastUtils.showToast(context, "无此跳转页面")
                    return
                }
            }
            if (values.isEmpty()) {
                intent.putExtras(bundle)
                context.startActivity(intent)
                return
            }
            for (value in values) {
                val entry = value.split("=".toRegex()).toTypedArray()
                // Same appId placeholder rule as the other routers: a numeric common[0] replaces
                // it, otherwise the jump is dropped.
                if (TextUtils.equals("appId", entry[0]) && entry[1] == "null") {
                    if (TextUtils.isEmpty(common[0]) || !isNumeric(common[0])) return
                    bundle.putString(entry[0], common[0])
                } else {
                    bundle.putString(entry[0], entry[1])
                }
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        } else if (jumpUrl.contains("http")) {
            PageJumpUtil.openJumpUrl(context, jumpUrl, 1, "")
        }
    }
}
