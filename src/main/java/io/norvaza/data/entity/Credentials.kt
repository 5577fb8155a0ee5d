/*
 * A name and password pair that is Serializable, so it can be passed whole.
 */
package io.norvaza.data.entity

import java.io.Serializable

data class Credentials(
    val name: String,
    val password: String,
) : Serializable
