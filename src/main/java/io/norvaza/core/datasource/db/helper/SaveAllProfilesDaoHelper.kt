package io.norvaza.core.datasource.db.helper

import io.norvaza.core.datasource.db.dao.ProfileDao
import io.norvaza.core.datasource.loaders.interfaces.SaveDaoHelper
import io.norvaza.data.entity.user.Profile

/**
 * The saved list becomes the whole profile table: profiles not in it are removed.
 */
class SaveAllProfilesDaoHelper(private val profileDao: ProfileDao) : SaveDaoHelper<List<Profile>> {

    override suspend fun save(data: List<Profile>) = profileDao.replaceAll(data)
}
