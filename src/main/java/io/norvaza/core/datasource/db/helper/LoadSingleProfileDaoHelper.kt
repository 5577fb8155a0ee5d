package io.norvaza.core.datasource.db.helper

import io.norvaza.core.datasource.db.dao.ProfileDao
import io.norvaza.core.datasource.loaders.interfaces.LoadDaoHelper
import io.norvaza.data.entity.user.Profile

/**
 * Loads the stored profile with this id; a missing one fails the load.
 */
class LoadSingleProfileDaoHelper(
    private val profileDao: ProfileDao,
    private val id: Int
) : LoadDaoHelper<Profile> {

    override suspend fun load(): Profile =
        profileDao.get(id) ?: throw NoSuchElementException("No stored profile $id")
}
