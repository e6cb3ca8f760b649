package miniGame.loading

import android.os.Bundle
import com.tencent.qqmini.sdk.ui.MiniGameSDKLoadingFragment

/** The OAuth sign-in outcome: signed in launches from the arguments; otherwise the failure or cancel is reported. */
class LoginResultCallback(val fragment: MiniGameSDKLoadingFragment, val bundle: Bundle?) {
    operator fun invoke(login: Boolean, cancelled: Boolean) {
        if (login && bundle != null) {
            fragment.launchFromBundle(bundle)
        } else {
            fragment.onOauthLoginResult(cancelled, bundle)
            fragment.finishLoading()
        }
    }
}
