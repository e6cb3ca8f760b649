/*
 * Turns the channel-info request into a cold flow that emits its list once.
 */
package usercenter.repo

import app.api2.UserCenterApi
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.usercenter.bean.cashflow.ChannelBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 获取渠道服开关
 */
fun channelSwitch(map: Map<String, Any>): Flow<List<ChannelBean>?> = flow {
    // A null payload is passed through to collectors unchanged.
    emit(TaurusDomainRetrofit.getInstance1().getApiService(UserCenterApi::class.java).getChannelInfo(map).data())
}
