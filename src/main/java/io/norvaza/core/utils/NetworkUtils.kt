/*
 * Answers connectivity questions from ConnectivityManager's active network. It also checks, on the
 * IO dispatcher, whether an IP lookup reports a problematic network. getProblematicNetwork reads
 * the lookup with getResponse, parses it into the NetworkInfo entity via getNetworkInfo, and
 * classifies it with isProblematicNetwork.
 */
package io.norvaza.core.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

import com.google.gson.Gson

import io.norvaza.core.datasource.utils.ServerSetting

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL

import kotlin.io.readText

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object NetworkUtils {

    private val networkDispatcher = Dispatchers.IO

    private val IP_INFO_URL get() = ServerSetting.url("http://ip-api.com/json/")
    private const val UK_CODE = "GB"
    private const val US_CODE = "US"
    private const val ATT = "at&t"

    enum class ConnectionType {
        UNKNOWN,
        DISCONNECTED,
        WIFI,
        MOBILE
    }

    /**
     * True only when there is no active network; a failure while reading it counts as no error.
     */
    fun isNetworkError(context: Context): Boolean {
        return try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.activeNetworkInfo == null
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Connected networks other than Wi-Fi or mobile map to UNKNOWN. A missing, disconnected or
     * unreadable network maps to DISCONNECTED.
     */
    fun getConnectionType(context: Context): ConnectionType {
        val networkInfo = getActiveNetworkInfo(context)
        return if (networkInfo != null && networkInfo.isConnected) {
            when (networkInfo.type) {
                ConnectivityManager.TYPE_WIFI -> ConnectionType.WIFI
                ConnectivityManager.TYPE_MOBILE -> ConnectionType.MOBILE
                else -> ConnectionType.UNKNOWN
            }
        } else ConnectionType.DISCONNECTED
    }

    /**
     * Unlike getConnectionType, a network that is still connecting counts as connected.
     */
    fun isConnected(context: Context): Boolean {
        return try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = connectivityManager.activeNetworkInfo
            info?.isConnectedOrConnecting ?: false
        } catch (e: Exception) {
            false
        }
    }

    fun isNetworkConnected(context: Context): Boolean = isConnected(context)

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun getProblematicNetwork() = withContext(networkDispatcher) {
        try {
            getNetworkInfo().run { isProblematicNetwork(this) }
        } catch (e: Exception) {
            false
        }
    }

    internal fun getNetworkInfo(): io.norvaza.data.entity.NetworkInfo? =
        getResponse(IP_INFO_URL).run { Gson().fromJson(this, io.norvaza.data.entity.NetworkInfo::class.java) }

    /**
     * True for country code GB, or for US when the ISP name contains ATT ignoring case. A null
     * entity or null fields give false.
     */
    internal fun isProblematicNetwork(networkInfo: io.norvaza.data.entity.NetworkInfo?): Boolean =
        when {
            networkInfo?.countryCode == UK_CODE -> true
            networkInfo?.countryCode == US_CODE && networkInfo.isp?.contains(ATT, ignoreCase = true) == true -> true
            else -> false
        }

    /**
     * Reads the whole response body as text and closes the reader afterwards.
     */
    private fun getResponse(url: String) =
        BufferedReader(InputStreamReader(URL(url).openStream())).use { it.readText() }

    /**
     * The safe cast makes a missing service yield null rather than an exception.
     */
    private fun getActiveNetworkInfo(context: Context): NetworkInfo? =
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            connectivityManager?.activeNetworkInfo
        } catch (e: Exception) {
            null
        }
}
