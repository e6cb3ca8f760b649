/*
 * Fetches the current user's info and, when a non-null result arrives, stores its phone number in
 * SystemUserCache and posts REFRESH_EVENT_CODE on the default EventBus. refreshPhone blocks its
 * caller through runBlocking until the request finishes or fails. The request runs on the IO
 * dispatcher through flowOn, and UserInfoCollector receives the value in the blocking coroutine.
 */
package app.common

import app.api.ApiService
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus

/**
 * 手机号绑定解绑状态刷新
 */
object CommonDataRefreshUtil {

    /**
     * It is posted as a bare Int, so subscribers must take an Integer event to receive it.
     */
    const val REFRESH_EVENT_CODE=-1006

    fun refreshPhone(){
        runBlocking {
            flow {
                val readParams: MutableMap<String, Any> =
                    PublicParamsUtils.buildBaseParams(BaseApplication.getBaseApplication())
                // With no cached user, the request still goes out with an empty token.
                val token = SystemUserCache.getSystemUserCache()?.token ?: ""
                readParams["token"] = token
                readParams["packageName"] =
                    AppUtils.getPackageName(BaseApplication.getBaseApplication())
                val response = BmUserDomanRetrofit.getInstance().getApiService(
                    ApiService::class.java
                ).fetchUserInfo(readParams)
                emit(
                    response?.data()
                )
            }.flowOn(Dispatchers.IO)
                .catch {
                    // 请求失败时忽略
                }.collect(UserInfoCollector)
        }
    }



    private object UserInfoCollector : FlowCollector<BmNewUserInfo?> {
        override suspend fun emit(value: BmNewUserInfo?) {
            emitInfo(value)
        }

         fun emitInfo(value: BmNewUserInfo?) {
            // A null result leaves the cache untouched and posts nothing. Any non-null result
            // posts the event, whether or not the phone number actually changed.
            value?.let {
                SystemUserCache.updatePhone(it.phone)
                //手机号变化 广播事件
                EventBus.getDefault().post(REFRESH_EVENT_CODE)
            }
        }
    }
}
