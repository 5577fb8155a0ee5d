package io.norvaza.data.response

/**
 * The domain lookup's answer: the service host of the account.
 */
data class DomainResponse(
    val domain: String?,
)
