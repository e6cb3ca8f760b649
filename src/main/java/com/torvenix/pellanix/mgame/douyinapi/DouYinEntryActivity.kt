/*
 * Receives the result of a Douyin authorization flow. onCreate builds an API handle and hands it
 * the launching intent, with this activity as the callback. The SDK then calls back into onResp,
 * onReq or onErrorIntent. A successful authorization response posts its auth code, wrapped in
 * StringHolder, through EventDispatcher to whichever screen is listening, while a failed one shows
 * a toast. The activity closes after an authorization response or an error intent.
 */
package com.torvenix.pellanix.mgame.douyinapi

import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory as OpenApiFactory
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.common.ToastUtils
import app.model.StringHolder
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import app.event.EventDispatcher
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi as OpenApi
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler as OpenApiCallback
import com.bytedance.sdk.open.aweme.common.model.BaseReq as BaseRequest
import com.bytedance.sdk.open.aweme.common.model.BaseResp as BaseResponse

/**
 * 抖音登录回调
 */
class DouYinEntryActivity : AppCompatActivity(), OpenApiCallback {

    var handler: OpenApi? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = OpenApiFactory.create(this)
        if (handler != null) {
            handler!!.handleIntent(intent, this)
        }
    }

    override fun onErrorIntent(intent: Intent?) {
        finish()
    }

    override fun onReq(req: BaseRequest?) {

    }

    override fun onResp(resp: BaseResponse?) {
        // Only a non-null response of type 2 is cast to Authorization.Response and handled. Any
        // other response is ignored and leaves the activity open.
        if (resp != null && resp.getType() == 2) {
            val response = resp as Authorization.Response
            if (response.isSuccess) {
                EventDispatcher.getInstance().post(StringHolder(response.authCode))
            } else {
                ToastUtils.show("授权失败")
            }
            finish()
        }
    }
}
