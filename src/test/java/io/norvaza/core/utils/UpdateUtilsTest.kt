/*
 * Checks that UpdateUtils.versionCompare orders dotted version strings part by part as numbers and
 * gives -1, 0 or 1. It also checks that shouldUpdate compares two numeric build codes.
 */
package io.norvaza.core.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class UpdateUtilsTest {

    @Test
    fun versionsCompareNumericallyPartByPart() {
        // As text "1.9" would sort after "1.10", but compared as numbers 9 is less than 10, so the
        // result is -1.
        assertEquals(-1, UpdateUtils.versionCompare("1.9", "1.10"))
        assertEquals(1, UpdateUtils.versionCompare("2.0.1", "2.0"))
        assertEquals(0, UpdateUtils.versionCompare("1.2", "1.2.0"))
        assertEquals(0, UpdateUtils.versionCompare("24.10.12", "24.10.12"))
        // Missing versions and parts that are no numbers count as 0.
        assertEquals(-1, UpdateUtils.versionCompare(null, "0.1"))
        assertEquals(0, UpdateUtils.versionCompare("1.beta", "1"))

        // shouldUpdate is true only when the first code is higher, as with 241013 over 241012; an
        // equal, lower or null first code gives false.
        assertEquals(listOf(true, false, false, false), listOf(
            UpdateUtils.shouldUpdate(241013, 241012),
            UpdateUtils.shouldUpdate(241012, 241012),
            UpdateUtils.shouldUpdate(241011, 241012),
            UpdateUtils.shouldUpdate(null, 241012),
        ))
    }
}
