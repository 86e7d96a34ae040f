/*
 * Rounds numbers through BigDecimal, writes coordinates as degrees, minutes and seconds, and reads
 * the current text of EditText and TextView views as Strings. The top-level extensions at the end
 * give Kotlin callers the same operations.
 */
package unnamed

import android.widget.EditText
import android.widget.TextView
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.roundToLong

object TextHelper {

    /** Rounds half up to [scale] decimals: round(2.675, 2) is 2.68. */
    @JvmStatic
    fun round(value: Double, scale: Int): Double =
        BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toDouble()

    /** The value with [scale] decimals, written in the default locale (so "45,0" where a comma is the decimal sign). */
    @JvmStatic
    fun roundTo(value: Double, scale: Int): String = String.format("%.${scale}f", round(value, scale))

    /** Degrees as degrees, minutes and whole seconds of the absolute value: 39.9075 is 39°54′27″. */
    @JvmStatic
    fun latLongitudeTransition(degrees: Double): String {
        // Rounding to whole seconds before splitting lets a carry reach the degrees: 39.99999
        // gives 143999.964, which rounds to 144000, so the result is 40°0′0″ and never 60″.
        val seconds = (abs(degrees) * 3600).roundToLong()
        return "${seconds / 3600}°${seconds % 3600 / 60}′${seconds % 60}″"
    }

    @JvmStatic
    fun getText(editText: EditText): String = editText.text.toString()

    @JvmStatic
    fun textOf(textView: TextView): String = textView.text.toString()
}

/**
 * Returns a Double, unlike TextHelper.roundTo, which returns a String: 2.675.roundTo(2) is 2.68.
 */
fun Double.roundTo(scale: Int): Double = TextHelper.round(this, scale)

val EditText.textString: String get() = text.toString()

fun String.replaceText(oldValue: String, newValue: String): String = replace(oldValue, newValue)
