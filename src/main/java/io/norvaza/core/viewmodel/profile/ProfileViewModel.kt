/*
 * Connects a profile screen to ProfileRepository through a set of StateFlows. Each public method
 * runs its work inside launchWithErrorHandler, calls the repository, and maps the response's
 * SUCCESS, LOADING or ERROR state onto a flow state. An ERROR state carries the repository error,
 * or UnknownError when that is null, plus any data the response had. The create, read, update and
 * delete results all go to actionStateFlow, so the latest operation replaces the earlier result.
 * fetchProfiles and fetchAvatars differ from the other methods: they keep collecting repository
 * flows instead of making one call.
 */
package io.norvaza.core.viewmodel.profile

import io.norvaza.core.datasource.repository.ProfileRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.stateflow.AllProfilesFlowStates
import io.norvaza.core.stateflow.BaseFlowStates
import io.norvaza.core.stateflow.ProfileAvatarsFlowStates
import io.norvaza.core.stateflow.ProfileCRUDFlowStates
import io.norvaza.core.stateflow.UtilityProfileFlowStates
import io.norvaza.core.statelivedata.state.State
import io.norvaza.core.viewmodel.base.AbsViewModel
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.data.entity.user.Profile
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * settingsRepository is only passed on to AbsViewModel and is not kept here.
 */
class ProfileViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    settingsRepository: SettingsRepository
) : AbsViewModel(settingsRepository) {

    /*Available profiles [CRUD] flow*/
    private val _allProfilesFlow = MutableStateFlow<BaseFlowStates>(AllProfilesFlowStates.Success(emptyList()))
    /**
     * Starts as Success with an empty list, so observers see an empty list before any fetch.
     * setInitialProfilesState later resets it to InitialState.
     */
    val allProfilesFlow: StateFlow<BaseFlowStates> = _allProfilesFlow

    private val _avatarsStateFlow = MutableStateFlow<BaseFlowStates>(ProfileAvatarsFlowStates.Success(emptyList()))
    val avatarsStateFlow: StateFlow<BaseFlowStates> = _avatarsStateFlow

    /*Action [CRUD] flow   */
    private val _actionStateFlow = MutableStateFlow<BaseFlowStates>(BaseFlowStates.InitialState)
    /**
     * create, update and delete emit Loading before calling the repository; the two reads emit
     * only their result.
     */
    val actionStateFlow: StateFlow<BaseFlowStates> = _actionStateFlow

    /* Holds the ID of the selected profile. */
    private val _selectStateFlow = MutableStateFlow<BaseFlowStates>(BaseFlowStates.InitialState)
    /**
     * Holds whatever value saveSelectedProfileId returns, wrapped in ProfileSelected, not the raw
     * argument.
     */
    val selectStateFlow: StateFlow<BaseFlowStates> = _selectStateFlow

    /* Emits the profile once it has been activated. */
    private val _activateStateFlow = MutableStateFlow<BaseFlowStates>(BaseFlowStates.InitialState)
    val activateStateFlow: StateFlow<BaseFlowStates> = _activateStateFlow

    /* Holds the result of checking whether a profile exists. */
    private val _checkExistStateFlow = MutableStateFlow<BaseFlowStates>(BaseFlowStates.InitialState)
    val checkExistStateFlow: StateFlow<BaseFlowStates> = _checkExistStateFlow

    /**
     * Tells makeActionWithProfile which private operation to run.
     */
    enum class ProfileAction {
        CREATE,
        READ_ACTIVE,
        READ_SELECTED,
        UPDATE,
        DELETE
    }

    /**
     * Plain synchronous read from the repository; no coroutine and no flow update.
     */
    fun getActiveProfileId(): Int = profileRepository.currentProfileId

    /* Saves the selected profile ID and emits the saved ID. */
    fun selectProfile(profileId: Int) = launchWithErrorHandler {
        // The repository call finishes before the emit, so observers only see an ID once it has
        // been saved.
        _selectStateFlow.emit(UtilityProfileFlowStates.ProfileSelected(profileRepository.saveSelectedProfileId(profileId)))
    }

    /* clear profile selections*/
    fun clearSelection() = launchWithErrorHandler {
        // A StateFlow drops a value equal to its current one, so collectors are not notified again
        // if the selection is already InitialState.
        _selectStateFlow.emit(BaseFlowStates.InitialState)
    }

    /* Activates the given profile and emits it when activation succeeds. */
    fun activateProfile(profileId: Int) = launchWithErrorHandler {
        val response = profileRepository.activateProfileId(profileId)
        // On failure or null data nothing is emitted, and activateStateFlow keeps its previous
        // value.
        if(response.state == State.SUCCESS && response.data != null)
        {
            _activateStateFlow.emit(UtilityProfileFlowStates.ProfileActivated(response.data))
        }
    }

    /**
     * Resets five flows to InitialState; avatarsStateFlow is left unchanged.
     */
    fun setInitialProfilesState() = launchWithErrorHandler {
        _allProfilesFlow.emit(BaseFlowStates.InitialState)
        _selectStateFlow.emit(BaseFlowStates.InitialState)
        _activateStateFlow.emit(BaseFlowStates.InitialState)
        _checkExistStateFlow.emit(BaseFlowStates.InitialState)
        _actionStateFlow.emit(BaseFlowStates.InitialState)
    }

    /* Collects all profiles and mirrors their state in allProfilesFlow. */
    fun fetchProfiles() = launchWithErrorHandler {
        // Each repository emission is mapped to a flow state. Every call to fetchProfiles starts
        // another collection of the same repository flow.
        profileRepository.allProfilesFlow.collectLatest { data ->
            when (data.state) {
                State.SUCCESS -> _allProfilesFlow.emit(AllProfilesFlowStates.Success(data.data ?: emptyList()))
                State.LOADING -> _allProfilesFlow.emit(BaseFlowStates.Loading)
                // Any partial list in the error response is passed along with the error.
                State.ERROR -> _allProfilesFlow.emit(BaseFlowStates.Error(data.error ?: DataErrorType.UnknownError(), data.data))
            }
        }
    }

    /**
     * Mirrors avatarsFlow into avatarsStateFlow using the same mapping as fetchProfiles.
     */
    fun fetchAvatars() = launchWithErrorHandler {
        profileRepository.avatarsFlow.collectLatest { data ->
            when (data.state) {
                State.SUCCESS -> {
                    _avatarsStateFlow.emit(ProfileAvatarsFlowStates.Success(data.data ?: emptyList()))
                }

                State.LOADING -> _avatarsStateFlow.emit(BaseFlowStates.Loading)
                State.ERROR -> _avatarsStateFlow.emit(
                    BaseFlowStates.Error(
                        data.error ?: DataErrorType.UnknownError(),
                        data.data
                    )
                )
            }
        }
    }

    /**
     * name and avatar are used only by CREATE and UPDATE, and type and dateOfBirth only by CREATE.
     * UPDATE or DELETE with a null profile does nothing, so actionStateFlow keeps its last value.
     */
    fun makeActionWithProfile(
        action: ProfileAction,
        profile: Profile? = null,
        name: String = "",
        avatar: String = "",
        type: Profile.ProfileType = Profile.ProfileType.REGULAR,
        dateOfBirth: Date? = null
    ) = launchWithErrorHandler {
        when (action) {
            ProfileAction.CREATE -> createProfile(name, avatar, type, dateOfBirth)
            ProfileAction.READ_ACTIVE -> fetchProfile(isActive = true)
            ProfileAction.READ_SELECTED -> fetchProfile(isActive = false)
            ProfileAction.UPDATE -> profile?.let { updateProfile(it, name, avatar) }
            ProfileAction.DELETE -> profile?.let { deleteProfile(it) }
        }
    }

    private fun createProfile(
        name: String,
        avatar: String,
        type: Profile.ProfileType,
        dateOfBirth: Date? = null
    ) = launchWithErrorHandler {
        // Emitting Loading first lets observers show progress while the suspending create call
        // runs.
        _actionStateFlow.emit(BaseFlowStates.Loading)
        val response = profileRepository.createProfile(name, avatar, type, dateOfBirth)
        when (response.state) {
            State.SUCCESS -> _actionStateFlow.emit(ProfileCRUDFlowStates.ProfileCreated)
            State.LOADING -> _actionStateFlow.emit(BaseFlowStates.Loading)
            State.ERROR -> _actionStateFlow.emit(
                BaseFlowStates.Error(
                    response.error ?: DataErrorType.UnknownError(),
                    response.data
                )
            )
        }
    }

    private fun fetchProfile(isActive: Boolean) = launchWithErrorHandler {
        // isActive false reads the selected profile, and true reads the active one.
        val response = if (!isActive) {
            profileRepository.getSelectedProfile()
        } else {
            profileRepository.getActiveProfile()
        }
        when (response.state) {
            // A SUCCESS with null data emits a placeholder profile: ID 1, empty strings, type
            // REGULAR and null for the other three fields.
            State.SUCCESS -> _actionStateFlow.emit(
                ProfileCRUDFlowStates.GetProfile(
                    response.data ?: Profile(
                        1,
                        "",
                        "",
                        Profile.ProfileType.REGULAR,
                        null,
                        null,
                        null
                    )
                )
            )

            State.LOADING -> _actionStateFlow.emit(BaseFlowStates.Loading)
            State.ERROR -> _actionStateFlow.emit(
                BaseFlowStates.Error(
                    response.error ?: DataErrorType.UnknownError(),
                    response.data
                )
            )
        }
    }


    /**
     * Writes its result to actionStateFlow, unlike the public overload below, which reports
     * through callbacks.
     */
    private fun updateProfile(profile: Profile, name: String, avatar: String) =
        launchWithErrorHandler {
            _actionStateFlow.emit(BaseFlowStates.Loading)
            val response = profileRepository.updateProfile(profile, name, avatar)
            when (response.state) {
                State.SUCCESS -> _actionStateFlow.emit(ProfileCRUDFlowStates.ProfileUpdated)
                State.LOADING -> _actionStateFlow.emit(BaseFlowStates.Loading)
                State.ERROR -> _actionStateFlow.emit(
                    BaseFlowStates.Error(
                        response.error ?: DataErrorType.UnknownError(),
                        response.data
                    )
                )
            }
        }

    /**
     * Public overload that checks whether a profile exists and activates it. It emits to no flow
     * and reports only through the two callbacks.
     */
    fun updateProfile(
        profileId: Int,
        successAction: () -> Unit = { },
        failureAction: () -> Unit = { }
    ) = launchWithErrorHandler {
        val response = profileRepository.checkSelectedProfileExistence(profileId)
        // Example: data true runs activateProfileId, then successAction. successAction runs
        // whatever activateProfileId returns, because its result is not checked. data false runs
        // failureAction. LOADING, or SUCCESS with null data, runs neither callback.
        if (response.state == State.SUCCESS && response.data != null) {
            if (!response.data) {
                failureAction.invoke()
            } else {
                profileRepository.activateProfileId(profileId)
                successAction.invoke()
            }
        }
        // An ERROR whose error is null runs no callback.
        if (response.state == State.ERROR && response.error != null) {
            failureAction.invoke()
        }
    }


    /**
     * The profile object itself is passed to the repository, not just its ID.
     */
    private fun deleteProfile(profile: Profile) = launchWithErrorHandler {
        _actionStateFlow.emit(BaseFlowStates.Loading)
        val response = profileRepository.deleteProfile(profile)
        when (response.state) {
            State.SUCCESS -> _actionStateFlow.emit(ProfileCRUDFlowStates.ProfileDeleted)
            State.LOADING -> _actionStateFlow.emit(BaseFlowStates.Loading)
            State.ERROR -> _actionStateFlow.emit(
                BaseFlowStates.Error(
                    response.error ?: DataErrorType.UnknownError(),
                    response.data
                )
            )
        }
    }

    fun checkProfileExist(profileId: Int) = launchWithErrorHandler {
        val response= profileRepository.checkSelectedProfileExistence(profileId)
        when(response.state){
            // A SUCCESS with null data is reported as "exists" (true).
            State.SUCCESS-> _checkExistStateFlow.emit(UtilityProfileFlowStates.ProfileExist(response.data ?: true))
            State.LOADING-> _checkExistStateFlow.emit(BaseFlowStates.Loading)
            State.ERROR-> _checkExistStateFlow.emit(BaseFlowStates.Error(
                response.error ?: DataErrorType.UnknownError(),
                response.data
            ))
        }
    }

    fun clearAllProfileInfo() = launchWithErrorHandler {
        // Emits to no flow, so every StateFlow keeps its current value; call
        // setInitialProfilesState to reset them.
        profileRepository.deleteAllProfileInfo()
    }

}
