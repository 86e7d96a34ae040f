package unnamed

import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.net.base.ApiResponse
import com.solneto.xbqsdk.net.base.BaseDto
import com.solneto.xbqsdk.net.base.DataResponse
import com.solneto.xbqsdk.net.common.dto.AppWxLoginDto
import com.solneto.xbqsdk.net.common.dto.ConfirmOrderDto
import com.solneto.xbqsdk.net.common.dto.FeedbackDto
import com.solneto.xbqsdk.net.common.dto.LoginDto
import com.solneto.xbqsdk.net.common.dto.OrderStatusDto
import com.solneto.xbqsdk.net.common.dto.ProductListDto
import com.solneto.xbqsdk.net.common.vo.ConfirmOrderVO
import com.solneto.xbqsdk.net.common.vo.LoginVO
import com.solneto.xbqsdk.net.common.vo.OrderVO
import com.solneto.xbqsdk.net.common.vo.ProductVO
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The server's account, config, product and order calls, at XbqSdk.serverUrl. Calls made while
 * logged in carry the user's token in the header "token".
 */
interface CommonApi {
    @POST("api/sysconfig")
    suspend fun getSysConfig(@Body dto: BaseDto): DataResponse<Map<String, String>>

    @POST("api/user/register")
    suspend fun register(@Body dto: LoginDto): ApiResponse

    @POST("api/user/login")
    suspend fun login(@Body dto: LoginDto): DataResponse<LoginVO>

    @POST("api/user/delete")
    suspend fun deleteAccount(@Body dto: LoginDto): ApiResponse

    @POST("api/user/wxlogin")
    suspend fun wxLogin(@Body dto: AppWxLoginDto): DataResponse<LoginVO>

    @POST("api/member/info")
    suspend fun getMemberInfo(@Body dto: BaseDto): DataResponse<LoginVO>

    @POST("api/product/list")
    suspend fun getProducts(@Body dto: ProductListDto): DataResponse<List<ProductVO>>

    @POST("api/product/list")
    suspend fun productList(@Body dto: ProductListDto): DataResponse<List<ProductVO>>

    @POST("api/order/confirm")
    suspend fun confirmOrder(@Body dto: ConfirmOrderDto): DataResponse<ConfirmOrderVO>

    @POST("api/order/status")
    suspend fun getOrderStatus(@Body dto: OrderStatusDto): DataResponse<OrderVO>

    @POST("api/feedback")
    suspend fun feedback(@Body dto: FeedbackDto): ApiResponse

    companion object {
        @JvmStatic
        fun get(): CommonApi = retrofit(XbqSdk.serverUrl).create(CommonApi::class.java)

        /**
         * CommonUtils.createHttpClient's Retrofit at this base URL, its client adding the token header.
         */
        @JvmStatic
        fun retrofit(baseUrl: String): Retrofit {
            val retrofit = CommonUtils.createHttpClient()
            val client = (retrofit.callFactory() as OkHttpClient).newBuilder().addInterceptor { chain ->
                val token = DeviceCheck.currentUser()?.token ?: ""
                chain.proceed(chain.request().newBuilder().header("token", token).build())
            }.build()
            return retrofit.newBuilder().baseUrl(baseUrl).client(client).build()
        }
    }
}
