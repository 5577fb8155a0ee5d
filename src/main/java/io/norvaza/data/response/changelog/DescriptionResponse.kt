package io.norvaza.data.response.changelog

data class DescriptionResponse(
    val title: String,
    val description: String,
    val imageURL: String?,
)
