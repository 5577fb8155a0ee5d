/*
 * Carries the credentials, service URLs, domain and flags passed along the LoginHandler chain.
 */
package io.norvaza.core.utils

import io.norvaza.data.entity.Credentials

data class LoginRequest(
    val credentials: Credentials,
    val serviceUrl: String,
    val fallbackServiceUrl: String,
    val userDomain: String?,
    val useConfBucket: Boolean,
    val isRedirect: Boolean
)
