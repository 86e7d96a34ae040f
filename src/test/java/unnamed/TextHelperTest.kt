/*
 * Tests TextHelper's degree-minute-second text, its half-up rounding, and that roundTo formats
 * with the default locale's decimal separator.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class TextHelperTest {

    @Test
    fun positionsAreWrittenInDegreesMinutesSeconds() {
        // 0.9075° is 54.45′, so the text shows 54′ and 0.45 × 60 = 27″.
        assertEquals("39°54′27″", TextHelper.latLongitudeTransition(39.9075))
        // The sign is left to the caller's 南纬/西经; 59.6″ rounds up into the next minute.
        assertEquals("116°24′0″", TextHelper.latLongitudeTransition(-116.39989))
    }

    @Test
    fun roundingIsHalfUpAndTheTextFollowsTheLocale() {
        assertEquals(2.68, TextHelper.round(2.675, 2), 0.0)
        assertEquals(1.5, 1.45.roundTo(1), 0.0)
        val locale = Locale.getDefault()
        try {
            Locale.setDefault(Locale.GERMANY)
            assertEquals("45,0", TextHelper.roundTo(44.96, 1))
        } finally {
            Locale.setDefault(locale)
        }
    }
}
