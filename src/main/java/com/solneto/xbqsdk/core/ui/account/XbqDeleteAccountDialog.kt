/*
 * Deletes the signed-in account from an input dialog. The click listener starts a coroutine that
 * sends the trimmed input to UserRepository.deleteAccount. On success it closes the dialog and
 * runs the callback; otherwise it shows an error tip.
 */
package com.solneto.xbqsdk.core.ui.account

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener
import kotlinx.coroutines.launch
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import unnamed.UserRepository

/**
 * 注销账号
 */
private suspend fun deleteAccount(
    inputStr: String,
    userRepository: UserRepository,
    dialog: InputDialog?,
    onDeleteAccountSuccess: (() -> Unit)?
) {
    val input = inputStr.trim()
    val resp = userRepository.deleteAccount(input)
    // On failure the dialog stays open with its text, so the user can correct the input and press
    // again.
    if (resp.success()) {
        dialog?.dismiss()
        onDeleteAccountSuccess?.invoke()
    } else {
        TipDialog.show(resp.message, WaitDialog.TYPE.ERROR)
    }
}

/**
 * The 注销 button of AppHelper.showLogoutDialog: deletes the account with the typed password. The
 * dialog stays open (true) until deleteAccount dismisses it on success.
 */
class CancelAccountConfirmListener(
    private val activity: FragmentActivity,
    private val userRepository: UserRepository?,
    private val onDeleteAccountSuccess: (() -> Unit)?
) : OnInputDialogButtonClickListener<InputDialog> {
    override fun onClick(dialog: InputDialog?, v: View?, inputStr: String?): Boolean {
        activity.lifecycleScope.launch {
            // A null input becomes an empty string, and the request stops if the activity's
            // lifecycle scope is cancelled.
            deleteAccount(inputStr.orEmpty(), userRepository!!, dialog, onDeleteAccountSuccess)
        }
        return true
    }
}
