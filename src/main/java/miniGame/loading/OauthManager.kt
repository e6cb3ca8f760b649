/*
 * Asks a content provider in the host app whether OAuth is in use, and returns an OauthManager
 * only when it says yes. Callers reach the check through the shared factory instance and treat
 * null as "no OAuth". Null is also returned for a null context, a null resolver or any error
 * during the call.
 */
package miniGame.loading

import android.content.Context
import android.net.Uri
import com.tencent.qqmini.sdk.launcher.log.QMLog

class OauthManager {
    companion object{
        @JvmField
        val factory: Factory = Factory()
    }
    class Factory{

        /**
         * Asks the host's OAuth data provider whether OAuth is used; returns a manager only if it is.
         */
        fun isUseOauth(context: Context?): OauthManager? {
            if (context != null) {
                val contentResolver = context.contentResolver
                if (contentResolver != null) {
                    try {
                        val StringUtil1 = context.packageName
                        // The dollar sign is escaped, so no template is expanded. The placeholder
                        // stays literal and is replaced with the package name on the next line,
                        // which ties the provider authority to the running app.
                        val StringUtil =  "content://\${applicationId}.qqminisdk.oauth.data.provider"
                        val i = StringUtil.replace("\${applicationId}", StringUtil1)
                        val call =
                            contentResolver.call(Uri.parse(i), "provider_method_get_is_use_oauth", null, null)
                        // A null Bundle and a false flag both give null.
                        return if (call != null && call.getBoolean("KEY_IS_USE_OAUTH")) OauthManager() else null
                    } catch (e: Throwable) {
                        QMLog.e("OauthLoginManager", "getIsUseOauth throw t:$e")
                        return null
                    }
                }
            }
            return null
        }
    }
}
