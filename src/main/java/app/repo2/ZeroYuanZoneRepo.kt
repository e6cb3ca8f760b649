/*
 * Wraps six zero-yuan zone network calls as cold flows. Each method builds a flow that, when
 * collected, gets a Retrofit service from one of two domain singletons, calls one endpoint with
 * the caller's map, and emits the data() result once. flowOn(Dispatchers.IO) runs the request off
 * the collector's dispatcher. The class keeps no state, so its methods can be called in any order.
 */
package app.repo2

import app.api.surround.AppApiService
import app.api.surround.MainApi
import com.torvenix.pellanix.appcenter.data.bean.OneYuanGiftBagEntity
import com.torvenix.pellanix.appcenter.data.bean.ZeroYuanTabStatus
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppGiftCdkEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ZeroYuanZoneRepo {

  /**
   * The request runs only when the returned flow is collected, and runs again on each new
   * collection.
   */
  suspend fun getZeroYuanTabStatus(mapParams: Map<String, Any>): Flow<ZeroYuanTabStatus> =
    flow {
      // Nothing here catches an exception from the request or from data(), so it reaches the
      // collector.
      emit(
        ApiDomainRetrofit.getInstance1().getApiService(MainApi::class.java)
          .getZeroYuanTabStatus(mapParams).data()
      )
    }.flowOn(Dispatchers.IO)

  /**
   * 0元区,精选推荐游戏
   * @param mapParams Map<String, Any>
   * @return Flow<MutableList<AppInfoEntity>?> 精选推荐游戏
   */
  suspend fun getCommonList(mapParams: Map<String, Any>): Flow<MutableList<AppInfoEntity>?> =
    flow {
      emit(ApiDomainRetrofit.getInstance1().getApiService(MainApi::class.java)
        .getCommonList(mapParams).data())
    }.flowOn(Dispatchers.IO)

  /**
   * 领取兑换等
   * @param mapParams Map<String, Any>
   * @return Flow<*> 领取兑换等
   */
  suspend fun receiveVouchers(mapParams: Map<String, Any>): Flow<*> =
    flow {
      // This call goes through TaurusDomainRetrofit, not ApiDomainRetrofit, and its result type is
      // left unchecked as Flow<*>.
      emit(TaurusDomainRetrofit.getInstance1().getApiService(MainApi::class.java)
        .receiveVoucher(mapParams).data())
    }.flowOn(Dispatchers.IO)

  /**
   * 获取礼包领取cdk
   * @param mapParams Map<String, Any>
   * @return Flow<AppGiftCdkEntity?> 获取領取
   */
  suspend fun getCdk(mapParams: Map<String, Any>): Flow<AppGiftCdkEntity?> =
    flow {
      // Only this method uses getInstance() and AppApiService instead of getInstance1() and
      // MainApi.
      emit(ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
        .getAppGiftCdk(mapParams).data())
    }.flowOn(Dispatchers.IO)

  /**
   *  0元区1元钥匙领取
   */
  suspend fun oneYuanGiftBag(mapParams: Map<String, Any>): Flow<OneYuanGiftBagEntity> =
    flow {
      emit(ApiDomainRetrofit.getInstance1().getApiService(MainApi::class.java)
        .getOneYuanGiftBag(mapParams).data())
    }.flowOn(Dispatchers.IO)

  /**
   * Unlike the others, this method takes a Map<String, String>, and it also goes through the
   * Taurus domain.
   */
  suspend fun allPrivilege(mapParams: Map<String, String>): Flow<VipPricilegeBean?> =
    flow {
      emit(TaurusDomainRetrofit.getInstance1().getApiService(MainApi::class.java)
        .getVipPrivilege(mapParams).data())
    }.flowOn(Dispatchers.IO)

}
