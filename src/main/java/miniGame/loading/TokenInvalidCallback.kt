package miniGame.loading

import com.tencent.qqmini.sdk.launcher.core.proxy.MiniGameProxy

/** The host's answer to a refused token, handed on as the sign-in outcome. */
class TokenInvalidCallback(val callback: LoginResultCallback) : MiniGameProxy.TokenInvalidListener {
    override fun onResult(isSuccess: Boolean) {
        callback.invoke(isSuccess, false)
    }
}
