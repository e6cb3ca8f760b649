/*
 * Fetches the activity list in one suspending call rather than through a flow.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiResponse

suspend fun adManageList(
    map: Map<String, Any>,
): ApiResponse<List<BmActivityEntity>> {
    val userCenterApiService =
        ApiDomainRetrofit.getInstance1().getApiService(UserCenterApi::class.java)
    // The whole ApiResponse is returned without calling data(), so callers unwrap it themselves.
    return userCenterApiService.getActivityList(map)

}
