package io.norvaza.data.entity.news

/**
 * type is the server's name for it.
 */
enum class NewsType(val type: String) {
    STANDARD("standard"),
    QR_CODE("qr_code"),
}
