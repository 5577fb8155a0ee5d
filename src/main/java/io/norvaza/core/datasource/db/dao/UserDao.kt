package io.norvaza.core.datasource.db.dao

import androidx.room.Dao
import androidx.room.Query
import io.norvaza.core.datasource.db.dao.base.BaseInsertDao
import io.norvaza.data.entity.user.User

/**
 * The user table keeps the one signed-in user.
 */
@Dao
interface UserDao : BaseInsertDao<User> {

    @Query("SELECT * FROM user")
    suspend fun get(): User?
}
