package base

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
 * The pay calls every service interface shares: the pay channels, the order for an item and the
 * order's result. The channel and result calls are made on the taurus domain, the order on the API
 * domain.
 */
interface ApiServiceBase {

    /** 支付通道 */
    @GET("api/taurus/v1/pay/channel")
    suspend fun getChannel(@QueryMap map: Map<String, String>): JokePayChannelBean

    /** 订单支付结果 */
    @GET("api/taurus/v1/pay/query-order")
    suspend fun queryOrder(@Query("orderNo") orderNo: String): ApiResponse<PayResultBean>

    /** 购买商品生成订单 */
    @FormUrlEncoded
    @POST("api/account-trans/v1/orders/pay-order")
    suspend fun buyFromOrder(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<SdkPayOrderBean.ContentBean>
}
