/*
 * Places an Alipay app order and runs the Alipay SDK payment for it. It records which payment apps
 * are installed and has CommonApi confirm the order. It passes the returned pay info to
 * PayTask.payV2, then maps the SDK status to a DataResponse that carries the order number on
 * success.
 */
package com.solneto.xbqsdk.core.pay

import androidx.activity.ComponentActivity

import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.AppUtils
import com.solneto.xbqsdk.net.base.DataResponse
import com.solneto.xbqsdk.net.common.dto.ConfirmOrderDto
import com.solneto.xbqsdk.net.common.vo.ConfirmOrderVO
import com.solneto.xbqsdk.net.constants.PayTypeEnum

import kotlinx.coroutines.Dispatchers
import unnamed.AppHelper
import unnamed.CommonApi

import java.math.BigDecimal

/**
 * 阿里支付
 */
class AliPayUtils(val commonApi: CommonApi) {

    /**
     * 确认订单信息
     */
    suspend fun confirmCommonProductOrder(
        productSku: String,
        orderAttr: String,
        contactPhone: String,
        activity: ComponentActivity
    ): DataResponse<String> {
        val payType = PayTypeEnum.ALIPAY_APP
        // Records whether the Alipay and WeChat apps are installed, e.g. "有支付宝；无微信。", and sends it
        // with the order as the client description.
        val payClient = StringBuffer()
        if (AppUtils.isAppInstalled("com.eg.android.AlipayGphone"))
            payClient.append("有支付宝；")
        else
            payClient.append("无支付宝；")
        if (AppUtils.isAppInstalled("com.tencent.mm"))
            payClient.append("有微信。")
        else
            payClient.append("无微信。")
        val orderRequest = ConfirmOrderDto(
            productSku,
            payType,
            contactPhone,
            payClient.toString(),
            BigDecimal.ZERO,
            orderAttr
        )
        // 获取根据上述订单信息安卓生成的订单信息
        val orderInfoResponse = commonApi.confirmOrder(orderRequest)
        if (!orderInfoResponse.success()) {
            return DataResponse.fail(orderInfoResponse.message)
        }
        // A null or differently typed data value throws here; XbqPayUtils turns that into a failed
        // response.
        val orderInfo = orderInfoResponse.data as ConfirmOrderVO
        // 开始支付流程
        val alipay = PayTask(activity)
        // payV2 blocks until the Alipay flow returns, so it is handed to AppHelper.withDispatcher
        // with Dispatchers.IO.
        val payResult = AppHelper.withDispatcher(Dispatchers.IO) {
            AliPayResult(alipay.payV2(orderInfo.payInfo, true))
        }
        val resultInfo: String = payResult.result
        val resultStatus: String = payResult.resultStatus
        // Only these status strings count as failures; any other value returns the order number,
        // and XbqPayUtils then confirms payment by polling.
        when (resultStatus) {
            "其它" -> return DataResponse.fail("其它支付错误")
            "4000" -> return DataResponse.fail("订单支付失败")
            "5000" -> return DataResponse.fail("重复请求")
            "6001" -> return DataResponse.fail("用户取消")
            "6002" -> return DataResponse.fail("网络错误")
        }
        return DataResponse.success(orderInfo.orderNo)
    }
}
