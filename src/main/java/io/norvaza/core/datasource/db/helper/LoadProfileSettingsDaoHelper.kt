package io.norvaza.core.datasource.db.helper

import io.norvaza.core.datasource.db.dao.ProfileDao
import io.norvaza.core.datasource.loaders.interfaces.LoadDaoHelper
import io.norvaza.data.entity.user.Profile

/**
 * Loads the settings of the stored profile with this id: null when the profile or its settings
 * are not stored.
 */
class LoadProfileSettingsDaoHelper(
    private val profileDao: ProfileDao,
    private val id: Int
) : LoadDaoHelper<Profile.ProfileSettings?> {

    override suspend fun load(): Profile.ProfileSettings? = profileDao.get(id)?.settings
}
