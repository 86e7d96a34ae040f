/*
 * Handles a message dialog button press by calling dismiss on the dialog instance passed into the
 * callback, then returning true; it keeps no state, so one instance can serve any number of
 * dialogs.
 */
package unnamed;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

/**
 * Dismisses the dialog itself rather than leaving it open.
 */
public final class DismissDialogClickListener implements OnDialogButtonClickListener<MessageDialog> {
    @Override // com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
    public final boolean onClick(MessageDialog baseDialog, View view) {
        baseDialog.dismiss();
        return true;
    }
}
