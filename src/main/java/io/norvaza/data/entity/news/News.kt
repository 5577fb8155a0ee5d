package io.norvaza.data.entity.news

/**
 * A message shown once after start. A QR_CODE news shows the QR code of qrCodeUrl.
 */
data class News(
    val id: Int,
    val title: String,
    val text: String,
    val imageUrl: String?,
    val type: NewsType,
    val qrCodeUrl: String?,
)
