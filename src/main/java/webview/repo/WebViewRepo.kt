/*
 * Each public method sends one request through a ShareActivityApi service and hands the result
 * back as a single-value Flow that runs on Dispatchers.IO. Both services are built from the same
 * interface but on two different Retrofit instances. Configuration, authentication and bind calls
 * use userApi, while content, URL, share-report and activity calls use domainApi. Each method
 * passes the response's data() value to emit.
 */
package webview.repo

import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo
import com.torvenix.pellanix.webmodule.bean.ActivityContentInfo
import com.torvenix.pellanix.webmodule.bean.ActivityShareInfo
import com.torvenix.pellanix.webmodule.bean.H5UrlInfo
import data.repo.HttpFlowRepo
import webapi.ShareActivityApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class WebViewRepo : HttpFlowRepo() {

    /**
     * Which of the two Retrofit instances a method goes through decides where its request is sent,
     * so moving a call between userApi and domainApi changes its target.
     */
    private val userRetrofit = BmUserDomanRetrofit.getInstance1()
    private val userApi: ShareActivityApi = userRetrofit.getApiService(ShareActivityApi::class.java)

    private val domainRetrofit = ApiDomainRetrofit.getInstance1()
    private val domainApi: ShareActivityApi = domainRetrofit.getApiService(ShareActivityApi::class.java)

    suspend fun configuration(type: String, params: Map<String, String>): Flow<ConfigurationInformationInfo> {
        // The flow is cold: nothing is sent until it is collected, and every new collection sends
        // the request again.
        return flow<ConfigurationInformationInfo> {
            emit(userApi.getThirdPartyConfiguration(type, params).data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getContent(contentId:String): Flow<ActivityShareInfo> {
        return flow<ActivityShareInfo> {
            emit(domainApi.getActivityContent(contentId).data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getH5Url(params: HashMap<String, String>): Flow<H5UrlInfo> {
        return flow<H5UrlInfo> {
            emit(domainApi.getH5GameUrl(params).data())
        }.flowOn(Dispatchers.IO)
    }
    suspend fun shareReport(params: Map<String, String>): Flow<String> {
        return flow<String> {
            emit(domainApi.reportShare(params).data())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun userAuthentication(params: Map<String, String>):Flow<Any> {
        return flow<Any> {
            emit(userApi.authenticateWechat(params).data())
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Unlike the other methods, this one accepts Any values in the map and passes them unchanged
     * to the request.
     */
    suspend fun getActivity(params: Map<String, Any>):Flow<ActivityContentInfo> {
        return flow<ActivityContentInfo> {
            emit(domainApi.getActivity(params).data())
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The result is typed as Any, as in userAuthentication, so callers must cast whatever data()
     * returns.
     */
    suspend fun weChatBindAction(params: Map<String, String>): Flow<Any> {
        return flow<Any> {
            emit(userApi.changeWechatBind(params).data())
        }.flowOn(Dispatchers.IO)
    }
}
