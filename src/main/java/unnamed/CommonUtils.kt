@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.net.Uri
import android.util.Base64
import com.google.common.collect.Ordering
import com.hjq.shape.R
import com.solneto.xbqsdk.XbqSdk
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.Socket
import java.net.URL
import java.net.URLDecoder
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import java.sql.Timestamp
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Comparator
import java.util.HashMap
import java.util.NoSuchElementException
import java.util.SortedSet
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.logging.Logger
import javax.crypto.Cipher
import kotlin.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import okhttp3.logging.HttpLoggingInterceptor

object CommonUtils : f80, l4, qq, qb0, gt {

    @JvmField
    var cachedItems: ArrayList<Any?>? = null

    @JvmStatic
    public fun yv.toWrapperClass(): Class<*> {
        // The receiver must be a y8, or the cast throws ClassCastException. Only primitive classes
        // are mapped to their wrappers, for example int to Integer; all other classes are returned
        // unchanged.
        val clazz = (this as y8).a()
        return if (clazz.isPrimitive) {
            when (clazz.name) {
                "byte" -> { java.lang.Byte::class.java }
                "char" -> { Character::class.java }
                "short" -> { java.lang.Short::class.java }
                "int" -> { Integer::class.java }
                "long" -> { java.lang.Long::class.java }
                "float" -> { java.lang.Float::class.java }
                "double" -> { java.lang.Double::class.java }
                "boolean" -> { java.lang.Boolean::class.java }
                "void" -> { java.lang.Void::class.java }
                else -> { clazz }
            }
        } else { clazz }
    }

    @JvmStatic
    public fun createFailure(exception: Throwable): kotlin.Result.Failure {
        return kotlin.Result.Failure(exception)
    }

    @JvmStatic
    public fun throwOnFailure(value: Any?) {
        if (value is kotlin.Result.Failure) { throw value.exception }
    }

    @JvmStatic
    public fun checkArgument(msg: String, expression: Boolean) {
        if (!expression) { throw IllegalArgumentException(msg) }
    }

    @JvmStatic
    public fun checkNotNullArgument(value: Any?) {
        if (value == null) { throw NullPointerException("Argument must not be null") }
    }

    @JvmStatic
    public fun isComparatorEqual(comparator: Comparator<*>, iterable: Iterable<*>): Boolean {
        // A SortedSet with a null comparator sorts naturally, so natural ordering stands in for
        // it. Any other iterable type yields false.
        val equalsObj = when (iterable) {
            is SortedSet<*> -> iterable.comparator() ?: Ordering.natural<Comparable<Any>>()
            is lb0<*> -> iterable.comparator()
            else -> return false
        }
        return comparator == equalsObj
    }

    @JvmStatic
    public fun List<*>.getLastElementOrNull(): Any? {
        // An empty list gives null rather than throwing.
        return if (this is List<*>) { if (isEmpty()) { null } else this[size - 1] } else iterator().let {  if (!it.hasNext()) { null } else { var last = it.next(); while (it.hasNext()) { last = it.next() }; last } }
    }

    @JvmStatic
    public fun Iterable<*>.getLastElement(): Any? {
        // An empty receiver throws NoSuchElementException on both paths; on the iterator path,
        // next() throws it.
        return when (this) {
            is List<*> -> { if (isEmpty()) { throw NoSuchElementException() } else { get(lastIndex) } }
            else -> { val iterator = iterator(); var last = iterator.next(); while (iterator.hasNext()) { last = iterator.next() }; last }
        }
    }

    // Removes matching elements above toIndex, then every element in [fromIndex, toIndex).
    @JvmStatic
    public fun removeIfInRange(list: MutableList<Any?>, predicate: b50, fromIndex: Int, toIndex: Int) {
        // Walk from the end so each removeAt only shifts elements already visited. The element at
        // toIndex is neither tested nor removed. Example: size 6, fromIndex 1, toIndex 3 tests
        // indices 5 and 4, then removes 2 and 1, keeping 0 and 3.
        var index = list.size
        while (--index > toIndex) { if (predicate.apply(list[index])) { list.removeAt(index) } }
        var end = toIndex
        // Descending order keeps the indices below end valid while removing. An empty range
        // (fromIndex >= toIndex) removes nothing here.
        while (--end >= fromIndex) { list.removeAt(end) }
    }

    @JvmStatic
    public fun isSockNameFailure(e: AssertionError): Boolean {
        val logger: Logger = p10.a
        // Returns true only when the error has a cause and its message contains "getsockname
        // failed".
        return e.cause != null && (e.message?.contains("getsockname failed") ?: false)
    }

    @JvmStatic
    public fun isMediaUri(uri: Uri?): Boolean { return uri != null && "content" == uri.scheme && "media" == uri.authority }

    @JvmStatic
    public fun urlDecode(enc: String): String {
        // UTF-8 is always supported, so the catch only wraps a checked exception. A malformed "%"
        // escape still throws IllegalArgumentException.
        return try { URLDecoder.decode(enc, "utf-8") } catch (e: UnsupportedEncodingException) { throw RuntimeException("Error decoding url", e) }
    }

    @JvmStatic
    public fun getStringResourceId(resourceName: String): Int {
        // getIdentifier returns 0 when no string resource has that name.
        return com.blankj.utilcode.util.i.a().resources
            .getIdentifier(resourceName, "string", com.blankj.utilcode.util.i.a().packageName)
    }

    @JvmStatic
    @Throws(IOException::class)
    public fun createSocketWriter(socket: Socket): w3 {
        val logger: Logger = p10.a
        // The same kb0 instance is passed to both the w3 and the stream it wraps.
        val tagBytes = kb0(socket)
        val socketOutputStream: OutputStream = socket.getOutputStream()
        return w3(tagBytes, u20(socketOutputStream, tagBytes))
    }

    @JvmStatic
    @Throws(IOException::class)
    public fun createSocketReader(socket: Socket): x3 {
        val logger: Logger = p10.a
        // As in createSocketWriter, one kb0 instance is shared by the x3 and its stream.
        val tagBytes = kb0(socket)
        val socketInputStream: InputStream = socket.getInputStream()
        return x3(tagBytes, gu(socketInputStream, tagBytes))
    }

    @JvmStatic
    public fun readAssetText(assetFilePath: String): String {
        try {
            val stream: InputStream? = com.blankj.utilcode.util.i.a().assets.open(assetFilePath)
            val bytes: ByteArray?
            if (stream == null) {
                bytes = null
            } else {
                var output: ByteArrayOutputStream? = null
                try {
                    output = ByteArrayOutputStream()
                    val buffer = ByteArray(8192)
                    while (true) {
                        // The asset is read in 8192-byte chunks until read returns -1.
                        val read = stream.read(buffer, 0, 8192)
                        if (read == -1) { break }
                        output.write(buffer, 0, read)
                    }
                } catch (ex: IOException) {
                    ex.printStackTrace()
                    output = null
                } finally {
                    try { stream.close() } catch (ex: IOException) { ex.printStackTrace() }
                }
                bytes = output!!.toByteArray()
            }
            if (bytes != null) {
                if (com.blankj.utilcode.util.m.d(null)) {
                    return String(bytes)
                }
                try {
                    return java.lang.String(bytes, null as String?) as String
                } catch (ex: UnsupportedEncodingException) {
                    ex.printStackTrace()
                }
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        // When the asset cannot be opened or decoded, the result is an empty string.
        return ""
    }

    @JvmStatic
    public fun toBracketString(iterable: Iterable<*>): String {
        // An empty iterable gives "[]".
        return iterable.joinToString(", ", "[", "]")
    }

    // Runs the block in place and returns its final state, or COROUTINE_SUSPENDED when it has to wait.
    @JvmStatic
    public fun awaitResult(deferred: d90, context: d90, block: on): Any? {
        // Any exception from the block becomes an x9, so it reaches the caller through the same
        // state path as a normal result.
        val result: Any? = try { block.invoke(context, deferred) } catch (e: Throwable) { x9(e, false) }
        // A suspended block returns at once, without passing anything to deferred.
        if (result === COROUTINE_SUSPENDED) { return COROUTINE_SUSPENDED }
        val state = deferred.P(result)
        if (state === d2.c) { return COROUTINE_SUSPENDED }
        // A failed state is rethrown as its stored exception rather than returned.
        if (state is x9) { throw state.a }
        val wrapped = state as? wt
        if (wrapped != null) {
            // A wt with a non-null a is unwrapped to that a; otherwise the state is returned as
            // is.
            val incomplete: vt? = wrapped.a
            if (incomplete != null) { return incomplete }
        }
        return state
    }

    @JvmStatic
    public fun rsaEncrypt(data: String, pubKey: String): String {
        // The key must be a Base64 X.509 public key. PKCS#1 v1.5 padding caps the input at key
        // bytes minus 11, so a 2048-bit key takes at most 245 UTF-8 bytes, and longer data throws.
        // The padding is random, so equal inputs give different output. Base64.DEFAULT inserts
        // line breaks in the result.
        return (KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(pubKey, Base64.DEFAULT))) as RSAPublicKey).let { pu -> Cipher.getInstance("RSA/ECB/PKCS1Padding").run { init(Cipher.ENCRYPT_MODE, pu); Base64.encodeToString(doFinal(data.toByteArray(Charsets.UTF_8)), Base64.DEFAULT) } }
    }

    @JvmStatic
    public fun httpGet(getUrl: String): String {
        val netConnection = (URL(getUrl).openConnection()) as HttpURLConnection
        netConnection.requestMethod = "GET"
        netConnection.setRequestProperty("accept", "*/*")
        netConnection.setRequestProperty("connection", "Keep-Alive")
        netConnection.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)")
        // PT10S is 10000 ms.
        netConnection.readTimeout = kotlin.time.Duration.parse("PT10S").inWholeMilliseconds.toInt()
        netConnection.connectTimeout = kotlin.time.Duration.parse("PT10S").inWholeMilliseconds.toInt()
        // For error statuses (400 and above), HttpURLConnection throws IOException here.
        val inputStream: InputStream = netConnection.inputStream
        val inputStreamReader = BufferedReader(InputStreamReader(inputStream, "utf-8"))
        val resultBuffer = StringBuffer()
        var tempLine: String? = null
        // readLine drops line terminators, so the lines are concatenated without separators.
        while (inputStreamReader.readLine().also { data -> tempLine = data } != null) {
            resultBuffer.append(tempLine)
        }
        netConnection.disconnect()
        inputStreamReader.close()
        inputStream.close()
        return resultBuffer.toString()
    }

    /**
     * Each accessor returns one ShapeImageView styleable index; Q and m return 0.
     */
    public override fun A(): Int { return R.styleable.ShapeImageView_shape_innerRadius }
    public override fun C(): Int { return R.styleable.ShapeImageView_shape_gradientType }
    public override fun D(): Int { return R.styleable.ShapeImageView_shape_height }
    public override fun E(): Int { return R.styleable.ShapeImageView_shape_lineGravity }
    public override fun F(): Int { return R.styleable.ShapeImageView_shape_angle }
    public override fun G(): Int { return R.styleable.ShapeImageView_shape_solidDisabledColor }
    public override fun H(): Int { return R.styleable.ShapeImageView_shape_bottomRightRadius }
    public override fun I(): Int { return R.styleable.ShapeImageView_shape_topRightRadius }
    public override fun K(): Int { return R.styleable.ShapeImageView_shape_solidPressedColor }
    public override fun M(): Int { return R.styleable.ShapeImageView_shape_radius }
    public override fun Q(): Int { return 0 }
    public override fun R(): Int { return R.styleable.ShapeImageView_shape_shadowColor }
    public override fun S(): Int { return R.styleable.ShapeImageView_shape_dashWidth }
    public override fun W(): Int { return R.styleable.ShapeImageView_shape_strokeColor }
    public override fun X(): Int { return R.styleable.ShapeImageView_shape_strokeCenterColor }
    public override fun Z(): Int { return R.styleable.ShapeImageView_shape_shadowOffsetX }
    public override fun a(): Int { return R.styleable.ShapeImageView_shape_strokePressedColor }
    public override fun a0(): Int { return R.styleable.ShapeImageView_shape_endColor }
    public override fun b0(): Int { return R.styleable.ShapeImageView_shape_solidColor }
    public override fun c(): Int { return R.styleable.ShapeImageView_shape_dashGap }
    public override fun c0(): Int { return R.styleable.ShapeImageView_shape_gradientRadius }
    public override fun d(): Int { return R.styleable.ShapeImageView_shape_strokeSelectedColor }
    public override fun e0(): Int { return R.styleable.ShapeImageView_shape_thickness }
    public override fun f(): Int { return R.styleable.ShapeImageView_shape_strokeDisabledColor }
    public override fun f0(): Int { return R.styleable.ShapeImageView_shape_useLevel }
    public override fun h(): Int { return R.styleable.ShapeImageView_shape_bottomLeftRadius }
    public override fun h0(): Int { return R.styleable.ShapeImageView_shape_strokeFocusedColor }
    public override fun j(): Int { return R.styleable.ShapeImageView_shape_startColor }
    public override fun j0(): Int { return R.styleable.ShapeImageView_shape_thicknessRatio }
    public override fun l0(): Int { return R.styleable.ShapeImageView_shape_strokeWidth }
    public override fun m(): Int { return 0 }
    public override fun m0(): Int { return R.styleable.ShapeImageView_shape_centerY }
    public override fun n(): Int { return R.styleable.ShapeImageView_shape_shadowSize }
    public override fun o(): Int { return R.styleable.ShapeImageView_shape_shadowOffsetY }
    public override fun o0(): Int { return R.styleable.ShapeImageView_shape_centerColor }
    public override fun p(): Int { return R.styleable.ShapeImageView_shape }
    public override fun r(): Int { return R.styleable.ShapeImageView_shape_solidFocusedColor }
    public override fun s(): Int { return R.styleable.ShapeImageView_shape_solidSelectedColor }
    public override fun t(): Int { return R.styleable.ShapeImageView_shape_centerX }
    public override fun u(): Int { return R.styleable.ShapeImageView_shape_strokeStartColor }
    public override fun w(): Int { return R.styleable.ShapeImageView_shape_width }
    public override fun x(): Int { return R.styleable.ShapeImageView_shape_topLeftRadius }
    public override fun y(): Int { return R.styleable.ShapeImageView_shape_strokeEndColor }
    public override fun z(): Int { return R.styleable.ShapeImageView_shape_innerRadiusRatio }

    /**
     * The input is returned unchanged.
     */
    public override fun e(input: u70, params: s20): u70? { return input }

    /**
     * A new empty map is returned on every call.
     */
    public override fun g(): HashMap<Any?, Any?> { return HashMap() }

    public override fun b(request: r80?, response: i80): Unit {  }

    /**
     * get always returns null and k stores nothing, so nothing is ever found.
     */
    public override fun get(key: String): pb0? { return null  }
    public override fun release(): Unit {  }
    public override fun k(key: String, value: pb0): Unit {  }

    // Builds the API client for XbqSdk.a with 3000 s timeouts, body logging and a Timestamp adapter.
    @JvmStatic
    public fun createHttpClient(): o80 {
        val request = o10.a()
        val unit = TimeUnit.SECONDS
        // 3000 seconds is 50 minutes.
        request.r = dh0.b(3000L, unit)
        request.s = dh0.b(3000L, unit)
        // Cleared first, so the list holds exactly these two entries, with e2 ahead of the logger.
        request.c.clear()
        // BODY level logs full request and response bodies.
        val findLoggingInterceptor = HttpLoggingInterceptor().also { it.b = HttpLoggingInterceptor.Level.BODY }
        val appInterceptor = e2()
        request.c.add(appInterceptor)
        request.c.add(findLoggingInterceptor)

        val gsonBuilder = aq(zp())
        val timestampAdapter = ie0()
        val adapterObject: Any = timestampAdapter
        val isSerializer = adapterObject is tv_2<*>
        if (!isSerializer && adapterObject !is nv<*>) {
            val isInstanceCreator = adapterObject is hu<*>
        }
        // An hu is registered for Timestamp in gsonBuilder.d.
        if (adapterObject is hu<*>) {
            gsonBuilder.d.put(Timestamp::class.java, adapterObject)
        }
        val factories = gsonBuilder.e
        // A serializer or nv is wrapped by df0 with a Timestamp type token.
        if (isSerializer || adapterObject is nv<*>) {
            val typeToken = qf0<Timestamp>(Timestamp::class.java)
            val matchRawType = typeToken.b === typeToken.a
            factories.add(df0.b(timestampAdapter, typeToken, matchRawType))
        }
        val typeToken = qf0<Timestamp>(Timestamp::class.java)
        val typeAdapters = jf0.a
        // ie0 is also added through kf0, whatever its type.
        factories.add(kf0(typeToken, timestampAdapter))
        val gson = gsonBuilder.a()

        val platform = o40.c
        val converterFactories = ArrayList<Any?>()
        val callAdapterFactories = ArrayList<Any?>()
        val client = o10(request)
        val baseUrl = XbqSdk.a
        val urlBuilder = ts.a()
        urlBuilder.c(null, baseUrl)
        val httpUrl = urlBuilder.a()
        val segments: List<String> = httpUrl.g
        // An empty last segment means the base URL ends in "/". A base URL ending ".../api/"
        // passes, while ".../api" throws.
        if ("" != segments[segments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $httpUrl")
        }
        converterFactories.add(bq(gson))
        val callbackExecutor: Executor = platform.a()
        val adapterFactories = ArrayList<Any?>(callAdapterFactories)
        val defaultFactory = bf(callbackExecutor)
        // When platform.a is set, u9.a is placed before the executor-backed default factory.
        adapterFactories.addAll(if (platform.a) Arrays.asList<t7.a>(u9.a, defaultFactory) else Collections.singletonList(defaultFactory))
        // The capacity fits exactly: w6, the Gson converter, plus q20.a when platform.a is set.
        val converters = ArrayList<Any?>(converterFactories.size + 1 + (if (platform.a) 1 else 0))
        // w6 goes ahead of the Gson converter, so it is consulted first.
        converters.add(w6())
        converters.addAll(converterFactories)
        converters.addAll(if (platform.a) Collections.singletonList<Any?>(q20.a) else Collections.emptyList<Any?>())
        // Both lists are wrapped unmodifiable, so the client cannot change them later.
        return o80(client, httpUrl, Collections.unmodifiableList(converters), Collections.unmodifiableList(adapterFactories))
    }
}
