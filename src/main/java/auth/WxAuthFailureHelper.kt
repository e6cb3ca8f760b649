package auth

import app.model.AuthResult
import org.greenrobot.eventbus.EventBus

/**
 * 微信授权登录失败（无权限、用户取消或没有 code）：发出不带授权结果的 AuthResult，
 * 订阅者见 response 为空即不再登录
 */
object WxAuthFailureHelper {

    @JvmStatic
    fun handleFailure(eventBus: EventBus) {
        eventBus.post(AuthResult("登录失败", null))
    }
}
