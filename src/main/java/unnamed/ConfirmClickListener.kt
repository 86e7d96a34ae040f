package unnamed

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import com.velmevio.mapvrui2.ui.CompassFragment

/**
 * The compass's location-off dialog, 打开: opens the location settings for result; CompassFragment.onActivityResult
 * takes the request code 100 back.
 */
class ConfirmClickListener(private val fragment: CompassFragment) : OnDialogButtonClickListener<MessageDialog> {
    override fun onClick(dialog: MessageDialog, v: View): Boolean {
        fragment.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 100)
        return false
    }
}
