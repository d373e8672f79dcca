/*
 * Runs the white-list and screen_time queries against the app's real Room database singleton,
 * through DbRepository and directly through the DAOs. Each test first deletes every row in the
 * tables it uses, because the single database instance persists across tests in the JVM. The
 * insert, find, update and delete calls are checked by the ids, counts and column values they give
 * back. The second test covers the LIKE date-prefix queries, the ascending order of the use times
 * and the replace behaviour of the bulk inserts.
 */
package com.kr.hsz.watch.db

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The Room SQL of the white-list (call reminder) and screen_time (screen-use page), through the app's database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WhiteListDaoTest {

    /**
     * The fixed level 3, 5 shocks and fromContacts 1 are what the first test reads back.
     */
    private fun whiteListBean(phone: String, userName: String) = WhiteListBean().apply {
        this.phone = phone
        this.userName = userName
        level = 3
        shockTimes = 5
        fromContacts = 1
        createTime = "2024/05/01"
    }

    private fun screenTimeBean(createTime: String, useTime: Long) = ScreenTimeBean().apply {
        create_time = createTime
        use_time = useTime
    }

    @Test
    fun whitelistAndScreenTimeQueries() = runBlocking {
        val repository = DbRepository(AppDatabase.getInstance(RuntimeEnvironment.getApplication()))
        // the database is one per JVM: other tests leave rows behind
        repository.deleteAllWhitelist()
        repository.deleteAllScreenTime()

        // white-list: add, find the caller by number, forbid/allow, delete one, delete all
        val idA = repository.insertWhitelist(whiteListBean("13800000001", "张三"))
        repository.insertWhitelist(whiteListBean("13800000002", "李四"))
        val found = repository.findWhitelist("13800000001").first()
        assertEquals(1, found.size)
        with(found[0]) {
            assertEquals(idA.toInt(), id)
            assertEquals("张三", userName)
            // canReminder was never set, so it reads back as 0.
            assertEquals(listOf(3, 5, 1, 0), listOf(level, shockTimes, fromContacts, canReminder))
            assertEquals("2024/05/01", createTime)
        }
        assertTrue(repository.findWhitelist("13900000000").first().isEmpty())

        found[0].canReminder = 1
        // The update returns the number of rows changed, which is 1 here.
        assertEquals(1, repository.updateWhitelist(found[0]))
        assertEquals(1, repository.findWhitelist("13800000001").first()[0].canReminder)

        repository.deleteWhitelist(found[0])
        // Deleting the entity removes only its own row.
        assertEquals(listOf("13800000002"), repository.getAllWhitelist().first().map { it.phone })
        repository.deleteAllWhitelist()
        assertTrue(repository.getAllWhitelist().first().isEmpty())

        // screen_time: one row per day, found by its create_time
        repository.insertScreenTime(screenTimeBean("20240501", 3600L))
        repository.insertScreenTime(screenTimeBean("20240502", 120L))
        // Both lookups match on the exact create_time string.
        val day = repository.findScreenUseTime("20240501").first()
        assertEquals(listOf(3600L), day.map { it.use_time })
        assertEquals(listOf("20240502"), repository.findScreenTime("20240502").first().map { it.create_time })
        assertEquals(2, repository.getAllScreenTime().first().size)
    }

    @Test
    fun datePatternsFindAndOrderTheDaysAndBulkInsertsReplace() = runBlocking {
        val database = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
        val dao = database.getScreenTimeDao()
        dao.deleteAllScreenTime()
        dao.insertScreenTime(screenTimeBean("20240502", 120L))
        val id = dao.insertScreenTime(screenTimeBean("20240501", 60L))
        dao.insertScreenTime(screenTimeBean("20240601", 30L))

        // the month's days by their date prefix, the use times in ascending order
        assertEquals(listOf("20240501", "20240502"), dao.findScreenTimeByCreateTime("202405%").first().map { it.create_time }.sorted())
        // The use times come back ascending even though 120 was inserted before 60, so the order
        // comes from the query itself.
        assertEquals(listOf(60L, 120L), dao.getScreenUseTime("202405%").first().map { it.use_time })

        // the bulk inserts replace a row that has the same id
        withContext(Dispatchers.IO) { dao.insertAllScreenTime(screenTimeBean("20240501", 90L).apply { this.id = id }) }
        assertEquals(listOf(90L), dao.getScreenUseTime("20240501").first().map { it.use_time })
        val levelDao = database.getScreenTimeLevelDao()
        levelDao.deleteAllScreenTimeLevel()
        val levelId = levelDao.insertScreenTimeLevel(ScreenTimeLevelBean().apply { level = 1; time = 10L })
        withContext(Dispatchers.IO) { levelDao.insertAllScreenTimeLevel(ScreenTimeLevelBean().apply { this.id = levelId; level = 2; time = 20L }) }
        // Only one level row is left, holding the new values.
        assertEquals(listOf(2 to 20L), levelDao.getAllScreenTimeLevel().first().map { it.level to it.time })
    }
}
