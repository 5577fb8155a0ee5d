package io.norvaza.data.enumes

/**
 * The blank code stands for the device language.
 */
enum class AppLanguage(val code: String) {
    SYSTEM(""),
    ENGLISH("en"),
    SPANISH("es"),
    FRENCH("fr"),
    ARABIC("ar"),
}
