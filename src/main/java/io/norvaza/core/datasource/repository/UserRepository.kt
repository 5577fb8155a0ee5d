package io.norvaza.core.datasource.repository

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.datasource.db.dao.UserDao
import io.norvaza.core.datasource.db.helper.AppDatabaseHelper
import io.norvaza.core.datasource.loaders.interfaces.ApiHelper
import io.norvaza.core.datasource.loaders.interfaces.LoadDaoHelper
import io.norvaza.core.datasource.loaders.interfaces.Mapper
import io.norvaza.core.datasource.loaders.interfaces.SaveDaoHelper
import io.norvaza.core.datasource.loaders.smart.MergeLoader
import io.norvaza.core.datasource.loaders.toStatefulData
import io.norvaza.core.datasource.utils.SharedPreferenceUtil
import io.norvaza.core.datasource.ws.api.DomainApi
import io.norvaza.core.datasource.ws.api.UserApi
import io.norvaza.core.di.module.WebServiceModule
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.error.ResponseError
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.utils.CacheUtils
import io.norvaza.core.utils.toDomainRequest
import io.norvaza.data.entity.BrandingInfo
import io.norvaza.data.entity.Credentials
import io.norvaza.data.entity.ServiceInfo
import io.norvaza.data.entity.user.User
import io.norvaza.data.request.DomainRequest
import io.norvaza.data.response.LoginResponse
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.withContext

/**
 * The account of the app: where it logs in (the service), the login itself with its token, the
 * user, and the logout.
 */
@Singleton
class UserRepository @Inject constructor(
    private val domainApi: DomainApi,
    private val userApi: UserApi,
    @Named(WebServiceModule.REDIRECT_API) private val redirectUserApi: UserApi,
    private val userDao: UserDao,
    private val appDatabaseHelper: AppDatabaseHelper,
    private val cacheUtils: CacheUtils,
    sharedPreferenceUtil: SharedPreferenceUtil
) : AbsRepository(sharedPreferenceUtil) {

    /**
     * How the app is signed in: with an account on a service, with an M3U link only, or not.
     */
    enum class LoginState {
        NOT_LOGGED,
        LOGGED_SERVICE,
        LOGGED_LINK
    }

    companion object {
        private const val LOGIN_STATE_ID = "LOGIN_STATE_ID"
        private const val CREDENTIALS_ID = "CREDENTIALS_ID"
        private const val BRANDING_INFO_ID = "BRANDING_INFO_ID"
    }

    /**
     * Read on every use, so a service saved later is the one the next request goes to.
     */
    override val service: String?
        get() = loadService()

    var loginState: LoginState
        get() = sharedPreferenceUtil.loadObject(LOGIN_STATE_ID, LoginState::class.java) ?: LoginState.NOT_LOGGED
        set(value) {
            sharedPreferenceUtil.insertObject(LOGIN_STATE_ID, value, true)
        }

    /**
     * The credentials last logged in with; they stay after a logout, so the login screen can offer
     * them again.
     */
    var credentials: Credentials?
        get() = sharedPreferenceUtil.loadObject(CREDENTIALS_ID, Credentials::class.java)
        set(value) {
            value?.let { sharedPreferenceUtil.insertObject(CREDENTIALS_ID, it, true) }
                ?: sharedPreferenceUtil.remove(CREDENTIALS_ID)
        }

    /**
     * The brand of the service of the last login, null before any.
     */
    var brandingInfo: BrandingInfo?
        get() = sharedPreferenceUtil.loadObject(BRANDING_INFO_ID, BrandingInfo::class.java)
        private set(value) {
            value?.let { sharedPreferenceUtil.insertObject(BRANDING_INFO_ID, it, true) }
                ?: sharedPreferenceUtil.remove(BRANDING_INFO_ID)
        }

    fun loadService(): String? = sharedPreferenceUtil.loadObject(SERVICE_ID, String::class.java)

    /**
     * The service's host becomes the host of every request from now on.
     */
    fun saveService(service: String) {
        sharedPreferenceUtil.insertObject(SERVICE_ID, service, true)
        WebServiceModule.host = service
    }

    /**
     * Asks the config host at [serviceUrl] which service the account belongs to, naming the
     * stored user (or, before any login, the credentials being logged in with). A service found
     * is saved.
     */
    suspend fun getRemoteDomain(serviceUrl: String?): StatefulData<String> = withContext(dispatcherIO) {
        val request = userDao.get()?.toDomainRequest() ?: credentials?.toDomainRequest()
        if (serviceUrl.isNullOrBlank() || request == null) {
            return@withContext StatefulData.error(DataErrorType.RemoteDomainError)
        }
        when (val response = domainApi.getDomain(serviceUrl, request)) {
            is NetworkResponse.Success -> response.body.domain?.takeIf { it.isNotBlank() }?.let { domain ->
                saveService(domain)
                StatefulData.success(domain)
            } ?: StatefulData.error(DataErrorType.RemoteDomainError)
            else -> StatefulData.error(response.toStatefulData().error ?: DataErrorType.RemoteDomainError)
        }
    }

    /**
     * Logs in on the saved service. With [isRedirect] the request goes through the client that
     * moves to the host the service redirects to. A wrong password answers WrongCredentialsError,
     * an ended subscription ExpiredSubscriptionError.
     */
    suspend fun login(credentials: Credentials, isRedirect: Boolean): StatefulData<ServiceInfo> =
        withContext(dispatcherIO) {
            initService()
            val api = if (isRedirect) redirectUserApi else userApi
            when (val response = api.login(credentials.name, credentials.password)) {
                is NetworkResponse.Success -> {
                    saveToken(response.body)
                    this@UserRepository.credentials = credentials
                    brandingInfo = response.body.branding
                    // The account type and download right come with the user.
                    user(true)
                    StatefulData.success(ServiceInfo(response.body.branding ?: BrandingInfo(null, null)))
                }
                else -> StatefulData.error(response.toStatefulData().error ?: DataErrorType.UnknownError())
            }
        }

    /**
     * A new token for the current one, while it is still valid.
     */
    suspend fun refreshToken(): StatefulData<Unit> = withContext(dispatcherIO) {
        when (val response = userApi.refreshToken(getAuthorizationToken())) {
            is NetworkResponse.Success -> {
                saveToken(response.body)
                StatefulData.success(Unit)
            }
            else -> StatefulData.error(response.toStatefulData().error ?: DataErrorType.UnknownError())
        }
    }

    /**
     * The user from the server (kept for later) and from the stored copy; without [fetch] only
     * the stored copy is read. The user's account type and download right are kept with it.
     */
    suspend fun user(fetch: Boolean): StatefulData<User?> = withContext(dispatcherIO) {
        MergeLoader(
            mapper = object : Mapper<User, User?> {
                override fun fromRequestToResult(data: User): User? = data
            },
            apiHelper = object : ApiHelper<User> {
                override suspend fun request(): NetworkResponse<User, ResponseError> =
                    userApi.getUser(getAuthorizationToken())
            },
            saveDaoHelper = object : SaveDaoHelper<User?> {
                override suspend fun save(data: User?) {
                    data ?: return
                    userDao.insert(data)
                    setAccountType(data.accountType)
                    setAllowDownload(data.allowDownload)
                    currentUserId = data.id?.toString()
                }
            },
            loadDaoHelper = object : LoadDaoHelper<User?> {
                override suspend fun load(): User? = userDao.get()
            },
            mergeFunction = { server, cache -> server ?: cache },
            fetch = fetch
        ).load()
    }

    suspend fun userNotificationToken(token: String): StatefulData<Unit?> = withContext(dispatcherIO) {
        userApi.updateNotificationToken(getAuthorizationToken(), token).toStatefulData()
    }

    /**
     * Empties the app's cache files and stored catalogue; downloads stay.
     */
    suspend fun clearCache() {
        cacheUtils.clearCache()
        appDatabaseHelper.clearAllTables()
    }

    /**
     * Ends the session on the server and on the device: the token, the account type and the
     * stored data go; the credentials stay for the login screen.
     */
    suspend fun logout() = withContext(dispatcherIO) {
        token?.let { userApi.logout(getAuthorizationToken()) }
        sharedPreferenceUtil.remove(TOKEN_ID)
        sharedPreferenceUtil.remove(TOKEN_TYPE_ID)
        setAccountType(null)
        loginState = LoginState.NOT_LOGGED
        appDatabaseHelper.clearAllTables()
    }

    private fun saveToken(response: LoginResponse) {
        response.accessToken?.let { sharedPreferenceUtil.insertObject(TOKEN_ID, it, true) }
        response.tokenType?.let { sharedPreferenceUtil.insertObject(TOKEN_TYPE_ID, it, true) }
    }

    private fun Credentials.toDomainRequest() = DomainRequest(
        id = null,
        freeAccess = null,
        display = DomainRequest.Display(name, null, null, null, null, null, null, null),
        username = name,
        active = null,
        owner = null,
        accountType = null,
        accountName = null,
        ip = null,
        geo = DomainRequest.Geo(null, null, null, null, null, null, null),
        registeredDate = null,
        expirationDate = null,
        registeredTimestamp = null,
        expirationTimestamp = null,
        allowDownload = false,
        onVipServers = false,
    )
}
