package unnamed

import android.content.Context
import android.content.Intent

/** Shares the app (its name and its store page) through the system's share sheet. */
object ShareHelper {

    @JvmStatic
    fun share(context: Context) {
        val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, appName)
            .putExtra(Intent.EXTRA_TEXT, "推荐你使用「$appName」：market://details?id=${context.packageName}")
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // chooser without the platform throwing.
        context.startActivity(Intent.createChooser(intent, "分享到").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
