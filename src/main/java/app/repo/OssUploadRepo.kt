/*
 * Fetches OSS upload information for a user and system module from an absolute URL built from the
 * API_DOMAIN environment value. Two entry points share the same request: one launches in
 * GlobalScope on the IO dispatcher and reports through a callback, while the other returns the
 * wrapped flow for the caller to collect.
 */
package app.repo

import app.env.AppEnv
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.api.RewardApi
import data.repo.HttpFlowRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OssUploadRepo : HttpFlowRepo() {
    companion object {
        val instance: OssUploadRepo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OssUploadRepo()
        }
    }

    private val apiService: RewardApi =
        ApiDomainRetrofit.instance.getApiService(RewardApi::class.java)

    /**
     * 获取oss上传信息
     */
    fun getUploadInfo(
        userId: String, systemModule: String, onSuccess: (UploadInfo?) -> Unit
    ): Job {
        // GlobalScope ties this work to no lifecycle, so the returned Job is the only handle for
        // cancelling it.
        return GlobalScope.launch {
            withContext(Dispatchers.IO) {
                flowWrapper {
                    val url =
                        AppEnv.get("API_DOMAIN") + "api/public/v1/aliyun/oss/get-upload-info?systemModule=${systemModule}&userId=${userId}"
                    apiService.getUploadInfo(url)
                }.catch { cause ->
                    onSuccess.invoke(null)
                    cause.printStackTrace()
                }.collect { onSuccess(it) }
            }
        }
    }

    suspend fun getUploadInfo(userId: String, systemModule: String): Flow<UploadInfo> {
        return flowWrapper {
            val url =
                AppEnv.get("API_DOMAIN") + "api/public/v1/aliyun/oss/get-upload-info?systemModule=${systemModule}&userId=${userId}"
            apiService.getUploadInfo(url)
        }
    }
}
