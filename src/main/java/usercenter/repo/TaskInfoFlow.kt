/*
 * Fetches task-center info through ApiDomainRetrofit and emits the unwrapped payload, possibly
 * null, as a single value.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.TaskCenterInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 获取任务信息
 */
fun taskInfo(map: Map<String, String>): Flow<TaskCenterInfo?> = flow {
    // An exception from the request ends the flow without any emission.
    emit(
        ApiDomainRetrofit.getInstance1().getApiService(UserCenterApi::class.java)
            .getTaskInfoList(map).data()
    )
}
