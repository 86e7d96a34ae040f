package unnamed

import android.widget.CompoundButton
import com.blankj.utilcode.util.LogUtils

/** DevInfoActivity's 日志写入文件 switch: logs to file or not, now and at the next start (initSdks reads enableLog2File). */
class DebugSwitchListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        LogUtils.getConfig().setLog2FileSwitch(checked)
        SpUtils.getInstance("logConfig").putBoolean("enableLog2File", checked)
    }
}
