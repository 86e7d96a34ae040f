/*
 * Hands WeChat's payment callback to EventBus and closes at once; subscribers get the raw error
 * code and decide what it means.
 */
package com.velmevio.tysdgqdt.wxapi

import android.app.Activity
import android.os.Bundle

import com.solneto.xbqsdk.core.pay.WxPayResultEvent
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus

import unnamed.DeviceCheck

/** WeChat opens this page (<package>.wxapi.WXPayEntryActivity) with a payment's result; it hands it to WxPayUtils. */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned here, before handleIntent, since a lateinit property throws when read
        // before assignment.
        api = WXAPIFactory.createWXAPI(this, DeviceCheck.getSysConfig(SysConfigEnum.WX_APPID))
        api.handleIntent(intent, this)
        // Finishing right after handling means the page never stays on screen.
        finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Responses of any other type post nothing; errCode is passed on unchanged.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) EventBus.getDefault().post(WxPayResultEvent(resp.errCode))
    }
}
