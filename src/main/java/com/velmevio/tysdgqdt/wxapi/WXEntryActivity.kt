/*
 * Turns WeChat's callback intent into an EventBus post and closes at once, both on first launch
 * and when an existing instance receives a new intent.
 */
package com.velmevio.tysdgqdt.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.solneto.xbqsdk.core.event.WxAuthEvent
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import unnamed.DeviceCheck

/**
 * The page WeChat calls back (`<package>.wxapi.WXEntryActivity`) after a login request: it hands
 * the answer on as a WxAuthEvent, which XbqLoginActivity turns into a login, and closes.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Created on first use, with this activity as its context and the WeChat app ID read from
     * system config.
     */
    private val api by lazy { WXAPIFactory.createWXAPI(this, DeviceCheck.getString(SysConfigEnum.WX_APPID)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api.handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Updates getIntent to the newest intent before it is handled.
        setIntent(intent)
        api.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        // Only SendAuth responses are posted; any other response type is dropped.
        if (resp is SendAuth.Resp) {
            // Success means errCode equals ERR_OK; a null code or state becomes an empty string.
            EventBus.getDefault().post(
                WxAuthEvent(resp.errCode == BaseResp.ErrCode.ERR_OK, resp.errStr, resp.code.orEmpty(), resp.state.orEmpty())
            )
        }
    }
}
