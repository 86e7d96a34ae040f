/*
 * Pays for a product through WeChat and suspends until WeChat answers. confirmCommonProductOrder
 * places the order through CommonApi, turns its payInfo into a PayReq, stores a fresh
 * CompletableDeferred in answer and sends the request. onPayResult, an EventBus subscriber,
 * completes that deferred when a WxPayResultEvent is posted. The instance has to be registered
 * with EventBus and api has to be set before paying; otherwise the waiting call never gets an
 * answer or fails on the uninitialised api.
 */
package com.solneto.xbqsdk.core.pay

import android.content.Context

import com.google.gson.JsonParser
import com.solneto.xbqsdk.net.base.DataResponse
import com.solneto.xbqsdk.net.common.dto.ConfirmOrderDto
import com.solneto.xbqsdk.net.common.vo.ConfirmOrderVO
import com.solneto.xbqsdk.net.constants.PayTypeEnum
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI

import kotlinx.coroutines.CompletableDeferred
import org.greenrobot.eventbus.Subscribe

import unnamed.CommonApi

import java.math.BigDecimal

/** WeChat's answer to a payment, posted by the app's wxapi.WXPayEntryActivity. */
class WxPayResultEvent(val errCode: Int)

/**
 * 微信支付: the order is placed, its payInfo (the prepay fields as JSON) goes to WeChat, and the
 * call waits for WeChat's answer. Like Alipay's, that answer only decides whether polling starts.
 */
class WxPayUtils(val context: Context, val commonApi: CommonApi) {

    lateinit var api: IWXAPI

    /**
     * Holds only the most recent payment's deferred; each call replaces it.
     */
    private var answer: CompletableDeferred<WxPayResultEvent>? = null

    suspend fun confirmCommonProductOrder(
        productSku: String,
        orderAttr: String,
        contactPhone: String
    ): DataResponse<String> {
        val orderRequest =
            ConfirmOrderDto(productSku, PayTypeEnum.WXPAY_APP, contactPhone, "", BigDecimal.ZERO, orderAttr)
        val orderInfoResponse = commonApi.confirmOrder(orderRequest)
        // A refused order returns the server's message before anything is sent to WeChat.
        if (!orderInfoResponse.success()) {
            return DataResponse.fail(orderInfoResponse.message)
        }
        val orderInfo = orderInfoResponse.data as ConfirmOrderVO
        // payInfo must parse to a JSON object holding all seven keys read below; a missing key
        // gives null, and asString then throws.
        val payInfo = JsonParser.parseString(orderInfo.payInfo).asJsonObject
        val request = PayReq().apply {
            appId = payInfo["appid"].asString
            partnerId = payInfo["partnerid"].asString
            prepayId = payInfo["prepayid"].asString
            nonceStr = payInfo["noncestr"].asString
            timeStamp = payInfo["timestamp"].asString
            packageValue = payInfo["package"].asString
            sign = payInfo["sign"].asString
        }
        // The deferred is stored before sendReq, so an answer that arrives right after the send
        // still finds it.
        val waiting = CompletableDeferred<WxPayResultEvent>().also { answer = it }
        // Without WeChat nothing would ever answer.
        if (!api.sendReq(request)) return DataResponse.fail("无法打开微信支付，请确认已安装微信")
        // Suspends with no timeout until onPayResult completes the deferred. Success yields the
        // order number; any code other than OK or user-cancel is reported as a payment failure.
        return when (waiting.await().errCode) {
            BaseResp.ErrCode.ERR_OK -> DataResponse.success(orderInfo.orderNo)
            BaseResp.ErrCode.ERR_USER_CANCEL -> DataResponse.fail("用户取消")
            else -> DataResponse.fail("订单支付失败")
        }
    }

    @Subscribe
    fun onPayResult(event: WxPayResultEvent) {
        // complete has no effect once the deferred already holds a value, so a duplicate event
        // changes nothing.
        answer?.complete(event)
    }
}
