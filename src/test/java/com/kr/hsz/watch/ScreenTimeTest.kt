package com.kr.hsz.watch

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.kr.hsz.watch.db.AppDatabase
import com.kr.hsz.watch.db.ScreenTimeBean
import com.kr.hsz.watch.service.ForegroundTimeService
import com.kr.hsz.watch.untils.TimeUtils
import com.kr.hsz.watch.view.HomeTopTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date

/** Job 9: the screen-time service counts screen-on seconds for home, its notification, SPUtils and Room. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ScreenTimeTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val sp get() = app.getSharedPreferences("kr_watch", Context.MODE_PRIVATE)
    private val dao get() = AppDatabase.getInstance(app).getScreenTimeDao()
    private var service: ServiceController<ForegroundTimeService>? = null

    @Before
    fun setUp() {
        runBlocking { dao.deleteAllScreenTime() }
        sp.edit().putBoolean("has_show_privacy", true).commit()
    }

    @After
    fun tearDown() {
        service?.destroy()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun screen(action: String) {
        app.sendBroadcast(Intent(action))
        idle()
    }

    /** The counter runs on its own thread each second: wait for it, keeping the main looper going. */
    private fun waitUntil(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            idle()
        }
        assertTrue(what())
    }

    private fun startService(): ForegroundTimeService {
        service = Robolectric.buildService(ForegroundTimeService::class.java).create()
        return service!!.get()
    }

    private fun text(service: ForegroundTimeService): String =
        shadowOf(service).lastForegroundNotification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    private fun todayRow() = runBlocking { dao.findScreenTimeByCreateTime(TimeUtils.getTimeNyR()).first() }

    @Test
    fun countsWhileTheScreenIsOnForHomeNotificationAndTheDayRow() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val service = startService()
        screen(Intent.ACTION_SCREEN_ON)
        waitUntil { timeSecond >= 5 }
        screen(Intent.ACTION_SCREEN_OFF)
        val seconds = timeSecond
        Thread.sleep(1500)
        idle()
        // screen off: the count stands still
        assertEquals(seconds, timeSecond)

        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel("channel_Id")
        assertNotNull(channel)
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(R.drawable.logo, notification.smallIcon.resId)
        assertEquals("今天已经使用屏幕 ${seconds}秒", text(service))
        val card = activity.findViewById<HomeTopTime>(R.id.homeTopTime)
        assertEquals("00:00:%02d".format(seconds), card.tvScreenTime.text.toString())
        assertEquals(seconds, sp.getLong("sp_screen_time", -1))
        // one row for the day, holding its seconds
        val rows = todayRow()
        assertEquals(1, rows.size)
        assertEquals(seconds, rows[0].use_time)
    }

    @Test
    fun theSameDayGoesOnAndANewDayStartsFromZero() {
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()

        // same day: goes on from the kept total; the row kept by an earlier run is updated
        runBlocking { dao.insertScreenTime(ScreenTimeBean().apply { create_time = TimeUtils.getTimeNyR(); use_time = 43200 }) }
        sp.edit().putString("todayFirstStartApp", today).putLong("sp_screen_time", 43200).commit()
        startService()
        screen(Intent.ACTION_SCREEN_ON)
        waitUntil { todayRow()[0].use_time > 43200 }
        screen(Intent.ACTION_SCREEN_OFF)
        Thread.sleep(1100)
        idle()
        assertEquals(1, todayRow().size)
        assertEquals(timeSecond, todayRow()[0].use_time)
        val card = activity.findViewById<HomeTopTime>(R.id.homeTopTime)
        assertEquals("12:00:%02d".format(timeSecond - 43200), card.tvScreenTime.text.toString())
        assertEquals(50f, card.viewProgress.progress)
        service!!.destroy()

        // the service starts on a new day: from 0
        sp.edit().putString("todayFirstStartApp", "2020-01-01").commit()
        val next = startService()
        assertEquals(0L, timeSecond)
        assertEquals(today, sp.getString("todayFirstStartApp", ""))
        waitUntil { text(next) == "今天已经使用屏幕 0秒" && sp.getLong("sp_screen_time", -1) == 0L }
    }
}
