/*
 * Hosts the Douyin open SDK's callback. onCreate builds the API and feeds it the launching intent
 * with this activity as the handler. An authorization response either posts its auth code on
 * EventBus as a StringHolder or shows a failure toast. Both that case and an unreadable intent
 * then close the activity.
 */
package cn.mc.sq.douyinapi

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
                // The cast relies on a type 2 response always being an Authorization.Response, so
                // authCode and isSuccess can be read.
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
        // The API must exist before the intent is handled; the SDK then calls back onResp or
        // onErrorIntent on this same instance.
        douyinApi?.handleIntent(intent, this)
    }
}
