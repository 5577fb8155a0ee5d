package io.norvaza.core.utils

import java.util.Locale
import java.util.MissingResourceException

/**
 * ISO 639-2/B codes (used by many media files, e.g. "fre", "ger") whose two-letter code differs
 * from what their ISO 639-2/T twin maps to through Locale.
 */
private val bibliographicCodes = mapOf(
    "alb" to "sq", "arm" to "hy", "baq" to "eu", "bur" to "my", "chi" to "zh", "cze" to "cs",
    "dut" to "nl", "fre" to "fr", "geo" to "ka", "ger" to "de", "gre" to "el", "ice" to "is",
    "mac" to "mk", "mao" to "mi", "may" to "ms", "per" to "fa", "rum" to "ro", "slo" to "sk",
    "tib" to "bo", "wel" to "cy"
)

private val languages: List<Locale> by lazy { Locale.getISOLanguages().map { Locale(it) } }

private fun Locale.iso3LanguageOrNull(): String? = try {
    isO3Language
} catch (exception: MissingResourceException) {
    null
}

/**
 * The language this text names: a two- or three-letter code in any case ("en", "ENG", "ger"), or
 * the language's English name ("English"). Anything else, "und" included, names none.
 */
private fun findLanguage(text: String): Locale? {
    val key = text.trim()
    if (key.isEmpty()) return null
    bibliographicCodes[key.lowercase(Locale.ROOT)]?.let { return Locale(it) }
    return languages.firstOrNull { language ->
        language.language.equals(key, ignoreCase = true) ||
                language.iso3LanguageOrNull().equals(key, ignoreCase = true) ||
                language.getDisplayLanguage(Locale.ENGLISH).equals(key, ignoreCase = true)
    }
}

/**
 * The English name of the language this code (or name) stands for, e.g. "eng" and "en" give
 * "English". Text that names no language comes back unchanged.
 */
fun String.decryptLanguage(): String = findLanguage(this)?.getDisplayLanguage(Locale.ENGLISH) ?: this

@JvmName("decryptLanguageOf") fun decryptLanguage(code: String): String = code.decryptLanguage()

/**
 * The two-letter code of the language this text stands for (three letters where the language has
 * no two-letter code), e.g. "English", "eng" and "EN" give "en". Text that names no language comes
 * back unchanged.
 */
fun String.decryptLanguageCode(): String = findLanguage(this)?.language ?: this
