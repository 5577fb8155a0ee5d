/*
 * Checks that validateSearch accepts only keywords with a non-blank character, rejecting null.
 */
package io.norvaza.core.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class SearchValidationTest {

    @Test
    fun onlyAKeywordWithTextIsSearched() {
        assertEquals(
            listOf(false, false, false, true, true),
            listOf(null, "", "   ", "a", " matrix ").map { it.validateSearch() }
        )
    }
}
