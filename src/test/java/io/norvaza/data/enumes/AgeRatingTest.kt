/*
 * Checks the Converters pair that stores an AgeRating as text and reads it back, giving NO_RATING
 * for empty, unknown or null text.
 */
package io.norvaza.data.enumes

import io.norvaza.data.Converters
import org.junit.Assert.assertEquals
import org.junit.Test

class AgeRatingTest {

    private val converters = Converters()

    @Test
    fun storedTextTurnsIntoTheRatingAndBack() {
        assertEquals(AgeRating.PG_13, converters.toAgeRating("PG-13"))
        // Matching ignores case and surrounding spaces.
        assertEquals(AgeRating.TV_Y7_FV, converters.toAgeRating(" tv-y7-fv "))
        assertEquals(AgeRating.NO_RATING, converters.toAgeRating(""))
        assertEquals(AgeRating.NO_RATING, converters.toAgeRating("X"))
        assertEquals(AgeRating.NO_RATING, (null as String?).toAgeRating())
        // Every rating survives a round trip through fromAgeRating and toAgeRating.
        AgeRating.values().forEach {
            assertEquals(it, converters.toAgeRating(converters.fromAgeRating(it)))
        }
    }
}
