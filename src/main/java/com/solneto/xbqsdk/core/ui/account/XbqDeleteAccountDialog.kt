package com.solneto.xbqsdk.core.ui.account

import com.kongzue.dialogx.dialogs.InputDialog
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
    // Input is trimmed first, so leading or trailing spaces typed in the dialog are never sent to
    // the repository.
    val input = inputStr.trim()
    val resp = userRepository.deleteAccount(input)
    if (resp.success()) {
        // The input dialog is dismissed only on success; on failure it stays open so the user can
        // retry.
        dialog?.dismiss()
        onDeleteAccountSuccess?.invoke()
    } else {
        // Failure shows the server message in an error tip on top of the still-open input dialog.
        TipDialog.show(resp.message, WaitDialog.TYPE.ERROR)
    }
}
