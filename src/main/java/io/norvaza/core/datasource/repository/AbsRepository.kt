/*
 * Keeps session settings shared by repositories in preferences through sharedPreferenceUtil, and
 * picks the web service host from a stored service id. Subclasses read the stored service, token
 * and token type, and getAuthorizationToken joins the last two into one authorization value after
 * making sure WebServiceModule.host is set. Profile, user, download and account type values are
 * written to preferences and read back from them on each call; only the service is held in memory.
 */
package io.norvaza.core.datasource.repository

import io.norvaza.core.datasource.utils.SharedPreferenceUtil
import io.norvaza.core.di.module.WebServiceModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

abstract class AbsRepository(
    protected val sharedPreferenceUtil: SharedPreferenceUtil,
    protected val dispatcherIO: CoroutineDispatcher = Dispatchers.IO
) {

    companion object {
        const val SERVICE_ID = "SERVICE_ID"
        private const val ALLOW_DOWNLOAD_ID = "ALLOW_DOWNLOAD_ID"
        private const val EMPTY_SERVICE = "EMPTY_SERVICE"
        private const val CURRENT_USER_ID = "CURRENT_USER_ID"
        private const val USER_ACCOUNT_TYPE_ID = "USER_ACCOUNT_TYPE_ID"
        private const val PROFILE_ID = "PROFILE_ID"
        private const val DEFAULT_PROFILE = 1
        const val TOKEN_ID = "TOKEN_ID"
        const val TOKEN_TYPE_ID = "TOKEN_TYPE"
    }

    private var lastProfileId = DEFAULT_PROFILE

    /**
     * Read from preferences once, on first use, and kept for this instance's lifetime, so a
     * service id saved later is not seen here.
     */
    protected open val service: String? by lazy {
        sharedPreferenceUtil.loadObject(SERVICE_ID, String::class.java)
    }

    /**
     * Unlike service, token and tokenType are read from preferences on every access, so a
     * refreshed token is picked up at once.
     */
    protected open val token: String?
        get() = sharedPreferenceUtil.loadObject(TOKEN_ID, String::class.java)

    protected open val tokenType: String?
        get() = sharedPreferenceUtil.loadObject(TOKEN_TYPE_ID, String::class.java)

    /**
     * initService always leaves host non-blank, so the check only acts on the first call; with
     * tokenType "Bearer" and token "abc" the result is "Bearer abc".
     */
    fun getAuthorizationToken(): String {
            if (WebServiceModule.host.isBlank()) initService() // set the host if it is not set yet
            return "$tokenType $token"
        }

    fun getActiveProfileId(): Int = sharedPreferenceUtil.loadInt(PROFILE_ID, DEFAULT_PROFILE)
    protected fun setActiveProfileId(value: Int) {
            sharedPreferenceUtil.insertObject(PROFILE_ID, value, true)
            lastProfileId = value
        }

    protected var currentUserId: String?
        get() = sharedPreferenceUtil.loadObject(CURRENT_USER_ID, String::class.java)
        set(value) {
            // A null id is stored as an empty string rather than removing the key.
            sharedPreferenceUtil.insertObject(CURRENT_USER_ID, value ?: "", true)
        }

    fun getAllowDownload(): Boolean = sharedPreferenceUtil.loadBoolean(ALLOW_DOWNLOAD_ID, false)
    protected fun setAllowDownload(value: Boolean) {
            sharedPreferenceUtil.insertObject(ALLOW_DOWNLOAD_ID, value, true)
        }

    fun getAccountType(): Int? = sharedPreferenceUtil.loadObject(USER_ACCOUNT_TYPE_ID, Int::class.java)
    /**
     * A null value removes the stored key instead of writing anything.
     */
    fun setAccountType(value: Int?) {
            value?.let {
                sharedPreferenceUtil.insertObject(USER_ACCOUNT_TYPE_ID, it, false)
            } ?: sharedPreferenceUtil.remove(USER_ACCOUNT_TYPE_ID)
        }

    protected fun initService() {
        // Falls back to the EMPTY_SERVICE text when no service id is stored or it is empty, so
        // this call always leaves host non-blank.
        WebServiceModule.host = service.takeUnless { it.isNullOrEmpty() } ?: EMPTY_SERVICE
    }
}
