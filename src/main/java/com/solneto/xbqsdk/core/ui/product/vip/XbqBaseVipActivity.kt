/*
 * Holds the purchase flow shared by the VIP pages. onCreate reads the feature extra into agentId
 * and registers WeChat with XbqPayUtils. pay runs confirmCommonProductOrder in a coroutine and
 * finishes with RESULT_OK on success. onDestroy marks the pay utils cancelled and unregisters
 * WeChat, so the register and unregister calls pair with the activity's life.
 */
package com.solneto.xbqsdk.core.ui.product.vip

import android.app.Activity
import android.os.Bundle
import com.kongzue.dialogx.dialogs.PopTip
import com.solneto.xbqsdk.core.pay.XbqPayUtils
import com.solneto.xbqsdk.net.common.vo.ProductVO
import com.solneto.xbqsdk.net.constants.PayTypeEnum
import com.solneto.xbqsdk.util.coroutine.launch
import javax.inject.Inject
import unnamed.CommonApi

/**
 * The base of the VIP pages: the feature on sale (the "feature" extra the VIP intent factory puts)
 * and the purchase of a product, which ends the page with RESULT_OK only once the server has the
 * order paid and the member info is refreshed.
 */
abstract class XbqBaseVipActivity : Hilt_XbqBaseVipActivity() {
    @Inject
    lateinit var commonApi: CommonApi

    @Inject
    lateinit var payUtils: XbqPayUtils

    /**
     * Null when the intent has no "feature" extra; subclasses read it to choose the products and
     * the membership check.
     */
    var agentId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        agentId = intent.getStringExtra("feature")
        // Paired with unregWx in onDestroy.
        payUtils.registWx()
    }

    fun pay(product: ProductVO, payType: PayTypeEnum) {
        launch {
            // The contact phone is sent empty, and this activity is passed as the last argument.
            val response = payUtils.confirmCommonProductOrder(product.sku, payType, "", this@XbqBaseVipActivity)
            if (response.success()) {
                PopTip.show("支付成功")
                // A failure only shows a tip and leaves the page open, so the result is set only
                // after a successful payment.
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                PopTip.show(response.message)
            }
        }
    }

    override fun onDestroy() {
        // A poll still running ends at its next round.
        payUtils.cancelled.set(true)
        payUtils.unregWx()
        super.onDestroy()
    }
}
