/*
 * Room data-access interface for the screeen_time_level table, providing Flow-based reads plus
 * inserts and deletes. Unlike ScreenTimeDao it has no update method, and its create_time filter
 * takes a Long.
 */
package com.kr.hsz.watch.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ScreenTimeLevelDao {

    /**
     * The Long is bound into a LIKE comparison, and a null argument makes the condition match no
     * rows.
     */
    @Query("select * from screeen_time_level where create_time like :create_time")
    fun findScreenTimeLevelByCreateTime(create_time: Long?): Flow<List<ScreenTimeLevelBean>>

    @Query("SELECT * FROM screeen_time_level  ")
    fun getAllScreenTimeLevel(): Flow<List<ScreenTimeLevelBean>>

    /**
     * Entries with an existing primary key overwrite the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllScreenTimeLevel(vararg mScreenTime: ScreenTimeLevelBean)

    //直接传实体类（需要带着主键id）
    @Delete
    suspend fun deleteScreenTimeLevel(mScreenTime: ScreenTimeLevelBean)

    /**
     * Removes every row in the table.
     */
    @Query("delete from screeen_time_level")
    suspend fun deleteAllScreenTimeLevel()

    // 直接传对象就可以插入
    @Insert
    suspend fun insertScreenTimeLevel(mScreenTime: ScreenTimeLevelBean): Long

}
