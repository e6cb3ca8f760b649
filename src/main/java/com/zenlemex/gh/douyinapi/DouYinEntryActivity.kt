/*
 * Receives the Douyin open SDK's callback intent and relays the authorization outcome. onCreate
 * builds the API and passes the launching intent to handleIntent, which reports back through
 * onResp or onErrorIntent on this activity. On success, the auth code is posted on the default
 * EventBus as a StringHolder; on failure, a toast is shown. Authorization responses and error
 * intents both finish the activity.
 */
package com.zenlemex.gh.douyinapi

import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import app.common.ToastUtils
import org.greenrobot.eventbus.EventBus
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import app.model.StringHolder

class DouYinEntryActivity : AppCompatActivity(), IApiEventHandler {
    var api: DouYinOpenApi? = null

    override fun onReq(req: BaseReq?) {}
    override fun onResp(resp: BaseResp?) {//进行结果的处理
        val type = resp?.type
        // Only responses of type 2 are cast to Authorization.Response; responses of any other type
        // are ignored and leave the activity open.
        if (type == 2) {//授权的结果
            val authorizationResponse = resp as Authorization.Response
            if (authorizationResponse.isSuccess) {
                //处理成功
                //通知授权成功，并传递授权码
                EventBus.getDefault().post(StringHolder(authorizationResponse.authCode))
            } else {
                //处理失败
                ToastUtils.showToastWithAppContext("授权失败")
            }
            finish()
        }
    }

    override fun onErrorIntent(intent: Intent?) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = DouYinOpenApiFactory.create(this)
        api?.handleIntent(intent, this)
    }
}
