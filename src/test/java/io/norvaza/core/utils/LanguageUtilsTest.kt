/*
 * Checks the string functions that turn two- or three-letter language codes of any case into
 * English names, and names back into two-letter codes.
 */
package io.norvaza.core.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class LanguageUtilsTest {

    @Test
    fun languageCodesAndNamesMapBothWays() {
        assertEquals(listOf("English", "English", "German", "French", "Russian"), listOf("en", "ENG", "ger", "fra", "rus").map { it.decryptLanguage() })
        assertEquals(listOf("en", "en", "de", "ru"), listOf("English", "eng", "DE", "russian").map { it.decryptLanguageCode() })
        // Text that names no language, the undetermined code included, stays as it is.
        assertEquals(listOf("und", "Track 1", ""), listOf("und", "Track 1", "").map { it.decryptLanguage() })
        assertEquals("und", "und".decryptLanguageCode())
        // The top-level form gives the same name as the extension.
        assertEquals("Spanish", decryptLanguage("es"))
    }
}
