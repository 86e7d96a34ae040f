package unnamed

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import com.hjq.shape.R
import com.kongzue.dialogx.dialogs.InputDialog
import com.velmevio.mapvrui2.ui.SearchResultActivity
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
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.internal.ThreadContextKt

@RequiresApi(Build.VERSION_CODES.O)
open class AppHelper: tm, ow, fj, j10, p70, gt, ht, ys {

    /**
     * The set keeps its elements sorted, so they must be mutually comparable.
     */
    override fun k0(): Any? {
        return TreeSet<Any>()
    }

    override fun e(target: qw) {
    }

    override fun l() {
    }

    /**
     * Only v forwards to onStart; e and l do nothing.
     */
    override fun v(target: qw) {
        target.onStart()
    }

    /**
     * Each of these getters returns the ShapeRadioButton styleable index for the attribute in its
     * name, so the shared shape logic can read attributes without knowing the widget class.
     */
    override fun h(): Int {
        return R.styleable.ShapeRadioButton_shape_bottomLeftRadius
    }

    override fun H(): Int {
        return R.styleable.ShapeRadioButton_shape_bottomRightRadius
    }

    override fun o0(): Int {
        return R.styleable.ShapeRadioButton_shape_centerColor
    }

    override fun t(): Int {
        return R.styleable.ShapeRadioButton_shape_centerX
    }

    override fun m0(): Int {
        return R.styleable.ShapeRadioButton_shape_centerY
    }

    override fun F(): Int {
        return R.styleable.ShapeRadioButton_shape_angle
    }

    override fun g(): Int {
        return R.styleable.ShapeRadioButton_shape_buttonCheckedDrawable
    }

    override fun T(): Int {
        return R.styleable.ShapeRadioButton_shape_buttonDisabledDrawable
    }

    override fun Y(): Int {
        return R.styleable.ShapeRadioButton_shape_buttonDrawable
    }

    override fun p0(): Int {
        return R.styleable.ShapeRadioButton_shape_buttonFocusedDrawable
    }

    override fun O(): Int {
        return R.styleable.ShapeRadioButton_shape_buttonPressedDrawable
    }

    override fun V(): Int {
        return R.styleable.ShapeRadioButton_shape_buttonSelectedDrawable
    }

    override fun c(): Int {
        return R.styleable.ShapeRadioButton_shape_dashGap
    }

    override fun S(): Int {
        return R.styleable.ShapeRadioButton_shape_dashWidth
    }

    override fun a0(): Int {
        return R.styleable.ShapeRadioButton_shape_endColor
    }

    override fun c0(): Int {
        return R.styleable.ShapeRadioButton_shape_gradientRadius
    }

    override fun C(): Int {
        return R.styleable.ShapeRadioButton_shape_gradientType
    }

    override fun D(): Int {
        return R.styleable.ShapeRadioButton_shape_height
    }

    override fun A(): Int {
        return R.styleable.ShapeRadioButton_shape_innerRadius
    }

    override fun z(): Int {
        return R.styleable.ShapeRadioButton_shape_innerRadiusRatio
    }

    override fun E(): Int {
        return R.styleable.ShapeRadioButton_shape_lineGravity
    }

    override fun M(): Int {
        return R.styleable.ShapeRadioButton_shape_radius
    }

    override fun R(): Int {
        return R.styleable.ShapeRadioButton_shape_shadowColor
    }

    override fun Z(): Int {
        return R.styleable.ShapeRadioButton_shape_shadowOffsetX
    }

    override fun o(): Int {
        return R.styleable.ShapeRadioButton_shape_shadowOffsetY
    }

    override fun n(): Int {
        return R.styleable.ShapeRadioButton_shape_shadowSize
    }

    override fun p(): Int {
        return R.styleable.ShapeRadioButton_shape
    }

    override fun Q(): Int {
        return R.styleable.ShapeRadioButton_shape_solidCheckedColor
    }

    override fun b0(): Int {
        return R.styleable.ShapeRadioButton_shape_solidColor
    }

    override fun G(): Int {
        return R.styleable.ShapeRadioButton_shape_solidDisabledColor
    }

    override fun r(): Int {
        return R.styleable.ShapeRadioButton_shape_solidFocusedColor
    }

    override fun K(): Int {
        return R.styleable.ShapeRadioButton_shape_solidPressedColor
    }

    override fun s(): Int {
        return R.styleable.ShapeRadioButton_shape_solidSelectedColor
    }

    override fun j(): Int {
        return R.styleable.ShapeRadioButton_shape_startColor
    }

    override fun X(): Int {
        return R.styleable.ShapeRadioButton_shape_strokeCenterColor
    }

    override fun m(): Int {
        return R.styleable.ShapeRadioButton_shape_strokeCheckedColor
    }

    override fun W(): Int {
        return R.styleable.ShapeRadioButton_shape_strokeColor
    }

    override fun f(): Int {
        return R.styleable.ShapeRadioButton_shape_strokeDisabledColor
    }

    override fun y(): Int {
        return R.styleable.ShapeRadioButton_shape_strokeEndColor
    }

    override fun h0(): Int {
        return R.styleable.ShapeRadioButton_shape_strokeFocusedColor
    }

    override fun a(): Int {
        return R.styleable.ShapeRadioButton_shape_strokePressedColor
    }

    override fun d(): Int {
        return R.styleable.ShapeRadioButton_shape_strokeSelectedColor
    }

    override fun u(): Int {
        return R.styleable.ShapeRadioButton_shape_strokeStartColor
    }

    override fun l0(): Int {
        return R.styleable.ShapeRadioButton_shape_strokeWidth
    }

    override fun g0(): Int {
        return R.styleable.ShapeRadioButton_shape_textCenterColor
    }

    override fun L(): Int {
        return R.styleable.ShapeRadioButton_shape_textCheckedColor
    }

    override fun q(): Int {
        return R.styleable.ShapeRadioButton_shape_textColor
    }

    override fun B(): Int {
        return R.styleable.ShapeRadioButton_shape_textDisabledColor
    }

    override fun P(): Int {
        return R.styleable.ShapeRadioButton_shape_textEndColor
    }

    override fun b(): Int {
        return R.styleable.ShapeRadioButton_shape_textFocusedColor
    }

    override fun N(): Int {
        return R.styleable.ShapeRadioButton_shape_textGradientOrientation
    }

    override fun k(): Int {
        return R.styleable.ShapeRadioButton_shape_textPressedColor
    }

    override fun n0(): Int {
        return R.styleable.ShapeRadioButton_shape_textSelectedColor
    }

    override fun i0(): Int {
        return R.styleable.ShapeRadioButton_shape_textStartColor
    }

    override fun i(): Int {
        return R.styleable.ShapeRadioButton_shape_textStrokeColor
    }

    override fun d0(): Int {
        return R.styleable.ShapeRadioButton_shape_textStrokeSize
    }

    override fun e0(): Int {
        return R.styleable.ShapeRadioButton_shape_thickness
    }

    override fun j0(): Int {
        return R.styleable.ShapeRadioButton_shape_thicknessRatio
    }

    override fun x(): Int {
        return R.styleable.ShapeRadioButton_shape_topLeftRadius
    }

    override fun I(): Int {
        return R.styleable.ShapeRadioButton_shape_topRightRadius
    }

    override fun f0(): Int {
        return R.styleable.ShapeRadioButton_shape_useLevel
    }

    override fun w(): Int {
        return R.styleable.ShapeRadioButton_shape_width
    }

    /**
     * Failure never throws. It returns false, and the exception is logged only when debug logging
     * is enabled for the ByteBufferEncoder tag.
     */
    override fun J(data: Any, file: File, options: s20): Boolean {
        val byteBuffer = data as ByteBuffer
        return try {
            h7.d(byteBuffer, file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            false
        }
    }

    companion object {
        @JvmStatic
        fun showLogoutDialog(activity: FragmentActivity, userRepository: UserRepository?, onSuccess: ym<Unit>?) {
            // The dialog cannot be dismissed by back or outside taps, so the user must press a
            // button. The keyboard stays hidden until the password field is tapped.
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
                // A missing package yields an empty string. A missing key yields the text "null",
                // because toString is called on a null value.
                val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                //从AndroidManifest.xml的meta-data中读取的信息
                val metricsChannel = appInfo.metaData.get(key).toString()
                return metricsChannel
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return ""
        }

        @JvmStatic
        fun <T> obtainContinuation(delegate: ob<T>): a8<T> {
            // Only a wg delegate can hold a reusable continuation. Reuse also needs j() to be
            // non-null and w() to be true.
            if (delegate !is wg<*>) {
                return a8(1, delegate)
            }
            // Reuse the continuation held by the delegate when it can still be reused
            @Suppress("UNCHECKED_CAST")
            val reusable = (delegate as wg<T>).j()
            if (reusable != null && reusable.w()) {
                return reusable
            }
            return a8(2, delegate)
        }

        /**
         * 是否存在某个APP
         */
        @JvmStatic
        fun hasInstalledPackage(ctx: SearchResultActivity, packagename: String?): Boolean {
            // A null package list is treated as empty, so the result is false.
            val installedPackages = ctx.packageManager.getInstalledPackages(0)
            val packages = ArrayList<String>()
            if (installedPackages != null) {
                for (i in installedPackages.indices) {
                    val name = installedPackages[i].packageName
                    packages.add(name)
                }
            }
            return packages.contains(packagename)
        }

        @JvmStatic
        fun isWhitespaceOrSpace(c: Char): Boolean {
            // isSpaceChar also accepts no-break spaces, which isWhitespace rejects.
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        @JvmStatic
        fun launch(
            receiver: xb,
            context: gy?,
            block: on<Any?, Any?, Any?>,
            mask: Int
        ): ub0 {
            // Bit 1 selects the empty context, bit 2 the default start mode
            val startContext: CoroutineContext? = if ((mask and 1) != 0) EmptyCoroutineContext else context
            val start: CoroutineStart? = if ((mask and 2) != 0) CoroutineStart.DEFAULT else null
            val newContext = CoroutineContextKt.a(receiver.coroutineContext, startContext, true)
            val defaultDispatcher: rf = ah.a
            // The default dispatcher is added only when the context has no pb.a element, so a
            // dispatcher the caller gave is kept.
            val newDispatcher = if (newContext !== defaultDispatcher && newContext[pb.a] == null) {
                newContext.plus(defaultDispatcher)
            } else {
                newContext
            }
            // A lazy start gets an lw that holds the block until it is started. Any other start
            // gets a ub0 that is started at once.
            val coroutine: ub0 = if (start!!.isLazy) {
                lw(newDispatcher, block)
            } else {
                ub0(newDispatcher, true)
            }
            start.invoke(block, coroutine, coroutine)
            return coroutine
        }

        @JvmField
        val EMPTY = dd0("EMPTY")

        @JvmStatic
        fun newCapacity(oldCapacity: Int): Int {
            // Negative input is returned unchanged. Below 3 the capacity grows by one. Otherwise
            // it leaves room for a 0.75 load factor: 12 gives 12 / 0.75 + 1 = 17. From 2^30 up, it
            // saturates at Integer.MAX_VALUE.
            return if (oldCapacity >= 0) {
                if (oldCapacity < 3) {
                    oldCapacity + 1
                } else if (oldCapacity < 1073741824) {
                    ((oldCapacity / 0.75f + 1.0f).toInt())
                } else {
                    Integer.MAX_VALUE
                }
            } else {
                oldCapacity
            }
        }

        @JvmStatic
        fun getAppName(application: Application): String {
            var appName = ""
            try {
                // If the package is not found, or the info or label is null, the name is an empty
                // string.
                val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
                packageInfo?.applicationInfo?.loadLabel(application.packageManager)?.let {
                    appName = it.toString()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return appName
        }

        @JvmStatic
        fun removeEntry(
            k: Any?, v: Any?,
            mask: Int, tab: Any,
            next: IntArray,
            key: Array<Any?>,
            value: Array<Any?>?
        ): Int {
            // The table holds a 1-based entry number per bucket, and 0 means an empty bucket.
            // next[i] packs the hash bits above mask with the 1-based number of the next entry in
            // the chain. Example: with mask 7 and hash 0x2B, the bucket is 3 and the stored hash
            // bits are 0x28.
            val h: Int = bp.g0(k)
            val start: Int = h and mask
            var slot: Int = readTableEntry(start, tab)
            if (slot == 0) {
                return -1
            }
            val d: Int = mask.inv()
            val hash: Int = h and d
            var last = -1
            // Stored numbers are 1-based, so the array index is one less.
            do {
                slot--
                val next_slot = next[slot]
                // A null value array means entries match on key alone.
                if ((next_slot and d) == hash && z40.z0(k, key[slot]) && (value == null || z40.z0(
                        v,
                        value[slot]
                    ))
                ) {
                    // Unlinking rewrites the bucket head for the first entry, or the predecessor's
                    // link bits while keeping its hash bits. The key and value arrays are left as
                    // they are.
                    val after: Int = next_slot and mask
                    if (last == -1) {
                        writeTableEntry(start, after, tab)
                    } else {
                        next[last] = ((next[last] and d) or (after and mask))
                    }
                    // The 0-based index of the unlinked entry is returned, or -1 when nothing
                    // matched.
                    return slot
                }
                last = slot
                slot = next_slot and mask
            } while (slot != 0)
            return -1
        }

        @JvmStatic
        fun readTableEntry(index: Int, table: Any): Int {
            if (table is ByteArray) {
                return table[index].toInt() and 0xFF
            }
            if (table is ShortArray) {
                return table[index].toInt() and 0xFFFF
            }
            return (table as IntArray)[index]
        }

        @JvmStatic
        fun writeTableEntry(index: Int, entry: Int, table: Any) {
            if (table is ByteArray) {
                table[index] = entry.toByte()
                return
            }
            if (table is ShortArray) {
                table[index] = entry.toShort()
                return
            }
            (table as IntArray)[index] = entry
        }

        @JvmStatic
        fun tableSizeFor(cap: Int): Int {
            // The result is the next power of two strictly above cap, and at least 4. Example: cap
            // 5 gives n 6, which rounds up to 8. If doubling would overflow, the result stops at
            // 2^30.
            val n = Math.max(cap + 1, 2)
            var result = java.lang.Integer.highestOneBit(n)
            if (n > (1.0 * result).toInt()) {
                result = if (result shl 1 <= 0) (1 shl 30) else result shl 1
            }
            return Math.max(4, result)
        }

        @JvmField
        val OFFER_SUCCESS = dd0("OFFER_SUCCESS")
        @JvmField
        val OFFER_FAILED = dd0("OFFER_FAILED")
        @JvmField
        val POLL_FAILED = dd0("POLL_FAILED")
        @JvmField
        val ENQUEUE_FAILED = dd0("ENQUEUE_FAILED")
        @JvmField
        val ON_CLOSE_HANDLER_INVOKED = dd0("ON_CLOSE_HANDLER_INVOKED")
        @JvmField
        val NO_DECISION = dd0("NO_DECISION")

        @JvmField
        var classRef: Class<*>? = null

        @JvmStatic
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size == 0) {
                return EMPTY_ARRAY
            }
            val it = collection.iterator()
            if (!it.hasNext()) {
                return EMPTY_ARRAY
            }
            var result = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                val count = i + 1
                result[i] = it.next()
                if (count >= result.size) {
                    if (!it.hasNext()) {
                        return result
                    }
                    // Grow by half, capped just below the maximum array size
                    var cap = (count * 3 + 1) ushr 1
                    // If cap did not exceed count, the arithmetic overflowed.
                    if (cap <= count) {
                        cap = 2147483645
                        if (count >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                    }
                    result = result.copyOf(cap)
                } else if (!it.hasNext()) {
                    return result.copyOf(count)
                }
                i = count
            }
        }

        @JvmStatic
        fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            if (size == 0) {
                if (array.size > 0) {
                    array[0] = null
                }
                return array
            }
            val it = collection.iterator()
            if (!it.hasNext()) {
                if (array.size > 0) {
                    array[0] = null
                }
                return array
            }
            @Suppress("UNCHECKED_CAST")
            var result: Array<Any?> = if (size <= array.size) {
                array
            } else {
                // Reflection keeps the runtime component type of the array the caller passed in.
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            var r = 0
            while (true) {
                val count = r + 1
                result[r] = it.next()
                if (count >= result.size) {
                    if (!it.hasNext()) {
                        return result
                    }
                    // Grow by half, capped just below the maximum array size
                    var cap = (count * 3 + 1) ushr 1
                    if (cap <= count) {
                        cap = 2147483645
                        if (count >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                    }
                    result = result.copyOf(cap)
                } else if (!it.hasNext()) {
                    if (result === array) {
                        array[count] = null
                        return array
                    }
                    return result.copyOf(count)
                }
                r = count
            }
        }

        @JvmField
        val EMPTY_ARRAY = arrayOfNulls<Any>(0)

        @JvmStatic
        fun toSingletonMap(map: Map<*, *>): Map<*, *> {
            // The map must not be empty, or next() throws. Only the first entry is copied.
            val entry = map.entries.iterator().next()
            return Collections.singletonMap(entry.key, entry.value)
        }

        @JvmStatic
        fun withDispatcher(
            context: CoroutineDispatcher,
            block: on<Any?, Any?, Any?>,
            uCont: ob<Any?>
        ): Any? {
            // A cancelled job in the new context fails fast before the block runs.
            val baseContext = uCont.context
            val newContext: CoroutineContext = if (!CoroutineContextKt.b(context)) {
                baseContext.plus(context)
            } else {
                CoroutineContextKt.a(baseContext, context, false)
            }
            newContext[cv.b]?.let {
                if (!it.isActive()) throw it.l()
            }
            // With an unchanged context the block runs directly. With the same dispatcher it runs
            // in the caller's thread, and the thread-context values are swapped in and restored in
            // finally, even if the block throws. Otherwise it is dispatched, and c0 gives either
            // the result or the suspension marker.
            if (newContext === baseContext) {
                val coroutine = d90(
                    uCont, newContext
                )
                return a50.n0(coroutine, coroutine, block)
            }
            if (newContext[pb.a] == baseContext[pb.a]) {
                val coroutine = ag0(
                    uCont, newContext
                )
                val oldValue = ThreadContextKt.b(newContext, null)
                try {
                    return a50.n0(coroutine, coroutine, block)
                } finally {
                    ThreadContextKt.a(newContext, oldValue)
                }
            }
            val coroutine = xg(
                uCont, newContext
            )
            i10.m(block, coroutine, coroutine)
            return coroutine.c0()
        }

        @JvmStatic
        fun require(requirement: Boolean) {
            if (!requirement) throw IllegalArgumentException()
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // 36 is 10 digits plus 26 letters.
            if (radix !in 2..36) {
                throw IllegalArgumentException("radix $radix was not in valid range ${2..36}")
            }
        }

        @JvmStatic
        fun checkState(condition: Boolean, format: String, vararg args: Any?) {
            // The message is formatted only when the check fails.
            if (!condition) throw IllegalStateException(format.format(*args))
        }

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        @JvmStatic
        fun newTable(size: Int): Any {
            // The array width follows the size so that bucket entries fit: up to 256 uses bytes,
            // up to 65536 uses shorts, and anything larger uses ints.
            if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
                throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $size")
            }
            if (size <= 0x100) return ByteArray(size) // size up to 256
            if (size <= 0x10000) return ShortArray(size) // size up to 65536
            return IntArray(size)
        }

        @JvmStatic
        fun randomRangeEmptyMessage(from: Number, until: Number) =
            "Random range is empty: [${from}, ${until})."

        @JvmStatic
        fun delay(timeMillis: Long, continuation: ContinuationImpl): Any? {
            // A zero or negative delay returns at once without suspending.
            if (timeMillis <= 0L) {
                return cg0.a
            }
            val cont = a8<Any?>(1, j7.k(continuation))
            cont.s()
            // Long.MAX_VALUE schedules no resume, so the call stays suspended until it is
            // cancelled.
            if (timeMillis < Long.MAX_VALUE) {
                val element = cont.e[pb.a]
                // The context's own delay is used when it is an xf. Otherwise hf.a is used.
                val delay = if (element is xf) element else null
                (delay ?: hf.a).d(timeMillis, cont)
            }
            val result = cont.r()
            if (result === COROUTINE_SUSPENDED) {
                return result
            }
            return cg0.a
        }

        @JvmStatic
        fun equalsChar(char: Char, other: Char, ignoreCase: Boolean): Boolean =
            if (char == other) true
            else if (!ignoreCase) false
            else char.uppercaseChar().lowercaseChar() == other.uppercaseChar().lowercaseChar()

        @JvmStatic
        val mapCopyright: String
            get() {
                val def: String
                val info: String
                // The stored string overrides the built-in notice. The default is chosen by the
                // MAP_TYPE channel setting.
                if (ChannelConfig.get("MAP_TYPE") == "baidu") {
                    def =
                        "\u00A92022 北京百度网讯科技有限公司 - GS(2021)6026号 - 甲测资字11111342"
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
