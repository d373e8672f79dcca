/*
 * Declares the Room database over three entity tables. It hands out one shared instance per
 * process through getInstance, and callers reach the three DAO getters from that instance.
 */
package com.kr.hsz.watch.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [WhiteListBean::class, ScreenTimeBean::class, ScreenTimeLevelBean::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getWhiteListDao(): WhiteListDao

    abstract fun getScreenTimeDao(): ScreenTimeDao

    abstract fun getScreenTimeLevelDao(): ScreenTimeLevelDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Uses double-checked locking. The volatile read skips the lock once the database is
         * built, and the second check inside synchronized stops two threads from each building
         * one. Using the application context means the singleton holds no shorter-lived context.
         */
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "kr_watch.db"
                ).build().also { instance = it }
            }
    }
}
