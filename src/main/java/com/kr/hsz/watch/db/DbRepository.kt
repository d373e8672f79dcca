/*
 * Wraps the whitelist, screen-time and screen-time-level DAOs obtained from one AppDatabase so
 * callers reach them only through suspend functions. Each method switches to Dispatchers.IO, calls
 * exactly one DAO method and hands back that call's result unchanged, adding no caching or checks
 * of its own. Methods are independent, so they may be called in any order, and errors thrown by a
 * DAO call reach the caller.
 */
package com.kr.hsz.watch.db

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * The database is held for the repository's lifetime, and a DAO is fetched from it again on every
 * call.
 */
class DbRepository(private val appDatabase: AppDatabase) {
    suspend fun insertWhitelist(whiteListBean: WhiteListBean) : Long =
        withContext(Dispatchers.IO) { appDatabase.getWhiteListDao().insertWhitelist(whiteListBean) }

    /**
     * Only the call that returns the Flow runs inside withContext; collecting it later runs in the
     * collector's context unless the Flow itself changes context.
     */
    suspend fun getAllWhitelist(): Flow<List<WhiteListBean>> = withContext(Dispatchers.IO) {
        appDatabase.getWhiteListDao().getAll()
    }

    /**
     * With an expression body, the return type of this function is whatever the DAO's deleteAll
     * returns.
     */
    suspend fun deleteAllWhitelist() = withContext(Dispatchers.IO){
        appDatabase.getWhiteListDao().deleteAll()
    }

    /**
     * The block body discards the DAO's result, so this returns Unit, unlike deleteAllWhitelist.
     */
    suspend fun deleteWhitelist(whiteListBean: WhiteListBean) {
        withContext(Dispatchers.IO) {
            appDatabase.getWhiteListDao().delete(whiteListBean)
        }
    }

    suspend fun findWhitelist(phone: String): Flow<List<WhiteListBean>> {
        return withContext(Dispatchers.IO) {
            appDatabase.getWhiteListDao().findByPhone(phone)
        }
    }

    suspend fun updateWhitelist(mWhiteListBean: WhiteListBean): Int {
        return withContext(Dispatchers.IO) {
            appDatabase.getWhiteListDao().updateWhitelist(mWhiteListBean)
        }
    }


    suspend fun insertScreenTime(mScreenTimeBean: ScreenTimeBean) : Long =
        withContext(Dispatchers.IO) { appDatabase.getScreenTimeDao().insertScreenTime(mScreenTimeBean) }


    /**
     * Calls the same DAO query as findScreenUseTime, so both give the same result for the same
     * string.
     */
    suspend fun getScreenUseTime(create_time: String): Flow<List<ScreenTimeBean>> = withContext(Dispatchers.IO) {
        appDatabase.getScreenTimeDao().getScreenUseTime(create_time)
    }

    suspend fun updateScreenTime(mScreenTimeBean: ScreenTimeBean): Int {
        return withContext(Dispatchers.IO) {
            appDatabase.getScreenTimeDao().updateScreenTime(mScreenTimeBean)
        }
    }

    suspend fun getAllScreenTime(): Flow<List<ScreenTimeBean>> = withContext(Dispatchers.IO) {
        appDatabase.getScreenTimeDao().getAllScreenTime()
    }

    suspend fun deleteAllScreenTime() = withContext(Dispatchers.IO){
        appDatabase.getScreenTimeDao().deleteAllScreenTime()
    }

    suspend fun deleteScreenTime(mScreenTimeBean: ScreenTimeBean) {
        withContext(Dispatchers.IO) {
            appDatabase.getScreenTimeDao().deleteScreenTime(mScreenTimeBean)
        }
    }

    suspend fun findScreenTime(createTime: String): Flow<List<ScreenTimeBean>> {
        return withContext(Dispatchers.IO) {
            appDatabase.getScreenTimeDao().findScreenTimeByCreateTime(createTime)
        }
    }

    suspend fun findScreenUseTime(createTime: String): Flow<List<ScreenTimeBean>> {
        return withContext(Dispatchers.IO) {
            appDatabase.getScreenTimeDao().getScreenUseTime(createTime)
        }
    }



    suspend fun insertScreenTimeLevel(mScreenTimeLevelBean: ScreenTimeLevelBean) : Long =
        withContext(Dispatchers.IO) { appDatabase.getScreenTimeLevelDao().insertScreenTimeLevel(mScreenTimeLevelBean) }


    suspend fun getAllScreenTimeLevel(): Flow<List<ScreenTimeLevelBean>> = withContext(Dispatchers.IO) {
        appDatabase.getScreenTimeLevelDao().getAllScreenTimeLevel()
    }

    suspend fun deleteAllScreenTimeLevel() = withContext(Dispatchers.IO){
        appDatabase.getScreenTimeLevelDao().deleteAllScreenTimeLevel()
    }

    suspend fun deleteScreenTimeLevel(mScreenTimeLevelBean: ScreenTimeLevelBean) {
        withContext(Dispatchers.IO) {
            appDatabase.getScreenTimeLevelDao().deleteScreenTimeLevel(mScreenTimeLevelBean)
        }
    }

    /**
     * Screen-time-level rows are looked up by a Long creation time, whereas screen-time rows use a
     * String.
     */
    suspend fun findScreenTimeLevel(createTimeLevel: Long): Flow<List<ScreenTimeLevelBean>> {
        return withContext(Dispatchers.IO) {
            appDatabase.getScreenTimeLevelDao().findScreenTimeLevelByCreateTime(createTimeLevel)
        }
    }

}
