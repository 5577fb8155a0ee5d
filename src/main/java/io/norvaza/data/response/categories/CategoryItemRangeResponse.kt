package io.norvaza.data.response.categories

/**
 * One page of a category's items; total counts all items of the category.
 */
data class CategoryItemRangeResponse<T>(
    val total: Int?,
    val data: List<T>?,
)
