package unnamed;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.velmevio.mapvrui2.satellite.SatelliteFragment;

/**
 * Dismisses the dialog itself rather than leaving it open. baseDialog must be a MessageDialog, or
 * the cast throws.
 */
public final class DismissDialogClickListener implements OnDialogButtonClickListener<MessageDialog> {
    @Override // com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
    public final boolean onClick(MessageDialog baseDialog, View view) {
        MessageDialog messageDialog = (MessageDialog) baseDialog;
        int initialValue = SatelliteFragment.INITIAL_VALUE;
        messageDialog.dismiss();
        return true;
    }
}
