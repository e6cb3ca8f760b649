package accounttransaction.http

import com.torvenix.accounttransaction.bean.BmBiAccoutBean
import com.torvenix.pellanix.basecommons.bean.PayResultBean
import com.torvenix.pellanix.basecommons.bean.SdkPayOrderBean
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The wallet calls on the taurus domain: the coin account, the pay order, its channels and its
 * result.
 */
interface TaurusApi {

    /** 八门币账户 */
    @GET("api/taurus/v1/user/bmb-account")
    suspend fun getBmBiAccount(): ApiResponse<BmBiAccoutBean>

    /** 创建支付订单 */
    @FormUrlEncoded
    @POST("api/taurus/v2/pay/bmbPay")
    suspend fun bmbPayV2(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): SdkPayOrderBean

    /** 支付通道 */
    @GET("api/taurus/v1/pay/channel")
    suspend fun getChannel(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): JokePayChannelBean

    /** 订单支付结果 */
    @GET("api/taurus/v1/pay/query-order")
    suspend fun queryOrder(@Query("orderNo") orderNo: String): ApiResponse<PayResultBean>
}
