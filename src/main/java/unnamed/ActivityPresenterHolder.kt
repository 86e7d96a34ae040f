/*
 * Shows the pay-type dialog from the SDK's choose-pay-type layout, with button visibility decided
 * by system config at show time. Clicks reach the callback through payCallbackRef, which the
 * callback property reads and writes directly; clear dismisses any open dialog and drops that
 * callback.
 */
package unnamed

import android.view.View
import androidx.core.view.isVisible
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.solneto.xbqsdk.R
import com.solneto.xbqsdk.net.constants.PayTypeEnum
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import java.lang.ref.WeakReference

/** The name the product pages give the pay-type chooser. */
typealias ChoosePayTypeDialog = ActivityPresenterHolder

/**
 * The pay-type chooser: a dialog with the pay types this app offers (Alipay unless DISABLE_ALIPAY,
 * WeChat when WX_APPID is set and the WeChat environment is in order); the chosen type goes to the
 * callback, which is held weakly.
 */
class ActivityPresenterHolder(private val wxEnvChecker: WxEnvChecker) {
    @JvmField
    var payCallbackRef: WeakReference<(PayTypeEnum) -> Unit> = WeakReference(null)

    var callback: WeakReference<(PayTypeEnum) -> Unit>
        get() = payCallbackRef
        set(value) {
            payCallbackRef = value
        }

    private var dialog: MessageDialog? = null

    /** Closes a dialog still open and forgets the callback. */
    fun clear() {
        dialog?.dismiss()
        dialog = null
        payCallbackRef = WeakReference(null)
    }

    fun show() {
        // Computed once per show, before the dialog is built; an empty WX_APPID short-circuits, so
        // checkEnv runs only when an app ID is set, and its message must match this text exactly.
        val wxpay = DeviceCheck.getString(SysConfigEnum.WX_APPID).isNotEmpty() &&
            wxEnvChecker.checkEnv() == "微信开放平台环境已配置好"
        dialog = MessageDialog.build().setTitle("选择支付方式").setCancelButton("取消")
            .setCustomView(object : OnBindView<MessageDialog>(R.layout.xbq_dialog_choose_pay_type) {
                override fun onBind(dialog: MessageDialog, v: View) {
                    // When findViewById returns null the button is skipped instead of throwing.
                    v.findViewById<View>(R.id.btnAlipay)?.apply {
                        isVisible = !DeviceCheck.getBoolean(SysConfigEnum.DISABLE_ALIPAY)
                        setOnClickListener {
                            // Dismissed first, so the dialog closes whether or not a callback is
                            // still held.
                            dialog.dismiss()
                            payCallbackRef.get()?.invoke(PayTypeEnum.ALIPAY_APP)
                        }
                    }
                    v.findViewById<View>(R.id.btnWxpay)?.apply {
                        isVisible = wxpay
                        setOnClickListener(PayClickListener(dialog, this@ActivityPresenterHolder))
                    }
                }
            })
        dialog?.show()
    }
}
