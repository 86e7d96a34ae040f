package unnamed

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import com.kongzue.dialogx.dialogs.InputDialog
import com.solneto.xbqsdk.core.ui.account.CancelAccountConfirmListener
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Collections
import java.util.TreeSet
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Lint flags calls to this class from code that may run below API 26.
 */
@RequiresApi(Build.VERSION_CODES.O)
open class AppHelper {

    companion object {
        @JvmStatic
        fun showLogoutDialog(activity: FragmentActivity, userRepository: UserRepository?, onSuccess: (() -> Unit)?) {
            // The dialog cannot be dismissed by back or outside touch, so the user must choose
            // cancel or the OK button, whose listener receives the activity, repository and
            // onSuccess callback.
            InputDialog.build()
                .setTitle("注销帐号")
                .setMessage("您确认要注销您的账号吗？注销后帐号相关信息（包括会员信息）将会同时删除，不可恢复。请谨慎操作。")
                .setInputHintText("请输入登录密码")
                .setCancelButton("取消")
                .setAutoShowInputKeyboard(false)
                .setOkButton("注销", CancelAccountConfirmListener(activity, userRepository, onSuccess))
                .setCancelable(false)
                .show()
        }

        @JvmStatic
        fun readMetaData(context: Context, key: String?): String {
            try {
                // GET_META_DATA is needed here, because without it the returned metaData bundle is
                // not filled in.
                val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                //从AndroidManifest.xml的meta-data中读取的信息
                return appInfo.metaData.get(key).toString()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            // Reached only when the package lookup throws; a key absent from the bundle instead
            // yields the text "null", since Kotlin's toString on a null value returns that.
            return ""
        }

        /** The callers' name for readMetaData. */
        @JvmStatic
        fun getMetaData(context: Context, key: String?): String = readMetaData(context, key)

        /**
         * 是否存在某个APP
         */
        @JvmStatic
        fun hasInstalledPackage(ctx: Context, packagename: String?): Boolean {
            // Flag 0 asks for no extra package details, because only packageName is read.
            val installedPackages = ctx.packageManager.getInstalledPackages(0)
            val packages = ArrayList<String>()
            if (installedPackages != null) {
                for (i in installedPackages.indices) {
                    val name = installedPackages[i].packageName
                    packages.add(name)
                }
            }
            // A linear search over a list copied from all installed packages, so each call
            // rebuilds the whole list.
            return packages.contains(packagename)
        }

        @JvmStatic
        fun getAppName(application: Application): String {
            // Stays empty if the lookup throws or the label is null.
            var appName = ""
            try {
                val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
                packageInfo?.applicationInfo?.loadLabel(application.packageManager)?.let {
                    appName = it.toString()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return appName
        }

        @JvmField
        var classRef: Class<*>? = null

        /**
         * Suspends until block finishes on the given dispatcher and returns its value; exceptions
         * from block propagate to the caller.
         */
        @JvmStatic
        suspend fun <T> withDispatcher(
            context: CoroutineDispatcher,
            block: suspend CoroutineScope.() -> T
        ): T = withContext(context, block)

        @JvmStatic
        fun checkState(condition: Boolean, format: String, vararg args: Any?) {
            // The message is formatted only on failure; for example checkState(false, "%d left",
            // 3) throws with "3 left".
            if (!condition) throw IllegalStateException(format.format(*args))
        }

        @JvmStatic
        suspend fun delay(timeMillis: Long) {
            kotlinx.coroutines.delay(timeMillis)
        }

        @JvmStatic
        fun getMapCopyright(): String {
                val def: String
                val info: String
                // Any MAP_TYPE value other than "baidu", including a missing one, takes the else
                // branch.
                if (ChannelConfig.get("MAP_TYPE") == "baidu") {
                    def =
                        "\u00A92022 北京百度网讯科技有限公司 - GS(2021)6026号 - 甲测资字11111342"
                    // The hard-coded text is passed as the default argument of the lookup.
                    info = DeviceCheck.getString("mapvr_baidu_mapno", def)
                } else {
                    def =
                        "\u00A92022 高德软件有限公司 GS(2021)6375号 - 甲测资字11111093"
                    info = DeviceCheck.getString("mapvr_gaode_mapno", def)
                }
                return info
            }
    }

}
