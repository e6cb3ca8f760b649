/*
 * Receives WeChat SDK callbacks for login and share requests, turns each result into a toast, an
 * EventBus post or a failure report, and then closes. onCreate builds the client in wxApi, and
 * onNewIntent passes each new intent to it. The client then calls back onResp, which branches
 * first on error code and then on command type. Only a successful login reaches getWechatOpenId.
 */
package com.torvenix.pellanix.forum.wxapi

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import android.widget.Toast
import auth.WxAuthFailureHelper
import com.torvenix.pellanix.R
import com.torvenix.pellanix.mvp.ui.activity.MainActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.weixin.view.WXCallbackActivity
import app.common.ActivityStack
import app.common.ChannelUtils
import app.constants.AppConstants
import org.greenrobot.eventbus.EventBus
import app.model.AuthResult
import app.model.StringValueHolder
import app.model.WxShareEvent

class WXEntryActivity : WXCallbackActivity(), IWXAPIEventHandler {
    /**
     * Null until onCreate runs. onNewIntent uses a safe call, so an intent that arrives before
     * that is ignored.
     */
    var wxApi: IWXAPI? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // The app id comes from string resources, and passing true asks the SDK to check the
        // WeChat app's signature.
        wxApi = WXAPIFactory.createWXAPI(
            this,
            getString(R.string.wx_share_appid),
            true
        )
        val extInfo = intent.getStringExtra(AppConstants.wxExtInfoKey)
        if (!TextUtils.isEmpty(extInfo)) {
            // Only this exact value relaunches the app and closes the activity. An empty or
            // different extra leaves the activity open for the callback.
            if (extInfo == AppConstants.h5OpenBmKey) {
                // If MainActivity is not on the tracked activity stack, the package's launcher
                // intent is started with NEW_TASK as its only flag. Otherwise nothing is launched.
                if (!ActivityStack.instance.containsActivity(MainActivity::class.java)) {
                    val mPackageManager = packageManager
                    val mPackageName = ChannelUtils.instance.getProcessName(this)
                    val launchIntent = mPackageManager.getLaunchIntentForPackage(mPackageName)
                    if (launchIntent != null) {
                        launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(launchIntent)
                    }
                }
                finish()
            }
        }
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // setIntent makes later getIntent calls see the new intent. handleIntent then parses it
        // and calls onReq or onResp on this activity.
        setIntent(intent)
        wxApi?.handleIntent(intent, this)
    }

    //微信发送的请求将回调到onReq方法
    override fun onReq(baseReq: BaseReq) {

    }

    //发送到微信请求的响应结果
    override fun onResp(baseResp: BaseResp) {
        // Denied and cancelled results differ only in their toast text, and both send login
        // failures to WxAuthFailureHelper. Error codes other than these three, and unlisted
        // command types, do nothing before the final finish.
        when (baseResp.errCode) {
            //分享被拒绝
            BaseResp.ErrCode.ERR_AUTH_DENIED -> when (baseResp.getType()) {
                ConstantsAPI.COMMAND_SENDAUTH -> // 微信登录： 无权限
                    WxAuthFailureHelper.handleFailure(EventBus.getDefault())
                ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                    Toast.makeText(this, "分享被拒绝", Toast.LENGTH_LONG).show()
                }
            }
            //分享取消
            BaseResp.ErrCode.ERR_USER_CANCEL -> when (baseResp.getType()) {
                ConstantsAPI.COMMAND_SENDAUTH -> // 微信登录： 用户取消
                    WxAuthFailureHelper.handleFailure(EventBus.getDefault())
                ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                    Toast.makeText(this, "分享取消", Toast.LENGTH_LONG).show()
                }
            }
            BaseResp.ErrCode.ERR_OK -> {
                when (baseResp.getType()) {
                    ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                        //分享
                        EventBus.getDefault().post(WxShareEvent())
                        Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show()
                    }
                    ConstantsAPI.COMMAND_SENDAUTH -> {
                        getWechatOpenId(baseResp)
                    }
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
        // Runs after every branch, so the activity closes once any response has been handled.
        finish()
    }

    private fun getWechatOpenId(baseResp: BaseResp) {
        var state: String? = ""
        var code: String? = ""
        try {
            val resp = baseResp as SendAuth.Resp
            code = resp.code
            state = resp.state
        } catch (e: Exception) {
            finish()
        }

        // Example: state "none" with code "abc" posts StringValueHolder("abc"), and "none" with a
        // null or empty code reports failure. Any other state, null or empty included, posts an
        // AuthResult carrying the whole SendAuth.Resp instead of the code.
        if (!TextUtils.isEmpty(state) && state == "none") {
            if (!TextUtils.isEmpty(code)) {
                EventBus.getDefault().post(StringValueHolder(code))
            } else {
                WxAuthFailureHelper.handleFailure(EventBus.getDefault())
            }
        } else {
            //微信登录
            EventBus.getDefault().post(AuthResult("登录成功", baseResp as SendAuth.Resp))

        }

    }
}
