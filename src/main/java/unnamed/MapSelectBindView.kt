/*
 * Binds a three-option picker dialog: the close icon only dismisses it, and each of the three
 * texts dismisses it and passes its own label string to the callback.
 */
package unnamed

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.velmevio.mapvrui2.databinding.DialogNavigationPatternBinding
import com.velmevio.tysdgqdt.R

/**
 * The navigation app picker of the search result (dialog_navigation_pattern): a tap closes the
 * dialog and hands the app's label (tv_baidu, tv_gaode or tv_tengxun) to [onSelect].
 */
class MapSelectBindView(private val onSelect: (String) -> Unit) :
    OnBindView<CustomDialog>(R.layout.dialog_navigation_pattern) {

    override fun onBind(dialog: CustomDialog, v: View) {
        val binding = DialogNavigationPatternBinding.bind(v)
        binding.closeImage.setOnClickListener { dialog.dismiss() }
        // Each view is paired with its label resource, so adding an option means one more pair in
        // this list.
        for ((view, label) in listOf(
            binding.baiduText to R.string.tv_baidu,
            binding.gaodeText to R.string.tv_gaode,
            binding.tengxunText to R.string.tv_tengxun,
        )) {
            view.setOnClickListener {
                // Dismissed first, so the dialog is already closed when onSelect runs, even if
                // onSelect opens another screen or throws.
                dialog.dismiss()
                // The label is read from the bound view's context at click time, not when the
                // dialog is bound.
                onSelect(v.context.getString(label))
            }
        }
    }
}
