/*
 * Serves as the target the Douyin open SDK calls back after authorization. On creation the
 * incoming intent goes to the SDK with this activity as its handler. A successful authorization
 * response becomes an EventBus post of a StringHolder with the auth code; a failed one shows a
 * toast. The activity finishes after either outcome, or straight away on an error intent.
 */
package com.garlador.xdgame.douyinapi

import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory as DouYinApiFactory
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.common.ToastUtils
import app.model.StringHolder
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi as DouYinApi
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import org.greenrobot.eventbus.EventBus
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler as DouYinHandler
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp

class DouYinEntryActivity : AppCompatActivity(), DouYinHandler {

    var douyinApi: DouYinApi? = null

    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(resp: BaseResp?) {
        if (resp != null) {
            // 2: authorization response
            if (resp.type == 2) {
                // Type 2 is taken to be an Authorization.Response, which exposes isSuccess and
                // authCode.
                resp as Authorization.Response
                if (resp.isSuccess) {
                    EventBus.getDefault().post(StringHolder(resp.authCode))
                } else {
                    ToastUtils.show("授权失败")
                }
                finish()

            }
        }

    }

    override fun onErrorIntent(intent: Intent?) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        douyinApi = DouYinApiFactory.create(this)
        // Creating the API first is required; handleIntent then routes the parsed result back to
        // onResp or onErrorIntent here.
        douyinApi?.handleIntent(intent, this)
    }
}
