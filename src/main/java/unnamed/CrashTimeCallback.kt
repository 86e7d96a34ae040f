package unnamed

import com.umeng.umcrash.UMCrashCallback
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Adds the local time of the crash to Umeng's crash report. */
class CrashTimeCallback : UMCrashCallback {
    override fun onCallback(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
}
