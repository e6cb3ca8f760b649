/*
 * Repository that exposes remote account-transaction calls as cold Flows over two Retrofit
 * services, one from TaurusDomainRetrofit and one from ApiDomainRetrofit. Account lookup, order
 * query, pay and cancel calls go through the inherited flowWrapper, while bmbpayV2 and getChannel
 * build plain flows that emit the raw response on Dispatchers.IO. Callers get the shared instance
 * through getInstance.
 */
package accounttransaction.http

import com.torvenix.accounttransaction.bean.BmBiAccoutBean
import com.torvenix.pellanix.basecommons.bean.PayResultBean
import com.torvenix.pellanix.basecommons.bean.SdkPayOrderBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import data.repo.HttpFlowRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class BuyNowRepo: HttpFlowRepo() {

    private val taurusService = TaurusDomainRetrofit.getInstance().getApiService(TaurusApi::class.java)

    private val apiService = ApiDomainRetrofit.getInstance().getApiService(AccountTransactionApi::class.java)

    suspend fun getBmBiAccount(): Flow<BmBiAccoutBean> {
        return flowWrapper {
            taurusService.getBmBiAccount()
        }
    }

    suspend fun bmbpayV2(map: HashMap<String, String>): Flow<SdkPayOrderBean> {
        // The request runs on the IO dispatcher only when the flow is collected, and any exception
        // it throws reaches the collector.
        return flow {
            val data = taurusService.bmbPayV2(map)
            emit(data)
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getChannel(map: HashMap<String, String>): Flow<JokePayChannelBean> {
        return flow {
            val data = taurusService.getChannel(map)
            emit(data)
        }.flowOn(Dispatchers.IO)
    }

    suspend fun queryOrder(orderNo: String): Flow<PayResultBean> {
        return flowWrapper {
            taurusService.queryOrder(orderNo)
        }
    }
    suspend fun payOrder(orderInfo: Map<String, Any>): Flow<SdkPayOrderBean.ContentBean> {
        return flowWrapper {
            apiService.payOrder(orderInfo)
        }
    }

    suspend fun cancelOrder(orderInfo: Map<String, Any>): Flow<String> {
        return flowWrapper {
            apiService.cancelPay(orderInfo)
        }
    }

    companion object {
        /**
         * A SYNCHRONIZED lazy means concurrent first calls to getInstance build a single
         * BuyNowRepo, so each Retrofit service is created once.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BuyNowRepo() }
        fun getInstance(): BuyNowRepo = lazyInstance.value
    }
}
