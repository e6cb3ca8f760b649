/*
 * When collected, sends the parameters unchanged to the user-domain token refresh and emits the
 * returned token data once.
 */
package usercenter.repo

import app.api2.UserApi
import com.pellanix.greendaolib.bean.BmUserToken
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun refreshTokenFlow(param: Map<String, String>): Flow<BmUserToken> = flow {
    val service = BmUserDomanRetrofit.getInstance().getApiService(UserApi::class.java)
    val response = service.refreshToken(param)
    emit(response.data())
}
