/*
 * Gathers stateless helpers used across the app: URL decoding, string-resource lookup through the
 * application context, RSA public-key encryption returning Base64, a blocking HTTP GET that
 * returns the body as text, and construction of a Retrofit client. The methods do not share state
 * or call each other, so they can be used in any order. Resource lookup depends on the Utils
 * application context being set up, and the Retrofit builder reads XbqSdk.serverUrl on each call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.net.Uri
import android.util.Base64
import com.google.common.collect.Ordering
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
import com.blankj.utilcode.util.Utils
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object CommonUtils {

    @JvmStatic
    public fun urlDecode(enc: String): String {
        // Percent escapes are read as UTF-8 bytes and "+" becomes a space, so "a%20b+c" decodes to
        // "a b c".
        return try { URLDecoder.decode(enc, "utf-8") } catch (e: UnsupportedEncodingException) { throw RuntimeException("Error decoding url", e) }
    }

    @JvmStatic
    public fun getStringResourceId(resourceName: String): Int {
        // getIdentifier returns 0 when no string resource has that name, so callers must check for
        // 0 before using the id.
        return Utils.getApp().resources
            .getIdentifier(resourceName, "string", Utils.getApp().packageName)
    }

    @JvmStatic
    public fun rsaEncrypt(data: String, pubKey: String): String {
        // pubKey must be Base64 of a DER X.509 public key. PKCS#1 v1.5 padding takes 11 bytes, so
        // a 2048-bit key accepts at most 245 bytes of UTF-8 data, and doFinal throws past that.
        // Random padding makes each call's output differ. Base64.DEFAULT breaks lines every 76
        // characters and adds a trailing newline.
        return (KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(pubKey, Base64.DEFAULT))) as RSAPublicKey).let { pu -> Cipher.getInstance("RSA/ECB/PKCS1Padding").run { init(Cipher.ENCRYPT_MODE, pu); Base64.encodeToString(doFinal(data.toByteArray(Charsets.UTF_8)), Base64.DEFAULT) } }
    }

    @JvmStatic
    public fun httpGet(getUrl: String): String {
        // The cast throws ClassCastException for URLs that do not open an HTTP connection, such as
        // file: URLs.
        val netConnection = (URL(getUrl).openConnection()) as HttpURLConnection
        netConnection.requestMethod = "GET"
        netConnection.setRequestProperty("accept", "*/*")
        netConnection.setRequestProperty("connection", "Keep-Alive")
        netConnection.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)")
        // "PT10S" parses to 10 seconds, which gives 10000 milliseconds here.
        netConnection.readTimeout = kotlin.time.Duration.parse("PT10S").inWholeMilliseconds.toInt()
        netConnection.connectTimeout = kotlin.time.Duration.parse("PT10S").inWholeMilliseconds.toInt()
        // HttpURLConnection throws IOException here for error statuses, so only successful bodies
        // are returned.
        val inputStream: InputStream = netConnection.inputStream
        val inputStreamReader = BufferedReader(InputStreamReader(inputStream, "utf-8"))
        val resultBuffer = StringBuffer()
        var tempLine: String? = null
        // readLine strips line terminators, so a body of "a\nb" comes back as "ab".
        while (inputStreamReader.readLine().also { data -> tempLine = data } != null) {
            resultBuffer.append(tempLine)
        }
        netConnection.disconnect()
        inputStreamReader.close()
        inputStream.close()
        return resultBuffer.toString()
    }

    // Builds the API client for XbqSdk.serverUrl with 3000 s timeouts, body logging and a Timestamp adapter.
    @JvmStatic
    public fun createHttpClient(): Retrofit {
        // 3000 seconds is 50 minutes.
        // BODY level logs full request and response bodies.
        val loggingInterceptor = HttpLoggingInterceptor().also { it.level = HttpLoggingInterceptor.Level.BODY }
        val client = OkHttpClient.Builder()
            .connectTimeout(3000L, TimeUnit.SECONDS)
            .readTimeout(3000L, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .build()
        // A java.sql.Timestamp travels as epoch milliseconds.
        val timestampAdapter = object : TypeAdapter<Timestamp>() {
            // The value is written as a JSON number, for example 1000 for one second after the
            // epoch.
            override fun write(out: JsonWriter, value: Timestamp) { out.value(value.time) }
            override fun read(reader: JsonReader) = Timestamp(reader.nextLong())
        }
        // nullSafe maps JSON null to a null Timestamp and a null field to JSON null, so write and
        // read never receive null.
        val gson = GsonBuilder().registerTypeAdapter(Timestamp::class.java, timestampAdapter.nullSafe()).create()
        // Retrofit checks the base URL: one ending ".../api/" passes, while ".../api" throws.
        return Retrofit.Builder().baseUrl(XbqSdk.serverUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
    }
}

/** CommonUtils.getStringResourceId under the name callers import. */
fun getStringResourceId(resourceName: String): Int = CommonUtils.getStringResourceId(resourceName)
