/*
 * Checks the screen-time service end to end under Robolectric. Its counter runs on its own thread
 * each second and raises the shared timeSecond while the screen is on. The tests read that count
 * on the home card, in the foreground notification, in the sp_screen_time preference and in
 * today's Room row. Because the counter runs on real time, waitUntil sleeps and idles the main
 * looper until a condition holds. Rows are cleared before and after each test, and the service is
 * destroyed afterward so its thread stops; further tests cover the use-time page and the
 * ArcProgressBar drawing.
 */
package com.kr.hsz.watch

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarDataSet
import com.kr.hsz.krui.ArcProgressBar
import com.kr.hsz.watch.db.AppDatabase
import com.kr.hsz.watch.db.ScreenTimeBean
import com.kr.hsz.watch.service.ForegroundTimeService
import com.kr.hsz.watch.untils.TimeUtils
import com.kr.hsz.watch.view.HomeTopTime
import com.kr.hsz.watch.view.ShockLevelNumberPicker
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
import java.util.Calendar
import java.util.Date

/** Job 9: the screen-time service counts screen-on seconds for home, its notification, SPUtils and Room. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ScreenTimeTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val sp get() = app.getSharedPreferences("kr_watch", Context.MODE_PRIVATE)
    private val dao get() = AppDatabase.getInstance(app).getScreenTimeDao()
    /**
     * Held so tearDown can destroy the last service created; it stays null when a test starts
     * none.
     */
    private var service: ServiceController<ForegroundTimeService>? = null

    @Before
    fun setUp() {
        // Today's row is looked up by date, so rows left by another test would break the size
        // checks.
        runBlocking { dao.deleteAllScreenTime() }
        sp.edit().putBoolean("has_show_privacy", true).commit()
    }

    @After
    fun tearDown() {
        service?.destroy()
        runBlocking { dao.deleteAllScreenTime() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun screen(action: String) {
        app.sendBroadcast(Intent(action))
        idle()
    }

    /** The counter runs on its own thread each second: wait for it, keeping the main looper going. */
    private fun waitUntil(what: () -> Boolean) {
        // Waits ten seconds of wall time at most; the final assert then fails the test with the
        // condition still false.
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            // Each round delivers the work the counter posts to the main looper, which the
            // conditions read.
            idle()
        }
        assertTrue(what())
    }

    private fun startService(): ForegroundTimeService {
        // Only create() is called; the tests see the counter run from there.
        service = Robolectric.buildService(ForegroundTimeService::class.java).create()
        return service!!.get()
    }

    private fun text(service: ForegroundTimeService): String =
        shadowOf(service).lastForegroundNotification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    /**
     * first() takes the flow's current list of rows stored under today's key from
     * TimeUtils.getTimeNyR.
     */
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
        // 1.5 s with the screen off covers more than one tick of the counter.
        Thread.sleep(1500)
        idle()
        // screen off: the count stands still
        assertEquals(seconds, timeSecond)

        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel("channel_Id")
        assertNotNull(channel)
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(R.drawable.logo, notification.smallIcon.resId)
        // The notification, the home card and sp_screen_time all show the same count. The card's
        // 00:00:ss form only fits while the count stays under a minute, which the short wait
        // keeps.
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
        // 43200 s is 12 hours. Today's date in todayFirstStartApp makes the service treat the kept
        // total as today's and go on counting from it.
        sp.edit().putString("todayFirstStartApp", today).putLong("sp_screen_time", 43200).commit()
        startService()
        screen(Intent.ACTION_SCREEN_ON)
        // A value above 43200 shows the service writing to the kept row, and the size check below
        // shows it does so without inserting another.
        waitUntil { todayRow()[0].use_time > 43200 }
        screen(Intent.ACTION_SCREEN_OFF)
        Thread.sleep(1100)
        idle()
        assertEquals(1, todayRow().size)
        assertEquals(timeSecond, todayRow()[0].use_time)
        val card = activity.findViewById<HomeTopTime>(R.id.homeTopTime)
        // The card shows 12 h plus the seconds counted past 43200, and the arc still reads 50 at
        // that point.
        assertEquals("12:00:%02d".format(timeSecond - 43200), card.tvScreenTime.text.toString())
        assertEquals(50f, card.viewProgress.progress)

        // the day changes while counting: from 0 again
        sp.edit().putString("todayFirstStartApp", "2020-01-01").commit()
        // The screen is off here, yet an older date in todayFirstStartApp still resets the count
        // to 0 and rewrites the key to today.
        waitUntil { text(service!!.get()) == "今天已经使用屏幕 0秒" }
        assertEquals(0L, timeSecond)
        assertEquals(today, sp.getString("todayFirstStartApp", ""))
        assertEquals(0L, sp.getLong("sp_screen_time", -1))
    }

    /**
     * Returns the date daysAgo days before now as yyyyMMdd, the form the seeded rows use and the
     * chart's x-axis label is parsed from.
     */
    private fun day(daysAgo: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo)
        return SimpleDateFormat("yyyyMMdd").format(calendar.time)
    }

    @Test
    fun pageComparesWithYesterdayChartsSevenDaysAndKeepsItsSettings() {
        // eight days kept, yesterday 10 s
        runBlocking {
            // Days 7 to 2 hold d × 1800 s, from 12600 s (3.5 h) down to 3600 s (1 h), and day 1
            // holds 10 s.
            for (d in 7 downTo 1) dao.insertScreenTime(ScreenTimeBean().apply { create_time = day(d); use_time = if (d == 1) 10L else d * 1800L })
        }
        sp.edit().putString("todayFirstStartApp", SimpleDateFormat("yyyy-MM-dd").format(Date())).putLong("sp_screen_time", 25).commit()
        // The screen flag is off before the activity and service start, so the counter adds
        // nothing to the kept 25 s.
        mScreenOn = false
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        fun click(id: Int) { activity.findViewById<View>(id).performClick(); idle() }
        startService()
        // Waits for the service to write today's row, which the chart and the comparison read.
        waitUntil { todayRow().isNotEmpty() }
        activity.navController.navigate(R.id.mScreenUseTimeFragment)
        idle()

        // today 25 s (the service's count, kept the same day) against yesterday's 10 s
        waitUntil { text(R.id.tvTodayYesterdayUseTime) == "今天比昨天多15秒" }
        assertEquals("25秒", text(R.id.tvTodayUseTime))
        // one bar a day for the last 7 days: today's row, kept by the service, is the 8th
        waitUntil { activity.findViewById<BarChart>(R.id.chart1).data != null }
        val chart = activity.findViewById<BarChart>(R.id.chart1)
        val bars = (chart.data!!.getDataSetByIndex(0) as BarDataSet).values
        // The 7-day window is days 6 to 0, so day 7's 3.5 h is left out. The bars run 10800 s = 3
        // h, then 2.5, 2, 1.5 and 1 h, then 10 s and today's 25 s as fractions of an hour.
        assertEquals(listOf(3f, 2.5f, 2f, 1.5f, 1f, 10f / 3600, 25f / 3600), bars.map { it.y })
        assertEquals(SimpleDateFormat("MM月dd日").format(SimpleDateFormat("yyyyMMdd").parse(day(6))!!),
            chart.xAxis.valueFormatter.getFormattedValue(0f))
        assertEquals("1.5小时", chart.axisRight.valueFormatter.getFormattedValue(1.5f))

        // the counter stops while the settings are walked: Robolectric would still hand its queued broadcasts to a closed page
        service!!.destroy()
        // The short sleep lets the counter thread end before the page is driven.
        Thread.sleep(100)
        idle()

        // the switch, the shock level and the time page keep their values
        click(R.id.viewEnable)
        click(R.id.viewShock)
        val page = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.primaryNavigationFragment!!
        // The level dialog is found by its tag in the page's child manager. Index 4 shows 50% and
        // stores 5 under screen_use_time_shock_level, index plus 1 as on the abstain-phone tabs.
        val level = (page.childFragmentManager.findFragmentByTag("SelectShockLevelDialog") as DialogFragment).requireView()
        level.findViewById<ShockLevelNumberPicker>(R.id.mShockLevelNumberPicker)
            .onValueChange(level.findViewById(R.id.numberPickerShockLevel), 0, 4)
        level.findViewById<View>(R.id.viewClose).performClick(); idle()
        assertEquals("50%", text(R.id.tvShockLevel))
        click(R.id.viewTimes)
        assertEquals(R.id.mSetScreenTimeFragment, activity.navController.currentDestination!!.id)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewSetTime)
        // Exact 1080 x 1920 specs give room for all six hour rows, so childCount covers the whole
        // list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(listOf("1小时", "2小时", "3小时", "6小时", "12小时", "23小时"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvTime).text.toString() })
        // Child 2 is 3小时; viewTop then returns to the use-time page, where the chosen hours, level
        // and switch are still shown.
        list.getChildAt(2).performClick(); idle()
        click(R.id.viewTop)
        assertEquals(R.id.mScreenUseTimeFragment, activity.navController.currentDestination!!.id)
        assertEquals("3小时", text(R.id.tvTimesLevel))
        assertEquals("50%", text(R.id.tvShockLevel))
        assertEquals(R.drawable.icon_switch_on,
            shadowOf(activity.findViewById<ImageView>(R.id.ivEnableRightArrow).drawable).createdFromResId)
        assertEquals(5, sp.getInt("screen_use_time_shock_level", 0))

        // a day with less use than yesterday
        sp.edit().putLong("sp_screen_time", 4).commit()
        // A new service reads the lowered total: 4 s against yesterday's 10 s shows a 6 s
        // shortfall. It replaces the kept controller, so tearDown destroys only this one, as the
        // first was destroyed above.
        startService()
        waitUntil { text(R.id.tvTodayYesterdayUseTime) == "今天比昨天少6秒" }
    }

    @Test
    fun theHomeArcKeepsItsSizeDrawsItsTextsAndOpensAtTheBottom() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(com.kr.hsz.krui.R.attr.pb_arc_open_angle, "120")
            .addAttribute(com.kr.hsz.krui.R.attr.pb_arc_name, "今日使用").build()
        val arc = ArcProgressBar(app, attrs)
        val atMost = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST)
        arc.measure(atMost, atMost)
        // Under an AT_MOST 1000 px spec the arc takes 260 px each way rather than the whole limit.
        assertEquals(listOf(260, 260), listOf(arc.measuredWidth, arc.measuredHeight))
        arc.layout(0, 0, 260, 260)
        val canvas = Canvas()
        arc.draw(canvas)
        // the 120° opening is centred at the bottom (90°); the percentage and the name are drawn in colour
        assertEquals(150f, shadowOf(canvas).getDrawnArc(0).startAngle)
        // The first two text draws must have a size and a non-zero colour; the drawn text itself
        // serves as the assert message.
        for (i in 0..1) with(shadowOf(canvas).getDrawnTextEvent(i)) { assertTrue(text, paint.textSize > 0 && paint.color != 0) }
    }
}
