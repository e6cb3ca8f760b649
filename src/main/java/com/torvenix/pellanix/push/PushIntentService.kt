package com.torvenix.pellanix.push

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.torvenix.pellanix.R
import com.torvenix.pellanix.basecommons.eventbus.usercenter.PushInfo
import com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity
import com.torvenix.pellanix.push.bean.NotificationEntity
import app.common.PageJumpUtil
import app.common.SharedPrefsHelper
import org.greenrobot.eventbus.EventBus
import app.notify.NotifyHelper
import app.util3.TextFormatter
import app.jump.IntentPageJumpUtil

class PushIntentService : GTIntentService() {

    companion object {
        /**
         * Shared across calls and incremented before each notification. It serves as both the
         * notification id and the PendingIntent request code, so a new notification neither
         * replaces an earlier one nor reuses its intent. It starts at 1, so the first id used is
         * 2.
         */
        var notificationId = 1
    }

    /**
     * 推送通知到界面
     *
     * @param messageInfo 消息内容
     */
    fun showNotification(messageInfo: NotificationEntity?, content: String?, context: Context) {
        var builder: Notification.Builder? = null
        var intent: Intent? = null
        notificationId++
        var notifyHelper = NotifyHelper(context)
        // A parsed entity takes precedence. If parsing failed but raw text exists, the raw JSON
        // string becomes both the title and the body.
        if (messageInfo != null) {
            builder = notifyHelper.createBuilder(messageInfo.title, messageInfo.introduction)
            intent = buildIntent(context, messageInfo.jumpUrl ?: "", null)
        } else if (!TextUtils.isEmpty(content)) {
            builder = notifyHelper.createBuilder(content, content)
        }

        // Falls back to an empty notification and a bare Intent, so something is still posted when
        // both inputs are null or empty.
        if (builder == null) {
            builder = notifyHelper.createBuilder("", "")
        }
        if (intent == null) {
            intent = Intent()
        }
        builder?.setSmallIcon(R.drawable.logo_icon)
                ?.setWhen(System.currentTimeMillis())
                ?.setAutoCancel(true)
                ?.setContentIntent(PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        if (builder != null) {
            notifyHelper.show(notificationId, builder)
        }

    }

    /**
     * 构建 Intent
     *
     * @param context 上下文
     * @param jumpUrl 跳转地址
     * @param extra   参数
     * @return Intent
     */
    fun buildIntent(context: Context, jumpUrl: String, extra: Bundle?): Intent {
        var intent: Intent? = null
        if (!TextUtils.isEmpty(jumpUrl)) {
            if (jumpUrl.startsWith("bm://")) {
                val params = PageJumpUtil.instance.parseParams(jumpUrl, extra)

                if (params.containsKey("manage_dataid")) {
                    val appId = params.getString("manage_dataid")
                    if (!TextUtils.isEmpty(appId))
                        params.putInt("manage_dataid", TextFormatter.parseInt(appId, 0))
                }

                val locations = jumpUrl.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                val location = locations[0].split("//".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                intent = IntentPageJumpUtil.instance.buildIntent(context, location, params)
                // The params are also attached as extras. If IntentPageJumpUtil returns null, the
                // method falls through to an empty Intent.
                intent?.putExtras(params)
            } else {
                intent = Intent(context, BmWebViewActivity::class.java)
                val bundle = Bundle()
                bundle.putString("url", PageJumpUtil.instance.appendPlatformParams(context, jumpUrl))
                intent.putExtras(bundle)
            }
        }
        // An empty jumpUrl also yields a blank Intent.
        return intent ?: Intent()
    }

    /**
     * 接收 cid
     *
     * @param context 上下文
     * @param s       客户端 id
     */
    override fun onReceiveClientId(context: Context, s: String) {
        // Posts the client id to EventBus subscribers and persists it under pushClientId for later
        // reads.
        EventBus.getDefault().post(PushInfo(s))
        SharedPrefsHelper.putCommonString("pushClientId", s)
    }

    /**
     * 处理透传消息
     *
     * @param context           上下文
     * @param gtTransmitMessage payloadMessage
     */
    override fun onReceiveMessageData(context: Context, gtTransmitMessage: GTTransmitMessage) {
        var msgJson: String? = null
        var msgInfo: NotificationEntity? = null
        try {
            // A null payload throws here and is logged, leaving both values null, so
            // showNotification falls back to a blank notification. Bad JSON leaves only msgInfo
            // null, and the raw text is shown instead.
            msgJson = String(gtTransmitMessage.payload!!, Charsets.UTF_8)
            msgInfo = Gson().fromJson(msgJson, NotificationEntity::class.java)
        } catch (e: Exception) {
            Log.i("Better.Tan", "error = ${e.message}")
        }
        try {
            // Runs even after a parse failure, because this separate try only catches display
            // errors.
            showNotification(msgInfo, msgJson, context)
        } catch (e: Exception) {
            Log.i("Better.Tan", "error = ${e.message}")
        }

    }

    /**
     * 接收 cid状态
     *
     * @param context 上下文
     * @param status  状态
     */
    override fun onReceiveOnlineState(context: Context, status: Boolean) {}

    /**
     * 接收Service pid消息
     *
     * @param context 上下文
     * @param pid     pid
     */
    override fun onReceiveServicePid(context: Context, pid: Int) {}

    override fun onReceiveCommandResult(context: Context, gtCmdMessage: GTCmdMessage) {}

    override fun onNotificationMessageArrived(context: Context, gtNotificationMessage: GTNotificationMessage) {}

    override fun onNotificationMessageClicked(context: Context, message: GTNotificationMessage) {
        Log.d(
            "intentSer",
            "onNotificationMessageClicked -> " + "appid = " + message.appid + "\ntaskid = " + message.taskId + "\nmessageid = " + message.messageId + "\npkg = "
                + message.pkgName + "\ncid = " + message.clientId + "\ncontent = " + message.content + "\ntitle = " + message.title
        )
    }

    override fun onReceiveDeviceToken(context: Context?, deviceToken: String?) {
        super.onReceiveDeviceToken(context, deviceToken)
        Log.i("Better.Tan", "deviceToken = $deviceToken")
    }
}
