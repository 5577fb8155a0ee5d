/*
 * Checks that a Time built from an Int count and one built from a Long count of the same unit are
 * equal.
 */
package io.norvaza.data.entity

import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test

class TimeTest {

    @Test
    fun wholeUnitsFromResourcesAndFromCountdownsAreTheSameTime() {
        val fromResources = Time(30, TimeUnit.MINUTES)

        assertEquals(Time(30L, TimeUnit.MINUTES), fromResources)
    }
}
