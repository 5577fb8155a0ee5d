package io.norvaza.core.datasource.utils

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

import okhttp3.logging.HttpLoggingInterceptor

import timber.log.Timber

/**
 * Logs OkHttp's lines through Timber; a line that is a JSON object or array is logged indented.
 */
class PrettyPrintLogger : HttpLoggingInterceptor.Logger {

    private val gson = GsonBuilder().setPrettyPrinting().create()

    override fun log(message: String) {
        val text = message.trim()
        if (text.startsWith("{") || text.startsWith("[")) {
            try {
                Timber.tag(TAG).d(gson.toJson(JsonParser.parseString(text)))
                return
            } catch (e: Exception) {
                // not JSON after all: logged as it came
            }
        }
        Timber.tag(TAG).d(message)
    }

    companion object {
        private const val TAG = "OkHttp"
    }
}
