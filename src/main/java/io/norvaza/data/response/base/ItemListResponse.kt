package io.norvaza.data.response.base

/**
 * A list answer. Gson leaves data null when the key is absent.
 */
data class ItemListResponse<T>(
    val data: List<T>?,
)
