/*
 * Exposes account, configuration, transaction, payment-channel and order requests as Kotlin Flows
 * for callers to collect. Most methods pass their service call to flowWrapper from HttpFlowRepo,
 * using services built once from ApiDomainRetrofit. getChannel and queryOrder instead build their
 * own flow against a service from TaurusDomainRetrofit.getInstance1(). Callers share one instance
 * through getInstance.
 */
package app.repo

import com.torvenix.pellanix.basecommons.bean.AccountTransactionVerifyBean
import com.torvenix.pellanix.basecommons.bean.AtHomeBean
import com.torvenix.pellanix.basecommons.bean.PayResultBean
import com.torvenix.pellanix.basecommons.bean.ProductOrderInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import data.repo.HttpFlowRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import base.ApiServiceBase
import api.TipOffApi

class AtCommonRepo : HttpFlowRepo() {

    /**
     * Both services are built once, when the repo is constructed, and every call on this repo
     * reuses them.
     */
    private val accountApi: TipOffApi =
        ApiDomainRetrofit.getInstance().getApiService(TipOffApi::class.java)

    private val commonApi: ApiServiceBase =
        ApiDomainRetrofit.getInstance().getApiService(ApiServiceBase::class.java)


    suspend fun enableAccountTransactionVerify(params: MutableMap<String, Any>) = flowWrapper {
        accountApi.enableAccountTransactionVerify(params)
    }

    suspend fun switchGoodsConfig(params: MutableMap<String, Any>) = flowWrapper {
        accountApi.switchGoodsConfig(params)
    }

    suspend fun getSystemConfig(params: MutableMap<String, Any>) = flowWrapper {
        accountApi.getSystemConfig(params)
    }


    suspend fun getTransactionList(timestamp: String, params: MutableMap<String, String>) =
        flowWrapper {
            accountApi.getTransactionList(timestamp, params)
        }

    /**
     * The flow is cold, so the service lookup and request run only when it is collected, and again
     * on each collection; flowOn(Dispatchers.IO) runs that work on the IO dispatcher instead of
     * the collector's.
     */
    suspend fun getChannel(params: Map<String, String>) = flow {
        val api = TaurusDomainRetrofit.getInstance1().getApiService(
            ApiServiceBase::class.java
        )
        emit(api.getChannel(params))
    }.flowOn(Dispatchers.IO)

    /*
     *购买商品生成订单
     */
    suspend fun buyFromOrder(params: Map<String, Any>) = flowWrapper {
        commonApi.buyFromOrder(params)
    }

    /**
     * 查询订单结果
     * @param orderNo 平台订单号
     */
    suspend fun queryOrder(orderNo: String) = flow {
        val api = TaurusDomainRetrofit.getInstance1().getApiService(
            ApiServiceBase::class.java
        )
        // Unlike getChannel, which emits the whole response, this emits what data() returns from
        // it.
        emit(api.queryOrder(orderNo).data())
    }.flowOn(Dispatchers.IO)


    companion object {

        // SYNCHRONIZED lets only one thread create the repo, so concurrent first calls to
        // getInstance get the same instance.
        private val instanceLazy: Lazy<AtCommonRepo> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AtCommonRepo()
        }

        fun getInstance(): AtCommonRepo {
            return instanceLazy.value
        }
    }
}
