/*
 * Takes a payment from order to confirmed membership. confirmCommonProductOrder sends the order to
 * WxPayUtils or AliPayUtils by pay type and, once it has an order number, hands it to
 * fetchOrderStatus. fetchOrderStatus queries the status every 3 seconds until the order is paid,
 * closed, refunded or cancelled, or the query limit is passed. On payment it reloads member info,
 * stores it as JSON under DeviceCheck's member keys and posts UserInfoChanged. registWx must run
 * first, since it creates both lateinit helpers, and unregWx undoes its WeChat and EventBus
 * registration.
 */
package com.solneto.xbqsdk.core.pay

import android.app.Activity
import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.LogUtils
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.solneto.xbqsdk.core.event.UserInfoChanged
import com.solneto.xbqsdk.net.base.ApiResponse
import com.solneto.xbqsdk.net.base.BaseDto
import com.solneto.xbqsdk.net.base.DataResponse
import com.solneto.xbqsdk.net.common.dto.OrderStatusDto
import com.solneto.xbqsdk.net.common.vo.OrderVO
import com.solneto.xbqsdk.net.constants.PayStatusEnum
import com.solneto.xbqsdk.net.constants.PayTypeEnum
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import com.solneto.xbqsdk.util.coroutine.await

import unnamed.AppHelper
import unnamed.CommonApi
import unnamed.DeviceCheck
import unnamed.JsonUtils
import unnamed.SpUtils
import org.greenrobot.eventbus.EventBus

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 支付下单及订单状态查询
 */
class XbqPayUtils(activity: Activity, val commonApi: CommonApi) {

    /**
     * The Activity passed in, kept so registWx can build WxPayUtils with it.
     */
    val context: Context = activity
    /**
     * Checked before every status query; once true, polling stops with a failure telling the user
     * to reopen the app.
     */
    val cancelled = AtomicBoolean(false)
    val pollCount = AtomicInteger(0)

    /**
     * 确认订单信息
     */
    suspend fun confirmCommonProductOrder(
        productSku: String,
        payType: PayTypeEnum,
        contactPhone: String,
        activity: AppCompatActivity
    ): ApiResponse {
        // Any Throwable from either helper or from the status poll becomes ApiResponse.fail with
        // its message.
        return await {
            try {
                val response = when (payType) {
                    // Both helpers get an empty order attribute; only Alipay also needs the
                    // activity.
                    PayTypeEnum.WXPAY_APP -> wxPayUtils.confirmCommonProductOrder(
                        productSku,
                        "",
                        contactPhone
                    )

                    PayTypeEnum.ALIPAY_APP -> aliPayUtils.confirmCommonProductOrder(
                        productSku,
                        "",
                        contactPhone,
                        activity
                    )

                    else -> DataResponse.fail("不支持的支付方法")
                }
                if (!response.success()) {
                    return@await ApiResponse.fail(response.message)
                } else {
                    val orderNo = response.data as String
                    // The poll result, success or failure, becomes this call's result.
                    fetchOrderStatus(orderNo)
                }
            } catch (e: Throwable) {
                ApiResponse.fail(e.message)
            }
        }
    }

    /**
     * 获取订单信息
     */
    suspend fun fetchOrderStatus(orderNo: String): ApiResponse = await {
        // 轮询获取订单状态
        if (cancelled.get()) return@await ApiResponse.fail("取消获取订单状态, 如果您已支付, 请重新打开应用即可看到会员信息。")
        // The same counter guards both checks and starts at 0 for each order: old values 0 to 20
        // pass (21 queries, about 60 s of 3 s waits) and 21
        // fails.
        pollCount.set(0)
        if (pollCount.getAndIncrement() > 20) return@await ApiResponse.fail("获取订单状态超时，请重新打开应用。")
        // The first query runs at once; a response that is not successful counts as unpaid and is
        // retried after the wait.
        var response = commonApi.getOrderStatus(OrderStatusDto(orderNo))
        var isValid = false
        if (response.success()) {
            val order = response.data as OrderVO
            // PAID ends polling, CLOSED and REFUNDED end it with a failure, and any other status
            // keeps polling.
            when (order.payStatus) {
                PayStatusEnum.PAID -> isValid = true
                PayStatusEnum.CLOSED -> return@await ApiResponse.fail("订单已关闭，请重新支付")
                PayStatusEnum.REFUNDED -> return@await ApiResponse.fail("订单已退款")
                else -> {}
            }
        }
        if (!isValid) {
            AppHelper.delay(3000L)
        }
        // Repeats the first query; e.g. an order reported paid on the fourth query returns after
        // three 3-second waits.
        while (!isValid) {
            if (cancelled.get()) return@await ApiResponse.fail("取消获取订单状态, 如果您已支付, 请重新打开应用即可看到会员信息。")
            if (pollCount.getAndIncrement() > 20) return@await ApiResponse.fail("获取订单状态超时，请重新打开应用。")
            response = commonApi.getOrderStatus(OrderStatusDto(orderNo))
            if (response.success()) {
                val order = response.data as OrderVO
                when (order.payStatus) {
                    PayStatusEnum.PAID -> isValid = true
                    PayStatusEnum.CLOSED -> return@await ApiResponse.fail("订单已关闭，请重新支付")
                    PayStatusEnum.REFUNDED -> return@await ApiResponse.fail("订单已退款")
                    else -> {}
                }
            }
            if (!isValid) {
                AppHelper.delay(3000L)
            }
        }
        // Payment is already confirmed at this point, so a failed member lookup still tells the
        // user that payment succeeded.
        val userInfoResponse = commonApi.getMemberInfo(BaseDto())
        if (!userInfoResponse.success()) {
            return@await ApiResponse.fail("支付成功，但是获取会员信息失败，请重新打开应用即可看到会员信息。")
        }
        val member = userInfoResponse.data
        // A null member skips storing, but the event is still posted.
        if (member != null) {
            SpUtils.getInstance(DeviceCheck.memberSpName)
                .put(DeviceCheck.memberInfoKey, JsonUtils.toJson(member), true)
        }
        EventBus.getDefault().post(UserInfoChanged())
        return@await ApiResponse.ok()
    }

    /**
     * 微信支付工具
     */
    lateinit var wxPayUtils: WxPayUtils

    /**
     * 注册微信
     */
    fun registWx() {
        // Both pay helpers are created here; before this call, confirmCommonProductOrder fails
        // through its catch and unregWx throws for an uninitialized lateinit property.
        wxPayUtils = WxPayUtils(context, commonApi)
        aliPayUtils = AliPayUtils(commonApi)
        LogUtils.d("registToWx")
        val appId = DeviceCheck.getSysConfig(SysConfigEnum.WX_APPID)

        // The same appId creates the WeChat API and registers the app; false turns off signature
        // checking, and the API is stored on wxPayUtils so unregWx can reach it.
        val msgApi = WXAPIFactory.createWXAPI(wxPayUtils.context, appId, false)
        wxPayUtils.api = msgApi

        // 将应用的appId注册到微信
        msgApi.registerApp(appId)
        // Subscribes wxPayUtils to EventBus; unregWx must later unregister it.
        EventBus.getDefault().register(wxPayUtils)
    }

    /**
     * 注销微信
     */
    fun unregWx() {
        LogUtils.d("WxPayUtils, on destory")
        wxPayUtils.api.unregisterApp()
        EventBus.getDefault().unregister(wxPayUtils)
    }

    /**
     * 阿里支付工具
     */
    lateinit var aliPayUtils: AliPayUtils

}
