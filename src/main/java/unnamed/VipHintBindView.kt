/*
 * Fills a dialog_vip_hint layout inside a DialogX CustomDialog. The Fragment extension shows that
 * dialog on the fragment's activity, 300 dp wide and with the mask color.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SizeUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.velmevio.tysdgqdt.R

/**
 * The VIP hint (dialog_vip_hint): the message (the layout's own text when empty), a buy button that
 * closes the dialog and runs onBuy, and a cancel button that only closes it.
 */
class VipHintBindView(private val message: String, private val onBuy: () -> Unit) :
    OnBindView<CustomDialog>(R.layout.dialog_vip_hint) {
    override fun onBind(dialog: CustomDialog, v: View) {
        // The ?. calls skip any view the layout lacks instead of throwing, which leaves that part
        // unbound.
        if (message.isNotEmpty()) v.findViewById<TextView>(R.id.tv_vip_hint_message)?.text = message
        v.findViewById<View>(R.id.btn_vip_hint_buy)?.setOnClickListener {
            // Dismissed first, so the dialog is already closing when onBuy runs.
            dialog.dismiss()
            onBuy()
        }
        v.findViewById<View>(R.id.btn_vip_hint_cancel)?.setOnClickListener { dialog.dismiss() }
    }
}

/** The fragment form of the VIP hint: the same dialog as the activity form, on the fragment's activity. */
fun Fragment.showPermissionDialog(message: String, onBuy: () -> Unit) {
    // requireActivity throws IllegalStateException when the fragment is not attached, so call this
    // only while it is.
    val activity = requireActivity()
    CustomDialog.build(VipHintBindView(message, onBuy)).setCancelable(false)
        .setWidth(SizeUtils.dp2px(300f))
        .setMaskColor(ContextCompat.getColor(activity, R.color.dialogMaskColor))
        .show(activity)
}
