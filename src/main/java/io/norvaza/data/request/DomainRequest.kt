/*
 * The account written as a Gson JSON body. Fields with SerializedName go out under their
 * snake_case keys, and the rest go out under their own names. Display and Geo are non-null, so
 * they always nest as objects under display and geo. allowDownload and onVipServers are the only
 * non-null primitives, so they are always written, while Gson by default leaves null fields out of
 * the body.
 */
package io.norvaza.data.request

import com.google.gson.annotations.SerializedName

/**
 * The account as sent to the domain service; the same keys as the user answer.
 */
data class DomainRequest(
    val id: Long?,
    @SerializedName("free_access")
    val freeAccess: Boolean?,
    val display: Display,
    val username: String?,
    val active: Boolean?,
    val owner: Int?,
    @SerializedName("account_type")
    val accountType: Int?,
    @SerializedName("account_name")
    val accountName: String?,
    val ip: String?,
    val geo: Geo,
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
) {
    /**
     * Nested under display; every field is a nullable String, even accountType, which the outer
     * class sends as an Int.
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
     * Nested under geo; latitude and longitude go out as texts, not numbers.
     */
    data class Geo(
        val ip: String?,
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
