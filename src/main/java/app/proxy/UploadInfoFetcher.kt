package app.proxy

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.concurrent.thread

/**
 * Temporary OSS credentials from the app's upload-info address. The address is asked once when the
 * fetcher is made (on a worker thread) and again whenever the OSS client needs a new token; each
 * answer's upload info (buckets and paths) goes to the listener, and the OSS endpoint it names is
 * kept in [endpoint].
 */
class UploadInfoFetcher(
    private val url: String,
    private val listener: (UploadInfo) -> Unit
) : OSSFederationCredentialProvider() {

    /** The OSS endpoint the last answer named (null until one names it). */
    @Volatile
    var endpoint: String? = null
        private set

    init {
        thread(name = "upload-info") {
            try {
                fetch()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getFederationToken(): OSSFederationToken {
        return try {
            fetch()
        } catch (e: ClientException) {
            throw e
        } catch (e: Exception) {
            throw ClientException(e)
        }
    }

    @Synchronized
    private fun fetch(): OSSFederationToken {
        val body = client.newCall(Request.Builder().url(url).build()).execute().use { it.body?.string() }
            ?: throw ClientException("upload info: empty answer")
        val root = JsonParser.parseString(body).asJsonObject
        val data = root.get("data")
        if (data == null || !data.isJsonObject) {
            throw ClientException("upload info: " + (root.get("msg")?.takeIf { !it.isJsonNull }?.asString ?: "no data"))
        }
        val info = data.asJsonObject
        endpoint = info.text("endpoint")
        listener(Gson().fromJson(info, UploadInfo::class.java))
        return OSSFederationToken(
            info.text("accessKeyId"),
            info.text("accessKeySecret"),
            info.text("securityToken"),
            info.text("expiration")
        )
    }

    private fun JsonObject.text(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

    private companion object {
        val client = OkHttpClient()
    }
}
