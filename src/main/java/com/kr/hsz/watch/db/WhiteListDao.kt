/*
 * Room DAO for the whitelist table, where queries return Flows that re-emit on table changes.
 */
package com.kr.hsz.watch.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface WhiteListDao {
    @Query("SELECT * FROM whitelist")
    fun getAll(): Flow<List<WhiteListBean>>

    @Query("SELECT * FROM whitelist WHERE id IN (:id)")
    fun loadAllByIds(id: IntArray): Flow<List<WhiteListBean>>

    /**
     * A conflicting row is replaced instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg whiteListBean: WhiteListBean)

    @Delete
    suspend fun delete(whiteListBean: WhiteListBean)

    /**
     * Returns how many rows matched by primary key were updated, so 0 means none existed.
     */
    @Update
    fun updateWhitelist(mWhiteListBean: WhiteListBean): Int

    /**
     * Without a conflict strategy, a duplicate key aborts; the Long is the new row id.
     */
    @Insert
    suspend fun insertWhitelist(whiteListBean: WhiteListBean): Long

    /**
     * Newest entries by id come first.
     */
    @Query("SELECT * FROM whitelist where phone = :phone order by id desc")
    fun findByPhone(phone: String): Flow<List<WhiteListBean>>

    @Query("DELETE FROM whitelist")
    suspend fun deleteAll()
}
