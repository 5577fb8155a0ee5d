/*
 * Each sealed family adds its own results to the shared initial, loading and error states, so one
 * flow of BaseFlowStates can carry them all: profile list, avatar choices, profile changes and
 * profile selection.
 */
package io.norvaza.core.stateflow

import io.norvaza.data.entity.user.BaseProfile
import io.norvaza.data.entity.user.Profile

sealed class AllProfilesFlowStates : BaseFlowStates() {
    data class Success(val profiles: List<BaseProfile>) : AllProfilesFlowStates()
}

sealed class ProfileAvatarsFlowStates : BaseFlowStates() {
    data class Success(val avatars: List<String>) : ProfileAvatarsFlowStates()
}

sealed class ProfileCRUDFlowStates : BaseFlowStates() {
    /**
     * Only GetProfile carries data; the other three just report that the change succeeded.
     */
    data class GetProfile(val profile: Profile) : ProfileCRUDFlowStates()
    object ProfileCreated : ProfileCRUDFlowStates()
    object ProfileUpdated : ProfileCRUDFlowStates()
    object ProfileDeleted : ProfileCRUDFlowStates()
}

sealed class UtilityProfileFlowStates : BaseFlowStates() {
    data class ProfileSelected(val profileId: Int) : UtilityProfileFlowStates()
    data class ProfileActivated(val profile: Profile) : UtilityProfileFlowStates()
    data class ProfileExist(val isExist: Boolean) : UtilityProfileFlowStates()
}
