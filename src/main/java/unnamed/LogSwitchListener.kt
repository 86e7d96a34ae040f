/*
 * Applies a switch change to LogUtils right away and also saves it as enableLog in the logConfig
 * store, so the running logger and the saved flag both follow the same checked state.
 */
package unnamed

import android.widget.CompoundButton
import com.blankj.utilcode.util.LogUtils

/** DevInfoActivity's 日志 switch: logging on or off now, and at the next start (initSdks reads enableLog). */
class LogSwitchListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        LogUtils.getConfig().setLogSwitch(checked)
        SpUtils.getInstance("logConfig").putBoolean("enableLog", checked)
    }
}
