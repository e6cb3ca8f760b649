package com.torvenix.pellanix.basecommons.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.torvenix.pellanix.basecommons.base.BaseApplication

/**
 * Opens a screen by its route path ("/module/Name"). The routes are the app's own table below
 * (the paths the @Route annotations and the callers name, each with its activity class).
 */
class RouterUtils {

    companion object {
        private const val TAG = "RouterUtils"

        @JvmField
        val instance = this

        private val routes = mapOf(
            "/appCenter/BmAppDetailActivity" to "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity",
            "/appCenter/BmMoreActivity" to "com.torvenix.pellanix.appcenter.ui.activity.BmMoreActivity",
            "/appCenter/GiftDetailsActivity" to "com.torvenix.pellanix.appcenter.ui.activity.appdetails.GiftDetailsActivity",
            "/appCenter/ThreeLevelClassificationActivity" to "com.torvenix.pellanix.appcenter.ui.activity.homepage.ThreeLevelClassificationActivity",
            "/appCenter/VoucherAcquisitionActivity" to "com.torvenix.pellanix.appcenter.ui.activity.task.VoucherAcquisitionActivity",
            "/forum/AddDiscussActivity" to "com.pellanix.forum.ui.AddDiscussActivity",
            "/forum/BmVowActivity" to "com.pellanix.forum.ui.BmVowActivity",
            "/forum/BoradDetailActivity" to "com.pellanix.forum.ui.BoradDetailActivity",
            "/forum/CommentDetailActivity" to "com.pellanix.forum.ui.CommentDetailActivity",
            "/forum/ComplaintActivity" to "com.pellanix.forum.ui.ComplaintActivity",
            "/forum/DressUpActivity" to "com.pellanix.forum.ui.DressUpActivity",
            "/forum/ForumUserActivity" to "com.torvenix.forum.user.ui.activity.ForumUserActivity",
            "/forum/ReplyAddPostActivity" to "com.pellanix.forum.ui.ReplyAddPostActivity",
            "/forum/ReplyAddUserActivity" to "com.pellanix.forum.ui.ReplyAddUserActivity",
            "/forum/RewardRecordActivity" to "com.pellanix.forum.ui.RewardRecordActivity",
            "/forum/TopicActivity" to "com.pellanix.forum.ui.TopicActivityForum",
            "/gameVideo/GVWebViewActivity" to "com.torvenix.gamevideo.mvp.view.activity.GVWebViewActivity",
            "/gameVideo/MyFansActivity" to "com.torvenix.gamevideo.mvp.view.activity.MyFansActivity",
            "/gameVideo/VideoFromCommentActivity" to "com.torvenix.gamevideo.mvp.view.activity.VideoFromCommentActivity",
            "/gameVideo/VideoReleaseActivity" to "com.torvenix.gamevideo.mvp.view.activity.VideoReleaseActivity",
            "/gameVideo/VideoReportingActivity" to "com.torvenix.gamevideo.mvp.view.activity.VideoReportingActivity",
            "/transaction/CommodityDetailsActivity" to "com.torvenix.accounttransaction.ui.activity.CommodityDetailsActivity",
            "/transaction/TransactionDetailsActivity" to "com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity",
            "/userCenter/AllAchievementActivity" to "com.torvenix.pellanix.usercenter.ui.activity.AllAchievementActivity",
            "/userCenter/AtEnableVerifyActivity" to "com.torvenix.pellanix.usercenter.ui.activity.AtEnableVerifyActivity",
            "/userCenter/BindTelActivity" to "com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity",
            "/userCenter/BmRechargeActivity" to "com.torvenix.pellanix.usercenter.ui.activity.BmRechargeActivity",
            "/userCenter/EarnBeansCenterActivity" to "com.torvenix.pellanix.welfarecenter.ui.activity.EarnBeansCenterActivity",
            "/userCenter/InvitingFriendsActivity" to "com.torvenix.pellanix.welfarecenter.ui.activity.InvitingFriendsActivity",
            "/userCenter/LeadingTheWayActivity" to "com.torvenix.pellanix.usercenter.ui.activity.LeadingTheWayActivity",
            "/userCenter/LoginActivity" to "com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity",
            "/userCenter/MyAssetsActivity" to "com.torvenix.pellanix.usercenter.ui.activity.MyAssetsActivity",
            "/userCenter/RealNameActivity" to "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity",
            "/userCenter/RebateActivity" to "com.torvenix.pellanix.mvp.ui.activity.rebate.RebateActivity",
            "/webModule/WebViewActivity" to "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity"
        )

        /**
         * The activity class registered for [path], or null (then nothing opens).
         */
        private fun classOf(path: String): String? {
            val className = routes[path]
            if (className == null) Log.w(TAG, "no route for $path")
            return className
        }

        @JvmStatic
        fun navigate(path: String) {
            navigate(null, path)
        }

        /**
         * Started from the Application, so the activity opens in a new task.
         */
        @JvmStatic
        fun navigate(bundle: Bundle?, path: String) {
            val className = classOf(path) ?: return
            val app = BaseApplication.appInstance
            val intent = Intent().setClassName(app, className)
            bundle?.let { intent.putExtras(it) }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            app.startActivity(intent)
        }

        @JvmStatic
        fun navigateWithBundle(bundle: Bundle?, path: String) {
            navigate(bundle, path)
        }

        @JvmStatic
        fun navigateForResult(activity: Activity, bundle: Bundle?, requestCode: Int, path: String) {
            val className = classOf(path) ?: return
            val intent = Intent().setClassName(activity, className)
            bundle?.let { intent.putExtras(it) }
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
