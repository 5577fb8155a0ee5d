/*
 * Declares the suspend queries for the profiles table on top of the shared insert, update and
 * delete operations. replaceAll chains clear and insert so that the table ends up holding exactly
 * the given list.
 */
package io.norvaza.core.datasource.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import io.norvaza.core.datasource.db.dao.base.BaseDeleteDao
import io.norvaza.core.datasource.db.dao.base.BaseInsertDao
import io.norvaza.core.datasource.db.dao.base.BaseUpdateDao
import io.norvaza.data.entity.user.Profile

@Dao
interface ProfileDao : BaseInsertDao<Profile>, BaseUpdateDao<Profile>, BaseDeleteDao<Profile> {

    @JvmSuppressWildcards
    @Query("SELECT * FROM profiles WHERE id = :id")
    suspend fun get(id: Int): Profile?

    @JvmSuppressWildcards
    @Query("SELECT * FROM profiles")
    suspend fun getAll(): List<Profile>

    @JvmSuppressWildcards
    @Query("UPDATE profiles SET auto_start_live_tv_id = :liveTvId WHERE id = :id")
    suspend fun updateAutoStartLiveTv(id: Int, liveTvId: String?)

    @JvmSuppressWildcards
    @Query("DELETE FROM profiles")
    suspend fun clear()

    /**
     * The given profiles become the whole table.
     */
    @Transaction
    suspend fun replaceAll(items: List<Profile>) {
        // Clearing first removes every row whose id is missing from items, so insert then writes
        // into an empty table.
        clear()
        insert(items)
    }
}
