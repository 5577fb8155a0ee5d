/*
 * Serves user profiles and avatars by combining the remote profile API with the local profile DAO,
 * handing each call to a loader or updater object from the smart loader package. The two list
 * flows are cold: each one emits a loading state, waits briefly, then emits its result.
 * Single-profile reads go to the DAO through CacheLoader. Creation goes through ServerUpdater, and
 * edits and deletes go through SmartUpdater with an API helper and a DAO helper. The active
 * profile id is read and written through the base repository. The selected profile id lives only
 * in this instance, so saveSelectedProfileId must run before getSelectedProfile or deleteProfile.
 */
package io.norvaza.core.datasource.repository

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.datasource.db.dao.ProfileDao
import io.norvaza.core.datasource.db.helper.CheckProfileExistenceDaoHelper
import io.norvaza.core.datasource.db.helper.LoadAllProfilesDaoHelper
import io.norvaza.core.datasource.db.helper.LoadSingleProfileDaoHelper
import io.norvaza.core.datasource.db.helper.SaveAllProfilesDaoHelper
import io.norvaza.core.datasource.db.helper.item.DeleteSingleItemDaoHelper
import io.norvaza.core.datasource.db.helper.item.UpdateSingleItemDaoHelper
import io.norvaza.core.datasource.loaders.smart.CacheLoader
import io.norvaza.core.datasource.loaders.smart.ServerLoader
import io.norvaza.core.datasource.loaders.smart.ServerUpdater
import io.norvaza.core.datasource.loaders.smart.SmartUpdater
import io.norvaza.core.datasource.mapper.AvatarMapper
import io.norvaza.core.datasource.mapper.ProfileMapper
import io.norvaza.core.datasource.utils.SharedPreferenceUtil
import io.norvaza.core.datasource.ws.api.ProfileApi
import io.norvaza.core.datasource.ws.helper.AllAvatarsApiHelper
import io.norvaza.core.datasource.ws.helper.CreateProfileApiHelper
import io.norvaza.core.datasource.ws.helper.DeleteAllProfileInfoApiHelper
import io.norvaza.core.datasource.ws.helper.DeleteProfileApiHelper
import io.norvaza.core.datasource.ws.helper.UpdateProfileApiHelper
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.entity.user.BaseProfile
import io.norvaza.data.entity.user.NewProfile
import io.norvaza.data.entity.user.Profile
import io.norvaza.data.response.profile.ProfileResponse
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

@Suppress("TooManyFunctions")
class ProfileRepository @Inject constructor(
    private val profileApi: ProfileApi,
    private val profileDao: ProfileDao,
    sharedPreferenceUtil: SharedPreferenceUtil
) : AbsRepository(sharedPreferenceUtil) {

    /**
     * Each collector re-runs this block, so every collection waits LOADER_DELAY (200 ms) and then
     * triggers a fresh DAO read and network call through loadProfiles. The result is always
     * wrapped as success, because loadProfiles falls back to local data instead of failing.
     */
    private val _allProfilesFlow: Flow<StatefulData<List<BaseProfile>>> = flow {
        emit(StatefulData.loading())
        delay(LOADER_DELAY)
        emit(StatefulData.success(loadProfiles()))
    }
    val allProfilesFlow: Flow<StatefulData<List<BaseProfile>>> = _allProfilesFlow

    /**
     * The authorization token is read when the flow is collected, not when the repository is
     * built, and ServerLoader's result is emitted unchanged.
     */
    private val _avatarsFlow: Flow<StatefulData<List<String>>> = flow {
        emit(StatefulData.loading())
        delay(LOADER_DELAY)
        emit(
            ServerLoader(
                AvatarMapper,
                AllAvatarsApiHelper(profileApi, getAuthorizationToken())
            ).load()
        )
    }
    val avatarsFlow: Flow<StatefulData<List<String>>> = _avatarsFlow

    /**
     * Read through getActiveProfileId on every access, so it follows changes made by
     * activateProfileId.
     */
    val currentProfileId: Int
        get() = getActiveProfileId()

    /**
     * The id is stored before loading so that getActiveProfile, which reads the id again, loads
     * the profile just activated.
     */
    suspend fun activateProfileId(id: Int): StatefulData<Profile> =
        withContext(Dispatchers.IO) {
            setActiveProfileId(id)
            getActiveProfile()
        }

    /**
     * Starts at -1 and is held in memory only, so a new repository instance has no selection until
     * saveSelectedProfileId is called.
     */
    private var selectedProfileId: Int = -1

    suspend fun saveSelectedProfileId(id: Int): Int = withContext(Dispatchers.IO) {
        selectedProfileId = id
        selectedProfileId
    }

    suspend fun getActiveProfile(): StatefulData<Profile> = withContext(Dispatchers.IO) {
        CacheLoader(
            LoadSingleProfileDaoHelper(
                profileDao,
                getActiveProfileId()
            )
        ).load()
    }

    /**
     * If no selection was saved, the DAO helper is asked for id -1.
     */
    suspend fun getSelectedProfile(): StatefulData<Profile> = withContext(Dispatchers.IO) {
        CacheLoader(
            LoadSingleProfileDaoHelper(
                profileDao,
                selectedProfileId
            )
        ).load()
    }

    suspend fun createProfile(
        name: String,
        avatar: String,
        type: Profile.ProfileType,
        dateOfBirth: Date?
    ): StatefulData<Profile> = withContext(Dispatchers.IO) {
        // The helper receives the fields directly, and update gets a Profile built from the same
        // values with id 0 and the last two fields null.
        ServerUpdater(
            CreateProfileApiHelper(
                profileApi,
                getAuthorizationToken(),
                name, avatar, type, dateOfBirth
            )
        ).update(Profile(0, name, avatar, type, dateOfBirth, null, null))
    }

    /**
     * copy keeps every other field of profile, and the same updatedProfile goes to both the API
     * helper and the DAO update.
     */
    suspend fun updateProfile(profile: Profile, name: String, avatar: String): StatefulData<Profile> =
        withContext(Dispatchers.IO) {
            profile.copy(name = name, avatarUrl = avatar).let { updatedProfile ->
                SmartUpdater(
                    UpdateProfileApiHelper(
                        profileApi,
                        getAuthorizationToken(),
                        updatedProfile
                    ),
                    UpdateSingleItemDaoHelper(profileDao)
                ).update(updatedProfile)
            }
        }

    /**
     * The server call targets selectedProfileId rather than profile.id, while the DAO helper works
     * on the profile passed in, so the selection must match that profile.
     */
    suspend fun deleteProfile(profile: Profile): StatefulData<Profile> =
        withContext(Dispatchers.IO) {
            SmartUpdater(
                DeleteProfileApiHelper(
                    profileApi,
                    getAuthorizationToken(),
                    selectedProfileId
                ),
                DeleteSingleItemDaoHelper(profileDao)
            ).update(profile)
        }

    suspend fun checkSelectedProfileExistence(id: Int): StatefulData<Boolean> =
        withContext(Dispatchers.IO) {
            (CacheLoader(
                CheckProfileExistenceDaoHelper(profileDao, id)
            )).load()
        }

    /**
     * Not wrapped in withContext, so this runs on the caller's dispatcher and targets the active
     * profile id; the update result is discarded.
     */
    suspend fun deleteAllProfileInfo() {
        ServerUpdater(
            DeleteAllProfileInfoApiHelper(
                profileApi,
                getAuthorizationToken(),
                currentProfileId
            )
        ).update(Unit)
    }

    /**
     * The DB read and the network call start together, so the total wait is the slower of the two;
     * await order does not change the result.
     */
    private suspend fun loadProfiles(): List<BaseProfile> = withContext(Dispatchers.IO) {
        val localDataDeferred =
            async { (LoadAllProfilesDaoHelper(profileDao)).load() }

        val remoteDataDeferred =
            async { profileApi.getProfiles(getAuthorizationToken()) }

        val remoteData = remoteDataDeferred.await()
        val localData = localDataDeferred.await()

        // Only a successful response is merged and saved; on any other response the local list is
        // returned as is and nothing is written.
        if (remoteData is NetworkResponse.Success) {
            val mappedRemoteProfiles = ProfileMapper.fromRequestToResult(remoteData.body as ProfileResponse)

            (mergeProfiles(mappedRemoteProfiles, localData)).also { mergedProfiles ->
                SaveAllProfilesDaoHelper(profileDao).save(mergedProfiles)
            }
        } else {
            // Both branches then get a NewProfile appended while below MAX_PROFILES_COUNT, so 3
            // profiles give 4 entries and 5 give 5.
            localData
        }.toMutableList<BaseProfile>().apply {
            // Placeholder entry for adding a profile while below the limit
            if (size < MAX_PROFILES_COUNT)
                add(NewProfile())
        }
    }

    // Server profiles keep the auto-start channel stored locally for the same id
    private fun mergeProfiles(serverData: List<Profile>, localData: List<Profile>): List<Profile> =
        mutableListOf<Profile>().apply {
            // The output follows server order and contains only server profiles. For example,
            // server ids [1, 2] and local ids [2, 3] give [1, 2]: id 2 keeps its local
            // autoStartLiveTvId, id 1 gets null, and id 3 is dropped.
            serverData.forEach { serverDataItem ->
                val matchingLocalDataItem = localData.firstOrNull { it.id == serverDataItem.id }

                add(
                    serverDataItem.copy(autoStartLiveTvId = matchingLocalDataItem?.autoStartLiveTvId)
                )
            }
        }

    /**
     * LOADER_DELAY is in milliseconds for delay, and MAX_PROFILES_COUNT caps when the placeholder
     * entry is added.
     */
    companion object {
        private const val LOADER_DELAY = 200L
        private const val MAX_PROFILES_COUNT = 5
    }
}
