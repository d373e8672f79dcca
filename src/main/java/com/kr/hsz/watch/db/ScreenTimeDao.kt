/*
 * Room data-access interface for the screeen_time table. Queries return Flows that emit again when
 * the table changes, while inserts, updates and deletes write rows directly. Matching by
 * create_time uses LIKE, so callers decide between an exact value and a wildcard pattern.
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
interface ScreenTimeDao {

    /**
     * Without % or _ in the argument this matches only the exact create_time text.
     */
    @Query("select * from screeen_time where create_time like :create_time")
    fun findScreenTimeByCreateTime(create_time: String): Flow<List<ScreenTimeBean>>


    @Query("SELECT * FROM screeen_time  ")
    fun getAllScreenTime(): Flow<List<ScreenTimeBean>>

    /**
     * A row whose primary key is already stored is replaced instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllScreenTime(vararg mScreenTime: ScreenTimeBean)

    //直接传实体类（需要带着主键id）
    @Delete
    suspend fun deleteScreenTime(mScreenTime: ScreenTimeBean)

    @Query("delete from screeen_time")
    suspend fun deleteAllScreenTime()

    // 直接传对象更新
    @Update
    fun updateScreenTime(mScreenTime: ScreenTimeBean): Int


    // 直接传对象就可以插入
    @Insert
    suspend fun insertScreenTime(mScreenTime: ScreenTimeBean): Long

    /**
     * Same LIKE filter as findScreenTimeByCreateTime, but the rows come back sorted from smallest
     * to largest use_time.
     */
    @Query("select * from screeen_time where create_time like :create_time order by use_time asc")
    fun getScreenUseTime(
        create_time:String
    ):Flow<List<ScreenTimeBean>>
}
