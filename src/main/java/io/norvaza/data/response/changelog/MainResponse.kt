package io.norvaza.data.response.changelog

data class MainResponse(
    val description: String,
    val imageURL: String?,
)
