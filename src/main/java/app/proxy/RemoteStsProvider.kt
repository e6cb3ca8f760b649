package app.proxy

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 从服务端地址获取 OSS 临时凭证：the app's upload-info address answers in the app's envelope
 * ({status, msg, data: {accessKeyId, accessKeySecret, securityToken, expiration, ...}}).
 */
class RemoteStsProvider(private val url: String) : OSSFederationCredentialProvider() {

    override fun getFederationToken(): OSSFederationToken {
        try {
            val body = client.newCall(Request.Builder().url(url).build()).execute().use { it.body?.string() }
                ?: throw ClientException("upload info: empty answer")
            val data = JsonParser.parseString(body).asJsonObject.get("data")
            if (data == null || !data.isJsonObject) throw ClientException("upload info: no data")
            val info = data.asJsonObject
            fun text(name: String) = info.get(name)?.takeIf { !it.isJsonNull }?.asString
            return OSSFederationToken(text("accessKeyId"), text("accessKeySecret"), text("securityToken"), text("expiration"))
        } catch (e: ClientException) {
            throw e
        } catch (e: Exception) {
            throw ClientException(e)
        }
    }

    private companion object {
        val client = OkHttpClient()
    }
}
