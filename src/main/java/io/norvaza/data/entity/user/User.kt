/*
 * The account as the server sends it, parsed with Gson. SerializedName maps snake_case keys to
 * fields, and fields without it use their own names as keys. Most fields are nullable, but
 * allowDownload, onVipServers, display and geo are not. Gson does not check Kotlin nullability, so
 * a missing key can still leave these null or false at runtime.
 */
package io.norvaza.data.entity.user

import com.google.gson.annotations.SerializedName

/**
 * The account. Timestamps are in seconds; display holds the texts shown to the user.
 */
data class User(
    val id: Long?,
    @SerializedName("free_access")
    val freeAccess: Boolean?,
    val username: String?,
    val active: Boolean?,
    val owner: Int?,
    @SerializedName("account_type")
    val accountType: Int?,
    @SerializedName("account_name")
    val accountName: String?,
    val ip: String?,
    @SerializedName("registered_date")
    val registeredDate: String?,
    @SerializedName("expiration_date")
    val expirationDate: String?,
    @SerializedName("registered_timestamp")
    val registeredTimestamp: Long?,
    @SerializedName("expiration_timestamp")
    val expirationTimestamp: Long?,
    @SerializedName("allow_download")
    val allowDownload: Boolean,
    @SerializedName("on_vip_servers")
    val onVipServers: Boolean,
    val display: Display,
    val geo: Geo,
) {
    /**
     * The texts the UI shows, kept apart from the raw fields above. Every field here is a nullable
     * string, dates included.
     */
    data class Display(
        val username: String?,
        @SerializedName("registered_date")
        val registeredDate: String?,
        @SerializedName("expiration_date")
        val expirationDate: String?,
        val reseller: String?,
        @SerializedName("reseller_website")
        val resellerWebsite: String?,
        @SerializedName("account_type")
        val accountType: String?,
        val ip: String?,
        val country: String?,
    )

    /**
     * Location data for the connection. The JSON key "as" is a Kotlin keyword, so the field is
     * named asValue and mapped through SerializedName.
     */
    data class Geo(
        val ip: String?,
        @SerializedName("as")
        val asValue: String?,
        val country: String?,
        @SerializedName("country_name")
        val countryName: String?,
        @SerializedName("city_name")
        val cityName: String?,
        val timezone: String?,
        val latitude: String?,
        val longitude: String?,
    )
}
